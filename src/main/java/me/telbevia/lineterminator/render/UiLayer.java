package me.telbevia.lineterminator.render;

import com.badlogic.gdx.graphics.Texture.TextureFilter;
import com.badlogic.gdx.graphics.g2d.BitmapFont;

/**
 * The fonts, each libGDX's built-in default font (15 pixels, 18 a line), scaled by resize. The
 * screens' three fonts are sized in world units, of which GameViewport keeps at least 720 by 1280
 * in view; the HUDs' font is sized in pixels, to the screen height.
 */
public class UiLayer {

	private BitmapFont titleFont = smooth(new BitmapFont());
	private BitmapFont textFont = smooth(new BitmapFont());
	private BitmapFont highScoreFont = smooth(new BitmapFont());
	private BitmapFont font = smooth(new BitmapFont());

	private static <T extends BitmapFont> T smooth(T font) {
		font.getRegion().getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);
		return font;
	}

	public BitmapFont getTitleFont() {
		return titleFont;
	}

	public BitmapFont getTextFont() {
		return textFont;
	}

	public BitmapFont getHighScoreFont() {
		return highScoreFont;
	}

	public BitmapFont getFont() {
		return font;
	}

	/**
	 * The screens set their label styles again on each resize, so new scales show at once.
	 */
	public void resize(int width, int height) {
		titleFont.getData().setScale(3f);
		textFont.getData().setScale(3f);
		highScoreFont.getData().setScale(2.5f);
		// Capitals about 2.5% of the screen height: the HUD strips are 5% and 10% of it.
		font.getData().setScale(height / 440f);
	}

	public void dispose() {
		titleFont.dispose();
		textFont.dispose();
		highScoreFont.dispose();
		font.dispose();
	}
}
