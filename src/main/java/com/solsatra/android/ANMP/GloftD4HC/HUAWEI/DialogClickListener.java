/*
 * Closes the page when the error dialog's button is pressed. The which argument is ignored, so
 * every button acts the same.
 */
package com.solsatra.android.ANMP.GloftD4HC.HUAWEI;

import android.content.DialogInterface;

final class DialogClickListener
  implements DialogInterface.OnClickListener
{
  final ErrorDialogRunnable owner;
  
  DialogClickListener(ErrorDialogRunnable owner)
  {
    this.owner = owner;
  }
  
  public final void onClick(DialogInterface dialog, int which)
  {
    this.owner.client.activity.finishPage();
  }
}
