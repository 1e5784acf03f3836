/*
 * Binds BattDetailActivity's annotated view fields. The one-argument constructor uses the window's
 * decor view as the root. The two-argument constructor looks up each view by id, which throws if a
 * view is missing or has the wrong type, and wires the score layout to onViewClicked. unbind
 * reverses this once by clearing the target, nulling every bound field and removing the click
 * listener. Binding must happen after setContentView so the ids exist.
 */
package com.renbenix.elecvehicle.ui.main.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renbenix.elecvehicle.R;
import com.github.mikephil.charting.charts.LineChart;

public class BattDetailActivity_ViewBinding implements Unbinder {

    private BattDetailActivity target;

    /**
     * Kept only so unbind can detach the click listener set on it.
     */
    private View layoutScoreView;

    @UiThread
    public BattDetailActivity_ViewBinding(BattDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BattDetailActivity_ViewBinding(BattDetailActivity target, View source) {
        this.target = target;

        target.mButtonLeft =
            Utils.findRequiredViewAsType(source, R.id.rela_back, "field 'mButtonLeft'", RelativeLayout.class);
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.title_content_text, "field 'mTitle'", TextView.class);
        target.mTextBatt = Utils.findRequiredViewAsType(source, R.id.text_batt, "field 'mTextBatt'", TextView.class);
        target.mTextEndurance =
            Utils.findRequiredViewAsType(source, R.id.text_endurance, "field 'mTextEndurance'", TextView.class);
        target.mTextCurBatt = Utils.findRequiredViewAsType(source, R.id.text_cur_batt, "field 'mTextCurBatt'", TextView.class);
        target.mTextCircle = Utils.findRequiredViewAsType(source, R.id.text_cur_circle, "field 'mTextCircle'", TextView.class);
        target.mTextTemp = Utils.findRequiredViewAsType(source, R.id.text_temp, "field 'mTextTemp'", TextView.class);
        target.mTextScore = Utils.findRequiredViewAsType(source, R.id.text_score, "field 'mTextScore'", TextView.class);
        target.mTextTimeLength =
            Utils.findRequiredViewAsType(source, R.id.text_timelength, "field 'mTextTimeLength'", TextView.class);
        target.mLineChartBatt =
            Utils.findRequiredViewAsType(source, R.id.lineChart_batt, "field 'mLineChartBatt'", LineChart.class);
        // The description string is used in the error message if the layout has no view with this
        // id.
        View view = Utils.findRequiredView(source, R.id.layout_score, "method 'onViewClicked'");
        layoutScoreView = view;
        // Arguments go in the order binding, then activity, matching the BattDetailClickListener
        // constructor.
        view.setOnClickListener(new BattDetailClickListener(this, target));
    }

    @Override
    @CallSuper
    public void unbind() {
        BattDetailActivity target = this.target;
        // A null target means unbind already ran, so a second call throws instead of clearing
        // twice.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mButtonLeft = null;
        target.mTitle = null;
        target.mTextBatt = null;
        target.mTextEndurance = null;
        target.mTextCurBatt = null;
        target.mTextCircle = null;
        target.mTextTemp = null;
        target.mTextScore = null;
        target.mTextTimeLength = null;
        target.mLineChartBatt = null;

        // Detaching the listener stops the view from holding the listener and, through it, the
        // activity.
        layoutScoreView.setOnClickListener(null);
        layoutScoreView = null;
    }
}
