/*
 * Owns one android.hardware.Camera for the scan screen. The call order is open on a surface, then
 * startPreview, then requestPreviewFrame once per frame wanted. After that come stopPreview and
 * close. Camera access is synchronized on this object, and previewing guards against starting or
 * stopping twice. Each frame request is one-shot, so the decoder loop must request again after
 * each decode result.
 */
package com.renbenix.elecvehicle.ui.mine.view.zbar;

import android.content.Context;
import android.graphics.Point;
import android.hardware.Camera;
import android.os.Handler;
import android.view.SurfaceHolder;

import java.io.IOException;

/**
 * Opens the back camera on the preview surface, hands single preview frames to the decoder and
 * switches the torch.
 */
public class CameraManager {
    private final PreviewFrameCallback previewCallback = new PreviewFrameCallback();
    private Camera camera;
    private Point cameraResolution;
    private boolean previewing;

    public CameraManager(Context context) {
    }

    public synchronized void open(SurfaceHolder holder) throws IOException {
        // A camera that is already open is reused, so calling open twice only re-attaches the
        // surface.
        if (camera == null) {
            camera = Camera.open();
            // Camera.open returns null when there is no back camera. That case becomes an
            // IOException so callers handle it with surface errors.
            if (camera == null) {
                throw new IOException("no camera");
            }
        }
        camera.setPreviewDisplay(holder);
        // Rotates only the displayed preview into portrait. Preview frames stay in sensor
        // orientation.
        camera.setDisplayOrientation(90);
        Camera.Size size = camera.getParameters().getPreviewSize();
        // The preview size is in sensor orientation, usually landscape such as 1280x720, and
        // frames arrive in this size.
        cameraResolution = new Point(size.width, size.height);
    }

    public Point getCameraResolution() {
        return cameraResolution;
    }

    public synchronized void startPreview() {
        // Starts only once per open. Repeated calls while previewing do nothing.
        if (camera != null && !previewing) {
            camera.startPreview();
            previewing = true;
        }
    }

    public synchronized void stopPreview() {
        if (camera != null && previewing) {
            // The pending one-shot callback is removed before stopping so no frame arrives after
            // the stop.
            camera.setOneShotPreviewCallback(null);
            camera.stopPreview();
            // Resets the frame callback's target to a null handler and message id 0, so an old
            // request cannot reach the decoder.
            previewCallback.requestPreviewFrame(null, 0);
            previewing = false;
        }
    }

    public synchronized void requestPreviewFrame(Handler handler, int messageId) {
        if (camera != null && previewing) {
            previewCallback.requestPreviewFrame(handler, messageId);
            // One-shot: the camera delivers exactly one frame to the callback, then drops it until
            // the next request.
            camera.setOneShotPreviewCallback(previewCallback);
        }
    }

    public synchronized void close() {
        if (camera != null) {
            camera.release();
            // Clearing camera and previewing lets a later open start fresh. Every other method
            // becomes a no-op until then.
            camera = null;
            previewing = false;
        }
    }

    public boolean isLightOn() {
        // False when no camera is open. Otherwise it is true only for torch mode, not for other
        // flash modes.
        return camera != null && Camera.Parameters.FLASH_MODE_TORCH.equals(camera.getParameters().getFlashMode());
    }

    public void turnOnLight() {
        setFlashMode(Camera.Parameters.FLASH_MODE_TORCH);
    }

    public void turnOffLight() {
        setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
    }

    private void setFlashMode(String mode) {
        if (camera != null) {
            Camera.Parameters parameters = camera.getParameters();
            parameters.setFlashMode(mode);
            // getParameters returns a copy, so the change takes effect only once it is written
            // back here.
            camera.setParameters(parameters);
        }
    }
}
