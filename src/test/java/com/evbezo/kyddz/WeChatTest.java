/*
 * Plays the WeChat side of the app's WeChat flows under Robolectric. installWeChat registers a
 * com.tencent.mm package with the certificate the SDK checks. answer packs a response into a
 * bundle, sends it through MMessageActV2 toward a wxapi activity, then builds that activity from
 * the recorded start. The tests check the request intents the app sends, the JSON the game gets
 * through GameManager.OnNativeMessage, toasts and the static WXEntryActivityBase.ReqState.
 */
package com.evbezo.kyddz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.os.Bundle;

import com.evbezo.common.ActivityBase;
import com.evbezo.common.WXEntryActivityBase;
import com.evbezo.kyddz.wxapi.WXEntryActivity;
import com.evbezo.kyddz.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/** The test plays the WeChat app: login, login and share results, WeChat payment and its result. */
public class WeChatTest extends AppTestBase {
	/**
	 * Left without its closing brace, so each test appends a sign field or just "}". With payType
	 * 3 and a sign, the request is expected to go to WeChat; the same fields with payType 7 start
	 * nothing.
	 */
	private static final String PAY_JSON =
			"{\"payType\":3,\"partnerid\":\"p1\",\"prepayid\":\"wx27\",\"noncestr\":\"n5K8\",\"timestamp\":\"1412000000\"";

	/** A com.tencent.mm signed with WeChat's public certificate, which the SDK checks for. */
	private static void installWeChat() throws ClassNotFoundException {
		PackageInfo wechat = new PackageInfo();
		wechat.packageName = "com.tencent.mm";
		// Read by reflection from the SDK's own class, so it matches whatever certificate the SDK
		// compares against.
		String certificate = ReflectionHelpers.getStaticField(
				Class.forName("com.tencent.mm.opensdk.openapi.WXApiImplComm"), "WX_APP_SIGNATURE");
		wechat.signatures = new Signature[] { new Signature(certificate) };
		wechat.applicationInfo = new ApplicationInfo();
		wechat.applicationInfo.packageName = "com.tencent.mm";
		wechat.applicationInfo.metaData = new Bundle();
		wechat.applicationInfo.metaData.putString("com.tencent.mm.BuildInfo.OPEN_SDK_PAY_ENTRY_CLASSNAME",
				"com.tencent.mm.plugin.wallet_index.ui.OrderHandlerUI");
		// The package is added to the shadow package manager; Robolectric resets it before the
		// next test.
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(wechat);
	}

	/** WeChat's answer, delivered to one of our wxapi activities. */
	private static Activity answer(Class<? extends Activity> target, BaseResp resp) {
		Bundle bundle = new Bundle();
		// toBundle writes the response fields under the SDK's keys, which the wxapi activity reads
		// back.
		resp.toBundle(bundle);
		MMessageActV2.Args args = new MMessageActV2.Args();
		args.targetPkgName = "com.evbezo.kyddz";
		args.targetClassName = target.getName();
		args.bundle = bundle;
		// Robolectric only records the activity that send starts, so the recorded intent is taken
		// back here and the target is built from it by hand.
		MMessageActV2.send(RuntimeEnvironment.getApplication(), args);
		Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		intent.putExtra("wx_token_key", "com.tencent.mm.openapi.token");
		// During setup the activity handles the response, so its effects can be asserted right
		// after this returns.
		return Robolectric.buildActivity(target, intent).setup().get();
	}

	@Test
	public void bindAsksWeChatForAuthOrToastsWithoutIt() throws Exception {
		UnityPlayerActivity activity = launch();
		// With WeChat not installed, binding is expected only to toast and to start nothing.
		ActivityBase.onBindWebChat();
		idle();
		assertEquals("没有安装微信，请先安装微信!", ShadowToast.getTextOfLatestToast());
		assertNull(nextStarted(activity));

		installWeChat();
		activity = launch();
		ActivityBase.onBindWebChat();
		idle();
		Intent sent = nextStarted(activity);
		assertEquals("com.tencent.mm", sent.getComponent().getPackageName());
		// The started intent's extras decode as the auth request, with scope snsapi_userinfo and
		// the package name as state.
		SendAuth.Req req = new SendAuth.Req(sent.getExtras());
		assertEquals("snsapi_userinfo", req.scope);
		assertEquals("com.evbezo.kyddz", req.state);
		assertEquals(0, WXEntryActivityBase.ReqState);
	}

