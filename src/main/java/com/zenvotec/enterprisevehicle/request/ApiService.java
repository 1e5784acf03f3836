/*
 * Declares the app's HTTP API for Retrofit. Each method maps one server path, held in the string
 * constants, to a call whose reply Gson decodes into a response bean and which RxJava2 wraps in an
 * Observable. Most calls send a prebuilt JSON RequestBody plus the session token in the AUTHTOKEN
 * header. The repositories in this package build that body, pick the method and subscribe.
 * RetrofitClient turns the interface into a live implementation once, against the server base URL,
 * so every repository shares it.
 */
package com.zenvotec.enterprisevehicle.request;

import com.zenvotec.enterprisevehicle.responsebean.AddVehicleAckBean;
import com.zenvotec.enterprisevehicle.responsebean.BaseAckBean;
import com.zenvotec.enterprisevehicle.responsebean.CreateWxInviteCodeAckBean;
import com.zenvotec.enterprisevehicle.responsebean.FaultDetailAckBean;
import com.zenvotec.enterprisevehicle.responsebean.FaultInquiryAckBean;
import com.zenvotec.enterprisevehicle.responsebean.GetBattDetailAckBean;
import com.zenvotec.enterprisevehicle.responsebean.GetBattMileAckBean;
import com.zenvotec.enterprisevehicle.responsebean.GetDeviceInfoAckBean;
import com.zenvotec.enterprisevehicle.responsebean.GetDriveScoreReportAckBean;
import com.zenvotec.enterprisevehicle.responsebean.GetHistoryTracksBean;
import com.zenvotec.enterprisevehicle.responsebean.GetHomeAddressBean;
import com.zenvotec.enterprisevehicle.responsebean.GetInformationDetailAckBean;
import com.zenvotec.enterprisevehicle.responsebean.GetLastPosAckBean;
import com.zenvotec.enterprisevehicle.responsebean.GetLevelInfosAckBean;
import com.zenvotec.enterprisevehicle.responsebean.GetPageNoticeBean;
import com.zenvotec.enterprisevehicle.responsebean.GetPageTripBean;
import com.zenvotec.enterprisevehicle.responsebean.GetPersonInfoAckBean;
import com.zenvotec.enterprisevehicle.responsebean.GetRidingStatisticsAckBean;
import com.zenvotec.enterprisevehicle.responsebean.GetServiceNetworksBean;
import com.zenvotec.enterprisevehicle.responsebean.GetTripBean;
import com.zenvotec.enterprisevehicle.responsebean.GetVehConditionAckBean;
import com.zenvotec.enterprisevehicle.responsebean.GetVehGuardConfigBean;
import com.zenvotec.enterprisevehicle.responsebean.GetVehicleAckBean;
import com.zenvotec.enterprisevehicle.responsebean.GetVehicleDetailBean;
import com.zenvotec.enterprisevehicle.responsebean.IsBindWxQQAckBean;
import com.zenvotec.enterprisevehicle.responsebean.LoginAckBean;
import com.zenvotec.enterprisevehicle.responsebean.OnlineFeedbackBean;
import com.zenvotec.enterprisevehicle.responsebean.SubscripNotificationBean;
import com.zenvotec.enterprisevehicle.responsebean.WeatherBean;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;
import retrofit2.http.Query;
import retrofit2.http.Url;

/**
 * The path constants carry no leading slash, so Retrofit resolves them against the base URL set in
 * RetrofitClient, and that URL must therefore end with a slash. Calling a method sends nothing:
 * the returned Observable sends the POST on subscription, and each new subscription sends it
 * again. A non-2xx status reaches the subscriber as an error, not as a bean. Where a method takes
 * AUTHTOKEN, a null token makes Retrofit leave the header out rather than send it empty. A
 * RequestBody is sent as built, with no converter applied.
 */
