/*
 * Static facade over the vehicle protocol requests. Each public request method takes its
 * parameters plus a YXProtocolCallback typed to the expected ack bean, checks isEnterpriseValid,
 * and then forwards the arguments in order to a method on the object returned by one request
 * class's getInstance(). Every method returns void, so results reach the caller only through that
 * callback's onResponse or onFailure. Most operations have a stop method that calls dispose() on
 * the object returned by the same getInstance() accessor. The facade holds no fields; any state
 * lives in the request classes it reaches.
 */
package com.zenvotec.enterprisevehicle.api;

import android.content.Context;

import com.zenvotec.enterprisevehicle.request.AddVehicleRequest;
import com.zenvotec.enterprisevehicle.request.AppUserVehiclesQuery;
import com.zenvotec.enterprisevehicle.request.SmsSender;
import com.zenvotec.enterprisevehicle.request.MonthBadDrivingQuery;
import com.zenvotec.enterprisevehicle.request.ControllerPasswordSetter;
import com.zenvotec.enterprisevehicle.request.PersonInfoQuery;
import com.zenvotec.enterprisevehicle.request.BattDetailQuery;
import com.zenvotec.enterprisevehicle.request.HomeAddressSetter;
import com.zenvotec.enterprisevehicle.request.PageNoticeRequest;
import com.zenvotec.enterprisevehicle.request.BattMileRequest;
import com.zenvotec.enterprisevehicle.request.PasswordFreeRequest;
import com.zenvotec.enterprisevehicle.request.RidingStatisticsRequest;
import com.zenvotec.enterprisevehicle.request.DeviceInfoRequest;
import com.zenvotec.enterprisevehicle.request.ServiceNetworksRequest;
import com.zenvotec.enterprisevehicle.request.DriveScoreReportRequest;
import com.zenvotec.enterprisevehicle.request.SubscriptionManager;
import com.zenvotec.enterprisevehicle.request.UserInfoApi;
import com.zenvotec.enterprisevehicle.request.FaultDetailApi;
import com.zenvotec.enterprisevehicle.request.TripApi;
import com.zenvotec.enterprisevehicle.request.PushTagApi;
import com.zenvotec.enterprisevehicle.request.VehConditionApi;
import com.zenvotec.enterprisevehicle.request.VehGuardApi;
import com.zenvotec.enterprisevehicle.request.FaultInquiryApi;
import com.zenvotec.enterprisevehicle.request.VehGuardConfigRequest;
import com.zenvotec.enterprisevehicle.request.BindVehicleRequest;
import com.zenvotec.enterprisevehicle.request.HistoryTrackRequest;
import com.zenvotec.enterprisevehicle.request.VehicleDetailRequest;
import com.zenvotec.enterprisevehicle.request.VehicleNameRequest;
import com.zenvotec.enterprisevehicle.request.HomeAddressRequest;
import com.zenvotec.enterprisevehicle.request.LoginRequest;
import com.zenvotec.enterprisevehicle.request.BindStatusRequest;
import com.zenvotec.enterprisevehicle.request.SubscribeRequest;
import com.zenvotec.enterprisevehicle.request.InformationDetailService;
import com.zenvotec.enterprisevehicle.request.ChangePasswordService;
import com.zenvotec.enterprisevehicle.request.VehicleDataService;
import com.zenvotec.enterprisevehicle.request.LoginService;
import com.zenvotec.enterprisevehicle.request.ModifyMobileService;
import com.zenvotec.enterprisevehicle.request.LogoutService;
import com.zenvotec.enterprisevehicle.request.LocationRequest;
import com.zenvotec.enterprisevehicle.request.PhotoUploadRequest;
import com.zenvotec.enterprisevehicle.request.PushRegistrar;
import com.zenvotec.enterprisevehicle.request.VehicleStateRequest;
import com.zenvotec.enterprisevehicle.request.LevelInfoRequest;
import com.zenvotec.enterprisevehicle.request.RegisterRequest;
import com.zenvotec.enterprisevehicle.request.SimCheckRequest;
import com.zenvotec.enterprisevehicle.request.VehicleAuthRequest;
import com.zenvotec.enterprisevehicle.request.FeedbackRequest;
import com.zenvotec.enterprisevehicle.request.CreateWxInviteRepository;
import com.zenvotec.enterprisevehicle.request.ResetPasswordRepository;
import com.zenvotec.enterprisevehicle.request.PageNoticeRepository;
import com.zenvotec.enterprisevehicle.request.DelVehicleRepository;
import com.zenvotec.enterprisevehicle.request.PageTripQuery;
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

import java.io.File;
import java.util.List;

import org.json.JSONArray;

/**
 * 访问协议外部接口入口
 * 说明：该类是访问协议的统一的外观
 */

public class YXProtocolAPI {

    /**
     * 用户注册
     *
     * @param mobile          用户手机号
     * @param orderCallback  回调接口
     */
    public static void userReg(String mobile, String sms, String orderNum, String recommendCode, YXProtocolCallback<BaseAckBean> orderCallback) {
        // isEnterpriseValid returns true for any callback, so this call, like every guarded call
        // below, always reaches RegisterRequest.register. The arguments keep their order, and
        // orderNum here is a String, while logout and changePassword take a long.
        if (isEnterpriseValid(orderCallback) ) {
            RegisterRequest.getInstance().register(mobile, sms, orderNum, recommendCode,orderCallback);
        }
    }
    /**
     * Calls dispose on the object RegisterRequest.getInstance() returns, which is the same
     * accessor userReg forwards through.
     */
    public static void stopUserReg()
    {
        RegisterRequest.getInstance().dispose();
    }

