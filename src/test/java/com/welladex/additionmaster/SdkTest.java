/*
 * Robolectric tests of the promotion SDK inside the game. startWithPromotions starts the local
 * AdServer before the menu, so SDK's load thread finds the promotion lists and the start-up dialog
 * appears; stopServer shuts the server down after every test. The tests then read the latest
 * dialog, click its views and check the opened links, the exit choices and where the banner sits.
 */
package com.welladex.additionmaster;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Process;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;
import com.jallerel.mysdk.AdServer;
import com.jallerel.mysdk.FullExitDialog;
import com.jallerel.mysdk.FullStartDialog;
import com.jallerel.mysdk.GameAdDialog;
import com.jallerel.mysdk.KingExitDialog;
import com.jallerel.mysdk.MoreGamesDialog;
import com.jallerel.mysdk.R;
import com.jallerel.mysdk.SDK;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The promotion SDK as the game uses it, with its stand-in ad server up or down. */
@RunWith(RobolectricTestRunner.class)
public class SdkTest {
	GameHost host;

	void startWithPromotions() throws Exception {
		AdServer.start(RuntimeEnvironment.getApplication());
		host = GameHost.startMenu();
		// Waits up to 500 frames for the load thread to finish and the deferred start-up ad to
		// open.
		host.runUntil(() -> ShadowDialog.getLatestDialog() instanceof FullStartDialog, 500);
	}

	@After
	public void stopServer() {
		AdServer.stop();
	}

	static Dialog shown() {
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		return dialog;
	}

	/** The url that a click on the view opens. */
	String opened(View view) {
		view.performClick();
		Intent intent = shadowOf(host.activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		return intent.getDataString();
	}

	void fail() {
		host.answer(false);
		host.frames(40);
	}

	@Test
	public void theStartUpAdShowsAPromotionOpensItAndCloses() throws Exception {
		startWithPromotions();
		Dialog ad = shown();
		ImageView image = ad.findViewById(R.id.fullimg);
		Bitmap bitmap = ((BitmapDrawable) image.getDrawable()).getBitmap();
		// The bitmap is the cached promotion image, 240 pixels wide.
		assertEquals(240, bitmap.getWidth());
		String url = opened(image);
		assertTrue(url, url.startsWith("https://play.google.com/store/apps/details?id=com.example.game"));
		host.idle();
		assertTrue(ad.isShowing());
		Thread.sleep(2300);
		// The timer hands the close to the UI thread: the image stays whole while it shows.
		assertTrue(ad.isShowing() && !bitmap.isRecycled());
		// The dialog closes only after the UI thread runs the close that the timer posted.
		host.runUntil(() -> !ad.isShowing(), 100);

		// The lists are loaded by now, so the dialog opens at once instead of waiting.
		host.activity.sdk.showFullScreen();
		Dialog again = shown();
		again.findViewById(R.id.close).performClick();
		assertFalse(again.isShowing());
	}

	@Test
	public void failsPauseWithTheHalfScreenAdAndEveryThirdShowsTheInterstitial() throws Exception {
		startWithPromotions();
		shown().dismiss();
		host.tap(host.find(Assets.btn_play[0]));
		host.frames(40);
		for (int round = 0; round < 2; round++) {
			fail();
			Dialog half = shown();
			assertTrue(half instanceof GameAdDialog);
			assertNotNull(((BitmapDrawable) ((ImageView) half.findViewById(R.id.adimg)).getDrawable()).getBitmap());
			assertTrue(opened(half.findViewById(R.id.adimg)).contains("com.example.game"));
			host.tap(host.find(Assets.btn_retry));
			// Retry calls gameAgain, which closes the half-screen ad within these frames.
			host.frames(30);
			assertFalse(half.isShowing());
			host.frames(40);
		}
		fail();
		Dialog full = shown();
		// The third fail shows the interstitial, a plain Dialog, instead of the half-screen ad.
		assertEquals(Dialog.class, full.getClass());
		assertEquals("Ad", ((TextView) ((ViewGroup) full.findViewById(android.R.id.content)).getChildAt(0)).getText());
	}

	@Test
	public void backOnTheMenuOffersMoreGamesAndYesEndsTheApp() throws Exception {
		startWithPromotions();
		shown().dismiss();
		host.back();
		// Promotions are loaded, so Back offers the full exit dialog, not the short one.
		FullExitDialog exit = (FullExitDialog) shown();
		assertNotNull(((BitmapDrawable) ((ImageView) exit.findViewById(R.id.img)).getDrawable()).getBitmap());
		exit.findViewById(R.id.more).performClick();
		MoreGamesDialog more = (MoreGamesDialog) shown();
		ListView list = more.findViewById(R.id.gamelist);
		ListAdapter rows = list.getAdapter();
		// The list has one row per more-games entry, each with its title, description, 48-pixel
		// icon and link.
		assertEquals(SDK.moreiconImage.size(), rows.getCount());
		for (int i = 0; i < rows.getCount(); i++) {
			View row = rows.getView(i, null, list);
			assertEquals("Game " + (i + 1), ((TextView) row.findViewById(R.id.appName)).getText());
			assertEquals(SDK.moreiconImage.get(i).desc, ((TextView) row.findViewById(R.id.appDesc)).getText());
			assertEquals(48, ((BitmapDrawable) ((ImageView) row.findViewById(R.id.appIcon)).getDrawable()).getBitmap().getWidth());
			assertEquals(SDK.moreiconImage.get(i).url, opened(row));
		}
		more.dismiss();
		exit.findViewById(R.id.yes).performClick();
		assertFalse(exit.isShowing());
		assertTrue(org.robolectric.shadows.ShadowProcess.wasKilled(Process.myPid()));
	}

	@Test
	public void withTheServerDownThereAreNoPromotionsAndBackOffersTheShortExit() throws Exception {
		host = GameHost.startMenu();
		// The load thread's failed download has time to end before frames are stepped.
		Thread.sleep(300);
		host.frames(5);
		assertTrue(SDK.fullImage.isEmpty() && SDK.moreiconImage.isEmpty());
		// With loading failed, the start-up dialog never opens.
		assertNull(ShadowDialog.getLatestDialog());
		host.back();
		KingExitDialog exit = (KingExitDialog) shown();
		exit.yes.performClick();
		assertTrue(org.robolectric.shadows.ShadowProcess.wasKilled(Process.myPid()));
	}

	@Test
	public void theBannerSitsAtTheBottomCentreOfTheOverlay() {
		host = GameHost.startMenu();
		ViewGroup overlay = (ViewGroup) ((ViewGroup) host.view.getParent()).getChildAt(1);
		AdView banner = (AdView) overlay.getChildAt(0);
		assertEquals(1, overlay.getChildCount());
		// Equal gaps on the left and right, with the bottom on the overlay's bottom edge, place
		// the banner at the bottom centre.
		assertEquals(overlay.getWidth() - banner.getRight(), banner.getLeft());
		assertEquals(overlay.getHeight(), banner.getBottom());
		assertEquals(View.VISIBLE, banner.getVisibility());
	}
}
