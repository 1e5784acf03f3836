/*
 * Butter Knife binding for ForgetPwdActivity. The constructor finds each annotated view under the
 * source view, writes it into the activity's fields and wires both buttons to onViewClicked
 * through debouncing listeners. It keeps those two button views so unbind can detach their
 * listeners, and unbind nulls every field it filled. unbind may run only once.
 */
package com.renbenix.elecvehicle.ui.login.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renbenix.elecvehicle.R;

public class ForgetPwdActivity_ViewBinding implements Unbinder {
  private ForgetPwdActivity target;

  private View viewSendSms;

  private View viewSubmit;

  @UiThread
  public ForgetPwdActivity_ViewBinding(ForgetPwdActivity target) {
    // Uses the window's decor view as the search root, so setContentView must run before this
    // constructor.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ForgetPwdActivity_ViewBinding(final ForgetPwdActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws an exception naming the field when the id is missing or the
    // view has another type, so the layout and the fields must agree.
    target.mButtonLeft = Utils.findRequiredViewAsType(source, R.id.button_left, "field 'mButtonLeft'", Button.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title_content_text, "field 'mTitle'", TextView.class);
    target.mEtPhone = Utils.findRequiredViewAsType(source, R.id.edit_phone, "field 'mEtPhone'", EditText.class);
    target.mEtSms = Utils.findRequiredViewAsType(source, R.id.edit_code, "field 'mEtSms'", EditText.class);
    // Both buttons share onViewClicked, which tells them apart by view id.
    view = Utils.findRequiredView(source, R.id.button_regist_send_sms, "field 'mBtnSendSms' and method 'onViewClicked'");
    target.mBtnSendSms = Utils.castView(view, R.id.button_regist_send_sms, "field 'mBtnSendSms'", Button.class);
    // Kept so unbind can remove this listener later.
    viewSendSms = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mEtNewPassword = Utils.findRequiredViewAsType(source, R.id.edit_forget_pwd, "field 'mEtNewPassword'", EditText.class);
    target.mEtConfirm = Utils.findRequiredViewAsType(source, R.id.edit_forget_ensure_pwd, "field 'mEtConfirm'", EditText.class);
    view = Utils.findRequiredView(source, R.id.button_forgetpwdactivity_submit, "field 'mBtnSubmit' and method 'onViewClicked'");
    target.mBtnSubmit = Utils.castView(view, R.id.button_forgetpwdactivity_submit, "field 'mBtnSubmit'", Button.class);
    viewSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ForgetPwdActivity target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mButtonLeft = null;
    target.mTitle = null;
    target.mEtPhone = null;
    target.mEtSms = null;
    target.mBtnSendSms = null;
    target.mEtNewPassword = null;
    target.mEtConfirm = null;
    target.mBtnSubmit = null;

    // Removing the listeners drops their references to the target, whose view fields were just
    // nulled.
    viewSendSms.setOnClickListener(null);
    viewSendSms = null;
    viewSubmit.setOnClickListener(null);
    viewSubmit = null;
  }
}
