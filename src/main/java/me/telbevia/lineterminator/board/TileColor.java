package me.telbevia.lineterminator.board;

import com.badlogic.gdx.graphics.b;

/**
 * Each constant holds one colour instance. getColor returns it directly, so changing it affects
 * every tile of that colour.
 */
public enum TileColor {

    RED(new b(1.0F, 0.0F, 0.0F, 1.0F)),
    GREEN(new b(0.0F, 1.0F, 0.0F, 1.0F)),
    BLUE(new b(0.0F, 0.0F, 1.0F, 1.0F)),
    YELLOW(new b(1.0F, 1.0F, 0.0F, 1.0F)),
    ORANGE(new b(1.0F, 0.5F, 0.0F, 1.0F)),
    PINK(new b(1.0F, 0.5F, 0.5F, 1.0F));

    private b color;

    private TileColor(b color) {
        this.color = color;
    }

    public b getColor() {
        return color;
    }
}
