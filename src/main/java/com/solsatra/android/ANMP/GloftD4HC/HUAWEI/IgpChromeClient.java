/*
 * Web chrome client for the freemium page. It returns true for each console message, marking every
 * message as handled.
 */
package com.solsatra.android.ANMP.GloftD4HC.HUAWEI;

import android.webkit.ConsoleMessage;
import android.webkit.WebChromeClient;

final class IgpChromeClient extends WebChromeClient
{
	
	final IGPFreemiumActivity activity;
	
	IgpChromeClient(IGPFreemiumActivity activity)
	{
		this.activity = activity;
	}
	
	public final boolean onConsoleMessage(ConsoleMessage message)
	{
		return true;
	}
}
