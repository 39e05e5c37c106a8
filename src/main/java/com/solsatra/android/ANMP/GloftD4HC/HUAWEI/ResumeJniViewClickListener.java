package com.solsatra.android.ANMP.GloftD4HC.HUAWEI;

import android.app.Activity;
import android.view.View;
import android.widget.Toast;

/**
 * Debug button that shows "RESUME JNI+V"; it holds a JNI and a view listener and calls neither.
 */
final class ResumeJniViewClickListener implements View.OnClickListener
{
  final Activity activity;
  final JniPauseListener jniListener;
  final ViewPauseListener viewListener;
  
  ResumeJniViewClickListener(Activity activity, JniPauseListener jniListener, ViewPauseListener viewListener)
  {
    this.activity = activity;
    this.jniListener = jniListener;
    this.viewListener = viewListener;
  }
  
  public final void onClick(View view)
  {
    Toast.makeText(activity, "RESUME JNI+V", Toast.LENGTH_SHORT).show();
  }
}
