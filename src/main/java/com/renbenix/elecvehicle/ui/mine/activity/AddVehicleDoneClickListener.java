/*
 * Handles the done button on the add-vehicle page: it closes the page once a name exists, and
 * otherwise shows a toast and stays.
 */
package com.renbenix.elecvehicle.ui.mine.activity;

import android.view.View;

import com.yx.framework.views.ClickListener;

/**
 * 点击完成后事件
 */
class AddVehicleDoneClickListener extends ClickListener {
    final AddVehicleActivity activity;

    AddVehicleDoneClickListener(AddVehicleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSingleClick(View v) {
        //完成按钮
        if (activity.hasName) {
            activity.finish();
            //结束本页面
        } else {
            activity.toast("请先给您的爱车起一个名称吧");
        }
    }
}
