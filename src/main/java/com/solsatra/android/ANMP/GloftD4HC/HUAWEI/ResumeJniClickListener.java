package com.solsatra.android.ANMP.GloftD4HC.HUAWEI;

import android.app.Activity;
import android.view.View;
import android.widget.Toast;

/**
 * Debug button that shows "RESUME JNI"; it reads the listener but calls none of its methods.
 */
final class ResumeJniClickListener implements View.OnClickListener
{
  final Activity activity;
  final JniPauseListener listener;
  
  ResumeJniClickListener(Activity paramActivity, JniPauseListener paramJniPauseListener)
  {
    activity = paramActivity;
    listener = paramJniPauseListener;
  }
  
  public final void onClick(View paramView)
  {
    Toast.makeText(activity, "RESUME JNI", 0).show();
    JniPauseListener localJniPauseListener = listener;
  }
}
