/*
 * Covers the services reached without a vehicle: service outlets near a point, feedback with photo
 * uploads, violations and accidents looked up by VIN through the common API package, and the
 * refused enterprise check. Uploaded files and feedback are read back from the server object
 * rather than through the API.
 */
package com.zenvotec.enterprisevehicle.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import com.zenvotec.commonvehicle.responsebean.GetAccidentsAckBean;
import com.zenvotec.commonvehicle.responsebean.GetBreakRulesAckBean;
import com.zenvotec.enterprisevehicle.request.PushRegistrar;
import com.zenvotec.enterprisevehicle.responsebean.GetServiceNetworksBean;
import com.zenvotec.enterprisevehicle.responsebean.OnlineFeedbackBean;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

public class ServicesTest extends ServerTestBase {

    @Test
    public void serviceOutletsNearby() {
        login("13500000001", "pw");
        // longitude first, radius in metres, as ServiceNetworkActivity passes them
        GetServiceNetworksBean near = call(r -> YXProtocolAPI.getServiceNetwork(112.9388, 28.2282, 1000, "", 0, 10, r));
        assertEquals(1, near.getDataLst().size());
        assertEquals("0731-80000001", near.getDataLst().get(0).getTel());
        GetServiceNetworksBean byName = call(r -> YXProtocolAPI.getServiceNetwork(112.9388, 28.2282, 10000, "河西", 0, 10, r));
        assertEquals("麓山路8号", byName.getDataLst().get(0).getAddress());
        assertFalse(byName.getHasMore());
    }

    @Test
    public void feedbackWithPhotos() throws Exception {
        long uid = login("13500000002", "pw");
        OnlineFeedbackBean sent = call(r -> YXProtocolAPI.getOnlineFeedback(uid, 1, 0, "brakes squeak", "title", "13500000002", (byte) 2, r));
        ok(sent);
        File a = File.createTempFile("photo", ".jpg");
        // a holds three bytes and b none; the server records each file as name and size.
        File b = File.createTempFile("photo", ".jpg");
        Files.write(a.toPath(), new byte[]{1, 2, 3});
        ok(call(r -> YXProtocolAPI.upLoadMultiFiles(Arrays.asList(a, b), sent.getId(), r)));
        ok(call(r -> YXProtocolAPI.upLoadSingleFile(a, sent.getId(), r)));
        // Two files from the multi-file upload plus a again from the single upload make three
        // entries, with a first at size 3.
        assertEquals(3, server.feedback(sent.getId()).getAsJsonArray("files").size());
        assertEquals(a.getName() + ":3", server.feedback(sent.getId()).getAsJsonArray("files").get(0).getAsString());
    }

    @Test
    public void violationsAndAccidentsByVin() {
        String vin = "LZV00000000000001";
        server.violation(vin, "2026-11-03 08:00:00", "闯红灯", 28.2, 112.9, "五一路口", "芙蓉区");
        server.violation(vin, "2026-12-01 08:00:00", "逆行", 28.2, 112.9, "解放路", "天心区");
        server.accident(vin, "2026-11-05 09:00:00", 28.2, 112.9);
        // VIN lookups go through the common package, whose beans are not checked with ok; the
        // month filter leaves out the later violation.
        GetBreakRulesAckBean month = call(r -> com.zenvotec.commonvehicle.api.YXProtocolAPI.getMonthBreakRules(vin, "2026-11", r));
        assertEquals("闯红灯", month.getDataLst().get(0).getBreakType());
        assertEquals(1, month.getDataLst().size());
        // Page size 1 over a range holding both violations gives one entry with hasMore set.
        GetBreakRulesAckBean page = call(r -> com.zenvotec.commonvehicle.api.YXProtocolAPI.getPageBreakRules(vin, "2026-11-01", "2026-12-31", 0, 1, r));
        assertEquals(1, page.getDataLst().size());
        assertTrue(page.isHasMore());
        GetAccidentsAckBean accidents = call(r -> com.zenvotec.commonvehicle.api.YXProtocolAPI.getAccidents(vin, "2026-11-01", "2026-11-30", 0, 10, r));
        assertEquals(1, accidents.getDataLst().size());
    }

    @Test
    public void enterpriseCheckIsRefused() {
        // the check in setUpApp was refused: push registration stays unregistered
        assertFalse(PushRegistrar.getInstance().isRegistered());
        com.zenvotec.commonvehicle.responsebean.BaseAckBean common = call(r ->
                com.zenvotec.commonvehicle.api.YXProtocolAPI.checkEnterpriseValidity("YOUR_APP_SECRET", RuntimeEnvironment.getApplication(), r));
        assertNotEquals(0, common.getRc());
    }
}
