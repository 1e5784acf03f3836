/*
 * Checks the ride-data protocol calls against the server provided by ServerTestBase, using one
 * user, one vehicle and five condition reports from today. login, addVehicle and call come from
 * the base class, and call blocks until the reply bean arrives. The reports form two rides. Each
 * later query (position, track pages, trips, condition, battery and statistics) is checked against
 * figures derived from those five reports.
 */
package com.zenvotec.enterprisevehicle.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;
import com.zenvotec.enterprisevehicle.responsebean.GetBattDetailAckBean;
import com.zenvotec.enterprisevehicle.responsebean.GetBattMileAckBean;
import com.zenvotec.enterprisevehicle.responsebean.GetHistoryTracksBean;
import com.zenvotec.enterprisevehicle.responsebean.GetLastPosAckBean;
import com.zenvotec.enterprisevehicle.responsebean.GetPageTripBean;
import com.zenvotec.enterprisevehicle.responsebean.GetRidingStatisticsAckBean;
import com.zenvotec.enterprisevehicle.responsebean.GetTripBean;
import com.zenvotec.enterprisevehicle.responsebean.GetVehConditionAckBean;

import org.junit.Test;

import java.text.SimpleDateFormat;
import java.util.Date;

public class RideDataTest extends ServerTestBase {

    @Test
    public void positionTracksTripsBatteryAndStatistics() {
        long uid = login("13700000001", "pw");
        long vid = addVehicle(uid, "860000000000001");
        // The date is today's in the default time zone, so the rides fall within today's queries
        // whatever day the test runs.
        String day = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        // two rides reported by the vehicle: 08:00-08:02 and 18:00-18:01
        server.report("860000000000001", day + " 08:00:00", 28.2000, 112.9000, 10, 90, 80, 25);
        server.report("860000000000001", day + " 08:01:00", 28.2000, 112.9100, 20, 90, 79, 25);
        server.report("860000000000001", day + " 08:02:00", 28.2000, 112.9200, 15, 90, 78, 26);
        server.report("860000000000001", day + " 18:00:00", 28.2100, 112.9200, 12, 0, 70, 26);
        server.report("860000000000001", day + " 18:01:00", 28.2200, 112.9200, 18, 0, 69, 27);

        // as HomePresenter calls it: vehicle first, then user
        GetLastPosAckBean pos = call(r -> YXProtocolAPI.getLastPos(vid, uid, r));
        // The last position is the latest report, at 18:01 and latitude 28.22.
        assertEquals(day + " 18:01:00", pos.getGpsTime());
        assertEquals(28.22, pos.getLat(), 1e-9);

        // Page 0 of size 3 holds the first three of five points, so more remain. lastTime is the
        // third point's time, and item 1 is the 08:01 point at speed 20.
        GetHistoryTracksBean page1 = call(r -> YXProtocolAPI.getHistroyTrack(vid, day + " 00:00:00", day + " 23:59:59", 0, 3, r));
        assertEquals(3, page1.getItemList().size());
        assertTrue(page1.isHasMore());
        assertEquals(day + " 08:02:00", page1.getLastTime());
        assertEquals(20, page1.getItemList().get(1).getSpeed(), 1e-6);

        GetTripBean trips = call(r -> YXProtocolAPI.getTrip(day, vid, r));
        assertEquals(2, trips.getDataLsts().size());
        // The morning ride runs from 08:00 to 08:02, which is 120 seconds. It moves 0.02 degrees
        // of longitude at latitude 28.2, about 1.96 km.
        assertEquals(120, trips.getDataLsts().get(0).getDrivingTime());
        assertEquals("1.96", trips.getDataLsts().get(0).getMile());
        // Pages run newest first: page 0 of size 1 is the 18:00 ride with one more left, and page
        // 1 is the 08:00 ride with none after it.
        GetPageTripBean newest = call(r -> YXProtocolAPI.getPageTrip(vid, null, day, 0, 1, r));
        assertEquals(day + " 18:00:00", newest.getDataLst().get(0).getStartTime());
        assertTrue(newest.isHasMore());
        GetPageTripBean older = call(r -> YXProtocolAPI.getPageTrip(vid, null, day, 1, 1, r));
        assertEquals(day + " 08:00:00", older.getDataLst().get(0).getStartTime());
        assertFalse(older.isHasMore());

        GetVehConditionAckBean condition = call(r -> YXProtocolAPI.getVehCondition(vid, r));
        // The condition comes from the last report, with battery 69 and temperature 27.
        assertEquals(69, condition.getLastVehCon().getBattSoc());
        assertEquals(27, condition.getLastVehCon().getBattTemp());
        GetBattDetailAckBean battery = call(r -> YXProtocolAPI.getBattDetail(vid, r));
        assertEquals(69, battery.getTodaySoc());
        // today's change runs up to 200 %
        assertEquals(200, new Gson().fromJson("{\"rc\":0,\"todaySoc\":200}", GetBattDetailAckBean.class).getTodaySoc());
        GetBattMileAckBean mileage = call(r -> YXProtocolAPI.getBattMile(vid, r));
        assertEquals(69, mileage.getDataLst().get(0).getBattSoc());
        assertTrue(mileage.getDataLst().get(0).getMile() > mileage.getDataLst().get(1).getMile());

        // by day for the last 7 days, as RideCountActivity asks (vehicle, user, period, count)
        GetRidingStatisticsAckBean stats = call(r -> YXProtocolAPI.getRidingStatistics(vid, uid, (byte) 1, 7, r));
        // Seven daily entries end with today at index 6. Only today has rides, so there is one
        // riding day, the top speed is the highest reported (20), and today's mile equals the
        // total.
        assertEquals(7, stats.getDataLst().size());
        assertEquals(day, stats.getDataLst().get(6).getDate());
        assertEquals(1, stats.getTotalDay());
        assertEquals(20, stats.getDataLst().get(6).getMaxSpeed(), 1e-6);
        assertEquals(stats.getMile(), stats.getDataLst().get(6).getMile(), 1e-3);
    }
}