    /**
     * 登录
     *
     * @param loginMethod 登录方式
     * @param mobile      手机号
     * @param password    密码
     * @param deviceId    设备标识
     * @param callback    回调接口
     */
    public static void login(byte loginMethod, String mobile, String password, String deviceId, YXProtocolCallback<LoginAckBean> callback) {
        // The loginMethod byte is forwarded unchanged. Which login mode each value selects is
        // decided inside LoginService.login, not by this facade.
        if (isEnterpriseValid(callback)) {
            LoginService.getInstance().login(loginMethod, mobile, password, deviceId, callback);
        }
    }

    /**
     * Pairs with login, since both reach LoginService through getInstance(). No argument is needed
     * because dispose is called on that accessor's result.
     */
    public static void stopLogin()
    {
        LoginService.getInstance().dispose();
    }

    /**
     * 注销
     * @param callback    回调接口
     */
    public static void logout(long orderNum, YXProtocolCallback<BaseAckBean> callback) {
        // The caller supplies orderNum. The facade neither generates nor tracks order numbers; it
        // passes the value first, ahead of the callback.
        if (isEnterpriseValid(callback)) {
            LogoutService.getInstance().logout(orderNum, callback);
        }
    }
    /**
     * Goes through the same LogoutService accessor as logout.
     */
    public static void stopLogout()
    {
        LogoutService.getInstance().dispose();
    }

    /**
     * 修改密码
     * @param oldPsw    旧密码
     * @param newPsw    新密码
     * @param callback  回调接口
     */
    public static void changePassword(long orderNum, String oldPsw, String newPsw, YXProtocolCallback<BaseAckBean> callback) {
        // Both passwords go to ChangePasswordService as given. The facade does no null, length or
        // equality check between oldPsw and newPsw.
        if (isEnterpriseValid(callback)) {
            ChangePasswordService.getInstance().changePassword(orderNum, oldPsw, newPsw, callback);
        }
    }
    /**
     * Reaches ChangePasswordService, the class changePassword forwards to.
     */
    public static void stopChangePassword()
    {
        ChangePasswordService.getInstance().dispose();
    }

    /**
     * Forwards all nine values to VehicleAuthRequest.authorizeVehicle in exactly this order.
     * Because passenger, holder and owner are all ints, reordering them here or at a call site
     * would still compile and would silently swap the role flags.
     */
    public static void operShareUser(long flowNum, int opType, long userId, int passenger, int holder, int owner,
                                     String authCode, String authNickname, String authMobile,
                                     YXProtocolCallback<BaseAckBean> callback) {
        if (isEnterpriseValid(callback)) {
            VehicleAuthRequest.getInstance().authorizeVehicle(flowNum, opType, userId, passenger, holder, owner,
                    authCode, authNickname, authMobile, callback);
        }
    }
    /**
     * Calls dispose on the VehicleAuthRequest accessor used by operShareUser.
     */
    public static void stopOperShareUser()
    {
        VehicleAuthRequest.getInstance().dispose();
    }


    /**
      * 查询微信/QQ 绑定状态
      * @param openType  第三方标识
      * @param openId    第三方账号标识
      * @param callback  回调接口
      */
     public static void isBindWxQQ(byte openType, String openId, YXProtocolCallback<IsBindWxQQAckBean> callback) {
         // openType and openId go to BindStatusRequest.requestBindStatus. The result arrives typed
         // as IsBindWxQQAckBean through the callback.
         if (isEnterpriseValid(callback)) {
             BindStatusRequest.getInstance().requestBindStatus(openType,openId,callback);
         }
     }
    /**
     * Calls dispose on the BindStatusRequest accessor used by isBindWxQQ.
     */
    public static void stopIsBindWxQQ()
    {
        BindStatusRequest.getInstance().dispose();
    }

    /**
      * 微信QQ 绑定账号
      * @param mobile    手机号
      * @param openType  第三方标识
      * @param callback  回调接口
      */
     public static void bindWxQQ(String openId, String mobile, String sms, byte openType, String pushId,String nickName,String loginType,byte eventType,
                                    YXProtocolCallback<BaseAckBean> callback) {
         // Routes to LoginRequest.requestLogin, a different class from the LoginService used by
         // login, with the eight values in signature order. openType and eventType are bytes,
         // while loginType is a String.
         if (isEnterpriseValid(callback)) {
             LoginRequest.getInstance().requestLogin( openId,  mobile,  sms, openType,pushId, nickName, loginType, eventType, callback);
         }
     }

     /**
      * 发送短信
      * @param mobile    手机号
      * @param smsType  短信发送类型
      * @param callback  回调接口
      */
     public static void sendSms(String mobile, byte smsType,
                                YXProtocolCallback<BaseAckBean> callback) {
         if (isEnterpriseValid(callback)) {
             // The mobile and smsType pair is forwarded to SmsSender.setSimOperation. checkSms
             // later takes the same two values plus the code that was received.
             SmsSender.getInstance().setSimOperation(mobile,smsType,callback);
         }
     }
     /**
      * Calls dispose on the SmsSender accessor used by sendSms.
      */
     public static void stopSendSms()
     {
         SmsSender.getInstance().dispose();
     }


