/*
 * Holds the values the SDK needs before it forwards any event: the Android context, game name, app
 * and path ids, server id and platform string. HSInstance checks that context is set and that
 * gameName and pathId are non-empty, and toString gives a one-line summary for logging.
 */
package com.jalvatia.hailstone;

import android.content.Context;

import com.jalvatia.hailstone.HSUtils.Utils;

/*
 * Application's information container class , stores app id and serverId and fields.
 * 
 */

public final class AppInfo
{
	public Context context = null;
	public String appId = "";
	public String pathId = "";
	public String serverId = "0000";
	public String gameName = "";
	/**
	 * Filled from Utils.getPlatform when each instance is created, not passed in by the caller.
	 */
	public String platform = Utils.getPlatform();

	public AppInfo(Context context, String gameName, String appId, String pathId,
				   String serverId) {
		this.context = context;
		this.appId = appId;
		this.pathId = pathId;
		this.gameName = gameName;
		// A null serverId keeps the default "0000", while the other arguments are stored even when
		// they are null.
		if (serverId != null)
			this.serverId = serverId;
	}

	@Override
	public final String toString()
	{
		return "GameName:" + this.gameName + ", appid : " + this.appId
				+ " , pathID : " + this.pathId + " , server : " + this.serverId
				+ " , sys : " + this.platform;
	}
}
