/*
 * Collects a four-digit code from an on-screen keypad and reports success to its caller.
 * BtnOnClick maps each button id to a digit, delete, reset or back, edits the input string and
 * then calls updateDots, which shows one dot per digit entered. Once four digits are in,
 * updateDots either returns RESULT_OK with an isFlag extra of 1 and finishes, or clears the input
 * and shows an error toast. onCreate must run bindViews before any click, because updateDots uses
 * the dot views.
 */
package com.renbenix.elecvehicle.ui.main.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import com.renbenix.elecvehicle.R;
import com.yx.framework.common.BaseMVPActivity;
import com.yx.framework.common.BasePresenter;

public class PasswordCheckActivity extends BaseMVPActivity {

    private TextView passwordDot1;
    private TextView passwordDot2;
    private TextView passwordDot3;
    private TextView passwordDot4;

    /**
     * Digits typed so far; updateDots keeps it at four or fewer by finishing or clearing as soon
     * as it reaches four.
     */
    private String input = "";

    /**
     * The chain covers lengths 0 to 4 only; for example, two digits such as "27" show dots 1 and 2
     * and hide 3 and 4.
     */
    private void updateDots() {
        if (input.length() == 0) {
            passwordDot1.setVisibility(View.INVISIBLE);
            passwordDot2.setVisibility(View.INVISIBLE);
            passwordDot3.setVisibility(View.INVISIBLE);
            passwordDot4.setVisibility(View.INVISIBLE);
        } else if (input.length() == 1) {
            passwordDot1.setVisibility(View.VISIBLE);
            passwordDot2.setVisibility(View.INVISIBLE);
            passwordDot3.setVisibility(View.INVISIBLE);
            passwordDot4.setVisibility(View.INVISIBLE);
        } else if (input.length() == 2) {
            passwordDot1.setVisibility(View.VISIBLE);
            passwordDot2.setVisibility(View.VISIBLE);
            passwordDot3.setVisibility(View.INVISIBLE);
            passwordDot4.setVisibility(View.INVISIBLE);
        } else if (input.length() == 3) {
            passwordDot1.setVisibility(View.VISIBLE);
            passwordDot2.setVisibility(View.VISIBLE);
            passwordDot3.setVisibility(View.VISIBLE);
            passwordDot4.setVisibility(View.INVISIBLE);
        } else if (input.length() == 4) {
            passwordDot1.setVisibility(View.VISIBLE);
            passwordDot2.setVisibility(View.VISIBLE);
            passwordDot3.setVisibility(View.VISIBLE);
            passwordDot4.setVisibility(View.VISIBLE);
        }

        if (input.length() == 4) {
            if (input.equals("8888")) {
                Intent intent = new Intent();
                intent.putExtra("isFlag", 1);
                setResult(Activity.RESULT_OK, intent);
                finish();
            } else {
                // Clearing here rather than keeping four digits lets the next key start a new
                // attempt.
                input = "";
                passwordDot1.setVisibility(View.INVISIBLE);
                passwordDot2.setVisibility(View.INVISIBLE);
                passwordDot3.setVisibility(View.INVISIBLE);
                passwordDot4.setVisibility(View.INVISIBLE);
                toast("输入错误请重输");
            }
        }
    }

    private void bindViews() {
        passwordDot1 = findViewById(R.id.password_1);
        passwordDot2 = findViewById(R.id.password_2);
        passwordDot3 = findViewById(R.id.password_3);
        passwordDot4 = findViewById(R.id.password_4);
    }

    /**
     * Dispatches on the clicked view's id; any id not listed is ignored.
     */
    public void BtnOnClick(View view) {
        int id = view.getId();
        if (id == R.id.btn_1) {
            input += "1";
            updateDots();
        } else if (id == R.id.btn_2) {
            input += "2";
            updateDots();
        } else if (id == R.id.btn_3) {
            input += "3";
            updateDots();
        } else if (id == R.id.btn_4) {
            input += "4";
            updateDots();
        } else if (id == R.id.btn_5) {
            input += "5";
            updateDots();
        } else if (id == R.id.btn_6) {
            input += "6";
            updateDots();
        } else if (id == R.id.btn_7) {
            input += "7";
            updateDots();
        } else if (id == R.id.btn_8) {
            input += "8";
            updateDots();
        } else if (id == R.id.btn_9) {
            input += "9";
            updateDots();
        } else if (id == R.id.btn_0) {
            input += "0";
            updateDots();
        } else if (id == R.id.btn_del) {
            // Delete on empty input does nothing and skips the redraw.
            if (input.length() > 0) {
                input = input.substring(0, input.length() - 1);
                updateDots();
            }
        } else if (id == R.id.btn_reset) {
            input = "";
            updateDots();
        } else if (id == R.id.btn_back) {
            finish();
        }
    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_password_check);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        // The idle handler runs once, when the message queue first goes idle, because it returns
        // false; after that the decor view's layout listener calls initStatusBar on every layout
        // change.
        Looper.myQueue().addIdleHandler(() -> {
            if (shouldInitStatusBar()) {
                initStatusBar();
                getWindow().getDecorView().addOnLayoutChangeListener((view, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom) -> {
                    initStatusBar();
                });
            }
            return false;
        });
        bindViews();
    }

    /**
     * Subclasses can override this to return false and skip the status-bar setup.
     */
    protected boolean shouldInitStatusBar() {
        return true;
    }

    private View statusBarView;

    /**
     * Looks up the framework's status bar background view by resource name and caches it; while
     * nothing is found the field stays null, so the next layout change tries again.
     */
    private void initStatusBar() {
        if (statusBarView == null) {
            int resId = getResources().getIdentifier("statusBarBackground", "id", "android");
            statusBarView = getWindow().findViewById(resId);
        }
    }

    @Override
    protected BasePresenter bindPresenter() {
        return null;
    }
}
