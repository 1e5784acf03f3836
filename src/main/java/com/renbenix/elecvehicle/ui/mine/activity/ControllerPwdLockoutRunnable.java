/*
 * Runnable that redraws the password screen when the attempt limit is hit, showing the wait prompt
 * and resetting all four input dots.
 */
package com.renbenix.elecvehicle.ui.mine.activity;

import com.renbenix.elecvehicle.R;

/**
 * 超过尝试次数后界面刷新
 */
class ControllerPwdLockoutRunnable implements Runnable {
    final ControllerVehPwdActivity activity;

    ControllerPwdLockoutRunnable(ControllerVehPwdActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // The fixed 30 shown here is the first value; ControllerPwdCountdownCallback updates the
        // text on each later tick.
        activity.mTvNotice.setText("请30秒后再试");
        activity.mIvInputFour.setBackgroundResource(R.drawable.shape_circle_white_ring);
        activity.mIvInputThree.setBackgroundResource(R.drawable.shape_circle_white_ring);
        activity.mIvInputTwo.setBackgroundResource(R.drawable.shape_circle_white_ring);
        activity.mIvInputOne.setBackgroundResource(R.drawable.shape_circle_white_ring);
    }
}
