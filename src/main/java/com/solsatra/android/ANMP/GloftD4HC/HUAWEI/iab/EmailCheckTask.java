/*
 * Sends an email-exists request through XPlayer on the calling thread and polls every 50 ms until
 * the reply arrives or the activity's billingState becomes 50. If the wait ends without that
 * state, it records the address, clears emailCheckPending and posts one UI task, chosen by
 * XPlayer's last error code. Because of the sleep loop, this task must not run on the UI thread.
 */
package com.solsatra.android.ANMP.GloftD4HC.HUAWEI.iab;

import com.solsatra.android.ANMP.GloftD4HC.HUAWEI.GLUtils.Device;
import com.solsatra.android.ANMP.GloftD4HC.HUAWEI.GLUtils.XPlayer;

final class EmailCheckTask
  implements Runnable
{
  final InAppBillingActivity activity;
  final String email;
  
  EmailCheckTask(InAppBillingActivity billingActivity, String address)
  {
    activity = billingActivity;
    email = address;
  }
  
  @Override
  public final void run()
  {
    try
    {
      // The XPlayer instance is used only to poll isRequestDone; the credentials and the request
      // itself go through static methods.
      XPlayer player = new XPlayer(new Device(InAppBillingActivity.itemInfo));
      XPlayer.setUserCreds(InAppBilling.getData(6, 1), InAppBilling.getData(7, 2));
      XPlayer.sendEmailExistRequest(email);
      long lastTime = 0L;
      // Wait for the reply unless the billing state turns to 50
      while ((!player.isRequestDone()) && (activity.billingState != 50))
      {
        try
        {
          // An interrupted sleep is ignored and polling simply continues.
          Thread.sleep(50L);
        }
        catch (Exception e) {}
        if (System.currentTimeMillis() - lastTime > 1500L) {
          lastTime = System.currentTimeMillis();
        }
      }
      // If billingState reached 50, nothing is written and emailCheckPending stays true, so the
      // focus listener and the GO action will not start another check.
      if (activity.billingState != 50)
      {
        activity.checkedEmail = email;
        Runnable result = null;
        activity.emailCheckPending = false;
        // Code 0 shows the success icon, 2 marks the address rejected and shows the failure icon,
        // and 1 marks it registered and redisplays the current layout; ViewUpdateTask later reads
        // emailRegistered.
        if (XPlayer.getLastErrorCode() == 0)
        {
          result = new SuccessIconTask(this);
        }
        else if (XPlayer.getLastErrorCode() == 2)
        {
          activity.emailRejected = true;
          result = new FailureIconTask(this);
        }
        else if (XPlayer.getLastErrorCode() == 1)
        {
          activity.emailRegistered = true;
          result = new HideKeyboardTask(this);
        }
        // The chosen tasks change views, so they are posted to the UI thread rather than run here.
        activity.runOnUiThread(result);
      }
    }
    catch (Exception e) {}
  }
}
