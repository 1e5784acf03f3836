/*
 * Back-button handler for the message page that finishes PageMessageActivity.
 */
package com.renbenix.elecvehicle.ui.mine.activity;

import android.view.View;

import com.yx.framework.views.ClickListener;

/**
 * 消息页返回点击事件
 */
class PageMessageBackClickListener extends ClickListener {
    final PageMessageActivity activity;

    PageMessageBackClickListener(PageMessageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSingleClick(View v) {
        activity.finish();
    }
}
