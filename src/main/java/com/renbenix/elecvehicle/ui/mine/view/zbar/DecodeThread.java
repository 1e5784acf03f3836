/*
 * Background thread with its own Looper that decodes preview frames with ZXing. CaptureActivity
 * posts decode messages carrying NV21 bytes with width in arg1 and height in arg2. Each result
 * goes back to the activity's handler. The handler is created inside run, so getHandler blocks
 * until run has built it.
 */
package com.renbenix.elecvehicle.ui.mine.view.zbar;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.common.HybridBinarizer;
import com.renbenix.elecvehicle.R;

import java.util.concurrent.CountDownLatch;

/**
 * Decoder thread: takes one preview frame per decode message and answers the activity's handler
 * with decode_succeeded (the code text) or decode_failed; quit ends the thread.
 */
public class DecodeThread extends Thread {
    private final CaptureActivity activity;
    /**
     * Counted down once after the handler exists. It is the only sync between run and getHandler.
     */
    private final CountDownLatch handlerReady = new CountDownLatch(1);
    private Handler handler;

    public DecodeThread(CaptureActivity activity) {
        this.activity = activity;
    }

    public Handler getHandler() {
        try {
            // Blocks the caller until run has made the handler. If the caller is interrupted while
            // waiting, the handler may still be null.
            handlerReady.await();
        } catch (InterruptedException e) {
        }
        return handler;
    }

    @Override
    public void run() {
        // A Looper must exist on this thread before a Handler can be bound to it.
        Looper.prepare();
        handler = new Handler(Looper.myLooper(), this::handleMessage);
        // Released only after the handler field is set, so getHandler never returns before the
        // handler is made unless interrupted.
        handlerReady.countDown();
        // Blocks here, handling messages one at a time, until quit stops the loop.
        Looper.loop();
    }

    private boolean handleMessage(Message message) {
        if (message.what == R.id.quit) {
            // Ends Looper.loop, which lets run return and the thread finish. Messages still queued
            // are not handled.
            Looper.myLooper().quit();
        } else if (message.what == R.id.decode) {
            String result = decode((byte[]) message.obj, message.arg1, message.arg2);
            // If the activity has no handler, for example while it is shutting down, the result is
            // dropped and no reply is sent.
            Handler target = activity.getHandler();
            if (target != null) {
                if (result != null) {
                    Message.obtain(target, R.id.decode_succeeded, result).sendToTarget();
                } else {
                    Message.obtain(target, R.id.decode_failed).sendToTarget();
                }
            }
        }
        // Returns true for every message, so the Handler's own handleMessage never runs.
        return true;
    }

    /**
     * Reused for every frame. It is only touched on this thread, so it needs no locking.
     */
    private final MultiFormatReader reader = new MultiFormatReader();

    /**
     * Reads the barcode in a preview frame (NV21, luminance first); null when none is found.
     */
    private String decode(byte[] data, int width, int height) {
        // The crop is the whole frame (offset 0,0, full width and height) and is not mirrored.
        // Only the luminance plane, the first width*height bytes, is read.
        PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(data, width, height, 0, 0, width, height, false);
        try {
            // decodeWithState keeps the reader's configured formats between calls instead of
            // resetting them each time.
            return reader.decodeWithState(new BinaryBitmap(new HybridBinarizer(source))).getText();
        } catch (ReaderException e) {
            // No barcode in the frame gives null, which handleMessage reports as decode_failed.
            return null;
        } finally {
            // Runs on success and on failure, so state from one frame never affects the next.
            reader.reset();
        }
    }
}
