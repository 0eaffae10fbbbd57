package com.welladex.additionmaster;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import com.google.android.gms.games.Games;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.Map;

/** Sign-in and the leaderboards, from the menu's rank button. */
@RunWith(RobolectricTestRunner.class)
public class SignInTest {
	@Test
	public void rankSignsInSubmitsTheStoredBestsAndOpensTheLeaderboards() {
		// The map is static and outlives each test, so it is cleared before comparing it whole.
		Games.Leaderboards.best.clear();
		RuntimeEnvironment.getApplication().getSharedPreferences("MathMaster", 0).edit()
				.putInt("best_score_plus", 7).putInt("best_score_multi", 12).commit();
		GameHost host = GameHost.startMenu();
		host.tap(host.find(Assets.btn_rank));
		// Scores arrive as long, hence 7L and 12L.
		assertEquals(Map.of("leaderboard_plus", 7L, "leaderboard_multi", 12L), Games.Leaderboards.best);
		IntentForResult leaderboards = shadowOf(host.activity).getNextStartedActivityForResult();
		assertEquals(5001, leaderboards.requestCode);
		assertEquals(Games.Leaderboards.getAllLeaderboardsIntent(host.activity.getApiClient()).getAction(),
				leaderboards.intent.getAction());
		// A second tap, with the client already connected, still opens the leaderboards.
		host.tap(host.find(Assets.btn_rank));
		assertEquals(5001, shadowOf(host.activity).getNextStartedActivityForResult().requestCode);

		host.tap(host.find(Assets.btn_play[2]));
		host.frames(40);
		for (int pass = 0; pass < 13; pass++)
			host.answer(true);
		host.answer(false);
		// submitScore keeps only a higher score, so 13 over the stored 12 proves the game's result
		// was submitted.
		assertEquals(Long.valueOf(13), Games.Leaderboards.best.get("leaderboard_multi"));
	}

	@Test
	public void leaderboardsWhileSignedOutAskToSignIn() {
		GameHost host = GameHost.startMenu();
		String[] ids = { "leaderboard_plus", "leaderboard_minus", "leaderboard_multi", "leaderboard_mix" };
		// Type n maps to ids[n - 1], so type 3 gives leaderboard_multi.
		for (int type = 1; type <= 4; type++)
			assertEquals(ids[type - 1], host.activity.getLeaderboard(type));
		host.activity.showLeaderBoards();
		// The dialog is posted to the main looper, so it exists only after idling.
		host.idle();
		assertEquals("Please sign in to view leaderboards.",
				shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
		assertNull(shadowOf(host.activity).getNextStartedActivityForResult());
	}
}