    /**
      * 校验短信
      * @param mobile    手机号
      * @param smsType  短信发送类型
      * @param smsCode  验证码
      * @param callback  回调接口
      */
     public static void checkSms(String mobile, byte smsType,String smsCode,
                                YXProtocolCallback<BaseAckBean> callback) {
         if (isEnterpriseValid(callback)) {
             // The code is forwarded to SimCheckRequest.checkSim after mobile and smsType, in that
             // order. All three are passed unchanged.
             SimCheckRequest.getInstance().checkSim(mobile,smsType,smsCode,callback);
         }
     }
     /**
      * Calls dispose on the SimCheckRequest accessor used by checkSms.
      */
     public static void stopCheckSms()
     {
         SimCheckRequest.getInstance().dispose();
     }

     /**
      * 查询星级信息
      * @param callback  回调接口
      */
     public static void getLevelInfos(YXProtocolCallback<GetLevelInfosAckBean> callback) {
         if (isEnterpriseValid(callback)) {
             // No request parameters exist here; only the callback is forwarded to
             // LevelInfoRequest.getLevelInfos.
             LevelInfoRequest.getInstance().getLevelInfos(callback);
         }
     }
     /**
      * Reaches the LevelInfoRequest accessor used by getLevelInfos.
      */
     public static void stopGetLevelInfos()
     {
         LevelInfoRequest.getInstance().dispose();
     }

    /**
     * 查询消息订阅信息列表
     * @param callback  回调接口
     */
    public static void getSubscripNotification(long userId, YXProtocolCallback<SubscripNotificationBean> callback) {
        if (isEnterpriseValid(callback)) {
            // Reading the subscription list goes through SubscriptionManager, while writing it in
            // subscripNotification goes through SubscribeRequest. Each of the two has its own stop
            // method.
            SubscriptionManager.getInstance().getSubscripNotification(userId,callback);
        }
    }
    /**
     * Calls dispose on SubscriptionManager only, not on SubscribeRequest.
     */
    public static void stopGetSubscripNotification()
    {
        SubscriptionManager.getInstance().dispose();
    }

    /**
      * 订阅消息
      * @param userId  用户id
      * @param subscribeMsgList  订阅信息列表
      * @param callback  回调接口
      */
     public static void subscripNotification(long userId, JSONArray subscribeMsgList,
                                             YXProtocolCallback<BaseAckBean> callback) {
         if (isEnterpriseValid(callback)) {
             // The JSONArray reference is handed straight to SubscribeRequest.requestSubscribe.
             // The facade neither reads nor checks its entries.
             SubscribeRequest.getInstance().requestSubscribe(userId,subscribeMsgList,callback);
         }
     }
    /**
     * Calls dispose on the SubscribeRequest accessor used by subscripNotification.
     */
    public static void stopSubscripNotification()
    {
        SubscribeRequest.getInstance().dispose();
    }

    /**
      * 查询用户车辆列表
      * @param userId  用户id
      * @param callback  回调接口
      */
     public static void getAppUserVehicles(long userId,YXProtocolCallback<GetVehicleAckBean> callback) {
         if (isEnterpriseValid(callback)) {
             // userId is forwarded to AppUserVehiclesQuery.queryVehicle. The vehicle list arrives
             // as a GetVehicleAckBean.
             AppUserVehiclesQuery.getInstance().queryVehicle(userId,callback);
         }
     }
     /**
      * Reaches the AppUserVehiclesQuery accessor used by getAppUserVehicles.
      */
     public static void stopGetAppUserVehicles()
     {
         AppUserVehiclesQuery.getInstance().dispose();
     }

     /**
      * 查询骑行统计
      * @param userId  用户id
      * @param vehicleId 车辆id
      * @param type 查询参数
      * @param startTime  开始日期
      * @param callback  回调接口
      */
     public static void getRidingStatistics(long userId, long vehicleId,byte type, int startTime,YXProtocolCallback<GetRidingStatisticsAckBean> callback) {
         if (isEnterpriseValid(callback)) {
             // type is a byte and startTime an int, unlike the String dates of getPageTrip. Both
             // are forwarded after userId and vehicleId, in that order.
             RidingStatisticsRequest.getInstance().queryRidingStatistics(userId,vehicleId,type,startTime,callback);
         }
     }
     /**
      * Calls dispose on the RidingStatisticsRequest accessor.
      */
     public static void stopGetRidingStatistics()
     {
         RidingStatisticsRequest.getInstance().dispose();
     }

     /**
      * 查询驾驶行为评分报告
      * @param userId  用户id
      * @param callback  回调接口
      */
     public static void getDriveScoreReport(long userId,YXProtocolCallback<GetDriveScoreReportAckBean> callback) {
         if (isEnterpriseValid(callback)) {
             // Only userId and the callback are forwarded to queryDriveScoreReport.
             DriveScoreReportRequest.getInstance().queryDriveScoreReport(userId,callback);
         }
     }
     /**
      * Reaches the DriveScoreReportRequest accessor used by getDriveScoreReport.
      */
     public static void stopDriveScoreReport()
     {
         DriveScoreReportRequest.getInstance().dispose();
     }

     /**
      * 查询服务网点
      * @param lat  纬度
      * @param lng 经度
      * @param range 距离
      * @param areaCode  城市代码
      * @param pageNo  分页号码
      * @param pageSize  分页大小
      * @param callback  回调接口
      */
     public static void getServiceNetwork(double lat, double lng,int range, String areaCode,int pageNo,int pageSize,YXProtocolCallback<GetServiceNetworksBean> callback) {
         if (isEnterpriseValid(callback)) {
             // lat comes before lng both here and in the forwarded call, so passing them swapped
             // compiles but queries the wrong point. range is an int here, whereas setHomeAddress
             // takes a double range.
             ServiceNetworksRequest.getInstance().queryServiceNetworks(lat,lng,range,areaCode,pageNo,pageSize,callback);
         }
     }
    /**
     * Calls dispose on the ServiceNetworksRequest accessor.
     */
    public static void stopServiceNetwork()
    {
        ServiceNetworksRequest.getInstance().dispose();
    }

