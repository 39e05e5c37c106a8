package com.solsatra.android.ANMP.GloftD4HC.HUAWEI.GLUtils;

import com.solsatra.android.ANMP.GloftD4HC.HUAWEI.R;

import java.net.URLEncoder;

/**
 * Client of the game's billing server, whose address is the setting R.string.xplayer_url. One
 * request at a time, sent as a GET (action, the user's credentials, the device, the request's
 * values); it ends on the answer, a failure or a time-out. The answer's first line is the error
 * code (0 = done), its second line the value: a sub id, or a result (GetResultValue).
 */
public class XPlayer
{
	/** The error code of a request that got no answer (failure, time-out). */
	public static final int ERROR_NO_ANSWER = -1;
	private static final long TIMEOUT = 5000;
	private static final String[] RESULT_VALUES = { "OK", "DONE", "PENDING" };
	/**
	 * Each request gets a new HTTP object. The field is volatile so the polls read the newest one.
	 */
	private static volatile HTTP whttp = new HTTP();
	private static String user = null;
	private static String password = null;

	/** The device is sent with each request (Device's identifiers). */
	public XPlayer(Device device)
	{
	}

	public static HTTP getWHTTP()
	{
		return whttp;
	}

	public static void setUserCreds(String name, String pass)
	{
		user = name;
		password = pass;
	}

	public static void sendEmailExistRequest(String email)
	{
		send("email_exist", "email", email);
	}

	/** The card form's payment of the item: the server answers 0, or the code of the field it refuses. */
	public static void sendCardPurchaseRequest(String item, String email, String number, String code, String month, String year)
	{
		send("card_purchase", "item", item, "email", email, "card", number, "code", code, "month", month, "year", year);
	}

	public void requestAppSubId(String transactionId)
	{
		send("app_subid", "transaction", transactionId);
	}

	public void sendPurchaseConfirm(String transactionId, String subId)
	{
		send("purchase_confirm", "transaction", transactionId, "subid", subId);
	}

	public boolean isRequestDone()
	{
		// The three polls read the same flag. They tell only that the latest request ended, not
		// what kind it was.
		return !whttp.inProgress;
	}

	public boolean isAppSubIdReceived()
	{
		return !whttp.inProgress;
	}

	public boolean isPurchaseConfirmReceived()
	{
		return !whttp.inProgress;
	}

	public static int getLastErrorCode()
	{
		try
		{
			// The answer "0\nOK" gives 0, and getLastErrorCodeString gives "OK". No answer, or a
			// first line that is not a number, gives -1.
			return Integer.parseInt(lastAnswer()[0].trim());
		}
		catch (Exception e)
		{
			return ERROR_NO_ANSWER;
		}
	}

	public static String getLastErrorCodeString()
	{
		String[] answer = lastAnswer();
		// The split limit of 2 keeps any further lines inside the second part.
		return answer.length > 1 ? answer[1].trim() : "";
	}

	/** The confirm's results: 0 and 1 mean bought, 2 that the server has not decided yet. */
	public static String GetResultValue(int index)
	{
		// An index outside 0 to 2 throws ArrayIndexOutOfBoundsException.
		return RESULT_VALUES[index];
	}

	private static String[] lastAnswer()
	{
		String response = whttp.response;
		return response == null ? new String[] { "" } : response.split("\n", 2);
	}

	private static void send(String action, String... values)
	{
		StringBuilder url = new StringBuilder(SUtils.getContext().getString(R.string.xplayer_url));
		url.append("?action=").append(action);
		url.append("&user=").append(encode(user)).append("&pass=").append(encode(password));
		url.append("&device=").append(encode(Device.getDeviceId()));
		// values come as name/value pairs. An odd count throws at values[i + 1]. Names go in as
		// written, values encoded: ("email", "a b") adds "&email=a+b", and null adds an empty
		// value.
		for (int i = 0; i < values.length; i += 2)
			url.append('&').append(values[i]).append('=').append(encode(values[i + 1]));
		// An earlier request still running is not stopped. It writes only to its own object, which
		// is no longer read.
		whttp = new HTTP();
		whttp.sendByGet(url.toString(), TIMEOUT);
	}

	private static String encode(String value)
	{
		try
		{
			return value == null ? "" : URLEncoder.encode(value, "UTF-8");
		}
		catch (Exception e)
		{
			return "";
		}
	}
}
