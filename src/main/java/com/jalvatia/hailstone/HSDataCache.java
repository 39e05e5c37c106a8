package com.jalvatia.hailstone;

import android.content.Context;
import android.content.SharedPreferences;

import com.jalvatia.hailstone.HSUtils.Utils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

/*
 * Keeps the stats records whose upload failed, in preferences, until the next session sends them again.
 * 
 */

final class HSDataCache {

	private static final String PREFS_NAME = "HSDataCache";
	private static final String KEY_DATA = "data";

	/**
	 * Appends one record to the JSON array kept under KEY_DATA. It is synchronized with
	 * uploadCacheData, so a read-append-write can't interleave with a read-and-clear. A failure is
	 * logged and that record is dropped.
	 */
	static synchronized void cacheData(String data) {
		try {
			SharedPreferences prefs = Utils.getContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
			JSONArray kept = new JSONArray(prefs.getString(KEY_DATA, "[]"));
			kept.put(data);
			prefs.edit().putString(KEY_DATA, kept.toString()).commit();
		} catch (Exception e) {
			HSInstance.LogE("HSDataCache", "Error when caching data");
			e.printStackTrace();
		}
	}

	// takes the kept records out of the store and hands them to CacheUploadThread,
	// which caches again those that fail
	static synchronized void uploadCacheData() {
		try {
			SharedPreferences prefs = Utils.getContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
			JSONArray kept = new JSONArray(prefs.getString(KEY_DATA, "[]"));
			// An empty store starts no upload thread.
			if (kept.length() == 0)
				return;
			// The key is cleared before the thread starts, so a later call can't hand out the same
			// records again.
			prefs.edit().remove(KEY_DATA).commit();
			List dataList = new ArrayList();
			for (int i = 0; i < kept.length(); ++i)
				dataList.add(kept.getString(i));
			new CacheUploadThread(dataList, "http://upload.analytics-host.example/sdk").start();
		} catch (Exception e) {
			HSInstance.LogE("HSDataCache", "Error when reading cache data");
			e.printStackTrace();
		}
	}
}
