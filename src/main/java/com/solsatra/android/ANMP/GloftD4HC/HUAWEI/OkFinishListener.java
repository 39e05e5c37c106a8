package com.solsatra.android.ANMP.GloftD4HC.HUAWEI;

import android.content.DialogInterface;

/**
 * Closes the browser when the error dialog's OK button is pressed.
 */
final class OkFinishListener implements DialogInterface.OnClickListener
{
  final ErrorDialogTask task;
  
  OkFinishListener(ErrorDialogTask paramErrorDialogTask)
  {
    task = paramErrorDialogTask;
  }
  
  public final void onClick(DialogInterface paramDialogInterface, int paramInt)
  {
    task.client.browser.finish();
  }
}
