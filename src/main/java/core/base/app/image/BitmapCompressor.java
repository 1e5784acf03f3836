/*
 * Encodes a bitmap as JPEG at falling quality until the bytes fit the limit, and optionally
 * recycles the source bitmap afterwards.
 */
package core.base.app.image;

import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;

/**
 * Encodes a bitmap as JPEG within WeChat's 128 KB limit for a mini-program cover.
 */
public class BitmapCompressor {

	private static final int MAX_BYTES = 128 * 1024;

	public static byte[] compress(Bitmap bitmap, boolean recycle) {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		int quality = 100;
		// Quality steps 100, 90, down to 10. If even quality 10 stays over the limit, that last
		// encoding is returned anyway.
		do {
			out.reset();
			bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
			quality -= 10;
		} while (out.size() > MAX_BYTES && quality > 0);
		// Recycling happens only after encoding, and the caller must not draw the bitmap again
		// once recycle is true.
		if (recycle) {
			bitmap.recycle();
		}
		return out.toByteArray();
	}
}
