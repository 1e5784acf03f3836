/*
 * Binds SafeEducationFragment's views by id and clears them again. The constructor fills the three
 * view fields and attaches a FilterButtonClickListener to the filter icon; unbind nulls those
 * fields and detaches the listener.
 */
package com.renbenix.elecvehicle.ui.safe.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renbenix.elecvehicle.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class SafeEducationFragment_ViewBinding implements Unbinder {
    private SafeEducationFragment target;
    private View filterView;

    @UiThread
    public SafeEducationFragment_ViewBinding(final SafeEducationFragment target, View source) {
        this.target = target;
        // findRequiredView and findRequiredViewAsType throw if the id is missing or of the wrong
        // type; the quoted text names the field or method in that error.
        target.mListView = Utils.findRequiredViewAsType(source, R.id.list_userfeedbackreply, "field 'mListView'", ListView.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
        target.mEdtFilter = Utils.findRequiredViewAsType(source, R.id.tv_filter, "field 'mEdtFilter'", EditText.class);
        View view = Utils.findRequiredView(source, R.id.iv_filter, "method 'onViewClicked'");
        filterView = view;
        view.setOnClickListener(new FilterButtonClickListener(this, target));
    }

    @Override
    @CallSuper
    public void unbind() {
        SafeEducationFragment target = this.target;
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared first, so a second unbind call throws instead of clearing twice.
        this.target = null;
        target.mListView = null;
        target.mRefreshLayout = null;
        target.mEdtFilter = null;
        // Detaching the listener drops its reference to the fragment.
        filterView.setOnClickListener(null);
        filterView = null;
    }
}
