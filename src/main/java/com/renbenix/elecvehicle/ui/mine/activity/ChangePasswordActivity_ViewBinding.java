/*
 * Binds ChangePasswordActivity's title, back button, three password fields and submit button by
 * id, and routes submit clicks to onViewClicked through a DebouncingOnClickListener. The
 * one-argument constructor searches from the window's decor view; unbind may run only once, nulls
 * the fields and detaches the submit listener.
 */
package com.renbenix.elecvehicle.ui.mine.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renbenix.elecvehicle.R;
import com.yx.framework.views.LimitEditText;

public class ChangePasswordActivity_ViewBinding implements Unbinder {
    private ChangePasswordActivity target;

    /**
     * Held separately so unbind can remove the click listener after mBtnSubmit has been nulled.
     */
    private View submitView;

    @UiThread
    public ChangePasswordActivity_ViewBinding(ChangePasswordActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ChangePasswordActivity_ViewBinding(final ChangePasswordActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup throws if the id is absent or the view has another type, naming the field in
        // the message.
        target.mButtonLeft = Utils.findRequiredViewAsType(source, R.id.button_left, "field 'mButtonLeft'", Button.class);
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.title_content_text, "field 'mTitle'", TextView.class);
        target.mPassword = Utils.findRequiredViewAsType(source, R.id.edt_original_password, "field 'mPassword'", LimitEditText.class);
        target.mNewPassword = Utils.findRequiredViewAsType(source, R.id.edt_chang_password, "field 'mNewPassword'", LimitEditText.class);
        target.mConfirmPassword = Utils.findRequiredViewAsType(source, R.id.edt_chang_password1, "field 'mConfirmPassword'", LimitEditText.class);
        view = Utils.findRequiredView(source, R.id.btn_changepassword, "field 'mBtnSubmit' and method 'onViewClicked'");
        target.mBtnSubmit = Utils.castView(view, R.id.btn_changepassword, "field 'mBtnSubmit'", Button.class);
        submitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ChangePasswordActivity target = this.target;
        // Repeated unbind calls throw, because target is cleared on the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mButtonLeft = null;
        target.mTitle = null;
        target.mPassword = null;
        target.mNewPassword = null;
        target.mConfirmPassword = null;
        target.mBtnSubmit = null;

        submitView.setOnClickListener(null);
        submitView = null;
    }
}
