/*
 * Passes telephony call states to the rest of the game through the static field Game.callState.
 * Any reader sees only the most recent state.
 */
package com.solsatra.android.ANMP.GloftD4HC.HUAWEI;

import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;

/**
 * Records every phone call state change into Game.callState.
 */
final class CallStateListener extends PhoneStateListener {
	final Game game;

	CallStateListener(Game game) {
		this.game = game;
	}

	public final void onCallStateChanged(int state, String incomingNumber) {
		switch (state) {
		default:
			break;
		case TelephonyManager.CALL_STATE_RINGING:
			String ringing = (new StringBuilder()).append("Ringing (").append(incomingNumber).append(")").toString();
			break;
		}
		Game.callState = state;
		// The state is stored for every value, including those the switch ignores, before the base
		// class is called.
		super.onCallStateChanged(state, incomingNumber);
	}
}
