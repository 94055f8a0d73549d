/*
 * Holds a 1x1 white texture and an orthographic camera sized to the screen in pixels. create must
 * run before resize, the getters or dispose, since it makes both objects and then calls resize.
 */
package me.telbevia.lineterminator.render;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.Texture;

public class RenderTarget
{

    /** the 1x1 backing texture */
    private Texture pixel;

    /** the orthographic camera */
    private OrthographicCamera camera;

    public RenderTarget()
    {
    }

    public void create()
    {
        Pixmap backPixmap = new Pixmap(1, 1, Pixmap.Format.RGB888);
        backPixmap.setColor(Color.WHITE);
        backPixmap.drawPixel(0, 0);

        pixel = new Texture(backPixmap);
        // The texture holds its own copy of the pixel once built, so the pixmap can be freed at
        // once.
        backPixmap.dispose();

        pixel.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);

        camera = new OrthographicCamera();

        resize(Gdx.graphics.getWidth(), Gdx.graphics.getHeight());
    }

    public void resize(int width, int height)
    {
        camera.viewportWidth = width;
        camera.viewportHeight = height;
        // Centring the camera at half the viewport puts world (0,0) at the lower-left corner, so
        // one world unit is one pixel; an 800x600 screen centres at (400,300).
        camera.position.x = camera.viewportWidth * 0.5f;
        camera.position.y = camera.viewportHeight * 0.5f;
        camera.update();
    }

    public void dispose()
    {
        pixel.dispose();
    }

    /** @return the backing texture */
    public Texture getPixel()
    {
        return pixel;
    }

    /** @return the orthographic camera */
    public OrthographicCamera getCamera()
    {
        return camera;
    }

}
