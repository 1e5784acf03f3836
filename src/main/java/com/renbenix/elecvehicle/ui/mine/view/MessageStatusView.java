/*
 * Lets a screen receive a Message and update a status, progress or count from an image id.
 */
package com.renbenix.elecvehicle.ui.mine.view;

import android.os.Message;

import com.yx.framework.common.BaseView;

public interface MessageStatusView extends BaseView {
    void onMessage(Message msg);

    void showStatus(int imageId);

    void showProgress(int imageId);

    void showCount(int imageId);
}
