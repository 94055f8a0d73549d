package me.telbevia.lineterminator.board;

import java.util.Vector;

import com.badlogic.gdx.graphics.Color;

import me.telbevia.lineterminator.util.GridPoint;

/**
 * One cell of the board: its position, current, next and pending tile colours, drawn size, colour
 * and an optional parent cell.
 */
public class GameSession {

    private Board board;
    private GridPoint position;
    private TileColor currentColor;
    private TileColor nextColor;
    private TileColor pendingColor;
    private float size;
    private Color color;
    private GameSession parent;
    private Vector<GameSession> children;

    public GameSession(Board board, int x, int y) {
        this.board = board;
        this.position = new GridPoint(x, y);
        // The colours stay null until set, and their getters return null before then.
        this.currentColor = null;
        this.nextColor = null;
        this.pendingColor = null;
        this.size = 0.0F;
        // getColor returns this same instance, so changes made through it affect this
        // cell.
        this.color = new Color();
        this.parent = null;
        this.children = new Vector<GameSession>();
    }

    public int getX() {
        return position.x;
    }

    public void setSize(float size) {
        this.size = size;
    }

    /**
     * A null parent, the initial value, marks a cell that has none.
     */
    public void setParent(GameSession parent) {
        this.parent = parent;
    }

    public void setCurrentColor(TileColor currentColor) {
        this.currentColor = currentColor;
    }

    public int getY() {
        return position.y;
    }

    public void setNextColor(TileColor nextColor) {
        this.nextColor = nextColor;
    }

    public TileColor getCurrentColor() {
        return currentColor;
    }

    public void setPendingColor(TileColor pendingColor) {
        this.pendingColor = pendingColor;
    }

    public TileColor getNextColor() {
        return nextColor;
    }

    public TileColor getPendingColor() {
        return pendingColor;
    }

    public float getSize() {
        return size;
    }

    public Color getColor() {
        return color;
    }

    public GameSession getParent() {
        return parent;
    }

    public Vector<GameSession> getChildren() {
        return children;
    }
}
