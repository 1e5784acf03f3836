/*
 * Tests the LitePal-backed DAOs. Each server vehicle list replaces the cached vehicles and their
 * shared users and moves the current vid preference along. Saved messages stay unread per user
 * until marked read, with vehicle alarms filtered by the current vid. Bluetooth devices are kept
 * once per address, and a map favourite is kept once per point. A shared user moves from pending
 * to active and can then be removed.
 */
package com.renbenix.elecvehicle.litepal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zenvotec.enterprisevehicle.responsebean.VehicleForm;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.litepal.LitePalApplication;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import app.util.PrefHelper;
import app.util.TimeUtils;

@RunWith(RobolectricTestRunner.class)
@Config(application = LitePalApplication.class)
public class LocalStoreTest {

    @Before
    public void setUp() {
        // The preferences must be initialised before the DAOs read them.
        PrefHelper.init(RuntimeEnvironment.getApplication(), "PrefsSys");
        // The logged-in mobile, which matches the first user entry of vehicle 7 below.
        PrefHelper.putString("usermobile", "13800000001");
        // the database outlives a test (as it outlives a screen): start each test empty
        for (Class<?> model : new Class<?>[]{FormVehicle.class, FormVehUserInfo.class, FormMessage.class, FormBLEDevice.class, FormMapFavour.class}) {
            LitePal.deleteAll(model);
        }
    }

    /**
     * Gson's fromJson reads this lenient JSON with unquoted names and single quotes, and the
     * anonymous TypeToken keeps the element type of the list.
     */
    private static ArrayList<VehicleForm> vehicles(String json) {
        return new Gson().fromJson(json, new TypeToken<ArrayList<VehicleForm>>() {}.getType());
    }

    @Test
    public void serverVehicleListIsCachedThenReplaced() {
        FormVehicleDao dao = FormVehicleDao.getInstance();
        dao.saveVehicleForms(vehicles("[{vid:7,lpn:'A1',vehName:'car',vin:'V7',isOwner:1,userInfos:["
                + "{mobile:'13800000001',isOwner:1,bindDate:'2024-01-01'},{mobile:'13900000002',name:'x',type:0,state:1}]},"
                + "{vid:8,lpn:'B2'}]"));
        assertEquals(2, dao.count());
        assertEquals("A1", dao.getLpnByVid(7));
        assertEquals("V7", dao.getVehicleByVid(7).getVin());
        assertEquals("2024-01-01", dao.getVehicleByVid(7).getBindDate());
        assertEquals(8, dao.getVidByLpn("B2"));
        // The current vid is set to the first vehicle in the list, 7.
        assertEquals(7, PrefHelper.getLong("vid", 0));
        // the owner's own entry is not stored as a shared user
        assertEquals(1, VehicleUserInfoDao.getInstance().findActiveUsers(7).size());

        // The second list replaces the whole cache, so vehicle 7 is gone.
        dao.saveVehicleForms(vehicles("[{vid:8,lpn:'B2'}]"));
        assertEquals(1, dao.getAllVehicles().size());
        // A missing vid yields an object whose vid is 0, not null.
        assertEquals(0, dao.getVehicleByVid(7).getVid());
        // The current vid moves to the only remaining vehicle.
        assertEquals(8, PrefHelper.getLong("vid", 0));
        // The removed vehicle's shared users go with it.
        assertEquals(0, VehicleUserInfoDao.getInstance().findActiveUsers(7).size());

        // An empty list empties the cache and resets the current vid to 0.
        dao.saveVehicleForms(new ArrayList<>());
        assertEquals(0, dao.count());
        assertEquals(0, PrefHelper.getLong("vid", 0));
    }

    /**
     * Every message belongs to user 5 and has the title "title" plus its type, which the
     * read-state check below relies on.
     */
    private static FormMessage message(int type, long vid, String timestamp, String text) {
        FormMessage m = new FormMessage();
        m.setUid(5);
        m.setType(type);
        m.setVid(vid);
        m.setTimestamp(timestamp);
        m.setTitle("title" + type);
        m.setMsg(text);
        m.setLat(30.5);
        m.setLon(120.1);
        return m;
    }

