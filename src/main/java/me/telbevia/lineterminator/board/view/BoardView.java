/*
 * Turns touches into piece selection and moves on a Board, and draws the board's contents and grid
 * through a camera set in board units. touchDown picks a cell that holds a piece and flood-fills
 * from it, update and render show a fading path, and touchUp moves the piece to an empty cell the
 * fill reached. resize must run before renderGrid or dispose, since it sets up the camera and
 * creates boardBuffer, baking the grid into it. renderGrid then stretches that texture onto the
 * screen.
 */
package me.telbevia.lineterminator.board.view;

import aurelienribon.tweenengine.Timeline;
import aurelienribon.tweenengine.Tween;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.Texture.TextureFilter;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.glutils.FrameBuffer;
import com.badlogic.gdx.math.Vector3;
import com.badlogic.gdx.utils.TimeUtils;

import me.telbevia.lineterminator.LineTerminatorGame;
import me.telbevia.lineterminator.sound.SoundEffect;
import me.telbevia.lineterminator.board.Board;
import me.telbevia.lineterminator.board.GameSession;
import me.telbevia.lineterminator.render.AAShapeRenderer;
import me.telbevia.lineterminator.util.GridPoint;

public class BoardView implements InputProcessor {
	public static float FADE_DURATION = 0.25f;

	/**
	 * Driven by the tween timelines below; render draws the path only while pathAlpha is above 0.
	 */
	private float pathSize = 0f;
	private float pathAlpha = 0f;
	private Color pathColor;

	private Board board;
	private OrthographicCamera camera;
	/**
	 * selectedTile is the picked piece and sourceTile the cell the highlighted path starts from;
	 * pieceHeld and pressTime let touchUp tell a tap from a hold.
	 */
	private GameSession selectedTile;
	private GameSession sourceTile;
	private boolean pieceHeld;
	private long pressTime;
	private FrameBuffer boardBuffer;

	// Temporary vector to use in calculations to avoid allocations
	private Vector3 tmpVector;

	public BoardView(Board board) {
		this.board = board;
		camera = new OrthographicCamera();
		tmpVector = new Vector3();
		pieceHeld = false;
	}

	public void dispose() {
		boardBuffer.dispose();
	}

	@Override
	public boolean touchDown(int x, int y, int pid, int btn) {
		boolean handled = false;

		tmpVector.set(x, y, 0);
		GridPoint point = GridPoint.fromVector(camera.unproject(tmpVector));

		if(!board.isInside(point)) {
			selectedTile = null;
			pieceHeld = false;
		} else {
			if(board.cellAt(point).getCurrentColor() != null) {
				LineTerminatorGame.getSoundManager().play(SoundEffect.GAME_SELECT);
				selectedTile = board.cellAt(point);
				// Earlier links are cleared before the fill; touchUp and update treat an empty
				// cell with a parent as a reachable target.
				board.clearLinks();
				board.floodFill(selectedTile);
				pieceHeld = true;
				pressTime = TimeUtils.millis();
			} else
				pieceHeld = false;

			handled = true;
		}

		return handled;
	}

	@Override
	public boolean touchUp(int x, int y, int pid, int btn) {
		boolean handled = false;

		tmpVector.set(x, y, 0);
		GridPoint point = GridPoint.fromVector(camera.unproject(tmpVector));
		long pressLength = TimeUtils.millis() - pressTime;

		if(selectedTile != null) {
			if(board.isInside(point)) {
				// A move needs either a hold of at least 500 ms or a press that began on an empty
				// cell. Tapping the piece and then tapping a target moves it, while a quick tap on
				// the piece alone does nothing.
				if(!pieceHeld || pressLength >= 500) {
					if(board.cellAt(point).getCurrentColor() == null && board.cellAt(point).getParent() != null) {
						LineTerminatorGame.getSoundManager().play(SoundEffect.GAME_MOVE);
						board.movePiece(selectedTile, board.cellAt(point));
						selectedTile = null;

						// Sets tween types 0 and 1 of this view to .05 and 1, then eases both to 0
						// over FADE_DURATION in parallel on the game's tween manager.
						Timeline.createParallel()
								.push(Tween.set(this, 0).target(.05f))
								.push(Tween.set(this, 1).target(1f))
								.push(Tween.to(this, 0, FADE_DURATION).target(0f))
								.push(Tween.to(this, 1, FADE_DURATION).target(0f))
								.start(LineTerminatorGame.getTweenManager());
					}
				}
			}
		}

		// handled is never set in this method, so every release returns false.
		return handled;
	}

	@Override
	public boolean touchDragged(int x, int y, int pointer) {
		return false;
	}

	@Override
	public boolean mouseMoved(int x, int y) {
		return false;
	}

	@Override
	public boolean scrolled(float amountX, float amountY) {
		return false;
	}

	@Override
	public boolean keyTyped(char character) {
		return false;
	}

	@Override
	public boolean keyDown(int key) {
		return false;
	}

