/*
 * Connects FaultInquiryActivity's view fields to the views in its layout and hooks the vehicle
 * selector's click, then undoes both in unbind. The one-argument constructor searches the window's
 * decor view; the two-argument one searches the given source. Each lookup is required, so a
 * missing or mistyped view stops binding with an exception that names the field from its
 * description string.
 */
package com.renbenix.elecvehicle.ui.mine.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renbenix.elecvehicle.R;
import com.renbenix.framework.view.CornerListView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class FaultInquiryActivity_ViewBinding implements Unbinder {
  private FaultInquiryActivity target;

  private View lpnClickView;

  @UiThread
  public FaultInquiryActivity_ViewBinding(FaultInquiryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FaultInquiryActivity_ViewBinding(FaultInquiryActivity target, View source) {
    this.target = target;

    target.mButtonLeft = Utils.findRequiredViewAsType(source, R.id.button_left, "field 'mButtonLeft'", Button.class);
    target.mButtonRight = Utils.findRequiredViewAsType(source, R.id.button_right, "field 'mButtonRight'", Button.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title_content_text, "field 'mTitle'", TextView.class);
    target.tvLpn = Utils.findRequiredViewAsType(source, R.id.tv_lpn, "field 'tvLpn'", TextView.class);
    // The selector view is found once, cast for llSelectLpn, and kept in lpnClickView so unbind
    // can detach its listener; its description names both the field and onViewClicked.
    View view = Utils.findRequiredView(source, R.id.ll_select_lpn, "field 'llSelectLpn' and method 'onViewClicked'");
    target.llSelectLpn = Utils.castView(view, R.id.ll_select_lpn, "field 'llSelectLpn'", LinearLayout.class);
    lpnClickView = view;
    view.setOnClickListener(new FaultInquiryClickListener(this, target));
    target.mListView = Utils.findRequiredViewAsType(source, R.id.list_userfeedbackreply, "field 'mListView'", CornerListView.class);
    target.rlytNoMessage = Utils.findRequiredViewAsType(source, R.id.rlyt_no_message, "field 'rlytNoMessage'", RelativeLayout.class);
    target.mTitleDownArrow = Utils.findRequiredViewAsType(source, R.id.title_content_down_arrow, "field 'mTitleDownArrow'", ImageView.class);
    target.lineTitle = Utils.findRequiredViewAsType(source, R.id.line_title, "field 'lineTitle'", LinearLayout.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FaultInquiryActivity target = this.target;
    // target is cleared first, so a second unbind call throws instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mButtonLeft = null;
    target.mButtonRight = null;
    target.mTitle = null;
    target.tvLpn = null;
    target.llSelectLpn = null;
    target.mListView = null;
    target.rlytNoMessage = null;
    target.mTitleDownArrow = null;
    target.lineTitle = null;
    target.mRefreshLayout = null;

    // Removes the click listener set in the constructor before the view reference is dropped.
    lpnClickView.setOnClickListener(null);
    lpnClickView = null;
  }
}
