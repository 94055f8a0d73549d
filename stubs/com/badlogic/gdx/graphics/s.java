// Short (ProGuard) name of libGDX's Texture: extends com.badlogic.gdx.graphics.Texture.
package com.badlogic.gdx.graphics;

public class s extends Texture {
	public s(TextureData data) {
		super(data);
	}

	/** setFilter */
	public void a(u min, u mag) {
		setFilter(TextureFilter.valueOf(min.name()), TextureFilter.valueOf(mag.name()));
	}
}
