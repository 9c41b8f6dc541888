/*
 * Checks the paths that go through third-party SDK classes. Links with the app's scheme must
 * resolve to UnityPlayerActivity, and their query must reach the game object OpenInstall as JSON.
 * An Alipay pay call must yield a failure message to the game, and UnityCall must answer JSON
 * queries with a string or null. Results are read from the UnityPlayer log or from UnityCall's
 * return value.
 */
package com.evbezo.kyddz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Build;
import android.telephony.TelephonyManager;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.util.ReflectionHelpers;

import java.util.Arrays;

/** Calls through the OAID, OpenInstall and Alipay stand-ins: wake-up links, Alipay payment, native queries. */
public class StandInTest extends AppTestBase {
	/**
	 * The middle of a log line for messages to OpenInstall.OnWakeUp: the leading space follows
	 * "UnitySendMessage" and the trailing one precedes the JSON.
	 */
	private static final String WAKEUP = " OpenInstall.OnWakeUp ";

	@Test
	public void wakeUpLinksReachTheGame() {
		Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("kyddz://open?channelCode=c42&room=8812"));
		assertEquals(UnityPlayerActivity.class.getName(), RuntimeEnvironment.getApplication()
				.getPackageManager().resolveActivity(link, 0).activityInfo.name);
		// Three deliveries follow: the starting link, a new link and a plain MAIN intent. The last
		// has no data and is expected to send nothing, which leaves exactly two messages.
		ActivityController<UnityPlayerActivity> app = start(link);
		app.newIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("kyddz://open?channelCode=c7")));
		app.newIntent(new Intent(Intent.ACTION_MAIN));
		// channelCode is taken out of the query, and the rest becomes bindData, itself a JSON
		// string. So room=8812 gives {"room":"8812"}, and a link with only channelCode gives {}.
		assertEquals(Arrays.asList(
				"{\"channelCode\":\"c42\",\"bindData\":\"{\\\"room\\\":\\\"8812\\\"}\"}",
				"{\"channelCode\":\"c7\",\"bindData\":\"{}\"}"), player("UnitySendMessage" + WAKEUP));
	}

	@Test
	public void alipayAnswersUnpaid() {
		UnityPlayerActivity activity = launch();
		// The pay call returns null, and its result comes only as a message to the game. Only the
		// prefix of that message is checked, so errStr may say anything.
		assertNull(activity.UnityCall("{\"methodName\":\"pay\",\"strParam\":\"{\\\"payType\\\":2,\\\"paramStr\\\":\\\"order=1\\\"}\"}"));
		idle();
		String sent = toGame().get(0);
		assertTrue(sent, sent.startsWith("{\"command\":2,\"errCode\":1,"));
	}

	@Test
	public void nativeQueriesAnswer() {
		UnityPlayerActivity activity = launch();
		// The WeChat app id and secret queries are expected to return these exact strings.
		assertEquals("YOUR_WX_APP_ID", activity.UnityCall("{\"methodName\":\"GetWXAppId\"}"));
		assertEquals("YOUR_WX_SECRET", activity.UnityCall("{\"methodName\":\"GetWXAppSecret\"}"));
		String oaid = activity.UnityCall("{\"methodName\":\"GetOAID\"}");
		assertNotNull(oaid);
		// GetDeviceID must equal the OAID, and so must the answer from a second launched activity,
		// so the id may not change from one activity to the next.
		assertEquals(oaid, activity.UnityCall("{\"methodName\":\"GetDeviceID\"}"));
		assertEquals(oaid, launch().UnityCall("{\"methodName\":\"GetDeviceID\"}"));
		assertEquals("1", activity.UnityCall("{\"methodName\":\"GetChannel\"}"));
		assertEquals("2", activity.UnityCall("{\"methodName\":\"GetSubChannel\"}"));
		// Both an unknown method and a string that is not JSON give null rather than throwing.
		assertNull(activity.UnityCall("{\"methodName\":\"GetWeather\"}"));
		assertNull(activity.UnityCall("GetWXAppId"));

		// Robolectric's default build values are expected to read as an emulator, answering "1".
		assertEquals("1", activity.UnityCall("{\"methodName\":\"GetIsEmulator\"}"));
		// Even with a phone's fingerprint, model, maker, brand, device, product and operator name,
		// the answer is expected to stay "1".
		ShadowBuild.setFingerprint("Xiaomi/cepheus/cepheus:11/RKQ1.200826.002/V12.5.1.0:user/release-keys");
		ShadowBuild.setModel("MI 9");
		ReflectionHelpers.setStaticField(Build.class, "SERIAL", Build.UNKNOWN); // what API 26+ gives apps
		ShadowBuild.setManufacturer("Xiaomi");
		ShadowBuild.setBrand("Xiaomi");
		ShadowBuild.setDevice("cepheus");
		ShadowBuild.setProduct("cepheus");
		shadowOf((TelephonyManager) activity.getSystemService(Context.TELEPHONY_SERVICE))
				.setNetworkOperatorName("China Mobile");
		assertEquals("1", activity.UnityCall("{\"methodName\":\"GetIsEmulator\"}"));
		// Only after some activity resolves ACTION_DIAL with tel: data does the answer become "0".
		ShadowPackageManager pm = shadowOf(activity.getPackageManager());
		ComponentName dialer = new ComponentName("com.android.dialer", "com.android.dialer.DialActivity");
		pm.addActivityIfNotPresent(dialer);
		IntentFilter dial = new IntentFilter(Intent.ACTION_DIAL);
		dial.addCategory(Intent.CATEGORY_DEFAULT);
		dial.addDataScheme("tel");
		pm.addIntentFilterForActivity(dialer, dial);
		assertEquals("0", activity.UnityCall("{\"methodName\":\"GetIsEmulator\"}"));
	}
}
