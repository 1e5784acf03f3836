/*
 * Dialog fragment shown during an APK download, with update notes, a progress bar and a cancel
 * button. onCreateView makes the window transparent and untitled and disables cancelling, outside
 * touches and Back, so the cancel button is the only way out. That button runs cancelCallback
 * before dismissing. UpdateManager's handler calls setProgress as chunks arrive.
 */
package com.renbenix.elecvehicle.ui.main.activity;

import android.annotation.SuppressLint;
import android.app.DialogFragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.renbenix.elecvehicle.R;

@SuppressLint("ValidFragment")
public class DownloadApkDialog extends DialogFragment {
    /**
     * Package-private so DownloadCancelClickListener can call it; it is null after the no-argument
     * constructor, and then cancel only dismisses.
     */
    DownloadCancelCallback cancelCallback;
    private String updateContent;
    public ProgressBar progressBar;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getDialog().getWindow().setBackgroundDrawable(getResources().getDrawable(R.drawable.transparent_background));
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDialog().setCancelable(false);
        getDialog().setCanceledOnTouchOutside(false);
        View contentView = getActivity().getLayoutInflater().inflate(R.layout.dialog_download_apk_layout, container,false);
        TextView tvContent = (TextView) contentView.findViewById(R.id.tv_content);
        // The literal text "null" is treated like a missing value, so only the label is shown.
        if (updateContent != null && !updateContent.equals("null")) {
            tvContent.setText("更新内容: " + updateContent);
        } else {
            tvContent.setText("更新内容: ");
        }
        progressBar = (ProgressBar) contentView.findViewById(R.id.pb_progressbar);
        contentView.findViewById(R.id.btn_cancel).setOnClickListener(new DownloadCancelClickListener(this));
        getDialog().setOnKeyListener(new BackKeyListener(this));
        return contentView;
    }

    public interface DownloadCancelCallback {
        /**
         * 下载取消
         */
        void cancel();
    }

    /**
     * Needed when the system recreates the fragment; updateContent and cancelCallback then stay
     * null.
     */
    public DownloadApkDialog () {
    }

    public DownloadApkDialog(String updateContent, DownloadCancelCallback cancelCallback) {
        this.cancelCallback = cancelCallback;
        this.updateContent = updateContent;
    }

    /**
     * Requires onCreateView to have run, since progressBar is assigned there.
     */
    public void setProgress(int progress) {
        progressBar.setProgress(progress);
    }

}
