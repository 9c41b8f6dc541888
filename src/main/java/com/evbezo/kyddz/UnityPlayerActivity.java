/*
 * Stores the WeChat app id and secret in AppConf, then runs the ActivityBase startup.
 */
package com.evbezo.kyddz;

import android.os.Bundle;

import com.evbezo.common.ActivityBase;
import com.evbezo.common.AppConf;

public class UnityPlayerActivity extends ActivityBase {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		AppConf.SetWXAppId("YOUR_WX_APP_ID");
		AppConf.SetWXSecret("YOUR_WX_SECRET");
		super.onCreate(savedInstanceState);
	}
}
