/*
 * Binds PageMessageActivity's views by id into its fields and attaches the one click handler this
 * binding owns, on the vehicle selector row. The title buttons get their listeners from the
 * activity itself, so only that row needs detaching here. unbind() nulls every bound field,
 * removes that row's listener, and throws if it is called a second time.
 */
package com.renbenix.elecvehicle.ui.mine.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renbenix.elecvehicle.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class PageMessageActivity_ViewBinding implements Unbinder {
  private PageMessageActivity target;

  private View clickView;

  @UiThread
  public PageMessageActivity_ViewBinding(PageMessageActivity target) {
    // Searches from the window's decor view, so the activity must have set its content view before
    // binding or these ids will not be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PageMessageActivity_ViewBinding(final PageMessageActivity target, View source) {
    this.target = target;

    View view;
    target.mTvCurVehicle = Utils.findRequiredViewAsType(source, R.id.tv_lpn, "field 'mTvCurVehicle'", TextView.class);
    target.mListView = Utils.findRequiredViewAsType(source, R.id.list_userfeedbackreply, "field 'mListView'", ListView.class);
    target.mNoMessageRlyt = Utils.findRequiredViewAsType(source, R.id.rlyt_no_message, "field 'mNoMessageRlyt'", RelativeLayout.class);
    // The selector row is both a field and a click target: it is fetched untyped, type-checked by
    // castView, kept in clickView for unbind(), and given a listener that holds this binding and
    // the activity.
    view = Utils.findRequiredView(source, R.id.llyt_select_lpn, "field 'mLayoutLpn' and method 'selectLpn'");
    target.mLayoutLpn = Utils.castView(view, R.id.llyt_select_lpn, "field 'mLayoutLpn'", RelativeLayout.class);
    clickView = view;
    view.setOnClickListener(new PageMessageSelectLpnClickListener(this, target));
    target.tvVehicleType = Utils.findRequiredViewAsType(source, R.id.tv_vehicle_type, "field 'tvVehicleType'", TextView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mButtonLeft = Utils.findRequiredViewAsType(source, R.id.button_left, "field 'mButtonLeft'", Button.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title_content_text, "field 'mTitle'", TextView.class);
    target.mButtonRight = Utils.findRequiredViewAsType(source, R.id.button_right, "field 'mButtonRight'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PageMessageActivity target = this.target;
    // target doubles as the bound flag. Clearing it first makes any later unbind() throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvCurVehicle = null;
    target.mListView = null;
    target.mNoMessageRlyt = null;
    target.mLayoutLpn = null;
    target.tvVehicleType = null;
    target.mRefreshLayout = null;
    target.mButtonLeft = null;
    target.mTitle = null;
    target.mButtonRight = null;

    // Removing the listener drops the row's reference back to the activity through that listener.
    clickView.setOnClickListener(null);
    clickView = null;
  }
}
