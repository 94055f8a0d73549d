package me.telbevia.lineterminator.menu;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

import me.telbevia.lineterminator.LineTerminatorGame;
import me.telbevia.lineterminator.board.Board;
import me.telbevia.lineterminator.hud.ComboHud;
import me.telbevia.lineterminator.hud.ScoreHud;
import me.telbevia.lineterminator.score.ScoreRun;
import me.telbevia.lineterminator.board.view.BoardView;
import me.telbevia.lineterminator.render.AAShapeRenderer;
import me.telbevia.lineterminator.endscreens.GameOverScreen;
import me.telbevia.lineterminator.services.Achievement;
import me.telbevia.lineterminator.sound.SoundEffect;

/**
 * The main screen of the game, showing the {@link BoardView} of the {@link Board} together with
 * the {@link ComboHud} and {@link ScoreHud} layers, and the {@link PauseMenuStage} while paused.
 * 
 */
public class GameScreen implements Screen {

	private Board grid;

	private ScoreRun scoreRun;

	private BoardView boardView;
	private ScoreHud scoreHud;

	private ComboHud comboHud;

	private PauseMenuStage pauseMenu;

	private boolean paused;

	/**
	 * The welcome achievement is sent every time this screen is built while signed in.
	 */
	public GameScreen() {

		// Reward signed-in players with the welcome achievement
		if (LineTerminatorGame.getServices().isSignedIn()) {
			LineTerminatorGame.getServices().onAchievementUnlocked(Achievement.WELCOME);
		}

		// The board is 6 × 6.
		grid = new Board(6, 6);
		scoreRun = new ScoreRun();
		boardView = new BoardView(grid);
		comboHud = new ComboHud();
		scoreHud = new ScoreHud();

		// The pause menu shares the ScoreRun so it shows the live score, moves and max combo.
		pauseMenu = new PauseMenuStage(scoreRun);

		paused = false;
	}

	/**
	 * Updates the game's components, or the pause menu while the game is paused.
	 * 
	 * @param delta The time since the last call
	 */
	private void update(float delta) {
		if (!paused) {
			// Update the internal time-based logic layer and the visual effects
			scoreRun.update(delta);
			boardView.update(delta);

			comboHud.handleInput(delta);
			scoreHud.handleInput(delta);
		} else {
			pauseMenu.updateStage(delta);
		}

		// Escape or back key pauses the game; while paused, the pause menu takes them
		if (!paused && (Gdx.input.isKeyPressed(Keys.ESCAPE) || Gdx.input.isKeyPressed(Keys.BACK))) {
			LineTerminatorGame.getSoundManager().play(SoundEffect.MENU_SELECT);
			setPaused(true);
		}
	}

	private void draw(float delta) {
		// Sprite rendering pass
		SpriteBatch batch = LineTerminatorGame.getBatch();
		// Sprites are drawn through the board render target's camera.
		batch.setProjectionMatrix(LineTerminatorGame.getRenderTarget().getCamera().combined);
		batch.begin();

		// Render the whole screen using a 3 layer approach
		comboHud.render(delta);
		scoreHud.render(delta);
		boardView.renderGrid(delta);

		// The sprite batch ends before the shape pass begins, so the two passes never interleave.
		batch.end();

		// Set-up the anti-aliasing shape renderer using a convenience class
		Gdx.gl20.glBlendFunc(GL20.GL_SRC_ALPHA, GL20.GL_ONE_MINUS_SRC_ALPHA);
		Gdx.gl20.glEnable(GL20.GL_BLEND);
		AAShapeRenderer shapes = LineTerminatorGame.getSceneRenderer();
		shapes.setViewSize(Gdx.graphics.getWidth(), Gdx.graphics.getHeight());

		shapes.begin();

		boardView.render(delta);

		shapes.end();

		// The menu is drawn last so it covers the board.
		if (paused) {
			pauseMenu.renderStage(delta);
		}
	}

	/**
	 * The board only receives input when not paused; setPaused has already removed it otherwise.
	 */
	@Override
	public void show() {
		// Let the board receive input unless the game is paused
		if (!paused)
			LineTerminatorGame.getInputHandler().addProcessor(boardView);
	}

	@Override
	public void render(float delta) {
		// Logic updates before the clear and draw, so this frame shows the new state. The colour
		// buffer is cleared to the cycler colour.
		update(delta);
		com.badlogic.gdx.graphics.Color color = LineTerminatorGame.getColorCycler().getCurrent();
		Gdx.gl.glClearColor(color.r, color.g, color.b, color.a);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		Gdx.gl20.glBlendFunc(GL20.GL_SRC_ALPHA, GL20.GL_ONE_MINUS_SRC_ALPHA);
		Gdx.gl20.glEnable(GL20.GL_BLEND);
		draw(delta);
	}

	@Override
	public void resize(int width, int height) {
		boardView.resize(width, height);
		comboHud.rebuildFrame(width, height);
		scoreHud.resize(width, height);
		pauseMenu.resize(width, height);
	}

	@Override
	public void pause() {
		// Routed through setPaused so input removal, the menu and the score pause stay in step.
		setPaused(true);
	}

	@Override
	public void resume() {
	}

	@Override
	public void hide() {
		// Mirrors show(): while paused, the board is already out of the input handler.
		if (!paused)
			LineTerminatorGame.getInputHandler().removeProcessor(boardView);
	}

	@Override
	public void dispose() {
		boardView.dispose();
		comboHud.dispose();
		scoreHud.dispose();
		pauseMenu.dispose();
	}

	/**
	 * Restarts the board and the score.
	 * 
	 */
	public void reset() {
		// Resets in place; this screen stays current.
		grid.restart();
		scoreRun.reset();
	}

	/**
	 * Disposes this screen and moves on to the {@link GameOverScreen} of the current score.
	 * 
	 */
	public void endGame() {
		// After dispose() this screen's resources are released, so it must not be drawn again.
		// GameOverScreen receives the same ScoreRun.
		dispose();
		LineTerminatorGame.getInstance().setScreen(new GameOverScreen(scoreRun));
	}

	/**
	 * Pauses or resumes the game, showing or hiding the {@link PauseMenuStage pause menu}.
	 * 
	 * @param pause Whether to pause the game
	 */
	public void setPaused(boolean pause) {
		// Does nothing when the state is unchanged, so repeated pause requests neither restart the
		// menu animation nor pause the score twice.
		if (pause != paused) {
			paused = pause;

			if (paused) {
				// Board input is removed before the menu opens, so touches during the animation
				// never reach the board.
				LineTerminatorGame.getInputHandler().removeProcessor(boardView);
				pauseMenu.show();
				scoreRun.pause();
			} else {
				LineTerminatorGame.getInputHandler().addProcessor(boardView);
				pauseMenu.hide();
				scoreRun.resume();
			}

		}
	}

	public ScoreRun getScoreRun() {
		return scoreRun;
	}

}
