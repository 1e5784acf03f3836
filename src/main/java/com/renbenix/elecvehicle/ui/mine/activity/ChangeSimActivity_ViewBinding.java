/*
 * Binds the SIM-change screen's views into ChangeSimActivity's fields and wires the SMS and submit
 * clicks; unbind undoes both. The constructor looks up every view by id under source, so the
 * layout must already be set, and each required lookup fails when its id is missing, using the
 * description string to name the field. The submit button's listener passes the clicked view to
 * the activity's onViewClicked. viewSms and viewSubmit exist only so unbind can detach the
 * listeners again.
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

public class ChangeSimActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; unbind uses null to mean the bindings are already
     * cleared.
     */
    private ChangeSimActivity target;
    private View viewSms;
    private View viewSubmit;

    @UiThread
    public ChangeSimActivity_ViewBinding(ChangeSimActivity target) {
        // Uses the window's decor view as the lookup root, so ids are searched across the whole
        // activity window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ChangeSimActivity_ViewBinding(final ChangeSimActivity target, View source) {
        this.target = target;

        View view;
        target.mButtonLeft = Utils.findRequiredViewAsType(source, R.id.button_left, "field 'mButtonLeft'", Button.class);
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.title_content_text, "field 'mTitle'", TextView.class);
        target.etPhone = Utils.findRequiredViewAsType(source, R.id.edit_phone, "field 'etPhone'", EditText.class);
        target.etCode = Utils.findRequiredViewAsType(source, R.id.edit_code, "field 'etCode'", EditText.class);
        view = Utils.findRequiredView(source, R.id.btn_sms, "field 'btnSms' and method 'onViewClicked'");
        target.btnSms = Utils.castView(view, R.id.btn_sms, "field 'btnSms'", Button.class);
        // Kept so unbind can clear this listener after btnSms on the activity has been nulled.
        viewSms = view;
        view.setOnClickListener(new ChangeSimClickListener(this, target));
        // btn_submit gets a listener but no field on the activity, so only viewSubmit holds it.
        view = Utils.findRequiredView(source, R.id.btn_submit, "method 'onViewClicked'");
        viewSubmit = view;
        view.setOnClickListener(new ChangeSimSubmitClickListener(this, target));
    }

    @Override
    @CallSuper
    public void unbind() {
        ChangeSimActivity target = this.target;
        // A second unbind throws instead of passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mButtonLeft = null;
        target.mTitle = null;
        target.etPhone = null;
        target.etCode = null;
        target.btnSms = null;

        // Clearing the listeners drops the views' references to listeners that hold the activity.
        viewSms.setOnClickListener(null);
        viewSms = null;
        viewSubmit.setOnClickListener(null);
        viewSubmit = null;
    }
}
