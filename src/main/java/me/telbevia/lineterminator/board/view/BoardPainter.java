/*
 * Stateless helpers that paint the board onto an AAShapeRenderer in board units, where cell (x, y)
 * spans the unit square from (x, y) and has its centre at (x + .5, y + .5). drawGrid paints a dim
 * backdrop and the grid lines, and drawTiles and drawTileHighlight paint cell contents. drawChain
 * and drawBranches follow links between GameSession cells and join neighbouring centres with
 * drawSegment.
 */
package me.telbevia.lineterminator.board.view;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.OrthographicCamera;

import me.telbevia.lineterminator.board.Board;
import me.telbevia.lineterminator.board.GameSession;
import me.telbevia.lineterminator.render.AAShapeRenderer;

public class BoardPainter {
	public static final Color DIM_COLOR = new Color(0f, 0f, 0f, .7f);
	public static final Color WHITE = new Color(1f, 1f, 1f, 1f);
	public static final Color HIGHLIGHT_COLOR = new Color(1f, 1f, 1f, 0.5f);

	/**
	 * Shared scratch colour that lets drawChain and drawBranches apply an alpha without
	 * allocating; each call overwrites it.
	 */
	public static Color tmpColor = new Color();

	public static void drawSegment(
			AAShapeRenderer sr,
			int x1,
			int y1,
			int x2,
			int y2,
			float width
	) {
		// Normalising the endpoints lets a segment be drawn the same way whichever end comes
		// first. The coordinates are cell indices, and the .5 offsets move them to cell centres.
		int startX = Math.min(x1, x2);
		int startY = Math.min(y1, y2);
		int endX = Math.max(x1, x2);
		int endY = Math.max(y1, y2);

		// Vertical by default: a bar width wide centred on the column. From (1,2) to (1,5) with
		// width .2 this gives x 1.4, y 2.5, w .2 and h 3.
		float xPosition = startX - .5f*width + .5f;
		float yPosition = startY + .5f;
		float w = width;
		float h = endY-startY;

		// If the segment is horizontal, swap orientation
		if(startX != endX) {
			// Any difference in x selects this branch, so a segment whose ends differ on both axes
			// is drawn horizontally at startY.
			h = width;
			w = endX-startX;
			xPosition = startX+.5f;
			yPosition = startY - .5f*width + .5f;
		}
		sr.drawRectangle(xPosition, yPosition, w, h);
	}

	public static void drawGrid(
			AAShapeRenderer sr,
			OrthographicCamera cam,
			Board board
	) {
		// .0375 board units is the minimum thickness. The height ratio is only checked when the
		// width ratio does not already exceed it.
		float lineWidth = .0375f;
		float winWidth = sr.getViewWidth();
		float winHeight = sr.getViewHeight();

		// Widen the lines so they stay about 3.5 pixels thick
		if(cam.viewportWidth * 3.5f / winWidth > .0375f) {
			lineWidth = cam.viewportWidth * 3.5f / winWidth;
		} else if(cam.viewportHeight * 3.5f / winHeight > .0375f) {
			lineWidth = cam.viewportHeight * 3.5f / winHeight;
		}

		sr.setColor(DIM_COLOR);
		sr.drawRectangle(0f, 0f, board.getWidth(), board.getHeight());
		sr.setColor(WHITE);

		// width + 1 vertical lines, one on every integer x including both borders, each centred on
		// its coordinate; the next loop does the same for y.
		for(int i = 0; i < board.getWidth() + 1; i++)
			sr.drawRectangle(i - lineWidth * .5f, 0f, lineWidth, board.getHeight());

		for(int i = 0; i < board.getHeight() + 1; i++)
			sr.drawRectangle(0f, i - lineWidth * .5f, board.getWidth(), lineWidth);

		// Lines stop at the board edge, which leaves the outer quarter of each corner uncovered; a
		// circle of half the line width at each corner fills it with a rounded cap.
		sr.drawCircle(0f, 0f, lineWidth * .5f);

		sr.drawCircle(0f, board.getHeight(), lineWidth * .5f);
		sr.drawCircle(board.getWidth(), 0f, lineWidth * .5f);
		sr.drawCircle(board.getWidth(), board.getHeight(), lineWidth * .5f);
	}

	public static void drawTileHighlight(
			AAShapeRenderer sr,
			GameSession tile
	) {
		if(tile != null) {
			sr.setColor(HIGHLIGHT_COLOR);
			sr.drawRectangle(tile.getX(), tile.getY(), 1f, 1f);
		}
	}

	public static void drawTiles(
			AAShapeRenderer sr,
			Board board
	) {
		for(int x = 0; x < board.getWidth(); x++) {
			for(int y = 0; y < board.getHeight(); y++) {
				GameSession tile = board.getCell(x, y);

				// Tiles whose alpha is not above 0 are skipped.
				if(tile.getColor().a > 0) {
					sr.setColor(tile.getColor());
					sr.drawCircle(x + .5f, y + .5f, tile.getSize());
				}
			}
		}
	}

	public static void drawChain(
			AAShapeRenderer sr,
			Board board,
			GameSession source,
			Color color,
			float size,
			float alpha
	) {
		tmpColor.set(color);
		tmpColor.a = alpha;
		sr.setColor(tmpColor);
		sr.drawCircle(source.getX()+.5f, source.getY()+.5f, .5f*size);

		// Walks parent links until a cell with no parent, drawing each node and the segment back
		// to the cell before it.
		while(source.getParent() != null) {
			GameSession dest = source.getParent();
			sr.drawCircle(dest.getX()+.5f, dest.getY()+.5f, .5f*size);
			drawSegment(sr, source.getX(), source.getY(), dest.getX(), dest.getY(), size);
			source = dest;
		}
	}

	public static void drawBranches(
			AAShapeRenderer sr,
			Board board,
			GameSession source,
			Color color,
			float size,
			float alpha
	) {
		tmpColor.set(color);
		tmpColor.a = alpha;
		sr.setColor(tmpColor);
		sr.drawCircle(source.getX()+.5f, source.getY()+.5f, .5f*size);

		// Depth first: each child gets its node and the segment from its parent, and the recursion
		// then draws that child's subtree before the next sibling.
		for(int i = 0; i < source.getChildren().size(); i++) {
			GameSession dest = source.getChildren().get(i);
			sr.drawCircle(dest.getX()+.5f, dest.getY()+.5f, .5f*size);
			drawSegment(sr, source.getX(), source.getY(), dest.getX(), dest.getY(), size);

			drawBranches(sr, board, dest, color, size, alpha);
		}

	}

}
