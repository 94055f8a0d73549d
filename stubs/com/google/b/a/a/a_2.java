// Stand-in for the Play games helper GameHelper (not rebuilt): on start it signs in when the device has an active network; it is its own API client.
package com.google.b.a.a;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class a_2 {
	private c listener;
	private boolean connected;

	public a_2(Activity activity, int clients) {
	}

	/** setup */
	public void a(c listener) {
		this.listener = listener;
	}

	/** onStart */
	public void a(Activity activity) {
		NetworkInfo info = ((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
		connected = info != null && info.isConnected();
		if (connected) {
			listener.k_();
		} else {
			listener.l_();
		}
	}

	/** onStop */
	public void c() {
		connected = false;
	}

	/** The last activity result handed to the helper. */
	public int request, response;

	/** onActivityResult */
	public void a(int request, int response, Intent data) {
		this.request = request;
		this.response = response;
	}

	/** getApiClient: the helper is its own client here. */
	public a_2 b() {
		return this;
	}

	/** isConnected */
	public boolean d() {
		return connected;
	}
}
