/*
 * Stand-in for the gamepad SDK's event listener (obfuscated name kept): the app implements it and
 * registers it with Controller.setListener.
 */
package com.vallerel.controller;

public interface k {
	void a(KeyEvent event);

	void a(MotionEvent event);

	void a(StateEvent event);
}
