/*
 * Wires the main fragment to its layout: the constructor looks up each required view under the
 * root, stores it in the matching fragment field and, for clickable ones, attaches a listener
 * built from this binding and the fragment. unbind reverses that, nulling every fragment field it
 * filled and detaching every listener it attached. Views that carry only a click handler and have
 * no fragment field are still kept here so their listeners can be removed. Nulling the fragment
 * fields is what lets the fragment's handlers and runnables detect an unbound state by checking
 * for null.
 */
package com.renbenix.elecvehicle.ui.main.activity;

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
import com.bigkoo.convenientbanner.ConvenientBanner;

/**
 * Only one unbind is allowed per binding; a second call finds target null and throws.
 */
public class MainFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared first in unbind, so it also marks whether the bindings are
   * still live.
   */
  private MainFragment target;

  /**
   * Each view field keeps a view that was given a click listener so unbind can remove it; the
   * fragment's own fields are cleared separately.
   */
  private View viewCurrentCar;

  private View viewMessage;

  private View viewLocation;

  private View viewLock;

  private View viewPower;

  private View viewFindVehicle;

  private View viewSeatLock;

  private View viewAddVehicle;

  private View viewRegister;

  private View viewBatt;

  private View viewEndrence;

  /**
   * viewVirtual through viewTop point at views that have a click handler but no field on the
   * fragment, so these fields are the only references unbind has to them.
   */
  private View viewVirtual;

  private View viewExit;

  private View viewVirtualTours;

  private View viewMessage2;

  private View viewBlueTooth;

  private View viewOnline;

  private View viewSteal;

  private View viewTop;

  /**
   * Must run on the UI thread. findRequiredView and findRequiredViewAsType throw if an id is
   * missing under source, with the description string in the message, so the layout must contain
   * every id used here.
   */
  @UiThread
  public MainFragment_ViewBinding(MainFragment target, View source) {
    this.target = target;

    // Reused for each clickable lookup: the view is found untyped, cast to the field's type, saved
    // in a view field and then given its listener.
    View view;
    target.mTvBatteryLeft = Utils.findRequiredViewAsType(source, R.id.tv_battery, "field 'mTvBatteryLeft'", TextView.class);
    target.mTvDistanceLeft = Utils.findRequiredViewAsType(source, R.id.tv_distance, "field 'mTvDistanceLeft'", TextView.class);
    // The description names both the field and the handler method, so a failed lookup shows which
    // binding broke.
    view = Utils.findRequiredView(source, R.id.tv_current_car, "field 'mTvCurrentCar' and method 'onTvCurrentCarClicked'");
    target.mTvCurrentCar = Utils.castView(view, R.id.tv_current_car, "field 'mTvCurrentCar'", TextView.class);
    viewCurrentCar = view;
    view.setOnClickListener(new TvCurrentCarClickListener(this, target));
    // Display-only views use findRequiredViewAsType, which finds and casts in one step and
    // attaches no listener.
    target.mLayoutLpn = Utils.findRequiredViewAsType(source, R.id.layout_lpn, "field 'mLayoutLpn'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_message, "field 'ivMessage' and method 'onIvMessageClicked'");
    target.ivMessage = Utils.castView(view, R.id.iv_message, "field 'ivMessage'", ImageView.class);
    viewMessage = view;
    view.setOnClickListener(new IvMessageClickListener(this, target));
    target.mIvBluetooth = Utils.findRequiredViewAsType(source, R.id.iv_blue_tooth, "field 'mIvBluetooth'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.image_location, "field 'mTvLocation' and method 'toLocate'");
    target.mTvLocation = Utils.castView(view, R.id.image_location, "field 'mTvLocation'", ImageView.class);
    viewLocation = view;
    view.setOnClickListener(new LocateClickListener(this, target));
    target.mIvOnline = Utils.findRequiredViewAsType(source, R.id.image_online, "field 'mIvOnline'", ImageView.class);
    target.mIvSteal = Utils.findRequiredViewAsType(source, R.id.image_steal, "field 'mIvSteal'", ImageView.class);
    target.mConvenientBanner = Utils.findRequiredViewAsType(source, R.id.main_fragment_convenient_banner, "field 'mConvenientBanner'", ConvenientBanner.class);
    // Lock, power, find-vehicle and seat-lock each get a fragment field, a kept view and a
    // listener, three steps that must stay together.
    view = Utils.findRequiredView(source, R.id.iv_lock, "field 'ivLock' and method 'setLock'");
    target.ivLock = Utils.castView(view, R.id.iv_lock, "field 'ivLock'", ImageView.class);
    viewLock = view;
    view.setOnClickListener(new SetLockClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.iv_power, "field 'ivPower' and method 'onBtnPowerClicked'");
    target.ivPower = Utils.castView(view, R.id.iv_power, "field 'ivPower'", ImageView.class);
    viewPower = view;
    view.setOnClickListener(new BtnPowerClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.iv_find_vehicle, "field 'ivFindVehicle' and method 'onBtnShiningClicked'");
    target.ivFindVehicle = Utils.castView(view, R.id.iv_find_vehicle, "field 'ivFindVehicle'", ImageView.class);
    viewFindVehicle = view;
    view.setOnClickListener(new BtnShiningClickListener(this, target));
    target.mTvMile = Utils.findRequiredViewAsType(source, R.id.tv_mile, "field 'mTvMile'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_seat_lock, "field 'ivSeatLock' and method 'onBtnLockClicked'");
    target.ivSeatLock = Utils.castView(view, R.id.iv_seat_lock, "field 'ivSeatLock'", ImageView.class);
    viewSeatLock = view;
    view.setOnClickListener(new BtnLockClickListener(this, target));
    target.lineNoVehicleInfo = Utils.findRequiredViewAsType(source, R.id.line_no_vehicle_info, "field 'lineNoVehicleInfo'", LinearLayout.class);
    // mLayoutHasVehicle and relaBottom use the untyped lookup, so they are stored as plain views
    // with no cast check.
    target.mLayoutHasVehicle = Utils.findRequiredView(source, R.id.layout_islogin, "field 'mLayoutHasVehicle'");
    // relaTop is the view that the hide-top runnables and the find-vehicle callback test for null
    // after unbinding.
    target.relaTop = Utils.findRequiredViewAsType(source, R.id.rela_top, "field 'relaTop'", RelativeLayout.class);
    target.relaBottom = Utils.findRequiredView(source, R.id.line_control_btn, "field 'relaBottom'");
    target.lineNetwordDisable = Utils.findRequiredViewAsType(source, R.id.line_netword_disable, "field 'lineNetwordDisable'", LinearLayout.class);
    target.ivWaitLock = Utils.findRequiredViewAsType(source, R.id.iv_wait_lock, "field 'ivWaitLock'", ImageView.class);
    target.ivWaitPower = Utils.findRequiredViewAsType(source, R.id.iv_wait_power, "field 'ivWaitPower'", ImageView.class);
    target.ivWaitFindVehicle = Utils.findRequiredViewAsType(source, R.id.iv_wait_find_vehicle, "field 'ivWaitFindVehicle'", ImageView.class);
    target.ivWaitSeatLock = Utils.findRequiredViewAsType(source, R.id.iv_wait_seat_lock, "field 'ivWaitSeatLock'", ImageView.class);
    target.tvTop = Utils.findRequiredViewAsType(source, R.id.tv_top, "field 'tvTop'", TextView.class);
    target.tvSteal = Utils.findRequiredViewAsType(source, R.id.tv_steal, "field 'tvSteal'", TextView.class);
    target.tvOnline = Utils.findRequiredViewAsType(source, R.id.tv_online, "field 'tvOnline'", TextView.class);
    target.tvBlueTooth = Utils.findRequiredViewAsType(source, R.id.tv_blue_tooth, "field 'tvBlueTooth'", TextView.class);
    // castView checks the found view against the given type and throws on a mismatch instead of
    // storing the wrong kind of view.
    view = Utils.findRequiredView(source, R.id.btn_addvehicle, "field 'btnAddvehicle' and method 'toAddVehicle'");
    target.btnAddvehicle = Utils.castView(view, R.id.btn_addvehicle, "field 'btnAddvehicle'", Button.class);
    viewAddVehicle = view;
    view.setOnClickListener(new AddVehicleClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.btn_register, "field 'btnRegister' and method 'toRegister'");
    target.btnRegister = Utils.castView(view, R.id.btn_register, "field 'btnRegister'", TextView.class);
    viewRegister = view;
    view.setOnClickListener(new RegisterClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.layout_batt, "field 'layoutBatt' and method 'onLayoutBattClicked'");
    target.layoutBatt = Utils.castView(view, R.id.layout_batt, "field 'layoutBatt'", LinearLayout.class);
    viewBatt = view;
    view.setOnClickListener(new LayoutBattClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.layout_endrence, "field 'layoutEndrence' and method 'onLayoutEndrenceClicked'");
    target.layoutEndrence = Utils.castView(view, R.id.layout_endrence, "field 'layoutEndrence'", LinearLayout.class);
    viewEndrence = view;
    view.setOnClickListener(new LayoutEndranceClickListener(this, target));
    target.mRlytCurrentVehicle = Utils.findRequiredViewAsType(source, R.id.rlyt_current_vehicle, "field 'mRlytCurrentVehicle'", RelativeLayout.class);
    target.mRlytVirtualTours = Utils.findRequiredViewAsType(source, R.id.rlyt_virtual_tours, "field 'mRlytVirtualTours'", RelativeLayout.class);
    // From here on the views have a click handler but no fragment field, so only the view fields
    // in this class record them.
    view = Utils.findRequiredView(source, R.id.btn_virtual, "method 'onVirtualTours'");
    viewVirtual = view;
    view.setOnClickListener(new VirtualToursClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.iv_exit, "method 'exitTop'");
    viewExit = view;
    view.setOnClickListener(new ExitTopClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.iv_virtual_tours, "method 'closeVirtualTours'");
    viewVirtualTours = view;
    view.setOnClickListener(new CloseVirtualToursClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.iv_message2, "method 'onIvMessageClicked2'");
    viewMessage2 = view;
    view.setOnClickListener(new IvMessageSecondClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.line_blue_tooth, "method 'toBluetooth'");
    viewBlueTooth = view;
    view.setOnClickListener(new BluetoothClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.line_online, "method 'onImageOnlineClicked'");
    viewOnline = view;
    view.setOnClickListener(new ImageOnlineClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.line_steal, "method 'onImageStealClicked'");
    viewSteal = view;
    view.setOnClickListener(new ImageStealClickListener(this, target));
    // Last binding; any view added to the constructor needs matching lines in unbind, or its
    // listener stays attached.
    view = Utils.findRequiredView(source, R.id.layout_top, "method 'onViewClicked'");
    viewTop = view;
    view.setOnClickListener(new ViewClickListener(this, target));
  }

  /**
   * CallSuper means an overriding unbind must call this one. It must run exactly once; a repeat
   * throws IllegalStateException.
   */
  @Override
  @CallSuper
  public void unbind() {
    // The field is copied to a local and cleared before any other work, so a repeated call fails
    // the null check straight away.
    MainFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every fragment field set in the constructor is nulled, which the handlers in this package
    // check so they skip work after unbinding.
    target.mTvBatteryLeft = null;
    target.mTvDistanceLeft = null;
    target.mTvCurrentCar = null;
    target.mLayoutLpn = null;
    target.ivMessage = null;
    target.mIvBluetooth = null;
    target.mTvLocation = null;
    target.mIvOnline = null;
    target.mIvSteal = null;
    target.mConvenientBanner = null;
    target.ivLock = null;
    target.ivPower = null;
    target.ivFindVehicle = null;
    target.mTvMile = null;
    target.ivSeatLock = null;
    target.lineNoVehicleInfo = null;
    target.mLayoutHasVehicle = null;
    target.relaTop = null;
    target.relaBottom = null;
    target.lineNetwordDisable = null;
    target.ivWaitLock = null;
    target.ivWaitPower = null;
    target.ivWaitFindVehicle = null;
    target.ivWaitSeatLock = null;
    target.tvTop = null;
    target.tvSteal = null;
    target.tvOnline = null;
    target.tvBlueTooth = null;
    target.btnAddvehicle = null;
    target.btnRegister = null;
    target.layoutBatt = null;
    target.layoutEndrence = null;
    target.mRlytCurrentVehicle = null;
    target.mRlytVirtualTours = null;

    // Each listener was built from this binding and the fragment; detaching it stops clicks on a
    // surviving view from reaching a fragment whose fields are now null.
    viewCurrentCar.setOnClickListener(null);
    viewCurrentCar = null;
    viewMessage.setOnClickListener(null);
    viewMessage = null;
    viewLocation.setOnClickListener(null);
    viewLocation = null;
    viewLock.setOnClickListener(null);
    viewLock = null;
    viewPower.setOnClickListener(null);
    viewPower = null;
    viewFindVehicle.setOnClickListener(null);
    viewFindVehicle = null;
    viewSeatLock.setOnClickListener(null);
    viewSeatLock = null;
    viewAddVehicle.setOnClickListener(null);
    viewAddVehicle = null;
    viewRegister.setOnClickListener(null);
    viewRegister = null;
    viewBatt.setOnClickListener(null);
    viewBatt = null;
    viewEndrence.setOnClickListener(null);
    viewEndrence = null;
    viewVirtual.setOnClickListener(null);
    viewVirtual = null;
    viewExit.setOnClickListener(null);
    viewExit = null;
    viewVirtualTours.setOnClickListener(null);
    viewVirtualTours = null;
    viewMessage2.setOnClickListener(null);
    viewMessage2 = null;
    viewBlueTooth.setOnClickListener(null);
    viewBlueTooth = null;
    viewOnline.setOnClickListener(null);
    viewOnline = null;
    viewSteal.setOnClickListener(null);
    viewSteal = null;
    // These pairs must match the views given listeners in the constructor, or a field that was
    // never set makes this throw NullPointerException.
    viewTop.setOnClickListener(null);
    viewTop = null;
  }
}
