// Stand-in for Google Mobile Ads' AdRequest.Builder (not rebuilt): a() builds the request, here the builder itself.
package com.google.android.gms.ads;

public class f_2 {
	public f_2 a() {
		return this;
	}
}
