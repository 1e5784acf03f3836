/*
 * Binds BLEDeviceConnectActivity's view fields to its layout and its send button to a click
 * listener, and clears them again on unbind. The one-argument constructor searches the window's
 * decor view, while the two-argument one looks up each id in the given source and fails if a view
 * is missing or has the wrong type. unbind may run only once: it nulls the target first, so a
 * second call throws, then clears every field and the click listener.
 */
package com.renbenix.elecvehicle.ui.mine.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renbenix.elecvehicle.R;

public class BLEDeviceConnectActivity_ViewBinding implements Unbinder {
    private BLEDeviceConnectActivity target;

    /**
     * Kept so unbind can detach the click listener from the same view.
     */
    private View sendButtonView;

    @UiThread
    public BLEDeviceConnectActivity_ViewBinding(BLEDeviceConnectActivity target) {
        // The decor view is the search root, so ids anywhere in the activity's window are found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BLEDeviceConnectActivity_ViewBinding(BLEDeviceConnectActivity target, View source) {
        this.target = target;

        // The description strings name the field in the error raised when a view is missing.
        // Assigning directly needs the activity's fields to be non-private, which they are.
        target.mButtonLeft = Utils.findRequiredViewAsType(source, R.id.button_left, "field 'mButtonLeft'", Button.class);
        target.mButtonRight = Utils.findRequiredViewAsType(source, R.id.button_right, "field 'mButtonRight'", Button.class);
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.title_content_text, "field 'mTitle'", TextView.class);
        target.mEtMessage = Utils.findRequiredViewAsType(source, R.id.et_message, "field 'mEtMessage'", EditText.class);
        target.mListviewMessage = Utils.findRequiredViewAsType(source, R.id.listviewMessage, "field 'mListviewMessage'", ListView.class);
        target.mTvName = Utils.findRequiredViewAsType(source, R.id.device_name, "field 'mTvName'", TextView.class);
        target.mTvRssi = Utils.findRequiredViewAsType(source, R.id.tv_rssi, "field 'mTvRssi'", TextView.class);
        target.mTvConnectState = Utils.findRequiredViewAsType(source, R.id.connection_state, "field 'mTvConnectState'", TextView.class);
        target.mTvDistance = Utils.findRequiredViewAsType(source, R.id.tv_distance, "field 'mTvDistance'", TextView.class);
        target.mTvDeviceName = Utils.findRequiredViewAsType(source, R.id.device_address, "field 'mTvDeviceName'", TextView.class);

        sendButtonView = Utils.findRequiredView(source, R.id.button_send, "method 'send'");
        // The listener is given both this binding and the target activity.
        sendButtonView.setOnClickListener(new BleSendClickListener(this, target));
    }

    @Override
    @CallSuper
    public void unbind() {
        BLEDeviceConnectActivity target = this.target;
        // A second unbind, or one after the target was cleared, throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mButtonLeft = null;
        target.mButtonRight = null;
        target.mTitle = null;
        target.mEtMessage = null;
        target.mListviewMessage = null;
        target.mTvName = null;
        target.mTvRssi = null;
        target.mTvConnectState = null;
        target.mTvDistance = null;
        target.mTvDeviceName = null;


        // Removing the listener drops the button's hold on the listener, which was given this
        // binding and the target activity.
        sendButtonView.setOnClickListener(null);
        sendButtonView = null;

    }
}
