/*
 * Android activity that hosts the Master game and serves its IActivityHandler calls. onCreate
 * stacks the game view under a full-size layout that the ad SDK draws into. Banner, rate and
 * leaderboard requests from the game are posted as messages to a Handler, so they run on the main
 * thread. Per-mode best scores are cached in AccomplishmentsOutbox, seeded from preferences at
 * start. They are pushed to the leaderboards on each submit and again after sign-in. Each resume
 * resets the notification timer in preferences and starts the notification service if it isn't
 * running.
 */
package com.welladex.additionmaster;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.google.android.gms.games.Games;
import com.jallerel.mysdk.AdBannerType;
import com.jallerel.mysdk.OnExitListener;
import com.jallerel.mysdk.SDK;
import com.umeng.analytics.MobclickAgent;

public class MainActivity extends BaseGameActivity implements IActivityHandler {
	SDK sdk;
	Context mContext;
	/**
	 * Static, so the failure count survives a new activity instance within the same process.
	 */
	static int pause_count = 0, pass_count = 0, fail_count = 0;
	/**
	 * Action name used by this activity and BootBroadcastReceiver to start the notification
	 * service.
	 */
	static final String SERVICE_NAME = "com.mathmaster.prompt";

	private final String rate_url = "https://play.google.com/store/apps/details?id=com.welladex.additionmaster";
	SharedPreferences.Editor editor;// shared_info;

	// admob
	final String TAG = "MathMaster";
	public static final String bannerAd = "YOUR_BANNER_AD_UNIT_ID", // 小图
			fullAd = "YOUR_INTERSTITIAL_AD_UNIT_ID";

	AccomplishmentsOutbox mOutbox = new AccomplishmentsOutbox();
	boolean enterAfterSignIn = false;
	/**
	 * Failures allowed before the full-screen ad; see gamePause for how the count runs.
	 */
	public final int PAUSES_BEFORE_FULL_AD = 2, COUNT_3 = 1;

	/**
	 * Message codes handled by handler.
	 */
	private final int SHOW_ADS = 1, RATE = 2, SHOW_LEADERBOARD = 3;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mContext = this;

		final RelativeLayout root = new RelativeLayout(mContext); //使用相对布局
		setContentView(root); // 设置游戏界面的父类

		View gameView = initializeForView(new Master(this));
		root.addView(gameView);// 此处构造了父类，生成了一个继承自game的一个子类，加载游戏资源，游戏从主菜单开始

