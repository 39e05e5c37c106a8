/*
 * Stand-in for what the Play services clients (GamesClient, PlusClient) share: connecting signs in
 * the local account (gmsstub.PlayAccount) and tells the callbacks on the main looper. b() is the
 * obfuscated isConnected.
 */
package com.google.android.gms.common;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public abstract class GooglePlayServicesClient {
	public interface ConnectionCallbacks {
		void onConnected(android.os.Bundle connectionHint);
	}

	protected final Context context;
	private final ConnectionCallbacks callbacks;
	private final Handler main = new Handler(Looper.getMainLooper());
	private boolean connecting;
	private boolean connected;

	protected GooglePlayServicesClient(Context context, ConnectionCallbacks callbacks) {
		this.context = context;
		this.callbacks = callbacks;
	}

	public void connect() {
		if (connected || connecting) {
			return;
		}
		connecting = true;
		// Connecting always succeeds here; the real clients can report a failed connection
		// instead.
		main.post(new Runnable() {
			public void run() {
				if (connecting) {
					connecting = false;
					connected = true;
					callbacks.onConnected(null);
				}
			}
		});
	}

	public void disconnect() {
		connecting = false;
		connected = false;
	}

	public boolean b() {
		return connected;
	}

	protected void checkConnected() {
		if (!connected) {
			throw new IllegalStateException(getClass().getSimpleName() + " must be connected.");
		}
	}

	protected void answer(Runnable reply) {
		main.post(reply);
	}
}
