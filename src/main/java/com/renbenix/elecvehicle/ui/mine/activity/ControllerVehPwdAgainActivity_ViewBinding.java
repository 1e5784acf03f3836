/*
 * Binds ControllerVehPwdAgainActivity to its layout. The constructor finds the title bar, notice
 * text, four input indicators and ten digit panels and stores them in the activity's fields. It
 * also attaches listeners to the retry and delete views. unbind nulls the fields and detaches
 * those listeners, so the activity's views may only be used between construction and unbind.
 */
package com.renbenix.elecvehicle.ui.mine.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renbenix.elecvehicle.R;

public class ControllerVehPwdAgainActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind clears it first and treats null as already released.
   */
  private ControllerVehPwdAgainActivity target;

  /**
   * Kept only so that unbind can detach the listener from the retry view.
   */
  private View viewretryclick;

  private View viewdeleteclick;

  @UiThread
  public ControllerVehPwdAgainActivity_ViewBinding(ControllerVehPwdAgainActivity target) {
    // Searches the whole window content, so every id below must be present in the layout the
    // activity set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ControllerVehPwdAgainActivity_ViewBinding(final ControllerVehPwdAgainActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws when the id is missing or the view has a different type; the quoted text
    // names the field in the error.
    target.mButtonLeft = Utils.findRequiredViewAsType(source, R.id.button_left, "field 'mButtonLeft'", Button.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title_content_text, "field 'mTitle'", TextView.class);
    target.mTvNotice = Utils.findRequiredViewAsType(source, R.id.tv_notice, "field 'mTvNotice'", TextView.class);
    target.mIvInputOne = Utils.findRequiredViewAsType(source, R.id.iv_input_one, "field 'mIvInputOne'", ImageView.class);
    target.mIvInputTwo = Utils.findRequiredViewAsType(source, R.id.iv_input_two, "field 'mIvInputTwo'", ImageView.class);
    target.mIvInputThree = Utils.findRequiredViewAsType(source, R.id.iv_input_three, "field 'mIvInputThree'", ImageView.class);
    target.mIvInputFour = Utils.findRequiredViewAsType(source, R.id.iv_input_four, "field 'mIvInputFour'", ImageView.class);
    target.mRlytOne = Utils.findRequiredViewAsType(source, R.id.rlyt_one, "field 'mRlytOne'", RelativeLayout.class);
    target.mRlytTwo = Utils.findRequiredViewAsType(source, R.id.rlyt_two, "field 'mRlytTwo'", RelativeLayout.class);
    target.mRlytThree = Utils.findRequiredViewAsType(source, R.id.rlyt_three, "field 'mRlytThree'", RelativeLayout.class);
    target.mRlytFour = Utils.findRequiredViewAsType(source, R.id.rlyt_four, "field 'mRlytFour'", RelativeLayout.class);
    target.mRlytFive = Utils.findRequiredViewAsType(source, R.id.rlyt_five, "field 'mRlytFive'", RelativeLayout.class);
    target.mRlytSix = Utils.findRequiredViewAsType(source, R.id.rlyt_six, "field 'mRlytSix'", RelativeLayout.class);
    target.mRlytSeven = Utils.findRequiredViewAsType(source, R.id.rlyt_seven, "field 'mRlytSeven'", RelativeLayout.class);
    target.mRlytEight = Utils.findRequiredViewAsType(source, R.id.rlyt_eight, "field 'mRlytEight'", RelativeLayout.class);
    target.mRlytNine = Utils.findRequiredViewAsType(source, R.id.rlyt_nine, "field 'mRlytNine'", RelativeLayout.class);
    target.mRlytZero = Utils.findRequiredViewAsType(source, R.id.rlyt_zero, "field 'mRlytZero'", RelativeLayout.class);
    // No field holds this view; only its click listener is attached.
    view = Utils.findRequiredView(source, R.id.tv_retry, "method 'reTry'");
    viewretryclick = view;
    // The listener gets this binding and the target; the action it takes lives in that listener
    // class.
    view.setOnClickListener(new ControllerVehPwdAgainRetryClickListener(this,target));
    view = Utils.findRequiredView(source, R.id.tv_delete, "method 'delete'");
    viewdeleteclick = view;
    view.setOnClickListener(new ControllerVehPwdAgainDeleteClickListener(this,target));
  }

  @Override
  @CallSuper
  public void unbind() {
    ControllerVehPwdAgainActivity target = this.target;
    // Calling unbind twice fails here, before any view is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Marking the binding released before clearing fields means a failure below cannot lead to a
    // second attempt.
    this.target = null;

    target.mButtonLeft = null;
    target.mTitle = null;
    target.mTvNotice = null;
    target.mIvInputOne = null;
    target.mIvInputTwo = null;
    target.mIvInputThree = null;
    target.mIvInputFour = null;
    target.mRlytOne = null;
    target.mRlytTwo = null;
    target.mRlytThree = null;
    target.mRlytFour = null;
    target.mRlytFive = null;
    target.mRlytSix = null;
    target.mRlytSeven = null;
    target.mRlytEight = null;
    target.mRlytNine = null;
    target.mRlytZero = null;

    // Detaching the listeners stops the views from keeping this binding and the activity
    // reachable.
    viewretryclick.setOnClickListener(null);
    viewretryclick = null;
    viewdeleteclick.setOnClickListener(null);
    viewdeleteclick = null;
  }
}
