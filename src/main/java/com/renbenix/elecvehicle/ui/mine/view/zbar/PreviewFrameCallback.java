/*
 * Hands a single preview frame to a handler: requestPreviewFrame arms it, the next frame is sent
 * with its width and height, and the callback then disarms itself until armed again.
 */
package com.renbenix.elecvehicle.ui.mine.view.zbar;

import android.hardware.Camera;
import android.os.Handler;
import android.os.Message;

public class PreviewFrameCallback implements Camera.PreviewCallback {

    private static final String TAG = "PreviewCallback";

    private int messageId;
    private Handler handler;

    /**
     * 请求预览帧
     *
     * @param handler   处理器
     * @param messageId 消息id
     */
    public void requestPreviewFrame(Handler handler, int messageId) {
        this.messageId = messageId;
        this.handler = handler;
    }

    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {
        // The field is read once so that the null check and the send use the same handler.
        Handler handler = this.handler;
        Camera.Size size = null;
        try {
            size = camera.getParameters().getPreviewSize();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        // If the preview size could not be read, the handler stays set and the next frame retries;
        // a 1280x720 preview gives arg1 1280 and arg2 720.
        if (size != null && handler != null) {
            Message message = handler.obtainMessage(this.messageId, size.width, size.height, data);
            message.sendToTarget();
            this.handler = null;
        }
    }

}
