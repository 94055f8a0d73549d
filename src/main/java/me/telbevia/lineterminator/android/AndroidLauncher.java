package me.telbevia.lineterminator.android;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.text.format.DateUtils;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.example.games.basegameutils.GameHelper;
import com.google.example.games.basegameutils.GameHelper.GameHelperListener;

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
public class AndroidLauncher extends AndroidApplication implements GameHelperListener{
	
	/**
	 * Created once in onCreate. onStart, onStop and onActivityResult use it without a null check.
	 */
	protected GameHelper playClient;
	
	// Ad view
	protected AdView adView;
	// Game View
	protected View gameView;
	// Runs the delayed ad load; its pending task is removed on destroy
	private Handler handler;
	
	/**
	 * Requests one ad loading to the Google ads service wrapped by an AdMob banner view.<br>
	 * See more at {@link #adView}.
	 * 
	 * @param view The initialized {@link AdView} to load the ad to
	 */
	void loadAd(AdView view){
		// Called only from AdDelayTask, 60 seconds after start-up, not when the view is created.
		view.loadAd(new AdRequest.Builder().build());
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
		AndroidApplicationConfiguration config = new AndroidApplicationConfiguration();
		initialize(new LineTerminatorGame(), config);
	}
	
	/**
	 * Starts the game with ads activated
	 */
	private void startGameWithAds(){
		AndroidApplicationConfiguration config = new AndroidApplicationConfiguration();

		// Initialize configurations
		config.useAccelerometer = false;
		config.useCompass = false;
		config.numSamples = 0;
		
		// Hiding UI
		super.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		super.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
		
		// Initialize layout
		RelativeLayout layout = new RelativeLayout(this);
		layout.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
		
		// Initialize ad view
		AdView adView = createAdView();
		
		// Add game view and ad view to the main view
		layout.addView(adView);
		// The ad view must exist first, because the game view's ABOVE rule reads adView's id.
		layout.addView(createGameView(config));
		super.setContentView(layout);
		
		// Delay the trigger for the ad
		handler = new Handler();
		// The Handler is bound to the thread running onCreate, so the load runs there.
		handler.postDelayed(new AdDelayTask(this, adView), DateUtils.MINUTE_IN_MILLIS);
	}
	
	
	// Delegate creation method for the ad view

	private AdView createAdView() {
		adView = new AdView(this);
		adView.setAdSize(AdSize.SMART_BANNER);
		adView.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
		// The id only has to be unique within this layout; the game view is anchored above it.
		adView.setId(34875309);

		RelativeLayout.LayoutParams adParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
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
	 * @param config The {@link AndroidApplicationConfiguration} to use to initialize
	 * @return The initialized {@link View} of the game
	 */
	private View createGameView(AndroidApplicationConfiguration config){
		gameView = initializeForView(new LineTerminatorGame(), config);
		RelativeLayout.LayoutParams gameParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		gameParams.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE);
		gameParams.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
		gameParams.addRule(RelativeLayout.ABOVE, adView.getId());
		gameView.setLayoutParams(gameParams);
		return gameView;
	}

	// Callbacks for the Play client errors and successes
	
	@Override
	public void onSignInSucceeded() {
		Log.w("AndroidLauncher", "Google play services login succesfull!");
	}
	
	@Override
	public void onSignInFailed() {
		Log.w("AndroidLauncher", "Google play services login failed!");
	}
	
	// Callback for the Play client to start activity results interactions
	
	@Override
	protected void onActivityResult(int request, int response, Intent data) {
		super.onActivityResult(request, response, data);
		// Every result goes to the Play client, including the leaderboard request started by
		// GamesServices.
		playClient.onActivityResult(request, response, data);
	}
	
	
	
	
	// Lifecycle methods
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		if(playClient == null){
			playClient = new GameHelper(this, GameHelper.CLIENT_GAMES);
		}
		
		playClient.setup(this);
		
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
			this.adView.destroy();
		}
		if (this.handler != null) {
			this.handler.removeCallbacksAndMessages(null);
		}
		super.onDestroy();
	}

	@Override
	public void onPause() {
		if (this.adView != null) {
			this.adView.pause();
		}
		super.onPause();
	}

	@Override
	public void onResume() {
		super.onResume();
		if (this.adView != null){
			this.adView.resume();
		}
	}
	
	@Override
	protected void onStart() {
		super.onStart();
		playClient.onStart(this);
	}
	
	@Override
	protected void onStop() {
		super.onStop();
		playClient.onStop();
	}
	
}
