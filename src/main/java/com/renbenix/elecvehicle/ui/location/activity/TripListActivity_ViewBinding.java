/*
 * Binds the trip list screen's views to fields of TripListActivity and wires their click and
 * item-click listeners, following the ButterKnife Unbinder contract. The constructor looks up each
 * view by id in the given root and casts it to the field's type. It keeps references to the five
 * views that received listeners. unbind must be called at most once: it nulls every bound field,
 * detaches those listeners and drops the kept views.
 */
package com.renbenix.elecvehicle.ui.location.activity;

import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renbenix.elecvehicle.R;
import com.gcssloop.widget.RCRelativeLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class TripListActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; set to null by unbind, which is how a second unbind call is detected.
   */
  private TripListActivity target;

  /**
   * Views that received listeners are kept so unbind can detach them; the other bound views are
   * stored only on the activity.
   */
  private View titleView;

  private View tripListView;

  private View pageTripListView;

  private View rightButtonView;

  private View leftButtonView;

  @UiThread
  public TripListActivity_ViewBinding(TripListActivity activity) {
    // Uses the window's decor view as root, so every id must be present somewhere in the
    // activity's layout.
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public TripListActivity_ViewBinding(final TripListActivity target, View source) {
    this.target = target;
    // findRequiredView fails when the id is missing; the description string names the field and
    // method so the failure points to the binding that broke.
    View view = Utils.findRequiredView(source, R.id.commontitle_textview, "field 'mTextTitle' and method 'onTitleTextClickListener'");
    target.mTextTitle = Utils.castView(view, R.id.commontitle_textview, "field 'mTextTitle'", TextView.class);
    this.titleView = view;
    view.setOnClickListener(new TripListTitleClickListener(this, target));
    target.mButtonRight = Utils.findRequiredViewAsType(source, R.id.button_right, "field 'mButtonRight'", Button.class);
    target.mTvTotalMile = Utils.findRequiredViewAsType(source, R.id.tv_total_mile, "field 'mTvTotalMile'", TextView.class);
    target.mTvDriveTime = Utils.findRequiredViewAsType(source, R.id.tv_drive_time, "field 'mTvDriveTime'", TextView.class);
    target.mTvAvgSpeed = Utils.findRequiredViewAsType(source, R.id.tv_avg_speed, "field 'mTvAvgSpeed'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lv_trip, "field 'mListview' and method 'onListItemClickListener'");
    target.mListview = Utils.castView(view, R.id.lv_trip, "field 'mListview'", ListView.class);
    this.tripListView = view;
    ((AdapterView) view).setOnItemClickListener(new TripListItemClickListener(this, target));
    target.mLlytSelectCondition = Utils.findRequiredViewAsType(source, R.id.llyt_select_condition, "field 'mLlytSelectCondition'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.lv_ztrip, "field 'mZlistview' and method 'onPageListItemClickListener'");
    target.mZlistview = Utils.castView(view, R.id.lv_ztrip, "field 'mZlistview'", ListView.class);
    this.pageTripListView = view;
    ((AdapterView) view).setOnItemClickListener(new PageListItemClickListener(this, target));
    target.mRCRelativeLayout = Utils.findRequiredViewAsType(source, R.id.rcLLyt, "field 'mRCRelativeLayout'", RCRelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.common_btn_right, "field 'mBtnRight' and method 'onRightButton'");
    target.mBtnRight = Utils.castView(view, R.id.common_btn_right, "field 'mBtnRight'", Button.class);
    this.rightButtonView = view;
    view.setOnClickListener(new TripListRightButtonClickListener(this, target));
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.rlytNoMessage = Utils.findRequiredViewAsType(source, R.id.rlyt_no_message, "field 'rlytNoMessage'", RelativeLayout.class);
    target.rlytNoMessage2 = Utils.findRequiredViewAsType(source, R.id.rlyt_no_message2, "field 'rlytNoMessage2'", RelativeLayout.class);
    // The left button is bound only for its click handler and has no activity field.
    View view1 = Utils.findRequiredView(source, R.id.common_btn_left, "method 'onTitleLeftClickListener'");
    this.leftButtonView = view1;
    view1.setOnClickListener(new TripListBackClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    TripListActivity tripListActivity = this.target;
    if (tripListActivity != null) {
      // Clearing target first means a repeated call reaches the exception below instead of
      // touching nulled fields.
      this.target = null;
      tripListActivity.mTextTitle = null;
      tripListActivity.mButtonRight = null;
      tripListActivity.mTvTotalMile = null;
      tripListActivity.mTvDriveTime = null;
      tripListActivity.mTvAvgSpeed = null;
      tripListActivity.mListview = null;
      tripListActivity.mLlytSelectCondition = null;
      tripListActivity.mZlistview = null;
      tripListActivity.mRCRelativeLayout = null;
      tripListActivity.mBtnRight = null;
      tripListActivity.mRefreshLayout = null;
      tripListActivity.rlytNoMessage = null;
      tripListActivity.rlytNoMessage2 = null;
      // Listeners are removed before the view references are dropped, so the old listeners can no
      // longer call into the activity.
      this.titleView.setOnClickListener(null);
      this.titleView = null;
      ((AdapterView) this.tripListView).setOnItemClickListener(null);
      this.tripListView = null;
      ((AdapterView) this.pageTripListView).setOnItemClickListener(null);
      this.pageTripListView = null;
      this.rightButtonView.setOnClickListener(null);
      this.rightButtonView = null;
      this.leftButtonView.setOnClickListener(null);
      this.leftButtonView = null;
      return;
    }
    throw new IllegalStateException("Bindings already cleared.");
  }
}
