/*
 * Binds VehicleInfoActivity's view fields and click handlers the way ButterKnife does. The
 * constructor looks up each required view in the given root, casts it, and stores it in the
 * activity's field. For clickable views it sets a listener that is given this binding and the
 * activity. Those views are kept in private fields so unbind can detach the listeners after
 * clearing the activity's fields. The one-argument constructor uses the window's decor view as the
 * root.
 */
package com.renbenix.elecvehicle.ui.mine.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renbenix.elecvehicle.R;
import com.yx.framework.views.ListView4ScrollView;

public class VehicleInfoActivity_ViewBinding implements Unbinder {
    /**
     * Non-null while bound; unbind sets it to null, and that null is how a second unbind is
     * detected.
     */
    private VehicleInfoActivity target;

    /**
     * These views are kept only so unbind can remove their click listeners.
     */
    private View lpnButtonView;
    private View nameButtonView;
    private View shareButtonView;
    private View noDataShareButtonView;
    private View vehShareLineView;
    private View travelingTrackLineView;
    private View cyclingStatLineView;
    private View vehTrackingLineView;
    private View unbindLineView;
    private View vehSettingLineView;
    private View onlineRepairLineView;
    private View theftReportLineView;

    @UiThread
    public VehicleInfoActivity_ViewBinding(VehicleInfoActivity target) {
        // The decor view contains the layout set by setContentView, so this form must be used
        // after the content view is set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public VehicleInfoActivity_ViewBinding(VehicleInfoActivity target, View view) {
        this.target = target;

        // Throws if the id is missing or the view has another type; the quoted text names the
        // field in that message.
        target.tvLpn = Utils.findRequiredViewAsType(view, R.id.tv_lpn, "field 'tvLpn'", EditText.class);
        target.tvVin = Utils.findRequiredViewAsType(view, R.id.tv_vin, "field 'tvVin'", TextView.class);
        target.tvSim = Utils.findRequiredViewAsType(view, R.id.tv_sim, "field 'tvSim'", TextView.class);
        target.mButtonLeft = Utils.findRequiredViewAsType(view, R.id.button_left, "field 'mButtonLeft'", Button.class);
        target.mTitle = Utils.findRequiredViewAsType(view, R.id.title_content_text, "field 'mTitle'", TextView.class);
        target.tvVehType = Utils.findRequiredViewAsType(view, R.id.tv_vehType, "field 'tvVehType'", TextView.class);
        target.mListView = Utils.findRequiredViewAsType(view, R.id.listview, "field 'mListView'", ListView4ScrollView.class);
        target.mShareLayout = Utils.findRequiredViewAsType(view, R.id.layout_share, "field 'mShareLayout'", RelativeLayout.class);
        target.mNoDataLayout = Utils.findRequiredViewAsType(view, R.id.layout_nodata_share, "field 'mNoDataLayout'", RelativeLayout.class);
        target.tvButtonLine = Utils.findRequiredViewAsType(view, R.id.tv_button_line, "field 'tvButtonLine'", TextView.class);

        target.mTvVehName = Utils.findRequiredViewAsType(view, R.id.tv_vehName, "field 'mTvVehName'", TextView.class);

        // The lookup and cast are split because this view is both a field and a click target; the
        // description names both.
        View view2 = Utils.findRequiredView(view, R.id.btn_set_veh_lpn, "field 'mButtonLpn' and method 'setVehLpn'");
        target.mButtonLpn = Utils.castView(view2, R.id.btn_set_veh_lpn, "field 'mButtonLpn'", Button.class);
        lpnButtonView = view2;
        // The listener is given both this binding and the activity.
        view2.setOnClickListener(new VehicleInfoSetLpnClickListener(this, target));

        View view3 = Utils.findRequiredView(view, R.id.btn_set_veh_name, "field 'mBtnSetVehName' and method 'setVehName'");
        target.mBtnSetVehName = Utils.castView(view3, R.id.btn_set_veh_name, "field 'mBtnSetVehName'", Button.class);
        nameButtonView = view3;
        view3.setOnClickListener(new VehicleInfoSetVehNameClickListener(this, target));

        target.btnShareVeh = Utils.findRequiredViewAsType(view, R.id.btn_share_veh, "field 'btnShareVeh'", Button.class);
        target.lineVehLose=Utils.findRequiredViewAsType(view, R.id.line_veh_lose, "field 'lineVehLose'", LinearLayout.class);


        // Bound only for its click; the activity keeps no field for this button or the rows below.
        View view4 = Utils.findRequiredView(view, R.id.btn_share, "method 'vehicleShare'");
        shareButtonView = view4;
        view4.setOnClickListener(new VehicleInfoShareListener(this, target));

        View view5 = Utils.findRequiredView(view, R.id.btn_nopeason_share, "method 'vehicleNodataShare'");
        noDataShareButtonView = view5;
        view5.setOnClickListener(new VehicleInfoNoDataShareListener(this, target));

        View view6 = Utils.findRequiredView(view, R.id.line_veh_share, "method 'onLineVehShareClicked'");
        vehShareLineView = view6;
        view6.setOnClickListener(new VehicleInfoOnlineShareListener(this, target));

        View view7 = Utils.findRequiredView(view, R.id.line_traveling_track, "method 'onLineTravelingTrackClicked'");
        travelingTrackLineView = view7;
        // The traveling-track row gets VehicleInfoTrackingClickListener, and the vehicle-tracking
        // row below gets VehicleInfoVehicleTrackingListener.
        view7.setOnClickListener(new VehicleInfoTrackingClickListener(this, target));

        View view8 = Utils.findRequiredView(view, R.id.line_cycling_statistics, "method 'onLineCyclingStatisticsClicked'");
        cyclingStatLineView = view8;
        view8.setOnClickListener(new VehicleInfoCyclingStatisticsListener(this, target));

        View view9 = Utils.findRequiredView(view, R.id.line_vehicle_tracking, "method 'onLineVehicleTrackingClicked'");
        vehTrackingLineView = view9;
        view9.setOnClickListener(new VehicleInfoVehicleTrackingListener(this, target));

        View view10 = Utils.findRequiredView(view, R.id.line_vehicle_unbind, "method 'onLineVehicleUnbindClicked'");
        unbindLineView = view10;
        view10.setOnClickListener(new VehicleInfoUnbindListener(this, target));

        View view11 = Utils.findRequiredView(view, R.id.line_veh_setting, "method 'onLineVehSettingClicked'");
        vehSettingLineView = view11;
        view11.setOnClickListener(new VehicleInfoOnlineSettingClickListener(this, target));

        View view12 = Utils.findRequiredView(view, R.id.line_online_repair, "method 'onLineOnlineRepairClicked'");
        onlineRepairLineView = view12;
        view12.setOnClickListener(new VehicleInfoOnlineRepairClickListener(this, target));

        View view13 = Utils.findRequiredView(view, R.id.line_theft_report, "method 'onLineTheftReportClicked'");
        theftReportLineView = view13;
        view13.setOnClickListener(new VehicleInfoTheftReportClickListener(this, target));
    }

