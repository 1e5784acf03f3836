/*
 * Retrofit interface that declares every server endpoint as a POST of a prebuilt JSON body. Each
 * returns an Observable that emits the Gson-decoded reply once. The paths are relative, so each is
 * appended to the base URL bound in ApiClient; for example, accidentsPath resolves to that base
 * followed by getAccidents.do.
 */
package com.zenvotec.commonvehicle.network;

import com.zenvotec.commonvehicle.responsebean.BaseAckBean;
import com.zenvotec.commonvehicle.responsebean.DnInformationDetailAck;
import com.zenvotec.commonvehicle.responsebean.GetAccidentsAckBean;
import com.zenvotec.commonvehicle.responsebean.GetBreakRulesAckBean;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface ProtocolService {
    /**
     * These constants are compile-time constants, which lets them appear inside the annotations.
     * Changing one moves the endpoint for its method.
     */
    String checkValidityPath = "checkEnterpriseValidity.do";
    String pageBreakRulesPath = "getPageBreakRules.do";
    String monthBreakRulesPath = "getMonthBreakRules.do";
    String complainPath = "complainBreakRule.do";
    String accidentsPath = "getAccidents.do";
    String informationDetailPath = "getInformationDetail.do";

    @POST(checkValidityPath)
    Observable<BaseAckBean> checkValidity(@Body RequestBody requestBody);

    @POST(pageBreakRulesPath)
    Observable<GetBreakRulesAckBean> fetchPageBreakRules(@Body RequestBody requestBody);

    @POST(monthBreakRulesPath)
    Observable<GetBreakRulesAckBean> fetchMonthBreakRules(@Body RequestBody requestBody);

    /**
     * Complaints and validity checks share the plain acknowledgement type, so only its fields are
     * decoded from the reply.
     */
    @POST(complainPath)
    Observable<BaseAckBean> submitComplaint(@Body RequestBody requestBody);

    @POST(accidentsPath)
    Observable<GetAccidentsAckBean> fetchAccidents(@Body RequestBody requestBody);

    @POST(informationDetailPath)
    Observable<DnInformationDetailAck> fetchInformationDetail(@Body RequestBody requestBody);
}
