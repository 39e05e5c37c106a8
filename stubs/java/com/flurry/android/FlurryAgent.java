/*
 * Stand-in for the Flurry analytics agent: sends nothing; it keeps the session state and every
 * event it was given, for tests to read.
 */
package com.flurry.android;

import android.content.Context;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class FlurryAgent {
	/** One logged event: its id and a copy of its parameters. */
	public static final class Event {
		public final String id;
		public final Map<String, String> params;

		Event(String id, Map<String, String> params) {
			this.id = id;
			this.params = params;
		}
	}

	private static final List<Event> events = new ArrayList<Event>();
	private static Context sessionContext;

	private FlurryAgent() {
	}

	/**
	 * The key is ignored here, unlike Flurry, which reports the session under it.
	 */
	public static synchronized void onStartSession(Context context, String key) {
		sessionContext = context;
	}

	public static synchronized void onEndSession(Context context) {
		sessionContext = null;
	}

	public static synchronized void logEvent(String eventId, Map<String, String> params) {
		events.add(new Event(eventId, params == null ? new HashMap<String, String>() : new HashMap<String, String>(params)));
	}

	public static synchronized boolean inSession() {
		return sessionContext != null;
	}

	public static synchronized List<Event> events() {
		return new ArrayList<Event>(events);
	}

	public static synchronized void clear() {
		events.clear();
		sessionContext = null;
	}
}
