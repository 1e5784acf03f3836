/*
 * Click handler installed when the countdown reaches zero. It opens TestActivity and finishes
 * ForceLearningActivity, which it reaches through the countdown callback's activity field.
 */
package com.renbenix.elecvehicle.ui.mine.activity;

import android.content.Intent;
import android.view.View;

class StartTestClickListener implements View.OnClickListener {
  final ForceLearningCountdownCallback owner;

  StartTestClickListener(ForceLearningCountdownCallback owner) {
    this.owner = owner;
  }

  @Override
  public void onClick(View view) {
    owner.activity.startActivity(new Intent(owner.activity, TestActivity.class));
    // Finishing removes the learning screen from the back stack after the test screen is launched.
    owner.activity.finish();
  }
}
