/*
 * Copies the views of a BindPhoneActivity into its fields, looking each one up by id under a root
 * view, and sends clicks on the change-phone button to a BindPhoneClickListener. The listener
 * holds both this binding and the activity. unbind undoes all of this. Until unbind runs, the
 * binding keeps references to the activity and to the clicked view.
 */
package com.renbenix.elecvehicle.ui.mine.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renbenix.elecvehicle.R;

public class BindPhoneActivity_ViewBinding implements Unbinder {
    private BindPhoneActivity target;
    private View viewChangePhone;

    @UiThread
    public BindPhoneActivity_ViewBinding(BindPhoneActivity target) {
        // The window's decor view is the root of the whole activity layout, so every id in that
        // layout can be found from it.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BindPhoneActivity_ViewBinding(final BindPhoneActivity target, View source) {
        this.target = target;

        View view;
        // A required lookup fails at bind time if the id is missing or the view has the wrong
        // type; the quoted text names the field in that error.
        target.mButtonLeft = Utils.findRequiredViewAsType(source, R.id.button_left, "field 'mButtonLeft'", Button.class);
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.title_content_text, "field 'mTitle'", TextView.class);
        target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btn_changephone, "field 'btnChangephone' and method 'onViewClicked'");
        target.btnChangephone = Utils.castView(view, R.id.btn_changephone, "field 'btnChangephone'", Button.class);
        // The clicked view is kept separately because unbind clears the activity's fields, and the
        // listener still has to be detached afterwards.
        viewChangePhone = view;
        view.setOnClickListener(new BindPhoneClickListener(this, target));
    }

    @Override
    @CallSuper
    public void unbind() {
        BindPhoneActivity target = this.target;
        // Calling unbind a second time throws instead of quietly doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mButtonLeft = null;
        target.mTitle = null;
        target.tvPhone = null;
        target.btnChangephone = null;

        // Removing the listener stops the view from holding the listener, which in turn holds the
        // activity and this binding.
        viewChangePhone.setOnClickListener(null);
        viewChangePhone = null;
    }
}
