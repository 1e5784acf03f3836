/*
 * Butter Knife view binding for VehicleChooseListActivity. The constructor fills the activity's
 * six view fields from the source view and attaches an item-click listener to the list, and unbind
 * reverses both. The list view is also kept in listViewRef, so unbind can still detach the
 * listener after the activity's field has been nulled.
 */
package com.renbenix.elecvehicle.ui.mine.activity;

import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renbenix.elecvehicle.R;

public class VehicleChooseListActivity_ViewBinding implements Unbinder {
  private VehicleChooseListActivity activity;

  /**
   * Kept separately from activity.mListView, which unbind clears before the listener is removed.
   */
  private View listViewRef;

  @UiThread
  public VehicleChooseListActivity_ViewBinding(VehicleChooseListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VehicleChooseListActivity_ViewBinding(final VehicleChooseListActivity activity,
      View source) {
    this.activity = activity;

    View view;
    // The list is found once as a plain View and then cast, so the same view serves as both the
    // field and the click target.
    view = Utils.findRequiredView(source, R.id.listview, "field 'mListView' and method 'onItemClick'");
    activity.mListView = Utils.castView(view, R.id.listview, "field 'mListView'", ListView.class);
    listViewRef = view;
    ((AdapterView<?>) view).setOnItemClickListener(new VehicleChooseItemClickListener(this, activity));
    activity.mButtonLeft = Utils.findRequiredViewAsType(source, R.id.button_left, "field 'mButtonLeft'", Button.class);
    activity.mButtonRight = Utils.findRequiredViewAsType(source, R.id.button_right, "field 'mButtonRight'", Button.class);
    activity.mTitle = Utils.findRequiredViewAsType(source, R.id.title_content_text, "field 'mTitle'", TextView.class);
    activity.mRlNocar = Utils.findRequiredViewAsType(source, R.id.rlyt_no_car, "field 'mRlNocar'", RelativeLayout.class);
    activity.mTvVehicleNum = Utils.findRequiredViewAsType(source, R.id.tv_vehicle_num, "field 'mTvVehicleNum'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VehicleChooseListActivity activity = this.activity;
    // Throws on a second call, because the first call already cleared the activity reference.
    if (activity == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.activity = null;

    activity.mListView = null;
    activity.mButtonLeft = null;
    activity.mButtonRight = null;
    activity.mTitle = null;
    activity.mRlNocar = null;
    activity.mTvVehicleNum = null;

    ((AdapterView<?>) listViewRef).setOnItemClickListener(null);
    listViewRef = null;
  }
}
