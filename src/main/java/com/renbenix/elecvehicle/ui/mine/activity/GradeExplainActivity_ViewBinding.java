/*
 * Binds GradeExplainActivity's back button and title text view from a root view and releases them
 * on unbind. No listeners are attached here, because the activity sets its own back listener.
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

public class GradeExplainActivity_ViewBinding implements Unbinder {
    private GradeExplainActivity target;

    @UiThread
    public GradeExplainActivity_ViewBinding(GradeExplainActivity target) {
        // Looks views up in the decor view, so setContentView must already have run.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public GradeExplainActivity_ViewBinding(GradeExplainActivity target, View source) {
        this.target = target;

        target.mButtonLeft = Utils.findRequiredViewAsType(source, R.id.button_left, "field 'mButtonLeft'", Button.class);
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.title_content_text, "field 'mTitle'", TextView.class);
    }

    @Override // butterknife.Unbinder
    @CallSuper
    public void unbind() {
        GradeExplainActivity target = this.target;
        // unbind is single-use: once target has been cleared, a second call throws instead of
        // nulling the fields again.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mButtonLeft = null;
        target.mTitle = null;
    }
}
