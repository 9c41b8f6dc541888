/*
 * Holds one eagerly made shared instance and a blocking HTTP helper. The helper sends a POST with
 * no body, reads the whole response into memory as UTF-8 text, and logs and swallows any I/O
 * failure.
 */
package com.evbezo.utils;

import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class UtilTools {
	private static final String TAG = "UtilTools";
	private static UtilTools instance = new UtilTools();

	public static UtilTools getInstance() {
		return instance;
	}

	/**
	 * POSTs to url and returns the response body (UTF-8). Blocks, so it runs off the main thread.
	 * A failed request returns "", never null.
	 */
	public String getContentFromHttpPost(String url) {
		try {
			HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
			conn.setRequestMethod("POST");
			// setDoOutput, then closing the empty output stream, sends the request as a POST with
			// no body before the response is read.
			conn.setDoOutput(true);
			conn.getOutputStream().close();
			// getInputStream throws IOException for error statuses such as 404 or 500, so those
			// also end in the empty string.
			InputStream in = conn.getInputStream();
			ByteArrayOutputStream body = new ByteArrayOutputStream();
			byte[] buffer = new byte[4096];
			// Copies in 4096-byte chunks until read gives -1 at end of stream; for example, a
			// 10000-byte body takes reads of 4096, 4096 and 1808.
			for (int n; (n = in.read(buffer)) != -1;) {
				body.write(buffer, 0, n);
			}
			in.close();
			conn.disconnect();
			return body.toString("UTF-8");
		} catch (IOException e) {
			Log.d(TAG, "POST " + url + " failed: " + e);
			return "";
		}
	}
}
