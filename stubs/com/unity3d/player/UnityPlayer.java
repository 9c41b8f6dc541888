/*
 * Stand-in for Unity's UnityPlayer. The Unity engine is not rebuilt here: this is a plain view that
 * logs (tag "UnityPlayer") every call it gets, with its arguments, so a run shows what reached the
 * game. It does nothing else.
 */
package com.unity3d.player;

import android.content.Context;
import android.content.res.Configuration;
import android.util.Log;
import android.view.InputEvent;
import android.widget.FrameLayout;

public class UnityPlayer extends FrameLayout {
	private static final String TAG = "UnityPlayer";

	public UnityPlayer(Context context) {
		super(context);
		setFocusable(true);
		setFocusableInTouchMode(true);
		Log.d(TAG, "created");
	}

	public void pause() {
		Log.d(TAG, "pause");
	}

	public void resume() {
		Log.d(TAG, "resume");
	}

	public void quit() {
		Log.d(TAG, "quit");
	}

	public void configurationChanged(Configuration newConfig) {
		Log.d(TAG, "configurationChanged " + newConfig);
	}

	public void windowFocusChanged(boolean hasFocus) {
		Log.d(TAG, "windowFocusChanged " + hasFocus);
	}

	public boolean injectEvent(InputEvent event) {
		Log.d(TAG, "injectEvent " + event);
		return true;
	}

	public static void UnitySendMessage(String gameObject, String methodName, String message) {
		Log.d(TAG, "UnitySendMessage " + gameObject + "." + methodName + " " + message);
	}
}
