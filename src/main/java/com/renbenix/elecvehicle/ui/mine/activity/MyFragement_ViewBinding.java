/*
 * Connects MyFragement's views through ButterKnife; ButterKnife.bind in the fragment finds this
 * class by the target's name plus "_ViewBinding". The constructor fills eight view fields on the
 * fragment. It gives fourteen clickable views listeners built from this binding and the fragment,
 * and keeps those views here. unbind, allowed once, nulls the fragment's fields, detaches all
 * fourteen listeners and drops the saved views; a second call throws IllegalStateException.
 */
package com.renbenix.elecvehicle.ui.mine.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renbenix.elecvehicle.R;

public class MyFragement_ViewBinding implements Unbinder {
    /**
     * The fragment being bound; null after unbind, which makes a repeated unbind throw.
     */
    private MyFragement target;
    /**
     * The fourteen clickable views are stored only here, not on the fragment, because unbind needs
     * them to remove the listeners.
     */
    private View messageView;
    private View driveScoreReportView;
    private View myVehicleView;
    private View breakRuleView;
    private View brokenQueryView;
    private View addVehicleView;
    private View bluetoothView;
    private View settingView;
    private View levelView;
    private View serviceNetworkView;
    private View onlineFeedbackView;
    private View safetyPublicityView;
    private View lineLoginView;
    private View driveScoreView;

    @UiThread
    public MyFragement_ViewBinding(MyFragement target, View source) {
        this.target = target;

        // findRequiredViewAsType throws IllegalStateException when the id is missing or the view
        // has a different type; the quoted text names the field in that error.
        target.mTvScore = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'mTvScore'", TextView.class);
        target.mTvLevelName = Utils.findRequiredViewAsType(source, R.id.tv_levelName, "field 'mTvLevelName'", TextView.class);
        target.mIvHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'mIvHead'", ImageView.class);
        target.mLayoutLoginNo = Utils.findRequiredView(source, R.id.layout_login_no, "field 'mLayoutLoginNo'");
        target.scollView = Utils.findRequiredViewAsType(source, R.id.scollView, "field 'scollView'", ScrollView.class);
        target.tvLogin = Utils.findRequiredViewAsType(source, R.id.tv_login, "field 'tvLogin'", TextView.class);
        target.tvBlueTooth = Utils.findRequiredViewAsType(source, R.id.tv_blue_tooth, "field 'tvBlueTooth'", TextView.class);
        target.tvDriveScore = Utils.findRequiredViewAsType(source, R.id.tv_drive_score, "field 'tvDriveScore'", TextView.class);
        // The local variable shadows the field of the same name, so it is copied with this. to
        // keep the view for unbind.
        View messageView = Utils.findRequiredView(source, R.id.iv_message, "method 'toMessageList'");
        this.messageView = messageView;
        // The listener receives this binding and the fragment, which lets the tap reach the
        // fragment's handler.
        messageView.setOnClickListener(new MyFragementMessageListClickListener(this, target));
        View driveScoreReportView = Utils.findRequiredView(source, R.id.layout_drivescore, "method 'toDriveScoreReport'");
        this.driveScoreReportView = driveScoreReportView;
        driveScoreReportView.setOnClickListener(new MyFragementDriveScoreReportClickListener(this, target));
        View myVehicleView = Utils.findRequiredView(source, R.id.rlyt_my_vehicle, "method 'toMyVehicle'");
        this.myVehicleView = myVehicleView;
        myVehicleView.setOnClickListener(new MyFragementMyVehicleClickListener(this, target));
        View breakRuleView = Utils.findRequiredView(source, R.id.rlyt_break_rule_query, "method 'breakRuleQuery'");
        this.breakRuleView = breakRuleView;
        breakRuleView.setOnClickListener(new MyFragementBreakRuleClickListener(this, target));
        View brokenQueryView = Utils.findRequiredView(source, R.id.rlyt_broken_query, "method 'brokenQuery'");
        this.brokenQueryView = brokenQueryView;
        brokenQueryView.setOnClickListener(new MyFragmentBrokenQueryListener(this, target));
        View addVehicleView = Utils.findRequiredView(source, R.id.iv_add_vehicle, "method 'addVehicle'");
        this.addVehicleView = addVehicleView;
        addVehicleView.setOnClickListener(new MyFragmentAddVehicleListener(this, target));
        View bluetoothView = Utils.findRequiredView(source, R.id.rlyt_bluetooth, "method 'bluetoothConnect'");
        this.bluetoothView = bluetoothView;
        bluetoothView.setOnClickListener(new MyFragmentBluetoothConnectListener(this, target));
        View settingView = Utils.findRequiredView(source, R.id.rlyt_setting, "method 'setting'");
        this.settingView = settingView;
        settingView.setOnClickListener(new MyFragmentSettingListener(this, target));
        // The level row is bound through the fragment's onViewClicked method, per the label passed
        // to findRequiredView.
        View levelView = Utils.findRequiredView(source, R.id.line_level, "method 'onViewClicked'");
        this.levelView = levelView;
        levelView.setOnClickListener(new MyFragmentViewClickListener(this, target));
        View serviceNetworkView = Utils.findRequiredView(source, R.id.rlyt_online_contact, "method 'toServiceNetworkClicked'");
        this.serviceNetworkView = serviceNetworkView;
        serviceNetworkView.setOnClickListener(new MyFragmentServiceNetworkClickListener(this, target));
        View onlineFeedbackView = Utils.findRequiredView(source, R.id.rlyt_online_feedback, "method 'toOnlineFeedbackClicked'");
        this.onlineFeedbackView = onlineFeedbackView;
        onlineFeedbackView.setOnClickListener(new MyFragmentFeedbackClickListener(this, target));
        View safetyPublicityView = Utils.findRequiredView(source, R.id.rlyt_safety_publicity, "method 'toSafetyPublicity'");
        this.safetyPublicityView = safetyPublicityView;
        safetyPublicityView.setOnClickListener(new MyFragementSafetyPublicityClickListener(this, target));
        View lineLoginView = Utils.findRequiredView(source, R.id.line_login, "method 'lineLogin'");
        this.lineLoginView = lineLoginView;
        lineLoginView.setOnClickListener(new MyFragementLoginClickListener(this, target));
        View driveScoreView = Utils.findRequiredView(source, R.id.line_drive_score, "method 'toDriveScore'");
        this.driveScoreView = driveScoreView;
        driveScoreView.setOnClickListener(new MyFragementDriveScoreClickListener(this, target));
    }