     /**
      * 查询电池信息
      * @param userId  用户id
      * @param callback  回调接口
      */
     public static void getBattDetail(long userId,YXProtocolCallback<GetBattDetailAckBean> callback) {
         if (isEnterpriseValid(callback)) {
             // Battery detail needs only userId; it is forwarded to
             // BattDetailQuery.queryBattDetail.
             BattDetailQuery.getInstance().queryBattDetail(userId,callback);
         }
     }
     /**
      * Reaches the BattDetailQuery accessor used by getBattDetail.
      */
     public static void stopGetBattDetail()
     {
         BattDetailQuery.getInstance().dispose();
     }

     /**
      * 查询续航里程
      * @param userId  用户id
      * @param callback  回调接口
      */
     public static void getBattMile(long userId,YXProtocolCallback<GetBattMileAckBean> callback) {
         if (isEnterpriseValid(callback)) {
             // Range data is queried through BattMileRequest, which is separate from
             // BattDetailQuery. Each has its own stop method.
             BattMileRequest.getInstance().queryBattMile(userId,callback);
         }
     }
    /**
     * Calls dispose on the BattMileRequest accessor.
     */
    public static void stopGetBattMile()
    {
        BattMileRequest.getInstance().dispose();
    }


     /**
      * 查询车辆月不良驾驶行为信息
      * @param userId  用户id
      * @param time  查询日期
      * @param callback  回调接口
      */
     public static void getMonthBadDrivingBehavior(long userId,String time,  YXProtocolCallback<BaseAckBean> callback) {
         if (isEnterpriseValid(callback)) {
             // time is a String forwarded unchanged. The callback is typed to BaseAckBean, so the
             // facade promises no more specific response type for this query.
             MonthBadDrivingQuery.getInstance().queryVehicleMonth(userId,time,callback);
         }
     }
    /**
     * Reaches the MonthBadDrivingQuery accessor.
     */
    public static void stopGetMonthBadDrivingBehavior()
    {
        MonthBadDrivingQuery.getInstance().dispose();
    }

    /**
      * 分页查询行程
      * @param userId  用户id
      * @param sDate  查询开始时间
      * @param eDate 查询结束时间
      * @param pageIndex  第几页
      * @param pageSize  每页大小
      * @param callback  回调接口
      */
     public static void getPageTrip(long userId, String sDate, String eDate, int pageIndex, int pageSize, YXProtocolCallback<GetPageTripBean> callback) {
         if (isEnterpriseValid(callback)) {
             // pageIndex is passed in the fourth slot of queryPageTrip, after the two date
             // strings, and pageSize follows it.
             PageTripQuery.getInstance().queryPageTrip(userId,sDate,eDate,pageIndex,pageSize,callback);
         }
     }
     /**
      * Calls dispose on the PageTripQuery accessor used by getPageTrip.
      */
     public static void stopGetPageTrip()
     {
         PageTripQuery.getInstance().dispose();
     }


    /**
      * 查询历史轨迹
      * @param vehicleId 车辆id
      * @param queryTime  查询日期
      * @param timePeriod 查询时间段
      * @param callback  回调接口
      */
     public static void getHistroyTrack(long vehicleId, String queryTime, String timePeriod, int pageNo, int pageSize, YXProtocolCallback<GetHistoryTracksBean> callback) {
         if (isEnterpriseValid(callback)) {
             // pageNo and pageSize are forwarded as the fourth and fifth arguments, after
             // vehicleId, queryTime and timePeriod.
             HistoryTrackRequest.getInstance().requestHistoryTracks(vehicleId,queryTime,timePeriod,pageNo,pageSize,callback);
         }
     }
     /**
      * Reaches the HistoryTrackRequest accessor used by getHistroyTrack.
      */
     public static void stopGetHistroyTrack()
     {
         HistoryTrackRequest.getInstance().dispose();
     }

     /**
      * 查询设备信息
      * @param deviceId 设备标识
      * @param callback  回调接口
      */
     public static void getDeviceInfo(String deviceId, YXProtocolCallback<GetDeviceInfoAckBean> callback) {
         // The deviceId string goes to DeviceInfoRequest.queryDeviceInfo unchanged.
         if (isEnterpriseValid(callback)) {
             DeviceInfoRequest.getInstance().queryDeviceInfo(deviceId,callback);
         }
     }

    /**
     * 查询车况
     * @param callback 回调接口
     */
    public static void getVehCondition(long userId, YXProtocolCallback<GetVehConditionAckBean> callback) {
        if (isEnterpriseValid(callback)) {
            // Passes userId to VehConditionApi.getVehCondition.
            VehConditionApi.getInstance().getVehCondition(userId, callback);
        }
    }
    /**
     * Calls dispose on the VehConditionApi accessor.
     */
    public static void stopGetVehCondition()
    {
        VehConditionApi.getInstance().dispose();
    }

