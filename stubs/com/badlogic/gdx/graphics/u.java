// Short (ProGuard) name of libGDX's Texture.TextureFilter: the constant used, mapped by name to Texture.TextureFilter.
package com.badlogic.gdx.graphics;

public enum u {
	Linear
}
