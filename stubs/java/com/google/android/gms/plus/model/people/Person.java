/*
 * Stand-in for Google+'s Person (obfuscated names kept): G() id, w() display name, C() gender,
 * K() has an image, I() the image, whose f() is its URL.
 */
package com.google.android.gms.plus.model.people;

public interface Person {
	interface Image {
		String f();
	}

	String G();

	String w();

	int C();

	boolean K();

	Image I();
}
