/*
 * Gathers key-value pairs in one static map and logs them as a single FlurryAgent event. init must
 * be called first, because it keeps the context, creates the map and starts the session. The login
 * and buy helpers fill the map and call startFlurryEvent, which logs the event with the map and
 * then clears it. Pairs added with addFlurryEvent alone therefore join the next logged event.
 */
package com.solsatra.android.ANMP.GloftD4HC.HUAWEI;

import android.content.Context;

import com.flurry.android.FlurryAgent;

import java.util.HashMap;
import java.util.Map;

public class ChuKongFlurryAgent {
    private static Context context=null;
    /**
     * Null until init runs, so any add or log before then throws NullPointerException.
     */
    private static Map eventParams=null;

    public static void addFlurryEvent(String key,String value)
    {
        eventParams.put(key,value);
    }
    public static void addFlurryEventBuy(String accountName,String roleName,String orderId)
    {
        addFlurryEvent("accountName",accountName);
        addFlurryEvent("roleName",roleName);
        addFlurryEvent("orderId",orderId);
        addFlurryEvent("buyType","1");
        startFlurryEvent("shopTrade");
    }
    public static void addFlurryEventLogin(String accountName,String roleName,int level,long startTime,long endTime,long onlineTime,int genNum)
    {
        addFlurryEvent("accountName",accountName);
        addFlurryEvent("roleName",roleName);
        addFlurryEvent("level",level+"");
        addFlurryEvent("startTime",startTime+"");
        addFlurryEvent("endTime",endTime+"");
        addFlurryEvent("onlineTime",onlineTime+"");
        addFlurryEvent("genNum",genNum+"");
        startFlurryEvent("playerLogin");
    }
    public static void endFlurry()
    {
        FlurryAgent.onEndSession(context);
    }
    public static void init(Context mContext)
    {
        context=mContext;
        eventParams=new HashMap();
        eventParams.clear();
        FlurryAgent.onStartSession(context, "YOUR_FLURRY_API_KEY");
    }
    public static void startFlurryEvent(String eventId)
    {
        FlurryAgent.logEvent(eventId,eventParams);
        eventParams.clear();
    }
}
