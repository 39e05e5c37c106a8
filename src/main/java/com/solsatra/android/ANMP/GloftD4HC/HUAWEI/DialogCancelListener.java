package com.solsatra.android.ANMP.GloftD4HC.HUAWEI;

import android.content.DialogInterface;

/**
 * Cancelling the error dialog closes the page.
 */
final class DialogCancelListener
  implements DialogInterface.OnCancelListener
{
  final ErrorDialogRunnable owner;
  
  DialogCancelListener(ErrorDialogRunnable paramErrorDialogRunnable)
  {
    this.owner = paramErrorDialogRunnable;
  }
  
  public final void onCancel(DialogInterface paramDialogInterface)
  {
    this.owner.client.activity.finishPage();
  }
}
