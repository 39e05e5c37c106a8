package com.solsatra.android.ANMP.GloftD4HC.HUAWEI;

import android.app.Activity;
import android.view.View;
import android.widget.Toast;

/**
 * Debug button that shows "WS"; it reads the overlay listener but calls none of its methods.
 */
final class WsClickListener implements View.OnClickListener
{
  final Activity activity;
  final OverlayListener listener;
  
  WsClickListener(Activity paramActivity, OverlayListener paramOverlayListener)
  {
    activity = paramActivity;
    listener = paramOverlayListener;
  }
  
  public final void onClick(View paramView)
  {
    Toast.makeText(activity, "WS", 0).show();
    OverlayListener localOverlayListener = listener;
  }
}
