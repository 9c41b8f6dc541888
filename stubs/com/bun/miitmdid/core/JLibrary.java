/*
 * Stand-in for the MSA OAID SDK (a device identifier service), whose SDK no registry here serves.
 * The real entry loads the SDK's native part; the stand-in has none to load.
 */
package com.bun.miitmdid.core;

import android.content.Context;

public class JLibrary {
	public static void InitEntry(Context context) {
	}
}
