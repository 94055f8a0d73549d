// Short (ProGuard) name of libGDX's FrameBuffer: extends com.badlogic.gdx.graphics.glutils.FrameBuffer; its colour texture is an s.
package com.badlogic.gdx.graphics.glutils;

import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.Texture.TextureFilter;
import com.badlogic.gdx.graphics.p;
import com.badlogic.gdx.graphics.s;

public class d extends FrameBuffer {
	public d(p format, int width, int height, boolean hasDepth) {
		super(Pixmap.Format.valueOf(format.name()), width, height, hasDepth);
	}

	@Override
	protected Texture createTexture(FrameBufferTextureAttachmentSpec spec) {
		// The super's texture gives its data (size and GL formats) to the s that replaces it.
		Texture texture = super.createTexture(spec);
		s result = new s(texture.getTextureData());
		texture.dispose();
		result.setFilter(TextureFilter.Linear, TextureFilter.Linear);
		return result;
	}

	/** dispose */
	public void c() {
		dispose();
	}

	/** begin */
	public void f() {
		begin();
	}

	/** end */
	public void h() {
		end();
	}

	/** getColorBufferTexture */
	public s i() {
		return (s) getColorBufferTexture();
	}

	/** getHeight */
	public int j() {
		return getHeight();
	}

	/** getWidth */
	public int k() {
		return getWidth();
	}
}
