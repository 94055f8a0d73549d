package me.telbevia.lineterminator.board;

import java.util.Vector;

import com.badlogic.gdx.graphics.Color;

import me.telbevia.lineterminator.util.GridPoint;

/**
 * One board state: its size, current, next and pending tile colours, progress, background and an
 * optional parent session.
 */
public class GameSession {

    private Board game;
    private GridPoint grid;
    private TileColor currentColor;
    private TileColor nextColor;
    private TileColor pendingColor;
    private float progress;
    private Color background;
    private GameSession parent;
    private Vector history;

    public GameSession(Board game, int width, int height) {
        this.game = game;
        this.grid = new GridPoint(width, height);
        // The colours stay null until set, and their getters return null before then.
        this.currentColor = null;
        this.nextColor = null;
        this.pendingColor = null;
        this.progress = 0.0F;
        // getBackground returns this same instance, so changes made through it affect this
        // session.
        this.background = new Color();
        this.parent = null;
        this.history = new Vector();
    }

    public int getWidth() {
        return grid.x;
    }

    public void setProgress(float seconds) {
        this.progress = seconds;
    }

    /**
     * A null parent, the initial value, marks a session that has none.
     */
    public void setParent(GameSession parentSlice) {
        this.parent = parentSlice;
    }

    public void setCurrentColor(TileColor currentColor) {
        this.currentColor = currentColor;
    }

    public int getHeight() {
        return grid.y;
    }

    public void setNextColor(TileColor nextColor) {
        this.nextColor = nextColor;
    }

    public TileColor getCurrentColor() {
        return currentColor;
    }

    public void setPendingColor(TileColor nextPendingColor) {
        this.pendingColor = nextPendingColor;
    }

    public TileColor getNextColor() {
        return nextColor;
    }

    public TileColor getPendingColor() {
        return pendingColor;
    }

    public float getProgress() {
        return progress;
    }

    public Color getBackground() {
        return background;
    }

    public GameSession getParent() {
        return parent;
    }

    public Vector getHistory() {
        return history;
    }
}
