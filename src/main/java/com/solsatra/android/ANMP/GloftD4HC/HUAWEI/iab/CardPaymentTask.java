package com.solsatra.android.ANMP.GloftD4HC.HUAWEI.iab;

import android.widget.EditText;

import com.solsatra.android.ANMP.GloftD4HC.HUAWEI.R;
import com.solsatra.android.ANMP.GloftD4HC.HUAWEI.GLUtils.Device;
import com.solsatra.android.ANMP.GloftD4HC.HUAWEI.GLUtils.XPlayer;

/**
 * The card form's payment: its fields go to the billing server. Its OK pays the item, a refused
 * field's code shows the form again with that field marked, no answer ends on the failure dialog.
 */
final class CardPaymentTask
  implements Runnable
{
  /**
   * The order of the fields is the order of the request's arguments.
   */
  static final int[] FIELDS = { 2131493188, R.id.iab_card_number_field, R.id.iab_security_code_field, R.id.iab_month_field, R.id.iab_year_field };
  final InAppBillingActivity activity;
  final String[] values = new String[FIELDS.length];
  
  CardPaymentTask(InAppBillingActivity billingActivity)
  {
    activity = billingActivity;
    for (int i = 0; i < FIELDS.length; i++) {
      // The texts are read when the task is made, so run never touches the views.
      values[i] = ((EditText)activity.findViewById(FIELDS[i])).getText().toString();
    }
  }
  
  @Override
  public final void run()
  {
    XPlayer player = new XPlayer(new Device(InAppBillingActivity.itemInfo));
    XPlayer.sendCardPurchaseRequest(InAppBilling.currentItemId, values[0], values[1], values[2], values[3], values[4]);
    // Polls every 50 ms. billingState 50 ends the wait.
    while ((!player.isRequestDone()) && (activity.billingState != 50))
    {
      try
      {
        Thread.sleep(50L);
      }
      catch (Exception e) {}
    }
    if (activity.billingState == 50) {
      // With state 50 nothing is saved and no dialog is shown.
      return;
    }
    // Code 0 means the purchase went through.
    if (XPlayer.getLastErrorCode() == 0)
    {
      GLOFTHelper.saveSuccess(InAppBilling.currentItemId);
      GLOFTHelper.closeScreen();
    }
    else if (XPlayer.getLastErrorCode() == XPlayer.ERROR_NO_ANSWER)
    {
      activity.runOnUiThread(new FailureDialogTask(activity));
    }
    else
    {
      // Any other code lands here.
      activity.showLayout(2130903073);
    }
  }
}