public interface ApiService {

//	登录
    String LOGIN_PATH = "login.do";
//	用户注册
    String USER_REG_PATH = "userReg.do";
//	退出
    String LOGOUT_PATH = "logout.do";
//	获取短信验证码
    String SEND_SMS_CHECK_CODE_PATH = "sendSMSCheckCode.do";
//	检测短信验证码有效性
    String CHECK_SMS_CHECK_CODE_PATH = "checkSMSCheckCode.do";
//	重置密码
    String RESET_PASSWORD_PATH = "resetPassWord.do";
//	修改密码
    String CHANGE_PASSWORD_PATH = "changePassWord.do";
//	修改绑定sim卡号
    String CHANGE_SIM_PATH = "changeSim.do";
//	获取最后位置
    String GET_LAST_POS_PATH = "getLastPos.do";
//	获取车辆防盗配置参数
    String GET_VEH_GUARD_CONFIG_PATH = "getVehGuardConfig.do";
//	设置车辆防盗配置参数
    String SET_VEH_GUARD_CONFIG_PATH = "setVehGuardConfig.do";
//	查询用户所有车辆信息
    String GET_APP_USER_VEHICLES_PATH = "getAppUserVehicles.do";
//	添加车辆
    String ADD_VEHICLE_FOR_OWNER_PATH = "addVehicleForOwner.do";
//	设置车牌号码
    String SET_VEHICLE_LPN_PATH = "setVehicleLpn.do";
//	设置车辆名称
    String SET_VEHICLE_NAME_PATH = "setVehicleName.do";
//	删除车辆
    String DEL_VEHICLE_PATH = "delVehicle.do";
//	获取车辆状态
    String GET_VEH_CONDITION_PATH = "getVehCondition.do";
//	获取历史轨迹
    String GET_HISTORY_TRACKS_PATH = "getHistoryTracks.do";
//	获取行程
    String GET_TRIP_PATH = "getTrip.do";
//	获取分页行程信息
    String GET_PAGE_TRIP_PATH = "getPageTrip.do";
//	获取驾驶评分报告
    String GET_DRIVE_SCORE_REPORT_PATH = "getDriveScoreReport.do";
//	获取等级信息列表
    String GET_LEVEL_INFOS_PATH = "getLevelInfos.do";
//	查询月度不良驾驶行为记录
    String GET_MONTH_BAD_DRIVING_BEHAVIOR_PATH = "getMonthBadDrivingBehavior.do";
//	透明传输
    String TRANSP_TRANSMISSION_PATH = "transpTransmission.do";
//	用户反馈
    String ONLINE_FEEDBACK_PATH = "onlineFeedback.do";
//	设置控车密码
    String SET_CONTROL_PASSWORD_PATH = "setControlPassword.do";
//	设置是否不用密码控车
    String SET_IS_WITHOUT_PASSWORD_PATH = "setIsWithoutPassword.do";
//	车辆挂失
    String LOSS_REPORT_PATH = "lossReport.do";
//	上传单个文件
    String UPLOAD_FILE_PATH = "uploadFile.do";
//	上传多个文件
    String UPLOAD_FILES_PATH = "uploadFiles.do";
//	查询指定设备的信息
    String GET_DEVICE_INFO_PATH = "getDeviceInfo.do";
//	共享人操作
    String OPER_SHARE_USER_PATH = "operShareUser.do";
//    获取系统推送分页消息
    String GET_PUSHED_PAGE_SYSTEM_NOTICES_PATH = "getPushedPageSystemNotices.do";
//    获取推送分页消息列表
    String GET_PUSHED_PAGE_NOTICES_PATH = "getPushedPageNotices.do";
//    公告订阅
    String SUBSCRIB_NOTIFICATION_PATH = "subscribNotification.do";
//    获取公告订阅信息
    String GET_SUBSCRIB_NOTIFICATION_PATH = "getSubscribNotification.do";
//	获取个人信息
    String GET_PERSON_INFO_PATH = "getPersonInfo.do";
//	修改个人信息
    String SET_PERSON_INFO_PATH = "setPersonInfo.do";
//	验证企业合法性
    String CHECK_ENTERPRISE_VALIDITY_PATH = "checkEnterpriseValidity.do";
//	查询信息详情
    String GET_INFORMATION_DETAIL_PATH = "getInformationDetail.do";
//  查询故障详情
    String GET_FAULT_DETAIL_PATH = "getFaultDetail.do";
//  查询车辆详情
    String GET_VEHICLE_DETAIL_PATH = "getVehicleDetail.do";
//  绑定微信或QQ
    String BIND_WX_QQ_PATH = "bindWxQQ.do";
//  判断微信或QQ是否已经绑定
    String IS_BIND_WX_QQ_PATH = "isBindWxQQ.do";
//	生成邀请码
    String CREATE_WX_INVITE_CODE_PATH = "createWxInviteCode.do";
//	家居地址查询
    String GET_HOME_ADDRESS_PATH = "getHomeAddress.do";
//	家居地址设置
    String SET_HOME_ADDRESS_PATH = "setHomeAddress.do";
//	更新TOKEN
    String QUERY_NEW_TOKEN_PATH = "queryNewToken.do";
//	查询维修网点信息
    String GET_SERVICE_NETWORKS_PATH = "getServiceNetworks.do";
//	查询车辆的续航里程
    String GET_BATT_MILE_PATH = "getBattMile.do";
//	查询车辆的电池组信息
    String GET_BATT_DETAIL_PATH = "getBattDetail.do";
//	查询骑行统计
    String GET_RIDING_STATISTICS_PATH = "getRidingStatistics.do";
//	分页查询故障信息
    String GET_PAGE_FAULT_PATH = "getPageFault.do";
//	分页查询月度故障信息
    String GET_MONTH_FAULT_PATH = "getMonthFault.do";

