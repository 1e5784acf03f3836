/*
 * Connects VehicleSettingActivity's annotated fields to views found under a root view, and
 * attaches click listeners to the vehicle row and the submit button. The constructor fills all ten
 * fields, and ButterKnife's Utils throws when a required view is missing or has the wrong type.
 * unbind may run only once; it nulls every field and detaches both listeners.
 */
package com.renbenix.elecvehicle.ui.mine.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renbenix.elecvehicle.R;
import com.yx.framework.views.RxSeekBar;
import com.yx.framework.views.SwitchView;

public class VehicleSettingActivity_ViewBinding implements Unbinder {
    /**
     * Null after unbind, which lets a second unbind call detect the repeat and throw.
     */
    private VehicleSettingActivity target;

    /**
     * These two views are kept so that unbind can remove the listeners set on them.
     */
    private View lpnView;
    private View submitView;

    @UiThread
    public VehicleSettingActivity_ViewBinding(VehicleSettingActivity target) {
        // Searches the window's decor view, so the activity's content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public VehicleSettingActivity_ViewBinding(VehicleSettingActivity target, View source) {
        this.target = target;

        target.mButtonLeft = Utils.findRequiredViewAsType(source, R.id.button_left, "field 'mButtonLeft'", Button.class);
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.title_content_text, "field 'mTitle'", TextView.class);
        target.tvVehicleType = Utils.findRequiredViewAsType(source, R.id.tv_vehicle_type, "field 'tvVehicleType'", TextView.class);
        // The description names both the field and its click method, and it appears in the error
        // when the view is missing.
        View view = Utils.findRequiredView(source, R.id.layout_lpn, "field 'mLayoutLpn' and method 'selectCurrentVehicle'");
        target.mLayoutLpn = view;
        lpnView = view;
        // The listener receives both this binding and the activity.
        view.setOnClickListener(new VehicleSettingClickListener(this,target));
        target.mTvCurrentCar = Utils.findRequiredViewAsType(source, R.id.tv_current_car, "field 'mTvCurrentCar'", TextView.class);
        target.mStAutoUnlocked = Utils.findRequiredViewAsType(source, R.id.switchview_auto_unlocked, "field 'mStAutoUnlocked'", SwitchView.class);
        target.mSeekbar = Utils.findRequiredViewAsType(source, R.id.process_bar, "field 'mSeekbar'", RxSeekBar.class);
        view = Utils.findRequiredView(source, R.id.btn_submtit, "field 'mBtnSubmit' and method 'submit'");
        // castView checks that the view already found is a Button instead of searching again.
        target.mBtnSubmit = Utils.castView(view, R.id.btn_submtit, "field 'mBtnSubmit'", Button.class);
        submitView = view;
        view.setOnClickListener(new SubmitClickListener(this,target));
        target.mTvNotice = Utils.findRequiredViewAsType(source, R.id.tv_notice, "field 'mTvNotice'", TextView.class);
        target.mStOnOff = Utils.findRequiredViewAsType(source, R.id.switchview_onoff, "field 'mStOnOff'", SwitchView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        VehicleSettingActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields, so a repeated call fails at the check above.
        this.target = null;

        target.mButtonLeft = null;
        target.mTitle = null;
        target.tvVehicleType = null;
        target.mLayoutLpn = null;
        target.mTvCurrentCar = null;
        target.mStAutoUnlocked = null;
        target.mSeekbar = null;
        target.mBtnSubmit = null;
        target.mTvNotice = null;
        target.mStOnOff = null;

        // Removing the listeners stops the views from holding the binding and the activity.
        lpnView.setOnClickListener(null);
        lpnView = null;
        submitView.setOnClickListener(null);
        submitView = null;
    }
}
