/*
 * Binds TestActivity's two panels and right button, and installs debounced click listeners on six
 * views: the right button, left button and commit map to their own handlers, while cb1, cb2 and
 * cb3 share onViewClicked(View). The left button, commit and checkboxes are looked up only for
 * their listeners, so the activity keeps no field for them. unbind nulls the three fields, removes
 * all six listeners and throws if called twice.
 */
package com.renbenix.elecvehicle.ui.mine.activity;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renbenix.elecvehicle.R;

public class TestActivity_ViewBinding implements Unbinder {
  private TestActivity target;

  /**
   * One reference per clickable view, kept only so unbind can remove its listener.
   */
  private View rightButtonView;

  private View leftButtonView;

  private View commitView;

  private View cb1View;

  private View cb2View;

  private View cb3View;

  @UiThread
  public TestActivity_ViewBinding(TestActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TestActivity_ViewBinding(final TestActivity target, View source) {
    this.target = target;

    View view;
    target.lineTest = Utils.findRequiredViewAsType(source, R.id.line_test, "field 'lineTest'", LinearLayout.class);
    target.lineLearned = Utils.findRequiredViewAsType(source, R.id.line_learned, "field 'lineLearned'", LinearLayout.class);
    // The right button is both a field and a click target, so the found view is cast and stored
    // before its listener is set.
    view = Utils.findRequiredView(source, R.id.button_right, "field 'buttonRight' and method 'onViewClicked'");
    target.buttonRight = Utils.castView(view, R.id.button_right, "field 'buttonRight'", Button.class);
    rightButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    // The description names only the method because this view has no matching field; it appears in
    // the exception if the view is absent.
    view = Utils.findRequiredView(source, R.id.button_left, "method 'onButtonLeftClicked'");
    leftButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtonLeftClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.commit, "method 'onCommitClicked'");
    commitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCommitClicked();
      }
    });
    // The three checkbox listeners pass the clicked view so the activity can tell cb1, cb2 and cb3
    // apart by id.
    view = Utils.findRequiredView(source, R.id.cb1, "method 'onViewClicked'");
    cb1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cb2, "method 'onViewClicked'");
    cb2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cb3, "method 'onViewClicked'");
    cb3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TestActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Nulling target first makes a second unbind fail at the check above.
    this.target = null;

    target.lineTest = null;
    target.lineLearned = null;
    target.buttonRight = null;

    rightButtonView.setOnClickListener(null);
    rightButtonView = null;
    leftButtonView.setOnClickListener(null);
    leftButtonView = null;
    commitView.setOnClickListener(null);
    commitView = null;
    cb1View.setOnClickListener(null);
    cb1View = null;
    cb2View.setOnClickListener(null);
    cb2View = null;
    cb3View.setOnClickListener(null);
    cb3View = null;
  }
}
