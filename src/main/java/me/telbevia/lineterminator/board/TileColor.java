/*
 * Fixed set of tile colours, each holding the rendering colour it is drawn with; getColor hands
 * out that one instance held by the constant.
 */
package me.telbevia.lineterminator.board;

import com.badlogic.gdx.graphics.Color;

public enum TileColor {

    RED(new Color(1.0F, 0.0F, 0.0F, 1.0F)),
    GREEN(new Color(0.0F, 1.0F, 0.0F, 1.0F)),
    BLUE(new Color(0.0F, 0.0F, 1.0F, 1.0F)),
    YELLOW(new Color(1.0F, 1.0F, 0.0F, 1.0F)),
    ORANGE(new Color(1.0F, 0.5F, 0.0F, 1.0F)),
    PINK(new Color(1.0F, 0.5F, 0.5F, 1.0F));

    private Color color;

    private TileColor(Color color) {
        this.color = color;
    }

    public Color getColor() {
        return color;
    }
}
