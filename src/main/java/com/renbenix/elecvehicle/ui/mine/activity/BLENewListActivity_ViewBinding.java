/*
 * Connects BLENewListActivity's @BindView fields to views under a root view, and clears them
 * again. The one-argument constructor uses the window's decor view as the root. The two-argument
 * constructor looks up each id under source and assigns the view to the matching field. unbind
 * sets every field to null and can succeed only once.
 */
package com.renbenix.elecvehicle.ui.mine.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renbenix.elecvehicle.R;
import com.renbenix.framework.view.CornerListView;
import com.syd.oden.circleprogressdialog.view.RotateLoading;

public class BLENewListActivity_ViewBinding implements Unbinder {
    private BLENewListActivity target;

    @UiThread
    public BLENewListActivity_ViewBinding(BLENewListActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BLENewListActivity_ViewBinding(BLENewListActivity target, View source) {
        this.target = target;

        // The quoted field name appears only in the failure raised when the id is missing or the
        // view has the wrong class.
        target.mUseListview = Utils.findRequiredViewAsType(source, R.id.listview_canuse, "field 'mUseListview'", CornerListView.class);
        target.mBondListview = Utils.findRequiredViewAsType(source, R.id.listview_bonded, "field 'mBondListview'", CornerListView.class);
        target.mButtonLeft = Utils.findRequiredViewAsType(source, R.id.button_left, "field 'mButtonLeft'", Button.class);
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.title_content_text, "field 'mTitle'", TextView.class);
        target.mTextBond = Utils.findRequiredViewAsType(source, R.id.text_bonded, "field 'mTextBond'", TextView.class);
        target.mBleSwitchView = Utils.findRequiredViewAsType(source, R.id.switchview_ble, "field 'mBleSwitchView'", ImageView.class);
        target.mTextBleState = Utils.findRequiredViewAsType(source, R.id.text_ble_state, "field 'mTextBleState'", TextView.class);
        target.mTextCanuse = Utils.findRequiredViewAsType(source, R.id.text_canuse, "field 'mTextCanuse'", LinearLayout.class);
        target.mRotateView = Utils.findRequiredViewAsType(source, R.id.layout_rotate, "field 'mRotateView'", RotateLoading.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BLENewListActivity target = this.target;
        // A second unbind throws, because target is set to null right after this check.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // The fields are cleared so the activity keeps no view references after unbinding.
        target.mUseListview = null;
        target.mBondListview = null;
        target.mButtonLeft = null;
        target.mTitle = null;
        target.mTextBond = null;
        target.mBleSwitchView = null;
        target.mTextBleState = null;
        target.mTextCanuse = null;
        target.mRotateView = null;
    }
}