    @Override
    @CallSuper
    public void unbind() {
        MyFragement target = this.target;
        // A target that is already null means unbind already ran.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared before the fields, so a repeated call fails at the check above.
        this.target = null;

        // After these are nulled, the fragment's onResume sees mTvScore as null and skips all view
        // updates.
        target.mTvScore = null;
        target.mTvLevelName = null;
        target.mIvHead = null;
        target.mLayoutLoginNo = null;
        target.scollView = null;
        target.tvLogin = null;
        target.tvBlueTooth = null;
        target.tvDriveScore = null;

        // Each listener is detached before its view reference is dropped, so a view that outlives
        // the binding no longer holds a listener that refers to the fragment.
        messageView.setOnClickListener(null);
        messageView = null;
        driveScoreReportView.setOnClickListener(null);
        driveScoreReportView = null;
        myVehicleView.setOnClickListener(null);
        myVehicleView = null;
        breakRuleView.setOnClickListener(null);
        breakRuleView = null;
        brokenQueryView.setOnClickListener(null);
        brokenQueryView = null;
        addVehicleView.setOnClickListener(null);
        addVehicleView = null;
        bluetoothView.setOnClickListener(null);
        bluetoothView = null;
        settingView.setOnClickListener(null);
        settingView = null;
        levelView.setOnClickListener(null);
        levelView = null;
        serviceNetworkView.setOnClickListener(null);
        serviceNetworkView = null;
        onlineFeedbackView.setOnClickListener(null);
        onlineFeedbackView = null;
        safetyPublicityView.setOnClickListener(null);
        safetyPublicityView = null;
        lineLoginView.setOnClickListener(null);
        lineLoginView = null;
        driveScoreView.setOnClickListener(null);
        driveScoreView = null;
    }
}
