/*
 * ButterKnife view binding for AboutUsActivity. The constructor looks up the title, the version
 * views and two clickable rows in the given root, then wires the rows to AboutUsActivity through
 * debounced listeners; unbind reverses this. The clickable views are kept in fields only so that
 * unbind can detach their listeners.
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

public class AboutUsActivity_ViewBinding implements Unbinder {
    private AboutUsActivity target;
    private View viewAgreement;
    private View viewUpdate;

    @UiThread
    public AboutUsActivity_ViewBinding(AboutUsActivity target) {
        // Uses the window's decor view as the root, so the layout must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AboutUsActivity_ViewBinding(final AboutUsActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup throws IllegalStateException naming the field or method if the id is missing
        // or the view is of the wrong type.
        target.mButtonLeft = Utils.findRequiredViewAsType(source, R.id.button_left, "field 'mButtonLeft'", Button.class);
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.title_content_text, "field 'mTitle'", TextView.class);
        target.tvVersion = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'tvVersion'", TextView.class);
        target.tvNewVersion = Utils.findRequiredViewAsType(source, R.id.tv_new_version, "field 'tvNewVersion'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_service_agreement, "method 'serviceAgreementClicked'");
        viewAgreement = view;
        view.setOnClickListener(new AboutUsAgreementClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.rlyt_update, "method 'onViewClicked'");
        viewUpdate = view;
        view.setOnClickListener(new AboutUsUpdateClickListener(this, target));
    }

    @Override
    @CallSuper
    public void unbind() {
        AboutUsActivity target = this.target;
        // A second unbind fails here because the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mButtonLeft = null;
        target.mTitle = null;
        target.tvVersion = null;
        target.tvNewVersion = null;

        // Listeners are removed so the views no longer reference this binding or the activity.
        viewAgreement.setOnClickListener(null);
        viewAgreement = null;
        viewUpdate.setOnClickListener(null);
        viewUpdate = null;
    }
}
