/*
 * Confirm callback for a message dialog. When pressed, it uses the host's activity to check the
 * network, then either shows a network-unavailable toast or passes the stored URL to
 * DownloadService.installApk.
 */
package com.renbenix.elecvehicle.ui.mine.activity;

import app.util.ApnManager;

import com.renbenix.elecvehicle.ui.main.presenter.DownloadService;
import com.yx.framework.views.MessageDialog;
import com.yx.framework.views.ToastHelper;

class AboutUsClickListener implements MessageDialog.ConfirmCallback {
  final VersionInstallClickListener host;
  final String url;

  AboutUsClickListener(VersionInstallClickListener host, String url) {
    this.host = host;
    this.url = url;
  }

  @Override
  public void onClick() {
    if (!ApnManager.isNetworkConnected(host.activity)) {
      new ToastHelper().showToast(host.activity, "网络不可用，请检查网络设置");
    } else {
      // This branch is reached only with a connection, so this path never starts the install while
      // offline.
      DownloadService.installApk(host.activity, url);
    }
  }
}
