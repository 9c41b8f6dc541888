/*
 * Receives WeChat SDK callbacks for login, payment and share requests. Each response becomes a
 * JSON object holding a command, a mapped result code and a message. That object is handed to
 * ActivityBase.onResp and the message is shown as a toast. The activity then resets ReqState and
 * closes itself, and incoming requests simply close it.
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

public class WXPayEntryActivityBase extends Activity implements IWXAPIEventHandler{
	private IWXAPI mWeixinAPI;
	private final String TAG = "WXPayEntryActivity";
	/**
	 * Shared across instances; set back to -1 after every response.
	 */
	public static int ReqState = -1;
	
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
     		
		mWeixinAPI = WXAPIFactory.createWXAPI(this,AppConf.GetWxAppId(), true);
		// Dispatches the launching intent's SDK payload to onResp or onReq on this handler.
		mWeixinAPI.handleIntent(getIntent(), this);
    }
    
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Keeps getIntent in step with the newest intent when the running activity is reused.
        setIntent(intent);
	    mWeixinAPI.handleIntent(intent, this);
    }

	@Override
	public void onResp(BaseResp resp) {
		System.out.println("WXPayEntryActivity onResp: " + resp.errCode);
		Log.d(TAG, "onResp:");
		try{
			JSONObject json = new JSONObject();
			
			// A response of any other type gets no command key.
			switch(resp.getType())
			{
				case ConstantsAPI.COMMAND_SENDAUTH:    //登录
				{
					json.put("command", ConstValue.CommandWXAuth);
					break;
				}
				case ConstantsAPI.COMMAND_PAY_BY_WX:   //支付
				{
					json.put("command", ConstValue.CommandPayWX);
					break;
				}
				case ConstantsAPI.COMMAND_SENDMESSAGE_TO_WX:
				{ 
					json.put("command", ConstValue.CommandShareWX);
					break;
				}
			}
			Log.d(TAG, String.format("请求返回errCode=%d", resp.errCode));
			json.put("errStr", resp.errStr);
			String msg = "";
			switch(resp.errCode){
				case BaseResp.ErrCode.ERR_AUTH_DENIED:  //支付拒绝
					msg="支付拒绝";
					json.put("errCode", ConstValue.ResultUserReject);
				break;
				case BaseResp.ErrCode.ERR_USER_CANCEL: //用户取消
					msg="用户取消";
					json.put("errCode", ConstValue.ResultUserCancel);
				break;
				case BaseResp.ErrCode.ERR_OK:  //支付成功,登录成功
					json.put("errCode", ConstValue.ResultOK);
					msg="支付成功";	
					// Only login responses are SendAuth.Resp, so the cast is guarded; their auth
					// code goes under msg.
					if(resp.getType()== ConstantsAPI.COMMAND_SENDAUTH){
						json.put("msg", ((SendAuth.Resp) resp).code);
					}					
					break;
				default:  //支付失败,登录失败
					msg="支付失败";
					json.put("errCode", ConstValue.ResultFailed);
					break;
			}
			// Overwrites the SDK errStr stored earlier with the local message.
			json.put("errStr", msg);
			ActivityBase.onResp(json.toString());
			Toast.makeText(this, msg, Toast.LENGTH_LONG).show();
		}catch(JSONException e){
			Log.d(TAG, e.getMessage());
		}
		
		finally {
			ReqState = -1;
			finish();
		}
	}
	
	@Override
	public void onReq(BaseReq req) {
		finish();
	}
}
