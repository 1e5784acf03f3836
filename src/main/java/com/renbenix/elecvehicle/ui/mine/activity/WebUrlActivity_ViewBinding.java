/*
 * Binds WebUrlActivity's four view fields from its layout and clears them again on unbind. The
 * one-argument constructor searches the window's decor view. Each required lookup throws if the id
 * is missing or the view has the wrong type, and the error message names the field.
 */
package com.renbenix.elecvehicle.ui.mine.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renbenix.elecvehicle.R;

public class WebUrlActivity_ViewBinding implements Unbinder {
  private WebUrlActivity target;

  @UiThread
  public WebUrlActivity_ViewBinding(WebUrlActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WebUrlActivity_ViewBinding(WebUrlActivity target, View source) {
    this.target = target;

    target.mWebView = Utils.findRequiredViewAsType(source, R.id.webshow, "field 'mWebView'", WebView.class);
    target.mButtonLeft = Utils.findRequiredViewAsType(source, R.id.button_left, "field 'mButtonLeft'", Button.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title_content_text, "field 'mTitle'", TextView.class);
    target.TitleView = Utils.findRequiredView(source, R.id.view_commontitle, "field 'TitleView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    // unbind works only once: the target is cleared first, so a second call throws
    // IllegalStateException rather than nulling fields again.
    WebUrlActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWebView = null;
    target.mButtonLeft = null;
    target.mTitle = null;
    target.TitleView = null;
  }
}