    @Test
    public void pushedMessagesStayUnreadUntilMarkedRead() {
        MessageDao dao = MessageDao.getInstance();
        String now = TimeUtils.getCurrentTime();
        dao.saveMessage(message(601, 0, now, "notice"));
        // The identical notice is saved twice yet counts once below.
        dao.saveMessage(message(601, 0, now, "notice"));
        dao.saveMessage(message(201, 7, now, "alarm7"));
        dao.saveMessage(message(202, 8, now, "alarm8"));

        // Only the notice is found; the 201 and 202 alarms belong to the vehicle query.
        List<FormMessage> unread = dao.findUnreadMessages(TimeUtils.getToday(), 5);
        assertEquals(1, unread.size());
        assertEquals("notice", unread.get(0).getMsg());
        // The position survives storage.
        assertEquals(30.5, unread.get(0).getLat(), 0);
        // vehicle alarms: only those of the current vehicle
        PrefHelper.putLong("vid", 7);
        assertEquals("alarm7", dao.findUnreadVehicleMessages(TimeUtils.getToday(), 5).get(0).getMsg());
        assertEquals(1, dao.findUnreadVehicleMessages(TimeUtils.getToday(), 5).size());

        // A message is marked read by user, type, timestamp and text.
        dao.markRead(5, 601, now, "notice");
        assertEquals(0, dao.findUnreadMessages(TimeUtils.getToday(), 5).size());
        // State 1 is what a read message reads back as.
        assertEquals(1, dao.getMessageState(5, 601, "title601", now));
        // markAllRead covers the vehicle alarms too.
        dao.markAllRead(5);
        assertEquals(0, dao.findUnreadVehicleMessages(TimeUtils.getToday(), 5).size());
    }

    private static FormBLEDevice device(String name, String address) {
        FormBLEDevice d = new FormBLEDevice();
        d.setName(name);
        d.setAddress(address);
        return d;
    }

    @Test
    public void bluetoothDevicesAreKeyedByAddress() {
        BleDeviceDao dao = BleDeviceDao.getInstance();
        dao.saveDevice(device("bike", "AA:01"));
        // A second save with the same address keeps the first entry, so the name stays "bike" and
        // the count stays 2.
        dao.saveDevice(device("renamed", "AA:01"));
        dao.saveDevice(device("other", "AA:02"));
        assertEquals(2, dao.loadDevices().size());
        assertEquals("bike", dao.findByAddress("AA:01").getName());

        dao.deleteByAddress("AA:01");
        assertNull(dao.findByAddress("AA:01"));
        dao.deleteAllDevices();
        assertEquals(0, dao.loadDevices().size());
    }

    @Test
    public void mapFavouriteIsSavedOncePerPoint() {
        FormMapFavour favour = new FormMapFavour();
        favour.setAddress("old");
        favour.setLat(30.25);
        favour.setLon(120.125);
        // The same point saved twice leaves one row, which carries the later address.
        MapFavourDao.getInstance().saveFavour(favour);
        favour.setAddress("new");
        MapFavourDao.getInstance().saveFavour(favour);

        List<FormMapFavour> all = MapFavourDao.getInstance().loadFavours();
        assertEquals(1, all.size());
        assertEquals("new", all.get(0).getAddress());
        assertEquals(120.125, all.get(0).getLon(), 0);
    }

    @Test
    public void sharedUserMovesFromPendingToActiveAndIsRemoved() {
        VehicleUserInfoDao dao = VehicleUserInfoDao.getInstance();
        FormVehUserInfo user = new FormVehUserInfo();
        user.setVid(7);
        user.setMobile("13900000002");
        user.setName("x");
        // saveIfAbsent returns true when it stores the user and false for the duplicate.
        assertEquals(true, dao.saveIfAbsent(user));
        assertEquals(false, dao.saveIfAbsent(user));
        // The new user is pending and can be found by mobile.
        FormVehUserInfo pending = dao.findUserByMobile(7, "13900000002");
        assertEquals("x", pending.getName());

        FormVehUserInfo accepted = new FormVehUserInfo();
        accepted.setMobile("13900000002");
        accepted.setName("x");
        accepted.setState(1);
        // After the update to state 1, findUserByMobile no longer finds the user and
        // findActiveUsers does, so the former returns only pending users.
        dao.updateUser(pending, accepted);
        assertNull(dao.findUserByMobile(7, "13900000002"));
        assertEquals(1, dao.findActiveUsers(7).size());

        // Removal matches vid, mobile and type 0.
        dao.deleteUserByMobileAndType(7, "13900000002", 0);
        assertEquals(0, dao.findActiveUsers(7).size());
    }
}
