/*
 * RxJava consumer that passes a version result to AboutUsActivity.showVersionUpdate only when it
 * is non-null and getRc() is 0.
 */
package com.renbenix.elecvehicle.ui.mine.activity;

import com.renbenix.elecvehicle.bean.VersionBean;

import io.reactivex.functions.Consumer;

class VersionConsumer implements Consumer<VersionBean> {
  final AboutUsActivity activity;

  VersionConsumer(AboutUsActivity activity) {
    this.activity = activity;
  }

  @Override
  public void accept(VersionBean versionBean) throws Exception {
    if (versionBean != null && versionBean.getRc() == 0) {
      activity.showVersionUpdate(versionBean);
    }
  }
}
