/*
 * Stand-in for the Alipay billing behind IPayLogic. Alipay is a billing service and is not rebuilt:
 * every payment answers unpaid, handed to the game as ActivityBase.onResp with
 * {"command": ConstValue.CommandPayAli, "errCode": ConstValue.ResultFailed, "errStr": ...}.
 */
package com.jpay.service;

import android.content.Context;

import com.evbezo.common.ActivityBase;
import com.evbezo.common.ConstValue;

import org.json.JSONObject;

import java.util.LinkedHashMap;
import java.util.Map;

public class IPayLogic {
	private static IPayLogic instance;

	public static IPayLogic getIntance(Context context) {
		if (instance == null) {
			instance = new IPayLogic();
		}
		return instance;
	}

	public void startAliPay(String orderInfo) {
		Map<String, Object> resp = new LinkedHashMap<>();
		resp.put("command", ConstValue.CommandPayAli);
		resp.put("errCode", ConstValue.ResultFailed);
		resp.put("errStr", "unpaid: Alipay is not available here");
		ActivityBase.onResp(new JSONObject(resp).toString());
	}
}
