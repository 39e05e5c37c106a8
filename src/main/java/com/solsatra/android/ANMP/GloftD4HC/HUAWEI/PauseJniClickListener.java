package com.solsatra.android.ANMP.GloftD4HC.HUAWEI;

import android.app.Activity;
import android.view.View;
import android.widget.Toast;

/**
 * Debug button that shows "PAUSE JNI"; it reads the listener but calls none of its methods.
 */
final class PauseJniClickListener implements View.OnClickListener
{
  final Activity activity;
  final JniPauseListener listener;
  
  PauseJniClickListener(Activity paramActivity, JniPauseListener paramJniPauseListener)
  {
    activity = paramActivity;
    listener = paramJniPauseListener;
  }
  
  public final void onClick(View paramView)
  {
    Toast.makeText(activity, "PAUSE JNI", 0).show();
    JniPauseListener localJniPauseListener = listener;
  }
}
