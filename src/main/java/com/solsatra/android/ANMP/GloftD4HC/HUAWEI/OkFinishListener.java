/*
 * Finishes the browser when the error dialog's OK button is pressed; the which argument is
 * ignored.
 */
package com.solsatra.android.ANMP.GloftD4HC.HUAWEI;

import android.content.DialogInterface;

final class OkFinishListener implements DialogInterface.OnClickListener
{
  final ErrorDialogTask task;
  
  OkFinishListener(ErrorDialogTask task)
  {
    this.task = task;
  }
  
  public final void onClick(DialogInterface dialog, int which)
  {
    task.client.browser.finish();
  }
}
