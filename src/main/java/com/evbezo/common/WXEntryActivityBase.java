/*
 * Receives WeChat SDK callbacks by passing its launch intent or any new intent to handleIntent.
 * onResp turns each auth, pay or share response into JSON with command, errStr and errCode, plus
 * msg holding the code for a successful auth, and sends it to Unity through ActivityBase.onResp.
 * Incoming requests and every response finish the activity, and responses reset ReqState to -1.
 */
package com.evbezo.common;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.json.JSONException;
import org.json.JSONObject;

public class WXEntryActivityBase extends Activity implements IWXAPIEventHandler {

	/**
	 * -1 when idle; ActivityBase sets it to 0 when it sends an auth request.
	 */
	public static int ReqState = -1;
	
	private final String TAG = "WXEntryActivityBase";
	
	private IWXAPI mWeixinAPI;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mWeixinAPI = WXAPIFactory.createWXAPI(this, AppConf.GetWxAppId(), true);
		mWeixinAPI.handleIntent(getIntent(), this);
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// setIntent keeps getIntent current before the new intent is handed to the SDK.
		setIntent(intent);
		mWeixinAPI.handleIntent(intent, this);
	}

	@Override
	public void onReq(BaseReq req) {
		finish();
	}

	@Override
	public void onResp(BaseResp resp) {
		System.out.println("WXEntryActivity onResp: " + resp.errCode);
		Log.d(TAG,"onResp:");
		try {
			JSONObject jsonObject = new JSONObject();

			// Response types other than these three leave command unset in the JSON.
			switch (resp.getType()){
				case ConstantsAPI.COMMAND_SENDAUTH:
					//微信授权
					jsonObject.put("command",ConstValue.CommandWXAuth );
					break;
				case ConstantsAPI.COMMAND_PAY_BY_WX:
					jsonObject.put("command",ConstValue.CommandPayWX);
					break;
				case ConstantsAPI.COMMAND_SENDMESSAGE_TO_WX:
					jsonObject.put("command",ConstValue.CommandShareWX );
					break;
			}
			Log.d(TAG, String.format("请求返回errCode=%d", resp.errCode));
			jsonObject.put("errStr", resp.errStr);
			// Example: a cancelled auth yields command 0 and errCode 2 and shows errStr as a
			// toast; only ERR_OK skips the toast.
			switch (resp.errCode){
				case BaseResp.ErrCode.ERR_OK:
					jsonObject.put("errCode", ConstValue.ResultOK);
					if(resp.getType()== ConstantsAPI.COMMAND_SENDAUTH){
						// Auth responses are SendAuth.Resp, and msg carries their authorisation
						// code.
						jsonObject.put("msg",((SendAuth.Resp) resp).code);
					}
					break;
				case BaseResp.ErrCode.ERR_USER_CANCEL:
					jsonObject.put("errCode", ConstValue.ResultUserCancel);
					Toast.makeText(this, resp.errStr, Toast.LENGTH_LONG).show();
					break;
				case BaseResp.ErrCode.ERR_AUTH_DENIED:
					jsonObject.put("errCode", ConstValue.ResultUserReject);
					Toast.makeText(this, resp.errStr, Toast.LENGTH_LONG).show();
					break;
				default:
					jsonObject.put("errCode", ConstValue.ResultFailed);
					Toast.makeText(this, resp.errStr, Toast.LENGTH_LONG).show();
					break;
			}
			ActivityBase.onResp(jsonObject.toString());
		} catch (JSONException e) {
			Log.d(TAG, e.getMessage());
		} finally {
			// The finally block also runs after a JSON error, so the state is reset and the
			// activity closes on every path.
			WXEntryActivityBase.ReqState = -1;
			finish();
		}
	}


}
