/*
 * A modal message dialog whose constructor picks the button mode, callbacks and cancel rules;
 * onCreate then inflates the layout for that mode, writes the message and attaches listeners that
 * read the package-private callback fields and dismiss. The text setters and setMessage touch
 * views created in onCreate, so they belong after show.
 */
package com.yx.framework.views;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.xp.lib_yx.R;

public class MessageDialog extends Dialog implements Runnable {
    /**
     * The mode picks the layout in inflateViews; MODE_DEFAULT falls through to the same layout as
     * MODE_TWO_BUTTON.
     */
    private final int MODE_DEFAULT = 0;
    private final int MODE_ONE_BUTTON = 1; //一个取消按钮
    private final int MODE_TWO_BUTTON = 2; //两个按钮，一个确认按钮，一个取消按钮
    private final int MODE_THREE_BUTTON = 3; //三个按钮：确定，中间，取消按钮
    /**
     * Read by the button listener classes; CancelButtonListener and MiddleButtonListener skip a
     * null callback but still dismiss.
     */
    CancelCallback cancelCallback;
    ConfirmCallback confirmCallback;
    MiddleCallback middleCallback;
    private Context context;
    private View contentView;
    private String message;
    /**
     * Two buttons unless a constructor says otherwise, as the confirm-and-message constructor
     * relies on.
     */
    private int buttonMode = MODE_TWO_BUTTON;
    private Button confirmButton;
    private Button cancelButton;
    private Button middleButton;
    private TextView messageView;

    /**
     * Without a cancel callback the cancel button only dismisses; the back key can still cancel,
     * as only outside touches are blocked.
     */
    public MessageDialog(Context context, ConfirmCallback confirm, String msg) {
        super(context, R.style.dialog);
        this.confirmCallback = confirm;
        this.message = msg;
        this.context = context;
        setCanceledOnTouchOutside(false);
    }

    /**
     * The thread starts at construction, so the roughly two-second auto-dismiss counts from here,
     * not from show; if the dialog is not showing by then, nothing closes it later.
     */
    public MessageDialog(Context context, boolean autoDissmiss, String msg) {
        super(context, R.style.dialog);
        this.buttonMode = MODE_DEFAULT;
        this.message = msg;
        this.context = context;
        new Thread(this).start();
    }

    public MessageDialog(final Context context, ConfirmCallback confirm, CancelCallback cancel, String msg) {
        super(context, R.style.dialog);
        this.buttonMode = MODE_TWO_BUTTON;
        this.confirmCallback = confirm;
        this.cancelCallback = cancel;
        this.message = msg;
        this.context = context;
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }

    /**
     * One-button mode hides the confirm button, so only cancel can fire; back and outside touches
     * cannot close the dialog.
     */
    public MessageDialog(final Context context, String confirm, CancelCallback cancel, String msg) {
        super(context, R.style.dialog);
        this.buttonMode = MODE_ONE_BUTTON;
        this.cancelCallback = cancel;
        this.message = msg;
        this.context = context;
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }

    public MessageDialog(final Context context, CancelCallback cancel, String msg) {
        super(context, R.style.dialog);
        this.buttonMode = MODE_ONE_BUTTON;
        this.cancelCallback = cancel;
        this.message = msg;
        this.context = context;
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }

    /**
     * needBackCancel decides whether the back key cancels; outside touches never do.
     */
    public MessageDialog(final Context context, ConfirmCallback confirm, CancelCallback cancel, String msg, boolean needBackCancel) {
        super(context, R.style.dialog);
        this.buttonMode = MODE_TWO_BUTTON;
        this.confirmCallback = confirm;
        this.cancelCallback = cancel;
        this.message = msg;
        this.context = context;
        setCancelable(needBackCancel);
        setCanceledOnTouchOutside(false);
    }

    /**
     * No cancel callback here, so the cancel button only dismisses.
     */
    public MessageDialog(final Context context, ConfirmCallback confirm, MiddleCallback middle, String msg) {
        super(context, R.style.dialog);
        this.buttonMode = MODE_THREE_BUTTON;
        this.confirmCallback = confirm;
        this.middleCallback = middle;
        this.message = msg;
        this.context = context;
        setCanceledOnTouchOutside(false);
    }

    /**
     * Ignored before onCreate and in other modes, since middleButton is found only in three-button
     * mode.
     */
    public void setMiddleText(String text) {
        if (middleButton != null) {
            middleButton.setText(text);
        }
    }

    public void setMiddleText(int text) {
        if (middleButton != null) {
            middleButton.setText(text);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        inflateViews(this.context);
    }

    /**
     * Sleeps 2000 ms, then dismisses only if still showing; an interrupt skips dismissal.
     */
    @Override
    public void run() {
        try {
            Thread.sleep(1000 * 2);
            if (isShowing())
                this.dismiss();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }

    }

    private void inflateViews(Context context) {
        LayoutInflater inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // One- and three-button modes have their own layouts; every other mode uses
        // common_dialog_view.
        if (buttonMode == MODE_ONE_BUTTON) {
            contentView = inflater.inflate(R.layout.common_dialog_view_one_btn, null);
        } else if (buttonMode == MODE_THREE_BUTTON) {
            contentView = inflater.inflate(R.layout.common_dialog_view_three_btn, null);
        } else {
            contentView = inflater.inflate(R.layout.common_dialog_view, null);
        }

        // The constructor message fills text_dialog_text; text_dialog_msg is a second line that
        // setMessage reveals.
        TextView msg = (TextView) contentView.findViewById(R.id.text_dialog_text);
        msg.setText(this.message);
        messageView = (TextView) contentView.findViewById(R.id.text_dialog_msg);
        confirmButton = (Button) contentView.findViewById(R.id.button_dialog_confirm);
        cancelButton = (Button) contentView.findViewById(R.id.button_dialog_cancel);
        // Both listeners are attached in every mode, so each layout must contain both button ids.
        confirmButton.setOnClickListener(new ConfirmDialogListener(this));
        cancelButton.setOnClickListener(new CancelButtonListener(this));

        if (buttonMode == MODE_THREE_BUTTON) {
            middleButton = (Button) contentView.findViewById(R.id.button_dialog_middle);
            middleButton.setVisibility(View.VISIBLE);
            middleButton.setOnClickListener(new MiddleButtonListener(this));
        } else if (buttonMode == MODE_ONE_BUTTON) {
            confirmButton.setVisibility(View.INVISIBLE);
        }

        // Window features must be requested before setContentView, or Android throws, so this
        // order matters.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(contentView);
    }

    /**
     * Like the other text setters, a no-op until onCreate has found the buttons.
     */
    public void setConfirmText(String text) {
        if (confirmButton != null) {
            confirmButton.setText(text);
        }
    }

    public void setCancelText(String text) {
        if (cancelButton != null) {
            cancelButton.setText(text);
        }
    }

    /**
     * No null check here: called before onCreate it throws NullPointerException.
     */
    public void setMessage(String msg) {
        messageView.setVisibility(View.VISIBLE);
        messageView.setText(msg);
    }

    public void setConfirmText(int text) {
        if (confirmButton != null) {
            confirmButton.setText(text);
        }
    }

    public void setCancelText(int text) {
        if (cancelButton != null) {
            cancelButton.setText(text);
        }
    }

    public interface CancelCallback {

        void onClick();
    }

    public interface ConfirmCallback {

        void onClick();
    }

    public interface MiddleCallback {
        void onClick();
    }


}
