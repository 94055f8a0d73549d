package me.telbevia.lineterminator.android.platform;

import com.google.android.gms.games.c_2;

import me.telbevia.lineterminator.android.AndroidLauncher;
import me.telbevia.lineterminator.services.Achievement;
import me.telbevia.lineterminator.services.GameServices;
import me.telbevia.lineterminator.services.LeaderboardType;

/**
 * Every call needs a signed-in Play client. Otherwise it only shows a failure toast; the
 * achievement or score is dropped, not queued.
 */
public class GamesServices implements GameServices {
	
	AndroidLauncher launcher;
	private com.google.b.a.a.a_2 playClient;

	public GamesServices(AndroidLauncher launcher, com.google.b.a.a.a_2 client) {
		this.launcher = launcher;
		this.playClient = client;
	}
	
	private void showConnectionError(){
		new ConnectThread(this).start();
	}

	@Override
	public void onAchievementUnlocked(Achievement achievement) {
		if(isSignedIn()){
			c_2.g.a(playClient.b(), achievement.getExternalId());
		}else{
			showConnectionError();
		}
	}

	@Override
	public void onLeaderboardScore(LeaderboardType type, int score) {
		if(isSignedIn()){
			c_2.j.a(playClient.b(), type.getExternalId(), score);
		}else{
			showConnectionError();
		}
	}

	@Override
	public boolean isSignedIn() {
		return playClient.b().d();
	}

	@Override
	public void showLeaderboards() {
		if(isSignedIn()){
			// The result for this request code comes back through
			// AndroidLauncher.onActivityResult.
			launcher.startActivityForResult(c_2.j.a(playClient.b()), 3456432);
		}else{
			showConnectionError();
		}
	}

}
