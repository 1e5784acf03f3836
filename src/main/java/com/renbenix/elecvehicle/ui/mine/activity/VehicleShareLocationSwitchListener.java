/*
 * Connects a SwitchView to the share form's realLocRight field, so any later read of that field
 * sees the switch's last state.
 */
package com.renbenix.elecvehicle.ui.mine.activity;

import com.yx.framework.views.SwitchView;

/**
 * Keeps realLocRight at 1 while the switch is open and 0 while it is closed.
 */
class VehicleShareLocationSwitchListener implements SwitchView.OnStateChangedListener {
  final VehicleShareActivity activity;

  VehicleShareLocationSwitchListener(VehicleShareActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onOpen(SwitchView view) {
    activity.realLocRight = 1;
    // The switch is set by hand to match the value just stored.
    view.setOpened(true);
  }

  @Override
  public void onClose(SwitchView view) {
    activity.realLocRight = 0;
    // Same pairing as onOpen: the field is written first, then the switch is set to the closed
    // state.
    view.setOpened(false);
  }
}
