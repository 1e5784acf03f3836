/*
 * Connects a TraceSelectTimeActivity to its layout by storing the start-time, end-time and title
 * text views in the activity's fields. It also attaches click listeners to the start-time,
 * end-time, query and left buttons. Each listener object receives this binder and the target. The
 * one-argument constructor uses the window's decor view as the lookup root. unbind() detaches
 * everything and may run only once.
 */
package com.renbenix.elecvehicle.ui.location.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renbenix.elecvehicle.R;

public class TraceSelectTimeActivity_ViewBinding implements Unbinder {
  private TraceSelectTimeActivity target;

  private View startTimeView;

  private View endTimeView;

  private View queryView;

  private View leftView;

  @UiThread
  public TraceSelectTimeActivity_ViewBinding(TraceSelectTimeActivity target) {
    // Delegates to the two-argument constructor, so lookups search the whole window hierarchy.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TraceSelectTimeActivity_ViewBinding(final TraceSelectTimeActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, naming the field and method in the message; the
    // view is kept so unbind can clear its listener.
    view = Utils.findRequiredView(source, R.id.tv_start_time, "field 'mTvStartTime' and method 'onStartTimeClickListener'");
    target.mTvStartTime = Utils.castView(view, R.id.tv_start_time, "field 'mTvStartTime'", TextView.class);
    startTimeView = view;
    view.setOnClickListener(new TraceSelectStartTimeClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.tv_end_time, "field 'mTvEndTime' and method 'onEndTimeClickListener'");
    target.mTvEndTime = Utils.castView(view, R.id.tv_end_time, "field 'mTvEndTime'", TextView.class);
    endTimeView = view;
    view.setOnClickListener(new TraceSelectEndTimeClickListener(this, target));
    target.mTitleText = Utils.findRequiredViewAsType(source, R.id.title_content_text, "field 'mTitleText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.button_query, "method 'onQueryClickListener'");
    queryView = view;
    view.setOnClickListener(new TraceSelectQueryClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.button_left, "method 'onLeftClickListener'");
    leftView = view;
    view.setOnClickListener(new TraceSelectLeftClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    TraceSelectTimeActivity target = this.target;
    // A second unbind finds target already null and fails here instead of touching views that were
    // released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvStartTime = null;
    target.mTvEndTime = null;
    target.mTitleText = null;

    // Listeners are removed before the references are dropped, so the views no longer call back
    // into the activity.
    startTimeView.setOnClickListener(null);
    startTimeView = null;
    endTimeView.setOnClickListener(null);
    endTimeView = null;
    queryView.setOnClickListener(null);
    queryView = null;
    leftView.setOnClickListener(null);
    leftView = null;
  }
}