    @Override
    @CallSuper
    public void unbind() {
        VehicleInfoActivity target = this.target;
        // A second call throws instead of failing on the null fields below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared first, so a later call sees null and throws.
        this.target = null;

        // Nulling the fields stops the activity from holding views after unbinding.
        target.tvLpn = null;
        target.tvVin = null;
        target.tvSim = null;
        target.mButtonLeft = null;
        target.mTitle = null;
        target.tvVehType = null;
        target.mListView = null;
        target.mShareLayout = null;
        target.mNoDataLayout = null;
        target.tvButtonLine = null;
        target.mTvVehName = null;
        target.mButtonLpn = null;
        target.mBtnSetVehName = null;
        target.btnShareVeh = null;
        target.lineVehLose=null;

        // Removing each listener means the views no longer hold listener objects that keep this
        // binding and the activity reachable.
        lpnButtonView.setOnClickListener(null);
        lpnButtonView = null;
        nameButtonView.setOnClickListener(null);
        nameButtonView = null;
        shareButtonView.setOnClickListener(null);
        shareButtonView = null;
        noDataShareButtonView.setOnClickListener(null);
        noDataShareButtonView = null;
        vehShareLineView.setOnClickListener(null);
        vehShareLineView = null;
        travelingTrackLineView.setOnClickListener(null);
        travelingTrackLineView = null;
        cyclingStatLineView.setOnClickListener(null);
        cyclingStatLineView = null;
        vehTrackingLineView.setOnClickListener(null);
        vehTrackingLineView = null;
        unbindLineView.setOnClickListener(null);
        unbindLineView = null;
        vehSettingLineView.setOnClickListener(null);
        vehSettingLineView = null;
        onlineRepairLineView.setOnClickListener(null);
        onlineRepairLineView = null;
        theftReportLineView.setOnClickListener(null);
        theftReportLineView = null;
    }
}
