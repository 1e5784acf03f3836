/*
 * Wires RegisterActivity's fields and click handling to its layout. The constructor resolves each
 * required view by id, assigns the typed ones to the activity's fields, and gives each of the five
 * clickable views its own listener object built from this binding and the target, keeping each
 * view for unbind. unbind runs once, nulling all eighteen activity fields and detaching the five
 * listeners; a second call throws IllegalStateException. mButtonLeft is only looked up here; its
 * listener comes from RegisterActivity.initTitle.
 */
package com.renbenix.elecvehicle.ui.login.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renbenix.elecvehicle.R;

public class RegisterActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind and used to detect a repeated unbind.
   */
  private RegisterActivity target;

  /**
   * The five views below are kept only so that unbind can remove their click listeners.
   */
  private View viewSendSms;

  private View viewSubmit;

  private View viewSelectButton;

  private View viewPrivacyPolicy;

  private View viewServiceAgreement;

  @UiThread
  public RegisterActivity_ViewBinding(RegisterActivity target) {
    // Searches from the window's decor view, so setContentView must have run first;
    // RegisterActivity.onCreate does that before ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    View view;
    // The description strings appear only in the error thrown when a view is missing or has the
    // wrong type.
    target.mButtonLeft = Utils.findRequiredViewAsType(source, R.id.button_left, "field 'mButtonLeft'", Button.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title_content_text, "field 'mTitle'", TextView.class);
    target.mEtPhone = Utils.findRequiredViewAsType(source, R.id.edit_regist_phone, "field 'mEtPhone'", EditText.class);
    target.mEtCode = Utils.findRequiredViewAsType(source, R.id.edit_regist_code, "field 'mEtCode'", EditText.class);
    // Views that are both a field and a click target are found once as View and then cast, so the
    // same object gets the field and the listener.
    view = Utils.findRequiredView(source, R.id.button_regist_send_sms, "field 'mBtnSmscode' and method 'onViewClicked'");
    target.mBtnSmscode = Utils.castView(view, R.id.button_regist_send_sms, "field 'mBtnSmscode'", Button.class);
    viewSendSms = view;
    view.setOnClickListener(new RegisterViewClickListener(this,target));
    target.mEtPassword = Utils.findRequiredViewAsType(source, R.id.edit_regist_pwd, "field 'mEtPassword'", EditText.class);
    target.mEtConfirm = Utils.findRequiredViewAsType(source, R.id.edit_regist_ensure_pwd, "field 'mEtConfirm'", EditText.class);
    // Send-SMS and submit share the onViewClicked handler in the activity but get separate
    // listener objects here.
    view = Utils.findRequiredView(source, R.id.button_regist_submit, "field 'mBtnSubmit' and method 'onViewClicked'");
    target.mBtnSubmit = Utils.castView(view, R.id.button_regist_submit, "field 'mBtnSubmit'", Button.class);
    viewSubmit = view;
    view.setOnClickListener(new RegisterSubmitClickListener(this,target));
    view = Utils.findRequiredView(source, R.id.line_select_button, "field 'lineSelectButton' and method 'agreeClicked'");
    target.lineSelectButton = Utils.castView(view, R.id.line_select_button, "field 'lineSelectButton'", LinearLayout.class);
    viewSelectButton = view;
    view.setOnClickListener(new RegisterAgreeClickListener(this,target));
    target.imageSelectButton = Utils.findRequiredViewAsType(source, R.id.image_select_button, "field 'imageSelectButton'", ImageView.class);
    // The service agreement is bound before the privacy policy, and each gets its own listener
    // class.
    view = Utils.findRequiredView(source, R.id.tv_service_agreement, "field 'tvServiceAgreement' and method 'privacyPolicyClicked'");
    target.tvServiceAgreement = Utils.castView(view, R.id.tv_service_agreement, "field 'tvServiceAgreement'", TextView.class);
    viewServiceAgreement = view;
    view.setOnClickListener(new PrivacyPolicyClickListener(this,target));
    view = Utils.findRequiredView(source, R.id.tv_privacy_policy, "field 'tvPrivacyPolicy' and method 'privacyPolicyClicked'");
    target.tvPrivacyPolicy = Utils.castView(view, R.id.tv_privacy_policy, "field 'tvPrivacyPolicy'", TextView.class);
    viewPrivacyPolicy = view;
    view.setOnClickListener(new RegisterPrivacyPolicyClickListener(this,target));
    // The notice and password rows are bound as plain fields so that onCreate can toggle their
    // visibility in bind-phone mode.
    target.mLLytNotice = Utils.findRequiredViewAsType(source, R.id.llyt_notice, "field 'mLLytNotice'", LinearLayout.class);
    target.linePwd = Utils.findRequiredViewAsType(source, R.id.line_pwd, "field 'linePwd'", LinearLayout.class);
    target.tvLine1 = Utils.findRequiredViewAsType(source, R.id.tv_line1, "field 'tvLine1'", TextView.class);
    target.linePwdReset = Utils.findRequiredViewAsType(source, R.id.line_pwd_reset, "field 'linePwdReset'", LinearLayout.class);
    target.tvLine2 = Utils.findRequiredViewAsType(source, R.id.tv_line2, "field 'tvLine2'", TextView.class);
    target.mTvBindTelNotice = Utils.findRequiredViewAsType(source, R.id.tv_bind_tel_notice, "field 'mTvBindTelNotice'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RegisterActivity target = this.target;
    // A second unbind fails fast instead of touching views that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so the check above holds even if a later step throws.
    this.target = null;

    target.mButtonLeft = null;
    target.mTitle = null;
    target.mEtPhone = null;
    target.mEtCode = null;
    target.mBtnSmscode = null;
    target.mEtPassword = null;
    target.mEtConfirm = null;
    target.mBtnSubmit = null;
    target.lineSelectButton = null;
    target.imageSelectButton = null;
    target.tvServiceAgreement = null;
    target.tvPrivacyPolicy = null;
    target.mLLytNotice = null;
    target.linePwd = null;
    target.tvLine1 = null;
    target.linePwdReset = null;
    target.tvLine2 = null;
    target.mTvBindTelNotice = null;

    // Listeners are detached because each one holds this binding and the activity.
    viewSendSms.setOnClickListener(null);
    viewSendSms = null;
    viewSubmit.setOnClickListener(null);
    viewSubmit = null;
    viewSelectButton.setOnClickListener(null);
    viewSelectButton = null;
    viewServiceAgreement.setOnClickListener(null);
    viewServiceAgreement = null;
    viewPrivacyPolicy.setOnClickListener(null);
    viewPrivacyPolicy = null;
  }
}
