/*
 * Binds NoticeSettingActivity's layout views to its fields and attaches click listeners in the
 * ButterKnife binding style. The constructor looks each view up by id; required lookups throw if
 * an id is missing from the layout or the view has the wrong type. Views that get listeners are
 * also kept in private fields here, because unbind needs them to detach those listeners after it
 * has cleared the activity's own fields. unbind may run only once, since a second call throws.
 */
package com.renbenix.elecvehicle.ui.mine.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renbenix.elecvehicle.R;
import com.yx.framework.views.SwitchView;

public class NoticeSettingActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields this binding fills; unbind sets it to null, and that null is how a
   * repeated unbind is detected.
   */
  private NoticeSettingActivity activity;

  /**
   * Clickable views are kept here only so unbind can remove their listeners; the activity holds
   * its own typed reference to most of them.
   */
  private View btnLeft;

  private View btnSubmit;

  private View burglarsLayout;

  private View safeLayout;

  private View breakRuleLayout;

  private View serviceLayout;

  private View inoutAreaLayout;

  private View dataBroadcastLayout;

  /**
   * The notice-setting row has no activity field, so this is the only reference through which its
   * listener can be removed.
   */
  private View noticeSettingView;

  @UiThread
  public NoticeSettingActivity_ViewBinding(NoticeSettingActivity activity) {
    // Searches the window's decor view, so the activity's content view must already be set or the
    // required lookups throw.
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public NoticeSettingActivity_ViewBinding(NoticeSettingActivity activity, View source) {
    this.activity = activity;

    View view;

    // The quoted description names the target field and appears in the exception thrown when the
    // id is absent or the view is not a SwitchView.
    activity.mStBurglar = Utils.findRequiredViewAsType(source, R.id.switchview_burglar, "field 'mStBurglar'", SwitchView.class);

    activity.mSwitchviewSteal = Utils.findRequiredViewAsType(source, R.id.switchview_steal, "field 'mSwitchviewSteal'", SwitchView.class);

    activity.mSwitchviewShake = Utils.findRequiredViewAsType(source, R.id.switchview_shake, "field 'mSwitchviewShake'", SwitchView.class);

    activity.mSwitchviewInterrupt = Utils.findRequiredViewAsType(source, R.id.switchview_interrupt, "field 'mSwitchviewInterrupt'", SwitchView.class);

    activity.mStSafe = Utils.findRequiredViewAsType(source, R.id.switchview_safe, "field 'mStSafe'", SwitchView.class);

    activity.mStVehicleBorken = Utils.findRequiredViewAsType(source, R.id.switchview_vehicle_broken, "field 'mStVehicleBorken'", SwitchView.class);

    activity.mStAccidentAlarm = Utils.findRequiredViewAsType(source, R.id.switchview_accident_alarm, "field 'mStAccidentAlarm'", SwitchView.class);

    activity.mStCharginAbnormal = Utils.findRequiredViewAsType(source, R.id.switchview_charging_abnormal, "field 'mStCharginAbnormal'", SwitchView.class);

    activity.mStLeftBattery = Utils.findRequiredViewAsType(source, R.id.switchview_left_battery, "field 'mStLeftBattery'", SwitchView.class);

    activity.mStBreakRule = Utils.findRequiredViewAsType(source, R.id.switchview_break_rule, "field 'mStBreakRule'", SwitchView.class);

    activity.mStWrongDirection = Utils.findRequiredViewAsType(source, R.id.switchview_wrong_direction, "field 'mStWrongDirection'", SwitchView.class);

    activity.mStMotorway = Utils.findRequiredViewAsType(source, R.id.switchview_motorway, "field 'mStMotorway'", SwitchView.class);

    // The field name and the id differ here (mStHightSpeed is bound to switchview_no_lower_speed),
    // so go by the id when changing the layout.
    activity.mStHightSpeed = Utils.findRequiredViewAsType(source, R.id.switchview_no_lower_speed, "field 'mStHightSpeed'", SwitchView.class);

    activity.mStIllegalTunnel = Utils.findRequiredViewAsType(source, R.id.switchview_illegal_tunnel, "field 'mStIllegalTunnel'", SwitchView.class);

    activity.mStIllealPark = Utils.findRequiredViewAsType(source, R.id.switchview_illegal_parking, "field 'mStIllealPark'", SwitchView.class);

    activity.mStNodriverInto = Utils.findRequiredViewAsType(source, R.id.switchview_nodriver_into, "field 'mStNodriverInto'", SwitchView.class);

    activity.mStService = Utils.findRequiredViewAsType(source, R.id.switchview_service, "field 'mStService'", SwitchView.class);

    activity.mStBatterNotice = Utils.findRequiredViewAsType(source, R.id.switchview_battter_notice, "field 'mStBatterNotice'", SwitchView.class);

    activity.mStBatterServiceNotice = Utils.findRequiredViewAsType(source, R.id.switchview_batter_service_notice, "field 'mStBatterServiceNotice'", SwitchView.class);

    activity.mStLodginNotice = Utils.findRequiredViewAsType(source, R.id.switchview_lodging_notice, "field 'mStLodginNotice'", SwitchView.class);

    activity.mStInOutSera = Utils.findRequiredViewAsType(source, R.id.switchview_in_out_sera, "field 'mStInOutSera'", SwitchView.class);

    activity.mStHomeNotice = Utils.findRequiredViewAsType(source, R.id.switchview_home_notice, "field 'mStHomeNotice'", SwitchView.class);

    activity.mStDataBroadcasting = Utils.findRequiredViewAsType(source, R.id.switchview_data_broadcasting, "field 'mStDataBroadcasting'", SwitchView.class);

    activity.mStTrafficDataBroadcasting = Utils.findRequiredViewAsType(source, R.id.switchview_traffic_data_broadcasting, "field 'mStTrafficDataBroadcasting'", SwitchView.class);

    // Views that take a click are fetched untyped first, cast into the typed activity field, and
    // then kept in a binding field for unbind.
    view = Utils.findRequiredView(source, R.id.button_left, "field 'mBtnLeft' and method 'onViewClicked'");

    activity.mBtnLeft = Utils.castView(view, R.id.button_left, "field 'mBtnLeft'", Button.class);
    btnLeft = view;
    // NoticeClickListener is also attached to the notice-setting row below; each view gets its own
    // instance, both calling into the same activity.
    view.setOnClickListener(new NoticeClickListener(this, activity));

      view = Utils.findRequiredView(source, R.id.button_submit, "field 'buttonSubmit' and method 'onViewClicked'");

    activity.buttonSubmit = Utils.castView(view, R.id.button_submit, "field 'buttonSubmit'", Button.class);
    btnSubmit = view;
    // The submit button gets its own listener class, distinct from the left button's.
    view.setOnClickListener(new NoticeSettingSubmitClickListener(this, activity));

    // The right button and the text, image and linear-layout views below are bound for the
    // activity's use only; no listener is attached to them here.
    activity.mBtnRight = Utils.findRequiredViewAsType(source, R.id.button_right, "field 'mBtnRight'", Button.class);

    activity.mTitle = Utils.findRequiredViewAsType(source, R.id.title_content_text, "field 'mTitle'", TextView.class);

    activity.mTvNoticeState = Utils.findRequiredViewAsType(source, R.id.tv_notice_status, "field 'mTvNoticeState'", TextView.class);

    activity.mIvBurglars = Utils.findRequiredViewAsType(source, R.id.iv_burglars, "field 'mIvBurglars'", ImageView.class);

    activity.mIvSafe = Utils.findRequiredViewAsType(source, R.id.iv_safe, "field 'mIvSafe'", ImageView.class);

    activity.mIvService = Utils.findRequiredViewAsType(source, R.id.iv_service, "field 'mIvService'", ImageView.class);

    activity.mIvInoutArea = Utils.findRequiredViewAsType(source, R.id.iv_inout_area, "field 'mIvInoutArea'", ImageView.class);

    activity.mIvDataBroadcasting = Utils.findRequiredViewAsType(source, R.id.iv_data_broadcasting, "field 'mIvDataBroadcasting'", ImageView.class);

    activity.mLLytBurglars = Utils.findRequiredViewAsType(source, R.id.llyt_burglars, "field 'mLLytBurglars'", LinearLayout.class);

    activity.mLLytSafe = Utils.findRequiredViewAsType(source, R.id.llyt_safe, "field 'mLLytSafe'", LinearLayout.class);

    activity.mLLytBreakRule = Utils.findRequiredViewAsType(source, R.id.llyt_break_rule, "field 'mLLytBreakRule'", LinearLayout.class);

    activity.mLLytService = Utils.findRequiredViewAsType(source, R.id.llyt_service, "field 'mLLytService'", LinearLayout.class);

    activity.mLLytInoutArea = Utils.findRequiredViewAsType(source, R.id.llyt_inout_area, "field 'mLLytInoutArea'", LinearLayout.class);

    activity.mLLytDataBroadcast = Utils.findRequiredViewAsType(source, R.id.llyt_data_broadcasting, "field 'mLLytDataBroadcast'", LinearLayout.class);

    // Each relative-layout row gets its own listener instance built from this binding and the
    // activity, and the row view is stored so unbind can detach it.
    view = Utils.findRequiredView(source, R.id.rlyt_burglars, "field 'mRLytBurglars' and method 'onViewClicked'");

    activity.mRLytBurglars = Utils.castView(view, R.id.rlyt_burglars, "field 'mRLytBurglars'", RelativeLayout.class);
    burglarsLayout = view;
    view.setOnClickListener(new NoticeSettingBurglarsClickListener(this, activity));

    view = Utils.findRequiredView(source, R.id.rlyt_safe, "field 'mRLytSafe' and method 'onViewClicked'");

    activity.mRLytSafe = Utils.castView(view, R.id.rlyt_safe, "field 'mRLytSafe'", RelativeLayout.class);
    safeLayout = view;
    view.setOnClickListener(new NoticeSettingSafeClickListener(this, activity));

    view = Utils.findRequiredView(source, R.id.rlyt_break_rule, "field 'mRLytBreakRule' and method 'onViewClicked'");

    activity.mRLytBreakRule = Utils.castView(view, R.id.rlyt_break_rule, "field 'mRLytBreakRule'", RelativeLayout.class);
    breakRuleLayout = view;
    view.setOnClickListener(new NoticeSettingBreakRuleClickListener(this, activity));

    view = Utils.findRequiredView(source, R.id.rlyt_service, "field 'mRLytService' and method 'onViewClicked'");

    activity.mRLytService = Utils.castView(view, R.id.rlyt_service, "field 'mRLytService'", RelativeLayout.class);
    serviceLayout = view;
    // The listener class names for the service row and for the data-broadcasting row below do not
    // follow the row names, so check the class before changing what a row does on click.
    view.setOnClickListener(new NoticeSettingTapListener(this, activity));

    view = Utils.findRequiredView(source, R.id.rlyt_inout_area, "field 'mRLytInoutArea' and method 'onViewClicked'");

    activity.mRLytInoutArea = Utils.castView(view, R.id.rlyt_inout_area, "field 'mRLytInoutArea'", RelativeLayout.class);
    inoutAreaLayout = view;
    view.setOnClickListener(new NoticeSettingInoutAreaClickListener(this, activity));

    view = Utils.findRequiredView(source, R.id.rlyt_data_broadcasting, "field 'mRLytDataBroadcast' and method 'onViewClicked'");

    activity.mRLytDataBroadcast = Utils.castView(view, R.id.rlyt_data_broadcasting, "field 'mRLytDataBroadcast'", RelativeLayout.class);
    dataBroadcastLayout = view;
    view.setOnClickListener(new NoticeSettingViewClickListener(this, activity));

    // This view is looked up only for its click handler; it is assigned to no activity field.
    view = Utils.findRequiredView(source, R.id.rlty_notice_setting, "method 'onViewClicked'");

    noticeSettingView = view;
    view.setOnClickListener(new NoticeClickListener(this, activity));
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reads the activity into a local first so the field can be cleared before the remaining
    // cleanup runs.
    NoticeSettingActivity activity = this.activity;
    if (activity == null) {
      // A second unbind finds the field already null and fails here instead of touching views that
      // were already released.
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.activity = null;

    // Nulling every bound field drops the activity's references to the layout's views once the
    // binding is released.
    activity.mStBurglar = null;
    activity.mSwitchviewSteal = null;
    activity.mSwitchviewShake = null;
    activity.mSwitchviewInterrupt = null;
    activity.mStSafe = null;
    activity.mStVehicleBorken = null;
    activity.mStAccidentAlarm = null;
    activity.mStCharginAbnormal = null;
    activity.mStLeftBattery = null;
    activity.mStBreakRule = null;
    activity.mStWrongDirection = null;
    activity.mStMotorway = null;
    activity.mStHightSpeed = null;
    activity.mStIllegalTunnel = null;
    activity.mStIllealPark = null;
    activity.mStNodriverInto = null;
    activity.mStService = null;
    activity.mStBatterNotice = null;
    activity.mStBatterServiceNotice = null;
    activity.mStLodginNotice = null;
    activity.mStInOutSera = null;
    activity.mStHomeNotice = null;
    activity.mStDataBroadcasting = null;
    activity.mStTrafficDataBroadcasting = null;
    activity.mBtnLeft = null;
    activity.buttonSubmit = null;
    activity.mBtnRight = null;
    activity.mTitle = null;
    activity.mTvNoticeState = null;
    activity.mIvBurglars = null;
    activity.mIvSafe = null;
    activity.mIvService = null;
    activity.mIvInoutArea = null;
    activity.mIvDataBroadcasting = null;
    activity.mLLytBurglars = null;
    activity.mLLytSafe = null;
    activity.mLLytBreakRule = null;
    activity.mLLytService = null;
    activity.mLLytInoutArea = null;
    activity.mLLytDataBroadcast = null;
    activity.mRLytBurglars = null;
    activity.mRLytSafe = null;
    activity.mRLytBreakRule = null;
    activity.mRLytService = null;
    activity.mRLytInoutArea = null;
    activity.mRLytDataBroadcast = null;

    // Listeners are removed view by view, because each listener holds this binding and the
    // activity; if they were left attached, the views would keep both reachable.
    btnLeft.setOnClickListener(null);
    btnLeft = null;
    btnSubmit.setOnClickListener(null);
    btnSubmit = null;
    burglarsLayout.setOnClickListener(null);
    burglarsLayout = null;
    safeLayout.setOnClickListener(null);
    safeLayout = null;
    breakRuleLayout.setOnClickListener(null);
    breakRuleLayout = null;
    serviceLayout.setOnClickListener(null);
    serviceLayout = null;
    inoutAreaLayout.setOnClickListener(null);
    inoutAreaLayout = null;
    dataBroadcastLayout.setOnClickListener(null);
    dataBroadcastLayout = null;
    noticeSettingView.setOnClickListener(null);
    noticeSettingView = null;
  }
}
