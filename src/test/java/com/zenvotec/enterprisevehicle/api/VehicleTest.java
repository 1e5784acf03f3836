/*
 * Exercises vehicle ownership, sharing and settings for a logged-in owner: a device is looked up
 * and bound, named, shared with a second account, shielded and deleted, and guard, home,
 * subscription, password, loss and transparent-data settings are written and read back. Requests
 * carry the session of whoever logged in last, so the test logs in again to act as the friend or
 * the owner.
 */
package com.zenvotec.enterprisevehicle.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.zenvotec.enterprisevehicle.responsebean.AddVehicleAckBean;
import com.zenvotec.enterprisevehicle.responsebean.CreateWxInviteCodeAckBean;
import com.zenvotec.enterprisevehicle.responsebean.GetDeviceInfoAckBean;
import com.zenvotec.enterprisevehicle.responsebean.GetHomeAddressBean;
import com.zenvotec.enterprisevehicle.responsebean.GetPersonInfoAckBean;
import com.zenvotec.enterprisevehicle.responsebean.GetVehGuardConfigBean;
import com.zenvotec.enterprisevehicle.responsebean.GetVehicleAckBean;
import com.zenvotec.enterprisevehicle.responsebean.GetVehicleDetailBean;
import com.zenvotec.enterprisevehicle.responsebean.SubscripNotificationBean;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;

import cn.jpush.android.api.JPushInterface;

public class VehicleTest extends ServerTestBase {

    @Test
    public void addNameShareAndDeleteVehicle() {
        // The friend is registered first so the share by mobile finds an existing account; logging
        // in the owner second leaves the owner's session current.
        long friend = login("13900000002", "pw");
        long uid = login("13900000001", "pw");
        GetDeviceInfoAckBean device = call(r -> YXProtocolAPI.getDeviceInfo("860000000000001", r));
        assertEquals("C8:FD:19:00:00:01", device.getMac());
        // An unknown device number is refused with rc 2.
        assertEquals(2, ServerTestBase.<GetDeviceInfoAckBean>call(r -> YXProtocolAPI.getDeviceInfo("nope", r)).getRc());

        long vid = addVehicle(uid, "860000000000001");
        // Binding the same device a second time is refused with rc 2 as well.
        assertEquals(2, ServerTestBase.<AddVehicleAckBean>call(r -> YXProtocolAPI.addVehicleForOwner(uid, "860000000000001", "sign", r)).getRc());
        ok(call(r -> YXProtocolAPI.setVehName(uid, vid, "my bike", r)));
        ok(call(r -> YXProtocolAPI.setVehicleLpn(uid, vid, "A12345", r)));
        // share with the friend, as VehicleSharePresenter passes it (rights, name, mobile, expiry)
        ok(call(r -> YXProtocolAPI.operShareUser(uid, 0, vid, 1, 1, 0, "Li", "13900000002", "2030-01-01", r)));
        GetVehicleDetailBean detail = call(r -> YXProtocolAPI.getVehicleDetail(vid, r));
        assertEquals("my bike", detail.getVehName());
        // The owner is listed first and the shared user second.
        assertEquals(1, detail.getUserInfos().get(0).getIsOwner());
        assertEquals("A12345", detail.getLpn());
        assertEquals("13900000002", detail.getUserInfos().get(1).getMobile());
        assertEquals("Li", detail.getUserInfos().get(1).getName());
        CreateWxInviteCodeAckBean invite = call(r -> YXProtocolAPI.createWxInviteCode(uid, r));
        assertFalse(invite.getInviteCode().isEmpty());

        // Switches the session to the friend, whose vehicle list then holds the shared vehicle
        // with isOwner 0.
        ok(call(r -> YXProtocolAPI.login((byte) 0, "", "13900000002", "pw", r)));
        GetVehicleAckBean shared = call(r -> YXProtocolAPI.getAppUserVehicles(friend, r));
        assertEquals(vid, shared.getVehicles().get(0).getVid());
        assertEquals(0, shared.getVehicles().get(0).getIsOwner());

        // the owner shields the share (as VehicleSettingsPresenter does), then deletes the vehicle
        ok(call(r -> YXProtocolAPI.login((byte) 0, "", "13900000001", "pw", r)));
        ok(call(r -> YXProtocolAPI.operShareUser(uid, 1, vid, -1, -1, -1, "", "13900000002", "", r)));
        // Shielding sets the shared user's state to 1.
        assertEquals(1, ServerTestBase.<GetVehicleDetailBean>call(r -> YXProtocolAPI.getVehicleDetail(vid, r)).getUserInfos().get(1).getState());
        ok(call(r -> YXProtocolAPI.delVehicle(uid, vid, (byte) 1, r)));
        // After deletion the owner has no vehicles left.
        assertEquals(0, ServerTestBase.<GetVehicleAckBean>call(r -> YXProtocolAPI.getAppUserVehicles(uid, r)).getTotalCount());
    }

    @Test
    public void vehicleAndUserSettings() throws Exception {
        long uid = login("13900000003", "pw");
        long vid = addVehicle(uid, "860000000000002");
        ok(call(r -> YXProtocolAPI.setVehGuardConfig(uid, vid, 3, r)));
        assertEquals(3, ServerTestBase.<GetVehGuardConfigBean>call(r -> YXProtocolAPI.getVehGuardConfig(vid, r)).getGuardSensor());
        // longitude first, as SettingHomeActivity hands it to HomeAddressPresenter
        ok(call(r -> YXProtocolAPI.setHomeAddress(uid, "Home St 1", 112.9, 28.2, 0.5, r)));
        GetHomeAddressBean home = call(r -> YXProtocolAPI.getHomeAddrss(uid, r));
        assertEquals("Home St 1", home.getAddress());
        assertEquals(28.2, home.getLat(), 1e-9);
        assertEquals(112.9, home.getLon(), 1e-9);

        JSONArray subs = new JSONArray().put(new JSONObject().put("type", 601));
        // Subscribing turns into a JPush tag set after the reply, hence the await.
        ok(call(r -> YXProtocolAPI.subscripNotification(uid, subs, r)));
        assertEquals(601, ServerTestBase.<SubscripNotificationBean>call(r -> YXProtocolAPI.getSubscripNotification(uid, r)).getSubs().get(0).getType());
        await(() -> JPushInterface.currentTags().contains("is_info_open_yes"));

        ok(call(r -> YXProtocolAPI.setControllerPassword(uid, "9f86d081", r)));
        ok(call(r -> YXProtocolAPI.setIsWithoutPassword(uid, (byte) 1, r)));
        GetPersonInfoAckBean info = call(r -> YXProtocolAPI.getPersonInfo(uid, r));
        // The controller password is stored as given and returned in the profile.
        assertEquals("9f86d081", info.getControlPassword());
        assertEquals(1, info.getWithoutPassword());

        ok(call(r -> YXProtocolAPI.lossReport(uid, vid, (byte) 1, r)));
        assertEquals(1, ServerTestBase.<GetVehicleDetailBean>call(r -> YXProtocolAPI.getVehicleDetail(vid, r)).getOperLoss());
        // The boxed bytes reach the server as a JSON array with their signed values, so the
        // negative byte stays -3.
        ok(call(r -> YXProtocolAPI.transpTransmission(vid, new Byte[]{1, 2, -3}, r)));
        assertEquals("[1,2,-3]", server.vehicle(vid).get("data").toString());
    }
}
