// Short (ProGuard) name of libGDX's AndroidApplicationConfiguration; the stand-in backend a_2 has no sensors or GL settings, so it only keeps them.
package com.badlogic.gdx.backends.android;

public class e {
	public boolean h, i;
	public int g;
}
