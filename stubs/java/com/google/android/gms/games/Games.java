package com.google.android.gms.games;

import android.content.Intent;

import com.google.android.gms.common.api.GoogleApiClient;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for Google Play Games (a sign-in service, not served): Leaderboards keeps each
 * leaderboard's best score in memory and hands out the Intent of the leaderboards screen.
 */
public final class Games {
	public static final LeaderboardStore Leaderboards = new LeaderboardStore();

	public static class LeaderboardStore {
		/** The best score submitted to each leaderboard id. */
		public final Map<String, Long> best = new HashMap<String, Long>();

		public void submitScore(GoogleApiClient client, String leaderboardId, long score) {
			checkConnected(client);
			Long old = best.get(leaderboardId);
			if (old == null || score > old)
				best.put(leaderboardId, score);
		}

		public Intent getAllLeaderboardsIntent(GoogleApiClient client) {
			checkConnected(client);
			return new Intent("com.google.android.gms.games.SHOW_LEADERBOARDS");
		}

		private static void checkConnected(GoogleApiClient client) {
			if (!client.isConnected())
				throw new IllegalStateException("GoogleApiClient is not connected yet.");
		}
	}
}
