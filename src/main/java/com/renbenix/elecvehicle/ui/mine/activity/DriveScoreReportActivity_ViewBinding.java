/*
 * Fills each bound view field of DriveScoreReportActivity by looking up its id under a source
 * view, and clears them all again in unbind. The one-argument constructor uses the window's decor
 * view as the source. unbind may run only once, and it leaves every field null.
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

public class DriveScoreReportActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound. unbind uses null as the marker that bindings are already cleared.
   */
  private DriveScoreReportActivity target;

  @UiThread
  public DriveScoreReportActivity_ViewBinding(DriveScoreReportActivity target) {
    // The decor view contains the whole window, so ids from the content layout are found only
    // after setContentView has run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DriveScoreReportActivity_ViewBinding(DriveScoreReportActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type. The quoted
    // text names the field in that error.
    target.mButtonLeft = Utils.findRequiredViewAsType(source, R.id.button_left, "field 'mButtonLeft'", Button.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title_content_text, "field 'mTitle'", TextView.class);
    target.mTvEstimateDate = Utils.findRequiredViewAsType(source, R.id.tv_estidate, "field 'mTvEstimateDate'", TextView.class);
    target.mTvUphint = Utils.findRequiredViewAsType(source, R.id.tv_uphint, "field 'mTvUphint'", TextView.class);
    target.mTvScore = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'mTvScore'", TextView.class);
    target.mTvFen = Utils.findRequiredViewAsType(source, R.id.tv_fen, "field 'mTvFen'", TextView.class);
    target.mTvGeneralEstimate = Utils.findRequiredViewAsType(source, R.id.tv_generalEstimate, "field 'mTvGeneralEstimate'", TextView.class);
    target.mTvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'mTvCount'", TextView.class);
    target.mTvMile = Utils.findRequiredViewAsType(source, R.id.tv_mile, "field 'mTvMile'", TextView.class);
    target.mTvBreakRuleDesc = Utils.findRequiredViewAsType(source, R.id.breakRuleDesc, "field 'mTvBreakRuleDesc'", TextView.class);
    target.mTvBreakRule = Utils.findRequiredViewAsType(source, R.id.tv_breakrule, "field 'mTvBreakRule'", TextView.class);
    target.mTvBadDrive = Utils.findRequiredViewAsType(source, R.id.tv_baddrive, "field 'mTvBadDrive'", TextView.class);
    // The two layouts are bound as plain View, so no type cast is checked for them.
    target.mLayoutNodata = Utils.findRequiredView(source, R.id.layout_no_message, "field 'mLayoutNodata'");
    target.mLayoutContent = Utils.findRequiredView(source, R.id.layout_content, "field 'mLayoutContent'");
  }

  @Override
  @CallSuper
  public void unbind() {
    DriveScoreReportActivity target = this.target;
    // A second unbind throws here instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to the views.
    target.mButtonLeft = null;
    target.mTitle = null;
    target.mTvEstimateDate = null;
    target.mTvUphint = null;
    target.mTvScore = null;
    target.mTvFen = null;
    target.mTvGeneralEstimate = null;
    target.mTvCount = null;
    target.mTvMile = null;
    target.mTvBreakRuleDesc = null;
    target.mTvBreakRule = null;
    target.mTvBadDrive = null;
    target.mLayoutNodata = null;
    target.mLayoutContent = null;
  }
}
