package com.solsatra.android.ANMP.GloftD4HC.HUAWEI;

import android.app.Activity;
import android.view.View;
import android.widget.Toast;

/**
 * Debug button that shows "RESUME JNI"; it calls none of its listener's methods.
 */
final class ResumeJniClickListener implements View.OnClickListener
{
  final Activity activity;
  final JniPauseListener listener;
  
  ResumeJniClickListener(Activity activity, JniPauseListener listener)
  {
    this.activity = activity;
    this.listener = listener;
  }
  
  public final void onClick(View view)
  {
    Toast.makeText(activity, "RESUME JNI", Toast.LENGTH_SHORT).show();
  }
}
