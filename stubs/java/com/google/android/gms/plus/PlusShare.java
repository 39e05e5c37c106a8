/*
 * Stand-in for Google+'s PlusShare (obfuscated Builder members kept): builds the share Intent for
 * the Google+ app.
 */
package com.google.android.gms.plus;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.google.android.gms.plus.model.people.Person;

import gmsstub.LocalPerson;

import java.util.ArrayList;
import java.util.List;

public class PlusShare {
	public static Person createPerson(String id, String name) {
		return new LocalPerson(id, name, 0, null);
	}

	public static class Builder {
		private final Intent intent = new Intent(Intent.ACTION_SEND).setPackage(GooglePlusUtil.PACKAGE);

		public Builder(Activity activity, PlusClient client) {
		}

		/** The text. */
		public Builder a(CharSequence text) {
			intent.putExtra(Intent.EXTRA_TEXT, text);
			return this;
		}

		/** The MIME type. */
		public Builder a(String type) {
			intent.setType(type);
			return this;
		}

		/** The content URL. */
		public Builder a(Uri url) {
			intent.putExtra("content_url", url);
			return this;
		}

		/** The call-to-action button. */
		public Builder a(String label, Uri url, String deepLinkId) {
			intent.putExtra("call_to_action_label", label);
			intent.putExtra("call_to_action_url", url);
			intent.putExtra("call_to_action_deep_link_id", deepLinkId);
			return this;
		}

		/** The content deep-link id. */
		public Builder b(String deepLinkId) {
			intent.putExtra("content_deep_link_id", deepLinkId);
			return this;
		}

		/** The recipients. */
		public Builder a(List<Person> recipients) {
			ArrayList<String> ids = new ArrayList<String>();
			for (Person person : recipients) {
				ids.add(person.G());
			}
			intent.putStringArrayListExtra("recipient_ids", ids);
			return this;
		}

		/** The Intent. */
		public Intent a() {
			return intent;
		}
	}
}
