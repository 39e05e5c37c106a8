/*
 * Sets up the carrier SMS payment SDK and starts a purchase of the currently selected item, so
 * initializeApp must run before pay. pay rejects a wrong SIM by saving a failure. Otherwise it
 * maps the item id to a purchase point, reads the item name and price from InAppBilling's billing
 * info, and hands them to the SDK with a timestamped order id and a result listener.
 */
package com.solsatra.android.ANMP.GloftD4HC.HUAWEI;

import android.app.Activity;
import android.telephony.TelephonyManager;
import android.widget.Toast;

import com.solsatra.android.ANMP.GloftD4HC.HUAWEI.iab.GLOFTHelper;
import com.solsatra.android.ANMP.GloftD4HC.HUAWEI.iab.InAppBilling;
import com.unicom.dcLoader.Utils;

import java.text.Format;
import java.text.SimpleDateFormat;
import java.util.Date;

public class UnicomPay {

	public static void initializeApp()
	{
		Activity activity = Game.getActivityContext();
		String app_id = "YOUR_APP_ID";
		String corporation_id = "YOUR_CORPORATION_ID";
		String game_id = "YOUR_GAME_ID";
		String app_name = activity.getString(R.string.console_app);
		String app_version = activity.getString(R.string.app_version);
		String shortCodeStr = activity.getString(R.string.shortcodes);
		String app_update = "";
		Utils.getInstances().init(activity, app_id, corporation_id,
				game_id, app_name, app_version, shortCodeStr,
				app_update, null);
	}
	
	public static void pay()
	{
		Game activity = Game.getActivityContext();
		boolean bMusicOn = false; 
		boolean bSoundEffectOn = true;
		InAppBilling.billingInfo.setBillingMethod("chukong");
		// This check runs before any SDK call, so a rejected SIM shows no payment screen and the
		// failure is saved at once.
		if(!simCardIsRight(activity))
		{
			GLOFTHelper.saveFail();
			return ;
		}
		Utils.getInstances().setBaseInfo(activity, bMusicOn, bSoundEffectOn, "");
		// This pattern yields 14 digits, so after the ten zeros are appended the order id is 24
		// characters long.
		Format dateFormat = new SimpleDateFormat("yyyyMMddHHmmss");
		String purchasePointId = "";
		String productId = GLOFTHelper.GetItemId();
		purchasePointId = getPurchasePointId();
		String payPointName = InAppBilling.billingInfo.getItemAttribute(productId, "name");
		String amount = InAppBilling.billingInfo.getPrice();
		
		// order id: current timestamp padded with zeros
		Utils.getInstances().pay(activity, purchasePointId, "", payPointName, 
				amount, dateFormat.format(new Date()) + "0000000000", new PayResultListener(activity,productId,payPointName,amount));
	}
	
	/**
	 * Returns true only when a SIM is present and its operator code equals the single accepted
	 * code. An absent SIM or another operator shows a toast and returns false, while a null
	 * operator returns false without a toast.
	 */
	public static boolean simCardIsRight(Activity mainActivity) {
        TelephonyManager tm = (TelephonyManager) mainActivity
                .getSystemService("phone");

        String strIMSI = tm.getSimOperator();

        if (tm.getSimState() == TelephonyManager.SIM_STATE_ABSENT) {
            Toast.makeText(mainActivity, R.string.cannot_read_sim_card, 5000)
                    .show();
            return false;
        }

        if (strIMSI != null) {
            if (strIMSI.equals("46001")) {
                return true;
            }

            Toast.makeText(mainActivity, R.string.not_support_ztf, 5000).show();
        }
        return false;
    }
	
	/**
	 * Only three item ids have a purchase point, and any other id yields an empty string that pay
	 * still passes to the SDK.
	 */
	public static String getPurchasePointId(){
		String item_id = GLOFTHelper.GetItemId();
		String purchasePointId = "";
		if(item_id.equals("10057")){
			purchasePointId = "130703006564";
		}else if(item_id.equals("10059")){
			purchasePointId = "130703006565";
		}else if(item_id.equals("10061")){
			purchasePointId = "130703006566";
		}
		System.out.println("purchasePointId :" + purchasePointId);
		return purchasePointId;
	}
}