    //用户相关服务
    @POST(LOGIN_PATH)
    Observable<LoginAckBean> login(@Body RequestBody body);

    /**
     * Takes no AUTHTOKEN header, only a body, like login. Its reply is decoded into the same
     * LoginAckBean, so code that reads a login reply can read this one the same way.
     */
    @POST(QUERY_NEW_TOKEN_PATH)
    Observable<LoginAckBean> queryNewToken(@Body RequestBody body);

    // 登出接口
    @POST(LOGOUT_PATH)
    Observable<BaseAckBean> logout(@Header("AUTHTOKEN") String authToken, @Body RequestBody body);

    /**
     * Registration sends the AUTHTOKEN header like the signed-in calls below, while login and
     * queryNewToken above send none; a null token here leaves the header off the request.
     */
    @POST(USER_REG_PATH)
    Observable<BaseAckBean> userReg(@Header("AUTHTOKEN") String authToken, @Body RequestBody body);

    //生成邀请码
    @POST(CREATE_WX_INVITE_CODE_PATH)
    Observable<CreateWxInviteCodeAckBean> createWxInviteCode(@Header("AUTHTOKEN") String authToken, @Body RequestBody body);

    //	发送短信验证码
    @POST(SEND_SMS_CHECK_CODE_PATH)
    Observable<BaseAckBean> sendSMSCheckCode(@Header("AUTHTOKEN") String authToken, @Body RequestBody body);

    //	校验短信验证码
    @POST(CHECK_SMS_CHECK_CODE_PATH)
    Observable<BaseAckBean> checkSMSCheckCode(@Header("AUTHTOKEN") String authToken, @Body RequestBody body);

    //	重置密码
    @POST(RESET_PASSWORD_PATH)
    Observable<BaseAckBean> resetPassword(@Header("AUTHTOKEN") String authToken, @Body RequestBody body);

    //	修改车辆名称
    @POST(SET_VEHICLE_NAME_PATH)
    Observable<BaseAckBean> setVehicleName(@Header("AUTHTOKEN") String authToken, @Body RequestBody body);

    //	修改个人信息
    @POST(SET_PERSON_INFO_PATH)
    Observable<BaseAckBean> setPersonInfo(@Header("AUTHTOKEN") String authToken, @Body RequestBody body);

    //	修改控车密码
    @POST(SET_CONTROL_PASSWORD_PATH)
    Observable<BaseAckBean> setControlPassword(@Header("AUTHTOKEN") String authToken, @Body RequestBody body);

    //	修改密码
    @POST(CHANGE_PASSWORD_PATH)
    Observable<BaseAckBean> changePassWord(@Header("AUTHTOKEN") String authToken, @Body RequestBody body);

