/*
 * Seeds faults, notices and announcements through the server and reads them back through the
 * message queries, then checks that a push notification reaches a receiver subclass registered for
 * the app's broadcast action. Dates are built from today, so the day and month queries cover the
 * seeded records.
 */
package com.zenvotec.enterprisevehicle.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.IntentFilter;

import com.zenvotec.enterprisevehicle.push.YXPushMessageReceiver;
import com.zenvotec.enterprisevehicle.responsebean.FaultDetailAckBean;
import com.zenvotec.enterprisevehicle.responsebean.FaultInquiryAckBean;
import com.zenvotec.enterprisevehicle.responsebean.GetInformationDetailAckBean;
import com.zenvotec.enterprisevehicle.responsebean.GetPageNoticeBean;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.text.SimpleDateFormat;
import java.util.Date;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.NotificationMessage;

public class MessagesTest extends ServerTestBase {

    @Test
    public void faultsAndTheirNotices() throws Exception {
        long uid = login("13600000001", "pw");
        long vid = addVehicle(uid, "860000000000002");
        String day = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        // fault takes no position of its own; the latitude the fault detail reports below is the
        // one from this report.
        server.report("860000000000002", day + " 09:00:00", 28.2, 112.9, 0, 0, 50, 20);
        String faultId = server.fault("860000000000002", day + " 09:05:00", "电机故障", "motor hall sensor", "visit a service outlet");

        // The first seven characters of the yyyy-MM-dd day are the year and month the month query
        // takes.
        FaultInquiryAckBean month = call(r -> YXProtocolAPI.getMonthFault(vid, day.substring(0, 7), r));
        assertEquals(faultId, month.getDataLst().get(0).getFaultId());
        // An empty start with today as the end, page index 0 and page size 10.
        FaultInquiryAckBean page = call(r -> YXProtocolAPI.getPageFault(vid, "", day, 0, 10, r));
        assertEquals("电机故障", page.getDataLst().get(0).getFaultType());
        FaultDetailAckBean detail = call(r -> YXProtocolAPI.getFaultDetail(faultId, r));
        assertEquals("visit a service outlet", detail.getSolution());
        assertEquals(28.2, detail.getLat(), 1e-9);

        // the owner's pushed notices hold the fault, with the message in the extra's inner JSON
        GetPageNoticeBean notices = call(r -> YXProtocolAPI.getPushedPageNotice(uid, vid, day, day + " 23:59:59", 0, 20, r));
        assertEquals(1, notices.getNotices().size());
        // The extra is a JSON string whose msg field is itself a JSON string, so it is parsed
        // twice to reach the vehicle id.
        JSONObject extra = new JSONObject(notices.getNotices().get(0).getExtra());
        assertEquals(vid, new JSONObject(extra.getString("msg")).getLong("vid"));
    }

    @Test
    public void systemNoticesAndInformationDetail() {
        long uid = login("13600000002", "pw");
        String day = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        long id = server.announce(day + " 10:00:00", "限行通知", "周一限行", "全文: 周一限行", "长沙");
        server.announce(day + " 11:00:00", "other city", "x", "x", "北京");
        // city, start and end as InfoMessageActivity hands them to PushNoticePresenter
        GetPageNoticeBean notices = call(r -> YXProtocolAPI.getPushedSystemNotice(uid, "长沙", null, day + " 23:59:59", 0, 10, r));
        assertEquals(1, notices.getNotices().size());
        assertEquals("限行通知", notices.getNotices().get(0).getTitle());
        // The id returned by announce is the one the information detail is fetched with.
        GetInformationDetailAckBean info = call(r -> YXProtocolAPI.getInformationDetail(id, r));
        assertEquals("全文: 周一限行", info.getContent());
    }

    @Test
    public void pushReachesTheAppReceivers() {
        String[] got = new String[2];
        Context context = RuntimeEnvironment.getApplication();
        context.registerReceiver(new YXPushMessageReceiver() {
            @Override
            public void YXOnNotifyMessageArrived(Context c, String message, String title) {
                got[0] = title;
                got[1] = message;
            }
        }, new IntentFilter("com.zenvotec.elec.PUSH_MESSAGE"), Context.RECEIVER_NOT_EXPORTED);
        NotificationMessage push = new NotificationMessage();
        push.notificationTitle = "震动报警";
        push.notificationExtras = "{\"type\":1}";
        // Delivery is asynchronous, hence the await; the title arrives as title and the extras
        // string unchanged as message.
        JPushInterface.deliverNotification(context, push);
        await(() -> got[0] != null);
        assertEquals("震动报警", got[0]);
        assertEquals("{\"type\":1}", got[1]);
        // the registration id JPush assigned on init was stored by the app's receiver
        assertTrue(com.zenvotec.enterprisevehicle.util.SessionPrefs.getRegistrationId().length() > 0);
    }
}
