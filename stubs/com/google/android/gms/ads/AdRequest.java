// Stand-in for Google Mobile Ads' AdRequest (not rebuilt): its Builder's build() makes a new, empty request.
package com.google.android.gms.ads;

public class AdRequest {
	public static class Builder {
		public AdRequest build() {
			return new AdRequest();
		}
	}
}
