/*
 * Butter Knife view binding for TrafficSavetyActivity. The constructor finds the five views by id
 * under the source view and writes them into the activity's fields, failing if any is missing or
 * of the wrong type. unbind nulls those fields again.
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

public class TrafficSavetyActivity_ViewBinding implements Unbinder {
  private TrafficSavetyActivity activity;

  @UiThread
  public TrafficSavetyActivity_ViewBinding(TrafficSavetyActivity target) {
    // Without an explicit source view, the window's decor view is searched, which covers the whole
    // activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TrafficSavetyActivity_ViewBinding(TrafficSavetyActivity activity, View source) {
    this.activity = activity;
    activity.mWebView = Utils.findRequiredViewAsType(source, R.id.webshow, "field 'mWebView'", WebView.class);
    activity.mButtonLeftBack = Utils.findRequiredViewAsType(source, R.id.button_left_back, "field 'mButtonLeftBack'", Button.class);
    activity.mButtonLeftFinish = Utils.findRequiredViewAsType(source, R.id.button_left_finish, "field 'mButtonLeftFinish'", Button.class);
    activity.mTitle = Utils.findRequiredViewAsType(source, R.id.title_content_text, "field 'mTitle'", TextView.class);
    activity.TitleView = Utils.findRequiredView(source, R.id.view_commontitle, "field 'TitleView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    TrafficSavetyActivity activity = this.activity;
    // A second unbind throws, because the first call clears the activity reference.
    if (activity == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.activity = null;

    activity.mWebView = null;
    activity.mButtonLeftBack = null;
    activity.mButtonLeftFinish = null;
    activity.mTitle = null;
    activity.TitleView = null;
  }
}
