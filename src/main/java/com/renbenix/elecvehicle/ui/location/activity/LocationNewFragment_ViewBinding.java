/*
 * Binds LocationNewFragment's fields to views found under a given root and attaches one debounced
 * listener object per clickable view. Each listener holds both this binding and the fragment.
 * unbind nulls the fragment fields, detaches every listener it attached and throws if called
 * twice. Five views (iv_virtual_tours, btn_virtual, image_nav, btn_login, btn_register) only get a
 * listener and are stored in no fragment field.
 */
package com.renbenix.elecvehicle.ui.location.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renbenix.elecvehicle.R;
import com.amap.api.maps.MapView;

public class LocationNewFragment_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind nulls it, which also marks the binding as cleared.
   */
  private LocationNewFragment target;

  /**
   * One field for each view given a click listener, twelve in all, kept only so unbind can detach
   * them.
   */
  private View viewAddVehicle;

  private View viewTvRegister;

  private View viewHomeLoc;

  private View viewLoc;

  private View viewTrack;

  private View viewCount;

  private View viewTrip;

  private View viewCloseVirtualTours;

  private View viewVirtual;

  private View viewNav;

  private View viewLogin;

  private View viewBtnRegister;

  /**
   * There is no single-argument constructor here, so the caller must supply the root view to
   * search.
   */
  @UiThread
  public LocationNewFragment_ViewBinding(LocationNewFragment target, View source) {
    this.target = target;

    View view;
    // Views with both a field and a handler are looked up once, cast to the field's type, stored
    // for unbind, and then given their listener.
    view = Utils.findRequiredView(source, R.id.btn_addvehicle, "field 'btnAddvehicle' and method 'onAddVehicleListener'");
    target.btnAddvehicle = Utils.castView(view, R.id.btn_addvehicle, "field 'btnAddvehicle'", Button.class);
    viewAddVehicle = view;
    view.setOnClickListener(new AddVehicleClickListener(this,target));
    view = Utils.findRequiredView(source, R.id.tv_register, "field 'tvRegister' and method 'onViewClicked'");
    target.tvRegister = Utils.castView(view, R.id.tv_register, "field 'tvRegister'", TextView.class);
    viewTvRegister = view;
    view.setOnClickListener(new TvRegisterClickListener(this,target));
    // Field-only views: each lookup throws if the id is missing or the type does not match.
    target.mTvAddress = Utils.findRequiredViewAsType(source, R.id.text_address, "field 'mTvAddress'", TextView.class);
    target.mTvGpsTime = Utils.findRequiredViewAsType(source, R.id.text_time, "field 'mTvGpsTime'", TextView.class);
    target.mTvHint = Utils.findRequiredViewAsType(source, R.id.text_hint, "field 'mTvHint'", TextView.class);
    target.mTvTimeDesc = Utils.findRequiredViewAsType(source, R.id.text_timedesc, "field 'mTvTimeDesc'", TextView.class);
    target.mapView = Utils.findRequiredViewAsType(source, R.id.map, "field 'mapView'", MapView.class);
    // Looked up without a type check, so any view type with this id is accepted.
    target.mLayoutHasCar = Utils.findRequiredView(source, R.id.layout_hascar, "field 'mLayoutHasCar'");
    // The id line_unlogin is bound to the field mLayoutBottomNoPos.
    target.mLayoutBottomNoPos = Utils.findRequiredViewAsType(source, R.id.line_unlogin, "field 'mLayoutBottomNoPos'", LinearLayout.class);
    target.mLayoutBottom = Utils.findRequiredViewAsType(source, R.id.layout_bottom, "field 'mLayoutBottom'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.button_homeloc, "field 'mButtonHomeLoc' and method 'onHomeSetListener'");
    target.mButtonHomeLoc = Utils.castView(view, R.id.button_homeloc, "field 'mButtonHomeLoc'", Button.class);
    viewHomeLoc = view;
    view.setOnClickListener(new HomeSetClickListener(this,target));
    view = Utils.findRequiredView(source, R.id.button_loc, "field 'mButtonLoc' and method 'onLocationListener'");
    target.mButtonLoc = Utils.castView(view, R.id.button_loc, "field 'mButtonLoc'", Button.class);
    viewLoc = view;
    view.setOnClickListener(new LocationClickListener(this,target));
    view = Utils.findRequiredView(source, R.id.button_track, "field 'mButtonTrack' and method 'onTraceListener'");
    target.mButtonTrack = Utils.castView(view, R.id.button_track, "field 'mButtonTrack'", Button.class);
    viewTrack = view;
    view.setOnClickListener(new TraceClickListener(this,target));
    view = Utils.findRequiredView(source, R.id.button_count, "field 'mButtonCount' and method 'onCountListener'");
    // button_count must be an ImageButton in the layout, unlike the other buttons, or castView
    // throws.
    target.mButtonCount = Utils.castView(view, R.id.button_count, "field 'mButtonCount'", ImageButton.class);
    viewCount = view;
    view.setOnClickListener(new CountClickListener(this,target));
    view = Utils.findRequiredView(source, R.id.button_trip, "field 'mButtonTrip' and method 'onTripListener'");
    target.mButtonTrip = Utils.castView(view, R.id.button_trip, "field 'mButtonTrip'", Button.class);
    viewTrip = view;
    view.setOnClickListener(new TripClickListener(this,target));
    target.mRlytVirtualTours = Utils.findRequiredViewAsType(source, R.id.rlyt_virtual_tours, "field 'mRlytVirtualTours'", RelativeLayout.class);
    // Click-only views from here on: the description names only a handler method, and no fragment
    // field is set.
    view = Utils.findRequiredView(source, R.id.iv_virtual_tours, "method 'closeVirtualTours'");
    viewCloseVirtualTours = view;
    view.setOnClickListener(new CloseVirtualToursClickListener(this,target));
    view = Utils.findRequiredView(source, R.id.btn_virtual, "method 'onVirtualTours'");
    viewVirtual = view;
    view.setOnClickListener(new VirtualToursClickListener(this,target));
    view = Utils.findRequiredView(source, R.id.image_nav, "method 'onNavClickListener'");
    viewNav = view;
    view.setOnClickListener(new LocationNavClickListener(this,target));
    view = Utils.findRequiredView(source, R.id.btn_login, "method 'onBtnLoginClicked'");
    viewLogin = view;
    view.setOnClickListener(new LoginClickListener(this,target));
    view = Utils.findRequiredView(source, R.id.btn_register, "method 'onBtnRegisterClicked'");
    viewBtnRegister = view;
    view.setOnClickListener(new RegisterClickListener(this,target));
  }

  @Override
  @CallSuper
  public void unbind() {
    LocationNewFragment target = this.target;
    // A second unbind throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the fragment's fields no longer point at views from this layout.
    target.btnAddvehicle = null;
    target.tvRegister = null;
    target.mTvAddress = null;
    target.mTvGpsTime = null;
    target.mTvHint = null;
    target.mTvTimeDesc = null;
    target.mapView = null;
    target.mLayoutHasCar = null;
    target.mLayoutBottomNoPos = null;
    target.mLayoutBottom = null;
    target.mButtonHomeLoc = null;
    target.mButtonLoc = null;
    target.mButtonTrack = null;
    target.mButtonCount = null;
    target.mButtonTrip = null;
    target.mRlytVirtualTours = null;

    // Each stored view has its listener removed and its reference dropped, covering every listener
    // set in the constructor.
    viewAddVehicle.setOnClickListener(null);
    viewAddVehicle = null;
    viewTvRegister.setOnClickListener(null);
    viewTvRegister = null;
    viewHomeLoc.setOnClickListener(null);
    viewHomeLoc = null;
    viewLoc.setOnClickListener(null);
    viewLoc = null;
    viewTrack.setOnClickListener(null);
    viewTrack = null;
    viewCount.setOnClickListener(null);
    viewCount = null;
    viewTrip.setOnClickListener(null);
    viewTrip = null;
    viewCloseVirtualTours.setOnClickListener(null);
    viewCloseVirtualTours = null;
    viewVirtual.setOnClickListener(null);
    viewVirtual = null;
    viewNav.setOnClickListener(null);
    viewNav = null;
    viewLogin.setOnClickListener(null);
    viewLogin = null;
    viewBtnRegister.setOnClickListener(null);
    viewBtnRegister = null;
  }
}
