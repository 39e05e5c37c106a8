/*
 * Splits touches into two virtual analog sticks by horizontal range, and each stick follows at
 * most one pointer. A free stick is claimed by a touch inside its range and is freed, with a zero
 * motion sent, when its pointer leaves that range. While a stick is held, positions are normalized
 * and forwarded to GenericGamePad.
 */
package com.solsatra.android.ANMP.GloftD4HC.HUAWEI;

enum XperiaStickHelper
{
	STICK_MOVE(0, 0.0F, 380.0F),
	STICK_ATTACK(1, 600.0F, 1000.0F);
	
	float rangeEnd;
	float rangeStart;
	int stickId;
	boolean released = true;
	int pointerId = -1;
	
	private XperiaStickHelper(int stickId, float rangeStart, float rangeEnd)
	{
		this.stickId = stickId;
		this.rangeStart = rangeStart;
		this.rangeEnd = rangeEnd;
	}
	
	// Normalizes the touch position to the stick's axis range and forwards it
	private void dispatchMotion(float x, float y)
	{
		if(stickId == 1)
			x -= 600.0F;
		// Shifted x from 0 to 400 maps to -1 to 1, and y from 0 to 360 maps to 1 to -1. For
		// example, an attack touch at x=1000 and y=90 gives (1.0, 0.5).
		float stickX = (x - 200.0F) / 200.0F;
		float stickY = (y - 180.0F) / -180.0F;
		GenericGamePad.getInstance();
		GenericGamePad.onMotionEvent(stickX, stickY, stickId);
	}
	
	private boolean inRange(float x)
	{
		if(x >= rangeStart && x <= rangeEnd)
			return true;
		else
			return false;
	}
	
	final void onTouchDown(int pointerId, float x, float y)
	{
		if(released)
		{
			if(inRange(x))
			{
				released = false;
				this.pointerId = pointerId;
			}
		} else
		if(pointerId == this.pointerId && !inRange(x))
		{
			released = true;
			this.pointerId = -1;
			GenericGamePad.getInstance();
			GenericGamePad.onMotionEvent(0.0F, 0.0F, stickId);
		}
		if(!released && this.pointerId == pointerId)
			dispatchMotion(x, y);
	}
	final void onTouchMove(int pointerId, float x, float y)
	{
		if(released)
		{
			if(inRange(x))
			{
				released = false;
				this.pointerId = pointerId;
			}
		} else
		if(pointerId == this.pointerId && !inRange(x))
		{
			released = true;
			this.pointerId = -1;
			GenericGamePad.getInstance();
			GenericGamePad.onMotionEvent(0.0F, 0.0F, stickId);
		}
		if(!released && this.pointerId == pointerId)
			dispatchMotion(x, y);
	}
	/**
	 * This frees the stick for any lifted touch inside its range, whatever the pointer id.
	 */
	final void release(float x)
	{
		if(inRange(x))
		{
			released = true;
			pointerId = -1;
			GenericGamePad.getInstance();
			GenericGamePad.onMotionEvent(0.0F, 0.0F, stickId);
		}
	}
}
