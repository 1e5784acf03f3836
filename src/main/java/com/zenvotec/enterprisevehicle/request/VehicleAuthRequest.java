/*
 * Grants or changes another user's shared access to a vehicle by posting a JSON body to
 * operShareUser with the stored auth token; AuthSuccess and AuthFailure forward the outcome to the
 * caller. Optional fields are left out of the body rather than sent empty.
 */
package com.zenvotec.enterprisevehicle.request;

import com.zenvotec.enterprisevehicle.util.SessionPrefs;
import com.zenvotec.enterprisevehicle.api.YXProtocolCallback;
import com.zenvotec.enterprisevehicle.responsebean.BaseAckBean;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class VehicleAuthRequest extends BaseRequest{
    private static VehicleAuthRequest instance;
    private ApiService api = RetrofitClient.getInstance().getApiService();

    public static VehicleAuthRequest getInstance() {
        if (instance == null) {
            instance = new VehicleAuthRequest();
        }
        return instance;
    }

    private VehicleAuthRequest() {
    }

    /**
     * @param uid          用户ID;”uid”
     * @param operType     操作类型;”operType”，为1或2时不上传过期时间
     * @param vid          车辆ID;”vid”
     * @param controlRight 远程控制权限；”controlRight”
     * @param traceRight   行驶轨迹权限；”traceRight”
     * @param realLocRight 实时位置权限；”realLocRight”
     * @param name         用户备注；”name”
     * @param userMobile   用户手机号码；”mobile”
     * @param expireDate   过期时间；”expireDate”
     */
    public void authorizeVehicle(long uid, int operType, long vid, int controlRight, int traceRight,
                                 int realLocRight, String name, String userMobile, String expireDate,
                                 final YXProtocolCallback<BaseAckBean> callback) {
        JSONObject json = new JSONObject();
        try {
            json.put("uid", uid);
            json.put("vid", vid);
            json.put("operType", operType);
            // A null or empty name or userMobile is omitted, and userMobile is sent under the key
            // mobile.
            if (name != null && name.length() > 0) {
                json.put("name", name);
            }
            if (userMobile != null && userMobile.length() > 0) {
                json.put("mobile", userMobile);
            }
            // The three rights travel together: if any is 0 or more all three are sent, so
            // controlRight=-1, traceRight=1, realLocRight=-1 sends all three including the -1
            // values, while all three at -1 sends none.
            if ((controlRight >= 0) || (realLocRight >= 0) || (traceRight >= 0)) {
                json.put("controlRight", controlRight);
                json.put("traceRight", traceRight);
                json.put("realLocRight", realLocRight);
            }
            // expireDate is included for every operType except 1 and 2, so operType 3 sends it and
            // operType 1 does not.
            if (operType != 1 && operType != 2) {
                json.put("expireDate", expireDate);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8")
                , json.toString());
        disposable = subscribe2(api.operShareUser(SessionPrefs.getAuthToken(), body)
                , new AuthSuccess(this, callback), new AuthFailure(this, callback));
    }

}
