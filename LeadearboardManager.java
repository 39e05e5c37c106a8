package com.solsatra.GLSocialLib.GameAPI;
import com.google.android.gms.games.leaderboard.OnScoreSubmittedListener;
class LeadearboardManager implements OnScoreSubmittedListener {
	static LeadearboardManager getInstance() { return new LeadearboardManager(); }
	void submitScore(int s, String b) { GameAPIAndroidGLSocialLib.s_instance.getGameClient().submitScoreImmediate(this, b, s); }
	void ShowLeadearboard(String b) { GameAPIAndroidGLSocialLib.s_instance.getGameClient().getLeaderboardIntent(b); }
	void showAllLeadearboards() { GameAPIAndroidGLSocialLib.s_instance.getGameClient().getAllLeaderboardsIntent(); }
	public void onScoreSubmitted(int s, String b) {}
}
