package com.google.android.gms.common.api;

/**
 * Stand-in for Google Play services' client (a sign-in service, not served): connect() signs in
 * at once, as sign-in succeeds on this machine.
 */
public class GoogleApiClient {
	private boolean connected;

	public void connect() {
		connected = true;
	}

	public boolean isConnected() {
		return connected;
	}
}
