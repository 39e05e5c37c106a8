/*
 * Builds one text record per game event and hands it to its own UploadThread. Each event method
 * passes its fields to send as alternating name and value strings. send puts the event name, time
 * stamp, uid and channel first, then joins every field as "name=value" with ':' between them.
 * startSession first has HSDataCache resend records kept from earlier failed uploads, then records
 * the session start with device and version details.
 */
package com.jalvatia.hailstone;

import com.jalvatia.hailstone.HSUtils.Utils;

/*
 * Stats records: one record per event, "key=value" fields joined by ":", each value
 * trimmed by Utils.trimParam; UploadThread sends it.
 * 
 */

final class HSDataStat {

	private static void send(String event, String... fields) {
		StringBuilder record = new StringBuilder("event=" + event);
		record.append(":time=").append(Utils.trimParam(Utils.getTimeStamp().trim()));
		record.append(":uid=").append(Utils.trimParam(Utils.getUid()));
		record.append(":canal=").append(Utils.trimParam(Utils.getChannalIDString()));
		// Fields are read in name/value pairs, and a trailing name with no value is dropped;
		// ("userId", "u1", "channel") adds only ":userId=u1".
		for (int i = 0; i + 1 < fields.length; i += 2)
			record.append(':').append(fields[i]).append('=').append(Utils.trimParam(fields[i + 1]));
		// Every record starts a thread of its own, and nothing here orders their uploads.
		new UploadThread(record.toString()).start();
	}

	static void addCash(String channel, int numbers, int cashType, int reason) {
		// Numbers become decimal strings before trimming, so numbers 50 gives "numbers=50".
		send("addCash", "channel", channel, "numbers", "" + numbers, "cashType", "" + cashType,
				"reason", "" + reason);
	}

	static void createRole(String charName, String charId, String gender, String level) {
		send("createRole", "charName", charName, "charId", charId, "gender", gender, "level", level);
	}

	static void customEvent(String contentId, String contentType, String reward,
			String currency, String extraData) {
		send("customEvent", "contentId", contentId, "contentType", contentType, "reward", reward,
				"currency", currency, "extraData", extraData);
	}

	static void roleLogin(String charName, String charId, String gender, int level) {
		send("roleLogin", "charName", charName, "charId", charId, "gender", gender, "level", "" + level);
	}

	static void roleLogout(String charName, String charId, String gender, int level, long duration) {
		send("roleLogout", "charName", charName, "charId", charId, "gender", gender, "level", "" + level,
				"duration", "" + duration);
	}

	static void shopTrade(String txId, String iapId, String currency, int reward, int totalFee,
			int result, int reason) {
		send("shopTrade", "txId", txId, "iapId", iapId, "currency", currency, "reward", "" + reward,
				"totalFee", "" + totalFee, "result", "" + result, "reason", "" + reason);
	}

	// a new session also sends again what earlier sessions failed to upload
	static void startSession() {
		// The cached records are handed over before the new record is built; when nothing is kept,
		// uploadCacheData returns without starting a thread.
		HSDataCache.uploadCacheData();
		// The version field joins name and code with '-', so name "1.2" and code 5 give
		// "version=1.2-5".
		send("startSession", "gameName", Utils.getGameName(), "mac", Utils.getLocalMacAddress(),
				"ip", Utils.getIPAddress(), "imsi", Utils.getImsiNumber(),
				"version", Utils.getVersionName() + "-" + Utils.getVersionCode());
	}

	static void userLogin(String userId, String channel) {
		send("userLogin", "userId", userId, "channel", channel);
	}

	static void userRegister(String userId, String channel) {
		send("userRegister", "userId", userId, "channel", channel);
	}
}
