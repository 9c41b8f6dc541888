/*
 * Reads two device identifiers through a caller's Context: the ANDROID_ID secure setting and the
 * TelephonyManager device id. Neither result is cached, so each call queries the system again.
 */
package com.evbezo.utils;

import android.content.Context;
import android.provider.Settings;
import android.telephony.TelephonyManager;

public class AndroidUtil {
	/** This device's stable id (ANDROID_ID). */
	public static String getUDID(Context context) {
		return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
	}

	/** The phone's IMEI. Needs READ_PHONE_STATE; a device that withholds it throws. */
	public static String getPhoneIMEI(Context context) {
		TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
		// getDeviceId answers the IMEI only on GSM phones; on CDMA radios Android returns a
		// different id, such as the MEID.
		return tm.getDeviceId();
	}
}
