/*
 * Lets the user choose which vehicle notification types to subscribe to and sends the choice to
 * the server through SubscripPresenter. Each child switch maps to a numeric type code, grouped by
 * hundreds under a master switch: 101–103, 201–204, 301–306, 401–403, 501 and 601. subscriptions
 * holds the chosen codes. onResume asks the presenter for the stored list when system
 * notifications are allowed, and onQuerySubscripSuccess replaces the list and sets every switch
 * from it. The switch listeners add or remove codes, the submit button posts the list back, and
 * tapping a group row collapses or expands its child switches.
 */
package com.renbenix.elecvehicle.ui.mine.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import app.util.NumberUtils;

import com.renbenix.elecvehicle.R;
import com.renbenix.elecvehicle.ui.mine.presenter.SubscripPresenter;
import com.renbenix.elecvehicle.ui.mine.view.NoticeSettingView;
import com.zenvotec.enterprisevehicle.responsebean.BaseAckBean;
import com.zenvotec.enterprisevehicle.responsebean.Sub;
import com.zenvotec.enterprisevehicle.responsebean.SubscripNotificationBean;
import com.yx.framework.common.BaseMVPActivity;
import com.yx.framework.common.BasePresenter;
import com.yx.framework.views.SwitchView;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class NoticeSettingActivity extends BaseMVPActivity implements NoticeSettingView {
  private SubscripPresenter presenter;

  @BindView(R.id.tv_notice_status) TextView mTvNoticeState;

  @BindView(R.id.button_left) Button mBtnLeft;

  @BindView(R.id.button_right) Button mBtnRight;

  @BindView(R.id.title_content_text) TextView mTitle;

  @BindView(R.id.iv_burglars) ImageView mIvBurglars;

  @BindView(R.id.iv_safe) ImageView mIvSafe;

  @BindView(R.id.iv_service) ImageView mIvService;

  @BindView(R.id.iv_inout_area) ImageView mIvInoutArea;

  @BindView(R.id.iv_data_broadcasting) ImageView mIvDataBroadcasting;

  @BindView(R.id.llyt_burglars) LinearLayout mLLytBurglars;

  @BindView(R.id.llyt_safe) LinearLayout mLLytSafe;

  @BindView(R.id.llyt_break_rule) LinearLayout mLLytBreakRule;

  @BindView(R.id.llyt_service) LinearLayout mLLytService;

  @BindView(R.id.llyt_data_broadcasting) LinearLayout mLLytDataBroadcast;

  @BindView(R.id.llyt_inout_area) LinearLayout mLLytInoutArea;

  @BindView(R.id.switchview_interrupt) SwitchView mSwitchviewInterrupt;

  @BindView(R.id.switchview_shake) SwitchView mSwitchviewShake;

  @BindView(R.id.switchview_steal) SwitchView mSwitchviewSteal;

  @BindView(R.id.switchview_accident_alarm) SwitchView mStAccidentAlarm;

  @BindView(R.id.switchview_vehicle_broken) SwitchView mStVehicleBorken;

  @BindView(R.id.switchview_charging_abnormal) SwitchView mStCharginAbnormal;

  @BindView(R.id.switchview_left_battery) SwitchView mStLeftBattery;

  @BindView(R.id.switchview_safe) SwitchView mStSafe;

  @BindView(R.id.switchview_wrong_direction) SwitchView mStWrongDirection;

  @BindView(R.id.switchview_no_lower_speed) SwitchView mStHightSpeed;

  @BindView(R.id.switchview_illegal_tunnel) SwitchView mStIllegalTunnel;

  @BindView(R.id.switchview_illegal_parking) SwitchView mStIllealPark;

  @BindView(R.id.switchview_motorway) SwitchView mStMotorway;

  @BindView(R.id.switchview_burglar) SwitchView mStBurglar;

  @BindView(R.id.switchview_break_rule) SwitchView mStBreakRule;

  @BindView(R.id.switchview_batter_notice) SwitchView mStBatterNotice;

  @BindView(R.id.switchview_batter_service_notice) SwitchView mStBatterServiceNotice;

  @BindView(R.id.switchview_lodging_notice) SwitchView mStLodginNotice;

  @BindView(R.id.switchview_home_notice) SwitchView mStHomeNotice;

  @BindView(R.id.switchview_in_out_sera) SwitchView mStInOutSera;

  @BindView(R.id.switchview_data_broadcasting) SwitchView mStDataBroadcasting;

  @BindView(R.id.switchview_nodriver_into) SwitchView mStNodriverInto;

  @BindView(R.id.switchview_service) SwitchView mStService;

  @BindView(R.id.switchview_traffic_data_broadcasting) SwitchView mStTrafficDataBroadcasting;

  @BindView(R.id.rlyt_inout_area) RelativeLayout mRLytInoutArea;

  @BindView(R.id.button_submit) Button buttonSubmit;

  @BindView(R.id.rlyt_burglars) RelativeLayout mRLytBurglars;

  @BindView(R.id.rlyt_safe) RelativeLayout mRLytSafe;

  @BindView(R.id.rlyt_break_rule) RelativeLayout mRLytBreakRule;

  @BindView(R.id.rlyt_service) RelativeLayout mRLytService;

  @BindView(R.id.rlyt_data_broadcasting) RelativeLayout mRLytDataBroadcast;

  /**
   * Last notification permission state seen in onResume, used to detect a change made in the
   * system settings while the user was away.
   */
  private boolean noticeEnabled;

  /**
   * True means the group's child list will be hidden on the next tap of its row; each tap passes
   * the flag to toggleLayout and then flips it.
   */
  private boolean burglarEnabled = true;

  private boolean safeEnabled = true;

  private boolean breakRuleEnabled = true;

  private boolean serviceEnabled = true;

  private boolean inOutAreaEnabled = true;

  private boolean dataBroadcastingEnabled = true;

  /**
   * Type codes currently chosen, in the order they were added; replaced wholesale by the server's
   * list in onQuerySubscripSuccess and turned into the submit payload.
   */
  ArrayList<Sub> subscriptions = new ArrayList<>();

  /**
   * Attaches a group listener to each master switch and a typed listener to each child switch; the
   * code passed here is the one added to or removed from subscriptions when that child changes.
   */
  private void initSwitches() {
    mTitle.setText("通知开关");
    bindStateListener(mStBurglar);
    bindSwitchListener(101, mSwitchviewSteal);
    bindSwitchListener(102, mSwitchviewShake);
    bindSwitchListener(103, mSwitchviewInterrupt);

    bindStateListener(mStSafe);
    bindSwitchListener(201, mStVehicleBorken);
    bindSwitchListener(202, mStAccidentAlarm);
    bindSwitchListener(203, mStCharginAbnormal);
    bindSwitchListener(204, mStLeftBattery);
    bindStateListener(mStBreakRule);
    bindSwitchListener(301, mStWrongDirection);
    bindSwitchListener(302, mStMotorway);
    bindSwitchListener(303, mStHightSpeed);
    bindSwitchListener(304, mStIllegalTunnel);
    bindSwitchListener(305, mStIllealPark);
    bindSwitchListener(306, mStNodriverInto);
    bindStateListener(mStService);
    bindSwitchListener(401, mStBatterNotice);
    bindSwitchListener(402, mStBatterServiceNotice);
    bindSwitchListener(403, mStLodginNotice);
    bindStateListener(mStInOutSera);
    bindSwitchListener(501, mStHomeNotice);
    bindStateListener(mStDataBroadcasting);
    bindSwitchListener(601, mStTrafficDataBroadcasting);
  }

  /**
   * The lookup uses a new Sub instance, so it finds a match only if Sub's equality treats two
   * instances with the same type code as equal.
   */
  private void refreshSwitch(int type, SwitchView switchView) {
    if (!subscriptions.contains(new Sub(type))) {
      switchView.setOpened(false);
    } else {
      switchView.setOpened(true);
    }
  }

  @Override protected BasePresenter bindPresenter() {
    return presenter;
  }

  @Override protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_mine_setting);
    ButterKnife.bind(this);
    // Switch listeners are attached right after the views are bound; the presenter is created
    // afterwards and is first used in onResume.
    initSwitches();
    presenter = new SubscripPresenter(this);
  }

  @Override protected void onResume() {
    super.onResume();
    // When the system permission changed since the last visit, all group arrows are reset to the
    // collapsed icon.
    if (noticeEnabled != NumberUtils.isNotificationEnabled(this)) {
      //状态发生改变，恢复默认状态：折叠
      mIvBurglars.setImageResource(R.drawable.icon_arrow_down);
      mIvSafe.setImageResource(R.drawable.icon_arrow_down);
      mIvService.setImageResource(R.drawable.icon_arrow_down);
      mIvInoutArea.setImageResource(R.drawable.icon_arrow_down);
      mIvDataBroadcasting.setImageResource(R.drawable.icon_arrow_down);
    }
    noticeEnabled = NumberUtils.isNotificationEnabled(this);
    // Without system permission every row and master switch is made inert and the switches are
    // shown off; the server is not queried, so subscriptions keeps whatever it held.
    if (!noticeEnabled) {
      mTvNoticeState.setText("已禁用");
      mRLytBurglars.setClickable(false);
      mRLytSafe.setClickable(false);
      mRLytBreakRule.setClickable(false);
      mRLytService.setClickable(false);
      mRLytInoutArea.setClickable(false);
      mRLytDataBroadcast.setClickable(false);
      mStBurglar.setEnabled(false);
      mStSafe.setEnabled(false);
      mStBreakRule.setEnabled(false);
      mStService.setEnabled(false);
      mStInOutSera.setEnabled(false);
      mStDataBroadcasting.setEnabled(false);
      mStBurglar.setOpened(false);
      mStSafe.setOpened(false);
      mStBreakRule.setOpened(false);
      mStService.setOpened(false);
      mStInOutSera.setOpened(false);
      mStDataBroadcasting.setOpened(false);
      mSwitchviewSteal.setOpened(false);
      mSwitchviewShake.setOpened(false);
      mSwitchviewInterrupt.setOpened(false);
      mStVehicleBorken.setOpened(false);
      mStLodginNotice.setOpened(false);
      mStTrafficDataBroadcasting.setOpened(false);
    } else {
      // With permission the master switches are re-enabled and the stored subscriptions are
      // fetched; the switch states are set only when that query returns.
      mTvNoticeState.setText("已启用");
      mRLytBurglars.setClickable(true);
      mRLytSafe.setClickable(true);
      mRLytBreakRule.setClickable(false);
      mRLytService.setClickable(true);
      mRLytInoutArea.setClickable(true);
      mRLytDataBroadcast.setClickable(true);
      mStBurglar.setEnabled(true);
      mStSafe.setEnabled(true);
      mStBreakRule.setEnabled(true);
      mStService.setEnabled(true);
      mStInOutSera.setEnabled(true);
      mStDataBroadcasting.setEnabled(true);
      presenter.querySubscrip();
    }
  }

  @OnClick({
      R.id.button_left, R.id.button_submit, R.id.rlty_notice_setting, R.id.rlyt_burglars, R.id.rlyt_safe, R.id.rlyt_break_rule,
      R.id.rlyt_service, R.id.rlyt_inout_area, R.id.rlyt_data_broadcasting
  }) public void onViewClicked(View view) {
    // Group rows only change visibility and arrows locally; nothing is sent until the submit
    // button is pressed.
    switch (view.getId()) {
      case R.id.button_left://返回
        finish();
        break;
      case R.id.rlty_notice_setting://进入系统通知
        NumberUtils.openAppSettings((Context) this);
        break;
      case R.id.rlyt_burglars:
        // Example: burglarEnabled starts true, so the first tap hides the burglar children and
        // shows the down arrow. The flag then becomes false, and the second tap shows them again
        // with the up arrow.
        toggleLayout(burglarEnabled, mLLytBurglars, mIvBurglars);
        burglarEnabled = !burglarEnabled;
        break;
      case R.id.rlyt_safe:
        toggleLayout(safeEnabled, mLLytSafe, mIvSafe);
        safeEnabled = !safeEnabled;
        break;
      case R.id.rlyt_break_rule:
        breakRuleEnabled = !breakRuleEnabled;
        break;
      case R.id.rlyt_service:
        toggleLayout(serviceEnabled, mLLytService, mIvService);
        serviceEnabled = !serviceEnabled;
        break;
      case R.id.rlyt_inout_area:
        toggleLayout(inOutAreaEnabled, mLLytInoutArea, mIvInoutArea);
        inOutAreaEnabled = !inOutAreaEnabled;
        break;
      case R.id.rlyt_data_broadcasting:
        toggleLayout(dataBroadcastingEnabled, mLLytDataBroadcast, mIvDataBroadcasting);
        dataBroadcastingEnabled = !dataBroadcastingEnabled;
        break;
      case R.id.button_submit:
        //提交订阅
        JSONArray array = new JSONArray();
        // Each code becomes an object with a single type field, e.g. codes 101 and 301 give
        // [{"type":101},{"type":301}]; an entry whose put fails is logged and left out.
        for (Sub sub : subscriptions) {
          JSONObject object = new JSONObject();
          try {
            object.put("type", sub.getType());
            array.put(object);
          } catch (JSONException e) {
            e.printStackTrace();
          }
        }
        // The full current list is sent each time, not just the changes.
        presenter.submitSubscrip(array);
        break;
    }
  }

  private void bindSwitchListener(int type, SwitchView view) {
    // Each child gets its own listener instance carrying its type code.
    view.setOnStateChangedListener(new NoticeSwitchListener(this, type));
  }

  /**
   * Turns the switch on and records its code only if it was off, so repeated calls never add the
   * same code twice; e.g. calling it twice for 302 leaves one Sub(302) in the list.
   */
  final void enableSwitch(int type, SwitchView view) {
    if (!view.isOpened()) {
      view.setOpened(true);
      subscriptions.add(new Sub(type));
    }
  }

  /**
   * Mirror of enableSwitch: acts only if the switch is on, then removes the matching code; remove
   * drops a single entry found by Sub equality.
   */
  final void disableSwitch(int type, SwitchView view) {
    if (view.isOpened()) {
      view.setOpened(false);
      subscriptions.remove(new Sub(type));
    }
  }

  /**
   * Master switches get a listener that holds the switch itself rather than a type code.
   */
  private void bindStateListener(SwitchView view) {
    view.setOnStateChangedListener(new NoticeGroupSwitchListener(this, view));
  }

  /**
   * hide is the group's flag before it is flipped: true collapses the child list and shows a down
   * arrow, false expands it and shows an up arrow.
   */
  private void toggleLayout(boolean hide, LinearLayout layout, ImageView imageView) {
    if (hide) {
      layout.setVisibility(View.GONE);
      imageView.setImageResource(R.drawable.icon_arrow_down);
    } else {
      layout.setVisibility(View.VISIBLE);
      imageView.setImageResource(R.drawable.icon_notice_arrow_up);
    }
  }

  /**
   * A confirmed save closes the screen.
   */
  @Override public void onSubmitSubscripSuccess(BaseAckBean ackBean) {
    toast("设置成功");
    finish();
  }

  /**
   * Runs after querySubscrip succeeds and replaces subscriptions with the server's list. It then
   * sets each child from its own code and each master from its group's codes; the service, area
   * and broadcasting masters each follow a single code (403, 501, 601).
   */
  @Override public void onQuerySubscripSuccess(SubscripNotificationBean bean) {
    subscriptions = bean.getSubs();
    refreshSwitch(101, mSwitchviewSteal);
    refreshSwitch(102, mSwitchviewShake);
    refreshSwitch(103, mSwitchviewInterrupt);
    refreshSwitch(201, mStVehicleBorken);
    refreshSwitch(202, mStAccidentAlarm);
    refreshSwitch(203, mStCharginAbnormal);
    refreshSwitch(204, mStLeftBattery);
    refreshSwitch(301, mStWrongDirection);
    refreshSwitch(302, mStMotorway);
    refreshSwitch(303, mStHightSpeed);
    refreshSwitch(304, mStIllegalTunnel);
    refreshSwitch(305, mStIllealPark);
    refreshSwitch(306, mStNodriverInto);
    refreshSwitch(401, mStBatterNotice);
    refreshSwitch(402, mStBatterServiceNotice);
    refreshSwitch(403, mStLodginNotice);
    refreshSwitch(501, mStHomeNotice);
    refreshSwitch(601, mStTrafficDataBroadcasting);
    //防盗报警
    if (subscriptions.contains(new Sub(101)) && subscriptions.contains(new Sub(102)) && subscriptions.contains(new Sub(103))) {
      // The burglar master is on only when all three codes 101, 102 and 103 are present; e.g. with
      // 101 and 103 alone it stays off.
      mStBurglar.setOpened(true);
    } else {
      mStBurglar.setOpened(false);
    }
    // The safe master follows only code 201.
    if (!subscriptions.contains(new Sub(201)))
      mStSafe.setOpened(false);
    else
      mStSafe.setOpened(true);
    //不文明驾驶
    if (subscriptions.contains(new Sub(301)) && subscriptions.contains(new Sub(302)) && subscriptions.contains(new Sub(303)) && subscriptions.contains(
        new Sub(304)) && subscriptions.contains(new Sub(305)) && subscriptions.contains(new Sub(306))) {
      // The break-rule master needs all six codes 301 to 306; any missing one turns it off.
      mStBreakRule.setOpened(true);
    } else {
      mStBreakRule.setOpened(false);
    }
    //到期服务
    if (!subscriptions.contains(new Sub(403)))
      mStService.setOpened(false);
    else
      mStService.setOpened(true);
    //出入围栏区
    if (!subscriptions.contains(new Sub(501)))
      mStInOutSera.setOpened(false);
    else
      mStInOutSera.setOpened(true);
    //数据广播
    if (!subscriptions.contains(new Sub(601)))
      mStDataBroadcasting.setOpened(false);
    else
      mStDataBroadcasting.setOpened(true);
  }
}
