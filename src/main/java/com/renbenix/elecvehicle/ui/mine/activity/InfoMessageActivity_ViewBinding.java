/*
 * Copies the notice list screen's views into the activity's fields, and clears them again on
 * unbind. The one-argument constructor searches under the window's decor view. The two-argument
 * form finds each view by id under the given root and fails if a view is missing or has the wrong
 * type. unbind nulls every bound field and can run only once.
 */
package com.renbenix.elecvehicle.ui.mine.activity;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renbenix.elecvehicle.R;
import com.renbenix.framework.view.CornerListView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class InfoMessageActivity_ViewBinding implements Unbinder {
  private InfoMessageActivity target;

  @UiThread
  public InfoMessageActivity_ViewBinding(InfoMessageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InfoMessageActivity_ViewBinding(InfoMessageActivity target, View source) {
    this.target = target;

    // Each description string names the field in the error raised when its view cannot be found.
    target.mButtonLeft = Utils.findRequiredViewAsType(source, R.id.button_left, "field 'mButtonLeft'", Button.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title_content_text, "field 'mTitle'", TextView.class);
    target.mListView = Utils.findRequiredViewAsType(source, R.id.list_userfeedbackreply, "field 'mListView'", CornerListView.class);
    target.mNoMessageRlyt = Utils.findRequiredViewAsType(source, R.id.rlyt_no_message, "field 'mNoMessageRlyt'", RelativeLayout.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InfoMessageActivity target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mButtonLeft = null;
    target.mTitle = null;
    target.mListView = null;
    target.mNoMessageRlyt = null;
    target.mRefreshLayout = null;
  }
}
