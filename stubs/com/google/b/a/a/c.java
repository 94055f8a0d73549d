// Stand-in for the Play games helper's GameHelperListener (not rebuilt).
package com.google.b.a.a;

public interface c {
	/** onSignInSucceeded */
	void k_();

	/** onSignInFailed */
	void l_();
}