		// Overlay that fills the root above the game view; the SDK places its ads in it.
		RelativeLayout layout = new RelativeLayout(this);
		ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT);
		root.addView(layout, params);

		sdk = new SDK(this, layout);

		// Same preference file, named by TAG, that loadLocal reads scores from; the editor is kept
		// for onResume.
		SharedPreferences sp = getSharedPreferences(TAG, Context.MODE_PRIVATE);
		editor = sp.edit();
		sdk.showFullScreen();
		mOutbox.loadLocal(mContext);

	}

	@Override
	public void gamePause(int state, int level) { /** 每3次失败显示一次全屏广告 **/

		// Trace from fail_count 0: first failure pauses and makes it 1, second makes it 2, third
		// equals PAUSES_BEFORE_FULL_AD and shows the full ad and resets it to 0. Other states do
		// nothing here.
		switch (state) {
		case Settings.GAME_FAIL:
			if (fail_count == PAUSES_BEFORE_FULL_AD) {
				sdk.showFullAd();
				fail_count = 0;
			} else {
				fail_count++;
				sdk.gamePause();
			}
			break;

		}

	}

	@Override
	public void gameResume() {
		sdk.gameAgain();
	}

	@Override
	public void onResume() {
		super.onResume();
		sdk.onResume();

		// Restarts the notification timing from now with the day count at 0; commit writes
		// synchronously.
		editor.putLong(NotificationService.PROMPT_TIME, System.currentTimeMillis()); // 退出游戏后重新计时
		editor.putInt(NotificationService.PROMPT_DAY, 0);
		editor.commit();

		// Starts the service only while its static flag says it isn't running.
		if (!NotificationService.has_start) {
			Intent it = new Intent(SERVICE_NAME); // 此处可以自定义一个action
			it.setPackage(getPackageName());
			startService(it);
		}
	}

	@Override
	public void onPause() {
		super.onPause();
		sdk.onPause();
	}

	@Override
	public void onDestroy() {
		sdk.onDestroy();
		super.onDestroy();
	}

	/**
	 * An empty body keeps the system back key from finishing the activity.
	 */
	@Override
	public void onBackPressed() {
	}

	/**
	 * Created during construction on the main thread, so messages sent from the game thread are
	 * handled there.
	 */
	protected Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			Intent intent; /** 消息处理 **/
			switch (msg.what) {
			case SHOW_ADS:
				sdk.requestAd(bannerAd, fullAd, AdBannerType.CENTER_BOTTOM);
				break;
			case RATE:
				intent = new Intent();
				intent.setData(Uri.parse(rate_url));
				intent.setAction(Intent.ACTION_VIEW);
				mContext.startActivity(intent);
				break;
			case SHOW_LEADERBOARD:
				if (isSignedIn()) {
					// Opens every leaderboard, with request code 5001.
					startActivityForResult(Games.Leaderboards
							.getAllLeaderboardsIntent(getApiClient()), 5001);
				} else {
					showAlert("Please sign in to view leaderboards.");
				}

				break;

			}

		}

	};

	// ******************************************Ad-Handler******************************************************//
	@Override
	public void rate() {
		handler.sendEmptyMessage(RATE);
	}

	@Override
	public void showBanner() {
		handler.sendEmptyMessage(SHOW_ADS);
	}

	@Override
	public void exit() {
		// The SDK calls back when the player confirms exit, and then the process is killed
		// outright.
		sdk.exit(new OnExitListener() {

			@Override
			public void onExitEvent() {
				MobclickAgent.onKillProcess(MainActivity.this);
				android.os.Process.killProcess(android.os.Process.myPid());
			}
		});
	}

	// ******************************************Ad-Handler******************************************************//

	public String getLeaderboard(int type) {
		String leaderboard;
		switch (type) {
		case Settings.plus_mode:
			leaderboard = getString(R.string.leaderboard_plus);
			break;
		case Settings.minus_mode:
			leaderboard = getString(R.string.leaderboard_minus);
			break;
		case Settings.multi_mode:
			leaderboard = getString(R.string.leaderboard_multi);
			break;
		case Settings.mix_mode:
			leaderboard = getString(R.string.leaderboard_mix);
			break;
		default:
			leaderboard = getString(R.string.leaderboard_plus);
			break;
		}

		return leaderboard;
	}

	@Override
	public void submitScore(int score, int type) {
		// Keeps the higher of the cached and given scores: with 40 cached, a score of 25 leaves
		// 40, and 40 is what gets submitted.
		if (score >= mOutbox.getScore(type))
			mOutbox.setScore(score, type);
		try {
			// Any exception from submission is only logged, so a failed submit doesn't stop the
			// game.
			if (mOutbox.getScore(type) > 0) { // 评分前有检测
				Games.Leaderboards.submitScore(getApiClient(),
						getLeaderboard(type), mOutbox.getScore(type));
			}

		} catch (Exception e) {
			Log.e(TAG, "submitScore error:" + e.getMessage());
		}

	}

	@Override
	public void signIn(boolean value) {
		enterAfterSignIn = value;
		// Runs the sign-in on the main thread rather than the caller's.
		runOnUiThread(new Runnable() {
			@Override
			public void run() {

				beginUserInitiatedSignIn();
			}
		});
	}

	@Override
	public void onSignInFailed() { // 登陆失败
	}

	@Override
	public void onSignInSucceeded() {
		// Pushes each cached best; a best of 0 is cached but not submitted.
		submitScore(mOutbox.best_score_plus, Settings.plus_mode);
		submitScore(mOutbox.best_score_minus, Settings.minus_mode);
		submitScore(mOutbox.best_score_multi, Settings.multi_mode);
		submitScore(mOutbox.best_score_mix, Settings.mix_mode);

		// Set by signIn(true), so the leaderboards open once after that sign-in.
		if (enterAfterSignIn) {
			enterAfterSignIn = false;
			handler.sendEmptyMessage(SHOW_LEADERBOARD);
		}

	}

	@Override
	public boolean isSignIn() { /** 标识是否登录 **/
		return isSignedIn();
	}

	@Override
	public void showLeaderBoards() { /** 显示最高分数 **/

		handler.sendEmptyMessage(SHOW_LEADERBOARD);
	}

	// *****************************GoogleGame********************************************//
	class AccomplishmentsOutbox { /** 小内部类不用单独写一个类 **/
		int best_score_plus = 0, best_score_minus = 0, best_score_multi = 0,
				best_score_mix = 0;

		/**
		 * An unknown mode reads and writes the plus score, matching getLeaderboard.
		 */
		public int getScore(int type) {
			int score;
			switch (type) {
			case Settings.plus_mode:
				score = best_score_plus;
				break;
			case Settings.minus_mode:
				score = best_score_minus;
				break;
			case Settings.multi_mode:
				score = best_score_multi;
				break;
			case Settings.mix_mode:
				score = best_score_mix;
				break;
			default:
				score = best_score_plus;
				break;
			}

			return score;

		}

		public void setScore(int score, int type) {
			switch (type) {
			case Settings.plus_mode:
				best_score_plus = score;
				break;
			case Settings.minus_mode:
				best_score_minus = score;
				break;
			case Settings.multi_mode:
				best_score_multi = score;
				break;
			case Settings.mix_mode:
				best_score_mix = score;
				break;
			default:
				best_score_plus = score;
				break;
			}

		}

		public void loadLocal(Context ctx) { /** 读取本地保存的最高分 **/
			// Missing keys read as 0.
			SharedPreferences sp = ctx.getSharedPreferences(TAG, Context.MODE_PRIVATE);
			best_score_plus = sp.getInt(Settings.BEST_SCORE_PLUS, 0);
			best_score_minus = sp.getInt(Settings.BEST_SCORE_MINUS, 0);
			best_score_multi = sp.getInt(Settings.BEST_SCORE_MULTI, 0);
			best_score_mix = sp.getInt(Settings.BEST_SCORE_MIX, 0);
		}
	}

}
