/*
 * Stand-in for Play games' Player (obfuscated b() = display name kept).
 */
package com.google.android.gms.games;

public final class Player {
	private final String displayName;

	Player(String displayName) {
		this.displayName = displayName;
	}

	public String b() {
		return displayName;
	}
}
