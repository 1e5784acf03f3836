/*
 * Runnable that resets the password screen after a wrong entry, re-enabling input and emptying the
 * four input dots.
 */
package com.renbenix.elecvehicle.ui.mine.activity;

import com.renbenix.elecvehicle.R;

/**
 * 密码错误后刷新界面
 */
class ControllerPwdErrorRunnable implements Runnable {
    final ControllerVehPwdActivity activity;

    ControllerPwdErrorRunnable(ControllerVehPwdActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.setInputEnabled(true);
        // Attempts left are 5 minus errorCount; for example, errorCount 2 shows 3 remaining tries.
        activity.mTvNotice.setText("密码错误,还可以尝试" + (5 - activity.errorCount) + "次");
        activity.mIvInputOne.setBackgroundResource(R.drawable.shape_circle_white_ring);
        activity.mIvInputTwo.setBackgroundResource(R.drawable.shape_circle_white_ring);
        activity.mIvInputThree.setBackgroundResource(R.drawable.shape_circle_white_ring);
        activity.mIvInputFour.setBackgroundResource(R.drawable.shape_circle_white_ring);
    }
}
