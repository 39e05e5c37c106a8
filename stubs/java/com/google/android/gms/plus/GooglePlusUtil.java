/*
 * Stand-in for Google+'s GooglePlusUtil: whether the Google+ app is installed on this device.
 */
package com.google.android.gms.plus;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.pm.PackageManager;

import com.google.android.gms.common.ConnectionResult;

public class GooglePlusUtil {
	static final String PACKAGE = "com.google.android.apps.plus";

	public static int checkGooglePlusApp(Context context) {
		try {
			context.getPackageManager().getPackageInfo(PACKAGE, 0);
			return ConnectionResult.SUCCESS;
		} catch (PackageManager.NameNotFoundException e) {
			return ConnectionResult.SERVICE_MISSING;
		}
	}

	public static Dialog getErrorDialog(int status, Activity activity, int requestCode) {
		// Ignores requestCode and offers no install action, unlike the library's dialog.
		return new AlertDialog.Builder(activity).setMessage("Google+ is not installed (" + new ConnectionResult(status) + ").").create();
	}
}
