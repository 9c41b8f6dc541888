/*
 * Base for the Robolectric tests of the app. It builds UnityPlayerActivity through its full setup,
 * from a given intent or the package's launcher intent, and drains the main looper on request.
 * Calls that reach the UnityPlayer class are read back from log lines tagged "UnityPlayer" and
 * filtered by prefix. Activities the app started are popped from the activity's shadow.
 */
package com.evbezo.kyddz;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

/** Starts the app the way Android does and reads what reached the Unity player stand-in. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
	protected ActivityController<UnityPlayerActivity> start(Intent intent) {
		// setup runs create, start, postCreate, resume and visible, so the returned activity is
		// already in the foreground.
		return Robolectric.buildActivity(UnityPlayerActivity.class, intent).setup();
	}

	protected static Intent launcher() {
		// The package manager builds this intent from the manifest's MAIN/LAUNCHER entry for the
		// package.
		return RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage("com.evbezo.kyddz");
	}

	protected UnityPlayerActivity launch() {
		return start(launcher()).get();
	}

	protected static void idle() {
		// Runs the tasks queued on the main looper, so work that was posted runs before the
		// assertions.
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** The messages that the player stand-in logged with this prefix, in order. */
	protected static List<String> player(String prefix) {
		List<String> found = new ArrayList<>();
		// Scans every log item under the tag in the order logged. For example, prefix "pause"
		// turns the line "pause" into "", and prefix "windowFocusChanged" turns
		// "windowFocusChanged true" into " true", keeping its leading space.
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("UnityPlayer")) {
			if (item.msg.startsWith(prefix)) {
				found.add(item.msg.substring(prefix.length()));
			}
		}
		return found;
	}

	/** What the app sent to GameManager.OnNativeMessage. */
	protected static List<String> toGame() {
		return player("UnitySendMessage GameManager.OnNativeMessage ");
	}

	protected static Intent nextStarted(Activity activity) {
		// getNextStartedActivity removes what it returns, so each call gives the following start,
		// and null once none are left.
		return shadowOf(activity).getNextStartedActivity();
	}
}
