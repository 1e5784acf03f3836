/*
 * Tests the paging of the fault, violation and alarm lists under pull-to-refresh and load-more.
 * The test seeds 52 old faults and violations dated on one morning, then runs check on each
 * screen. check loads the first page, adds two new items through the newItem runnable and
 * refreshes, loads more, adds one more and refreshes, then refreshes with nothing new. Throughout,
 * row times must stay strictly descending with no row repeated. refresh triggers
 * SmartRefreshLayout and waits on a condition; checkEmpty covers a screen that opens with no rows.
 */
package com.renbenix.elecvehicle.ui.mine.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.renbenix.elecvehicle.R;
import com.renbenix.elecvehicle.bean.SystemMessege;
import com.renbenix.elecvehicle.ui.login.activity.ServerTest;
import com.renbenix.elecvehicle.ui.login.activity.TestServer;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zenvotec.commonvehicle.responsebean.BreakRuleForm;
import com.zenvotec.enterprisevehicle.responsebean.FaultInquiryForm;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePalApplication;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.function.Function;

import app.util.PrefHelper;
import app.util.TimeUtils;

/** Alarms, faults and violations: pull-to-refresh puts new items on top, newest first, load-more appends older ones. */
@RunWith(RobolectricTestRunner.class)
@Config(application = LitePalApplication.class)
public class PagedListsTest extends ServerTest {
    /**
     * The single vehicle's device code; the violations use "VIN" plus this code as their VIN.
     */
    private static final String DNO = "D0000601";
    /** Numbers the new items' titles: the alarm list folds same-titled alarms of one minute into a row. */
    private static int newItems;

