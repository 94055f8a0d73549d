// Stand-in for Google Mobile Ads' AdSize (not rebuilt): SMART_BANNER is the banner, 50 dp high.
package com.google.android.gms.ads;

public class AdSize {
	public static final AdSize SMART_BANNER = new AdSize(50);

	public final int height;

	AdSize(int height) {
		this.height = height;
	}
}
