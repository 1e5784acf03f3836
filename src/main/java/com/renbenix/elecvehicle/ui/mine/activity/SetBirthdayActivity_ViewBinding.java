/*
 * Binds SetBirthdayActivity's views by id and attaches click listeners to the birthday row and the
 * submit button. Each of the two targets gets its own listener object and is kept in a field so
 * that unbind can detach it. The back button is only bound as a field here, because the activity
 * sets its listener itself in initView. unbind clears every field and may run once.
 */
package com.renbenix.elecvehicle.ui.mine.activity;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renbenix.elecvehicle.R;

public class SetBirthdayActivity_ViewBinding implements Unbinder {
  private SetBirthdayActivity target;

  private View rl_birthday_view;

  private View btn_submit_view;

  @UiThread
  public SetBirthdayActivity_ViewBinding(SetBirthdayActivity target) {
    // Searches the activity's whole decor view for the ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SetBirthdayActivity_ViewBinding(final SetBirthdayActivity target, View source) {
    this.target = target;

    View view;
    // Required lookups throw IllegalStateException when an id is missing or has the wrong type.
    target.mButtonLeft = Utils.findRequiredViewAsType(source, R.id.button_left, "field 'mButtonLeft'", Button.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title_content_text, "field 'mTitle'", TextView.class);
    // The row is looked up once, cast for the field and kept so that unbind can remove its
    // listener.
    view = Utils.findRequiredView(source, R.id.rl_birthday, "field 'rlBirthday' and method 'onViewClicked'");
    target.rlBirthday = Utils.castView(view, R.id.rl_birthday, "field 'rlBirthday'", RelativeLayout.class);
    rl_birthday_view = view;
    view.setOnClickListener(new SetBirthdayClickListener(this, target));
    target.tvBirthday = Utils.findRequiredViewAsType(source, R.id.tv_birthday, "field 'tvBirthday'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onViewClicked'");
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    btn_submit_view = view;
    view.setOnClickListener(new SetBirthdayTapListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    SetBirthdayActivity target = this.target;
    // Calling unbind a second time throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mButtonLeft = null;
    target.mTitle = null;
    target.rlBirthday = null;
    target.tvBirthday = null;
    target.btnSubmit = null;

    // Removing both listeners drops their references to this binding and the activity.
    rl_birthday_view.setOnClickListener(null);
    rl_birthday_view = null;
    btn_submit_view.setOnClickListener(null);
    btn_submit_view = null;
  }
}
