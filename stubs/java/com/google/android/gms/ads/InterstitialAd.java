package com.google.android.gms.ads;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;

/**
 * Stand-in for AdMob's interstitial (an ad service, not rebuilt): once loaded, show() opens a
 * plain full-screen window with the word "Ad", closed by back; each load shows once.
 */
public class InterstitialAd {
	final Context context;
	String adUnitId;
	boolean loaded;

	public InterstitialAd(Context context) {
		this.context = context;
	}

	public void setAdUnitId(String adUnitId) {
		this.adUnitId = adUnitId;
	}

	public void loadAd(AdRequest request) {
		loaded = true;
	}

	public boolean isLoaded() {
		return loaded;
	}

	public void show() {
		loaded = false;
		TextView text = new TextView(context);
		text.setText("Ad");
		text.setTextColor(Color.WHITE);
		text.setBackgroundColor(Color.rgb(0x30, 0x60, 0xA0));
		text.setGravity(Gravity.CENTER);
		Dialog window = new Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
		window.setContentView(text);
		window.show();
	}
}
