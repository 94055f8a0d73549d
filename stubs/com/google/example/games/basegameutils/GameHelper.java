// Stand-in for the Play games helper GameHelper (not rebuilt): on start it signs in when the device has an active network; it is its own API client.
package com.google.example.games.basegameutils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class GameHelper {
	public static final int CLIENT_GAMES = 1;

	public interface GameHelperListener {
		void onSignInSucceeded();

		void onSignInFailed();
	}

	private GameHelperListener listener;
	private boolean connected;

	public GameHelper(Activity activity, int clients) {
	}

	public void setup(GameHelperListener listener) {
		this.listener = listener;
	}

	public void onStart(Activity activity) {
		NetworkInfo info = ((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
		connected = info != null && info.isConnected();
		if (connected) {
			listener.onSignInSucceeded();
		} else {
			listener.onSignInFailed();
		}
	}

	public void onStop() {
		connected = false;
	}

	/** The last activity result handed to the helper. */
	public int request, response;

	public void onActivityResult(int request, int response, Intent data) {
		this.request = request;
		this.response = response;
	}

	/** The helper is its own client here. */
	public GameHelper getApiClient() {
		return this;
	}

	public boolean isConnected() {
		return connected;
	}
}
