/*
 * A libGDX host that owns one GoogleApiClient for its whole life and reports player-started
 * sign-ins to subclasses. beginUserInitiatedSignIn calls connect and then checks isConnected at
 * once, so each call ends in exactly one of onSignInSucceeded or onSignInFailed, decided by the
 * state right after connect returns.
 */
package com.welladex.additionmaster;

import android.app.AlertDialog;

import com.badlogic.gdx.backends.android.AndroidApplication;
import com.google.android.gms.common.api.GoogleApiClient;

/**
 * libGDX host with Play Games sign-in. A sign-in that the player starts ends in
 * onSignInSucceeded or onSignInFailed.
 */
public abstract class BaseGameActivity extends AndroidApplication {
	private final GoogleApiClient mClient = new GoogleApiClient();

	public GoogleApiClient getApiClient() {
		return mClient;
	}

	public boolean isSignedIn() {
		return mClient.isConnected();
	}

	public void beginUserInitiatedSignIn() {
		mClient.connect();
		if (isSignedIn())
			onSignInSucceeded();
		else
			onSignInFailed();
	}

	/**
	 * A message box whose single OK button only closes it.
	 */
	public void showAlert(String message) {
		new AlertDialog.Builder(this).setMessage(message)
				.setNeutralButton(android.R.string.ok, null).create().show();
	}

	public abstract void onSignInFailed();

	public abstract void onSignInSucceeded();
}
