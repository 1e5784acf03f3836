/*
 * Limits the cache by the total bytes of its bitmaps: sizeOf reports each entry's getByteCount, so
 * maxBytes is a byte budget, not an entry count.
 */
package app.util;

import android.graphics.Bitmap;

import androidx.collection.LruCache;

/**
 * PhotoUtil's bitmap cache, sized in bytes.
 */
class BitmapLruCache extends LruCache<String, Bitmap> {

	BitmapLruCache(PhotoUtil owner, int maxBytes) {
		super(maxBytes);
	}

	@Override
	protected int sizeOf(String key, Bitmap bitmap) {
		return bitmap.getByteCount();
	}
}
