/*
 * Runs on the UI thread after a page load error. It hides the web view and shows an alert whose
 * message and button label are chosen from the activity's string tables by languageIndex. Pressing
 * the button or cancelling the dialog both close the page.
 */
package com.solsatra.android.ANMP.GloftD4HC.HUAWEI;

import android.app.AlertDialog;
import android.view.View;
import android.webkit.WebView;

final class ErrorDialogRunnable implements Runnable
{
	final IgpWebViewClient client;
	final WebView view;
	
	ErrorDialogRunnable(IgpWebViewClient client, WebView view)
	{
		this.client = client;
		this.view = view;
	}
	
	public final void run()
	{
		view.setVisibility(View.INVISIBLE);
		
		try
		{
			// buttonLabels and errorMessages hold string resource ids indexed by languageIndex, so
			// both need an entry for each language index in use.
			AlertDialog dialog = (new android.app.AlertDialog.Builder(client.activity)).setPositiveButton(client.activity.getString(client.activity.buttonLabels[client.activity.languageIndex]), new DialogClickListener(this)).setOnCancelListener(new DialogCancelListener(this)).setMessage(client.activity.getString(client.activity.errorMessages[client.activity.languageIndex])).create();
			dialog.setCanceledOnTouchOutside(false);
		dialog.show();
		return;
		}catch(Exception e)
		{
			// Any failure while building or showing the dialog is swallowed, which leaves the web
			// view hidden with no dialog.
			return;
		}
	}
}
