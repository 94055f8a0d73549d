package me.telbevia.lineterminator.android;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;

import com.badlogic.gdx.backends.android.a_2;
import com.badlogic.gdx.backends.android.e;
import com.google.android.gms.ads.f_2;
import com.google.android.gms.ads.g_2;
import com.google.android.gms.ads.h;
import com.google.b.a.a.c;

import me.telbevia.lineterminator.LineTerminatorGame;
import me.telbevia.lineterminator.android.platform.GamesServices;
import me.telbevia.lineterminator.android.platform.NumberFormatter;

/**
 * A {@link Activity} that allows to run a {@link LineTerminatorGame} as an Android application.<br>
 * <br>
 * This activity also loads ads when a network connection is available and handles connection
 * to the playServices.
 * 
 */
public class AndroidLauncher extends a_2 implements c{
	
	/**
	 * Created once in onCreate. onStart, onStop and onActivityResult use it without a null check.
	 */
	protected com.google.b.a.a.a_2 playClient;
	
	// Ad view
	protected h adView;
	// Game View
	protected View gameView;
	// Runs the delayed ad load; its pending task is removed on destroy
	private Handler handler;
	
	/**
	 * Requests one ad loading to the Google ads service wrapped by an AdMob banner view.<br>
	 * See more at {@link #adView}.
	 * 
	 * @param view The initialized {@link h} to load the ad to
	 */
	void loadAd(h view){
		// Called only from AdDelayTask, 60 seconds after start-up, not when the view is created.
		view.a(new f_2().a());
	}
	
	
	// Utility methods

	/**
	 * Checks if the internet connection is available
	 * 
	 * @return Whether the device is connected or not to the internet
	 */
	private boolean isNetworkAvailable() {
	    ConnectivityManager connectivityManager 
	          = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
	    NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
	    // A null active network means no connection. This is checked once, in onCreate, to choose
	    // between the ads path and the offline path.
	    return activeNetworkInfo != null && activeNetworkInfo.isConnected();
	}
	
	/**
	 * Starts the game with ads deactivated
	 */
	private void startGameOffline(){
		// On this path adView is never assigned, so the lifecycle methods skip it.
		e config = new e();
		a(new LineTerminatorGame(), config);
	}
	
	/**
	 * Starts the game with ads activated
	 */
	private void startGameWithAds(){
		e config = new e();

		// Initialize configurations
		config.h = false;
		config.i = false;
		config.g = 0;
		
		// Hiding UI
		super.getWindow().setFlags(1024, 1024);
		super.getWindow().clearFlags(2048);
		
		// Initialize layout
		RelativeLayout layout = new RelativeLayout(this);
		// -1 is MATCH_PARENT, so the layout fills the window.
		layout.setLayoutParams(new RelativeLayout.LayoutParams(-1, -1));
		
		// Initialize ad view
		h adView = createAdView();
		
		// Add game view and ad view to the main view
		layout.addView(adView);
		// The ad view must exist first, because the game view's ABOVE rule reads adView's id.
		layout.addView(createGameView(config));
		super.setContentView(layout);
		
		// Delay the trigger for the ad
		handler = new Handler();
		// 60000 ms is 60 seconds. The Handler is bound to the thread running onCreate, so the load
		// runs there.
		handler.postDelayed(new AdDelayTask(this, adView), 60000L);
	}
	
	
	// Delegate creation method for the ad view

	private h createAdView() {
		adView = new h(this);
		adView.setAdSize(g_2.g);
		adView.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
		// The id only has to be unique within this layout; the game view is anchored above it.
		adView.setId(34875309);

		RelativeLayout.LayoutParams adParams = new RelativeLayout.LayoutParams(-1, -2);
		adParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		adParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
		adView.setLayoutParams(adParams);
		adView.setBackgroundColor(Color.BLACK);
		return adView;
	}
	
	// Delegate creation method for the game view
	
	/**
	 * Initializes the game's View using the given configuration into a seperate View.
	 * 
	 * @param config The {@link e} to use to initialize
	 * @return The initialized {@link View} of the game
	 */
	private View createGameView(e config){
		gameView = b(new LineTerminatorGame(), config);
		// -2 is WRAP_CONTENT. A rule argument of -1 is RelativeLayout.TRUE.
		RelativeLayout.LayoutParams gameParams = new RelativeLayout.LayoutParams(-1, -2);
		gameParams.addRule(RelativeLayout.ALIGN_PARENT_TOP, -1);
		gameParams.addRule(RelativeLayout.CENTER_HORIZONTAL, -1);
		gameParams.addRule(RelativeLayout.ABOVE, adView.getId());
		gameView.setLayoutParams(gameParams);
		return gameView;
	}

	// Callbacks for the Play client errors and successes
	
	@Override
	public void k_() {
		Log.w("AndroidLauncher", "Google play services login succesfull!");
	}
	
	@Override
	public void l_() {
		Log.w("AndroidLauncher", "Google play services login failed!");
	}
	
	// Callback for the Play client to start activity results interactions
	
	@Override
	protected void onActivityResult(int request, int response, Intent data) {
		super.onActivityResult(request, response, data);
		// Every result goes to the Play client, including the leaderboard request started by
		// GamesServices.
		playClient.a(request, response, data);
	}
	
	
	
	
	// Lifecycle methods
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		if(playClient == null){
			playClient = new com.google.b.a.a.a_2(this, 1);
		}
		
		playClient.a((c) this);
		
		// Both are set before the game starts, because the game reads them through static getters.
		LineTerminatorGame.setFormatter(new NumberFormatter());
		LineTerminatorGame.setServices(new GamesServices(this, playClient));
		
		if(isNetworkAvailable()){
			startGameWithAds();
		}else{
			startGameOffline();
		}
	}
	
	@Override
	public void onDestroy() {
		if (this.adView != null) {
			this.adView.c();
		}
		if (this.handler != null) {
			this.handler.removeCallbacksAndMessages(null);
		}
		super.onDestroy();
	}

	@Override
	public void onPause() {
		if (this.adView != null) {
			this.adView.b();
		}
		super.onPause();
	}

	@Override
	public void onResume() {
		super.onResume();
		if (this.adView != null){
			this.adView.a();
		}
	}
	
	@Override
	protected void onStart() {
		super.onStart();
		playClient.a((Activity) this);
	}
	
	@Override
	protected void onStop() {
		super.onStop();
		playClient.c();
	}
	
}
