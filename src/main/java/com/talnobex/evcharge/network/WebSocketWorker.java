/*
 * A WebSocket client whose tag tells polling and subscription connections apart. Opening registers
 * the worker with ConnectionManager and posts a connected WebSocketCon. Closing removes it, and
 * errors post a disconnected WebSocketCon. Each non-empty text message is parsed into a WSResp and
 * posted with the current tag.
 */
package com.talnobex.evcharge.network;

import android.util.Log;

import com.talnobex.evcharge.api.ConnectionManager;
import com.talnobex.evcharge.network.response.WSResp;
import com.talnobex.evcharge.network.response.entity.WebSocketCon;

import java.net.URI;
import java.util.Map;

import org.java_websocket.drafts.Draft_6455;
import org.java_websocket.handshake.ServerHandshake;

import org.json.JSONException;
import org.json.JSONObject;

public class WebSocketWorker extends org.java_websocket.client.WebSocketClient {
	private int tag;
	private static final String TAG = WebSocketWorker.class.getSimpleName();
	public static final int TAG_SUBSCRIPTION = 2;
	public static final int TAG_POLLING = 1;

	public WebSocketWorker(URI url, Draft_6455 draft, Map<String, String> headers, int connecttimeout, int tag) {
		super(url, draft, headers, connecttimeout);
		// The tag can be changed later with setTag, and events after that carry the new value.
		this.tag = tag;
	}

	@Override
	public void onOpen(ServerHandshake handshake) {
		Log.i(TAG, "onOpen");
		ConnectionManager.getInstance().add(this);

		EventBusManager.getInstance().post(new WebSocketCon(true, tag));
	}

	@Override
	public void onMessage(String data) {
		Log.i(TAG, "onMessage data::" + data);
		WSResp netResp = new WSResp();
		netResp.setTag(tag);
		// Null or empty frames post nothing.
		if (data != null && !data.equals("")) {
			try {
				JSONObject response = new JSONObject(data);

				netResp.setSuccess(true);
				// "dataType", "result" and "message" are required, while "data" is optional but
				// must be an object. A missing required key throws, which turns the response into
				// a failure with result "0"; fields set before the throw stay.
				netResp.setDataType(response.getString("dataType"));
				netResp.setResult(response.getString("result"));
				netResp.setMessage(response.getString("message"));
				if (response.has("data"))
					netResp.setData(response.getJSONObject("data").toString());
			} catch (JSONException e) {
				e.printStackTrace();
				netResp.setResult("0");
				netResp.setSuccess(false);
			} finally {
				// Posted from finally, so parsed and failed responses both reach subscribers.
				EventBusManager.getInstance().post(netResp);
			}
		}
	}

	@Override
	public void onClose(int code, String reason, boolean remote) {
		Log.e(TAG, "onClose::" + code + " " + reason + " " + remote);
		// Only onClose removes the worker from ConnectionManager; onError does not.
		ConnectionManager.getInstance().remove(this);
	}

	@Override
	public void onError(Exception ex) {
		Log.e(TAG, "onError::" + ex.getMessage());
		EventBusManager.getInstance().post(new WebSocketCon(false, tag));
	}

	public void setTag(int tag) {
		this.tag = tag;
	}

}
