/*
 * Part of the Google Play services stand-in: a person of the local account (see PlayAccount).
 */
package gmsstub;

import com.google.android.gms.plus.model.people.Person;

public final class LocalPerson implements Person {
	private final String id;
	private final String name;
	private final int gender;
	private final String imageUrl;

	public LocalPerson(String id, String name, int gender, String imageUrl) {
		this.id = id;
		this.name = name;
		this.gender = gender;
		this.imageUrl = imageUrl;
	}

	public String G() {
		return id;
	}

	public String w() {
		return name;
	}

	public int C() {
		return gender;
	}

	public boolean K() {
		return imageUrl != null;
	}

	public Image I() {
		return new Image() {
			public String f() {
				return imageUrl;
			}
		};
	}
}
