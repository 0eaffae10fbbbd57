package com.jallerel.mysdk;

import android.view.animation.TranslateAnimation;

/** Slides the half-screen ad up from below the screen into place. */
public class GameAdInAnimation extends TranslateAnimation {
	public GameAdInAnimation() {
		super(RELATIVE_TO_SELF, 0, RELATIVE_TO_SELF, 0, RELATIVE_TO_PARENT, 1, RELATIVE_TO_SELF, 0);
		setDuration(300);
	}
}
