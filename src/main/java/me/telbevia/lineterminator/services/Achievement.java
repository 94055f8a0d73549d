package me.telbevia.lineterminator.services;

import me.telbevia.lineterminator.LineTerminatorGame;

/**
 * Each tier holds the value that unlocks it: a run's score, moves or best combo, or the lifetime
 * hours played, moves and lines terminated.
 */
public enum Achievement {
	WELCOME(0),
	SCORE_25(25),
	SCORE_100(100),
	SCORE_250(250),
	MOVES_50(50),
	MOVES_100(100),
	MOVES_250(250),
	COMBO_4(4),
	COMBO_8(8),
	COMBO_16(16),
	HOURS_1(1),
	HOURS_10(10),
	HOURS_50(50),
	SUM_MOVES_500(500),
	SUM_MOVES_2500(2500),
	SUM_MOVES_10000(10000),
	TERMINATION_50(50),
	TERMINATION_250(250),
	TERMINATION_1000(1000);

	private final int threshold;

	private Achievement(int threshold) {
		this.threshold = threshold;
	}

	/**
	 * Placeholder: the id the games console gives this achievement goes here.
	 */
	public String getExternalId() {
		return "achievement_" + name();
	}

	private static void unlock(int value, Achievement... tiers) {
		for (Achievement tier : tiers) {
			if (value >= tier.threshold)
				LineTerminatorGame.getServices().onAchievementUnlocked(tier);
		}
	}

	public static void unlockScoreAchievements(int score) {
		unlock(score, SCORE_25, SCORE_100, SCORE_250);
	}

	public static void unlockMovesAchievements(int moves) {
		unlock(moves, MOVES_50, MOVES_100, MOVES_250);
	}

	public static void unlockComboAchievements(int combo) {
		unlock(combo, COMBO_4, COMBO_8, COMBO_16);
	}

	public static void unlockHoursAchievements(int hours) {
		unlock(hours, HOURS_1, HOURS_10, HOURS_50);
	}

	public static void unlockSumMovesAchievements(int moves) {
		unlock(moves, SUM_MOVES_500, SUM_MOVES_2500, SUM_MOVES_10000);
	}

	public static void unlockTerminationAchievements(int lines) {
		unlock(lines, TERMINATION_50, TERMINATION_250, TERMINATION_1000);
	}
}