    /**
     * 分页查询故障列表
     * @param startTime 开始时间
     * @param pageNo  页码
     * @param pageSize 分页大小
     * @param callback 回调接口
     */
    public static void getPageFault(long orderNum, String startTime, String fStauts, int pageNo, int pageSize, YXProtocolCallback<FaultInquiryAckBean> callback) {
        if (isEnterpriseValid(callback)) {
            // fStauts sits between startTime and pageNo in both this signature and the forwarded
            // call. Because all three are ordinary values with no checking here, argument order
            // matters at every call site.
            FaultInquiryApi.getInstance().getFaultInquiry(orderNum,startTime,fStauts,pageNo,pageSize,callback);
        }
    }
    /**
     * Makes the same dispose call on FaultInquiryApi.getInstance() that stopGetMonthFault makes.
     */
    public static void stopGetPageFault()
    {
        FaultInquiryApi.getInstance().dispose();
    }

    /**
      * 按月查询故障
      * @param date 查询月份
      * @param callback 回调接口
      */
    public static void getMonthFault(long orderNum, String date, YXProtocolCallback<FaultInquiryAckBean> callback) {
        if (isEnterpriseValid(callback)) {
            // Uses the same FaultInquiryApi accessor as getPageFault but calls
            // getFaultInquiryByMonth instead. The response is still a FaultInquiryAckBean.
            FaultInquiryApi.getInstance().getFaultInquiryByMonth(orderNum,date,callback);
        }
    }
    /**
     * Its body is identical to stopGetPageFault, so calling either one runs the same dispose call.
     */
    public static void stopGetMonthFault()
    {
        FaultInquiryApi.getInstance().dispose();
    }


    /**
      * 查询故障详情
      * @param fno  故障记录编号
      * @param callback 回调接口
      */
    public static void getFaultDetail(String fno, YXProtocolCallback<FaultDetailAckBean> callback) {
        if (isEnterpriseValid(callback)) {
            // The fault record number fno is forwarded as a String to
            // FaultDetailApi.getFaultDetail.
            FaultDetailApi.getInstance().getFaultDetail(fno,callback);
        }
    }
    /**
     * Reaches the FaultDetailApi accessor.
     */
    public static void stopGetFaultDetail()
    {
        FaultDetailApi.getInstance().dispose();
    }


     /**
      * 透传数据
      * @param EUP_Node_Atom_GuZhangInfo  透传内容
      * @param callback 回调接口
      */
     public static void transpTransmission(long orderNum, Byte[] EUP_Node_Atom_GuZhangInfo, YXProtocolCallback<BaseAckBean> callback) {
         if (isEnterpriseValid(callback)) {
             // The payload is an array of boxed Byte objects rather than a primitive byte[]. It is
             // forwarded as given to VehicleDataService.uploadVehicleData, after orderNum.
             VehicleDataService.getInstance().uploadVehicleData(orderNum,EUP_Node_Atom_GuZhangInfo,callback);
         }
     }
    /**
     * Calls dispose on the VehicleDataService accessor used by transpTransmission.
     */
    public static void stopTranspTransmissionl()
    {
        VehicleDataService.getInstance().dispose();
    }


     /**
      * 查询车辆信息
      * @param callback 回调接口
      */
     public static void getVehicleDetail(long orderNum, YXProtocolCallback<GetVehicleDetailBean> callback) {
         if (isEnterpriseValid(callback)) {
             // Only orderNum is sent to VehicleDetailRequest.requestVehicleDetail.
             VehicleDetailRequest.getInstance().requestVehicleDetail(orderNum,callback);
         }
     }
    /**
     * Reaches the VehicleDetailRequest accessor.
     */
    public static void stopGetVehicleDetail()
    {
        VehicleDetailRequest.getInstance().dispose();
    }

    /**
     * 添加车辆
     * @param vin  车的vin号
     * @param lpn 车牌号
     * @param callback 回调接口
     */
    public static void addVehicleForOwner(long orderNum, String vin, String lpn, YXProtocolCallback<AddVehicleAckBean> callback) {
        if (isEnterpriseValid(callback)) {
            // vin and lpn are forwarded to AddVehicleRequest.requestAddVehicle. The result arrives
            // as an AddVehicleAckBean rather than the plain BaseAckBean.
            AddVehicleRequest.getInstance().requestAddVehicle(orderNum,vin,lpn,callback);
        }
    }
    /**
     * Calls dispose on the AddVehicleRequest accessor.
     */
    public static void stopAddVehicleForOwner()
    {
        AddVehicleRequest.getInstance().dispose();
    }


    /**
     * 设置车牌号
     * @param vId  车辆Id
     * @param lpn  车牌号
     * @param callback 回调接口
     */
    public static void setVehicleLpn(long userId, long vId, String lpn, YXProtocolCallback<BaseAckBean> callback) {
        if (isEnterpriseValid(callback)) {
            // Setting the plate is routed to BindVehicleRequest.requestBindVehicle, passing
            // userId, vId and lpn in that order.
            BindVehicleRequest.getInstance().requestBindVehicle(userId,vId,lpn,callback);
        }
    }

    /**
     * 查询防护设置
     * @param callback 回调接口
     */
    public static void getVehGuardConfig(long userId, YXProtocolCallback<GetVehGuardConfigBean> callback) {
        if (isEnterpriseValid(callback)) {
            // Reads the guard configuration through VehGuardConfigRequest. setVehGuardConfig
            // writes it through VehGuardApi instead.
            VehGuardConfigRequest.getInstance().requestVehGuardConfig(userId,callback);
        }
    }
    /**
     * Calls dispose on VehGuardConfigRequest only, not on VehGuardApi.
     */
    public static void stopGetVehGuardConfig()
    {
        VehGuardConfigRequest.getInstance().dispose();
    }


