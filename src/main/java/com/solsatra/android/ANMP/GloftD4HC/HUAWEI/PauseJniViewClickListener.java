package com.solsatra.android.ANMP.GloftD4HC.HUAWEI;

import android.app.Activity;
import android.view.View;
import android.widget.Toast;

/**
 * Debug button that shows "PAUSE JNI+V"; it holds a JNI and a view listener, reads both, and calls
 * neither.
 */
final class PauseJniViewClickListener implements View.OnClickListener
{
  final Activity activity;
  final JniPauseListener jniListener;
  final ViewPauseListener viewListener;
  
  PauseJniViewClickListener(Activity paramActivity, JniPauseListener paramJniPauseListener, ViewPauseListener paramViewPauseListener)
  {
    activity = paramActivity;
    jniListener = paramJniPauseListener;
    viewListener = paramViewPauseListener;
  }
  
  public final void onClick(View paramView)
  {
    Toast.makeText(activity, "PAUSE JNI+V", 0).show();
    JniPauseListener localJniPauseListener = jniListener;
    ViewPauseListener localViewPauseListener = viewListener;
  }
}
