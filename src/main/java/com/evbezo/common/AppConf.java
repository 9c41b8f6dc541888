/*
 * Holds the WeChat app id and secret in static fields, so values set here apply process-wide when
 * ActivityBase and WXEntryActivityBase create their API handles.
 */
package com.evbezo.common;

public class AppConf {
	
	private static String _WXAppId = "YOUR_WX_APP_ID";
	private static String _WXAppSecret = "YOUR_WX_APP_SECRET";
	
	public static void SetWXAppId(String wxAppId){
		AppConf._WXAppId = wxAppId;
	}
	
	public static String GetWxAppId(){
		return AppConf._WXAppId;
	}
	
	public static void SetWXSecret(String wxSecret){
		AppConf._WXAppSecret = wxSecret;
	}
	
	public static String GetWXSecret(){
		return AppConf._WXAppSecret;
	}

}
