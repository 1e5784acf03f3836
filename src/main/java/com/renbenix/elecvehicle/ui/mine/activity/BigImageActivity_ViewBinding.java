/*
 * Binds the title, image and right-button fields of BigImageActivity by id. Clicks on both the
 * right and the left button go to onViewClicked through debouncing listeners. The left button gets
 * only a listener, not a field. The views it wires are kept here so that unbind can detach both
 * listeners after the activity's fields are cleared.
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
import com.renbenix.framework.view.ScaleImageView;

public class BigImageActivity_ViewBinding implements Unbinder {
  private BigImageActivity target;

  private View buttonRightView;

  private View buttonLeftView;

  @UiThread
  public BigImageActivity_ViewBinding(BigImageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BigImageActivity_ViewBinding(final BigImageActivity target, View source) {
    this.target = target;

    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title_content_text, "field 'mTitle'", TextView.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'imageView'", ScaleImageView.class);
    View view;
    // The description names both the field and the method, so a missing view produces an error
    // message that covers both.
    view = Utils.findRequiredView(source, R.id.button_right, "field 'buttonRight' and method 'onViewClicked'");
    target.buttonRight = Utils.castView(view, R.id.button_right, "field 'buttonRight'", Button.class);
    // Kept because target.buttonRight is nulled in unbind before the listener is removed.
    buttonRightView = view;
    // DebouncingOnClickListener drops further clicks until a posted re-enable runs, so a quick
    // double tap opens only one dialog.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.button_left, "method 'onViewClicked'");
    buttonLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BigImageActivity target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.imageView = null;
    target.buttonRight = null;

    buttonRightView.setOnClickListener(null);
    buttonRightView = null;
    buttonLeftView.setOnClickListener(null);
    buttonLeftView = null;
  }
}
