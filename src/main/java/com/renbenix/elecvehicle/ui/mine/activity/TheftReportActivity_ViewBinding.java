/*
 * Fills TheftReportActivity's seven bound fields from its layout and connects the submit button to
 * lossReport. Each lookup is required and typed, so a missing view or a view of another class
 * throws with the field name. unbind nulls the fields, detaches the submit listener and throws if
 * the bindings were already cleared.
 */
package com.renbenix.elecvehicle.ui.mine.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renbenix.elecvehicle.R;
import com.renbenix.framework.view.JustifyTextView;
import com.yx.framework.views.ImaginaryLineView;

public class TheftReportActivity_ViewBinding implements Unbinder {
  private TheftReportActivity target;

  /**
   * Only the submit button gets a listener, so it is the only view kept for unbind.
   */
  private View submitView;

  @UiThread
  public TheftReportActivity_ViewBinding(TheftReportActivity target) {
    // Searches the window's decor view, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TheftReportActivity_ViewBinding(final TheftReportActivity target, View source) {
    this.target = target;

    View view;
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title_content_text, "field 'mTitle'", TextView.class);
    target.mButtonLeft = Utils.findRequiredViewAsType(source, R.id.button_left, "field 'mButtonLeft'", Button.class);
    target.line = Utils.findRequiredViewAsType(source, R.id.line, "field 'line'", ImaginaryLineView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvLpn = Utils.findRequiredViewAsType(source, R.id.tv_lpn, "field 'mTvLpn'", TextView.class);
    // The found view is cast for mBtnSubmit and also given the click listener.
    view = Utils.findRequiredView(source, R.id.btn_submtit, "field 'mBtnSubmit' and method 'lossReport'");
    target.mBtnSubmit = Utils.castView(view, R.id.btn_submtit, "field 'mBtnSubmit'", Button.class);
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // lossReport runs only for clicks the debouncing check lets through.
        target.lossReport();
      }
    });
    target.mTextiHint3 = Utils.findRequiredViewAsType(source, R.id.text3, "field 'mTextiHint3'", JustifyTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TheftReportActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.mTitle = null;
    target.mButtonLeft = null;
    target.line = null;
    target.mTvName = null;
    target.mTvLpn = null;
    target.mBtnSubmit = null;
    target.mTextiHint3 = null;

    submitView.setOnClickListener(null);
    submitView = null;
  }
}
