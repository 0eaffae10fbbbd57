package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;

/**
 * Stand-in for AdMob's banner (an ad service, not rebuilt): a plain box of the banner's size
 * with the word "Ad", shown once loaded.
 */
public class AdView extends TextView {
	String adUnitId;

	public AdView(Context context) {
		super(context);
		setText("Ad");
		setTextColor(Color.WHITE);
		setBackgroundColor(Color.rgb(0x30, 0x60, 0xA0));
		setGravity(Gravity.CENTER);
		setVisibility(GONE);
	}

	public void setAdUnitId(String adUnitId) {
		this.adUnitId = adUnitId;
	}

	public void setAdSize(AdSize size) {
		float density = getResources().getDisplayMetrics().density;
		setWidth((int) (size.width * density));
		setHeight((int) (size.height * density));
	}

	public void loadAd(AdRequest request) {
		setVisibility(VISIBLE);
	}

	public void resume() {
	}

	public void pause() {
	}

	public void destroy() {
		setVisibility(GONE);
	}
}
