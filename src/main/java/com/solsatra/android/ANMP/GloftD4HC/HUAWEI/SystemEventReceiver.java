/*
 * Listens for system broadcasts and forwards some of them to Game's static hooks: time, time zone
 * and date changes call nativeTimeChange, and connectivity changes pass the current Wi-Fi and
 * network state to nativeNewtorkChange. Any exception inside onReceive is caught and dropped.
 */
package com.solsatra.android.ANMP.GloftD4HC.HUAWEI;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

final class SystemEventReceiver extends BroadcastReceiver {
    final Game game;

    SystemEventReceiver(Game game) {
        super();
        this.game = game;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        try {
            String action = intent.getAction();
            // Actions are matched exactly; a null action throws and lands in the catch.
            if(action.equals("android.intent.action.TIME_SET") || action.equals("android.intent.action.TIMEZONE_CHANGED") || action.equals("android.intent.action.DATE_CHANGED"))
                Game.nativeTimeChange();
            else
                if(action.equals("android.net.conn.CONNECTIVITY_CHANGE"))
                {
                    // Both values are queried live at receive time, not read from the intent.
                    boolean wifi = Game.isWifiEnabled();
                    boolean connected = Game.isNetworkAvailable();
                    Game.nativeNewtorkChange(wifi, connected);
                } else
                if(intent.getAction().equalsIgnoreCase("android.intent.action.HEADSET_PLUG"))
                {
                    intent.getDataString();
                    intent.getExtras();
                    // Absent state or microphone extras fall back to -1.
                    int state = intent.getIntExtra("state", -1);
                    String name = intent.getStringExtra("name");
                    int microphone = intent.getIntExtra("microphone", -1);
                    StringBuilder sb1 = (new StringBuilder("st=")).append(Integer.toString(state));
                    StringBuilder sb = (new StringBuilder(" nm=")).append(name);
                    StringBuilder sb2 = (new StringBuilder(" mic=")).append(Integer.toString(microphone));
                    // With state 1, name h and microphone 0, the result is st=1 nm=h mic=0.
                    String plugInfo = sb1.append(sb.append(sb2).toString()).toString();
                } else
                if(action.equals("android.intent.action.HDMI_PLUG"))
                {
                    intent.getDataString();
                    intent.getExtras();
                    // The HDMI state defaults to 0 when absent, unlike the headset's -1.
                    intent.getIntExtra("state", 0);
                }
        }
        catch(Exception exception) { }
    }
}
