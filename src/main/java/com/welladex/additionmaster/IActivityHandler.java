/*
 * Calls the libGDX game makes into its Android activity for ads, rating, leaderboards, sign-in and
 * exit.
 */
package com.welladex.additionmaster;

public interface IActivityHandler {
	public void showBanner();
	public void rate();
	public void gamePause(int isWin,int is_daily);
	public void gameResume();
	public void exit();
	public void signIn(boolean showDialog);
	public void submitScore( int score , int type);
	public boolean isSignIn();
	public void showLeaderBoards();
}
