/*
 * Contract for turning a reply, given as a string, bytes or a JSON object, into an AppType result.
 */
package com.yx.framework.common;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

public interface Parser<T extends AppType> {

	T parse(String ackStr) throws IOException, JSONException;

	T parse(byte[] ackData)  throws IOException, JSONException;

	T parse(JSONObject obj)  throws JSONException;

}
