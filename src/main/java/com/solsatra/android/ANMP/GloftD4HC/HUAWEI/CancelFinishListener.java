/*
 * Finishes the browser that hosts the error dialog when the dialog is cancelled, reaching the
 * browser through the task's client.
 */
package com.solsatra.android.ANMP.GloftD4HC.HUAWEI;

import android.content.DialogInterface;

final class CancelFinishListener implements DialogInterface.OnCancelListener
{
  final ErrorDialogTask task;
  
  CancelFinishListener(ErrorDialogTask task)
  {
    this.task = task;
  }
  
  public final void onCancel(DialogInterface dialog)
  {
    task.client.browser.finish();
  }
}
