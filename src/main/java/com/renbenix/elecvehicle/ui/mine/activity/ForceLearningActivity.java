/*
 * Shows a screen that the back button cannot leave while a countdown runs. onCreate binds
 * relaLearn, looks up the two text views by id and schedules a DelayedAction that calls
 * ForceLearningCountdownCallback after 1000 ms; onDestroy cancels it.
 */
package com.renbenix.elecvehicle.ui.mine.activity;

import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.timer.DelayedAction;

import com.renbenix.elecvehicle.R;
import com.yx.framework.common.BaseMVPActivity;
import com.yx.framework.common.BasePresenter;

public class ForceLearningActivity extends BaseMVPActivity {

    @BindView(R.id.rela_learn)
    LinearLayout relaLearn;
    /**
     * Found with findViewById in onCreate rather than bound.
     */
    TextView tvLeft, tvRight;

    private DelayedAction countdown;

    /**
     * Starting value 15; package-visible so classes in this package can read or change it.
     */
    int learnSeconds = 15;

    private void startCountdown() {
        // The DelayedAction is created once and reused; later calls only schedule it again.
        if (countdown == null) {
            countdown = new DelayedAction(new ForceLearningCountdownCallback(this));
            countdown.schedule(1000);
        } else {
            countdown.schedule(1000);
        }
    }

    @Override
    protected BasePresenter bindPresenter() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_force_learning);
        ButterKnife.bind(this);
        tvLeft = findViewById(R.id.tv_left);
        tvRight = findViewById(R.id.tv_right);
        startCountdown();
    }

    @Override
    public void onDestroy() {
        // startCountdown in onCreate sets countdown, so it is non-null here.
        countdown.cancel();
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        //禁止返回上个界面
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

}
