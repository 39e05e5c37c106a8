package com.solsatra.android.ANMP.GloftD4HC.HUAWEI;

import android.app.Activity;
import android.view.View;
import android.widget.Toast;

/**
 * Debug button that shows "RESUME VIEW"; it reads the listener but calls none of its methods.
 */
final class ResumeViewClickListener implements View.OnClickListener
{
  final Activity activity;
  final ViewPauseListener listener;
  
  ResumeViewClickListener(Activity paramActivity, ViewPauseListener paramViewPauseListener)
  {
    activity = paramActivity;
    listener = paramViewPauseListener;
  }
  
  public final void onClick(View paramView)
  {
    Toast.makeText(activity, "RESUME VIEW", 0).show();
    ViewPauseListener localViewPauseListener = listener;
  }
}