	@Test
	public void loginAnswerReachesTheGame() throws Exception {
		launch();
		// ReqState starts at 0, as after a bind; handling the login answer must bring it to -1.
		WXEntryActivityBase.ReqState = 0;
		SendAuth.Resp ok = new SendAuth.Resp();
		ok.code = "abc";
		// ok leaves errCode at its default of 0, so the game message must carry errCode 0 with the
		// code "abc" as msg.
		Activity entry = answer(WXEntryActivity.class, ok);
		JSONObject json = new JSONObject(toGame().get(0));
		assertEquals(0, json.getInt("command"));
		assertEquals(0, json.getInt("errCode"));
		assertEquals("abc", json.getString("msg"));
		assertEquals(-1, WXEntryActivityBase.ReqState);
		// The entry activity must finish itself after handing the answer on.
		assertTrue(entry.isFinishing());

		SendAuth.Resp cancelled = new SendAuth.Resp();
		// A user cancel is expected to reach the game as errCode 2, not as the SDK's own error
		// code.
		cancelled.errCode = BaseResp.ErrCode.ERR_USER_CANCEL;
		cancelled.errStr = "用户取消";
		answer(WXEntryActivity.class, cancelled);
		assertEquals(2, new JSONObject(toGame().get(1)).getInt("errCode"));
	}

	@Test
	public void payWithAllFieldsGoesToWeChatAndOthersSendNothing() throws Exception {
		installWeChat();
		UnityPlayerActivity activity = launch();
		// With a sign present, pay is expected to start WeChat with a PayReq built from the JSON
		// fields.
		ActivityBase.pay(PAY_JSON + ",\"sign\":\"C380\"}");
		idle();
		PayReq req = new PayReq();
		req.fromBundle(nextStarted(activity).getExtras());
		// appId is not in the JSON; it must equal the id that GetWXAppId answers.
		assertEquals("YOUR_WX_APP_ID", req.appId);
		assertEquals("p1", req.partnerId);
		assertEquals("wx27", req.prepayId);
		assertEquals("n5K8", req.nonceStr);
		assertEquals("1412000000", req.timeStamp);
		// packageValue is fixed and is not read from the JSON.
		assertEquals("Sign=WXPay", req.packageValue);
		assertEquals("C380", req.sign);

		// A request without a sign and one with payType 7 must both start nothing and must not
		// finish the launched activity.
		ActivityBase.pay(PAY_JSON + "}");
		ActivityBase.pay(PAY_JSON.replace("\"payType\":3", "\"payType\":7") + ",\"sign\":\"C380\"}");
		idle();
		assertNull(nextStarted(activity));
		assertFalse(activity.isFinishing());
	}

	@Test
	public void payAnswerReachesTheGame() throws Exception {
		launch();
		// A default PayResp carries errCode 0, which counts as success both in the game message
		// and in the toast.
		Activity entry = answer(WXPayEntryActivity.class, new PayResp());
		JSONObject json = new JSONObject(toGame().get(0));
		assertEquals(1, json.getInt("command"));
		assertEquals(0, json.getInt("errCode"));
		assertEquals("支付成功", json.getString("errStr"));
		assertEquals("支付成功", ShadowToast.getTextOfLatestToast());
		assertTrue(entry.isFinishing());

		PayResp failed = new PayResp();
		// ERR_COMM is expected to arrive at the game as errCode 1, with its own errStr.
		failed.errCode = BaseResp.ErrCode.ERR_COMM;
		answer(WXPayEntryActivity.class, failed);
		JSONObject second = new JSONObject(toGame().get(1));
		assertEquals(1, second.getInt("errCode"));
		assertEquals("支付失败", second.getString("errStr"));
	}
}