    /**
     * 设置防护配置
     * @param vId  车辆Id
     * @param state  状态
     * @param callback 回调接口
     */
    public static void setVehGuardConfig(long userId, long vId, int state, YXProtocolCallback<BaseAckBean> callback) {
        if (isEnterpriseValid(callback)) {
            // state is an int forwarded to VehGuardApi.setGuardSensor. Which values it accepts is
            // not defined in this facade.
            VehGuardApi.getInstance().setGuardSensor(userId,vId,state,callback);
        }
    }
    /**
     * Calls dispose on the VehGuardApi accessor used by setVehGuardConfig.
     */
    public static void stopSetVehGuardConfig()
    {
        VehGuardApi.getInstance().dispose();
    }

    /**
     * 设置车辆名称
     * @param vId  车辆Id
     * @param vehName 车辆名称
     * @param callback 回调接口
     */
    public static void setVehName(long userId, long vId, String vehName, YXProtocolCallback<BaseAckBean> callback) {
        if (isEnterpriseValid(callback)) {
            // vehName is passed unchanged to VehicleNameRequest.requestVehicleName, after userId
            // and vId.
            VehicleNameRequest.getInstance().requestVehicleName(userId,vId,vehName,callback);
        }
    }
    /**
     * Reaches the VehicleNameRequest accessor.
     */
    public static void stopSetVehicleName()
    {
        VehicleNameRequest.getInstance().dispose();
    }


    /**
     * 设置控制器密码
     * @param pwd 密码
     * @param callback 回调接口
     */
    public static void setControllerPassword(long userId, String pwd, YXProtocolCallback<BaseAckBean> callback) {
        if (isEnterpriseValid(callback)) {
            // The password string goes to ControllerPasswordSetter.setControlPassword unchanged.
            ControllerPasswordSetter.getInstance().setControlPassword(userId,pwd,callback);
        }
    }
    /**
     * Calls dispose on the ControllerPasswordSetter accessor.
     */
    public static void stopControllerPassword()
    {
        ControllerPasswordSetter.getInstance().dispose();
    }


    /**
     * 设置是否免密
     * @param callback 回调接口
     */
    public static void setIsWithoutPassword(long userId, byte cmdId, YXProtocolCallback<BaseAckBean> callback) {
        if (isEnterpriseValid(callback)) {
            // cmdId is a byte forwarded to PasswordFreeRequest.updatePasswordFree. The meaning of
            // each value is left to that class and the caller.
            PasswordFreeRequest.getInstance().updatePasswordFree(userId,cmdId,callback);
        }
    }
    /**
     * Reaches the PasswordFreeRequest accessor.
     */
    public static void stopIsWithoutPassword()
    {
        PasswordFreeRequest.getInstance().dispose();
    }


    /**
     * Forwards to VehicleStateRequest.setVehicleState with userId, vId and a caller-chosen cmdId
     * byte. The facade adds no command value of its own.
     */
    public static void lossReport(long userId, long vId, byte cmdId, YXProtocolCallback<BaseAckBean> callback) {
        if (isEnterpriseValid(callback)) {
            VehicleStateRequest.getInstance().setVehicleState(userId,vId,cmdId,callback);
        }
    }

    /**
     * Calls dispose on the VehicleStateRequest accessor used by lossReport.
     */
    public static void stopLossReport()
    {
        VehicleStateRequest.getInstance().dispose();
    }


    /**
     * 设置家庭地址
     * @param addr  地址
     * @param lat 纬度
     * @param lng 经度
     * @param range 范围
     * @param callback 回调接口
     */
    public static void setHomeAddress(long userId, String addr, double lat, double lng, double range, YXProtocolCallback<BaseAckBean> callback) {
        if (isEnterpriseValid(callback)) {
            // The address is stored through HomeAddressSetter.setAlarmSetting. range is a double
            // here, unlike the int range of getServiceNetwork.
            HomeAddressSetter.getInstance().setAlarmSetting(userId,addr,lat,lng,range,callback);
        }
    }
    /**
     * Reaches the HomeAddressSetter accessor.
     */
    public static void stopSetHomeAddress()
    {
        HomeAddressSetter.getInstance().dispose();
    }


    /**
     * 获取家庭地址
     * @param callback 回调接口
     */
    public static void getHomeAddrss(long userId, YXProtocolCallback<GetHomeAddressBean> callback) {
        if (isEnterpriseValid(callback)) {
            // Reading the home address goes through HomeAddressRequest, a different class from the
            // HomeAddressSetter used for writing.
            HomeAddressRequest.getInstance().requestHomeAddress(userId,callback);
        }
    }
    /**
     * Calls dispose on HomeAddressRequest only.
     */
    public static void stopGetHomeAddress()
    {
        HomeAddressRequest.getInstance().dispose();
    }


    /**
     * 校验企业有效性
     * @param AppCode app code
     * @param context 上下文
     * @param callback 回调接口
     */
    public static void checkEnterpriseValidity(String AppCode, Context context, YXProtocolCallback<BaseAckBean> callback) {

        // This is the only request method in the class that does not go through isEnterpriseValid.
        // It hands AppCode and the Android Context straight to PushRegistrar.register.
        PushRegistrar.getInstance().register(AppCode,context,callback);
    }

    /**
     * Calls dispose on the PushRegistrar accessor.
     */
    public static void stopCheckEnterpriseValidity()
    {
        PushRegistrar.getInstance().dispose();
    }


