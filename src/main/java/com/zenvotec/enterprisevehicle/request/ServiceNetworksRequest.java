/*
 * Searches service networks around a coordinate: longitude, latitude, radius, keyword and paging
 * go as JSON to ApiService.getServiceNetworks with the auth token. Replies reach
 * ServiceNetworksSuccessCallback and errors ServiceNetworksFailureCallback through the inherited
 * subscribe2; one lazily built instance serves every search.
 */
package com.zenvotec.enterprisevehicle.request;

import com.zenvotec.enterprisevehicle.util.SessionPrefs;
import com.zenvotec.enterprisevehicle.api.YXProtocolCallback;
import com.zenvotec.enterprisevehicle.responsebean.GetServiceNetworksBean;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;

/**
 * 描述  服务网点查询
 **/

public class ServiceNetworksRequest extends BaseRequest {

    private static ServiceNetworksRequest instance;
    /**
     * Final, and resolved once when the single instance is constructed.
     */
    private final ApiService api = RetrofitClient.getInstance().getApiService();

    private ServiceNetworksRequest() {

    }

    public static ServiceNetworksRequest getInstance() {
        if (instance == null) {
            instance = new ServiceNetworksRequest();
        }
        return instance;
    }

    public void queryServiceNetworks(double longitude, double latitude, int radius, String keyword, int startPage, int pageSize, YXProtocolCallback<GetServiceNetworksBean> callback) {
        JSONObject obj = new JSONObject();
        try {
            // A NaN or infinite coordinate makes put throw; the catch below then skips every later
            // key, so NaN longitude still sends {}.
            obj.put("lon", longitude);
            obj.put("lat", latitude);
            obj.put("radius", radius);
            // A null keyword removes the key instead of sending null.
            obj.put("keyword", keyword);
            // startPage is sent as pageNum alongside pageSize.
            obj.put("pageNum", startPage);
            obj.put("pageSize", pageSize);
        } catch (Exception e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), obj.toString());
        // Overwrites the inherited disposable with this newest search.
        disposable = subscribe2(api.getServiceNetworks(SessionPrefs.getAuthToken(), body),
                new ServiceNetworksSuccessCallback(this, callback),
                new ServiceNetworksFailureCallback(this, callback));
    }
}