    /**
     * 设置用户订阅状态
     */
    @POST(SUBSCRIB_NOTIFICATION_PATH)
    Observable<BaseAckBean> subscribNotification(@Header("AUTHTOKEN") String token, @Body RequestBody body);


    /**
     * 获取订阅状态
     */
    @POST(GET_SUBSCRIB_NOTIFICATION_PATH)
    Observable<SubscripNotificationBean> getSubscribNotification(@Header("AUTHTOKEN") String token, @Body RequestBody body);

    /**
     * 查询微信或QQ是否绑定状态
     */
    @POST(IS_BIND_WX_QQ_PATH)
    Observable<IsBindWxQQAckBean> isBindWxQQ(@Body RequestBody body);

    /**
     * 查询故障详情
     */
    @POST(GET_FAULT_DETAIL_PATH)
    Observable<FaultDetailAckBean> getFaultDetail(@Header("AUTHTOKEN") String token, @Body RequestBody body);

    /**
     * 分页查询故障信息
     */
    @POST(GET_PAGE_FAULT_PATH)
    Observable<FaultInquiryAckBean> getPageFault(@Header("AUTHTOKEN") String token, @Body RequestBody body);

    /**
     * 分页查询月度故障信息
     */
    @POST(GET_MONTH_FAULT_PATH)
    Observable<FaultInquiryAckBean> getMonthFault(@Header("AUTHTOKEN") String token, @Body RequestBody body);

    /**
     * 绑定微信或者QQ
     */
    @POST(BIND_WX_QQ_PATH)
    Observable<BaseAckBean> bindWxQQ(@Body RequestBody body);

    /**
     * 获取个人信息
     */
    @POST(GET_PERSON_INFO_PATH)
    Observable<GetPersonInfoAckBean> getPersonInfo(@Header("AUTHTOKEN") String token, @Body RequestBody body);

    /**
     * 验证企业合法性
     */
    @POST(CHECK_ENTERPRISE_VALIDITY_PATH)
    Observable<BaseAckBean> checkEnterpriseValidity(@Body RequestBody body);

    /**
     * 查询车辆详情
     */
    @POST(GET_VEHICLE_DETAIL_PATH)
    Observable<GetVehicleDetailBean> getVehicleDetail(@Header("AUTHTOKEN") String token, @Body RequestBody body);

    /**
     * Sends no AUTHTOKEN header, so the request carries only the JSON body, as with login,
     * queryNewToken, isBindWxQQ, bindWxQQ and checkEnterpriseValidity.
     */
    @POST(GET_INFORMATION_DETAIL_PATH)
    Observable<GetInformationDetailAckBean> getInformationDetail(@Body RequestBody body);

    /**
     * The only GET and the only call without a path constant. The caller supplies the whole URL:
     * Retrofit ignores the base URL when that string is absolute and resolves it against the base
     * when it is relative. city is appended as a query parameter, and a null city drops the
     * parameter. The reply still goes through the shared OkHttp client, with its timeouts, and
     * through the shared Gson converter into WeatherBean.
     */
    @GET()
    Observable<WeatherBean> getWeather(@Url String url, @Query("city") String city);

    /**
     * 查询用户所有车辆信息
     */
    @POST(GET_APP_USER_VEHICLES_PATH)
    Observable<GetVehicleAckBean> getAppUserVehicles(@Header("AUTHTOKEN") String token, @Body RequestBody body);

    /**
     * 获取车辆状态
     */
    @POST(GET_VEH_CONDITION_PATH)
    Observable<GetVehConditionAckBean> getVehCondition(@Header("AUTHTOKEN") String token, @Body RequestBody body);

    /**
     * 获取车辆防盗配置参数
     */
    @POST(GET_VEH_GUARD_CONFIG_PATH)
    Observable<GetVehGuardConfigBean> getVehGuardConfig(@Header("AUTHTOKEN") String token, @Body RequestBody body);

