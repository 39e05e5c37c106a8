/*
 * Closes the page when the error dialog built by ErrorDialogRunnable is cancelled, reaching the
 * activity through that runnable's web view client.
 */
package com.solsatra.android.ANMP.GloftD4HC.HUAWEI;

import android.content.DialogInterface;

final class DialogCancelListener
  implements DialogInterface.OnCancelListener
{
  final ErrorDialogRunnable owner;
  
  DialogCancelListener(ErrorDialogRunnable owner)
  {
    this.owner = owner;
  }
  
  public final void onCancel(DialogInterface dialog)
  {
    this.owner.client.activity.finishPage();
  }
}
