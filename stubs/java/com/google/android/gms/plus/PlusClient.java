/*
 * Stand-in for Google+'s PlusClient (obfuscated names kept where the code calls them): signs in the
 * local account (gmsstub.PlayAccount) and loads people from it; its people are those a test put
 * there. Calls need a connected client, and answer on the main looper.
 */
package com.google.android.gms.plus;

import android.content.Context;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesClient;
import com.google.android.gms.plus.model.people.Person;
import com.google.android.gms.plus.model.people.PersonBuffer;

import gmsstub.PlayAccount;

public class PlusClient extends GooglePlayServicesClient {
	public interface OnPeopleLoadedListener {
		void onPeopleLoaded(ConnectionResult status, PersonBuffer people, String nextPageToken);
	}

	public interface OnPersonLoadedListener {
		void onPersonLoaded(ConnectionResult status, Person person);
	}

	public PlusClient(Context context, ConnectionCallbacks callbacks) {
		super(context, callbacks);
	}

	public String getAccountName() {
		checkConnected();
		return PlayAccount.ACCOUNT_NAME;
	}

	/** Loads a person. */
	public void a(final OnPersonLoadedListener listener, String personId) {
		checkConnected();
		final Person person = PlayAccount.person(personId);
		answer(new Runnable() {
			public void run() {
				listener.onPersonLoaded(new ConnectionResult(person != null ? ConnectionResult.SUCCESS : ConnectionResult.INTERNAL_ERROR), person);
			}
		});
	}

	/** Loads the people the account sees. */
	public void a(final OnPeopleLoadedListener listener, int orderBy) {
		checkConnected();
		// orderBy is ignored and all friends come in one page, with no next-page token.
		final PersonBuffer people = new PersonBuffer(PlayAccount.friends());
		answer(new Runnable() {
			public void run() {
				listener.onPeopleLoaded(new ConnectionResult(ConnectionResult.SUCCESS), people, null);
			}
		});
	}
}
