/*
 * Connects OnlineFeedbackActivity's layout to its fields and click handlers. The constructor finds
 * each view by id under a root view and stores it in the activity's field. Each clickable view
 * gets a listener that holds both this binding and the activity, and the binding also keeps that
 * view so unbind() can reach it later. unbind() may run only once, after construction. It nulls
 * every bound activity field and removes every listener this class set, which drops the references
 * from the views back to the activity.
 */
package com.renbenix.elecvehicle.ui.mine.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renbenix.elecvehicle.R;

public class OnlineFeedbackActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound. unbind() sets it to null, and that null is how a second unbind() call is
   * detected.
   */
  private OnlineFeedbackActivity target;

  /**
   * Clickable views are kept in fields like this one only so that unbind() can remove their
   * listeners.
   */
  private View relaProblemTypeView;

  private View photo1View;

  private View photo2View;

  private View photo3View;

  private View feedback1View;

  private View feedback2View;

  private View feedback3View;

  private View submitView;

  private View vehicleTypeView;

  private View backView;

  @UiThread
  public OnlineFeedbackActivity_ViewBinding(OnlineFeedbackActivity target) {
    // Searches from the window's decor view, so every id below must be present in the activity's
    // current content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OnlineFeedbackActivity_ViewBinding(final OnlineFeedbackActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws an IllegalStateException whose message includes the quoted
    // description if the id is missing or has the wrong type. A layout change that drops one of
    // these views therefore fails here, at bind time.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title_content_text, "field 'mTitle'", TextView.class);
    target.mTvVehicleType = Utils.findRequiredViewAsType(source, R.id.tv_vehicle_type, "field 'mTvVehicleType'", TextView.class);
    target.mTvProblemType = Utils.findRequiredViewAsType(source, R.id.tv_problem_type, "field 'mTvProblemType'", TextView.class);
    target.mEtRealName = Utils.findRequiredViewAsType(source, R.id.et_real_name, "field 'mEtRealName'", EditText.class);
    target.mEtLinkWay = Utils.findRequiredViewAsType(source, R.id.et_link_way, "field 'mEtLinkWay'", EditText.class);
    target.mEtProblem = Utils.findRequiredViewAsType(source, R.id.et_problem, "field 'mEtProblem'", EditText.class);
    // A view that is both a field and a click target is fetched untyped first and then
    // type-checked by castView. Its description names the field and the handler, so a failure
    // message shows both uses.
    view = Utils.findRequiredView(source, R.id.Rela_problem_type, "field 'RelaProblemType' and method 'onViewClicked'");
    target.RelaProblemType = Utils.castView(view, R.id.Rela_problem_type, "field 'RelaProblemType'", RelativeLayout.class);
    relaProblemTypeView = view;
    // The listener holds this binding and the activity until unbind() detaches it.
    view.setOnClickListener(new OnlineFeedbackClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.iv_photo1, "field 'ivPhoto1' and method 'onViewClicked'");
    target.ivPhoto1 = Utils.castView(view, R.id.iv_photo1, "field 'ivPhoto1'", ImageView.class);
    photo1View = view;
    view.setOnClickListener(new OnlineFeedbackPhoto1ClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.iv_photo2, "field 'ivPhoto2' and method 'onViewClicked'");
    target.ivPhoto2 = Utils.castView(view, R.id.iv_photo2, "field 'ivPhoto2'", ImageView.class);
    photo2View = view;
    view.setOnClickListener(new OnlineFeedbackBindingClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.iv_photo3, "field 'ivPhoto3' and method 'onViewClicked'");
    target.ivPhoto3 = Utils.castView(view, R.id.iv_photo3, "field 'ivPhoto3'", ImageView.class);
    photo3View = view;
    view.setOnClickListener(new OnlineFeedbackPhoto3ClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.iv_feedback1, "field 'ivFeedback1' and method 'onIvFeedback1Clicked'");
    target.ivFeedback1 = Utils.castView(view, R.id.iv_feedback1, "field 'ivFeedback1'", ImageView.class);
    feedback1View = view;
    view.setOnClickListener(new OnlineFeedbackClick1Listener(this, target));
    view = Utils.findRequiredView(source, R.id.iv_feedback2, "field 'ivFeedback2' and method 'onIvFeedback2Clicked'");
    target.ivFeedback2 = Utils.castView(view, R.id.iv_feedback2, "field 'ivFeedback2'", ImageView.class);
    feedback2View = view;
    view.setOnClickListener(new OnlineFeedbackClick2Listener(this, target));
    view = Utils.findRequiredView(source, R.id.iv_feedback3, "field 'ivFeedback3' and method 'onIvFeedback3Clicked'");
    target.ivFeedback3 = Utils.castView(view, R.id.iv_feedback3, "field 'ivFeedback3'", ImageView.class);
    feedback3View = view;
    view.setOnClickListener(new OnlineFeedbackFeeling3ClickListener(this, target));
    target.tvFeedback = Utils.findRequiredViewAsType(source, R.id.tv_feedback, "field 'tvFeedback'", TextView.class);
    // The submit, vehicle-type and back views have no activity field, only a handler, so the
    // binding's own field is the sole reference used to detach them.
    view = Utils.findRequiredView(source, R.id.btn_submit, "method 'toSubmitClicked'");
    submitView = view;
    view.setOnClickListener(new OnlineFeedbackSubmitClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.rela_vehicle_type, "method 'selectVehicleType'");
    vehicleTypeView = view;
    view.setOnClickListener(new OnlineFeedbackVehicleTypeClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.button_left, "method 'toback'");
    backView = view;
    view.setOnClickListener(new OnlineFeedbackBackClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    OnlineFeedbackActivity target = this.target;
    // Guards against a double unbind. The first call clears target, so a second call finds null
    // and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, any code that reads these activity fields gets null rather than a view.
    target.mTitle = null;
    target.mTvVehicleType = null;
    target.mTvProblemType = null;
    target.mEtRealName = null;
    target.mEtLinkWay = null;
    target.mEtProblem = null;
    target.RelaProblemType = null;
    target.ivPhoto1 = null;
    target.ivPhoto2 = null;
    target.ivPhoto3 = null;
    target.ivFeedback1 = null;
    target.ivFeedback2 = null;
    target.ivFeedback3 = null;
    target.tvFeedback = null;

    // Each view field is read to remove its listener before it is nulled, which breaks the
    // listener's link from the view to the activity.
    relaProblemTypeView.setOnClickListener(null);
    relaProblemTypeView = null;
    photo1View.setOnClickListener(null);
    photo1View = null;
    photo2View.setOnClickListener(null);
    photo2View = null;
    photo3View.setOnClickListener(null);
    photo3View = null;
    feedback1View.setOnClickListener(null);
    feedback1View = null;
    feedback2View.setOnClickListener(null);
    feedback2View = null;
    feedback3View.setOnClickListener(null);
    feedback3View = null;
    submitView.setOnClickListener(null);
    submitView = null;
    vehicleTypeView.setOnClickListener(null);
    vehicleTypeView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
