/*
 * Loads the promotion lists from the server named by the sdk_server string on a background thread
 * and caches each entry's image and icon in the app's cache directory. It then fills the four
 * static lists on the UI thread and marks them loaded. A showFullScreen call made before that only
 * sets startWanted, and the load callback opens the start-up dialog once the lists are filled. The
 * lists, cacheDir and isMobAgentEnable are public or package-wide statics, so other classes read
 * them directly. requestAd places the banner and loads the interstitial, and onResume, onPause and
 * onDestroy pass the host's lifecycle on to analytics and the banner.
 */
package com.jallerel.mysdk;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.Log;
import android.view.ViewGroup.LayoutParams;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Random;

/**
 * The promotion SDK. On a background thread it loads the promotion lists from its ad server (the
 * sdk_server setting) and caches their images; it shows the start-up, half-screen and exit
 * dialogs and places the AdMob banner and interstitial, its windows always on the UI thread.
 */
public class SDK {
	/** A cached image's file name is IMAGE_PRE plus the hash of its path in the list. */
	public static final String IMAGE_PRE = "mysdk_";
	/**
	 * Each list holds the entries of the JSON array of the same name. fill clears and refills it
	 * on the UI thread, and it stays empty until then, or for good when loading fails.
	 */
	public static ArrayList<AppData> fullImage = new ArrayList<AppData>();
	public static ArrayList<AppData> halfImageV = new ArrayList<AppData>();
	public static ArrayList<AppData> halfImageH = new ArrayList<AppData>();
	public static ArrayList<AppData> moreiconImage = new ArrayList<AppData>();
	/**
	 * Set by startAnalytics once an app key is found. onResume and onPause call analytics only
	 * while it is true.
	 */
	public static boolean isMobAgentEnable = false;
	/**
	 * Static and reset by every constructor, so cache and getBitMap use the directory of the last
	 * SDK built.
	 */
	static File cacheDir;
	static Random rand = new Random();

	Activity mActivity;
	RelativeLayout mLayout;
	/**
	 * loaded turns true on the UI thread once the lists are filled. startWanted remembers an
	 * earlier showFullScreen call, so the load callback can open the dialog then.
	 */
	boolean loaded = false, startWanted = false;
	AdView adView;
	InterstitialAd interstitial;
	/**
	 * Kept so that gameAgain can close the half-screen ad that gamePause opened.
	 */
	GameAdDialog gameAd;

	/** One promotion; duration is in seconds. */
	public static class AppData {
		public String title, imgpath, url, icon, desc;
		public float duration;
	}

	public SDK(Activity activity, RelativeLayout layout) {
		mActivity = activity;
		mLayout = layout;
		cacheDir = activity.getCacheDir();
		// Analytics start on the calling thread, before the load thread begins.
		startAnalytics();
		final String server = activity.getString(R.string.sdk_server);
		// Network and file work stay off the UI thread, and load hands its results back through
		// runOnUiThread.
		new Thread() {
			@Override
			public void run() {
				load(server);
			}
		}.start();
	}

	/**
	 * Analytics start only when the manifest gives an Umeng app key (meta-data UMENG_APPKEY); an
	 * install that AppinstalledReceiver kept pending while they were off is reported then.
	 */
	private void startAnalytics() {
		Bundle meta = null;
		try {
			meta = mActivity.getPackageManager().getApplicationInfo(mActivity.getPackageName(),
					PackageManager.GET_META_DATA).metaData;
		} catch (PackageManager.NameNotFoundException e) {
		}
		// A failed package lookup leaves meta null, which counts the same as a missing key:
		// analytics stay off.
		String key = meta == null ? null : meta.getString("UMENG_APPKEY");
		if (key == null)
			return;
		UMConfigure.init(mActivity, key, "mysdk", UMConfigure.DEVICE_TYPE_PHONE, null);
		isMobAgentEnable = true;
		SharedPreferences record = mActivity.getSharedPreferences("mysdk_recored", Context.MODE_PRIVATE);
		if (record.getBoolean("pending_notify", false)) {
			MobclickAgent.onEvent(mActivity, "apk_installed", mActivity.getString(R.string.app_name));
			// The flag is cleared after reporting, so a pending install is sent only once.
			record.edit().putBoolean("pending_notify", false).commit();
		}
	}

