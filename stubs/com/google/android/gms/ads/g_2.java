// Stand-in for Google Mobile Ads' AdSize (not rebuilt): g is the banner, 50 dp high.
package com.google.android.gms.ads;

public class g_2 {
	public static final g_2 g = new g_2(50);

	public final int height;

	g_2(int height) {
		this.height = height;
	}
}
