package com.solsatra.android.ANMP.GloftD4HC.HUAWEI;

import android.app.Activity;
import android.view.View;
import android.widget.Toast;

/**
 * Debug button that shows "WS"; it holds the overlay listener but calls none of its methods.
 */
final class WsClickListener implements View.OnClickListener
{
  final Activity activity;
  final OverlayListener listener;
  
  WsClickListener(Activity activity, OverlayListener listener)
  {
    this.activity = activity;
    this.listener = listener;
  }
  
  public final void onClick(View view)
  {
    Toast.makeText(activity, "WS", Toast.LENGTH_SHORT).show();
  }
}
