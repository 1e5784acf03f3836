/*
 * Connects BindVehicleStartActivity to its layout. Views are looked up by id from the window's
 * decor view or a given root and stored in the activity's fields. Click listeners are attached to
 * btn_bind and llyt_check, which route to bindVehicle and check. unbind reverses all of this
 * exactly once.
 */
package com.renbenix.elecvehicle.ui.mine.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renbenix.elecvehicle.R;

public class BindVehicleStartActivity_ViewBinding implements Unbinder {
  private BindVehicleStartActivity target;

  private View viewBtnBind;

  private View viewLlytCheck;

  @UiThread
  public BindVehicleStartActivity_ViewBinding(BindVehicleStartActivity target) {
    // Uses the activity's decor view as the root, so the layout must already be set when binding
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BindVehicleStartActivity_ViewBinding(final BindVehicleStartActivity target, View source) {
    this.target = target;

    View view;
    target.mButtonLeft = Utils.findRequiredViewAsType(source, R.id.button_left, "field 'mButtonLeft'", Button.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title_content_text, "field 'mTitle'", TextView.class);
    // Looks the view up once and uses it for both the field and the click handler; ButterKnife's
    // required lookup throws if the id is absent.
    view = Utils.findRequiredView(source, R.id.btn_bind, "field 'mTvBind' and method 'bindVehicle'");
    target.mTvBind = Utils.castView(view, R.id.btn_bind, "field 'mTvBind'", Button.class);
    // The view is kept so unbind can detach its listener after the target fields have been
    // cleared.
    viewBtnBind = view;
    view.setOnClickListener(new BindVehicleClickListener(this, target));
    target.mTvStep = Utils.findRequiredViewAsType(source, R.id.textview_step, "field 'mTvStep'", TextView.class);
    target.mIvCheck = Utils.findRequiredViewAsType(source, R.id.iv_check, "field 'mIvCheck'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.llyt_check, "method 'check'");
    viewLlytCheck = view;
    view.setOnClickListener(new BindVehicleStartClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    BindVehicleStartActivity target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mButtonLeft = null;
    target.mTitle = null;
    target.mTvBind = null;
    target.mTvStep = null;
    target.mIvCheck = null;

    viewBtnBind.setOnClickListener(null);
    viewBtnBind = null;
    viewLlytCheck.setOnClickListener(null);
    viewLlytCheck = null;
  }
}
