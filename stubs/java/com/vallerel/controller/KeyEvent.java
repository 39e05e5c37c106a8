/*
 * Stand-in for the gamepad SDK's key event: b() event time, c() action (0 down, 1 up), d() key code.
 */
package com.vallerel.controller;

public final class KeyEvent {
	private final long eventTime;
	private final int action;
	private final int keyCode;

	public KeyEvent(long eventTime, int action, int keyCode) {
		this.eventTime = eventTime;
		this.action = action;
		this.keyCode = keyCode;
	}

	public long b() {
		return eventTime;
	}

	public int c() {
		return action;
	}

	public int d() {
		return keyCode;
	}
}
