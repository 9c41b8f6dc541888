/*
 * Drives a launched UnityPlayerActivity and checks that lifecycle and input reach the player view,
 * using the UnityPlayer log and Robolectric shadows. It also checks that ActivityBase's static
 * calls start view intents, toasts, clipboard writes, broadcasts and messages to the game. Each
 * test launches its own activity first. Where a call's effect is read from the started-activity
 * queue or a toast, the test idles the main looper before reading it.
 */
package com.evbezo.kyddz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.ViewGroup;

import com.evbezo.common.ActivityBase;
import com.unity3d.player.UnityPlayer;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.Arrays;

/**
 * Start and hosting of the game, and the calls that need only the running app: browser, WeChat/QQ,
 * clipboard, calls into the game, gallery.
 */
public class HostTest extends AppTestBase {
	@Test
	public void launcherStartsThePlayerAndItsEventsReachIt() {
		// The manifest's launcher entry must name UnityPlayerActivity itself.
		assertEquals(UnityPlayerActivity.class.getName(), launcher().getComponent().getClassName());
		ActivityController<UnityPlayerActivity> app = start(launcher());
		UnityPlayerActivity activity = app.get();
		// After setup the player is expected to be the first child of the content view and to hold
		// focus.
		ViewGroup content = activity.findViewById(android.R.id.content);
		assertTrue(content.getChildAt(0) instanceof UnityPlayer);
		assertTrue(content.getChildAt(0).hasFocus());

		// pause then resume adds a second resume log to the one from setup, which is why two
		// resume entries are expected below.
		app.pause().resume().windowFocusChanged(true);
		Configuration landscape = new Configuration(activity.getResources().getConfiguration());
		landscape.orientation = Configuration.ORIENTATION_LANDSCAPE;
		// The assertion later only looks for "land" in the logged Configuration's toString, which
		// names the orientation.
		app.configurationChange(landscape);
		// Five events in all: key down, key up, a multi-character key event (which Android builds
		// as ACTION_MULTIPLE), a touch and a hover. All five must reach injectEvent, the third in
		// that order.
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_A));
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_A));
		activity.dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), "ab", 0, 0));
		long now = SystemClock.uptimeMillis();
		activity.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5, 5, 0));
		activity.dispatchGenericMotionEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_HOVER_MOVE, 5, 5, 0));
		// Destroying the activity is expected to quit the player exactly once.
		app.destroy();

		// One resume comes from setup and one from the call above; each suffix is empty because
		// "resume" is logged bare.
		assertEquals(Arrays.asList("", ""), player("resume"));
		assertEquals(1, player("pause").size());
		assertEquals(Arrays.asList(" true"), player("windowFocusChanged"));
		assertTrue(player("configurationChanged").get(0).contains("land"));
		assertEquals(5, player("injectEvent").size());
		assertTrue(player("injectEvent").get(2).contains("ACTION_MULTIPLE"));
		assertEquals(1, player("quit").size());
	}

	@Test
	public void openBrowserViewsTheAddress() {
		UnityPlayerActivity activity = launch();
		// The static call is given no activity, yet the view intent is expected to be started from
		// the launched one.
		ActivityBase.onOpenBrowser("https://example.com/news");
		idle();
		Intent view = nextStarted(activity);
		assertEquals(Intent.ACTION_VIEW, view.getAction());
		assertEquals(Uri.parse("https://example.com/news"), view.getData());
	}

	@Test
	public void openWeChatAndQQStartTheirLaunchersOrToastWhenMissing() {
		UnityPlayerActivity activity = launch();
		ActivityBase.openWebChat();
		idle();
		Intent wechat = nextStarted(activity);
		assertEquals("com.tencent.mm", wechat.getComponent().getPackageName());
		assertTrue(wechat.hasCategory(Intent.CATEGORY_LAUNCHER));
		ActivityBase.openWebQQ();
		idle();
		assertEquals("com.tencent.mobileqq", nextStarted(activity).getComponent().getPackageName());

		// checkActivities(true) makes startActivity throw for intents that no installed activity
		// resolves, which is how a missing QQ is played here. The two launches above pass because
		// this checking is off by default.
		shadowOf(activity.getApplication()).checkActivities(true);
		ActivityBase.openWebQQ();
		idle();
		assertEquals("检查到您手机没有安装手机QQ，请安装后使用该功能", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void copyPutsTheTextOnTheClipboard() {
		UnityPlayerActivity activity = launch();
		// Copying is expected both to set the clipboard's text and to toast a confirmation.
		ActivityBase.onCopyContentToDevice("room 8812");
		idle();
		ClipboardManager cm = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
		assertEquals("room 8812", cm.getText().toString());
		assertEquals("复制成功！", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void callUnitySendsMethodAndParamToTheGame() {
		// CallUnity wraps the method name and parameter in JSON for GameManager.CallFromNative.
		// The parameter stays a string, so its quotes arrive escaped: {"ok":1} becomes
		// "{\"ok\":1}".
		launch().CallUnity("OnShare", "{\"ok\":1}");
		assertEquals(Arrays.asList(" GameManager.CallFromNative {\"methodName\":\"OnShare\",\"strParam\":\"{\\\"ok\\\":1}\"}"),
				player("UnitySendMessage"));
	}

	@Test
	public void scanFileBroadcastsTheFilesUri() {
		UnityPlayerActivity activity = launch();
		// There is no idle here, so the scan broadcast must already be sent when ScanFile returns.
		ActivityBase.ScanFile("/sdcard/DCIM/shot.png");
		Intent scan = shadowOf(activity.getApplication()).getBroadcastIntents().get(0);
		assertEquals(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, scan.getAction());
		assertEquals(Uri.fromFile(new File("/sdcard/DCIM/shot.png")), scan.getData());
	}
}
