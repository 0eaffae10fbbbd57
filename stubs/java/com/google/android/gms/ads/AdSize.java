package com.google.android.gms.ads;

/** Stand-in for AdMob (an ad service, not rebuilt): a banner's size in dp. */
public final class AdSize {
	public static final AdSize BANNER = new AdSize(320, 50);

	final int width, height;

	public AdSize(int width, int height) {
		this.width = width;
		this.height = height;
	}
}
