/*
 * Queries vehicle fault records in two ways, both posting a JSON body with the stored auth token
 * through the shared ApiService. getFaultInquiry asks for a date-bounded page and goes through
 * subscribe2 with the paged handler pair. getFaultInquiryByMonth asks for one month and subscribes
 * directly, running on the RxJava IO scheduler and delivering on the Android main thread. Both
 * store their subscription in the same disposable field, which dispose() cancels.
 */
package com.zenvotec.enterprisevehicle.request;

import com.zenvotec.enterprisevehicle.util.SessionPrefs;
import com.zenvotec.enterprisevehicle.api.YXProtocolCallback;
import com.zenvotec.enterprisevehicle.responsebean.FaultInquiryAckBean;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class FaultInquiryApi extends BaseRequest{
    //服务端接口
    private ApiService apiService;

    private static FaultInquiryApi instance;
    public static FaultInquiryApi getInstance(){
        if (instance == null){   //单例实现
            instance = new FaultInquiryApi();
        }
        return instance;
    }
    private FaultInquiryApi(){
        apiService = RetrofitClient.getInstance().getApiService(); //网络请求对象
    }

    public void getFaultInquiry(long vid, String start, String end,int pageNum, int pageSize,
           final YXProtocolCallback<FaultInquiryAckBean> callback){
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("vid",vid);
            // start must not be null; an empty string omits the key, so vid 7 with start "" sends
            // only vid, end, pageNum and pageSize.
            if (!start.equals(""))
            {
                jsonObject.put("start",start);
            }
            jsonObject.put("end",end);
            jsonObject.put("pageNum",pageNum);
            jsonObject.put("pageSize",pageSize);

        } catch (JSONException e) {
            e.printStackTrace();
        }

        //声明RequestBody，方法的参数来声明入参，Map的key作为参数的key
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),jsonObject.toString());

        Observable<FaultInquiryAckBean> observable = apiService.getPageFault(SessionPrefs.getAuthToken(), requestBody);
        // Replaces any earlier subscription in disposable, including one from
        // getFaultInquiryByMonth, so dispose() then reaches only this request.
        disposable = subscribe2(observable, new PagedFaultInquiryResponseCallback(this, callback), new PagedFaultInquiryErrorHandler(this, callback));
    }

    public void getFaultInquiryByMonth(long vid, String queryMonth, YXProtocolCallback<FaultInquiryAckBean> callback){
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("vid",vid);
            jsonObject.put("queryMonth",queryMonth);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        //声明RequestBody，方法的参数来声明入参，Map的key作为参数的key
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),jsonObject.toString());
        Observable<FaultInquiryAckBean> observable = apiService.getMonthFault(SessionPrefs.getAuthToken(), requestBody);
        // subscribeOn moves the network call off the caller's thread, and observeOn makes both
        // handlers run on the main thread, where UI code can use the result.
        disposable = observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MonthFaultInquirySuccessHandler(this, callback),new MonthFaultInquiryErrorHandler(this, callback));
    }

    /**
     * 取消订阅
     */
    @Override
    public void dispose() {
        if (disposable != null) {
            disposable.dispose();
        }
    }
}
