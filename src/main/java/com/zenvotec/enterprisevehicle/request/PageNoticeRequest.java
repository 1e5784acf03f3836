/*
 * Queries a page of pushed system notices for a user, city and start/end range, posting them as
 * JSON to ApiService.getPushedPageSystemNotices with the auth token. Replies go to
 * PageNoticeHandler and errors to PageNoticeErrorHandler; a lazily built single instance handles
 * every call.
 */
package com.zenvotec.enterprisevehicle.request;

import com.zenvotec.enterprisevehicle.util.SessionPrefs;
import com.zenvotec.enterprisevehicle.api.YXProtocolCallback;
import com.zenvotec.enterprisevehicle.responsebean.GetPageNoticeBean;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class PageNoticeRequest extends BaseRequest {

    private static PageNoticeRequest instance;
    private ApiService api = RetrofitClient.getInstance().getApiService();

    private PageNoticeRequest() {

    }

    public static PageNoticeRequest getInstance() {
        if (instance == null) {
            instance = new PageNoticeRequest();
        }
        return instance;
    }

    public void queryPageNotice(long uid, String city, String start, String end, int startPage, int pageSize, YXProtocolCallback<GetPageNoticeBean> callback) {
        JSONObject obj = new JSONObject();
        try {
            obj.put("uid", uid);
            obj.put("city", city);
            // start and end go out as the given strings; a null city, start or end removes that
            // key from the body.
            obj.put("start", start);
            obj.put("end", end);
            // startPage is sent under the key pageNum; startPage 1 with pageSize 20 adds
            // "pageNum":1,"pageSize":20.
            obj.put("pageNum", startPage);
            obj.put("pageSize", pageSize);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), obj.toString());
        // Replaces the inherited disposable, so it follows only the newest page request.
        disposable = subscribe2(api.getPushedPageSystemNotices(SessionPrefs.getAuthToken(), body),
                new PageNoticeHandler(this ,callback),
                new PageNoticeErrorHandler(this ,callback));
    }
}
