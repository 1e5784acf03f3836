/*
 * Sends a device number as JSON to ApiService.getDeviceInfo with the auth token read at call time,
 * routing replies to DeviceInfoSuccessCallback and errors to DeviceInfoFailureCallback. One lazily
 * built instance serves all callers.
 */
package com.zenvotec.enterprisevehicle.request;

import com.zenvotec.enterprisevehicle.util.SessionPrefs;
import com.zenvotec.enterprisevehicle.api.YXProtocolCallback;
import com.zenvotec.enterprisevehicle.responsebean.GetDeviceInfoAckBean;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 描述  查询设备信息
 *
 */

public class DeviceInfoRequest extends BaseRequest {

    private static DeviceInfoRequest instance;
    private ApiService api = RetrofitClient.getInstance().getApiService();

    private DeviceInfoRequest() {

    }

    public static DeviceInfoRequest getInstance() {
        if (instance == null) {
            instance = new DeviceInfoRequest();
        }
        return instance;
    }

    public void queryDeviceInfo(String dno, YXProtocolCallback<GetDeviceInfoAckBean> callback) {
        JSONObject obj = new JSONObject();
        try {
            // A null dno removes the key, so the body becomes {} rather than carrying a null
            // value.
            obj.put("dno", dno);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), obj.toString());
        // The inherited disposable is replaced on every call and tracks only the latest request.
        disposable = subscribe2(api.getDeviceInfo(SessionPrefs.getAuthToken(), body),
                new DeviceInfoSuccessCallback(this ,callback),
                new DeviceInfoFailureCallback(this ,callback));
    }
}
