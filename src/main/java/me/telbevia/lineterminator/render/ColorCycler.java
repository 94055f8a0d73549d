package me.telbevia.lineterminator.render;

import com.badlogic.gdx.graphics.Color;

import me.telbevia.lineterminator.util.ColorMixer;

import java.util.Random;

/**
 * Eases the current color toward a randomly chosen swatch on each update.
 */
public class ColorCycler
{

    /** defines a transparent color */
    public static final Color TRANSPARENT = new Color(0, 0, 0, 0);

    /** colors to use ot the normal swatch */
    public static final Color[] SWATCHES = new Color[]
    {
            new Color(0.8f, 0, 0, 1.0f),
            new Color(0, 0.8f, 0, 1.0f),
            new Color(0, 0, 0.8f, 1.0f),
    };

    /** our current color */
    private Color current;

    /** the color we are mixing towards */
    private Color target;

    /** random value generator */
    private Random random;

    public ColorCycler()
    {
        this.current = TRANSPARENT.cpy();
        this.target = TRANSPARENT.cpy();

        random = new Random();
    }

    public Color getCurrent()
    {
        return current;
    }

    public void update(float delta)
    {
        // only a small share of the draws picks a new target swatch
        int rand = random.nextInt(128);

        // 3 of 128 values match, about 2.3% per call. The chance does not depend on delta, so
        // targets change more often at higher frame rates.
        if (rand < SWATCHES.length)
        {
            // target refers to the shared swatch itself, so it must not be changed through target.
            target = SWATCHES[rand];
        }

        current = ColorMixer.mix(current, target, 1.0f, 0.04f * delta);
    }

}
