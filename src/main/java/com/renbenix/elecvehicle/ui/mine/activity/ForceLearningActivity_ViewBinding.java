/*
 * Binds ForceLearningActivity's relaLearn field to its layout view and clears it in unbind. The
 * one-argument constructor searches the window's decor view.
 */
package com.renbenix.elecvehicle.ui.mine.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renbenix.elecvehicle.R;

public class ForceLearningActivity_ViewBinding implements Unbinder {
  private ForceLearningActivity target;

  @UiThread
  public ForceLearningActivity_ViewBinding(ForceLearningActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ForceLearningActivity_ViewBinding(ForceLearningActivity target, View source) {
    this.target = target;

    target.relaLearn = Utils.findRequiredViewAsType(source, R.id.rela_learn, "field 'relaLearn'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ForceLearningActivity target = this.target;
    // target is cleared first, so a second unbind call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.relaLearn = null;
  }
}
