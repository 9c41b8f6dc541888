/*
 * Checks that ActivityBase's web calls start WebViewActivity with the right type and url extras,
 * and that its WebView then loads the address or the HTML. It also checks that UnityCall's
 * device-id queries read the secure settings and the telephony service. show builds the started
 * activity, shownHtml returns what it loaded as data, and awaitStarted polls for starts handed
 * over from a worker thread. The POST case runs a local JDK HttpServer, so the fetched page is
 * known.
 */
package com.evbezo.kyddz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.webkit.WebView;

import com.evbezo.common.ActivityBase;
import com.evbezo.utils.WebViewActivity;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowTelephonyManager;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;

/** Web pages, HTML and pages fetched by POST in WebViewActivity, and the device ids. */
public class WebViewTest extends AppTestBase {
	/**
	 * Fails unless the intent targets WebViewActivity, then builds that activity through setup and
	 * returns its WebView.
	 */
	private static WebView show(Intent intent) {
		assertEquals(WebViewActivity.class.getName(), intent.getComponent().getClassName());
		return Robolectric.buildActivity(WebViewActivity.class, intent).setup().get()
				.findViewById(R.id.webView);
	}

	private static String shownHtml(Intent intent) {
		assertEquals("html", intent.getStringExtra("type"));
		// The shadow records the data argument, so this is exactly the text the activity handed to
		// the view.
		return shadowOf(show(intent)).getLastLoadDataWithBaseURL().data;
	}

	/** Idles the main looper until the POST's worker thread has handed its page back. */
	private static Intent awaitStarted(UnityPlayerActivity activity) throws InterruptedException {
		// Up to 200 rounds of 25 ms, about five seconds, before failing. Each round first drains
		// posted tasks, so a start handed to the main thread gets recorded.
		for (int i = 0; i < 200; i++) {
			idle();
			Intent next = nextStarted(activity);
			if (next != null) {
				return next;
			}
			Thread.sleep(25);
		}
		throw new AssertionError("no activity started");
	}

	@Test
	public void startWebViewLoadsTheAddress() {
		UnityPlayerActivity activity = launch();
		// A plain address is expected to travel with type "url" and to be loaded with loadUrl.
		ActivityBase.StartWebView("http://example.com/notice");
		idle();
		Intent intent = nextStarted(activity);
		assertEquals("url", intent.getStringExtra("type"));
		assertEquals("http://example.com/notice", shadowOf(show(intent)).getLastLoadedUrl());
	}

	@Test
	public void startWebViewWithHtmlShowsTheHtml() {
		UnityPlayerActivity activity = launch();
		ActivityBase.StartWebViewWithHtml("<html><body>公告</body></html>");
		idle();
		assertEquals("<html><body>公告</body></html>", shownHtml(nextStarted(activity)));
	}

	@Test
	public void postedPageIsShownAndAFailedPostShowsAnEmptyPage() throws Exception {
		// Port 0 picks a free port. The handler echoes the request method, so a POST shows as
		// "POST 页面".
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/page", exchange -> {
			byte[] body = (exchange.getRequestMethod() + " 页面").getBytes(StandardCharsets.UTF_8);
			// The length sent is in bytes, not characters: each of the two Chinese characters
			// takes three UTF-8 bytes, so "POST 页面" is 5 + 6 = 11 bytes.
			exchange.sendResponseHeaders(200, body.length);
			exchange.getResponseBody().write(body);
			exchange.close();
		});
		server.start();
		UnityPlayerActivity activity = launch();
		try {
			// The page is fetched off the main thread, so the start is polled for instead of being
			// read after one idle.
			ActivityBase.StartWebViewByPost("http://127.0.0.1:" + server.getAddress().getPort() + "/page");
			assertEquals("POST 页面", shownHtml(awaitStarted(activity)));
		} finally {
			// Stopping the server in finally frees the port even when the assertion fails.
			server.stop(0);
		}

		ServerSocket closed = new ServerSocket(0, 1, InetAddress.getByName("127.0.0.1"));
		closed.close();
		ActivityBase.StartWebViewWithHtml("http://127.0.0.1:" + closed.getLocalPort() + "/page");
		assertEquals("", shownHtml(awaitStarted(activity)));
	}

	@Test
	public void udidAndImeiComeFromTheDevice() {
		UnityPlayerActivity activity = launch();
		// The ANDROID_ID is written into the secure settings, so getUDID has a known value to
		// return.
		Settings.Secure.putString(activity.getContentResolver(), Settings.Secure.ANDROID_ID, "9774d56d682e549c");
		ShadowTelephonyManager phone = shadowOf((TelephonyManager) activity.getSystemService(Context.TELEPHONY_SERVICE));
		phone.setDeviceId("356938035643809");
		assertEquals("9774d56d682e549c", activity.UnityCall("{\"methodName\":\"getUDID\"}"));
		// Without READ_PHONE_STATE the IMEI query is expected to answer null rather than fail.
		phone.setReadPhoneStatePermission(false);
		assertNull(activity.UnityCall("{\"methodName\":\"GetIMEI\"}"));

		phone.setReadPhoneStatePermission(true);
		// With the permission back, the same call returns the device id set above.
		assertEquals("356938035643809", activity.UnityCall("{\"methodName\":\"GetIMEI\"}"));
	}
}
