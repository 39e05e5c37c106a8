/*
 * Stand-in for the gamepad SDK's motion event: a(axis) gives the value of the two sticks' axes,
 * numbered as android.view.MotionEvent numbers them (X 0, Y 1, Z 11, RZ 14); other axes are 0.
 */
package com.vallerel.controller;

public final class MotionEvent {
	private final float x;
	private final float y;
	private final float z;
	private final float rz;

	public MotionEvent(float x, float y, float z, float rz) {
		this.x = x;
		this.y = y;
		this.z = z;
		this.rz = rz;
	}

	public float a(int axis) {
		switch (axis) {
		case android.view.MotionEvent.AXIS_X:
			return x;
		case android.view.MotionEvent.AXIS_Y:
			return y;
		case android.view.MotionEvent.AXIS_Z:
			return z;
		case android.view.MotionEvent.AXIS_RZ:
			return rz;
		default:
			return 0.0F;
		}
	}
}
