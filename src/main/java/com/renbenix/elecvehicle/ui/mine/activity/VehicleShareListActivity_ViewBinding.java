/*
 * Binds VehicleShareListActivity's views the way ButterKnife does. The constructor fills the
 * title, back button and three list views by id, and gives the two share icons click listeners
 * that call into the activity. It keeps the two icon views so unbind() can detach their listeners;
 * unbind() nulls the activity's fields and may run only once.
 */
package com.renbenix.elecvehicle.ui.mine.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renbenix.elecvehicle.R;

public class VehicleShareListActivity_ViewBinding implements Unbinder {
  private VehicleShareListActivity target;

  private View shareVehicleView;

  private View wxShareView;

  @UiThread
  public VehicleShareListActivity_ViewBinding(VehicleShareListActivity target) {
    // With no root given, the search starts from the window's decor view, so the content view must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VehicleShareListActivity_ViewBinding(final VehicleShareListActivity target, View source) {
    this.target = target;

    View view;
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title_content_text, "field 'mTitle'", TextView.class);
    target.mButtonLeft = Utils.findRequiredViewAsType(source, R.id.button_left, "field 'mButtonLeft'", Button.class);
    target.mListviewShareApp = Utils.findRequiredViewAsType(source, R.id.listview_share_app, "field 'mListviewShareApp'", ListView.class);
    target.mListviewShareWechat = Utils.findRequiredViewAsType(source, R.id.listview_share_wechat, "field 'mListviewShareWechat'", ListView.class);
    target.mListviewShieldApp = Utils.findRequiredViewAsType(source, R.id.listview_shield_app, "field 'mListviewShieldApp'", ListView.class);
    // The icons have no activity field, so only the raw view is kept, for removing its listener in
    // unbind().
    view = Utils.findRequiredView(source, R.id.iv_share_vehicle, "method 'shareVehicle'");
    shareVehicleView = view;
    view.setOnClickListener(new VehicleShareClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.iv_wx_share, "method 'wxShare'");
    wxShareView = view;
    view.setOnClickListener(new VehicleShareListWxShareClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    VehicleShareListActivity target = this.target;
    // A second unbind() finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mButtonLeft = null;
    target.mListviewShareApp = null;
    target.mListviewShareWechat = null;
    target.mListviewShieldApp = null;

    // Detaching the listeners drops the views' references to this binding and the activity.
    shareVehicleView.setOnClickListener(null);
    shareVehicleView = null;
    wxShareView.setOnClickListener(null);
    wxShareView = null;
  }
}
