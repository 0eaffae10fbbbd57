package com.google.android.gms.ads;

/** Stand-in for AdMob (an ad service, not rebuilt): a request carries nothing. */
public final class AdRequest {
	public static final class Builder {
		public AdRequest build() {
			return new AdRequest();
		}
	}
}
