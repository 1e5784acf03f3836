/*
 * Marks every message of the stored user as read, then tells the list adapter to redraw.
 */
package com.renbenix.elecvehicle.ui.mine.activity;

import android.view.View;

import app.util.PrefHelper;

import com.renbenix.elecvehicle.litepal.MessageDao;
import com.yx.framework.views.ClickListener;

/**
 * 一键已读监听
 */
class PageMessageClearClickListener extends ClickListener {
    final PageMessageActivity activity;

    PageMessageClearClickListener(PageMessageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSingleClick(View v) {
        // The user id comes from preferences and falls back to 0L when no id is stored.
        MessageDao.getInstance().markAllRead(PrefHelper.getLong("userid", 0L));
        // Redrawing after the update makes the list reflect the new read state.
        activity.adapter.notifyDataSetChanged();
    }
}
