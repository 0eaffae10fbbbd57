package com.jallerel.mysdk;

/** Called when the player confirms leaving in an exit dialog. */
public interface OnExitListener {
	void onExitEvent();
}
