/*
 * Binds BreakRulesInquiryActivity's annotated fields to views in its layout and wires the vehicle
 * selector's click to onViewClicked, following the ButterKnife Unbinder pattern. The one-argument
 * constructor uses the window's decor view as the search root and delegates to the two-argument
 * one, which looks up each required view by id and assigns it to the activity. unbind may run only
 * once: it clears the target, nulls every bound field and removes the click listener from the
 * saved selector view.
 */
package com.renbenix.elecvehicle.ui.mine.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renbenix.elecvehicle.R;
import com.renbenix.framework.view.CornerListView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class BreakRulesInquiryActivity_ViewBinding implements Unbinder {
    private BreakRulesInquiryActivity target;

    /**
     * Kept so unbind can detach the click listener after the activity's own field has been nulled.
     */
    private View selectLpnView;

    @UiThread
    public BreakRulesInquiryActivity_ViewBinding(BreakRulesInquiryActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BreakRulesInquiryActivity_ViewBinding(final BreakRulesInquiryActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws an exception naming the field when the id is missing from
        // the layout or the view has another type, so the layout must contain all of these ids.
        target.mButtonLeft = Utils.findRequiredViewAsType(source, R.id.button_left, "field 'mButtonLeft'", Button.class);
        target.mButtonRight = Utils.findRequiredViewAsType(source, R.id.button_right, "field 'mButtonRight'", Button.class);
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.title_content_text, "field 'mTitle'", TextView.class);
        target.tvLpn = Utils.findRequiredViewAsType(source, R.id.tv_lpn, "field 'tvLpn'", TextView.class);
        // Looked up once and used for both the field and the click binding; the description names
        // both for the error message.
        view = Utils.findRequiredView(source, R.id.ll_select_lpn, "field 'mSelectLpn' and method 'onViewClicked'");
        target.mSelectLpn = Utils.castView(view, R.id.ll_select_lpn, "field 'mSelectLpn'", LinearLayout.class);
        selectLpnView = view;
        // DebouncingOnClickListener drops clicks that arrive in quick succession before calling
        // onViewClicked, which also applies its own ClickUtils check.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
        target.mListView = Utils.findRequiredViewAsType(source, R.id.list_userfeedbackreply, "field 'mListView'", CornerListView.class);
        target.rlytNoMessage = Utils.findRequiredViewAsType(source, R.id.rlyt_no_message, "field 'rlytNoMessage'", RelativeLayout.class);
        target.mTitleDownArrow = Utils.findRequiredViewAsType(source, R.id.title_content_down_arrow, "field 'mTitleDownArrow'", ImageView.class);
        target.lineTitle = Utils.findRequiredViewAsType(source, R.id.line_title, "field 'lineTitle'", LinearLayout.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BreakRulesInquiryActivity target = this.target;
        // A second unbind throws, because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mButtonLeft = null;
        target.mButtonRight = null;
        target.mTitle = null;
        target.tvLpn = null;
        target.mSelectLpn = null;
        target.mListView = null;
        target.rlytNoMessage = null;
        target.mTitleDownArrow = null;
        target.lineTitle = null;
        target.mRefreshLayout = null;

        selectLpnView.setOnClickListener(null);
        selectLpnView = null;
    }
}
