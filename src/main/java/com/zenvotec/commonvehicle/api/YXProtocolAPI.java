/*
 * Gives callers one static entry point for vehicle queries. Each get method passes its callback
 * through the enterprise check, then hands the arguments to the singleton request object for that
 * endpoint. That object builds a JSON body, posts it through the shared service and reports the
 * decoded reply or the error to the callback on the Android main thread. Results arrive only
 * through the callback, never as return values. Each stop method cancels the pending subscription
 * of the matching request object.
 */
package com.zenvotec.commonvehicle.api;

import android.content.Context;

import com.zenvotec.commonvehicle.network.AccidentsRequest;
import com.zenvotec.commonvehicle.network.BreakRulesRequest;
import com.zenvotec.commonvehicle.network.InformationDetailRequest;
import com.zenvotec.commonvehicle.network.ValidityRequest;
import com.zenvotec.commonvehicle.responsebean.BaseAckBean;
import com.zenvotec.commonvehicle.responsebean.DnInformationDetailAck;
import com.zenvotec.commonvehicle.responsebean.GetAccidentsAckBean;
import com.zenvotec.commonvehicle.responsebean.GetBreakRulesAckBean;

public class YXProtocolAPI {
    public static void checkEnterpriseValidity(String eId, Context context, YXProtocolCallback<BaseAckBean> callback) {
        // The check's outcome is stored in the ValidityRequest singleton as well as passed to the
        // callback.
        ValidityRequest.getInstance().checkValidity(eId, context, callback);
    }

    public static void stopCheckEnterpriseValidity() {
        ValidityRequest.getInstance().dispose();
    }

    public static void getInformationDetail(long id, YXProtocolCallback<DnInformationDetailAck> callback) {
        if (isEnterpriseValid(callback)) InformationDetailRequest.getInstance().fetchInformationDetail(id, callback);
    }

    public static void getPageBreakRules(String vin, String start, String end, int pageNum, int pageSize,
                                         YXProtocolCallback<GetBreakRulesAckBean> callback) {
        if (isEnterpriseValid(callback)) BreakRulesRequest.getInstance()
                .fetchPageBreakRules(vin, start, end, pageNum, pageSize, callback);
    }

    public static void getMonthBreakRules(String vin, String queryMonth, YXProtocolCallback<GetBreakRulesAckBean> callback) {
        if (isEnterpriseValid(callback)) BreakRulesRequest.getInstance()
                .fetchMonthBreakRules(vin, queryMonth, callback);
    }

    public static void getAccidents(String vin, String start, String end, int pageNum, int pageSize,
                                    YXProtocolCallback<GetAccidentsAckBean> callback) {
        if (isEnterpriseValid(callback)) AccidentsRequest.getInstance()
                .fetchAccidents(vin, start, end, pageNum, pageSize, callback);
    }

    public static void stopInformationDetail() {
        InformationDetailRequest.getInstance().dispose();
    }

    public static void stopGetPageBreakRules() {
        BreakRulesRequest.getInstance().dispose();
    }

    /**
     * Both break-rules stop methods dispose the same object, whose single disposable holds
     * whichever of the page or month fetches was started last. So either method cancels that one
     * fetch, not a particular kind.
     */
    public static void stopGetMonthBreakRules() {
        BreakRulesRequest.getInstance().dispose();
    }

    public static void stopGetAccidents() {
        AccidentsRequest.getInstance().dispose();
    }

    /**
     * Always returns true and never reads the callback, so every get method sends its request
     * whether or not checkEnterpriseValidity has run or succeeded.
     */
    private static boolean isEnterpriseValid(YXProtocolCallback callback) {
        return true;
    }
}
