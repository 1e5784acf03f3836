/*
 * Gives the main fragment's controls the unlocked look for any message, whatever its what or obj:
 * power, lock and steal icons, plus a grey steal label.
 */
package com.renbenix.elecvehicle.ui.main.activity;

import android.os.Handler;
import android.os.Message;

import com.renbenix.elecvehicle.R;

class UnlockStateHandler extends Handler {
    final MainFragment fragment;

    UnlockStateHandler(MainFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        // unbind nulls these fields together, so checking ivLock stands for all the views used
        // below.
        if (fragment.ivLock == null) {
            return;
        }
        fragment.ivPower.setImageResource(R.drawable.icon_no_power_main);
        fragment.ivLock.setImageResource(R.drawable.icon_unlock_main);
        fragment.mIvSteal.setImageResource(R.drawable.icon_top_unlock);
        fragment.tvSteal.setTextColor(fragment.getResources().getColor(R.color.text_color_gray));
        fragment.tvSteal.setText("解防");
    }
}
