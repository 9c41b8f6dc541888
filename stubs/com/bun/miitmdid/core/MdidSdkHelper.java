/*
 * Stand-in for the MSA OAID SDK (a device identifier service). It plays a device that supports
 * OAID: the OAID is a random UUID made on first use and kept in the app's SharedPreferences, so it
 * stays the same from one start to the next.
 */
package com.bun.miitmdid.core;

import android.content.Context;
import android.content.SharedPreferences;

import com.bun.supplier.IIdentifierListener;

import java.util.UUID;

public class MdidSdkHelper {
	/** Hands the OAID to the listener and returns 0, success (the SDK's error codes are 1008611 to 1008615). */
	public static int InitSdk(Context context, boolean isSdkLogOn, IIdentifierListener listener) {
		SharedPreferences prefs = context.getSharedPreferences("mdid", Context.MODE_PRIVATE);
		String oaid = prefs.getString("oaid", null);
		if (oaid == null) {
			oaid = UUID.randomUUID().toString();
			prefs.edit().putString("oaid", oaid).apply();
		}
		final String id = oaid;
		listener.OnSupport(true, () -> id);
		return 0;
	}
}
