/*
 * Drives the framework's plain dialogs and ToastHelper inside a bare Robolectric activity. Every
 * callback is recorded in calls, so the assertions check both which callbacks ran and in what
 * order. Clicks go through click(), which runs the main looper afterwards so dismissals posted
 * there take effect before isShowing is read. Wheel pickers are moved with scroll(), which makes
 * their change listeners run the way user input does.
 */
package com.yx.framework.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.widget.Button;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.renbenix.elecvehicle.R;
import com.yx.framework.views.wheelview.WheelView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DialogsTest {
    private Activity activity;
    private final List<String> calls = new ArrayList<>();

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @After
    public void tearDown() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Turns a wheel as a finger would: the wheel's change listener hears of it. */
    static void scroll(NumberPicker wheel, int to) {
        // The old value is read before setValue so the listener gets the real from and to pair,
        // for example 0 to 124 for the year wheel. NumberPicker.setValue itself notifies no one,
        // hence the reflective read of the private field.
        int from = wheel.getValue();
        wheel.setValue(to);
        NumberPicker.OnValueChangeListener listener = ReflectionHelpers.getField(wheel, "mOnValueChangeListener");
        listener.onValueChange(wheel, from, to);
    }

    private void click(Dialog dialog, int buttonId) {
        dialog.findViewById(buttonId).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void messageDialogButtonsRunTheirCallbacksAndClose() {
        // The cast picks the three-button constructor. With a MiddleCallback, the middle button
        // runs it and closes the dialog.
        MessageDialog three = new MessageDialog(activity, () -> calls.add("confirm"), (MessageDialog.MiddleCallback) () -> calls.add("middle"), "msg");
        three.show();
        assertEquals("msg", ((TextView) three.findViewById(R.id.text_dialog_text)).getText().toString());
        click(three, R.id.button_dialog_middle);
        assertFalse(three.isShowing());
        // The same dialog can be shown again after closing, and its confirm button then adds
        // "confirm".
        three.show();
        click(three, R.id.button_dialog_confirm);

        // Cast to CancelCallback, the constructor builds the two-button form. Its cancel runs the
        // callback, and "confirm2" never appears because confirm is not pressed.
        MessageDialog two = new MessageDialog(activity, () -> calls.add("confirm2"), (MessageDialog.CancelCallback) () -> calls.add("cancel"), "msg");
        two.show();
        click(two, R.id.button_dialog_cancel);
        assertFalse(two.isShowing());
        assertEquals(Arrays.asList("middle", "confirm", "cancel"), calls);
    }

    @Test
    public void choiceDialogReportsTheChosenItem() {
        ChoiceDialog dialog = new ChoiceDialog(activity, "type", (position, item) -> calls.add(position + item));
        dialog.show();
        // Items are set after show, so the list must take new content on a dialog that is already
        // visible.
        dialog.setItems(new ArrayList<>(Arrays.asList("a", "b")));
        ListView list = dialog.findViewById(R.id.blend_dialog_nextview);
        shadowOf(list).populateItems();
        // Position 1 is "b", reported as position then item, and choosing it closes the dialog.
        shadowOf(list).performItemClick(1);
        assertEquals(Arrays.asList("1b"), calls);
        assertFalse(dialog.isShowing());
    }

    @Test
    public void datePickerReturnsTheWheelsDate() {
        DatePickerDialog dialog = new DatePickerDialog(activity, (y, m, d) -> calls.add(y + "-" + m + "-" + d));
        dialog.show();
        WheelView year = dialog.findViewById(R.id.wheel_year);
        WheelView month = dialog.findViewById(R.id.wheel_month);
        WheelView day = dialog.findViewById(R.id.wheel_day);
        // Year wheel values count from 1900, so 124 is 2024. Month values start at 0, so 1 is
        // February.
        scroll(year, 2024 - 1900);
        scroll(month, 1);
        // February of a leap year: the day wheel now ends on the 29th, which it moves to
        assertEquals(28, day.getMaxValue());
        assertEquals(28, day.getCurrentItem());
        scroll(year, 2023 - 1900);
        // Switching to 2023 trims the day wheel to 28 days, index 27, and the selected 29th falls
        // back to the 28th.
        assertEquals(27, day.getMaxValue());
        click(dialog, R.id.button_date_confirm);
        // The report adds one to the month and day indexes: month 1 and day 27 come out as 2 and
        // 28.
        assertEquals(Arrays.asList("2023-2-28"), calls);
        assertFalse(dialog.isShowing());
    }

    @Test
    public void resultCodesBecomeToastsOrAnErrorDialog() {
        ToastHelper toast = new ToastHelper();
        // Code 500 shows the server error text followed by the code in parentheses.
        toast.showResultToast(activity, 500, null);
        assertEquals(activity.getString(R.string.result_errserver) + "(500)", ShadowToast.getTextOfLatestToast());
        toast.showResultToast(activity, 2, null);
        // Code 2 shows no toast: the count stays at the one from code 500.
        assertEquals(1, ShadowToast.shownToastCount());
        // With code 0 and the text "null", the toast is the fixed fallback text rather than the
        // given message.
        toast.showResultToast(activity, 0, "null");
        assertEquals("服务器开小差了，请稍后再试", ShadowToast.getTextOfLatestToast());
        // A real message is shown as given, in place of any text for the code.
        toast.showResultToast(activity, 7, "given");
        assertEquals("given", ShadowToast.getTextOfLatestToast());

        assertNull(ShadowDialog.getLatestDialog());
        // Code 104 opens a message dialog: its text is result_errdata and its one button, the
        // cancel view, reads confirm.
        toast.showResultToast(activity, 104, null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(activity.getString(R.string.result_errdata), ((TextView) dialog.findViewById(R.id.text_dialog_text)).getText().toString());
        assertEquals(activity.getString(R.string.confirm), ((Button) dialog.findViewById(R.id.button_dialog_cancel)).getText().toString());
        // Codes 500, 0 and 7 account for all three toasts, so 104 added none.
        assertEquals(3, ShadowToast.shownToastCount());

        // Code 106 starts ShowErrorDialogActivity instead of showing anything in this activity.
        toast.showResultToast(activity, 106, null);
        assertEquals(ShowErrorDialogActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
