/*
 * Posts a JSON query for one user's and vehicle's pushed page notices, limited by date range and
 * page, with the session auth token, and routes the reply to the caller's callback through success
 * and error wrappers. One lazily created instance holds the API service used by every request.
 */
package com.zenvotec.enterprisevehicle.request;

import com.zenvotec.enterprisevehicle.api.YXProtocolCallback;
import com.zenvotec.enterprisevehicle.responsebean.GetPageNoticeBean;
import com.zenvotec.enterprisevehicle.util.SessionPrefs;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class PageNoticeRepository extends BaseRequest {

    private static PageNoticeRepository instance;

    private PageNoticeRepository() {

    }

    public static PageNoticeRepository getInstance() {
        // The instance is created on the first call, and later calls reuse it.
        if (instance == null) {
            instance = new PageNoticeRepository();
        }
        return instance;
    }

    private ApiService apiService = RetrofitClient.getInstance().getApiService();

    public void getPageNotices(long uid, long vid, String begindate, String enddate, int pagenum, int pagesize,
                               YXProtocolCallback<GetPageNoticeBean> callback) {

        JSONObject jsonObject = new JSONObject();

        try {

            jsonObject.put("uid", uid);
            jsonObject.put("vid", vid);
            // With no begin date, the "start" key is left out of the body.
            if (begindate != null) {
                jsonObject.put("start", begindate);
            }
            // org.json drops a key whose value is null, so a null end date also leaves out "end".
            jsonObject.put("end", enddate);
            jsonObject.put("pageNum", pagenum);
            jsonObject.put("pageSize", pagesize);

        } catch (JSONException e) {
            // A JSON error is only printed, and the request is still sent with the keys added so
            // far.
            e.printStackTrace();
        }

        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());

        // Each call replaces the stored disposable with the new subscription.
        disposable = subscribe2(apiService.getPushedPageNotices(SessionPrefs.getAuthToken(), body),
                new PageNoticeCallback(this, callback),
                new PageNoticeErrorConsumer(this, callback));
    }
}
