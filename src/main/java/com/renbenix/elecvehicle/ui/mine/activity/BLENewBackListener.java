/*
 * Closes the owning BLENewListActivity when the title bar's back action fires, by overriding the
 * ClickListener back callback to call finish.
 */
package com.renbenix.elecvehicle.ui.mine.activity;

import android.view.View;

import com.yx.framework.views.ClickListener;

    class BLENewBackListener extends ClickListener {

        final BLENewListActivity activity;

        BLENewBackListener(BLENewListActivity bleNewListActivity) {
            activity = bleNewListActivity;
        }

        @Override
        public void onBackClick(View view) {
            activity.finish();
        }
    }
