/*
 * Connects ChoosePointMapActivity's annotated fields to views found by id and attaches the confirm
 * tap listener. unbind undoes that and can run only once.
 */
package com.renbenix.elecvehicle.ui.location.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renbenix.elecvehicle.R;
import com.amap.api.maps.MapView;

public class ChoosePointMapActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind nulls it, which also marks the binding as cleared.
   */
  private ChoosePointMapActivity target;

  /**
   * Kept only so unbind can detach its click listener.
   */
  private View viewTextSure;

  @UiThread
  public ChoosePointMapActivity_ViewBinding(ChoosePointMapActivity target) {
    // Searches from the window's decor view, so setContentView must already have run, as onCreate
    // ensures.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChoosePointMapActivity_ViewBinding(final ChoosePointMapActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing or the view has the wrong type; the quoted
    // text names the field in that error.
    target.mapView = Utils.findRequiredViewAsType(source, R.id.map, "field 'mapView'", MapView.class);
    target.mButtonLeft = Utils.findRequiredViewAsType(source, R.id.button_left, "field 'mButtonLeft'", Button.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title_content_text, "field 'mTitle'", TextView.class);
    target.mTextAddr = Utils.findRequiredViewAsType(source, R.id.text_addr, "field 'mTextAddr'", TextView.class);
    // text_sure is found once as a plain View, because both the field and the click listener need
    // it.
    view = Utils.findRequiredView(source, R.id.text_sure, "field 'mTextSure' and method 'onSureTextClickListener'");
    target.mTextSure = Utils.castView(view, R.id.text_sure, "field 'mTextSure'", TextView.class);
    viewTextSure = view;
    // The description string names onSureTextClickListener as the handler for this view.
    view.setOnClickListener(new ChoosePointMapSureClickListener(this,target));
  }

  @Override
  @CallSuper
  public void unbind() {
    ChoosePointMapActivity target = this.target;
    // A second unbind throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mapView = null;
    target.mButtonLeft = null;
    target.mTitle = null;
    target.mTextAddr = null;
    target.mTextSure = null;

    // Detaching the listener drops the view's link back to the binding and activity.
    viewTextSure.setOnClickListener(null);
    viewTextSure = null;
  }
}
