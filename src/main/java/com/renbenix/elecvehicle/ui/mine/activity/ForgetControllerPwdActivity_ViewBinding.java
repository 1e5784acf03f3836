/*
 * Wires ForgetControllerPwdActivity's views and click handlers from a root view, and undoes that
 * wiring on unbind. The constructor looks up each required view by id and assigns it to an
 * activity field. It then attaches debounced listeners to the send-code and submit buttons, and
 * keeps both buttons so unbind can detach them. unbind may run only once: it clears the activity
 * fields, the listeners and the held buttons.
 */
package com.renbenix.elecvehicle.ui.mine.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renbenix.elecvehicle.R;

public class ForgetControllerPwdActivity_ViewBinding implements Unbinder {
    private ForgetControllerPwdActivity target;

    private View sendSmsButtonView;
    private View submitButtonView;

    @UiThread
    public ForgetControllerPwdActivity_ViewBinding(ForgetControllerPwdActivity target) {
        // Uses the window's decor view, so the content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ForgetControllerPwdActivity_ViewBinding(final ForgetControllerPwdActivity target, View source) {
        this.target = target;

        // Each required lookup throws if the id is missing or the view has the wrong type, and the
        // quoted text goes into the message.
        target.mButtonLeft = Utils.findRequiredViewAsType(source, R.id.button_left, "field 'mButtonLeft'", Button.class);
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.title_content_text, "field 'mTitle'", TextView.class);
        target.mEtPhone = Utils.findRequiredViewAsType(source, R.id.edit_phone, "field 'mEtPhone'", EditText.class);
        target.mEtSms = Utils.findRequiredViewAsType(source, R.id.edit_code, "field 'mEtSms'", EditText.class);
        View view = Utils.findRequiredView(source, R.id.button_regist_send_sms, "field 'mBtnSendSms' and method 'onViewClicked'");
        target.mBtnSendSms = Utils.castView(view, R.id.button_regist_send_sms, "field 'mBtnSendSms'", Button.class);
        sendSmsButtonView = view;
        view.setOnClickListener(new ForgetPwdSendSmsClickListener(this, target));
        // The submit button has no activity field; only this binding keeps it, for detaching
        // later.
        view = Utils.findRequiredView(source, R.id.button_forgetpwdactivity_submit, "method 'onViewClicked'");
        submitButtonView = view;
        view.setOnClickListener(new ForgetPwdSubmitClickListener(this, target));
    }

    @Override
    @CallSuper
    public void unbind() {
        ForgetControllerPwdActivity target = this.target;
        // A second call throws because the first call nulled target.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mButtonLeft = null;
        target.mTitle = null;
        target.mEtPhone = null;
        target.mEtSms = null;
        target.mBtnSendSms = null;

        sendSmsButtonView.setOnClickListener(null);
        sendSmsButtonView = null;
        submitButtonView.setOnClickListener(null);
        submitButtonView = null;
    }
}
