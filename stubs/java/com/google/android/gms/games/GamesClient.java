/*
 * Stand-in for Play games' GamesClient (obfuscated names kept where the code calls them): signs in
 * the local account (gmsstub.PlayAccount) and answers from it; achievements and scores the app
 * sends are kept there. Calls need a connected client, and answer on the main looper.
 */
package com.google.android.gms.games;

import android.content.Context;
import android.content.Intent;

import com.google.android.gms.common.GooglePlayServicesClient;
import com.google.android.gms.games.achievement.OnAchievementUpdatedListener;
import com.google.android.gms.games.leaderboard.OnScoreSubmittedListener;

import gmsstub.PlayAccount;

public class GamesClient extends GooglePlayServicesClient {
	public static final int STATUS_OK = 0;
	/** The achievement is unlocked already. */
	public static final int STATUS_ACHIEVEMENT_UNLOCKED = 3003;

	public GamesClient(Context context, ConnectionCallbacks callbacks) {
		super(context, callbacks);
	}

	/** The current player's id. */
	public String f() {
		checkConnected();
		return PlayAccount.PLAYER_ID;
	}

	/** The current player. */
	public Player g() {
		checkConnected();
		return new Player(PlayAccount.DISPLAY_NAME);
	}

	/** Increments an achievement. */
	public void a(OnAchievementUpdatedListener listener, String achievementId, int count) {
		checkConnected();
		int status = STATUS_ACHIEVEMENT_UNLOCKED;
		if (!PlayAccount.isUnlocked(achievementId)) {
			PlayAccount.increment(achievementId, count);
			status = STATUS_OK;
		}
		reply(listener, status, achievementId);
	}

	/** Reveals an achievement. */
	public void a(OnAchievementUpdatedListener listener, String achievementId) {
		checkConnected();
		// Only answers here; unlike Play games, the achievement's revealed state is neither
		// changed nor kept.
		reply(listener, PlayAccount.isUnlocked(achievementId) ? STATUS_ACHIEVEMENT_UNLOCKED : STATUS_OK, achievementId);
	}

	/** Unlocks an achievement. */
	public void b(OnAchievementUpdatedListener listener, String achievementId) {
		checkConnected();
		PlayAccount.unlock(achievementId);
		reply(listener, STATUS_OK, achievementId);
	}

	/** The achievements screen. */
	public Intent i() {
		checkConnected();
		return new Intent("com.google.android.gms.games.SHOW_ACHIEVEMENTS");
	}

	public void submitScoreImmediate(final OnScoreSubmittedListener listener, final String leaderboardId, long score) {
		checkConnected();
		PlayAccount.submit(leaderboardId, score);
		answer(new Runnable() {
			public void run() {
				listener.onScoreSubmitted(STATUS_OK, leaderboardId);
			}
		});
	}

	public Intent getLeaderboardIntent(String leaderboardId) {
		checkConnected();
		return new Intent("com.google.android.gms.games.SHOW_LEADERBOARD").putExtra("leaderboard_id", leaderboardId);
	}

	public Intent getAllLeaderboardsIntent() {
		checkConnected();
		return new Intent("com.google.android.gms.games.SHOW_LEADERBOARDS");
	}

	private void reply(final OnAchievementUpdatedListener listener, final int status, final String achievementId) {
		answer(new Runnable() {
			public void run() {
				listener.onAchievementUpdated(status, achievementId);
			}
		});
	}
}
