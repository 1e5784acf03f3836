/*
 * Dialog that shows a short message and closes itself after DELAY_MS through a DelayedAction whose
 * PeriodCallback dismisses it. Each show call sets the text and restarts the 1.5 s count. The
 * dialog is shown only when the context unwraps to an Activity that is not finishing. Outside
 * touches and back presses are ignored, so the timer is how it normally closes.
 */
package com.renbenix.framework.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.widget.TextView;

import app.crash.Logger;
import app.timer.DelayedAction;

import com.renbenix.elecvehicle.R;

/**
 * 显示提示文字，1.5秒后自动关闭的dialog
 */
public class MainFragDialog extends Dialog {
    private TextView textView;
    private Context context;
    private final static int DELAY_MS = 1500;

    DelayedAction timer;


    public MainFragDialog(Context context) {
        super(context, R.style.MyDialogStyle);
        // The content is set in the constructor so textView exists before any show call.
        setContentView(R.layout.main_frag_dialog);
        //获得句柄
        textView = findViewById(R.id.text);

        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setCanceledOnTouchOutside(false);
        setCancelable(false);
    }

    private void createTimer() {
        timer = new DelayedAction(new PeriodCallback(this));
    }


    /**
     * 使用这个来完成dialog的显示和dismiss
     */
    public void showMessage(String msg) {
        textView.setText(msg);

        // A running timer is cancelled and reused, and the first call creates it lazily. Repeated
        // calls therefore extend the display time instead of stacking dismissals.
        if (timer != null) {
            timer.cancel();
        } else {
            createTimer();
        }
        timer.schedule(DELAY_MS);

        if (findActivity(context) != null && !findActivity(context).isFinishing()) {
            show();
        }

        Logger.logError("MainFragDialog", "showDialog" + msg);
    }

    /**
     * 使用这个来完成dialog的显示和dismiss
     */
    public void showMessageRes(int messageRes) {
        textView.setText(messageRes);

        if (timer != null) {
            timer.cancel();
        } else {
            createTimer();
        }
        timer.schedule(DELAY_MS);

        if (findActivity(context) != null && !findActivity(context).isFinishing()) {
            show();
        }
    }


    /**
     * Walks getBaseContext() through ContextWrapper layers until it reaches an Activity, and
     * returns null when the chain ends at any other context.
     */
    private Activity findActivity(Context context) {
        while (!(context instanceof Activity) && context instanceof ContextWrapper) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        if (context instanceof Activity) {
            return (Activity) context;
        }

        return null;
    }

}
