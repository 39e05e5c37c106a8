package com.solsatra.android.ANMP.GloftD4HC.HUAWEI;

import android.app.Activity;
import android.view.View;
import android.widget.Toast;

/**
 * Debug button that shows "PAUSE JNI"; it calls none of its listener's methods.
 */
final class PauseJniClickListener implements View.OnClickListener
{
  final Activity activity;
  final JniPauseListener listener;
  
  PauseJniClickListener(Activity activity, JniPauseListener listener)
  {
    this.activity = activity;
    this.listener = listener;
  }
  
  public final void onClick(View view)
  {
    Toast.makeText(activity, "PAUSE JNI", Toast.LENGTH_SHORT).show();
  }
}
