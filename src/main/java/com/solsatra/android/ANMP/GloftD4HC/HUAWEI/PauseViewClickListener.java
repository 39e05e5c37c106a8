package com.solsatra.android.ANMP.GloftD4HC.HUAWEI;

import android.app.Activity;
import android.view.View;
import android.widget.Toast;

/**
 * Debug button that shows "PAUSE VIEW"; it reads the listener but calls none of its methods.
 */
final class PauseViewClickListener implements View.OnClickListener
{
  final Activity activity;
  final ViewPauseListener listener;
  
  PauseViewClickListener(Activity paramActivity, ViewPauseListener paramViewPauseListener)
  {
    activity = paramActivity;
    listener = paramViewPauseListener;
  }
  
  public final void onClick(View paramView)
  {
    Toast.makeText(activity, "PAUSE VIEW", 0).show();
    ViewPauseListener localViewPauseListener = listener;
  }
}
