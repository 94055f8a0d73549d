// Stand-in for Google Play Games' Games (not rebuilt): g achievements and j leaderboards keep, per id, what was unlocked and submitted.
package com.google.android.gms.games;

import android.content.Intent;
import com.google.b.a.a.a_2;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

public class c_2 {
	public static final Achievements g = new Achievements();
	public static final Leaderboards j = new Leaderboards();

	public static class Achievements {
		public final Set<String> unlocked = new LinkedHashSet<>();

		/** unlock */
		public void a(a_2 client, String id) {
			unlocked.add(id);
		}
	}

	public static class Leaderboards {
		/** The best score submitted, per leaderboard id. */
		public final Map<String, Long> scores = new HashMap<>();

		/** submitScore */
		public void a(a_2 client, String id, long score) {
			scores.merge(id, score, Math::max);
		}

		/** getAllLeaderboardsIntent */
		public Intent a(a_2 client) {
			return new Intent("com.google.android.gms.games.SHOW_LEADERBOARDS");
		}
	}
}
