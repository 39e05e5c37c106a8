/*
 * Part of the Weibo SDK stand-in (com.weibo.sdk.android): the one local account that sign-in
 * completes for, held in memory. The API stand-ins answer from it: its user, the statuses the app
 * posted, and the friends a test put there with addFriend.
 */
package weibostub;

import com.weibo.sdk.android.Oauth2AccessToken;
import com.weibo.sdk.android.WeiboException;
import com.weibo.sdk.android.net.RequestListener;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONObject;

public final class WeiboAccount {
	public static final long UID = 1;
	public static final String SCREEN_NAME = "local";
	/** Seconds a token lasts. */
	public static final long TOKEN_LIFETIME = 24 * 60 * 60;

	private static String token;
	private static final List<Map<String, Object>> friends = new ArrayList<Map<String, Object>>();
	private static final List<Map<String, Object>> statuses = new ArrayList<Map<String, Object>>();

	private WeiboAccount() {
	}

	/** Test hook: the account follows this user from now on. */
	public static synchronized void addFriend(long uid, String screenName) {
		friends.add(user(uid, screenName));
	}

	/** The texts of the statuses the app posted, oldest first. */
	public static synchronized List<String> statuses() {
		List<String> texts = new ArrayList<String>();
		for (Map<String, Object> status : statuses) {
			texts.add((String) status.get("text"));
		}
		return texts;
	}

	public static synchronized void reset() {
		token = null;
		friends.clear();
		statuses.clear();
	}

	/** Signs the account in and gives its new access token. */
	public static synchronized String signIn() {
		token = UUID.randomUUID().toString();
		return token;
	}

	/** Whether the call may go on; if not, the listener has been told. */
	public static boolean signedIn(Oauth2AccessToken accessToken, RequestListener listener) {
		synchronized (WeiboAccount.class) {
			if (token != null && accessToken.isSessionValid() && token.equals(accessToken.getToken())) {
				return true;
			}
		}
		listener.onError(new WeiboException("invalid access token"));
		return false;
	}

	/** The user with this uid as JSON, or null when the account neither is nor follows it. */
	public static synchronized String show(long uid) {
		if (uid == UID) {
			return new JSONObject(user(UID, SCREEN_NAME)).toString();
		}
		for (Map<String, Object> friend : friends) {
			if (friend.get("id").equals(uid)) {
				return new JSONObject(friend).toString();
			}
		}
		return null;
	}

	public static synchronized String post(String text, String pictureUrl) {
		Map<String, Object> status = new LinkedHashMap<String, Object>();
		status.put("id", statuses.size() + 1);
		status.put("text", text);
		status.put("original_pic", pictureUrl);
		status.put("user", new JSONObject(user(UID, SCREEN_NAME)));
		statuses.add(status);
		return new JSONObject(status).toString();
	}

	/**
	 * One page of the friends of uid, from cursor on: their ids, or their users. Null when uid is
	 * not the account, whose friends alone are known here.
	 */
	public static synchronized String friends(long uid, int count, int cursor, boolean idsOnly) {
		if (uid != UID) {
			return null;
		}
		int from = Math.max(0, Math.min(cursor, friends.size()));
		int to = Math.min(friends.size(), from + Math.max(0, count));
		List<Object> page = new ArrayList<Object>();
		for (Map<String, Object> friend : friends.subList(from, to)) {
			page.add(idsOnly ? friend.get("id") : new JSONObject(friend));
		}
		Map<String, Object> reply = new LinkedHashMap<String, Object>();
		reply.put(idsOnly ? "ids" : "users", new JSONArray(page));
		reply.put("next_cursor", to < friends.size() ? to : 0);
		reply.put("previous_cursor", from);
		reply.put("total_number", friends.size());
		return new JSONObject(reply).toString();
	}

	private static Map<String, Object> user(long uid, String screenName) {
		Map<String, Object> user = new LinkedHashMap<String, Object>();
		user.put("id", uid);
		user.put("screen_name", screenName);
		return user;
	}
}
