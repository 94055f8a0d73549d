package me.telbevia.lineterminator.render;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.Texture;

/**
 * Holds a 1x1 texture and a camera sized to the screen.
 */
public class RenderTarget
{

    /** the 1x1 backing texture */
    private Texture frameBuffer;

    /** the orthographic camera */
    private OrthographicCamera camera;

    public RenderTarget()
    {
    }

    /**
     * Must run before resize, getCamera or dispose, which use the camera and texture created here.
     */
    public void create()
    {
        Pixmap backPixmap = new Pixmap(1, 1, Pixmap.Format.RGB888);
        backPixmap.a(Color.c);
        backPixmap.a(0, 0);

        frameBuffer = new Texture(backPixmap);
        backPixmap.c();

        frameBuffer.a(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);

        camera = new OrthographicCamera();

        resize(Gdx.graphics.a(), Gdx.graphics.b());
    }

    public void resize(int width, int height)
    {
        camera.viewportWidth = width;
        camera.viewportHeight = height;
        // With the position at half the viewport, world (0, 0) maps to the lower-left corner of
        // the view.
        camera.position.x = camera.viewportWidth * 0.5f;
        camera.position.y = camera.viewportHeight * 0.5f;
        camera.a();
    }

    public void dispose()
    {
        frameBuffer.c();
    }

    /** @return the backing texture */
    public Texture getFrameBuffer()
    {
        return frameBuffer;
    }

    /** @return the orthographic camera */
    public OrthographicCamera getCamera()
    {
        return camera;
    }

}
