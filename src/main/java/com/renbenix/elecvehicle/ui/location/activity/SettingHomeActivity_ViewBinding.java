/*
 * Binds SettingHomeActivity's annotated view fields and click handlers. The constructor looks up
 * each required view in the source view and stores it into the activity's fields. It attaches
 * listener objects to the three clickable views and keeps those views so unbind can detach them.
 * unbind nulls the fields and listeners, and a second unbind throws.
 */
package com.renbenix.elecvehicle.ui.location.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renbenix.elecvehicle.R;
import com.amap.api.maps.MapView;

public class SettingHomeActivity_ViewBinding implements Unbinder {
    private SettingHomeActivity target;

    private View chooseScaleView;

    private View searchView;

    private View saveView;

    @UiThread
    public SettingHomeActivity_ViewBinding(SettingHomeActivity target) {
        // With no source given, views are looked up from the activity window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SettingHomeActivity_ViewBinding(final SettingHomeActivity target, View source) {
        this.target = target;

        View view;
        target.mapView = Utils.findRequiredViewAsType(source, R.id.map, "field 'mapView'", MapView.class);
        target.mTextAddr = Utils.findRequiredViewAsType(source, R.id.text_addr, "field 'mTextAddr'", TextView.class);
        target.mButtonLeft = Utils.findRequiredViewAsType(source, R.id.button_left, "field 'mButtonLeft'", Button.class);
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.title_content_text, "field 'mTitle'", TextView.class);
        // The scale text is both a bound field and a click target. It is found once as a plain
        // view, then cast for the field and given its listener.
        view = Utils.findRequiredView(source, R.id.text_choosescale, "field 'mTextChooseScale' and method 'onChooseScaleClickListener'");
        target.mTextChooseScale = Utils.castView(view, R.id.text_choosescale, "field 'mTextChooseScale'", TextView.class);
        chooseScaleView = view;
        view.setOnClickListener(new SettingHomeChooseScaleClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.iv_search, "method 'onSearchClickListener'");
        searchView = view;
        view.setOnClickListener(new SettingHomeSearchClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.button_save, "method 'onPushdesClickListener'");
        saveView = view;
        view.setOnClickListener(new SettingHomePushdesClickListener(this, target));
    }

    @Override
    @CallSuper
    public void unbind() {
        SettingHomeActivity target = this.target;
        // The target reference marks the bindings as live. Clearing it first makes a repeat call
        // take the exception branch.
        if(target != null){
            this.target = null;
            target.mapView = null;
            target.mTextAddr = null;
            target.mButtonLeft = null;
            target.mTitle = null;
            target.mTextChooseScale = null;
            // The listeners are detached so the views stop holding references back to the
            // activity.
            chooseScaleView.setOnClickListener(null);
            chooseScaleView = null;
            searchView.setOnClickListener(null);
            searchView = null;
            saveView.setOnClickListener(null);
            saveView = null;
        } else {
            throw new IllegalStateException("Bindings already cleared.");
        }
    }
}
