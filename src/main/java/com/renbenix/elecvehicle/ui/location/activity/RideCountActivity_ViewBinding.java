/*
 * Connects RideCountActivity's annotated fields and its tab click handler to the views of a
 * layout, in the form that ButterKnife's bind call uses. The constructor looks up every view by id
 * under a source view and stores it in the matching activity field. It also gives the day, week
 * and month labels a debouncing listener that forwards to onViewClicked. unbind undoes this once:
 * it clears the fields and detaches the three listeners, and calling it a second time throws.
 */
package com.renbenix.elecvehicle.ui.location.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renbenix.elecvehicle.R;
import com.github.mikephil.charting.charts.BarChart;

public class RideCountActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind; a null value here is how unbind detects that
     * it has already run.
     */
    private RideCountActivity target;

    /**
     * The three tab views are also kept here because unbind nulls the target's fields before it
     * removes the click listeners.
     */
    private View dayView;
    private View weekView;
    private View monthView;

    @UiThread
    public RideCountActivity_ViewBinding(RideCountActivity target) {
        // The one-argument form searches the activity's whole decor view, which only contains the
        // layout's views after setContentView.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public RideCountActivity_ViewBinding(final RideCountActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is absent under source or the view is not of the
        // given class, and the quoted field name appears in that error message.
        target.mTvAccountDistance = Utils.findRequiredViewAsType(source, R.id.tv_account_distance, "field 'mTvAccountDistance'", TextView.class);
        target.mTvDayNum = Utils.findRequiredViewAsType(source, R.id.tv_day_num, "field 'mTvDayNum'", TextView.class);
        // Each tab view is looked up once and then used for both the field and the listener, which
        // is why the description names both uses.
        view = Utils.findRequiredView(source, R.id.tv_day, "field 'mTvDay' and method 'onViewClicked'");
        target.mTvDay = Utils.castView(view, R.id.tv_day, "field 'mTvDay'", TextView.class);
        dayView = view;
        // DebouncingOnClickListener drops rapid repeated clicks, so a quick double tap calls
        // onViewClicked once; the activity also returns early when the tapped period is already
        // active.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mTvDayLine = Utils.findRequiredViewAsType(source, R.id.tv_day_line, "field 'mTvDayLine'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_week, "field 'mTvWeek' and method 'onViewClicked'");
        target.mTvWeek = Utils.castView(view, R.id.tv_week, "field 'mTvWeek'", TextView.class);
        weekView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mTvWeekLine = Utils.findRequiredViewAsType(source, R.id.tv_week_line, "field 'mTvWeekLine'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_month, "field 'mTvMonth' and method 'onViewClicked'");
        target.mTvMonth = Utils.castView(view, R.id.tv_month, "field 'mTvMonth'", TextView.class);
        monthView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mTvMonthLine = Utils.findRequiredViewAsType(source, R.id.tv_month_line, "field 'mTvMonthLine'", TextView.class);
        target.mTvDate = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvDate'", TextView.class);
        target.mTvHighestSpeed = Utils.findRequiredViewAsType(source, R.id.tv_highest_speed, "field 'mTvHighestSpeed'", TextView.class);
        target.mTvRideDistance = Utils.findRequiredViewAsType(source, R.id.tv_ride_distance, "field 'mTvRideDistance'", TextView.class);
        target.mTvRideTimeHour = Utils.findRequiredViewAsType(source, R.id.tv_ride_time_hour, "field 'mTvRideTimeHour'", TextView.class);
        target.mTvRideTimeMinu = Utils.findRequiredViewAsType(source, R.id.tv_ride_time_minu, "field 'mTvRideTimeMinu'", TextView.class);
        target.mTvRideTimeSec = Utils.findRequiredViewAsType(source, R.id.tv_ride_time_sec, "field 'mTvRideTimeSec'", TextView.class);
        target.mTvAverSpeed = Utils.findRequiredViewAsType(source, R.id.tv_ride_average_speed, "field 'mTvAverSpeed'", TextView.class);
        target.mBarchartDay = Utils.findRequiredViewAsType(source, R.id.barchart_day, "field 'mBarchartDay'", BarChart.class);
        target.mBarchartWeek = Utils.findRequiredViewAsType(source, R.id.barchart_week, "field 'mBarchartWeek'", BarChart.class);
        target.mBarchartMonth = Utils.findRequiredViewAsType(source, R.id.barchart_month, "field 'mBarchartMonth'", BarChart.class);
        // No listener is attached to mButtonLeft here; the activity sets its back action in
        // initTitleBar.
        target.mButtonLeft = Utils.findRequiredViewAsType(source, R.id.button_left, "field 'mButtonLeft'", Button.class);
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.title_content_text, "field 'mTitle'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RideCountActivity target = this.target;
        // Clearing target first means a second unbind hits this exception instead of failing on
        // null fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvAccountDistance = null;
        target.mTvDayNum = null;
        target.mTvDay = null;
        target.mTvDayLine = null;
        target.mTvWeek = null;
        target.mTvWeekLine = null;
        target.mTvMonth = null;
        target.mTvMonthLine = null;
        target.mTvDate = null;
        target.mTvHighestSpeed = null;
        target.mTvRideDistance = null;
        target.mTvRideTimeHour = null;
        target.mTvRideTimeMinu = null;
        target.mTvRideTimeSec = null;
        target.mTvAverSpeed = null;
        target.mBarchartDay = null;
        target.mBarchartWeek = null;
        target.mBarchartMonth = null;
        target.mButtonLeft = null;
        target.mTitle = null;

        // Detaching the listeners drops their references to the activity, which each listener
        // holds through the captured target.
        dayView.setOnClickListener(null);
        dayView = null;
        weekView.setOnClickListener(null);
        weekView = null;
        monthView.setOnClickListener(null);
        monthView = null;
    }
}
