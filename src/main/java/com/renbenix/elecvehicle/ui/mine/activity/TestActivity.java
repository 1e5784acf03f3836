/*
 * Runs a small quiz screen: the user toggles three checkbox options, and commit is accepted once
 * at least one is checked, which hides the quiz panel, shows the learned panel, relabels the right
 * button and sets learned. Until learned is true, back press and the left button do nothing, so
 * the screen can only be left through the right button. The right button finishes the screen,
 * first opening ForceLearningActivity when the quiz has not been passed.
 */
package com.renbenix.elecvehicle.ui.mine.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renbenix.elecvehicle.R;
import com.yx.framework.common.BaseMVPActivity;
import com.yx.framework.common.BasePresenter;

public class TestActivity extends BaseMVPActivity {
    @BindView(R.id.line_test)
    LinearLayout lineTest;
    @BindView(R.id.line_learned)
    LinearLayout lineLearned;
    @BindView(R.id.button_right)
    Button buttonRight;
    private boolean learned = false;
    /**
     * Each option counter starts at 0 and flips between 0 and 1 on every click, tracking its
     * checkbox's checked state.
     */
    private int option1Checked = 0;
    private int option2Checked = 0;
    private int option3Checked = 0;


    @Override
    public void onBackPressed() {
        // Swallowing the back press keeps the user here until the quiz is passed.
        if (learned) {
            super.onBackPressed();
        }
    }

    @OnClick(R.id.button_left)
    public void onButtonLeftClicked() {
        if (learned) {
            finish();
        }
    }

    @OnClick(R.id.commit)
    public void onCommitClicked() {
        // The sum counts checked options, e.g. 1+0+1 = 2 passes while 0+0+0 = 0 shows the toast.
        if (option1Checked + option2Checked + option3Checked == 0) {
            Toast.makeText(this, "请选择", Toast.LENGTH_LONG).show();
        } else {
            lineTest.setVisibility(View.GONE);
            lineLearned.setVisibility(View.VISIBLE);
            buttonRight.setText("完成");
            learned = true;
        }
    }

    @Override
    protected BasePresenter bindPresenter() {
        return null;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test);

        ButterKnife.bind(this);
    }

    @OnClick({R.id.cb1, R.id.cb2, R.id.cb3})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cb1:
                // The same flip is repeated for cb2 and cb3 with their own counters.
                if (option1Checked == 0) {
                    option1Checked += 1;
                } else {
                    option1Checked -= 1;
                }
                break;
            case R.id.cb2:
                if (option2Checked == 0) {
                    option2Checked += 1;
                } else {
                    option2Checked -= 1;
                }
                break;
            case R.id.cb3:
                if (option3Checked == 0) {
                    option3Checked += 1;
                } else {
                    option3Checked -= 1;
                }
                break;
        }
    }

    @OnClick(R.id.button_right)
    public void onViewClicked() {
        if (learned) {
            finish();
        } else {
            // Not yet passed: ForceLearningActivity is opened, and the finish below closes this
            // screen in both branches.
            startActivity(new Intent(this, ForceLearningActivity.class));
        }
        finish();
    }
}
