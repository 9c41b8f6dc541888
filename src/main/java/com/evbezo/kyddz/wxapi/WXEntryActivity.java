/*
 * Exposes WXEntryActivityBase under this package's wxapi path, where the WeChat SDK looks.
 */
package com.evbezo.kyddz.wxapi;

import com.evbezo.common.WXEntryActivityBase;

public class WXEntryActivity extends WXEntryActivityBase {
}
