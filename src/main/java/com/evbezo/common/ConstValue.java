/*
 * Codes sent to Unity: the Result values fill errCode and the Command values fill command in
 * WeChat responses, and CommandPayAli selects Alipay in onPay.
 */
package com.evbezo.common;

public class ConstValue {
	public static final int ResultOK=0;
	public static final int ResultFailed=1;
	public static final int ResultUserCancel=2;
	public static final int ResultUserReject=3;

	public static final int CommandWXAuth = 0;
	public static final int CommandPayWX = 1;
	public static final int CommandPayAli = 2;
	public static final int CommandShareWX = 3;
}
