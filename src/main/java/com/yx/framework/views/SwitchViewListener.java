/*
 * On each state request from a SwitchView, animates the stored switch to that state: onOpen opens
 * it and onClose closes it, ignoring the view passed in.
 */
package com.yx.framework.views;

class SwitchViewListener implements SwitchView.OnStateChangedListener {
    SwitchViewListener(SwitchView switchView) {
        super();
        this.switchView = switchView;
    }

    final SwitchView switchView;

    @Override
    public void onOpen(SwitchView v) {
        SwitchViewListener.this.switchView.setOpenedAnimated(true);
    }

    @Override
    public void onClose(SwitchView v) {
        SwitchViewListener.this.switchView.setOpenedAnimated(false);
    }
}
