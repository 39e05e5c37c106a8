/*
 * Stand-in for Play games' score submission listener.
 */
package com.google.android.gms.games.leaderboard;

public interface OnScoreSubmittedListener {
	void onScoreSubmitted(int statusCode, String leaderboardId);
}
