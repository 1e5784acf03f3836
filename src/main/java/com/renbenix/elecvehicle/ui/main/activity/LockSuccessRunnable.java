/*
 * Shows a successful arming on the main screen. It closes the loading dialog, sets the banner
 * text, toast, label colour and text, and both lock icons, and stops the lock-wait animation.
 * After 2000 ms it hides the banner and re-enables controls. It does not change
 * fragment.lockState.
 */
package com.renbenix.elecvehicle.ui.main.activity;

import android.os.Handler;
import android.view.View;

import com.renbenix.elecvehicle.R;

class LockSuccessRunnable implements Runnable {
    final MainFragment fragment;

    LockSuccessRunnable(MainFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        // Nothing runs, including the dialog dismissal, when tvTop is null.
        if (null == fragment.tvTop) return;
        fragment.dismissLoadingDialog();
        fragment.tvTop.setText("设防开启成功");
        fragment.toast.showMessage("车辆设防成功");
        fragment.tvSteal.setTextColor(fragment.getResources().getColor(R.color.text_color_pink));
        fragment.tvSteal.setText("设防");
        fragment.mIvSteal.setImageResource(R.drawable.icon_top_lock);
        fragment.ivLock.setImageResource(R.drawable.icon_lock_main);
        fragment.ivWaitLock.setVisibility(View.GONE);
        fragment.ivWaitLock.clearAnimation();
        //提示信息一段时间后消失
        new Handler().postDelayed(() -> {
            if (null == fragment.relaTop) return;
            fragment.relaTop.setVisibility(View.GONE);
            // Controls come back only after the delayed hide, and not at all if relaTop is null by
            // then.
            fragment.enableControls();
        }, 2000);
    }
}
