/*
 * Connects NetWorksDetailActivity's title text, map view and back button to the views under a
 * given root, defaulting to the window's decor view. A lookup fails with an exception if a
 * required view is missing or has the wrong type. unbind clears the fields and the back button's
 * listener, and a second call throws because target is already null.
 */
package com.renbenix.elecvehicle.ui.mine.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renbenix.elecvehicle.R;
import com.amap.api.maps.MapView;

public class NetWorksDetailActivity_ViewBinding implements Unbinder {
  private NetWorksDetailActivity target;

  private View buttonLeftView;

  @UiThread
  public NetWorksDetailActivity_ViewBinding(NetWorksDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NetWorksDetailActivity_ViewBinding(final NetWorksDetailActivity target, View source) {
    this.target = target;

    View view;
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title_content_text, "field 'mTitle'", TextView.class);
    target.aMapView = Utils.findRequiredViewAsType(source, R.id.map, "field 'aMapView'", MapView.class);
    view = Utils.findRequiredView(source, R.id.button_left, "method 'back'");
    buttonLeftView = view;
    // Back-button taps are handled by NetWorksBackClickListener, which receives both this binding
    // and the activity.
    view.setOnClickListener(new NetWorksBackClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    NetWorksDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.aMapView = null;

    buttonLeftView.setOnClickListener(null);
    buttonLeftView = null;
  }
}
