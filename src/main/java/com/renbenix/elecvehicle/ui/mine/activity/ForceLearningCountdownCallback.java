/*
 * Timer handler for ForceLearningActivity's countdown. Each fire while learnSeconds is above zero
 * decrements it and shows the new value with grey text. At zero it hides the counter, sets a fixed
 * text colour, and makes relaLearn open the test screen.
 */
package com.renbenix.elecvehicle.ui.mine.activity;

import android.graphics.Color;
import android.view.View;

import app.timer.Callback;

import com.renbenix.elecvehicle.R;

class ForceLearningCountdownCallback implements Callback {
  final ForceLearningActivity activity;

  ForceLearningCountdownCallback(ForceLearningActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onFire(Object timerInstance) {
    // Example: with learnSeconds at 3, three fires show "(2)", "(1)" and "(0)". The fourth fire
    // takes the else branch.
    if (activity.learnSeconds > 0) {
      activity.learnSeconds--;
      activity.tvRight.setText("(" + activity.learnSeconds + ")");
      activity.tvLeft.setTextColor(activity.getResources().getColor(R.color.gray));
    } else {
      activity.tvRight.setVisibility(View.GONE);
      activity.tvLeft.setTextColor(Color.parseColor("#161616"));
      // Every fire at zero repeats this branch and installs a fresh listener.
      activity.relaLearn.setOnClickListener(new StartTestClickListener(this));
    }
  }
}
