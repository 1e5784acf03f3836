/*
 * Shows a full-screen, titleless wait dialog with a countdown line and fires one of two callbacks.
 * Each constructor inflates the layout, shows the dialog and starts a ProgressCountDownTimer. That
 * timer ticks once a second into showCountdown, and on expiry it calls onfinish and dismisses. A
 * user cancel goes through ProgressDialogCancelListener, which stops the timer and calls onCancel.
 * Both helpers read and clear the shared callback field, so reset() must run before a reused
 * dialog can call back again.
 */
package com.yx.framework.views;

import android.app.Dialog;
import android.content.Context;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.xp.lib_yx.R;

public class CountdownDialog extends Dialog {
    public interface Callback {
        void onCancel();

        void onfinish();
    }

    /**
     * The armed callback, read and cleared by the timer and the cancel listener; when it is null,
     * neither onfinish nor onCancel fires.
     */
    Callback callback;
    // The callback given at construction; reset() hands it back after a cancel or timeout used it up.
    private final Callback listener;
    private boolean textMode;
    String countdownLabel;
    TextView countdownText;
    private View hintLayout;
    CountDownTimer timer;
    private int timeoutMillis;

    /**
     * Counts down timeoutMillis in 1000 ms steps; the previous timer is not touched here, so
     * setTimeout cancels it first.
     */
    private void startTimer() {
        this.timer = new ProgressCountDownTimer(this, ((long) this.timeoutMillis), 1000);
        this.timer.start();
    }

    /**
     * Closes without calling back: dismiss() does not run the cancel listener, and dropping the
     * timer and the callback means no onfinish follows.
     */
    public void dismissAndCancel() {
        this.dismiss();
        if (this.timer != null) {
            this.timer.cancel();
            this.timer = null;
        }

        if (this.callback != null) {
            this.callback = null;
        }
    }

    private void initWindow(Context context, CountdownDialog.Callback callback) {
        View view = LayoutInflater.from(context).inflate(R.layout.common_progress_dialog, null);

        Window wm = this.getWindow();
        WindowManager.LayoutParams localLayoutParams = wm.getAttributes();
        localLayoutParams.x = 0;
        localLayoutParams.y = 0;
        localLayoutParams.horizontalMargin = 0;
        localLayoutParams.verticalMargin = 0;
        wm.setAttributes(localLayoutParams);
        wm.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        ((TextView) view.findViewById(R.id.text_title)).setText(R.string.please_wait);
        this.countdownText = (TextView) view.findViewById(R.id.txt_hint);
        this.hintLayout = view.findViewById(R.id.layout_hint);

        // Must come before setContentView below, since Android rejects window features requested
        // after content is set.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);// 无title
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        this.setContentView(view);
        // Handles cancels such as the back key; a plain dismiss() never reaches this listener.
        this.setOnCancelListener(new ProgressDialogCancelListener(this));
        this.show();
    }

    public CountdownDialog(Context context, CountdownDialog.Callback callback, int timeoutMillis) {
        super(context, R.style.dialog);
        // Default of 30 s, which the timeoutMillis argument just below replaces.
        this.timeoutMillis = 30000;
        this.countdownLabel = "";
        this.callback = callback;
        this.listener = callback;
        this.timeoutMillis = timeoutMillis;
        this.initWindow(context, callback);
        this.startTimer();
    }

    public CountdownDialog(Context context, Callback callback) {
        super(context, R.style.dialog);

        timeoutMillis = 30000;// 默认30s超时
        countdownLabel = "";
        this.callback = callback;
        this.listener = callback;
        initWindow(context, callback);
        startTimer();
    }

    /**
     * Redraws using the full timeout, e.g. label Loading with 30000 ms shows Loading(30s), until
     * the next tick writes the live value.
     */
    public void setCountdownLabel(String countdownLabel) {
        this.countdownLabel = countdownLabel;
        showCountdown(this.timeoutMillis);
    }

    /**
     * Text mode shows the label without the seconds left.
     */
    void showCountdown(long millisLeft) {
        // Shows whole seconds by integer division, so 29999 ms shows 29s.
        this.countdownText.setText(textMode ? countdownLabel : countdownLabel + "(" + millisLeft / 1000 + "s)");
    }

    public void setTextMode(boolean textMode) {
        this.textMode = textMode;
        showCountdown(this.timeoutMillis);
    }

    /**
     * Readies a used dialog for the next wait: the callback is armed again and text mode is off.
     */
    public void reset() {
        this.callback = listener;
        this.textMode = false;
    }

    /**
     * Restarts the timer and shows the dialog again; call reset() first if the previous wait
     * already used up the callback.
     */
    public void startCountDown(int timeoutMillis) {
        setTimeout(timeoutMillis);
        show();
    }

    public void showHint() {
        this.hintLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Cancels the running timer so only the new one ticks and finishes.
     */
    public void setTimeout(int timeoutMillis) {
        this.timeoutMillis = timeoutMillis;
        if (this.timer != null) {
            this.timer.cancel();
        }

        this.startTimer();
    }
}
