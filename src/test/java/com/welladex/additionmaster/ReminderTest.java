/*
 * Robolectric tests of the reminder. Resuming the game stamps prompt_time and resets prompt_day in
 * the MathMaster preferences, and NotificationService decides from those two values whether to
 * post. The tests also check what the boot and install broadcasts start or send. check sets the
 * clock back by a given number of days and waits for the service's notification, which may arrive
 * from another thread.
 */
package com.welladex.additionmaster;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.jallerel.mysdk.SDK;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/** The reminder notification, its service, and the boot and install receivers. */
@RunWith(RobolectricTestRunner.class)
public class ReminderTest {
	/**
	 * One day in milliseconds, computed in long arithmetic.
	 */
	static final long DAY = 24 * 3600 * 1000L;
	final Application app = RuntimeEnvironment.getApplication();
	final SharedPreferences prefs = app.getSharedPreferences("MathMaster", 0);
	final NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);

	/** Runs the service's first check with prompt_time that many days back at that step. */
	List<Notification> check(double daysBack, int step) throws InterruptedException {
		// prompt_time is moved back by daysBack days, so 1.9 gives a time just under two days ago.
		prefs.edit().putLong("prompt_time", System.currentTimeMillis() - (long) (daysBack * DAY))
				.putInt("prompt_day", step).commit();
		notifications.cancelAll();
		Robolectric.buildService(NotificationService.class).create().startCommand(0, 1);
		// The service may post from another thread, so this polls every 10 ms for up to 2 seconds.
		for (int i = 0; i < 200 && shadowOf(notifications).getAllNotifications().isEmpty(); i++)
			Thread.sleep(10);
		return shadowOf(notifications).getAllNotifications();
	}

	void assertStarted(Intent service) {
		assertEquals("com.mathmaster.prompt", service.getAction());
		assertEquals(NotificationService.class.getName(),
				app.getPackageManager().resolveService(service, 0).serviceInfo.name);
	}

	@Test
	public void resumingRestartsTheClockAndStartsTheService() {
		long before = System.currentTimeMillis();
		// Creating the host runs the activity through resume, which stamps the time and starts the
		// service.
		new GameHost();
		assertTrue(prefs.getLong("prompt_time", 0) >= before);
		assertEquals(0, prefs.getInt("prompt_day", -1));
		assertStarted(shadowOf(app).getNextStartedService());
	}

	@Test
	public void theServicePostsAfterTheDaysOfItsStepAndStaysOnTheLast() throws Exception {
		Notification posted = check(2, 0).get(0);
		assertSame(posted, shadowOf(notifications).getNotification(1));
		assertEquals(R.layout.custom, posted.contentView.getLayoutId());
		assertEquals(R.drawable.ic_launcher, posted.icon);
		assertEquals(MainActivity.class.getName(),
				shadowOf(posted.contentIntent).getSavedIntent().getComponent().getClassName());
		// A post at step 0 after two days moves the step on to 1.
		assertEquals(1, prefs.getInt("prompt_day", -1));

		// At step 1, 1.9 days is too early; at step 3, 4 days posts but the step stays at 3.
		assertTrue(check(1.9, 1).isEmpty());
		assertEquals(1, prefs.getInt("prompt_day", -1));
		assertEquals(1, check(4, 3).size());
		assertEquals(3, prefs.getInt("prompt_day", -1));
	}

	@Test
	public void bootStartsTheService() {
		app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
		shadowOf(android.os.Looper.getMainLooper()).idle();
		assertStarted(shadowOf(app).getNextStartedService());
	}

	Intent install(String from, String target) {
		Intent notice = new Intent("com.jallerel.appinstalled").putExtra("from_package", from)
				.putExtra("target_package", target);
		app.sendBroadcast(notice);
		shadowOf(android.os.Looper.getMainLooper()).idle();
		List<Intent> sent = shadowOf(app).getBroadcastIntents();
		// Null when the receiver sent nothing after the notice itself.
		return sent.get(sent.size() - 1) == notice ? null : sent.get(sent.size() - 1);
	}

	@Test
	public void theInstallReceiverRelaysOnceIgnoresItsOwnAndReportsItsOwnInstallOnce() {
		SharedPreferences recored = app.getSharedPreferences("mysdk_recored", 0);
		Intent relay = install("com.example.other", "com.example.third");
		// A relayed install names this app as its source and keeps the target; the target is then
		// recorded, so the same target is not relayed again.
		assertEquals(app.getPackageName(), relay.getStringExtra("from_package"));
		assertEquals("com.example.third", relay.getStringExtra("target_package"));
		assertTrue(recored.getBoolean("com.example.third", false));
		assertNull(install("com.example.other", "com.example.third"));
		// Notices from this app's own package are neither relayed nor recorded.
		assertNull(install(app.getPackageName(), "com.example.fourth"));
		assertFalse(recored.contains("com.example.fourth"));

		SDK.isMobAgentEnable = false;
		assertNull(install("com.example.other", app.getPackageName()));
		// With analytics off, the app's own install is marked received and left pending, for
		// startAnalytics to report later.
		assertTrue(recored.getBoolean("receive_notify", false) && recored.getBoolean("pending_notify", false));
		recored.edit().remove("pending_notify").commit();
		install("com.example.other", app.getPackageName());
		// Because receive_notify stays set, a second notice leaves nothing pending.
		assertFalse(recored.getBoolean("pending_notify", false));
		recored.edit().clear().commit();
		SDK.isMobAgentEnable = true;
		install("com.example.other", app.getPackageName());
		SDK.isMobAgentEnable = false;
		assertTrue(recored.getBoolean("receive_notify", false));
		// With analytics on, the report is made at once, so nothing is left pending.
		assertFalse(recored.getBoolean("pending_notify", false));
	}
}
