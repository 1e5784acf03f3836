/*
 * Binds SetNameActivity's views by id; only the submit button gets a click listener here, and the
 * back button's listener is set by the activity itself. The submit view is kept so that unbind can
 * detach its listener after clearing the fields, and unbind may run only once.
 */
package com.renbenix.elecvehicle.ui.mine.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renbenix.elecvehicle.R;

public class SetNameActivity_ViewBinding implements Unbinder {
  private SetNameActivity target;

  private View btn_submit_view;

  @UiThread
  public SetNameActivity_ViewBinding(SetNameActivity target) {
    // Uses the decor view, so the ids are searched across the whole activity window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SetNameActivity_ViewBinding(final SetNameActivity target, View source) {
    this.target = target;

    View view;
    // Required lookups throw IllegalStateException when an id is missing or has the wrong type.
    target.etRealName = Utils.findRequiredViewAsType(source, R.id.et_real_name, "field 'etRealName'", EditText.class);
    // The submit button is looked up once, cast for the field and kept for unbind.
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onViewClicked'");
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    btn_submit_view = view;
    view.setOnClickListener(new SetNameClickListener(this, target));
    target.mButtonLeft = Utils.findRequiredViewAsType(source, R.id.button_left, "field 'mButtonLeft'", Button.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title_content_text, "field 'mTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SetNameActivity target = this.target;
    // A second unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etRealName = null;
    target.btnSubmit = null;
    target.mButtonLeft = null;
    target.mTitle = null;

    // Detaching drops the listener's references to this binding and the activity.
    btn_submit_view.setOnClickListener(null);
    btn_submit_view = null;
  }
}
