/*
 * Wires SetSexActivity's annotated fields to its layout views and sends clicks on the man row,
 * woman row and submit button to onViewClicked, passing the clicked view so the activity can
 * switch on its id. Lookups are required, so a missing view or one of the wrong class throws with
 * the field name in the message. unbind reverses the setup: it nulls the activity's fields,
 * detaches the three listeners and refuses a second call.
 */
package com.renbenix.elecvehicle.ui.mine.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renbenix.elecvehicle.R;

public class SetSexActivity_ViewBinding implements Unbinder {
  private SetSexActivity target;

  /**
   * manView, womanView and submitView hold the clickable views so unbind can remove their
   * listeners after the activity's own fields are nulled.
   */
  private View manView;

  private View womanView;

  private View submitView;

  @UiThread
  public SetSexActivity_ViewBinding(SetSexActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SetSexActivity_ViewBinding(final SetSexActivity target, View source) {
    this.target = target;

    // One local is reused for each clickable lookup because that view must be both cast into a
    // field and given a listener.
    View view;
    target.mButtonLeft = Utils.findRequiredViewAsType(source, R.id.button_left, "field 'mButtonLeft'", Button.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title_content_text, "field 'mTitle'", TextView.class);
    target.ivMan = Utils.findRequiredViewAsType(source, R.id.iv_man, "field 'ivMan'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_man, "field 'rlMan' and method 'onViewClicked'");
    target.rlMan = Utils.castView(view, R.id.rl_man, "field 'rlMan'", RelativeLayout.class);
    manView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the clicked view, so its id picks the branch in onViewClicked.
        target.onViewClicked(p0);
      }
    });
    target.ivWoman = Utils.findRequiredViewAsType(source, R.id.iv_woman, "field 'ivWoman'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_woman, "field 'rlWoman' and method 'onViewClicked'");
    target.rlWoman = Utils.castView(view, R.id.rl_woman, "field 'rlWoman'", RelativeLayout.class);
    womanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onViewClicked'");
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SetSexActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Clearing target first makes any repeat call hit the exception above.
    this.target = null;

    target.mButtonLeft = null;
    target.mTitle = null;
    target.ivMan = null;
    target.rlMan = null;
    target.ivWoman = null;
    target.rlWoman = null;
    target.btnSubmit = null;

    manView.setOnClickListener(null);
    manView = null;
    womanView.setOnClickListener(null);
    womanView = null;
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
