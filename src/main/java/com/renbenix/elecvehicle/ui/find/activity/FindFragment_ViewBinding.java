/*
 * Assigns FindFragment's three annotated view fields from the inflated layout and clears them on
 * unbind; ButterKnife.bind in FindFragment returns an instance of this class as its Unbinder.
 */
package com.renbenix.elecvehicle.ui.find.activity;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renbenix.elecvehicle.R;

public class FindFragment_ViewBinding implements Unbinder {
  private FindFragment target;

  @UiThread
  public FindFragment_ViewBinding(FindFragment target, View source) {
    this.target = target;

    target.mWebView = Utils.findRequiredViewAsType(source, R.id.webshow, "field 'mWebView'", WebView.class);
    target.mTitleView = Utils.findRequiredView(source, R.id.view_commontitle, "field 'mTitleView'");
    target.mViewTop20 = Utils.findRequiredView(source, R.id.view_top20, "field 'mViewTop20'");
  }

  @Override
  @CallSuper
  public void unbind() {
    FindFragment target = this.target;
    // A second unbind throws, so each binding may be unbound at most once; FindFragment gets a
    // fresh binding from every onCreateView call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWebView = null;
    target.mTitleView = null;
    target.mViewTop20 = null;
  }
}
