/*
 * Keypad handler for one digit on the repeat-password screen, with each instance holding its own
 * digit. A press fills the next of four dot views and appends the digit to the activity's
 * inputPwd. On the fourth digit the entry is compared with the CONTROLLER_PWD intent extra. A
 * match goes to the presenter with the stored user id. A mismatch clears the entry and dots, then
 * reopens the first-entry screen with a message, mode 1 and the changing flag.
 */
package com.renbenix.elecvehicle.ui.mine.activity;

import android.content.Intent;
import android.view.View;

import app.util.PrefHelper;

import com.renbenix.elecvehicle.R;

class ControllerVehPwdDigitClickListener implements View.OnClickListener {

  final ControllerVehPwdAgainActivity activity;
  final int digit;

  ControllerVehPwdDigitClickListener(ControllerVehPwdAgainActivity activity, int digit) {
    this.activity = activity;
    this.digit = digit;
  }

  @Override
  public void onClick(View view) {
    // Presses after four digits do nothing. The length before appending picks the dot to fill:
    // with length 2 ("47"), the third dot is lit and inputPwd becomes "473".
    if (activity.inputPwd.length() < 4) {
      if (activity.inputPwd.length() == 0) {
        activity.mIvInputOne.setBackgroundResource(R.drawable.shape_circle_white);
      } else if (activity.inputPwd.length() == 1) {
        activity.mIvInputTwo.setBackgroundResource(R.drawable.shape_circle_white);
      } else if (activity.inputPwd.length() == 2) {
        activity.mIvInputThree.setBackgroundResource(R.drawable.shape_circle_white);
      } else {
        activity.mIvInputFour.setBackgroundResource(R.drawable.shape_circle_white);
      }
      activity.inputPwd += String.valueOf(digit);
      // Once four digits are in, the entry must match the first password passed in the intent
      if (activity.inputPwd.length() == 4) {
        // If the extra is missing, the entry counts as a mismatch and the user is sent back to
        // choose a new password.
        if (activity.getIntent().getStringExtra("CONTROLLER_PWD") != null && activity.getIntent().getStringExtra("CONTROLLER_PWD").equals(activity.inputPwd)) {
          // A user id that was never stored is sent as 0.
          activity.presenter.setControllerPwd(PrefHelper.getLong("userid", 0L), activity.inputPwd);
        } else {
          activity.inputPwd = "";
          activity.mIvInputOne.setBackgroundResource(R.drawable.icon_controller_veh_no);
          activity.mIvInputTwo.setBackgroundResource(R.drawable.icon_controller_veh_no);
          activity.mIvInputThree.setBackgroundResource(R.drawable.icon_controller_veh_no);
          activity.mIvInputFour.setBackgroundResource(R.drawable.icon_controller_veh_no);
          Intent intent = new Intent(activity, ControllerVehPwdActivity.class);
          intent.putExtra("tag_msg", "两次密码输入不一致,请重设");
          intent.putExtra("CONTROLLER_KEY", 1);
          // This carries the change-or-set mode across, so the first-entry screen starts again in
          // the same mode.
          intent.putExtra("change_controller_pwd", activity.changingPwd);
          activity.startActivity(intent);
          activity.finish();
        }
      }
    }
  }
}
