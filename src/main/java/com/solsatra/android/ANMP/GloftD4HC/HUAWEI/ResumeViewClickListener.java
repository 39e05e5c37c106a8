package com.solsatra.android.ANMP.GloftD4HC.HUAWEI;

import android.app.Activity;
import android.view.View;
import android.widget.Toast;

/**
 * Debug button that shows "RESUME VIEW"; it calls none of its listener's methods.
 */
final class ResumeViewClickListener implements View.OnClickListener
{
  final Activity activity;
  final ViewPauseListener listener;
  
  ResumeViewClickListener(Activity activity, ViewPauseListener listener)
  {
    this.activity = activity;
    this.listener = listener;
  }
  
  public final void onClick(View view)
  {
    Toast.makeText(activity, "RESUME VIEW", Toast.LENGTH_SHORT).show();
  }
}
