/*
 * Fills FaultDetailActivity's view fields by id and attaches the location button's click handler,
 * FaultDetailClickListener, which leads to onViewClicked. unbind clears the fields and detaches
 * that handler, and it may run only once.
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

public class FaultDetailActivity_ViewBinding implements Unbinder {
  private FaultDetailActivity target;

  /**
   * Kept so that unbind can remove the listener from the same view it was set on.
   */
  private View locationClickView;

  @UiThread
  public FaultDetailActivity_ViewBinding(FaultDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FaultDetailActivity_ViewBinding(FaultDetailActivity target, View source) {
    this.target = target;

    target.mButtonLeft = Utils.findRequiredViewAsType(source, R.id.button_left, "field 'mButtonLeft'", Button.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title_content_text, "field 'mTitle'", TextView.class);
    target.aMapView = Utils.findRequiredViewAsType(source, R.id.map, "field 'aMapView'", MapView.class);
    // Looked up once as a plain View so the same reference can be cast for the field and can also
    // receive the listener.
    View view = Utils.findRequiredView(source, R.id.button_location, "field 'buttonLocation' and method 'onViewClicked'");
    // castView throws if the view found is not a Button.
    target.buttonLocation = Utils.castView(view, R.id.button_location, "field 'buttonLocation'", Button.class);
    locationClickView = view;
    // The listener receives both this binding and the target activity.
    view.setOnClickListener(new FaultDetailClickListener(this,target));
    target.faultType = Utils.findRequiredViewAsType(source, R.id.fault_type, "field 'faultType'", TextView.class);
    target.faultDesc = Utils.findRequiredViewAsType(source, R.id.fault_desc, "field 'faultDesc'", TextView.class);
    target.faultSolution = Utils.findRequiredViewAsType(source, R.id.fault_solution, "field 'faultSolution'", TextView.class);
    target.faultAddr = Utils.findRequiredViewAsType(source, R.id.fault_addr, "field 'faultAddr'", TextView.class);
    target.faultTime = Utils.findRequiredViewAsType(source, R.id.fault_time, "field 'faultTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FaultDetailActivity target = this.target;
    // A null target means unbind already ran, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mButtonLeft = null;
    target.mTitle = null;
    target.aMapView = null;
    target.buttonLocation = null;
    target.faultType = null;
    target.faultDesc = null;
    target.faultSolution = null;
    target.faultAddr = null;
    target.faultTime = null;

    // Removing the listener ends the view's hold on the listener and, through it, on the activity.
    locationClickView.setOnClickListener(null);
    locationClickView = null;
  }
}
