/*
 * Stand-in for Play games' achievement buffer (obfuscated b() = close kept).
 */
package com.google.android.gms.games.achievement;

public final class AchievementBuffer {
	private AchievementBuffer() {
	}

	/**
	 * Does nothing here; the real buffer releases its data holder.
	 */
	public void b() {
	}
}
