/*
 * Looks up the contact screen's views by id under source, stores them in ContactServiceActivity's
 * fields, and attaches click listeners to the phone, QQ and tail views; unbind reverses this. Each
 * lookup is required and fails on a missing id, so the layout must already be inflated. viewTel,
 * viewQq and viewTail hold the clickable views only so unbind can detach their listeners.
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

public class ContactServiceActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which treats null as already unbound.
     */
    private ContactServiceActivity target;
    private View viewTel;
    private View viewQq;
    private View viewTail;

    @UiThread
    public ContactServiceActivity_ViewBinding(ContactServiceActivity target) {
        // Defaults the search root to the window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ContactServiceActivity_ViewBinding(final ContactServiceActivity target, View source) {
        this.target = target;

        View view;
        target.mButtonLeft = Utils.findRequiredViewAsType(source, R.id.button_left, "field 'mButtonLeft'", Button.class);
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.title_content_text, "field 'mTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_tel, "field 'tvTel' and method 'onTelClicked'");
        target.tvTel = Utils.castView(view, R.id.tv_tel, "field 'tvTel'", TextView.class);
        viewTel = view;
        view.setOnClickListener(new ContactServiceTelClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.tv_qq, "field 'tvQq' and method 'onQQClicked'");
        target.tvQq = Utils.castView(view, R.id.tv_qq, "field 'tvQq'", TextView.class);
        viewQq = view;
        view.setOnClickListener(new ContactServiceQqClickListener(this, target));
        // tv_tail gets a listener but no activity field, so viewTail is its only reference.
        view = Utils.findRequiredView(source, R.id.tv_tail, "method 'onTailClicked'");
        viewTail = view;
        view.setOnClickListener(new ContactServiceTailClickListener(this, target));
    }

    @Override
    @CallSuper
    public void unbind() {
        ContactServiceActivity target = this.target;
        // Throws on a second unbind.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mButtonLeft = null;
        target.mTitle = null;
        target.tvTel = null;
        target.tvQq = null;

        // Detaching the listeners drops each view's reference to a listener that holds the
        // activity.
        viewTel.setOnClickListener(null);
        viewTel = null;
        viewQq.setOnClickListener(null);
        viewQq = null;
        viewTail.setOnClickListener(null);
        viewTail = null;
    }
}
