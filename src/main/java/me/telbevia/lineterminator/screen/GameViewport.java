/*
 * Implements a viewport that keeps the design size on one axis and stretches the other to match
 * the window's aspect ratio, so the whole design area stays visible with no bars.
 */
package me.telbevia.lineterminator.screen;

import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.utils.viewport.Viewport;

public class GameViewport extends Viewport {
    
    float worldWidth;
    
    float worldHeight;
    
    public GameViewport(float worldWidth, float worldHeight) {
        super();
        this.worldWidth = worldWidth;
        this.worldHeight = worldHeight;
        super.setCamera(new OrthographicCamera());
    }
    
    @Override
    public void update(int screenWidth, int screenHeight, boolean centerCamera) {
        super.setScreenBounds(0, 0, screenWidth, screenHeight);
        OrthographicCamera camera = getCamera();
        // With a 720 by 1280 design, a wider 1600 by 1280 window keeps height 1280 and gets width
        // 1600, with the extra width to the right of x 720. A taller window keeps width 720, and
        // because the camera stays on y 640, the extra height splits evenly above and below.
        if ((float) screenWidth / screenHeight >= worldWidth / worldHeight) {
            super.setWorldSize(worldHeight * screenWidth / screenHeight, worldHeight);
            camera.position.x = super.getWorldWidth() * 0.5F;
            camera.position.y = super.getWorldHeight() * 0.5F;
        } else {
            super.setWorldSize(worldWidth, worldWidth * screenHeight / screenWidth);
            camera.position.x = super.getWorldWidth() * 0.5F;
            camera.position.y = worldHeight * 0.5F;
        }
        apply(centerCamera);
    }
    
    @Override
    public OrthographicCamera getCamera() {
        return (OrthographicCamera) super.getCamera();
    }
}
