/*
 * Assembles the JSON body of a crash report: the session's JSON object extended with console_log,
 * exception and, for native crashes, dump_data holding the Base64 dump. Callers fill the public
 * fields first, and the makeJsonStr variants serialise the result for Sender.
 */
package io.ralvotro.crash.report;

import io.ralvotro.core.util.LogOption;
import io.ralvotro.core.util.Logger;
import io.ralvotro.crash.session.SessionInfo;

import org.json.JSONException;
import org.json.JSONObject;

public class ErrorReport {

	public SessionInfo sessionInfo;
	
	public String LogData;
	
	public ErrorSendData ErrorData;
	
	public String NativeData;

	private JSONObject getId(long time) throws JSONException {
		JSONObject jsonId = new JSONObject();

		jsonId.put("id", time);
		return jsonId;
	}

	private JSONObject getLog(String log) throws JSONException {
		JSONObject logJson = new JSONObject();
		// With org.json, putting a null value removes the key, so a null LogData yields an empty
		// console_log object.
		logJson.put("data", log);
		return logJson;
	}
	
	public JSONObject makeJson() throws JSONException {
		JSONObject jsonObject = this.sessionInfo.toJSONObject();
		jsonObject.put("console_log", getLog(this.LogData));
		// The exception value is ErrorData's own JSON; it is built again below only for the debug
		// log.
		jsonObject.put("exception", this.ErrorData.toJSONObject());
		
			Logger.d("Crash", LogOption.Type.ALWAYS, "console_log DATA", this.LogData);
			Logger.d("Crash", LogOption.Type.ALWAYS, "exception DATA", this.ErrorData.toJSONObject().toString());
		
		return jsonObject;
	}
	
	
	public JSONObject makeJsonForNative() throws JSONException {
		JSONObject jsonObject = this.sessionInfo.toJSONObject();
		jsonObject.put("console_log", getLog(this.LogData));
		jsonObject.put("exception", this.ErrorData.toJSONObject());
		// The same shape as makeJson plus dump_data; a null NativeData leaves this key out.
		jsonObject.put("dump_data", this.NativeData);
		
		Logger.d("Crash", LogOption.Type.ALWAYS, "console_log DATA", this.LogData);
		Logger.d("Crash", LogOption.Type.ALWAYS, "exception DATA", this.ErrorData.toJSONObject().toString());
		Logger.d("Crash", LogOption.Type.ALWAYS, "dump_data DATA", this.NativeData);
		
		return jsonObject;
	}

	public String makeJsonStr() throws JSONException {
		return this.makeJson().toString();
	}
	
	public String makeJsonStrForNative() throws JSONException {
		return this.makeJsonForNative().toString();
	}

}