    /**
     * 共享人操作
     */
    @POST(OPER_SHARE_USER_PATH)
    Observable<BaseAckBean> operShareUser(@Header("AUTHTOKEN") String token, @Body RequestBody body);

    /**
     * 获取推送分页消息列表
     */
    @POST(GET_PUSHED_PAGE_NOTICES_PATH)
    Observable<GetPageNoticeBean> getPushedPageNotices(@Header("AUTHTOKEN") String token, @Body RequestBody body);

    /**
     * 获取系统推送分页消息
     */
    @POST(GET_PUSHED_PAGE_SYSTEM_NOTICES_PATH)
    Observable<GetPageNoticeBean> getPushedPageSystemNotices(@Header("AUTHTOKEN") String token, @Body RequestBody body);

    /**
     * 获取车辆最后位置
     */
    @POST(GET_LAST_POS_PATH)
    Observable<GetLastPosAckBean> getLastPos(@Header("AUTHTOKEN") String token, @Body RequestBody body);

    /**
     * 查询获取历史轨迹
     */
    @POST(GET_HISTORY_TRACKS_PATH)
    Observable<GetHistoryTracksBean> getHistoryTracks(@Header("AUTHTOKEN") String token, @Body RequestBody body);

    /**
     * 获取行程
     */
    @POST(GET_TRIP_PATH)
    Observable<GetTripBean> getTrip(@Header("AUTHTOKEN") String token, @Body RequestBody body);

    /**
     * Reads the stored home address. setHomeAddress further down writes it, and its BaseAckBean
     * reply does not return the address, so reading a fresh value needs this call again.
     */
    @POST(GET_HOME_ADDRESS_PATH)
    Observable<GetHomeAddressBean> getHomeAddress(@Header("AUTHTOKEN") String token, @Body RequestBody body);

    /*
     *修改绑定sim卡号
     */
    @POST(CHANGE_SIM_PATH)
    Observable<BaseAckBean> changeSim(@Header("AUTHTOKEN") String token, @Body RequestBody body);

    /*
     *获取分页行程信息
     */
    @POST(GET_PAGE_TRIP_PATH)
    Observable<GetPageTripBean> getPageTrip(@Header("AUTHTOKEN") String token, @Body RequestBody body);

    /*
     *设置车辆防盗配置参数
     */
    @POST(SET_VEH_GUARD_CONFIG_PATH)
    Observable<BaseAckBean> setVehGuardConfig(@Header("AUTHTOKEN") String token, @Body RequestBody body);

    /**
     * Writes the home address that getHomeAddress reads. The reply is decoded as BaseAckBean
     * rather than GetHomeAddressBean, so the caller learns the outcome from it but not the saved
     * value.
     */
    @POST(SET_HOME_ADDRESS_PATH)
    Observable<BaseAckBean> setHomeAddress(@Header("AUTHTOKEN") String token, @Body RequestBody body);

    /**
     * Returns the drive-score report as GetDriveScoreReportAckBean. As with every token call here,
     * the period or vehicle it covers is set by the JSON body the caller builds, not by the method
     * signature.
     */
    @POST(GET_DRIVE_SCORE_REPORT_PATH)
    Observable<GetDriveScoreReportAckBean> getDriveScoreReport(@Header("AUTHTOKEN") String token, @Body RequestBody body);

    /**
     * Fetches the level-info list. GetLevelInfosAckBean fixes the JSON shape Gson expects, so a
     * field the server renames shows up as a null or default bean field rather than as an error.
     */
    @POST(GET_LEVEL_INFOS_PATH)
    Observable<GetLevelInfosAckBean> getLevelInfos(@Header("AUTHTOKEN") String token, @Body RequestBody body);

    /**
     * Posts to the monthly bad-driving-behavior path with the token header. The month queried
     * comes from the body the caller builds.
     */
    @POST(GET_MONTH_BAD_DRIVING_BEHAVIOR_PATH)
    Observable<GetLevelInfosAckBean> getMonthBadDrivingBehavior(@Header("AUTHTOKEN") String token, @Body RequestBody body);

    /**
     * 查询设备信息
     */
    @POST(GET_DEVICE_INFO_PATH)
    Observable<GetDeviceInfoAckBean> getDeviceInfo(@Header("AUTHTOKEN") String token, @Body RequestBody body);

