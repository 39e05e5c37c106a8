package com.solsatra.android.ANMP.GloftD4HC.HUAWEI;

import android.app.Activity;
import android.view.View;
import android.widget.Toast;

/**
 * Debug button that shows "IGP"; it holds the overlay listener but calls none of its methods.
 */
final class IgpClickListener implements View.OnClickListener
{
  final Activity activity;
  final OverlayListener listener;
  
  IgpClickListener(Activity activity, OverlayListener listener)
  {
    this.activity = activity;
    this.listener = listener;
  }
  
  public final void onClick(View view)
  {
    Toast.makeText(activity, "IGP", Toast.LENGTH_SHORT).show();
  }
}
