/*
 * RxJava error consumer for AboutUsActivity that discards every Throwable, so a failed stream ends
 * without raising an unhandled-error exception or showing anything.
 */
package com.renbenix.elecvehicle.ui.mine.activity;

import io.reactivex.functions.Consumer;

class IgnoreErrorConsumer implements Consumer<Throwable> {
  final AboutUsActivity activity;

  IgnoreErrorConsumer(AboutUsActivity activity) {
    this.activity = activity;
  }

  @Override
  public void accept(Throwable throwable) throws Exception {

  }
}
