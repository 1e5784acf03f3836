/*
 * Binds ControllerVehPwdChangeActivity's back button, title, switch and change button. The change
 * button is stored in a field and also given a ControllerChangePwdListener. unbind clears the
 * fields and that listener, and a second unbind call throws.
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
import com.yx.framework.views.SwitchView;

public class ControllerVehPwdChangeActivity_ViewBinding implements Unbinder {
  private ControllerVehPwdChangeActivity target;

  private View viewchangeclick;

  @UiThread
  public ControllerVehPwdChangeActivity_ViewBinding(ControllerVehPwdChangeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ControllerVehPwdChangeActivity_ViewBinding(final ControllerVehPwdChangeActivity target, View source) {
    this.target = target;

    View view;
    target.mButtonLeft = Utils.findRequiredViewAsType(source, R.id.button_left, "field 'mButtonLeft'", Button.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title_content_text, "field 'mTitle'", TextView.class);
    target.mStIsWitoutPwd = Utils.findRequiredViewAsType(source, R.id.st_controller_iswithou_pwd, "field 'mStIsWitoutPwd'", SwitchView.class);
    // Looked up once and then cast, because the same view serves both the field and the click
    // handler; the message names both in the missing-view error.
    view = Utils.findRequiredView(source, R.id.btn_change, "field 'mBtnChange' and method 'changePwd'");
    target.mBtnChange = Utils.castView(view, R.id.btn_change, "field 'mBtnChange'", Button.class);
    viewchangeclick = view;
    view.setOnClickListener(new ControllerChangePwdListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    ControllerVehPwdChangeActivity target = this.target;
    // Null means unbind already ran, so the call fails instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mButtonLeft = null;
    target.mTitle = null;
    target.mStIsWitoutPwd = null;
    target.mBtnChange = null;

    // Only the change button gets a listener here; the back button and switch listeners are set by
    // the activity itself.
    viewchangeclick.setOnClickListener(null);
    viewchangeclick = null;
  }
}
