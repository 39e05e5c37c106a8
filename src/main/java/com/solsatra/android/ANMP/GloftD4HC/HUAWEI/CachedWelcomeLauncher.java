/*
 * Shows the cached welcome screen for one id and language. It first waits while another download
 * runs, then starts a download of its own if SplashScreenActivity.isWSReady returns 0, and waits
 * again. If welcome.html then exists on mounted external storage, it opens SplashScreenActivity on
 * that file. It shares state with other tasks only through SplashScreenActivity's static
 * isDownloading and isLoadingWelcome flags. It blocks in sleep loops, so calling run() on the UI
 * thread would freeze it.
 */
package com.solsatra.android.ANMP.GloftD4HC.HUAWEI;

import android.content.Intent;
import android.os.Build;
import android.os.Environment;

import com.solsatra.android.ANMP.GloftD4HC.HUAWEI.GLUtils.SUtils;

import java.io.File;

final class CachedWelcomeLauncher implements Runnable {
	final String welcomeId;
	/**
	 * Index into SplashScreenActivity.languageCodes, used to pick the cache subfolder.
	 */
	final int language;

	CachedWelcomeLauncher(String welcomeId, int language) {
		this.welcomeId = welcomeId;
		this.language = language;
	}

	public final void run() {
		// Wait until no other download is running
		if (SplashScreenActivity.isDownloading) {
			while (SplashScreenActivity.isDownloading) {
				try {
					Thread.sleep(50);
				}
				catch(Exception e) {}
			}
		}

		if (SplashScreenActivity.isWSReady(this.welcomeId, this.language) == 0) {
			SplashScreenActivity.downloadWS(this.welcomeId, this.language);
			// The do-while sleeps at least once before it checks isDownloading, so it waits longer
			// only if the download has set that flag by then.
			do {
				try {
					Thread.sleep(100);
				}
				catch(Exception e) {}
			} while(SplashScreenActivity.isDownloading);
		}

		if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
			String cache;
			// API 8 and later use the app's external files directory; older releases fall back to
			// a D4HC subfolder of the download cache directory.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.FROYO)
				cache = SUtils.getContext().getExternalFilesDir(null) + "/WelcomeScreens/" + this.welcomeId + "/" + SplashScreenActivity.languageCodes[this.language];
			else {
				cache = Environment.getDownloadCacheDirectory() + "/WelcomeScreens/D4HC/" + this.welcomeId + "/" + SplashScreenActivity.languageCodes[this.language];
			}

			File file = new File(cache + "/welcome.html");

			// When no page was cached, nothing is launched and the flag below is simply cleared.
			if (file.exists()) {
				Intent intent = new Intent(SUtils.getContext(), SplashScreenActivity.class);
				intent.putExtra("language", this.language);
				intent.putExtra("filePath", cache + "/welcome.html");
				intent.putExtra("wasCached", true);
				SUtils.getContext().startActivity(intent);
			}
		}

		// Reached on every path, including unmounted storage and a missing file.
		SplashScreenActivity.isLoadingWelcome = false;
	}

}
