/*
 * Binds the Bluetooth list screen's list view, two buttons and title into the activity's fields
 * and routes list row taps to the activity. The list view is also kept here so unbind can remove
 * its item listener after clearing the activity's fields.
 */
package com.renbenix.elecvehicle.ui.mine.activity;

import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renbenix.elecvehicle.R;
import com.renbenix.framework.view.CornerListView;

public class BLEBluetoothListActivity_ViewBinding implements Unbinder {
    private BLEBluetoothListActivity target;

    /**
     * Kept only so unbind can clear the item click listener.
     */
    private View listViewView;

    @UiThread
    public BLEBluetoothListActivity_ViewBinding(BLEBluetoothListActivity target) {
        // Searches from the window's decor view, so the layout must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BLEBluetoothListActivity_ViewBinding(final BLEBluetoothListActivity target, View source) {
        this.target = target;

        View view;
        // Found and cast in two steps because the same view fills mListview and gets the item
        // listener; a missing id or wrong type throws with this description.
        view = Utils.findRequiredView(source, R.id.listview, "field 'mListview' and method 'onItemClick'");
        target.mListview = Utils.castView(view, R.id.listview, "field 'mListview'", CornerListView.class);
        listViewView = view;
        ((AdapterView<?>) view).setOnItemClickListener(new BLEBluetoothItemClickListener(this, target));
        target.mButtonLeft = Utils.findRequiredViewAsType(source, R.id.button_left, "field 'mButtonLeft'", Button.class);
        target.mButtonRight = Utils.findRequiredViewAsType(source, R.id.button_right, "field 'mButtonRight'", Button.class);
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.title_content_text, "field 'mTitle'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BLEBluetoothListActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Fields are cleared before the listener is removed; a second call throws because target
        // is already null.
        target.mListview = null;
        target.mButtonLeft = null;
        target.mButtonRight = null;
        target.mTitle = null;

        ((AdapterView<?>) listViewView).setOnItemClickListener(null);
        listViewView = null;
    }
}
