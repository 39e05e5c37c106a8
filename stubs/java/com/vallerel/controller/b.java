/*
 * Stand-in for the gamepad SDK's listener stub (obfuscated name kept): passes the service's events
 * to the app's listener on its handler, and keeps each state for Controller.getState.
 */
package com.vallerel.controller;

final class b extends IControllerListener.Stub {
	private final a controller;

	b(a controller) {
		this.controller = controller;
	}

	public void a(final KeyEvent event) {
		final k listener = controller.R;
		controller.post(new Runnable() {
			public void run() {
				listener.a(event);
			}
		});
	}

	public void a(final MotionEvent event) {
		final k listener = controller.R;
		controller.post(new Runnable() {
			public void run() {
				listener.a(event);
			}
		});
	}

	public void a(final StateEvent event) {
		synchronized (controller.states) {
			controller.states.put(event.d(), event.c());
		}
		final k listener = controller.R;
		controller.post(new Runnable() {
			public void run() {
				listener.a(event);
			}
		});
	}
}