    /**
     * 查询最新位置
     * @param vId 车辆Id
     * @param callback 回调接口
     */
    public static void getLastPos(long userId, long vId, YXProtocolCallback<GetLastPosAckBean> callback) {
        if (isEnterpriseValid(callback)) {
            // userId and vId go to LocationRequest.getLastPos. The position arrives as a
            // GetLastPosAckBean.
            LocationRequest.getInstance().getLastPos(userId,vId,callback);
        }
    }
    /**
     * Reaches the LocationRequest accessor.
     */
    public static void stopGetLastPos()
    {
        LocationRequest.getInstance().dispose();
    }


    /**
     * 查询行程
     * @param callback 回调接口
     */
    public static void getTrip(String orderNum, long tripId, YXProtocolCallback<GetTripBean> callback) {
        if (isEnterpriseValid(callback)) {
            // orderNum is a String here, while most other methods take it as a long. It is
            // forwarded to TripApi.getTrip together with tripId.
            TripApi.getInstance().getTrip(orderNum,tripId,callback);
        }
    }
    /**
     * Calls dispose on the TripApi accessor.
     */
    public static void stopGetTrip()
    {
        TripApi.getInstance().dispose();
    }



    /**
     * 单个上传文件
     * @param file 被上传的文件
     * @param callback 回调接口
     */
    public static void upLoadSingleFile(File file,long uid, YXProtocolCallback<BaseAckBean> callback) {
        if (isEnterpriseValid(callback)) {
            // Both upload methods go through PhotoUploadRequest: this one calls uploadPhoto and
            // the batch method calls uploadPhotos. uid is forwarded with either call.
            PhotoUploadRequest.getInstance().uploadPhoto(file, uid, callback);
        }
    }

    /**
     * Its dispose call is identical to the one in stopUploadMultiFiles.
     */
    public static void stopUpLoadSingleFile()
    {
        PhotoUploadRequest.getInstance().dispose();
    }
    
    /**
     * 批量上传文件
     * @param files 被上传的文件列表
     * @param callback 回调接口
     */
    public static void upLoadMultiFiles(List<File> files,long uid, YXProtocolCallback<BaseAckBean> callback) {
        if (isEnterpriseValid(callback)) {
            // The List reference is passed to uploadPhotos as is. How an empty list is handled is
            // up to PhotoUploadRequest.
            PhotoUploadRequest.getInstance().uploadPhotos(files, uid, callback);
        }
    }

    /**
     * Runs the same PhotoUploadRequest dispose call as stopUpLoadSingleFile.
     */
    public static void stopUploadMultiFiles()
    {
        PhotoUploadRequest.getInstance().dispose();
    }


    /**
     * Despite the get prefix, this forwards to FeedbackRequest.submitFeedback. platform is an int
     * and category a byte, and all values go in signature order.
     */
    public static void getOnlineFeedback(long userId, int platform, long vId,  String content,String nickname, String phone, byte category,
                                         YXProtocolCallback<OnlineFeedbackBean> callback) {
        if (isEnterpriseValid(callback)) {
            FeedbackRequest.getInstance().submitFeedback(userId,platform,vId,content,nickname,phone,category,callback);
        }
    }

    /**
     * Calls dispose on the FeedbackRequest accessor.
     */
    public static void stopOnlineFeedback()
    {
        FeedbackRequest.getInstance().dispose();
    }


    /**
     * extra, content and uTime are Strings passed in that order before the paging values, to
     * PageNoticeRequest.queryPageNotice.
     */
    public static void getPushedSystemNotice(long userId, String extra, String content, String uTime, int pageNo, int pageSize,
                                             YXProtocolCallback<GetPageNoticeBean> callback) {
        if (isEnterpriseValid(callback)) {
            PageNoticeRequest.getInstance().queryPageNotice(userId,extra,content,uTime,pageNo,pageSize,callback);
        }
    }

    /**
     * Reaches the PageNoticeRequest accessor.
     */
    public static void stopGetPushedSystemNotice()
    {
        PageNoticeRequest.getInstance().dispose();
    }


    /**
     * Has the same shape as userReg without recommendCode. It forwards mobile, sms and the String
     * orderNum to ResetPasswordRepository.resetPassword.
     */
    public static void resetPassWord(String mobile, String sms, String orderNum, YXProtocolCallback<BaseAckBean> orderCallback) {
        if (isEnterpriseValid(orderCallback) ) {
            ResetPasswordRepository.getInstance().resetPassword(mobile, sms, orderNum,orderCallback);
        }
    }
    /**
     * Calls dispose on the ResetPasswordRepository accessor.
     */
    public static void stopResetPassWord()
    {
        ResetPasswordRepository.getInstance().dispose();
    }

    /**
     * Only userId is sent to PersonInfoQuery.fetchPersonInfo.
     */
    public static void getPersonInfo(long userId, YXProtocolCallback<GetPersonInfoAckBean> callback) {
        if (isEnterpriseValid(callback)) {
            PersonInfoQuery.getInstance().fetchPersonInfo(userId,callback);
        }
    }

    /**
     * Reaches the PersonInfoQuery accessor.
     */
    public static void stopGetPersonInfo()
    {
        PersonInfoQuery.getInstance().dispose();
    }


    /**
     * Unlike getPushedSystemNotice, this takes a vId and two time strings and goes through
     * PageNoticeRepository. Both methods answer with GetPageNoticeBean, so callers can use one
     * callback type for either.
     */
    public static void getPushedPageNotice(long userId, long vId, String uTime1,String uTime2,int pageNo, int pageSize,
                                           YXProtocolCallback<GetPageNoticeBean> callback) {
        if (isEnterpriseValid(callback)) {
            PageNoticeRepository.getInstance().getPageNotices(userId,vId,uTime1,uTime2,pageNo,pageSize,callback);
        }
    }