    /**
     * 修改车辆lpn
     */
    @POST(SET_VEHICLE_LPN_PATH)
    Observable<BaseAckBean> setVehicleLpn(@Header("AUTHTOKEN") String token, @Body RequestBody body);

    /**
     * 删除车辆
     */
    @POST(DEL_VEHICLE_PATH)
    Observable<BaseAckBean> delVehicle(@Header("AUTHTOKEN") String token, @Body RequestBody body);

    /**
     * 添加车辆
     */
    @POST(ADD_VEHICLE_FOR_OWNER_PATH)
    Observable<AddVehicleAckBean> addVehicleForOwner(@Header("AUTHTOKEN") String token, @Body RequestBody body);

    /**
     * 用户反馈
     */
    @POST(ONLINE_FEEDBACK_PATH)
    Observable<OnlineFeedbackBean> onlineFeedback(@Header("AUTHTOKEN") String token, @Body RequestBody body);

    /**
     * 上传单个文件
     */
    @POST(UPLOAD_FILE_PATH)
    @Multipart
    Observable<BaseAckBean> uploadFile(@Header("AUTHTOKEN") String authToken, @PartMap() Map<String,
            RequestBody> params, @Part() MultipartBody.Part file);

    /**
     * 上传多个文件
     */
    @POST(UPLOAD_FILES_PATH)
    @Multipart
    Observable<BaseAckBean> uploadFiles(@Header("AUTHTOKEN") String authToken, @PartMap() Map<String,
            RequestBody> params, @Part() List<MultipartBody.Part> files);

    /**
     * 透传
     */
    @POST(TRANSP_TRANSMISSION_PATH)
    Observable<BaseAckBean> transpTransmission(@Header("AUTHTOKEN") String authToken, @Body RequestBody body);

    /**
     * Fetches the service-network list into GetServiceNetworksBean. This call and the five after
     * it name the token parameter authToken instead of token; the request is the same, since only
     * the AUTHTOKEN header name goes on the wire.
     */
    @POST(GET_SERVICE_NETWORKS_PATH)
    Observable<GetServiceNetworksBean> getServiceNetworks(@Header("AUTHTOKEN") String authToken, @Body RequestBody body);

    /**
     * Sets the flag for controlling the vehicle without a password. The flag value travels in the
     * body, and the reply reports only the outcome, through BaseAckBean.
     */
    @POST(SET_IS_WITHOUT_PASSWORD_PATH)
    Observable<BaseAckBean> setIsWithoutPassword(@Header("AUTHTOKEN") String authToken, @Body RequestBody body);

    /**
     * Reports the vehicle lost. Like the other write calls, it emits one BaseAckBean and then
     * completes, so the subscriber sees at most one onNext.
     */
    @POST(LOSS_REPORT_PATH)
    Observable<BaseAckBean> lossReport(@Header("AUTHTOKEN") String authToken, @Body RequestBody body);

    /**
     * Queries the remaining range into GetBattMileAckBean. getBattDetail below uses a different
     * path and bean, so the two are independent requests and can be subscribed in any order.
     */
    @POST(GET_BATT_MILE_PATH)
    Observable<GetBattMileAckBean> getBattMile(@Header("AUTHTOKEN") String authToken, @Body RequestBody body);

    /**
     * Queries the battery-pack detail. A non-2xx reply arrives as an HttpException in onError
     * rather than as a bean carrying an error code.
     */
    @POST(GET_BATT_DETAIL_PATH)
    Observable<GetBattDetailAckBean> getBattDetail(@Header("AUTHTOKEN") String authToken, @Body RequestBody body);

    /**
     * Queries riding statistics into GetRidingStatisticsAckBean. A new endpoint needs both a path
     * constant above and a method here, in the same header-and-body form.
     */
    @POST(GET_RIDING_STATISTICS_PATH)
    Observable<GetRidingStatisticsAckBean> getRidingStatistics(@Header("AUTHTOKEN") String authToken, @Body RequestBody body);

}
