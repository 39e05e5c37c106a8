/*
 * Stand-in for the gamepad SDK's state event: d() which state (Controller.STATE_*), c() its new
 * value (for STATE_CONNECTION: Controller.ACTION_*).
 */
package com.vallerel.controller;

public final class StateEvent {
	private final int state;
	private final int action;

	public StateEvent(int state, int action) {
		this.state = state;
		this.action = action;
	}

	public int c() {
		return action;
	}

	public int d() {
		return state;
	}
}
