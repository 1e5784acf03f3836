/*
 * Callback methods that report a download's cancellation, error, pause, progress and success.
 */
package com.renbenix.elecvehicle.ui.main.presenter;

public interface DownloadCallback {

    void onCancelled();
    void onError();
    void onPaused();
    void onProgress(int progress);
    void onSuccess();

}
