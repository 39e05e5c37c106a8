/*
 * Prefetches welcome pages for a comma-separated list of ids in one language. After waiting while
 * another download runs, it sets SplashScreenActivity.isDownloading. For each id it builds a
 * welcome URL from the template using device, locale and screen-size data, encrypts the query
 * string, and on mounted external storage downloads the page into a folder for that id and
 * language. It writes the screen sizes, currentLanguage and welcomeUrl into SplashScreenActivity's
 * static fields along the way and clears isDownloading at the end.
 */
package com.solsatra.android.ANMP.GloftD4HC.HUAWEI;

import android.os.Build;
import android.os.Environment;
import android.view.Display;
import android.view.WindowManager;

import com.solsatra.android.ANMP.GloftD4HC.HUAWEI.GLUtils.Device;
import com.solsatra.android.ANMP.GloftD4HC.HUAWEI.GLUtils.Encrypter;
import com.solsatra.android.ANMP.GloftD4HC.HUAWEI.GLUtils.SUtils;

import java.net.MalformedURLException;
import java.util.Locale;

final class WelcomePageLoader implements Runnable {
	final int languageIndex;
	final String ids;

	WelcomePageLoader(int languageIndex, String ids) {
		this.languageIndex = languageIndex;
		this.ids = ids;
	}

	public final void run() {

		// Wait until no other download is running
		if (SplashScreenActivity.isDownloading) {
			while (SplashScreenActivity.isDownloading) {
				try {
					Thread.sleep(100L);
				}
				catch(Exception e) {
				}
			}
		}

		SplashScreenActivity.isDownloading = true;
		SplashScreenActivity.currentLanguage = this.languageIndex;
		// Spaces are removed before splitting, so "12, 34" gives ids 12 and 34; an empty string
		// gives a single empty id.
		String[] idArray = ids.replaceAll(" ", "").split(",");

		String deviceToken;
		String country;
		String device;
		Display display;
		int count = idArray.length;
		for(int i = 0; i < count; ++i) {
			String id = idArray[i];
			deviceToken = Device.getDeviceId();
			country = Locale.getDefault().getCountry();
			device = Build.MANUFACTURER + "_" + Build.MODEL;
			String osVersion = Build.VERSION.RELEASE;
			display = ((WindowManager) SUtils.getContext().getSystemService("window")).getDefaultDisplay();

			SplashScreenActivity.screenHeight = display.getHeight();
			SplashScreenActivity.screenWidth = display.getWidth();
			// The page is requested at 80% of the screen width and 83.5% of the height; e.g. a
			// 1280x720 display gives 1024 by 601.
			SplashScreenActivity.webViewWidth = (int) (0.8 * SplashScreenActivity.screenWidth);
			SplashScreenActivity.webViewHeight = (int) (0.835 * SplashScreenActivity.screenHeight);
			// Each placeholder word in the template is replaced, and then all spaces are removed,
			// so a model name containing spaces ends up joined.
			SplashScreenActivity.welcomeUrl = SplashScreenActivity.welcomeUrlTemplate.replace("VERSION", "1.3.0").replace("LANG", SplashScreenActivity.languageCodes[SplashScreenActivity.currentLanguage]).replace("COUNTRY", country).replace("FROM", "D4HC").replace("DEVICE", device).replace("FIRMWARE", osVersion).replace("ANDROIDID", Device.getAndroidId()).replace("UDIDPHONE", deviceToken).replace("HDIDFV", Device.getHDIDFV()).replaceAll(" ", "");
			SplashScreenActivity.welcomeUrl += ("&width=" + SplashScreenActivity.webViewWidth);
			SplashScreenActivity.welcomeUrl += ("&height=" + SplashScreenActivity.webViewHeight);
			SplashScreenActivity.welcomeUrl += ("&id=" + id);
			SplashScreenActivity.welcomeUrl += "&dl=1";
			SplashScreenActivity.welcomeUrl += "&ingamebrowser=1";
			// Send the query string encrypted
			String[] urlParts = SplashScreenActivity.welcomeUrl.split("[?]");
			// The template must contain '?', or urlParts[1] is out of range; everything after the
			// first '?' is sent encrypted as data, together with enc=1.
			SplashScreenActivity.welcomeUrl = (urlParts[0] + "?data=" + Encrypter.crypt(urlParts[1]) + "&enc=1");
			// Without mounted external storage the URL is still built, but nothing is downloaded.
			if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
				String cacheDir;
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.FROYO)
					cacheDir = SUtils.getContext().getExternalFilesDir(null) + "/WelcomeScreens/" + id + "/" + SplashScreenActivity.languageCodes[SplashScreenActivity.currentLanguage];
				else {
					cacheDir = Environment.getDownloadCacheDirectory() + "/WelcomeScreens/D4HC/" + id + "/" + SplashScreenActivity.languageCodes[SplashScreenActivity.currentLanguage];
				}
				try {
					// Download errors are swallowed so that one failing id does not stop the rest.
					SplashScreenActivity.downloadFile(SplashScreenActivity.welcomeUrl, cacheDir, "welcome.html");
				}
				catch(MalformedURLException e) {
				}
				catch(Exception e) {
				}
			}
		}

		SplashScreenActivity.isDownloading = false;
	}
}
