/*
 * Bridges the game's GameServices calls to Google Play Games through the GameHelper client. Each
 * action first calls isSignedIn(), which asks the helper's API client whether it is connected.
 * When connected, it unlocks the achievement, submits the score or opens the all-leaderboards
 * screen; otherwise it starts a ConnectThread, which shows a failure toast on the UI thread.
 */
package me.telbevia.lineterminator.android.platform;

import com.google.android.gms.games.Games;
import com.google.example.games.basegameutils.GameHelper;

import me.telbevia.lineterminator.android.AndroidLauncher;
import me.telbevia.lineterminator.services.Achievement;
import me.telbevia.lineterminator.services.GameServices;
import me.telbevia.lineterminator.services.LeaderboardType;

public class GamesServices implements GameServices {
	
	/**
	 * Package-visible so ConnectFailedToast can reach the activity's application context through
	 * ConnectThread.
	 */
	AndroidLauncher launcher;
	private GameHelper playClient;

	public GamesServices(AndroidLauncher launcher, GameHelper client) {
		this.launcher = launcher;
		this.playClient = client;
	}
	
	private void showConnectionError(){
		new ConnectThread(this).start();
	}

	@Override
	public void onAchievementUnlocked(Achievement achievement) {
		if(isSignedIn()){
			Games.Achievements.unlock(playClient.getApiClient(), achievement.getExternalId());
		}else{
			showConnectionError();
		}
	}

	@Override
	public void onLeaderboardScore(LeaderboardType type, int score) {
		if(isSignedIn()){
			Games.Leaderboards.submitScore(playClient.getApiClient(), type.getExternalId(), score);
		}else{
			showConnectionError();
		}
	}

	@Override
	public boolean isSignedIn() {
		return playClient.getApiClient().isConnected();
	}

	@Override
	public void showLeaderboards() {
		if(isSignedIn()){
			launcher.startActivityForResult(Games.Leaderboards.getAllLeaderboardsIntent(playClient.getApiClient()), 3456432);
		}else{
			showConnectionError();
		}
	}

}
