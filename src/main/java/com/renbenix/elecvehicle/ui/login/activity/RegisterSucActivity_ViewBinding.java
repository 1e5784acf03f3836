/*
 * Binds RegisterSucActivity's title field and attaches separate listener objects to the back and
 * submit views, keeping those two views so unbind can detach them; unbind works once, after which
 * it throws IllegalStateException.
 */
package com.renbenix.elecvehicle.ui.login.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renbenix.elecvehicle.R;

public class RegisterSucActivity_ViewBinding implements Unbinder {
  private RegisterSucActivity target;

  private View viewButtonLeft;

  private View viewSubmit;

  @UiThread
  public RegisterSucActivity_ViewBinding(RegisterSucActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterSucActivity_ViewBinding(final RegisterSucActivity target, View source) {
    this.target = target;

    View view;
    target.titleContentText = Utils.findRequiredViewAsType(source, R.id.title_content_text, "field 'titleContentText'", TextView.class);
    // Back and submit are bound only for clicks, so they have no activity field to clear.
    view = Utils.findRequiredView(source, R.id.button_left, "method 'toLogin'");
    viewButtonLeft = view;
    view.setOnClickListener(new RegisterSucLoginClickListener(this,target));
    view = Utils.findRequiredView(source, R.id.submit, "method 'onViewClicked'");
    viewSubmit = view;
    view.setOnClickListener(new RegisterSucViewClickListener(this,target));
  }

  @Override
  @CallSuper
  public void unbind() {
    RegisterSucActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the title field was assigned, so it is the only one cleared.
    target.titleContentText = null;

    viewButtonLeft.setOnClickListener(null);
    viewButtonLeft = null;
    viewSubmit.setOnClickListener(null);
    viewSubmit = null;
  }
}