	@Override
	public boolean keyUp(int key) {
		return false;
	}

	public float getPathSize() {
		return pathSize;
	}

	public void setPathSize(float val) {
		pathSize = val;
	}

	public float getPathAlpha() {
		return pathAlpha;
	}

	public void setPathAlpha(float val) {
		pathAlpha = val;
	}

	/**
	 * Runs while Gdx.input.isTouched() holds and a piece is selected. A hovered empty tile with a parent makes
	 * the path start from that tile; any other empty tile makes it start from the selected piece.
	 */
	public void update(float delta) {
		if(Gdx.input.isTouched() && selectedTile != null) {
			tmpVector.set(Gdx.input.getX(), Gdx.input.getY(), 0);
			Vector3 point = camera.unproject(tmpVector);

			// Math.floor rather than a cast keeps points just left of or below the board negative,
			// so inBounds rejects them instead of mapping them to column or row 0.
			int x = (int)Math.floor(point.x);
			int y = (int)Math.floor(point.y);

			// Valid location
			if(board.inBounds(x, y)) {
				// Starting destination is empty
				if(board.getCell(x, y).getCurrentColor() == null) {
					// Path connects to existing source, so highlight that source
					if(board.getCell(x, y).getParent() != null) {
						sourceTile = board.getCell(x, y);
						pathColor = selectedTile.getCurrentColor().getColor();
					} else {
						sourceTile = selectedTile;
						pathColor = selectedTile.getCurrentColor().getColor();
					}

					// Started again on every frame that passes these checks.
					Timeline.createParallel()
							.push(Tween.set(this, 0).target(.05f))
							.push(Tween.set(this, 1).target(1f))
							.push(Tween.to(this, 0, FADE_DURATION).target(0f))
							.push(Tween.to(this, 1, FADE_DURATION).target(0f))
							.start(LineTerminatorGame.getTweenManager());
				}
			}
		}
	}

	public void render(float delta) {
		AAShapeRenderer sr = LineTerminatorGame.getSceneRenderer();

		// Only the camera is set here; begin and end are not called on the renderer in this
		// method.
		sr.setCamera(camera);

		BoardPainter.drawTiles(sr, board);
		BoardPainter.drawTileHighlight(sr, selectedTile);

		// Draw highlighted path
		if(sourceTile != null) {
			if (pathAlpha > 0) {
				// A source with a parent, as a hovered target has, shows its chain back toward the
				// root; otherwise every branch below the source is drawn.
				if(sourceTile.getParent() != null)
					BoardPainter.drawChain(sr, board, sourceTile, pathColor, pathSize, pathAlpha);
				else if (sourceTile.getChildren().size() > 0)
					BoardPainter.drawBranches(sr, board, sourceTile, pathColor, pathSize, pathAlpha);
			}
		}
	}

	public void renderGrid(float delta) {
		SpriteBatch batch = LineTerminatorGame.getBatch();
		float lineWidth = .0375f;

		// Same widening rule as drawGrid, measured against the buffer's pixel size.
		if(camera.viewportWidth * 3.5f / boardBuffer.getWidth() > .0375f)
			lineWidth = camera.viewportWidth * 3.5f / boardBuffer.getWidth();
		else if(camera.viewportHeight * 3.5f / boardBuffer.getHeight() > .0375f)
			lineWidth = camera.viewportHeight * 3.5f / boardBuffer.getHeight();

		// The grid reaches half a line width below and left of the origin, so that corner is
		// projected to find where the texture starts on screen.
		tmpVector.set(0f - lineWidth * .5f, 0f - lineWidth * .5f, 0f);
		Vector3 boardPos = camera.project(tmpVector);
		float boardPixelWidth = (board.getWidth() + lineWidth) * Gdx.graphics.getWidth() / camera.viewportWidth;
		float boardPixelHeight = (board.getHeight() + lineWidth) * Gdx.graphics.getHeight() / camera.viewportHeight;

		batch.setColor(Color.WHITE);
		batch.draw(boardBuffer.getColorBufferTexture(), boardPos.x, boardPos.y, boardPixelWidth, boardPixelHeight);
	}

