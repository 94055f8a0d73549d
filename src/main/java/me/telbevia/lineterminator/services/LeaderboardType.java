package me.telbevia.lineterminator.services;

public enum LeaderboardType {
	BEST_SCORE,
	MOST_MOVES,
	BIGGEST_COMBO;

	/**
	 * Placeholder: the id the games console gives this leaderboard goes here.
	 */
	public String getExternalId() {
		return "leaderboard_" + name();
	}
}