	/** With the server down there are no promotions. */
	private void load(String server) {
		final JSONObject lists;
		try {
			URL base = new URL(server);
			// Paths resolve against the server URL. For a base path ending in /sdk/, the list
			// comes from /sdk/promotions.json and an imgpath of img/a.png from /sdk/img/a.png.
			// Without the trailing slash, the last path segment is replaced instead.
			lists = new JSONObject(new String(download(new URL(base, "promotions.json")), "UTF-8"));
			// Images are cached for every array in the JSON, not only the four known lists, and
			// all of this happens before any list is filled.
			for (Iterator<String> names = lists.keys(); names.hasNext();) {
				JSONArray list = lists.getJSONArray(names.next());
				for (int i = 0; i < list.length(); i++) {
					JSONObject entry = list.getJSONObject(i);
					cache(base, entry.optString("imgpath"));
					cache(base, entry.optString("icon"));
				}
			}
		} catch (Exception e) {
			// Any failure in the list download, the JSON or a single image abandons the whole
			// load. The lists keep their earlier contents and loaded stays false, so a deferred
			// showFullScreen never opens.
			Log.w("mysdk", "no promotions: " + e);
			return;
		}
		// The lists change only on the UI thread, the thread on which the dialogs that show them
		// are opened.
		mActivity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				fill(fullImage, lists.optJSONArray("fullImage"));
				fill(halfImageV, lists.optJSONArray("halfImageV"));
				fill(halfImageH, lists.optJSONArray("halfImageH"));
				fill(moreiconImage, lists.optJSONArray("moreiconImage"));
				loaded = true;
				if (startWanted)
					showFullScreen();
			}
		});
	}

	private static void fill(ArrayList<AppData> list, JSONArray entries) {
		list.clear();
		// A missing array (null) leaves the list cleared and empty.
		for (int i = 0; entries != null && i < entries.length(); i++) {
			JSONObject entry = entries.optJSONObject(i);
			AppData app = new AppData();
			app.title = entry.optString("title");
			app.imgpath = entry.optString("imgpath");
			app.url = entry.optString("url");
			// An entry without a duration gets 5 seconds.
			app.duration = (float) entry.optDouble("duration", 5);
			app.icon = entry.optString("icon");
			app.desc = entry.optString("desc");
			list.add(app);
		}
	}

	private static void cache(URL base, String path) throws IOException {
		// The name depends only on the path string, so a path cached once is not fetched again
		// while the file exists. An empty path builds a name but downloads nothing.
		File file = new File(cacheDir, IMAGE_PRE + path.hashCode());
		if (path.length() > 0 && !file.exists()) {
			byte[] image = download(new URL(base, path));
			FileOutputStream out = new FileOutputStream(file);
			out.write(image);
			out.close();
		}
	}

	private static byte[] download(URL url) throws IOException {
		InputStream in = url.openStream();
		try {
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] buffer = new byte[8192];
			// read returns -1 at the end of the stream, and the loop stops on any count of zero or
			// less.
			for (int n; (n = in.read(buffer)) > 0;)
				out.write(buffer, 0, n);
			return out.toByteArray();
		} finally {
			in.close();
		}
	}

	/** The cached image of that name, or null. */
	public static Bitmap getBitMap(String name) {
		File file = new File(cacheDir, name);
		// Null when no such file exists. decodeFile also returns null for a file it cannot decode.
		return file.exists() ? BitmapFactory.decodeFile(file.getPath()) : null;
	}

	/** 0 to n-1. */
	public static int random(int n) {
		// n must be positive, because Random.nextInt throws for zero or less.
		return rand.nextInt(n);
	}

	/** The start-up ad, as soon as the promotions are loaded. */
	public void showFullScreen() {
		// Once loaded, the dialog opens at once; before that, only startWanted is set.
		if (loaded)
			new FullStartDialog(mActivity).show();
		else
			startWanted = true;
	}

	/** Places the banner once, where the type says, and loads the interstitial. */
	public void requestAd(String bannerId, String fullId, AdBannerType type) {
		// Only the first call places a banner. Later calls change nothing, including the
		// interstitial's ad unit.
		if (adView != null)
			return;
		adView = new AdView(mActivity);
		adView.setAdUnitId(bannerId);
		adView.setAdSize(AdSize.BANNER);
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		// Only CENTER_BOTTOM adds rules; without them RelativeLayout puts the banner at the top
		// left.
		if (type == AdBannerType.CENTER_BOTTOM) {
			params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
			params.addRule(RelativeLayout.CENTER_HORIZONTAL);
		}
		mLayout.addView(adView, params);
		adView.loadAd(new AdRequest.Builder().build());
		interstitial = new InterstitialAd(mActivity);
		interstitial.setAdUnitId(fullId);
		interstitial.loadAd(new AdRequest.Builder().build());
	}

	public void showFullAd() {
		mActivity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				// Nothing happens when requestAd was never called or no interstitial has loaded
				// yet.
				if (interstitial != null && interstitial.isLoaded()) {
					interstitial.show();
					// A new request starts right after showing, so a later showFullAd can find an
					// ad ready.
					interstitial.loadAd(new AdRequest.Builder().build());
				}
			}
		});
	}

	/** The half-screen ad for the current orientation, when that list has entries. */
	public void gamePause() {
		mActivity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				int orientation = mActivity.getResources().getConfiguration().orientation;
				// Landscape uses halfImageH and any other orientation uses halfImageV. When that
				// list is empty, no dialog is made.
				if ((orientation == Configuration.ORIENTATION_LANDSCAPE ? halfImageH : halfImageV).size() > 0) {
					gameAd = new GameAdDialog(mActivity, orientation);
					gameAd.show();
				}
			}
		});
	}

	public void gameAgain() {
		mActivity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				if (gameAd != null && gameAd.isShowing())
					gameAd.closeDialog();
				// Cleared even when the dialog was already gone, so a repeated gameAgain does
				// nothing.
				gameAd = null;
			}
		});
	}

	public void exit(final OnExitListener listener) {
		mActivity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				// With no full-screen promotions, including when the server was down, the shorter
				// KingExitDialog is shown.
				if (fullImage.size() > 0)
					new FullExitDialog(mActivity, SDK.this, listener).show();
				else
					new KingExitDialog(mActivity, SDK.this, listener).show();
			}
		});
	}

	public void onResume() {
		if (isMobAgentEnable)
			MobclickAgent.onResume(mActivity);
		if (adView != null)
			adView.resume();
	}

	public void onPause() {
		if (isMobAgentEnable)
			MobclickAgent.onPause(mActivity);
		if (adView != null)
			adView.pause();
	}

	/**
	 * Only the banner is released here.
	 */
	public void onDestroy() {
		if (adView != null)
			adView.destroy();
	}
}