	/**
	 * Fits the board plus one line width (.0375) between a 5% top and a 10% bottom margin. For an
	 * 800-high window and a 5x5 board, boardPixelHeight is 680 and pixelsPerUnit is about 135.
	 */
	public void resize(int width, int height) {
		// The width and height arguments are not read; the window size comes from Gdx.graphics.
		float winWidth = Gdx.graphics.getWidth();
		float winHeight = Gdx.graphics.getHeight();

		float marginTopRatio = .05f;
		float marginBottomRatio = .1f;

		float marginTop = winHeight * marginTopRatio;
		float marginBottom = winHeight * marginBottomRatio;

		float boardWidth = board.getWidth() + .0375f;
		float boardHeight = board.getHeight() + .0375f;
		float boardPixelHeight;

		// Compares the board's aspect ratio with that of the area between the margins. A 400x800
		// window with a 5x5 board gives 1 against 400/680, so the board is fitted to the width.
		if(boardWidth/boardHeight >= winWidth / (winHeight - marginTop - marginBottom)) {
			// Board is relatively wider - fit to the window width
			boardPixelHeight = winWidth * boardHeight / boardWidth;
			// Simplifies to winWidth / boardWidth. In the 400-wide example this is about 79.4, so
			// viewportWidth is about 5.04 units.
			float pixelsPerUnit = (winWidth - winWidth/(board.getWidth() / .0375f + 1f)) / board.getWidth();
			camera.viewportWidth = winWidth / pixelsPerUnit;
			camera.viewportHeight = winHeight / pixelsPerUnit;
			// .01875 is half of the .0375 line width, because the grid starts half a line before
			// 0.
			camera.position.x = boardWidth * .5f - .01875f;
			// Margins in pixels become board units through boardWidth / winWidth. Shifting by half
			// their difference leaves the larger bottom margin below the board.
			camera.position.y = boardHeight * .5f + (marginTop * boardWidth / winWidth * .5f)
					- ((marginBottom * boardWidth / winWidth) * .5f) - .01875f;
		} else {
			// Board is relatively taller - fit to the height left between the margins
			boardPixelHeight = winHeight - marginTop - marginBottom;
			// Simplifies to boardPixelHeight / boardHeight.
			float pixelsPerUnit = (boardPixelHeight - boardPixelHeight/(board.getHeight() / .0375f + 1f)) / board.getHeight();
			camera.viewportWidth = winWidth / pixelsPerUnit;
			camera.viewportHeight = winHeight / pixelsPerUnit;
			camera.viewportWidth = winWidth / pixelsPerUnit;
			camera.viewportHeight = winHeight / pixelsPerUnit;
			camera.position.x = boardWidth * .5f - .01875f;
			camera.position.y = boardHeight * .5f + (marginTop * boardHeight / boardPixelHeight * .5f)
					- ((marginBottom * boardHeight / boardPixelHeight) * .5f) - .01875f;
			// From here winWidth holds the board's pixel width, which sizes the buffer below; in
			// the wide branch the board already spans the window width.
			winWidth = boardPixelHeight * boardWidth / boardHeight;
		}
		camera.update();

		AAShapeRenderer sr = LineTerminatorGame.getSceneRenderer();
		float lineWidth = .0375f;
		float padding;

		// Widen the grid lines to about 3.5 pixels where needed and pad the buffer for them
		if(board.getWidth() * 3.5f / winWidth > .0375f) {
			padding = 3.5f;
			lineWidth = 3.5f * camera.viewportWidth / winWidth;
		} else if(board.getHeight() * 3.5f / boardPixelHeight > lineWidth) {
			padding = 3.5f;
			lineWidth = 3.5f * camera.viewportHeight / boardPixelHeight;
		} else {
			padding = .0375f * board.getWidth() / winWidth;
		}

		// Rounded up so the padded grid is not clipped.
		int boardBufferWidth = (int)Math.ceil(winWidth + padding);
		int boardBufferHeight = (int)Math.ceil(boardPixelHeight + padding);

		// The previous buffer is released before it is replaced, on every resize after the first.
		if(boardBuffer != null)
			boardBuffer.dispose();

		boardBuffer = new FrameBuffer(Pixmap.Format.RGBA8888, boardBufferWidth,
				boardBufferHeight, true);

		boardBuffer.getColorBufferTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);
		OrthographicCamera bufferCam = new OrthographicCamera();
		// bufferCam sees the board plus one line width, with its lower-left corner at minus half a
		// line width, so the outer lines fit whole inside the buffer.
		bufferCam.viewportWidth = board.getWidth() + lineWidth;
		bufferCam.viewportHeight = board.getHeight() + lineWidth;
		bufferCam.position.x = (bufferCam.viewportWidth * .5f) - (lineWidth * .5f);
		bufferCam.position.y = (bufferCam.viewportHeight * .5f) - (lineWidth * .5f);
		bufferCam.update();

		boardBuffer.begin();
		// Cleared to transparent so that only the backdrop and lines show when renderGrid draws
		// the texture.
		Gdx.gl.glClearColor(0, 0, 0, 0);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

		Gdx.gl20.glBlendFunc(GL20.GL_SRC_ALPHA, GL20.GL_ONE_MINUS_SRC_ALPHA);
		Gdx.gl20.glEnable(GL20.GL_BLEND);

		// With the view size set to the buffer, drawGrid's pixel-based widening measures buffer
		// pixels rather than window pixels.
		sr.setViewSize(boardBufferWidth, boardBufferHeight);
		sr.setCamera(bufferCam);
		sr.begin();
		BoardPainter.drawGrid(sr, bufferCam, board);
		sr.end();

		boardBuffer.end();
	}

}
