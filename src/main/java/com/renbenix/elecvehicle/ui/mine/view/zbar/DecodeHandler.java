/*
 * Runs a scan loop on the main thread. It starts a decode thread and the preview, then asks the
 * camera manager for one frame at a time, delivered to the decode thread's handler as R.id.decode.
 * It reacts to decode_succeeded, decode_failed and restart_preview messages sent back to it. The
 * state field gates frame requests, and quitSynchronously stops both the preview and the thread.
 */
package com.renbenix.elecvehicle.ui.mine.view.zbar;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.renbenix.elecvehicle.R;

public class DecodeHandler extends Handler {

    private static final String TAG = "MainHandler";

    private final CaptureActivity activity;
    private final DecodeThread decodeThread;
    private final CameraManager cameraManager;
    private DecodeState state;

    private enum DecodeState {
        /**
         * 预览中
         */
        PREVIEW,

        /**
         * 成功
         */
        SUCCESS,

        /**
         * 完成
         */
        DONE
    }

    /**
     * 创建解码处理程序
     *
     * @param activity      对应的界面
     * @param cameraManager 相机管理器
     */
    public DecodeHandler(CaptureActivity activity, CameraManager cameraManager) {
        this.activity = activity;
        this.decodeThread = new DecodeThread(this.activity);
        this.decodeThread.start();
        // Starting in SUCCESS lets the first requestDecode pass its guard; left null, no frame
        // would ever be requested.
        this.state = DecodeState.SUCCESS;
        this.cameraManager = cameraManager;

        this.cameraManager.startPreview();
        this.requestDecode();
    }

    /**
     * 请求解码
     */
    private void requestDecode() {
        // 解码状态为成功时才能进入解码
        if (this.state == DecodeState.SUCCESS) {
            // Set before the request so that a restart_preview arriving while a frame is pending
            // is ignored rather than asking twice.
            this.state = DecodeState.PREVIEW;
            this.cameraManager.requestPreviewFrame(decodeThread.getHandler(), R.id.decode);
        }
    }

    /**
     * 同步退出
     */
    public void quitSynchronously() {
        // 设置解码状态为完成
        this.state = DecodeState.DONE;

        // DONE was set first so that requestDecode's guard rejects any later restart_preview.
        this.cameraManager.stopPreview();

        // 发送退出指令
        Message quit = Message.obtain(decodeThread.getHandler(), R.id.quit);
        quit.sendToTarget();
        try {
            // 等待500ms退出
            decodeThread.join(500L);
        } catch (InterruptedException e) {
        }

        // Be absolutely sure we don't send any queued up messages
        removeMessages(R.id.decode_succeeded);
        // A queued decode_failed would otherwise set PREVIEW and request a frame after the preview
        // has stopped.
        removeMessages(R.id.decode_failed);
    }


    @Override
    public void handleMessage(Message message) {
        int messageId = message.what;
        if (messageId == R.id.decode_succeeded) { // 解码成功
            // obj must be a String; any other type throws ClassCastException here.
            String ret = (String) message.obj;
            // A null or empty result never reaches the activity, and this branch requests no
            // further frame; restart_preview asks for the next one.
            this.state = DecodeState.SUCCESS;
            if (ret != null && !TextUtils.isEmpty(ret)) {
                activity.scheduleResult(ret);
            }
        } else if (messageId == R.id.restart_preview) { // 重新开启预览
            this.requestDecode();
        } else if (messageId == R.id.decode_failed) { // 解码失败，继续扫描
            // Bypasses requestDecode, whose guard would reject PREVIEW, so each failed frame is
            // followed at once by a new request.
            this.state = DecodeState.PREVIEW;
            this.cameraManager.requestPreviewFrame(decodeThread.getHandler(), R.id.decode);
        }
    }

}
