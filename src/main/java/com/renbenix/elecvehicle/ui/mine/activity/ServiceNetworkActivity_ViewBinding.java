/*
 * Binds ServiceNetworkActivity's views by id from a source view and wires the search bar and back
 * button clicks. The constructor fills each annotated field and keeps the two clickable views so
 * that unbind can detach their listeners. unbind clears every field it set and may run only once.
 */
package com.renbenix.elecvehicle.ui.mine.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renbenix.elecvehicle.R;
import com.renbenix.framework.view.CornerListView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class ServiceNetworkActivity_ViewBinding implements Unbinder {
  private ServiceNetworkActivity target;

  private View rela_search_view;

  private View back_view;

  @UiThread
  public ServiceNetworkActivity_ViewBinding(ServiceNetworkActivity target) {
    // Using the decor view as the source searches the whole activity window for the ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ServiceNetworkActivity_ViewBinding(final ServiceNetworkActivity target,
      View source) {
    this.target = target;

    View view;
    // The required lookups throw IllegalStateException if an id is missing or the view has the
    // wrong type; the quoted text names the field in that message.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title_content_text, "field 'mTitle'", TextView.class);
    target.mListview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'mListview'", CornerListView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.rlytNoMessage = Utils.findRequiredViewAsType(source, R.id.rlyt_no_message, "field 'rlytNoMessage'", RelativeLayout.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    // The search bar is both a field and a click target, so it is looked up once, cast and then
    // kept for unbind.
    view = Utils.findRequiredView(source, R.id.rela_search, "field 'relaSearch' and method 'onViewClicked'");
    target.relaSearch = Utils.castView(view, R.id.rela_search, "field 'relaSearch'", RelativeLayout.class);
    rela_search_view = view;
    view.setOnClickListener(new ServiceNetworkClickListener(this, target));
    // The back button has no field on the activity; only its listener is bound, and the view is
    // kept in back_view for unbind.
    view = Utils.findRequiredView(source, R.id.button_left, "method 'onButtonLeftClicked'");
    back_view = view;
    view.setOnClickListener(new ServiceNetworkBackClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    ServiceNetworkActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mListview = null;
    target.refreshLayout = null;
    target.rlytNoMessage = null;
    target.etSearch = null;
    target.relaSearch = null;

    // Detaching the listeners drops their references to this binding and the activity.
    rela_search_view.setOnClickListener(null);
    rela_search_view = null;
    back_view.setOnClickListener(null);
    back_view = null;
  }
}
