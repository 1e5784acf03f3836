/*
 * Connects the settings screen's views to MineSettingActivity through ButterKnife. The constructor
 * looks up each view by id under a source view and stores it in the activity's fields. It gives
 * eight clickable rows and the exit button a click listener, each built from this binding and the
 * activity. Those eight clickable views are also kept in this object's own fields so that unbind
 * can later detach their listeners. unbind may run once: it clears the activity's view fields,
 * removes every listener and drops the saved views, and a second call throws
 * IllegalStateException.
 */
package com.renbenix.elecvehicle.ui.mine.activity;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renbenix.elecvehicle.R;

public class MineSettingActivity_ViewBinding implements Unbinder {
    /**
     * The activity being bound; unbind sets it to null, and a null value is how a second unbind
     * call is detected.
     */
    private MineSettingActivity target;
    /**
     * Clickable views are held here only so unbind can detach their listeners; the three rows
     * without an activity field are reachable through these alone.
     */
    private View llSimView;
    private View llChangePasswordView;
    private View btnExitView;
    private View llAboutUsView;
    private View llHelpView;
    private View llNoticeView;
    private View llVehicleSettingView;
    private View llControllerPasswordView;

    @UiThread
    public MineSettingActivity_ViewBinding(MineSettingActivity target) {
        // Uses the window's decor view as the search root, so every id below must be somewhere in
        // the activity's window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MineSettingActivity_ViewBinding(final MineSettingActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws IllegalStateException if the id is absent or the view has
        // another type; the quoted text names the field in that error.
        target.mButtonLeft = Utils.findRequiredViewAsType(source, R.id.button_left, "field 'mButtonLeft'", Button.class);
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.title_content_text, "field 'mTitle'", TextView.class);
        target.tvSim = Utils.findRequiredViewAsType(source, R.id.tv_sim, "field 'tvSim'", TextView.class);
        // findRequiredView followed by castView is used for views that both fill a field and get a
        // listener, so the untyped View can also be kept for unbind.
        View llSim = Utils.findRequiredView(source, R.id.ll_sim, "field 'llSim' and method 'onViewClicked'");
        target.llSim = Utils.castView(llSim, R.id.ll_sim, "field 'llSim'", LinearLayout.class);
        llSimView = llSim;
        // Each listener gets both this binding and the activity, so a tap can reach the activity
        // through the listener.
        llSim.setOnClickListener(new MineSettingClickListener(this, target));
        target.tvChangePassword = Utils.findRequiredViewAsType(source, R.id.tv_change_password, "field 'tvChangePassword'", TextView.class);
        View llChangePassword = Utils.findRequiredView(source, R.id.ll_change_password, "field 'llChangePassword' and method 'onViewClicked'");
        target.llChangePassword = Utils.castView(llChangePassword, R.id.ll_change_password, "field 'llChangePassword'", LinearLayout.class);
        llChangePasswordView = llChangePassword;
        llChangePassword.setOnClickListener(new MineSettingChangePasswordClickListener(this, target));
        View btnExit = Utils.findRequiredView(source, R.id.btn_exit, "field 'mBtnExit' and method 'onViewClicked'");
        target.mBtnExit = Utils.castView(btnExit, R.id.btn_exit, "field 'mBtnExit'", Button.class);
        btnExitView = btnExit;
        btnExit.setOnClickListener(new MineSettingExitClickListener(this, target));
        target.mRlytBottom = Utils.findRequiredViewAsType(source, R.id.rlyt_bottom, "field 'mRlytBottom'", RelativeLayout.class);
        View llAboutUs = Utils.findRequiredView(source, R.id.ll_about_us, "field 'llAboutUs' and method 'onViewClicked'");
        target.llAboutUs = Utils.castView(llAboutUs, R.id.ll_about_us, "field 'llAboutUs'", LinearLayout.class);
        llAboutUsView = llAboutUs;
        llAboutUs.setOnClickListener(new MineSettingTapListener(this, target));
        target.mTvHomeaddr = Utils.findRequiredViewAsType(source, R.id.text_homeaddr, "field 'mTvHomeaddr'", TextView.class);
        target.mLayoutItem = Utils.findRequiredView(source, R.id.layout_item, "field 'mLayoutItem'");
        View llHelp = Utils.findRequiredView(source, R.id.ll_help, "field 'llHelp' and method 'onViewClicked'");
        target.llHelp = Utils.castView(llHelp, R.id.ll_help, "field 'llHelp'", LinearLayout.class);
        llHelpView = llHelp;
        llHelp.setOnClickListener(new MineSettingHelpClickListener(this, target));
        target.tvBottonLine = Utils.findRequiredViewAsType(source, R.id.tv_botton_line, "field 'tvBottonLine'", TextView.class);
        // The notice, vehicle-setting and controller-password rows are only given listeners; the
        // activity has no fields for them.
        View llNotice = Utils.findRequiredView(source, R.id.ll_notice, "method 'onViewClicked'");
        llNoticeView = llNotice;
        llNotice.setOnClickListener(new MineSettingNoticeClickListener(this, target));
        View llytVehicleSetting = Utils.findRequiredView(source, R.id.llyt_vehicle_setting, "method 'onViewClicked'");
        llVehicleSettingView = llytVehicleSetting;
        llytVehicleSetting.setOnClickListener(new MineSettingViewClickListener(this, target));
        View llControllerPassword = Utils.findRequiredView(source, R.id.ll_controller_password, "method 'onViewClicked'");
        llControllerPasswordView = llControllerPassword;
        llControllerPassword.setOnClickListener(new MineSettingControllerPasswordClickListener(this, target));
    }

    @Override
    @CallSuper
    public void unbind() {
        // The target is copied to a local and the field cleared before any other work, so a
        // repeated call fails fast at the check below instead of nulling fields again.
        MineSettingActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        this.target = null;

        // Nulling the activity's fields lets the activity drop its references to the views.
        target.mButtonLeft = null;
        target.mTitle = null;
        target.tvSim = null;
        target.llSim = null;
        target.tvChangePassword = null;
        target.llChangePassword = null;
        target.mBtnExit = null;
        target.mRlytBottom = null;
        target.llAboutUs = null;
        target.mTvHomeaddr = null;
        target.mLayoutItem = null;
        target.llHelp = null;
        target.tvBottonLine = null;

        // Each listener is removed before its view reference is dropped, since the view would
        // otherwise keep the listener and, through it, the activity.
        llSimView.setOnClickListener(null);
        llSimView = null;
        llChangePasswordView.setOnClickListener(null);
        llChangePasswordView = null;
        btnExitView.setOnClickListener(null);
        btnExitView = null;
        llAboutUsView.setOnClickListener(null);
        llAboutUsView = null;
        llHelpView.setOnClickListener(null);
        llHelpView = null;
        llNoticeView.setOnClickListener(null);
        llNoticeView = null;
        llVehicleSettingView.setOnClickListener(null);
        llVehicleSettingView = null;
        llControllerPasswordView.setOnClickListener(null);
        llControllerPasswordView = null;
    }
}
