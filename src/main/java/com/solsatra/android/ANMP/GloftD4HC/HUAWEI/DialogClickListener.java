package com.solsatra.android.ANMP.GloftD4HC.HUAWEI;

import android.content.DialogInterface;

/**
 * The dialog button closes the page.
 */
final class DialogClickListener
  implements DialogInterface.OnClickListener
{
  final ErrorDialogRunnable owner;
  
  DialogClickListener(ErrorDialogRunnable paramErrorDialogRunnable)
  {
    this.owner = paramErrorDialogRunnable;
  }
  
  public final void onClick(DialogInterface paramDialogInterface, int paramInt)
  {
    this.owner.client.activity.finishPage();
  }
}
