/*
 * Reports login, logout, purchase, cash and custom events to the HSInstance analytics library,
 * keyed by the device MAC address or the role. initHailstone must run first: it reads APP_ID and
 * CHANNEL_ID from the manifest meta-data, initializes HSInstance, starts its session and clears
 * Game.playerId. Logouts and shop trades are also sent to ChuKongFlurryAgent.
 */
package com.solsatra.android.ANMP.GloftD4HC.HUAWEI;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import com.solsatra.android.ANMP.GloftD4HC.HUAWEI.GLUtils.Device;
import com.jalvatia.hailstone.HSInstance;

public class ChuKongHailstoneAgent {
    /**
     * Seconds since the epoch, set by HailstoneRoleLogin and read at logout.
     */
    public static long loginTime=0L;
    public static long logoutTime=0L;
    private static Context context=null;
    public static void HailstoneAddCash(int type, int amount, int bonus)
    {
        HSInstance.addCash(Device.getMacAddress(), type, amount, bonus);
    }
    public static void HailstoneCustomEvent(String key, String value)
    {
        HSInstance.customEvent(key, key, key, key, value);
    }
    public static void HailstoneRoleLogin(String roleName, String gameId,String gameName,int level)
    {
        loginTime=System.currentTimeMillis()/1000L;
        HSInstance.roleLogin(roleName, gameId,gameName, level);
    }
    public static void HailstoneRoleLoginOut(String roleName, String gameId,String gameName,int level,int gemCount)
    {
        logoutTime=System.currentTimeMillis()/1000L;
        // For example, a login at 1000 s and a logout at 1600 s give 600. With no login since the
        // class loaded, loginTime is 0 and the result is the whole logout time.
        long onLineTime=logoutTime-loginTime;
        HSInstance.roleLogout(roleName, gameId,gameName,level,onLineTime);
        String value="name|宝石,number|"+gemCount;
        HSInstance.customEvent(roleName, gameId,gameName, "type|gem", value);
        // The gem count goes into genNum.
        ChuKongFlurryAgent.addFlurryEventLogin(Device.getMacAddress(),roleName,level,loginTime,logoutTime,onLineTime,gemCount);
    }
    public static void HailstoneShopTrade(String productId,String productName,int price,int onSaleCount,int totalPrice)
    {
        HSInstance.shopTrade(Device.getMacAddress(), productName, productId, 1, price, onSaleCount, totalPrice);
        // Game.playerId becomes the role name, and the product name becomes the orderId of the buy
        // event.
        ChuKongFlurryAgent.addFlurryEventBuy(Device.getMacAddress(),Game.playerId,productName);
    }
    public static void initHailstone(Context context)
    {
        try
        {
            ChuKongHailstoneAgent.context=context;
            Game.playerId =null;
            ApplicationInfo appInfo=context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            String gameName= context.getString(R.string.app_name);
            String appId= appInfo.metaData.getString("APP_ID");
            String channelId= appInfo.metaData.getString("CHANNEL_ID");
            // Removes every "id" and then the edge spaces, so "id 123 " becomes "123". A missing
            // meta-data bundle or CHANNEL_ID throws NullPointerException, which is not caught
            // here.
            channelId=channelId.replace("id", "");
            channelId=channelId.trim();
            HSInstance.initialized(new com.jalvatia.hailstone.AppInfo(context, gameName, appId, channelId, null));
            HSInstance.startSession();
        }
        catch (PackageManager.NameNotFoundException e)
        {
            e.printStackTrace();
        }
    }
}
