/*
 * Checks the shared picker dialogs and the bar chart helper inside a bare FragmentActivity. Setup
 * saves two vehicles to the local table, vid 7 (A1, owned) and vid 8 (B2, not owned), and the
 * dialog tests read them back. Every listener appends one string to calls, so a single list
 * assertion checks both what was reported and in what order. Dialog fragments show asynchronously,
 * so shown() drains the main looper before it looks a fragment up by tag.
 */
package com.renbenix.framework.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.ListView;
import android.widget.NumberPicker;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.data.BarDataSet;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.renbenix.elecvehicle.R;
import com.renbenix.elecvehicle.litepal.FormVehicleDao;
import com.renbenix.elecvehicle.ui.mine.view.TimePickerDialog;
import com.yx.framework.views.wheelview.WheelNewView;
import com.zenvotec.enterprisevehicle.responsebean.VehicleForm;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.util.PrefHelper;

@RunWith(RobolectricTestRunner.class)
public class PickersAndChartsTest {
    private FragmentActivity activity;
    /**
     * Each callback adds one string; for example, vid 8, plate B2, name bike and owner 0 give
     * 8B2bike0.
     */
    private final List<String> calls = new ArrayList<>();

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        PrefHelper.putString("usermobile", "13800000001");
        // Gson's fromJson reads leniently, so the unquoted names and single quotes are accepted.
        FormVehicleDao.getInstance().saveVehicleForms(new Gson().<ArrayList<VehicleForm>>fromJson(
                "[{vid:7,lpn:'A1',vehName:'car',vin:'V7',isOwner:1},{vid:8,lpn:'B2',vehName:'bike',vin:'V8',isOwner:0}]",
                new TypeToken<ArrayList<VehicleForm>>() {}.getType()));
    }

    @After
    public void tearDown() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private DialogFragment shown(String tag) {
        shadowOf(Looper.getMainLooper()).idle();
        return (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(tag);
    }

    @Test
    public void plateWheelReturnsTheChosenVehicle() {
        VehicleDialogManager.getInstance().showDialog(activity, "B2",
                (vid, lpn, name, owner) -> calls.add(vid + lpn + name + owner), "");
        // Opened with B2 preselected, the button with id cancel reports that vehicle without any
        // wheel change.
        DialogFragment dialog = shown("MyDialog");
        dialog.getDialog().findViewById(R.id.cancel).performClick();
        assertEquals(Arrays.asList("8B2bike0"), calls);

        VehicleDialogManager.getInstance().showDialog(activity, "B2",
                (vid, lpn, name, owner) -> calls.add(vid + lpn + name + owner), "");
        dialog = shown("MyDialog");
        WheelNewView wheel = dialog.getDialog().findViewById(R.id.main_wv);
        // setValue does not notify the listener, so the listener is fetched by reflection and
        // called as a scroll from 1 to 0 would call it.
        wheel.setValue(0);
        NumberPicker.OnValueChangeListener listener = ReflectionHelpers.getField(wheel, "mOnValueChangeListener");
        listener.onValueChange(wheel, 1, 0);
        dialog.getDialog().findViewById(R.id.cancel).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList("8B2bike0", "7A1car1"), calls);
        // After the choice the dialog is either dismissed or gone altogether.
        assertFalse(dialog.getDialog() != null && dialog.getDialog().isShowing());
    }

    @Test
    public void theShareTimeDialogStillOpensItsDatePickerAfterTheScreenIsRecreated() {
        // A second controller, apart from setUp's activity, so that this screen can be recreated.
        ActivityController<FragmentActivity> screen = Robolectric.buildActivity(FragmentActivity.class).setup();
        new TimePickerDialog(screen.get(), (mode, time) -> calls.add(time)).show(screen.get().getSupportFragmentManager(), "time");
        shadowOf(Looper.getMainLooper()).idle();
        // Recreating destroys and rebuilds the activity; the restored dialog must still respond to
        // a click on its set-time view.
        screen.recreate();
        FragmentManager fragments = screen.get().getSupportFragmentManager();
        ((DialogFragment) fragments.findFragmentByTag("time")).getDialog().findViewById(R.id.tv_set_time).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The date picker is added under the tag all.
        assertNotNull(fragments.findFragmentByTag("all"));
    }

    @Test
    public void vehicleListReportsTheTappedVehicleThenConfirms() {
        VehicleSelectDialog dialog = new VehicleSelectDialog(new VehicleSelectDialog.VehicleSelectListener() {
            @Override
            public void onVehicleSelected(String lpn, String vin) {
                calls.add(lpn + vin);
            }

            @Override
            public void onConfirm() {
                calls.add("confirm");
            }
        });
        dialog.show(activity.getSupportFragmentManager(), "select");
        // Used here only for its looper drain, since the dialog is already held.
        shown("select");
        ListView list = dialog.getDialog().findViewById(R.id.list_vehicle);
        // populateItems lays out the list's rows so that item 1 can be clicked.
        shadowOf(list).populateItems();
        // Row 1 is the second saved vehicle, reported as plate plus VIN, B2V8; the cancel-id
        // button then reports the confirm.
        shadowOf(list).performItemClick(1);
        dialog.getDialog().findViewById(R.id.cancel).performClick();
        assertEquals(Arrays.asList("B2V8", "confirm"), calls);
    }

    @Test
    public void barChartTakesItsBarsAndLabels() {
        BarChart chart = new BarChart(activity, null);
        BarChartHelper helper = new BarChartHelper(activity, chart);
        // Two labels (day 1, day 2) at x 0 and 1, bar heights 3 and 5.5, and one color for every
        // bar.
        helper.setSingleBarData(new ArrayList<>(Arrays.asList("1日", "2日")), Arrays.asList(0f, 1f), Arrays.asList(3f, 5.5f), "", 0xff00ff00);
        BarDataSet set = (BarDataSet) chart.getData().getDataSetByIndex(0);
        assertEquals(5.5f, set.getEntryForIndex(1).getY(), 0);
        assertEquals(0xff00ff00, set.getColor(1));
        assertEquals("5.5", set.getValueFormatter().getFormattedValue(5.5f, set.getEntryForIndex(1), 0, null));
        assertEquals("2日", chart.getXAxis().getValueFormatter().getFormattedValue(3f, chart.getXAxis()));

        // Two groups at x 0 and 1 with two values each give two data sets; set 1 holds 3 and 4, so
        // its entry 1 is 4.
        helper.setGroupedBarData(Arrays.asList(0f, 1f), Arrays.asList(Arrays.asList(1f, 2f), Arrays.asList(3f, 4f)),
                Arrays.asList("a", "b"), Arrays.asList(1, 2));
        assertEquals(2, chart.getData().getDataSetCount());
        assertEquals(4f, chart.getData().getDataSetByIndex(1).getEntryForIndex(1).getY(), 0);
        helper.addUpperLimitLine(10f, null, 3);
        // With a null label the line carries the helper's default, upper limit line.
        assertEquals("高限制线", chart.getAxisLeft().getLimitLines().get(0).getLabel());
    }
}
