package com.jalvatia.hailstone;

import com.jalvatia.hailstone.HSUtils.Utils;

/*
 * Data sending thread class
 * 
 */

final class UploadThread extends Thread {

    private final String data;

    UploadThread(String data) {
		this.data = data;
	}

	/**
	 * A failed post goes to HSDataCache for a later cache upload.
	 */
	@Override
	public final void run() {
		// upload data to server
		if (!Utils.doPost("http://upload.analytics-host.example/sdk", data)) {
			// Save data to cache
			HSDataCache.cacheData(data);
		}
	}

}
