/*
 * Adapter for blocked shares. It reuses ShareUserAdapter's row layout and click wiring, but sends
 * removal requests to OnShieldItemRemoveListener.
 */
package com.renbenix.elecvehicle.ui.mine.adapter;

import android.app.Activity;

import com.renbenix.elecvehicle.litepal.FormVehUserInfo;

import java.util.List;

/**
 * Blocked app shares of a vehicle; rows behave as in ShareUserAdapter.
 */
public class ShieldUserAdapter extends ShareUserAdapter {
    public interface OnShieldItemRemoveListener {
        void onRemove(int position);
    }

    private OnShieldItemRemoveListener shieldListener;

    public ShieldUserAdapter(Activity activity, List<FormVehUserInfo> users, OnShieldItemRemoveListener listener) {
        // Null is passed up on purpose. The inherited listener is never called because removeUser
        // is overridden below.
        super(activity, users, null);
        this.shieldListener = listener;
    }

    @Override
    void removeUser(int position) {
        // Sends the position to the shield listener instead, so both adapters can share
        // ShareUserRemoveClickListener.
        shieldListener.onRemove(position);
    }

    /**
     * Same as setItems: replaces the list reference and refreshes the rows.
     */
    public void updateItems(List<FormVehUserInfo> users) {
        setItems(users);
    }
}
