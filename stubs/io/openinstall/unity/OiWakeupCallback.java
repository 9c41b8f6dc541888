/*
 * Stand-in for OpenInstall's Unity bridge: passes wake-up data to the game as
 * {"channelCode": ..., "bindData": ...} through UnityPlayer.UnitySendMessage, to the game object
 * "OpenInstall", method "OnWakeUp".
 */
package io.openinstall.unity;

import com.fm.openinstall.OpenInstall;
import com.unity3d.player.UnityPlayer;

import org.json.JSONObject;

import java.util.LinkedHashMap;
import java.util.Map;

public class OiWakeupCallback implements OpenInstall.WakeUpCallback {
	@Override
	public void onWakeUp(String channelCode, String bindData) {
		Map<String, String> data = new LinkedHashMap<>();
		data.put("channelCode", channelCode);
		data.put("bindData", bindData);
		UnityPlayer.UnitySendMessage("OpenInstall", "OnWakeUp", new JSONObject(data).toString());
	}
}