    @After
    public void tearDown() {
        // Drains main-looper work left by the test before the next one starts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The screen's first page, a pull-to-refresh after two new items, a load-more, a refresh after one more
     * new item, then a refresh with nothing new: row times strictly descending, no row twice. */
    private <A extends Activity> void check(Class<A> screen, Function<A, List<?>> rows, Function<Object, String> time,
                                            int page, Runnable newItem) throws Exception {
        A activity = Robolectric.buildActivity(screen).setup().get();
        SmartRefreshLayout layout = activity.findViewById(R.id.refreshLayout);
        // The first page holds `page` rows: 10 for faults and violations, 50 for alarms.
        TestServer.await(() -> rows.apply(activity).size() == page);
        for (int i = 0; i < 2; i++) {
            // Timestamps have one-second resolution, so waiting 1100 ms gives each new item a
            // distinct time, which keeps the strict ordering possible.
            Thread.sleep(1100);
            newItem.run();
        }
        // The two new items must be added on top of the first page, not in place of it.
        refresh(layout, () -> rows.apply(activity).size() == page + 2);
        // The top row must be from today: its first 10 characters, the yyyy-MM-dd date, match
        // today's, while every seeded item is dated 2025-01-01.
        assertEquals(TimeUtils.now().substring(0, 10), time.apply(rows.apply(activity).get(0)).substring(0, 10));
        layout.autoLoadMore();
        // Lets the layout's load-more animation and delayed callbacks run before polling for the
        // new rows.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // Load-more must append older rows, so the count grows beyond page + 2.
        TestServer.await(() -> rows.apply(activity).size() > page + 2);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // The size after load-more is the baseline for the next refresh, which must add exactly
        // one row.
        int loaded = rows.apply(activity).size();
        Thread.sleep(1100);
        newItem.run();
        refresh(layout, () -> rows.apply(activity).size() == loaded + 1);
        // The refresh with nothing new has no condition to wait on; the sleep and idle that follow
        // let any late response land before the rows are counted.
        refresh(layout, () -> true);
        Thread.sleep(500);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        List<String> times = new ArrayList<>();
        rows.apply(activity).forEach(r -> times.add(time.apply(r)));
        // The count is unchanged from after the last new item, so the empty refresh duplicated
        // nothing.
        assertEquals(loaded + 1, times.size());
        for (int i = 1; i < times.size(); i++) {
            // The times share one fixed-width format, so string order is time order; strictly
            // greater rules out both duplicates and rows out of order.
            assertTrue(times.toString(), times.get(i - 1).compareTo(times.get(i)) > 0);
        }
    }

    private static void refresh(SmartRefreshLayout layout, BooleanSupplier done) {
        // Waits are split around the refresh: idle lets the refresh animation start the request,
        // await waits for the data, and a second idle lets the layout settle.
        layout.autoRefresh();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        TestServer.await(done);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    @Test
    public void refreshPutsNewItemsOnTopAndLoadMoreAppendsOlderOnes() throws Exception {
        long uid = MineSession.login("13800000601");
        PrefHelper.putLong("vid", MineSession.addVehicle(uid, DNO));
        MineSession.syncVehicles(uid);
        // Gives 52 items a minute apart, from "2025-01-01 00:00:00" up to i = 51, "00:51:00". That
        // is more than any first page holds, so load-more always has older rows to fetch.
        for (int i = 0; i < 52; i++) {
            String t = String.format("2025-01-01 %02d:%02d:00", i / 60, i % 60);
            TestServer.server.fault(DNO, t, "电机故障", "电机过热", "停车冷却");
            TestServer.server.violation("VIN" + DNO, t, "闯红灯", 30.5, 114.3, "路口", "武汉");
        }
        check(FaultInquiryActivity.class, a -> a.faults, f -> ((FaultInquiryForm) f).getTime(), 10,
                () -> TestServer.server.fault(DNO, TimeUtils.now(), "控制器故障" + ++newItems, "无输出", "到店维修"));
        check(BreakRulesInquiryActivity.class, a -> a.breakRules, b -> ((BreakRuleForm) b).getTime(), 10,
                () -> TestServer.server.violation("VIN" + DNO, TimeUtils.now(), "逆行", 30.5, 114.3, "路口", "武汉"));
        // The alarm list is built from faults, so its new items are faults as well; its first page
        // is 50 rows.
        check(PageMessageActivity.class, a -> a.messages, m -> ((SystemMessege) m).getTimestamp(), 50,
                () -> TestServer.server.fault(DNO, TimeUtils.now(), "刹车故障" + ++newItems, "刹车失灵", "到店维修"));
    }

    @Test
    public void refreshOfAnEmptyListShowsTheNewRowsNewestFirst() throws Exception {
        long uid = MineSession.login("13800000602");
        PrefHelper.putLong("vid", MineSession.addVehicle(uid, "D0000602"));
        MineSession.syncVehicles(uid);
        // A second account and vehicle with no seeded history, so both screens open on an empty
        // first page.
        checkEmpty(FaultInquiryActivity.class, a -> a.faults, f -> ((FaultInquiryForm) f).getTime(),
                () -> TestServer.server.fault("D0000602", TimeUtils.now(), "控制器故障", "无输出", "到店维修"));
        checkEmpty(BreakRulesInquiryActivity.class, a -> a.breakRules, b -> ((BreakRuleForm) b).getTime(),
                () -> TestServer.server.violation("VIND0000602", TimeUtils.now(), "逆行", 30.5, 114.3, "路口", "武汉"));
    }

    /** The screen opens on an empty first page; two items arrive and a pull-to-refresh shows them, newest on top. */
    private <A extends Activity> void checkEmpty(Class<A> screen, Function<A, List<?>> rows, Function<Object, String> time,
                                                 Runnable newItem) throws Exception {
        A activity = Robolectric.buildActivity(screen).setup().get();
        // Lets the empty first load finish before any item is added, so the refresh below is what
        // brings the rows in.
        Thread.sleep(500);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        newItem.run();
        // Spaces the two new items more than a second apart so their times differ.
        Thread.sleep(1100);
        newItem.run();
        refresh(activity.findViewById(R.id.refreshLayout), () -> rows.apply(activity).size() == 2);
        String top = time.apply(rows.apply(activity).get(0));
        // The later item must be on top: its time compares greater than the second row's.
        assertTrue(top, top.compareTo(time.apply(rows.apply(activity).get(1))) > 0);
    }
}
