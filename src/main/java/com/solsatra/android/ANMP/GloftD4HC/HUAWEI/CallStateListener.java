package com.solsatra.android.ANMP.GloftD4HC.HUAWEI;

import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;

/**
 * Records every phone call state change into Game.pauseState.
 */
final class CallStateListener extends PhoneStateListener {
	final Game game;

	CallStateListener(Game game1) {
		game = game1;
	}

	public final void onCallStateChanged(int n, String s) {
		switch (n) {
		default:
			break;
		case TelephonyManager.CALL_STATE_RINGING:
			// The built ringing string is never used.
			String s1 = (new StringBuilder()).append("Ringing (").append(s).append(")").toString();
			break;
		}
		// Stored for every state, not just ringing, so idle also overwrites it.
		Game.pauseState = n;
		super.onCallStateChanged(n, s);
	}
}
