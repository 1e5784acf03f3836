/*
 * Connects MessageDetailActivity's fields to its layout. The constructors look up each required
 * view by id, cast it and assign it to the activity, and attach a click handler to the location
 * button. unbind clears those fields and the handler, and it works only once per binding.
 */
package com.renbenix.elecvehicle.ui.mine.activity;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renbenix.elecvehicle.R;
import com.amap.api.maps.MapView;

public class MessageDetailActivity_ViewBinding implements Unbinder {
    private MessageDetailActivity target;

    @UiThread
    public MessageDetailActivity_ViewBinding(MessageDetailActivity target) {
        // Uses the window's decor view as the root for every id lookup.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MessageDetailActivity_ViewBinding(MessageDetailActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view has the wrong type; the
        // quoted text names the field in that error.
        target.mButtonLeft = Utils.findRequiredViewAsType(source, R.id.button_left, "field 'mButtonLeft'", Button.class);
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.title_content_text, "field 'mTitle'", TextView.class);
        target.aMapView = Utils.findRequiredViewAsType(source, R.id.map, "field 'aMapView'", MapView.class);
        View view = Utils.findRequiredView(source, R.id.button_location, "field 'buttonLocation' and method 'onViewClicked'");
        target.buttonLocation = Utils.castView(view, R.id.button_location, "field 'buttonLocation'", Button.class);
        // Kept so that unbind can remove the click listener later.
        clickView = view;
        view.setOnClickListener(new MessageDetailClickListener(this, target));
        target.mAlarmType = Utils.findRequiredViewAsType(source, R.id.alarm_type, "field 'mAlarmType'", TextView.class);
        target.mAlarmTime = Utils.findRequiredViewAsType(source, R.id.alarm_time, "field 'mAlarmTime'", TextView.class);
        target.mAlarmAddr = Utils.findRequiredViewAsType(source, R.id.alarm_addr, "field 'mAlarmAddr'", TextView.class);
        target.llInfo = Utils.findRequiredViewAsType(source, R.id.ll_info, "field 'llInfo'", LinearLayout.class);
    }

    private View clickView;

    @Override
    @CallSuper
    public void unbind() {
        MessageDetailActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared before anything else, so a second unbind fails at the check above.
        this.target = null;

        target.mButtonLeft = null;
        target.mTitle = null;
        target.aMapView = null;
        target.buttonLocation = null;
        target.mAlarmType = null;
        target.mAlarmTime = null;
        target.mAlarmAddr = null;
        target.llInfo = null;

        clickView.setOnClickListener(null);
        clickView = null;
    }
}
