package me.telbevia.lineterminator.services;

/**
 * Online achievements and leaderboards, given by the platform (android.platform.GamesServices).
 */
public interface GameServices {

	void onAchievementUnlocked(Achievement achievement);

	void onLeaderboardScore(LeaderboardType type, int score);

	boolean isSignedIn();

	void showLeaderboards();
}
