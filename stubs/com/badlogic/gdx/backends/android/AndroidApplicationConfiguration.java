// Stand-in for libGDX's Android backend AndroidApplicationConfiguration; the stand-in backend AndroidApplication has no sensors or GL settings, so it only keeps them.
package com.badlogic.gdx.backends.android;

public class AndroidApplicationConfiguration {
	public boolean useAccelerometer, useCompass;
	public int numSamples;
}
