/*
 * A full-screen dialog fragment shown while a vehicle is being bound; it cannot be cancelled in
 * the usual ways. Creating the view inflates the layout, starts a DelayedAction that drives
 * BindProgressTextUpdater on the notice text, installs BindVehKeyListener for key events, and
 * finally calls the host's onBindStart. The host then pushes progress through setProgress, and
 * back-key presses reach it through onCancel. dotCount is shared with the text updater, and the
 * timer is cancelled when the view is destroyed.
 */
package com.renbenix.elecvehicle.ui.mine;

import android.annotation.SuppressLint;
import android.app.DialogFragment;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import app.timer.DelayedAction;

import com.renbenix.elecvehicle.R;
import com.renbenix.elecvehicle.ui.mine.view.CircularProgressView;

/**
 * The lint check flags fragments without a no-argument constructor, and this fragment's only
 * constructor takes the callback.
 */
@SuppressLint("ValidFragment")
public class BindVehDialog extends DialogFragment {
    public CircularProgressView progressView;
    private View rootView;
    /**
     * Receiver of the bind-start and cancel events; BindVehKeyListener reads it directly, so it is
     * package-private.
     */
    Callback callback;

    public interface Callback {
        void onBindStart();

        void onCancel();
    }

    public BindVehDialog(Callback callback) {
        this.callback = callback;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getDialog().getWindow().setBackgroundDrawable(getResources().getDrawable(R.drawable.transparent_background));
        // 去掉标题栏
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        // 外部点击不能取消
        getDialog().setCancelable(false);
        // With cancelling disabled both for the back key and for outside taps, the back key can
        // only reach the host through BindVehKeyListener.
        getDialog().setCanceledOnTouchOutside(false);

        //初始化界面
        rootView = getActivity().getLayoutInflater().inflate(R.layout.dialog_bind_vehicle_layout, null, false);
        progressView = (CircularProgressView) rootView.findViewById(R.id.circularProgressView);
        TextView textView = (TextView) rootView.findViewById(R.id.tv_notice);

        // The updater writes into textView and reads and writes dotCount on this dialog; the value
        // 500 is the delay handed to DelayedAction.
        timer = new DelayedAction(new BindProgressTextUpdater(this, textView));
        timer.schedule(500);

        getDialog().setOnKeyListener(new BindVehKeyListener(this));

        // This runs on every onCreateView, so the host's bind work is started each time the view
        // is created.
        callback.onBindStart();

        return rootView;
    }

    /**
     * Cancelled and nulled in onDestroyView; the null check there means a second destroy does
     * nothing.
     */
    private DelayedAction timer;
    /**
     * Step of the dot animation, always 0, 1 or 2, and changed only by BindProgressTextUpdater.
     */
    int dotCount = 0;

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    @Override
    public void onStart() {
        super.onStart();

        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        // Stretches the window to the full display size in pixels. It also replaces the
        // transparent background set in onCreateView with a half-transparent colour, which dims
        // everything behind the progress view.
        getDialog().getWindow().setLayout(dm.widthPixels, dm.heightPixels);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.half_transparent)));
    }

    /**
     * Ignored while progressView is null, that is, before onCreateView has inflated the layout.
     */
    public void setProgress(int progress) {
        if (progressView != null) {
            progressView.setProgress(progress);
        }
    }
}
