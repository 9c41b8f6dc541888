/*
 * Stand-in for OpenInstall's SDK (a link attribution service), whose SDK no registry here serves
 * and whose server can't be had. It reads the wake-up link from the intent itself: the query
 * parameter "channelCode" is the channel, the other query parameters are the bind data.
 */
package com.fm.openinstall;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import org.json.JSONObject;

import java.util.LinkedHashMap;
import java.util.Map;

public class OpenInstall {
	private static final String TAG = "OpenInstall";

	public interface WakeUpCallback {
		void onWakeUp(String channelCode, String bindData);
	}

	public static void init(Context context) {
		Log.d(TAG, "init " + context.getPackageName());
	}

	/** Calls back with the link's data; an intent without a link calls nothing. */
	public static void getWakeUp(Intent intent, WakeUpCallback callback) {
		Uri link = intent.getData();
		if (link == null) {
			return;
		}
		Map<String, String> bindData = new LinkedHashMap<>();
		for (String name : link.getQueryParameterNames()) {
			if (!name.equals("channelCode")) {
				bindData.put(name, link.getQueryParameter(name));
			}
		}
		callback.onWakeUp(link.getQueryParameter("channelCode"), new JSONObject(bindData).toString());
	}
}
