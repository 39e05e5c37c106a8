package com.solsatra.android.ANMP.GloftD4HC.HUAWEI;

import android.content.DialogInterface;

/**
 * Closes the browser when the error dialog is cancelled, for example with the back key.
 */
final class CancelFinishListener implements DialogInterface.OnCancelListener
{
  final ErrorDialogTask task;
  
  CancelFinishListener(ErrorDialogTask paramErrorDialogTask)
  {
    task = paramErrorDialogTask;
  }
  
  public final void onCancel(DialogInterface paramDialogInterface)
  {
    task.client.browser.finish();
  }
}
