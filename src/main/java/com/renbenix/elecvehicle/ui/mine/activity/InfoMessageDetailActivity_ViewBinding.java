/*
 * Copies the notice detail screen's views into the activity's fields, and clears them again on
 * unbind. The one-argument constructor searches under the window's decor view. The two-argument
 * form finds each view by id under the given root and fails if a view is missing or has the wrong
 * type. unbind nulls every bound field and can run only once.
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

public class InfoMessageDetailActivity_ViewBinding implements Unbinder {
  private InfoMessageDetailActivity target;

  @UiThread
  public InfoMessageDetailActivity_ViewBinding(InfoMessageDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InfoMessageDetailActivity_ViewBinding(InfoMessageDetailActivity target, View source) {
    this.target = target;

    // Each description string names the field in the error raised when its view cannot be found.
    target.mButtonLeft = Utils.findRequiredViewAsType(source, R.id.button_left, "field 'mButtonLeft'", Button.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title_content_text, "field 'mTitle'", TextView.class);
    target.mTvTimestamp = Utils.findRequiredViewAsType(source, R.id.tv_timestamp, "field 'mTvTimestamp'", TextView.class);
    target.mTvMessageType = Utils.findRequiredViewAsType(source, R.id.tv_alarm_type, "field 'mTvMessageType'", TextView.class);
    target.mTvMessageDetail = Utils.findRequiredViewAsType(source, R.id.tv_alarm_detail, "field 'mTvMessageDetail'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InfoMessageDetailActivity target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mButtonLeft = null;
    target.mTitle = null;
    target.mTvTimestamp = null;
    target.mTvMessageType = null;
    target.mTvMessageDetail = null;
  }
}
