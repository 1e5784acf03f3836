/*
 * Hides the main fragment's top layout, reaching the fragment through the holder's fragment field,
 * and skips the work once relaTop has been unbound to null.
 */
package com.renbenix.elecvehicle.ui.main.activity;

import android.view.View;

class HideTopViaHolderRunnable implements Runnable {
    final BaseDataReceiveListener holder;

    HideTopViaHolderRunnable(BaseDataReceiveListener holder) {
        this.holder = holder;
    }

    @Override
    public void run() {
        if (holder.fragment.relaTop == null) {
            return;
        }
        holder.fragment.relaTop.setVisibility(View.GONE);
    }
}
