/*
 * Connects BreakRulesDetailActivity to its layout. Each view is found by id and stored in the
 * activity's fields, including the MapView. The location button gets a listener that routes to
 * onViewClicked. unbind clears the fields and detaches that listener exactly once.
 */
package com.renbenix.elecvehicle.ui.mine.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renbenix.elecvehicle.R;
import com.amap.api.maps.MapView;

public class BreakRulesDetailActivity_ViewBinding implements Unbinder {
  private BreakRulesDetailActivity target;

  private View viewButtonLocation;

  @UiThread
  public BreakRulesDetailActivity_ViewBinding(BreakRulesDetailActivity target) {
    // Binds against the decor view, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BreakRulesDetailActivity_ViewBinding(final BreakRulesDetailActivity target, View source) {
    this.target = target;

    View view;
    target.mButtonLeft = Utils.findRequiredViewAsType(source, R.id.button_left, "field 'mButtonLeft'", Button.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title_content_text, "field 'mTitle'", TextView.class);
    target.aMapView = Utils.findRequiredViewAsType(source, R.id.map, "field 'aMapView'", MapView.class);
    // One lookup serves both the buttonLocation field and its click handler; ButterKnife's
    // required lookup throws if the id is missing.
    view = Utils.findRequiredView(source, R.id.button_location, "field 'buttonLocation' and method 'onViewClicked'");
    target.buttonLocation = Utils.castView(view, R.id.button_location, "field 'buttonLocation'", Button.class);
    // Kept only so unbind can remove the listener it sets.
    viewButtonLocation = view;
    view.setOnClickListener(new BreakRulesDetailClickListener(this, target));
    target.breakRulesType = Utils.findRequiredViewAsType(source, R.id.break_rules_type, "field 'breakRulesType'", TextView.class);
    target.breakRulesTime = Utils.findRequiredViewAsType(source, R.id.break_rules_time, "field 'breakRulesTime'", TextView.class);
    target.breakRulesAddr = Utils.findRequiredViewAsType(source, R.id.break_rules_addr, "field 'breakRulesAddr'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BreakRulesDetailActivity target = this.target;
    // Calling unbind twice throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mButtonLeft = null;
    target.mTitle = null;
    // Only the field reference is cleared; the map view's own lifecycle is driven by the activity.
    target.aMapView = null;
    target.buttonLocation = null;
    target.breakRulesType = null;
    target.breakRulesTime = null;
    target.breakRulesAddr = null;

    viewButtonLocation.setOnClickListener(null);
    viewButtonLocation = null;
  }
}
