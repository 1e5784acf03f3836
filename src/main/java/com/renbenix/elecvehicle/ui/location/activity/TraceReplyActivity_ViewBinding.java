/*
 * Binds the replay activity's views by id and wires the replay button's click through
 * TraceReplyReplayClickListener, which receives both the binding and the activity. The constructor
 * fills every bound field; unbind nulls them, detaches the click listener and clears the target,
 * so a second unbind throws.
 */
package com.renbenix.elecvehicle.ui.location.activity;

import android.view.View;
import android.widget.Button;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renbenix.elecvehicle.R;
import com.amap.api.maps.MapView;

public class TraceReplyActivity_ViewBinding implements Unbinder {
    private TraceReplyActivity target;

    /**
     * Kept only so unbind can detach the click listener.
     */
    private View replayView;

    @UiThread
    public TraceReplyActivity_ViewBinding(TraceReplyActivity target) {
        // Without an explicit root, views are looked up from the window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public TraceReplyActivity_ViewBinding(final TraceReplyActivity target, View source) {
        this.target = target;

        target.mButtonLeft = Utils.findRequiredViewAsType(source, R.id.button_left, "field 'mButtonLeft'", Button.class);
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.title_content_text, "field 'mTitle'", TextView.class);
        target.mapView = Utils.findRequiredViewAsType(source, R.id.map, "field 'mapView'", MapView.class);
        // One lookup serves both the replayButton field and the click handler.
        View replayButton = Utils.findRequiredView(source, R.id.btn_replay, "field 'replayButton' and method 'btn_replay_click'");
        target.replayButton = Utils.castView(replayButton, R.id.btn_replay, "field 'replayButton'", Button.class);
        replayView = replayButton;
        replayButton.setOnClickListener(new TraceReplyReplayClickListener(this, target));
        target.mSeekBar = Utils.findRequiredViewAsType(source, R.id.process_bar, "field 'mSeekBar'", SeekBar.class);
        target.mTvTimeDay = Utils.findRequiredViewAsType(source, R.id.text_time_day, "field 'mTvTimeDay'", TextView.class);
        target.mStartTextView = Utils.findRequiredViewAsType(source, R.id.tv_start, "field 'mStartTextView'", TextView.class);
        target.mEndTextView = Utils.findRequiredViewAsType(source, R.id.tv_end, "field 'mEndTextView'", TextView.class);
        target.mMileTextView = Utils.findRequiredViewAsType(source, R.id.tv_mile, "field 'mMileTextView'", TextView.class);
        target.mSpeedTextView = Utils.findRequiredViewAsType(source, R.id.text_speed, "field 'mSpeedTextView'", TextView.class);
        target.mDriveTextView = Utils.findRequiredViewAsType(source, R.id.text_drivetime, "field 'mDriveTextView'", TextView.class);
        target.mTvTimeHour = Utils.findRequiredViewAsType(source, R.id.text_time_hour, "field 'mTvTimeHour'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TraceReplyActivity target = this.target;
        // The target is cleared first, so any later unbind fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mButtonLeft = null;
        target.mTitle = null;
        target.mapView = null;
        target.replayButton = null;
        target.mSeekBar = null;
        target.mTvTimeDay = null;
        target.mStartTextView = null;
        target.mEndTextView = null;
        target.mMileTextView = null;
        target.mSpeedTextView = null;
        target.mDriveTextView = null;
        target.mTvTimeHour = null;

        // Detaching the listener keeps the view from holding the binding and activity.
        replayView.setOnClickListener(null);
        replayView = null;
    }
}
