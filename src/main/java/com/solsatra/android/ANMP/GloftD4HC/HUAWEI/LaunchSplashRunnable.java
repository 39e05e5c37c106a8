/*
 * Opens SplashScreenActivity for one language, first trying to download the welcome page into
 * external storage. When the download does not fail, the intent also carries the cached file path
 * and a wasCached flag; otherwise the activity gets only the language.
 */
package com.solsatra.android.ANMP.GloftD4HC.HUAWEI;

import android.content.Intent;
import android.os.Build;
import android.os.Environment;

import com.solsatra.android.ANMP.GloftD4HC.HUAWEI.GLUtils.SUtils;

final class LaunchSplashRunnable implements Runnable {
	final int language;

	LaunchSplashRunnable(int language) {
		this.language = language;
	}

	public final void run() {
		boolean mountedDrive = Environment.getExternalStorageState()
				.equals(Environment.MEDIA_MOUNTED);

		Intent intent = new Intent(SUtils.getContext(),
				SplashScreenActivity.class);
		intent.putExtra("language", this.language);

		if (mountedDrive) {
			String cacheDir;
			// Before API 8 the download cache directory is used instead of the app's external
			// files directory.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.FROYO) {
				cacheDir = SUtils.getContext().getExternalFilesDir(null)
						+ "/welcome";
			} else {
				cacheDir = Environment.getDownloadCacheDirectory() + "/welcome";
			}

			HTMLResourceDownloader download = new HTMLResourceDownloader(
					SplashScreenActivity.welcomeUrl, cacheDir, "welcome.html");
			download.download();

			// The cached path is added only when isFailed reports no failure; on unmounted storage
			// no download is tried at all.
			if (!download.isFailed()) {
				intent.putExtra("filePath", cacheDir + "/welcome.html");
				intent.putExtra("wasCached", true);
			}
		}

		SUtils.getContext().startActivity(intent);
	}

}
