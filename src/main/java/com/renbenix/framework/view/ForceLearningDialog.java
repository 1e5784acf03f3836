/*
 * Dialog with a tappable learn area and a countdown label that touches outside it do not close.
 * onCreate inflates force_learning_dialog, binds the views and attaches a
 * ForceLearningClickListener, which calls confirmListener when the area is tapped.
 */
package com.renbenix.framework.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.timer.DelayedAction;

import com.renbenix.elecvehicle.R;

public class ForceLearningDialog extends Dialog {
    private ImageView codeView;
    private RelativeLayout learnLayout;
    private TextView timeText;
    private final Context context;
    /**
     * Package-visible so ForceLearningClickListener can read it; setConfirmOnclickListener may
     * replace it at any time.
     */
    ConfirmListener confirmListener;

    private DelayedAction timer;

    public interface ConfirmListener {
        void onConfirm();
    }

    public ForceLearningDialog(Context context, ConfirmListener confirmListener) {
        super(context, R.style.dialog);  //设置样式
        this.confirmListener = confirmListener;
        this.context = context;
    }


    private void bindViews() {
        codeView = findViewById(R.id.iv_code);
        learnLayout = findViewById(R.id.rela_learn);
        timeText = findViewById(R.id.time);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.force_learning_dialog);
        setCanceledOnTouchOutside(false);
        bindViews();
        bindListeners();
    }

    public void setConfirmOnclickListener(ConfirmListener listener) {
        this.confirmListener = listener;  //设置确定按钮的监听
    }

    //设置倒计时
    public void setCountdown(int time) {
        timeText.setText(time + "秒");
    }

    //设置监听器
    private void bindListeners() {
        learnLayout.setOnClickListener(new ForceLearningClickListener(this));
    }
}
