/*
 * Hosts the Unity player as its content view and acts as the game's native bridge. Static entry
 * points called from Unity post Message codes to a main-thread handler made in onCreate, which
 * then opens web views, the browser, the WeChat or QQ apps, copies to the clipboard, starts WeChat
 * authorisation or starts payments. UnityCall dispatches a JSON request by methodName to getters
 * for app id, device id, channel and emulator status. onResp and CallUnity send JSON back to the
 * GameManager object. The posting methods, isEmulator and ScanFile rely on handler, mContext or
 * wxapi, which are only set in onCreate.
 */
package com.evbezo.common;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.PixelFormat;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.Window;
import android.widget.Toast;

import com.bun.miitmdid.core.JLibrary;
import com.bun.miitmdid.core.MdidSdkHelper;
import com.bun.supplier.IIdentifierListener;
import com.bun.supplier.IdSupplier;
import com.fm.openinstall.OpenInstall;
import com.jpay.service.IPayLogic;
import com.evbezo.utils.AndroidUtil;
import com.evbezo.utils.UtilTools;
import com.evbezo.utils.WebViewActivity;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.unity3d.player.UnityPlayer;

import io.openinstall.unity.OiWakeupCallback;

import java.io.File;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Declared abstract although it has no abstract members, so only a concrete subclass can be
 * launched as the activity.
 */
public abstract class ActivityBase extends Activity {
	private static String TAG = "Unity";
	private static String WXAppId = "YOUR_WX_APP_ID";
	private static String WXAppSecret = "YOUR_WX_APP_SECRET";
	/**
	 * Shared WeChat API handle, replaced on each onCreate and used by LaunchWX, sendWXAuthReq,
	 * onBindWebChatForGame and onPay.
	 */
	public static IWXAPI wxapi;
	public static String curr_code = "";
	/**
	 * Static so the static entry points called from Unity can reach the latest activity and its
	 * main-thread handler; both stay null until onCreate runs.
	 */
	private static Context mContext = null;
	private static Handler handler = null;
	protected UnityPlayer mUnityPlayer;
	/**
	 * Message.what codes routed by the handler built in onCreate. OPENWEBCHAT, OPENWEBQQ and
	 * BINDWEBCHAT carry no payload, and every other code carries its string in msg.obj.
	 */
	private static final int OPENWEBVIEW = 100;
	private static final int OPENWEBCHAT = 101;
	private static final int OPENWEBQQ = 102;
	private static final int ONLYCOPY = 103;
	private static final int OPENWEBVIEWWITHHTML = 104;
	private static final int OPENWEBVIEWMSG = 105;
	private static final int ONOPENBROWSER = 106;
	private static final int BINDWEBCHAT = 107;
	private static final int PAY = 108;

	/**
	 * Last content passed to onOpenWebViewWithHtml; it is only read inside that call.
	 */
	private String m_content = "";
	/**
	 * Filled by the OAID SDK listener, possibly later and on another thread. Until then it is
	 * null, so GetDeviceID falls back to the UDID and the UnityCall GetOAID case returns null.
	 */
	private String _oaid=null;

