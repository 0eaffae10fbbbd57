package com.jallerel.mysdk;

import android.view.animation.TranslateAnimation;

/** Slides the half-screen ad down out of the screen, where it stays until dismissed. */
public class GameAdOutAnimation extends TranslateAnimation {
	public GameAdOutAnimation() {
		super(RELATIVE_TO_SELF, 0, RELATIVE_TO_SELF, 0, RELATIVE_TO_SELF, 0, RELATIVE_TO_PARENT, 1);
		setDuration(300);
		setFillAfter(true);
	}
}
