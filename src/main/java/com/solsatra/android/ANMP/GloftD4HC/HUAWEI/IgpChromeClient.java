package com.solsatra.android.ANMP.GloftD4HC.HUAWEI;

import android.webkit.ConsoleMessage;
import android.webkit.WebChromeClient;

/**
 * Returns true so page console messages are consumed.
 */
final class IgpChromeClient extends WebChromeClient
{
	
	final IGPFreemiumActivity activity;
	
	IgpChromeClient(IGPFreemiumActivity igpfreemiumactivity)
	{
		activity = igpfreemiumactivity;
	}
	
	public final boolean onConsoleMessage(ConsoleMessage consolemessage)
	{
		return true;
	}
}