    /**
     * Calls dispose on PageNoticeRepository, not on PageNoticeRequest.
     */
    public static void stopPushedPageNotice()
    {
        PageNoticeRepository.getInstance().dispose();
    }


    /**
     * mobile, sms and the String orderNum go to ModifyMobileService.modifyMobile, in the same
     * order as resetPassWord.
     */
    public static void changeSim(String mobile, String sms, String orderNum, YXProtocolCallback<BaseAckBean> orderCallback) {
        if (isEnterpriseValid(orderCallback) ) {
            ModifyMobileService.getInstance().modifyMobile(mobile, sms, orderNum,orderCallback);
        }
    }
    /**
     * Reaches the ModifyMobileService accessor.
     */
    public static void stopChangeSim()
    {
        ModifyMobileService.getInstance().dispose();
    }

    /**
     * 资讯详情
     * @param callback 回调接口
     */
    public static void getInformationDetail(long orderNum, YXProtocolCallback<GetInformationDetailAckBean> callback) {
        // orderNum is the only request value forwarded to
        // InformationDetailService.getInformationDetail.
        if (isEnterpriseValid(callback)) {
            InformationDetailService.getInstance().getInformationDetail(orderNum,callback);
        }
    }
    /**
     * Calls dispose on the InformationDetailService accessor.
     */
    public static void stopGetInformationDetail()
    {
        InformationDetailService.getInstance().dispose();
    }
    
    /**
     * 设置昵称
     * @param nName  昵称
     * @param callback 回调接口
     */
    public static void setNickName(long orderNum, String nName, YXProtocolCallback<BaseAckBean> callback) {
        if (isEnterpriseValid(callback)) {
            // setNickName, setName, setSex and setBirthday all go through
            // UserInfoApi.getInstance(), each calling a different method on it.
            UserInfoApi.getInstance().setNickName(orderNum, nName, callback);
        }
    }
    /**
     * This is the only stop method that reaches UserInfoApi, so its one dispose call covers all
     * four profile setters.
     */
    public static void stopSetPersonInfo(){
         UserInfoApi.getInstance().dispose();
     }
    /**
     * 设置姓名
     * @param uName  用户姓名
     * @param callback 回调接口
     */
    public static void setName(long orderNum, String uName, YXProtocolCallback<BaseAckBean> callback) {

        if (isEnterpriseValid(callback)) {
            // uName is forwarded unchanged to UserInfoApi.setUserName.
            UserInfoApi.getInstance().setUserName(orderNum,uName,callback);
        }
    }
    
    /**
     * 设置用户性别
     * @param sex  用户性别
     * @param callback 回调接口
     */
    public static void setSex(long orderNum, int sex, YXProtocolCallback<BaseAckBean> callback) {
        if (isEnterpriseValid(callback)) {
            // sex is an int passed through unchanged; its coding is not defined in this facade.
            UserInfoApi.getInstance().setUserSex(orderNum,sex,callback);
        }
    }
    
    /**
     * 设置用户生日
     * @param birthday  生日
     * @param callback 回调接口
     */
    public static void setBirthday(long orderNum, String birthday, YXProtocolCallback<BaseAckBean> callback) {
        if (isEnterpriseValid(callback)) 
        {
            // birthday stays a String and is passed unparsed to UserInfoApi.setBirthday.
            UserInfoApi.getInstance().setBirthday(orderNum,birthday,callback);
        }
    }


    /**
     * 设置车辆城市
     * @param userId 用户Id
     * @param citis  城市
     * @param callback 回调接口
     */
    public static void setVehCity(long userId, String citis, YXProtocolCallback<BaseAckBean> callback) {
        if (isEnterpriseValid(callback))
        {
            // The citis string is forwarded unparsed to PushTagApi.subscribePush together with
            // userId.
            PushTagApi.getInstance().subscribePush(userId, citis,callback);
        }
    }


    /**  
     * 创建邀请码  
     * @param callback 回调接口
     */
    public static void createWxInviteCode(long orderNum , YXProtocolCallback<CreateWxInviteCodeAckBean> callback) {
        if (isEnterpriseValid(callback))
        {
            // The invite code comes back through the callback as a CreateWxInviteCodeAckBean.
            CreateWxInviteRepository.getInstance().createWxInvite(orderNum, callback);
        }
    }



    /**
     * 删除车辆
     * @param vId  车辆Id
     * @param callback 回调接口
     */
    public static void delVehicle(long userId,long vId,byte reSetOBD, YXProtocolCallback<BaseAckBean> callback) {
        if (isEnterpriseValid(callback)) {
            // reSetOBD is a byte placed between vId and the callback in
            // DelVehicleRepository.delVehicle.
            DelVehicleRepository.getInstance().delVehicle(userId,vId,reSetOBD,callback);
        }
    }
    /**
     * Calls dispose on the DelVehicleRepository accessor.
     */
    public static void stopDelVehicle()
    {
        DelVehicleRepository.getInstance().dispose();
    }


    // 企业有效性校验当前总是通过
    private static boolean isEnterpriseValid(YXProtocolCallback callback) {
        // Returns a constant without reading its argument, so every guarded method forwards its
        // request. If this returned false, the guarded methods would return without ever invoking
        // the callback, because none of them has an else branch.
        return true;
    }

}
