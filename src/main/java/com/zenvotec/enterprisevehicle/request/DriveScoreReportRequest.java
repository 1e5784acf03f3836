/*
 * Requests a user's drive score report: the uid is posted as JSON to
 * ApiService.getDriveScoreReport with the current auth token. Parsed replies go to
 * DriveScoreReportSuccessCallback and errors to DriveScoreReportFailureCallback, through the
 * subscribe2 helper inherited from BaseRequest.
 */
package com.zenvotec.enterprisevehicle.request;

import com.zenvotec.enterprisevehicle.util.SessionPrefs;
import com.zenvotec.enterprisevehicle.api.YXProtocolCallback;
import com.zenvotec.enterprisevehicle.responsebean.GetDriveScoreReportAckBean;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class DriveScoreReportRequest extends BaseRequest {

    private static DriveScoreReportRequest instance;
    /**
     * Fetched once, when getInstance first builds the shared instance.
     */
    private ApiService api = RetrofitClient.getInstance().getApiService();

    private DriveScoreReportRequest() {

    }

    public static DriveScoreReportRequest getInstance() {
        if (instance == null) {
            instance = new DriveScoreReportRequest();
        }
        return instance;
    }

    public void queryDriveScoreReport(long uid, YXProtocolCallback<GetDriveScoreReportAckBean> callback) {
        JSONObject obj = new JSONObject();
        try {
            // For uid 7 the body sent is {"uid":7}.
            obj.put("uid", uid);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), obj.toString());
        // Overwrites the inherited disposable, which then refers only to this newest request.
        disposable = subscribe2(api.getDriveScoreReport(SessionPrefs.getAuthToken(), body),
                new DriveScoreReportSuccessCallback(this ,callback),
                new DriveScoreReportFailureCallback(this ,callback));
    }
}
