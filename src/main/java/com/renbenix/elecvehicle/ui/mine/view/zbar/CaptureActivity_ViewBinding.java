/*
 * Connects CaptureActivity's annotated fields and click methods to the views in its layout, and
 * disconnects them again. The constructor looks up each required view by id and assigns it to the
 * activity. It then wires two views to onBack and openLight through debouncing click listeners,
 * and keeps those two views so unbind can remove the listeners. unbind nulls every field the
 * constructor set, and it can run only once.
 */
package com.renbenix.elecvehicle.ui.mine.view.zbar;

import android.view.SurfaceView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renbenix.elecvehicle.R;

public class CaptureActivity_ViewBinding implements Unbinder {
  private CaptureActivity target;

  private View addHandButton;

  private View openLightButton;

  @UiThread
  public CaptureActivity_ViewBinding(CaptureActivity target) {
    // This form searches the activity's whole window decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CaptureActivity_ViewBinding(final CaptureActivity target, View source) {
    this.target = target;

    View view;
    // ButterKnife's Utils throws when an id is missing or has the wrong type, and names the field
    // in the message.
    target.mButtonLeft = Utils.findRequiredViewAsType(source, R.id.button_left, "field 'mButtonLeft'", Button.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title_content_text, "field 'mTitle'", TextView.class);
    target.scanPreview = Utils.findRequiredViewAsType(source, R.id.capture_preview, "field 'scanPreview'", SurfaceView.class);
    target.scanContainer = Utils.findRequiredViewAsType(source, R.id.capture_container, "field 'scanContainer'", RelativeLayout.class);
    target.scanCropView = Utils.findRequiredViewAsType(source, R.id.capture_crop_view, "field 'scanCropView'", RelativeLayout.class);
    target.scanLine = Utils.findRequiredViewAsType(source, R.id.capture_scan_line, "field 'scanLine'", ImageView.class);
    target.mIvLight = Utils.findRequiredViewAsType(source, R.id.iv_light, "field 'mIvLight'", ImageView.class);
    target.mTvLight = Utils.findRequiredViewAsType(source, R.id.tv_light, "field 'mTvLight'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_hand_add, "method 'onBack'");
    addHandButton = view;
    // ButterKnife's debouncing listener filters rapid repeat clicks before onBack's own fast-click
    // check runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_hand_open_light, "method 'openLight'");
    openLightButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openLight();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CaptureActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of nulling the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mButtonLeft = null;
    target.mTitle = null;
    target.scanPreview = null;
    target.scanContainer = null;
    target.scanCropView = null;
    target.scanLine = null;
    target.mIvLight = null;
    target.mTvLight = null;

    addHandButton.setOnClickListener(null);
    addHandButton = null;
    openLightButton.setOnClickListener(null);
    openLightButton = null;
  }
}
