/*
 * Dialog cancel callback that, when the cancel action fires, stores true under the
 * PERFERENCES_IGNORE_INSTALL preference key through PrefHelper and does nothing else.
 */
package com.renbenix.elecvehicle.ui.mine.activity;

import app.util.PrefHelper;

import com.yx.framework.views.MessageDialog;

class IgnoreInstallClickListener implements MessageDialog.CancelCallback {
  final VersionInstallClickListener activity;

  IgnoreInstallClickListener(VersionInstallClickListener activity) {
    this.activity = activity;
  }

  @Override public void onClick() {
    PrefHelper.putBoolean("PERFERENCES_IGNORE_INSTALL", true);
  }
}
