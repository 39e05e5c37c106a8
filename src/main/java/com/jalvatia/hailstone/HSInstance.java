package com.jalvatia.hailstone;

import android.util.Log;

import com.jalvatia.hailstone.HSFeedback.HSFeedback;
import com.jalvatia.hailstone.HSRedeem.HSRedeem;

/**
 * The main interface class to handle game's events , include user register ,
 * login , feedback , pay , stats analysis and redeem code.
 * 
 */

public class HSInstance {

	private static final String SDK_VERSION = "v0.3.0";

	private static String TAG 		= "HSInstance";
	private static AppInfo appInfo = null;
	/**
	 * This gates only LogD; LogE always writes.
	 */
	private static boolean logEnabled = false;

	/**
	 * Debug output is written only after setIsLogEnabled(true).
	 */
	public static void LogD(String tag , String message) {
		if (logEnabled)
			Log.d(tag, message);
	}

	public static void LogE(String tag, String message) {
		Log.e(tag, message);
	}

	/**
	 * User add cash event
	 * 
	 * @param numbers
	 *            number of cash that the user added
	 * @param cashType
	 *            type of addition
	 * @param reason
	 *            reason of the transaction
	 */
	public static void addCash(String channel, int numbers, int cashType,
			int reason) {
		// Each public event method wraps its call this way, so exceptions are printed and never
		// reach the game.
		try {
			if (haveInited())
				HSDataStat.addCash(channel, numbers, cashType, reason);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Get current obtained app info
	 * 
	 * @return {@link AppInfo}
	 */
	public static AppInfo getCurrentAppInfo() {
		// Null until initialized is called. The stored object itself is returned.
		return appInfo;
	}

	/**
	 * User create role event
	 * 
	 * @param charName
	 *            role nickname
	 */
	public static void createRole(String charName, String charId, String gender,
			String level) {
		try {
			if (haveInited())
				HSDataStat.createRole(charName, charId, gender, level);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public static void customEvent(String contentId, String contentType,
			String reward, String currency, String extraData) {
		try {
			if (haveInited())
				HSDataStat.customEvent(contentId, contentType, reward, currency,
						extraData);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public static String getSDKVersion() {
		return SDK_VERSION;
	}

	/**
	 * Every public method checks this first and drops the call, logging an error, when it fails.
	 * It needs a context, a non-empty gameName and a pathId other than the empty string. appId and
	 * serverId are not checked.
	 */
	private static boolean haveInited() {
		boolean ret = false;
		if (appInfo != null && appInfo.context != null
				&& appInfo.gameName != null && appInfo.gameName.length() > 0
				&& !"".equals(appInfo.pathId))
			ret = true;

		if (!ret)
			Log.e(TAG , "HSInstance dosn't have initialized rightly!");
		return ret;
	}

	/**
	 * Initialize SDK
	 * 
	 * @param appInfo
	 *            {@link AppInfo}
	 */

	public static void initialized(AppInfo appInfo) {
		// Replaces any earlier AppInfo. A null argument throws NullPointerException on the
		// toString call below.
		HSInstance.appInfo = appInfo;
		LogD(TAG , "init with info : " + appInfo.toString());
	}

	/**
	 * To redeem code and obtain coins
	 * 
	 * @see RedeemCallback
	 * @param code
	 *            redeem code.
	 * @param callback
	 *            callback interface
	 */
	public static void redeemWithCode(String code, RedeemCallback callback) {
		// Before initialization, this returns without ever invoking the callback.
		try {
			if (haveInited())
				HSRedeem.redeemWithCode(code, callback);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * User role login event
	 * 
	 * @param charName
	 *            role nickname
	 */
	public static void roleLogin(String charName, String charId, String gender,
			int level) {
		try {
			if (haveInited())
				HSDataStat.roleLogin(charName, charId, gender, level);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * User role logout event
	 * 
	 * @param charName
	 *            role nickname
	 * @param charId
	 *            the id of role
	 * @param gender
	 *            the gender of role
	 * @param level
	 *            the level of role
	 * @param duration
	 *            duration of this game
	 */
	public static void roleLogout(String charName, String charId,
			String gender, int level, long duration) {
		try {
			if (haveInited())
				HSDataStat.roleLogout(charName, charId, gender, level, duration);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 设置log输出是否可见，部分日志会使用Log.e输出，lib里面会存在部分Log.e
	 */
	public static void setIsLogEnabled(boolean isenabled) {
		// Off by default; LogE output does not depend on it.
		logEnabled = isenabled;
	}

	/**
	 * User shop trade event
	 * 
	 * @param txId
	 *            transaction id
	 * @param currency
	 *            type of addition
	 * @param reward
	 *            reward of the transaction
	 * @param reason
	 *            reason of the transaction
	 * @param result
	 *            transaction result
	 */
	public static void shopTrade(String txId, String iapId, String currency,
			int reward, int totalFee, int result, int reason) {
		try {
			if (haveInited())
				HSDataStat.shopTrade(txId, iapId, currency, reward, totalFee,
						result, reason);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Send start signal to server when user starts one session , such as app
	 * boot , user back from background to front and so on.
	 */
	public static void startSession() {
		try {
			if (haveInited())
				HSDataStat.startSession();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Send feedback to server
	 * 
	 * @param message
	 *            feedback message , it must between 6-250 chars.
	 * @param contact
	 *            user contact information
	 * @param callback
	 *            listener to receive call back.
	 */
	public static void userFeedback(String message, String contact,
			FeedbackCallback callback) {
		// Message length and the three-minute interval are checked inside HSFeedback, and
		// rejections arrive through the callback.
		try {
			if (haveInited())
				HSFeedback.feedback(message, contact, callback);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * User login event
	 * 
	 * @param userId
	 *            user id
	 * @param channel
	 *            normally it should be 3rd platform's name ,eg: facebook, sina
	 */
	public static void userLogin(String userId, String channel) {
		try {
			if (haveInited())
				HSDataStat.userLogin(userId, channel);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * User regist event
	 * 
	 * @param userId
	 *            user id
	 * @param channel
	 *            normally it should be 3rd platform's name ,eg: facebook, sina
	 */
	public static void userRegister(String userId, String channel) {
		try {
			if (haveInited())
				HSDataStat.userRegister(userId, channel);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

}
