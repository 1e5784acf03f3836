/*
 * Binds VehicleShareActivity's views the way ButterKnife does. The constructor looks up each view
 * by id and stores it in the activity's fields. For five of them, four buttons and one text view,
 * it also attaches a listener object that calls back into the activity. It keeps its own reference
 * to each clickable view so unbind() can later detach those listeners. The binding must be created
 * after the activity's layout is set, and unbind() may run once; a second call throws.
 */
package com.renbenix.elecvehicle.ui.mine.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renbenix.elecvehicle.R;
import com.yx.framework.views.SwitchView;

public class VehicleShareActivity_ViewBinding implements Unbinder {
  private VehicleShareActivity target;

  /**
   * Raw references to the clickable views, kept only so unbind() can remove their listeners and
   * then drop them.
   */
  private View phoneBookView;

  private View submitView;

  private View shieldView;

  private View changeView;

  private View setTimeView;

  @UiThread
  public VehicleShareActivity_ViewBinding(VehicleShareActivity target) {
    // With only the activity given, the window's decor view is the root searched for every id.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VehicleShareActivity_ViewBinding(final VehicleShareActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with an exception naming the quoted field when the id is
    // missing or the view has another type, so a layout change shows up here rather than as a
    // later null.
    target.mNameEditView = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'mNameEditView'", EditText.class);
    target.mMobileEditView = Utils.findRequiredViewAsType(source, R.id.et_mobile, "field 'mMobileEditView'", EditText.class);
    target.mControlSwitchView = Utils.findRequiredViewAsType(source, R.id.switchview_control, "field 'mControlSwitchView'", SwitchView.class);
    target.mTraceSwitchView = Utils.findRequiredViewAsType(source, R.id.switchview_trace, "field 'mTraceSwitchView'", SwitchView.class);
    target.mLocationSwitchView = Utils.findRequiredViewAsType(source, R.id.switchview_location, "field 'mLocationSwitchView'", SwitchView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title_content_text, "field 'mTitle'", TextView.class);
    target.mButtonLeft = Utils.findRequiredViewAsType(source, R.id.button_left, "field 'mButtonLeft'", Button.class);
    // For clickable views the lookup and the cast are split, so the untyped view can be stored for
    // unbind() and also given its listener.
    view = Utils.findRequiredView(source, R.id.btn_phone_book, "field 'mBtnPhoneBook' and method 'phoneBook'");
    target.mBtnPhoneBook = Utils.castView(view, R.id.btn_phone_book, "field 'mBtnPhoneBook'", Button.class);
    phoneBookView = view;
    // Each listener receives this binding and the activity; the quoted description names the
    // activity method a click is meant to reach.
    view.setOnClickListener(new VehiclePhoneBookClickListener(this, target));
    target.llytEditState = Utils.findRequiredViewAsType(source, R.id.llyt_edit_state, "field 'llytEditState'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'submit'");
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    submitView = view;
    view.setOnClickListener(new VehicleShareSubmitListener(this, target));
    view = Utils.findRequiredView(source, R.id.btn_shield, "field 'btnShield' and method 'onBtnShieldClicked'");
    target.btnShield = Utils.castView(view, R.id.btn_shield, "field 'btnShield'", Button.class);
    shieldView = view;
    view.setOnClickListener(new VehicleShareShieldClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.btn_change, "field 'btnChange' and method 'onBtnChangeClicked'");
    target.btnChange = Utils.castView(view, R.id.btn_change, "field 'btnChange'", Button.class);
    changeView = view;
    view.setOnClickListener(new ShareChangeClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.tv_set_time, "field 'mTvSetTiem' and method 'setTime'");
    target.mTvSetTiem = Utils.castView(view, R.id.tv_set_time, "field 'mTvSetTiem'", TextView.class);
    setTimeView = view;
    view.setOnClickListener(new ShareTimeClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    VehicleShareActivity target = this.target;
    // Guards against a second unbind(): target is nulled on the first call, so a repeat throws
    // instead of touching cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's view fields lets the views be collected even if the activity object
    // outlives its layout.
    target.mNameEditView = null;
    target.mMobileEditView = null;
    target.mControlSwitchView = null;
    target.mTraceSwitchView = null;
    target.mLocationSwitchView = null;
    target.mTitle = null;
    target.mButtonLeft = null;
    target.mBtnPhoneBook = null;
    target.llytEditState = null;
    target.btnSubmit = null;
    target.btnShield = null;
    target.btnChange = null;
    target.mTvSetTiem = null;

    // Removing the listeners breaks the links from the views back to this binding and the
    // activity; the five view fields are non-null here because the constructor set all of them.
    phoneBookView.setOnClickListener(null);
    phoneBookView = null;
    submitView.setOnClickListener(null);
    submitView = null;
    shieldView.setOnClickListener(null);
    shieldView = null;
    changeView.setOnClickListener(null);
    changeView = null;
    setTimeView.setOnClickListener(null);
    setTimeView = null;
  }
}
