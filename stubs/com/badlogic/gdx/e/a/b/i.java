// Short (ProGuard) name of scene2d's TextureRegionDrawable: extends it.
package com.badlogic.gdx.e.a.b;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;

public class i extends TextureRegionDrawable {
	public i(TextureRegion region) {
		super(region);
	}
}