	/**
	 * Shared by onCreate and onNewIntent, so both the launch intent and later intents report
	 * wake-up data through one callback.
	 */
	OiWakeupCallback wakeupCallback = new OiWakeupCallback();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Window features must be requested before any content is added, so this precedes
		// setContentView.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		try {
			// Failures here are printed and ignored so startup continues, and OAID retrieval still
			// begins on the next line.
			JLibrary.InitEntry(this);
		} catch (Exception e) {
			e.printStackTrace();
		}
		this.GetOAID();
		// 获取OpenInstall
		OpenInstall.init(this);
		OpenInstall.getWakeUp(getIntent(), wakeupCallback);

		// The app id comes from AppConf through GetWXAppId, so AppConf must already hold the real
		// id when this activity is created.
		wxapi = WXAPIFactory.createWXAPI(this, GetWXAppId(), true);
		wxapi.registerApp(GetWXAppId());

		// Stored statically for helpers such as isEmulator, ScanFile and the toasts in LaunchWX.
		mContext = this;
		// Opaque 32-bit surface format for the window that the Unity player renders into.
		getWindow().setFormat(PixelFormat.RGBX_8888);
		mUnityPlayer = new UnityPlayer(this);
		setContentView(mUnityPlayer);
		mUnityPlayer.requestFocus();

		// Created on the UI thread, so this handler runs every posted request on the UI thread
		// whichever thread Unity calls from. Cases that read msg.obj need a non-null payload
		// because they call toString on it.
		handler = new Handler() {
			@Override
			public void handleMessage(Message msg) {
				switch (msg.what) {
				case OPENWEBVIEW:
					onOpenWebView(msg.obj.toString());
					break;
				case OPENWEBCHAT:
					onOpenWebChat();
					break;
				case OPENWEBQQ:
					onOpenWebQQ();
					break;
				case OPENWEBVIEWMSG:
					onGetHtmlMsgFromUrl(msg.obj.toString());
					break;
				case ONOPENBROWSER:
					onOpenNativeBrowser(msg.obj.toString());
					break;
				case ONLYCOPY:
					onCopySuccCallBack(msg.obj.toString());
					break;
				case OPENWEBVIEWWITHHTML:
					onOpenWebViewWithHtml(msg.obj.toString());
					break;
				case BINDWEBCHAT:
					onBindWebChatForGame();
					break;
				case PAY:
					onPay(msg.obj.toString());
					break;
				}
				super.handleMessage(msg);
			}
		};

	}


	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// Checks for wake-up data again when an already running activity receives a new intent.
		OpenInstall.getWakeUp(intent, wakeupCallback);
	}
	
	/**
	 * Returns false after a toast when WeChat is not installed; otherwise returns whatever
	 * openWXApp reports.
	 */
	private static boolean LaunchWX() {
		if (!wxapi.isWXAppInstalled()) {
			Toast.makeText(mContext, "没有安装微信，请先安装微信!", Toast.LENGTH_LONG).show();
			return false;
		}

		return wxapi.openWXApp();
	}

	/** 绑定微信号 */
	private void sendWXAuthReq() {
		if (!wxapi.isWXAppInstalled()) {
			Toast.makeText(mContext, "未检测到微信客户端，请先安装微信", Toast.LENGTH_SHORT)
					.show();
		} else {
			// A ReqState of 0 marks an auth request in flight, and WXEntryActivityBase resets it
			// to -1 after any response.
			WXEntryActivityBase.ReqState = 0;
			SendAuth.Req req = new SendAuth.Req();
			req.scope = "snsapi_userinfo";
			// The state value is sent with the request and returned in the response; here it
			// carries the package name.
			req.state = mContext.getPackageName();
			wxapi.sendReq(req);
		}
	}

	/** 复制内容到剪贴板并提示 **/
	private void onCopySuccCallBack(String str) {
		ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
		// Sets a plain-text clip, replacing the current one, then confirms with a toast.
		cm.setText(str);
		Toast.makeText(ActivityBase.this, "复制成功！", Toast.LENGTH_LONG).show();
	}

	@Override
	protected void onDestroy() {
		// Quits the Unity player before the activity itself is torn down.
		mUnityPlayer.quit();
		super.onDestroy();
	}

	@Override
	protected void onPause() {
		super.onPause();
		mUnityPlayer.pause();
	}

	@Override
	protected void onResume() {
		super.onResume();
		mUnityPlayer.resume();
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		mUnityPlayer.configurationChanged(newConfig);
	}

	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
		mUnityPlayer.windowFocusChanged(hasFocus);
	}

	@Override
	public boolean dispatchKeyEvent(KeyEvent event)
	{
		// ACTION_MULTIPLE events go straight to Unity; other key events take the normal path,
		// which reaches onKeyDown and onKeyUp below.
		if (event.getAction() == KeyEvent.ACTION_MULTIPLE)
			return mUnityPlayer.injectEvent(event);
		return super.dispatchKeyEvent(event);
	}

	private void onBindWebChatForGame() {
		// Reached through BINDWEBCHAT from onBindWebChat; shows a toast when WeChat is missing,
		// otherwise starts the auth request.
		if (!wxapi.isWXAppInstalled()) {
			Toast.makeText(mContext, "没有安装微信，请先安装微信!", Toast.LENGTH_LONG).show();
		} else {
			sendWXAuthReq();
		}
	}

	/** 供Unity原生类调用的打开WebView的方法，参数为web地址 **/
	public static void StartWebView(String url) {
		// Posting rather than starting the activity directly keeps the activity launch on the UI
		// thread.
		Message m = new Message();
		m.what = OPENWEBVIEW;
		m.obj = url;
		handler.sendMessage(m);
	}

	/**
	 * Uses the same code as StartWebViewWithHtml: a value starting with http is fetched by POST
	 * first, and anything else is shown as HTML.
	 */
	public static void StartWebViewByPost(String url) {
		Message m = new Message();
		m.what = OPENWEBVIEWWITHHTML;
		m.obj = url;
		handler.sendMessage(m);
	}

	/** 供Unity原生类调用的打开WebView的方法，参数为HTML内容或web地址 **/
	public static void StartWebViewWithHtml(String strHTML) {
		System.out.println("-------------111111112222211111-2----" + strHTML);

		Message m = new Message();
		m.what = OPENWEBVIEWWITHHTML;
		m.obj = strHTML;
		handler.sendMessage(m);
	}

	/** 绑定微信号 **/
	public static void onBindWebChat(){
		Message m = new Message();
		m.what = BINDWEBCHAT;
		handler.sendMessage(m);
	}
	
	/** 打开微信 **/
	public static void openWebChat() {
		Message m = new Message();
		m.what = OPENWEBCHAT;
		handler.sendMessage(m);
	}

	/** 打开QQ **/
	public static void openWebQQ() {
		Message m = new Message();
		m.what = OPENWEBQQ;
		handler.sendMessage(m);
	}

	/** 判断用户是否为模拟器 **/
	public static boolean isEmulator() {
		// A dial intent with a fixed tel URI is used only to test whether any dialer can resolve
		// it; a device with none counts as an emulator.
		String url = "tel:" + "123456";
		Intent intent = new Intent();
		intent.setData(Uri.parse(url));
		intent.setAction(Intent.ACTION_DIAL);
		// 是否可以处理跳转到拨号的 Intent
		boolean canResolveIntent = intent.resolveActivity(mContext
				.getPackageManager()) != null;
		// True when any build property matches an emulator pattern, when the network operator name
		// is android, or when no dialer resolves. Example: a FINGERPRINT beginning generic returns
		// true at the first test. SERIAL equal to unknown only counts below API 26.
		return Build.FINGERPRINT.startsWith("generic")
				|| Build.FINGERPRINT.toLowerCase().contains("vbox")
				|| Build.FINGERPRINT.toLowerCase().contains("test-keys")
				|| Build.MODEL.contains("google_sdk")
				|| Build.MODEL.contains("Emulator")
				|| (Build.VERSION.SDK_INT < Build.VERSION_CODES.O && Build.SERIAL.equalsIgnoreCase("unknown"))
				|| Build.SERIAL.equalsIgnoreCase("android")
				|| Build.MODEL.contains("Android SDK built for x86")
				|| Build.MANUFACTURER.contains("Genymotion")
				|| (Build.BRAND.startsWith("generic") && Build.DEVICE
						.startsWith("generic"))
				|| "google_sdk".equals(Build.PRODUCT)
				|| ((TelephonyManager) mContext
						.getSystemService(Context.TELEPHONY_SERVICE))
						.getNetworkOperatorName().toLowerCase().equals(
								"android") || !canResolveIntent;
	}


	/**
	 * 复制内容到剪贴板
	 */
	public static void onCopyContentToDevice(String str) {
		// Copying is posted so that the clipboard write and its toast happen on the UI thread.
		Message m = new Message();
		m.what = ONLYCOPY;
		m.obj = str;
		handler.sendMessage(m);
	}

	/**
	 * 打开系统浏览器
	 * **/
	public static void onOpenBrowser(String url){
		Message m = new Message();
		m.what = ONOPENBROWSER;
		m.obj = url;
		handler.sendMessage(m);
	}

	private void onOpenNativeBrowser(String url) {
		// Hands the URI to whichever app handles ACTION_VIEW for it, such as the default browser
		// for an http address.
		Uri uri = Uri.parse(url);
		Intent intent = new Intent(Intent.ACTION_VIEW,uri);
		startActivity(intent);
	}

	private void onOpenWebView(String url) {
		// WebViewActivity reads the type and url extras; type url makes it load the address.
		Intent intent = new Intent(this, WebViewActivity.class);
		intent.putExtra("type", "url");
		intent.putExtra("url", url);
		startActivity(intent);
	}

	/**
	 * Receives the body fetched by the background POST in onOpenWebViewWithHtml and shows it as
	 * HTML under the same url extra.
	 */
	private void onGetHtmlMsgFromUrl(String html) {
		System.out.println("--------------------url-------" + html);
		Intent intent = new Intent(this, WebViewActivity.class);
		intent.putExtra("type", "html");
		intent.putExtra("url", html);
		startActivity(intent);
	}

	private void onOpenWebViewWithHtml(final String content) {
		System.out.println("-------------------html--------" + content);

		m_content = content;

		boolean isUrl = m_content.startsWith("http");// 判断是否是web地址

		if (isUrl) {
			// The network fetch runs off the UI thread, and its result comes back to the handler
			// as OPENWEBVIEWMSG so the activity starts on the UI thread.
			new Thread(new Runnable() {
				@Override
				public void run() {

					String html = UtilTools.getInstance()
							.getContentFromHttpPost(content);

					System.out
							.println("-----------------------------1111111111111---- http---"
									+ html);

					Message m = new Message();
					m.what = OPENWEBVIEWMSG;
					m.obj = html;
					handler.sendMessage(m);
				}
			}).start();
		} else {
			System.out
					.println("-------------------------------222222222222222-- http---"
							+ content);
			Intent intent = new Intent(this, WebViewActivity.class);
			intent.putExtra("type", "html");
			intent.putExtra("url", content);
			startActivity(intent);
		}
	}

	private void onOpenWebChat() {
		try {
			// Explicit component for the WeChat launcher activity in a new task. A missing app
			// surfaces as ActivityNotFoundException, which is caught to show a toast.
			Intent intent = new Intent(Intent.ACTION_MAIN);
			ComponentName cmp = new ComponentName("com.tencent.mm",
					"com.tencent.mm.ui.LauncherUI");
			intent.addCategory(Intent.CATEGORY_LAUNCHER);
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			intent.setComponent(cmp);
			startActivity(intent);
		} catch (ActivityNotFoundException e) {
			Toast.makeText(this, "检查到您手机没有安装微信，请安装后使用该功能",
					Toast.LENGTH_LONG).show();
		}
	}

	private void onOpenWebQQ() {
		try {
			// Same pattern as onOpenWebChat, aimed at the QQ splash activity.
			Intent intent = new Intent(Intent.ACTION_MAIN);
			ComponentName cmp = new ComponentName("com.tencent.mobileqq",
					"com.tencent.mobileqq.activity.SplashActivity");
			intent.addCategory(Intent.CATEGORY_LAUNCHER);
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			intent.setComponent(cmp);
			startActivity(intent);
		} catch (ActivityNotFoundException e) {
			Toast.makeText(this, "检查到您手机没有安装手机QQ，请安装后使用该功能",
					Toast.LENGTH_LONG).show();
		}
	}

	public static void ScanFile(String filePath) {
		// 通知图库更新
		Intent scanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
		scanIntent.setData(Uri.fromFile(new File(filePath)));
		mContext.sendBroadcast(scanIntent);
	}

	public static void onResp(String param) {
		// Delivers the response JSON built by WXEntryActivityBase to GameManager.OnNativeMessage
		// in Unity.
		UnityPlayer.UnitySendMessage("GameManager", "OnNativeMessage", param);
	}

	public static void pay(String strJson){
		Message m = new Message();
		m.what = PAY;
		m.obj = strJson;
		handler.sendMessage(m);
	}

	/**
	 * payType 3 builds a WeChat PayReq from the server's prepay fields, with the package fixed to
	 * Sign=WXPay. payType equal to CommandPayAli (2) passes paramStr to IPayLogic, and any other
	 * value is only logged. A missing key throws JSONException, which is logged, and no payment
	 * starts.
	 */
	public void onPay(String strJson){
		try{
			JSONObject jsonObject = new JSONObject(strJson);
			int payType = jsonObject.getInt("payType");
			// 3：微信支付
			if(payType==3){
				Log.d(TAG, "start wehcat pay here");
				PayReq request = new PayReq();
				request.appId = GetWXAppId();
				request.partnerId = jsonObject.getString("partnerid");
				request.prepayId = jsonObject.getString("prepayid");
				request.packageValue = "Sign=WXPay";
				request.nonceStr = jsonObject.getString("noncestr");
				request.timeStamp = jsonObject.getString("timestamp");
				request.sign = jsonObject.getString("sign");
				wxapi.sendReq(request);
			}else if(payType==ConstValue.CommandPayAli){
				Log.d(TAG, "start alipay pay here");
				IPayLogic.getIntance(this).startAliPay(jsonObject.getString("paramStr"));
			}else{
				Log.d(TAG, String.format("unkonw pay type %d", payType));
			}
		}catch (JSONException ex){
			Log.d(TAG, ex.getMessage());
		}
	}


	
	public String GetWXAppId(){
		return AppConf.GetWxAppId();
	}
	
	public String GetWXAppSecret(){
		return AppConf.GetWXSecret();
	}

	/**
	 * Returns 1 or 0 as text because UnityCall can only pass strings back.
	 */
	public String GetIsEmulator(){
		return (isEmulator()?"1":"0");
	}

	public String GetDeviceID(){
		// Prefers the OAID once the SDK listener has delivered it, and otherwise falls back to the
		// UDID.
		if(_oaid!=null)
		{
			return _oaid;
		}
		return AndroidUtil.getUDID(this);
	}

	/**
	 * Reads the integer subChannelId from the application meta-data, 0 when the key is absent, and
	 * returns it as text; returns null if the package lookup fails.
	 */
	private String GetSubChannel(){
		String strRet=null;
		try {
			PackageManager packageManager = this.getPackageManager();
			ApplicationInfo applicationInfo = packageManager.getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA);
			int subChannelId = applicationInfo.metaData.getInt("subChannelId",0);
			strRet =  String.valueOf(subChannelId);
		} catch (PackageManager.NameNotFoundException e) {
			Log.d("UNITY","application metadata subChannelId not found");
		}
		return strRet;
	}

	/**
	 * Same lookup as GetSubChannel, for the channelId key.
	 */
	private String GetChannel(){
		String strRet=null;
		try {
			PackageManager packageManager = this.getPackageManager();
			ApplicationInfo applicationInfo = packageManager.getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA);
			int channelId = applicationInfo.metaData.getInt("channelId",0);
			strRet = String.valueOf(channelId); 
		} catch (PackageManager.NameNotFoundException e) {
			Log.d("UNITY","application metadata channelId not found");
		}
		return strRet;
	}

	/**
	 * 获取OAID唯一标识符
	 */
	public void GetOAID(){
		// The listener may run later on a worker thread and sets _oaid; a null supplier leaves it
		// unset. The return code is only logged, and any code not listed below is logged as
		// success.
		int ret = MdidSdkHelper.InitSdk(this, true, new IIdentifierListener() {
			@Override
			public void OnSupport(boolean b, IdSupplier idSupplier) {
				if (idSupplier == null) {
					return;
				}
				_oaid = idSupplier.getOAID();
				Log.d(TAG,"OAID="+ idSupplier.getOAID());
			}
		});

		if (ret == 1008612) {
			Log.d(TAG,"获取OAID：不支持的设备");
		} else if (ret == 1008613) {
			Log.d(TAG,"获取OAID：加载配置文件出错");
		} else if (ret == 1008611) {
			Log.d(TAG,"获取OAID：不支持的设备厂商");
		} else if (ret == 1008614) {
			Log.d(TAG,"获取OAID：获取接口是异步的，结果会在回调中返回，回调执行的回调可能在工作线程");
		} else if (ret == 1008615) {
			Log.d(TAG,"获取OAID：反射调用出错");
		} else {
			Log.d(TAG,"获取OAID：获取成功");
		}
	}
	
	
	/**
	 * Synchronous call from Unity taking JSON with methodName and an optional strParam. It returns
	 * the string result, or null for pay, for unknown names or on any exception. Example:
	 * {"methodName":"GetIsEmulator"} returns "1" or "0". The pay case only posts to the handler
	 * and returns at once.
	 */
	public String UnityCall(String strJson){
    	String strRet = null;
    	try {
			 JSONObject jsonObject = new JSONObject(strJson);
			 String methodName = jsonObject.getString("methodName");
			 String param = null;
			 if(jsonObject.has("strParam")){
				 param = jsonObject.getString("strParam");
			 }
			 
			 switch(methodName){
			 case "pay":
				 ActivityBase.pay(param);
				 break;
			 case "GetWXAppId":
				 strRet = GetWXAppId();
				 break;
			 case "GetWXAppSecret":
				 strRet = GetWXAppSecret();
				 break;
			 case "GetIsEmulator":
				 strRet = GetIsEmulator();
				 break;
			 case "GetDeviceID":
				 strRet = GetDeviceID();
				break;
			 case "GetSubChannel":
				strRet = GetSubChannel();
				break;
			 case "GetChannel":
				 strRet = GetChannel();
				 break;
			 case "GetIMEI":
				 strRet = AndroidUtil.getPhoneIMEI(this);
				break;
			 case "GetOAID":
				 strRet = _oaid;
				 break;
			 case "getUDID":
				 strRet = AndroidUtil.getUDID(this);
				 break;
			 default:
				 Log.d(TAG,String.format("UnityCall method not implement %s",methodName));
			 }
		} catch (Exception e) {
			Log.d(TAG, e.getMessage());
		}
    	return strRet;
    }
	
	/**
	 * Wraps the method name and parameter under the same keys that UnityCall reads and sends them
	 * to GameManager.CallFromNative.
	 */
	public void CallUnity(String methodName, String param){
    	try {
    		JSONObject jsonObject = new JSONObject();
    		jsonObject.put("methodName", methodName);
    		jsonObject.put("strParam", param);
    		
			UnityPlayer.UnitySendMessage("GameManager", "CallFromNative", jsonObject.toString());
		} catch (Exception ex) {
			Log.d(TAG, "CallUnity: "+ex.getMessage());
		}
    }

	/**
	 * Key and motion events are passed to Unity, and Unity's result is returned as the handled
	 * flag.
	 */
	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event)
	{
		return mUnityPlayer.injectEvent(event);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		return mUnityPlayer.injectEvent(event);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event)
	{
		return mUnityPlayer.injectEvent(event);
	}

	@Override
	public boolean onGenericMotionEvent(MotionEvent event)
	{
		return mUnityPlayer.injectEvent(event);
	}
}
