package com.jallerel.mysdk;

/** Where SDK.requestAd places the banner in the overlay. */
public enum AdBannerType {
	CENTER_BOTTOM
}
