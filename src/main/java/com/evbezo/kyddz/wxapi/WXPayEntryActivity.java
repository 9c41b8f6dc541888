/*
 * Exposes WXPayEntryActivityBase's response handling under this package's wxapi path unchanged.
 */
package com.evbezo.kyddz.wxapi;

import com.evbezo.common.WXPayEntryActivityBase;

public class WXPayEntryActivity extends WXPayEntryActivityBase {
}
