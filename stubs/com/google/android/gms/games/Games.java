// Stand-in for Google Play Games' Games (not rebuilt): Achievements and Leaderboards keep, per id, what was unlocked and submitted.
package com.google.android.gms.games;

import android.content.Intent;
import com.google.example.games.basegameutils.GameHelper;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

public class Games {
	public static final Achievements Achievements = new Achievements();
	public static final Leaderboards Leaderboards = new Leaderboards();

	public static class Achievements {
		public final Set<String> unlocked = new LinkedHashSet<>();

		public void unlock(GameHelper client, String id) {
			unlocked.add(id);
		}
	}

	public static class Leaderboards {
		/** The best score submitted, per leaderboard id. */
		public final Map<String, Long> scores = new HashMap<>();

		public void submitScore(GameHelper client, String id, long score) {
			scores.merge(id, score, Math::max);
		}

		public Intent getAllLeaderboardsIntent(GameHelper client) {
			return new Intent("com.google.android.gms.games.SHOW_LEADERBOARDS");
		}
	}
}
