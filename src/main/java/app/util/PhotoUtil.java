/*
 * Loads, caches, rescales, watermarks, saves and deletes JPEG photos, and turns bitmaps into 1-bit
 * column bands. Photos are addressed as a directory string plus a bare name, with ".jpg" appended,
 * and are cached under the bare name in one LRU cache held by the singleton. loadBitmap checks the
 * cache first, otherwise decodes the file in two passes (bounds, then subsampled pixels) and
 * caches the result; preloading, saving, evicting and deleting all go through it. toBands depends
 * on toMonochromeBytes first storing the scaled width and height in the instance fields.
 */
package app.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;

import androidx.collection.LruCache;

import app.crash.Logger;
import app.file.FileUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

/**
 * 用于处理位图的工具类，单例
 */
public class PhotoUtil {

	private static final String TAG = "PhotoUtil";

	public static final String JPG_EXTENSION = ".jpg";

	/**
	 * Created lazily by getInstance; the cache and the band width and height live on this one
	 * object.
	 */
	private static PhotoUtil INSTANCE;

	/** 使用 最大内存的 1/8 ,用于图片缓存 */
	private static final int CACHE_SIZE = (int) (Runtime.getRuntime().maxMemory() / 8);
	/**
	 * Limit is one eighth of the heap limit the runtime reports, e.g. a 256 MB limit gives
	 * 33554432; how that number is applied is up to BitmapLruCache, which is also handed this
	 * instance.
	 */
	private LruCache<String, Bitmap> cache = new BitmapLruCache(this, CACHE_SIZE);

	/**
	 * Width and height of the last bitmap scaled by toMonochromeBytes, read back by toBands; each
	 * new conversion overwrites them.
	 */
	private int width;
	
	private int height;

	/**
	 * Builds the instance on the first call and returns that same object afterwards.
	 */
	public static PhotoUtil getInstance() {
		if (INSTANCE == null) {
			INSTANCE = new PhotoUtil();
		}

		return INSTANCE;
	}

	/**
	 * 重命名
	 * 
	 * @param curPreviewPath 源路径
	 * @param newFileName 新的文件名
	 * @return 如果成功则返回 true
	 */
	public static boolean renameFile(final String curPreviewPath,
			final String newFileName) {
		// Only identical strings are caught here; two spellings of the same path still go on to
		// renameTo.
		if (curPreviewPath.equals(newFileName)) {
			return false;
		}

		File file = new File(curPreviewPath);

		return file.renameTo(new File(newFileName));

	}

	/**
	 * 清空所有缓存图片
	 * 
	 */
	public void clearCache() {
		if (cache != null) {
			cache.evictAll();
		}
	}

	/**
	 * 获取缓存图片
	 * 
	 * @param photoName
	 * 
	 * @return bitmap 位图，若无，则返回null
	 */
	public Bitmap getFromCache(final String photoName) {
		// Keys are bare file names without directory or extension, so photos with the same name in
		// different directories share one entry.
		return cache.get(photoName);
	}

	/**
	 * 读取指定照片的bytes
	 * 
	 * @param filePath 非空
	 * @param fileName 非空
	 * 
	 * @return 字节数组，不成功则返回null
	 */
	public byte[] readFileBytes(final String filePath, final String fileName) {

		byte[] data = null;
		FileInputStream is = null;
		try {
			is = new FileInputStream(filePath + fileName + JPG_EXTENSION);
			data = StreamUtil.readBytes(is);
		} catch (Exception e) {
			e.printStackTrace();
			// Any open or read failure yields null rather than a partial array.
			return null;
		} finally {
			// The stream is closed on every path, including after a failed read.
			try {
				if (is != null) {
					is.close();
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		return data;
	}
	
	/**
	 * 获取一张照片的字节大小
	 * 
	 * @param path 照片文件所在的目录
	 * @param fileName 照片文件的名称
	 * 
	 * @return 字节数，如果该文件不存在，则返回 0
	 */
	public int getFileSize(final String path, final String fileName){
		// Same concatenation as readFileBytes; a missing file gives 0, otherwise the byte length
		// is narrowed to int.
		File file = new File(path + fileName + JPG_EXTENSION);
		if(!file.exists()){
			return 0;
		}
		return (int) file.length();
	}
	

	/**
	 * 预加载位图到缓存中
	 * 
	 * @param filePath 非空的目录
	 * @param fileName 非空的文件名，不包含.jpg
	 */
	public void preloadBitmap(final String filePath, final String fileName) {
		// 加载图片
		Bitmap bitmap = loadBitmap(filePath, fileName);

		// 缓存
		putToCache(fileName, bitmap);
	}

	/**
	 * 取消预加载，移除缓存并回收内存
	 * 
	 * @param filePath 文件所在的目录
	 * @param fileName 文件名
	 */
	public void evictBitmap(final String filePath, final String fileName) {
		// 加载图片
		Bitmap bitmap = loadBitmap(filePath, fileName);

		// 回收图像
		if (bitmap != null && !bitmap.isRecycled()) {
			// loadBitmap returns the cached bitmap when there is one, else decodes the file;
			// either way that object is recycled here, so anyone else holding the cached bitmap
			// must not draw it again.
			bitmap.recycle();
		}

		// 移除缓存
		cache.remove(fileName);
	}

	/**
	 * 获取缓存大小
	 * 
	 * @return 缓存的大小
	 */
	public int getCacheSize() {

		// Reported in the same unit the cache uses for its limit.
		return cache.size();

	}

	/**
	 * 缓存位图
	 * 
	 * @param key 缓存键(名称，不包含扩展名)
	 * @param bitmap 位图
	 */
	public void putToCache(final String key, final Bitmap bitmap) {
		// An existing entry is never replaced and null is never stored; even a recycled bitmap
		// under the key blocks a new one until the key is removed, which is why saveAndReload
		// removes it first.
		if (getFromCache(key) == null && bitmap != null) {
			cache.put(key, bitmap);
		}
	}

	/**
	 * 加载位图
	 * 
	 * @param filePath 要中的照片所在的目录
	 * @param fileName 照片的名字
	 * 
	 * @return 返回指定的位图，不成功则返回缓存中取到的结果（可能为null）
	 */
	public Bitmap loadBitmap(final String filePath, final String fileName) {

		// 1. 从缓存中获取位图
		Bitmap bitmap = getFromCache(fileName);

		// A cached but recycled bitmap counts as a miss and the file is decoded again.
		if (bitmap != null && !bitmap.isRecycled()) {
			return bitmap;
		}

		// 2. 从本地解码位图
		String imgPath = filePath + fileName + JPG_EXTENSION;

		// 不存在则返回缓存中取到的结果
		if (!FileUtils.fileExists(imgPath)) {
			// With the file gone this returns null or the recycled cached bitmap.
			return bitmap;
		}

		BitmapFactory.Options options = null;

		// 3. 图片解码
		options = new BitmapFactory.Options();
		// 使用 RGB_565 解码
		options.inPreferredConfig = Bitmap.Config.RGB_565;
		// 只获取照片的边界信息，但不返回图片
		options.inJustDecodeBounds = true;
		// 获取照片的基本属性信息
		BitmapFactory.decodeFile(imgPath, options);

		// 期望的宽度
		int expectedWidth = 1200;
		// 期望的高度
		int expectedHeight = 1600;

		// 宽
		int widthRatio = Math.round((float) options.outWidth
				/ (float) expectedWidth);
		// 高
		int heightRatio = Math.round((float) options.outHeight
				/ (float) expectedHeight);

		// Portrait targets are 1200 wide by 1600 high; landscape swaps them so the long side is
		// compared with 1600. Example: 4000x3000 gives round(4000/1600)=3 and round(3000/1200)=3.
		if (options.outWidth > options.outHeight) {
			// 宽>高，说明，照片以宽为主要边
			widthRatio = Math.round((float) options.outWidth
					/ (float) expectedHeight);
			heightRatio = Math.round((float) options.outHeight
					/ (float) expectedWidth);
		}

		// 缩小比
		options.inSampleSize = 1;
		// 开始压缩
		if (widthRatio > 1 && heightRatio > 1) {
			// Subsampling happens only when both ratios exceed 1, and then uses the larger.
			// Example: 3000x1000 gives 2 and 1, so it decodes at full size; 2400x3200 gives 2 and
			// 2, so every second pixel is kept.
			if (widthRatio > heightRatio) {
				options.inSampleSize = widthRatio;
			} else {
				options.inSampleSize = heightRatio;
			}
		}

		// 现在开始获取压缩后的图片。
		options.inJustDecodeBounds = false;
		// 压缩完成
		bitmap = BitmapFactory.decodeFile(imgPath, options);

		// 4. 缓存位图
		putToCache(fileName, bitmap);

		// Null when the file could not be decoded.
		return bitmap;
	}
	
	
	/**
	 * 读取指定照片的bytes
	 * 
	 * @param filePath 非空
	 * @param fileName 非空
	 * 
	 * @return 字节数组，不成功则返回null
	 */
	public byte[] readFileBytesSilently(final String filePath, final String fileName) {

		byte[] data = null;
		FileInputStream is = null;
		try {
			is = new FileInputStream(filePath + fileName + JPG_EXTENSION);
			data = StreamUtil.readBytes(is);
		} catch (Exception e) {
			e.printStackTrace();
			// Works like readFileBytes; here a failure while closing is caught as any Exception.
			return null;
		} finally {
			try {
				if (is != null) {
					is.close();
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return data;
	}
	
	/**
	 * 删除指定照片
	 * 
	 * @param filePath 要中的照片所在的目录
	 * @param fileName 照片的名字
	 * 
	 * @return true = 删除成功 ；false=删除失败
	 */
	public boolean deleteFile(final String filePath, final String fileName) {
		
		// Nothing is evicted when the file is already missing.
		File file = new File(filePath + fileName + JPG_EXTENSION);
		if(!file.exists()){
			return false;
		}
		// 移除缓存以及回收
		evictBitmap(filePath, fileName);
		// The cache entry is dropped and the bitmap recycled before deleting, so even a failed
		// delete leaves the cache without it.
		return file.delete();
		
	}

	/**
	 * 按期望尺寸计算出的比例缩小位图，并以 JPEG 保存到文件
	 * 
	 * @param mBitmap 源位图
	 * @param f 目标文件
	 * @param imgPath 用于计算缩小比例的图片路径
	 * @return 缩小后的位图，保存失败则返回null
	 */
	public static Bitmap scaleAndSave(Bitmap mBitmap, File f, String imgPath) {
		// 期望的宽度
		int expectedWidth = 1200;
		// 期望的高度
		int expectedHeight = 1600;

		int widthRatio = 0;
		int heightRatio = 0;

		BitmapFactory.Options options = null;
		
		// 3. 图片解码
		options = new BitmapFactory.Options();
		// 使用 RGB_565 解码
		options.inPreferredConfig = Bitmap.Config.RGB_565;
		// 只获取照片的边界信息，但不返回图片
		options.inJustDecodeBounds = true;
		// 获取照片的基本属性信息
		BitmapFactory.decodeFile(imgPath, options);
		
		// 宽
		widthRatio = Math.round((float) options.outWidth
				/ (float) expectedWidth);
		// 高
		heightRatio = Math.round((float) options.outHeight
				/ (float) expectedHeight);

		// The ratios are measured on the file at imgPath, not on mBitmap, and then applied to
		// mBitmap's own dimensions.
		if (options.outWidth > options.outHeight) {
			// 宽>高，说明，照片以宽为主要边
			widthRatio = Math.round((float) options.outWidth
					/ (float) expectedHeight);
			heightRatio = Math.round((float) options.outHeight
					/ (float) expectedWidth);
		}

		// 缩小比
		int samplingRatio = Math.min(widthRatio, heightRatio);
		// Unlike loadBitmap, this takes the smaller ratio and clamps it to at least 1. Example: a
		// 3000x4000 file gives 3 and 3, so a 3000x4000 mBitmap becomes 1000x1333 by integer
		// division.
		if(samplingRatio < 1){
			samplingRatio = 1;
		}

		Bitmap bmp = null;
		
		// The copy is always ARGB_8888, and drawing mBitmap into the whole target rect scales it
		// down.
		bmp = Bitmap.createBitmap(mBitmap.getWidth() / samplingRatio,
				mBitmap.getHeight() / samplingRatio, Bitmap.Config.ARGB_8888);

		Canvas canvas = new Canvas(bmp);
		canvas.drawBitmap(mBitmap, null, new Rect(0, 0, mBitmap.getWidth() / samplingRatio, mBitmap.getHeight() / samplingRatio), null);

		// 图片压缩质量70
		int bitmapQuality = 70;

		// 压缩为 JPEG
		ByteArrayOutputStream origImgBaos = new ByteArrayOutputStream();
		// Encoded to JPEG at quality 70 in memory first, then written to f in one call.
		bmp.compress(Bitmap.CompressFormat.JPEG, bitmapQuality,
				origImgBaos);

		FileOutputStream fos;
		try {
			fos = new FileOutputStream(f);
			fos.write(origImgBaos.toByteArray());
			fos.flush();
			fos.close();
		} catch (Exception e) {
			e.printStackTrace();
			// Any failure opening or writing f returns null; on success the in-memory scaled
			// bitmap is returned, not a decode of the JPEG.
			return null;
		}


		return bmp;
	}
	
	
	/**
	 * 按期望尺寸采样解码指定路径的图片
	 * @param filePath 图片路径
	 * @return 位图，路径为null时返回null
	 */
	public Bitmap decodeSampledBitmap(String filePath){
		
		// Decodes without touching the cache and without checking that the file exists.
		if(filePath==null){
			return null;
		}
		
		BitmapFactory.Options options = null;
		
		// 3. 图片解码
		options = new BitmapFactory.Options();
		// 使用 RGB_565 解码
		options.inPreferredConfig = Bitmap.Config.RGB_565;
		// 只获取照片的边界信息，但不返回图片
		options.inJustDecodeBounds = true;
		// 获取照片的基本属性信息
		BitmapFactory.decodeFile(filePath, options);

		
		
		// 期望的宽度
		int expectedWidth = 1200;
		// 期望的高度
		int expectedHeight = 1600;

		// 宽
		int widthRatio = Math.round((float) options.outWidth
				/ (float) expectedWidth);
		// 高
		int heightRatio = Math.round((float) options.outHeight
				/ (float) expectedHeight);

		if (options.outWidth > options.outHeight) {
			// 宽>高，说明，照片以宽为主要边
			widthRatio = Math.round((float) options.outWidth
					/ (float) expectedHeight);
			heightRatio = Math.round((float) options.outHeight
					/ (float) expectedWidth);
		}

		// 缩小比
		options.inSampleSize = 1;
		// 开始压缩
		if (widthRatio > 1 && heightRatio > 1) {
			if (widthRatio > heightRatio) {
				options.inSampleSize = widthRatio;
			} else {
				options.inSampleSize = heightRatio;
			}
		}

		// After the ratio is chosen as in loadBitmap, it is raised by one when it does not divide
		// the height, or else the width, evenly. Example: 3000x4000 gives 3, and 4000 % 3 = 1, so
		// it becomes 4; a ratio of 1 divides everything and stays 1.
		if(options.outHeight % options.inSampleSize > 0){
			options.inSampleSize = options.inSampleSize + 1;
		}else if(options.outWidth % options.inSampleSize > 0){
			options.inSampleSize = options.inSampleSize + 1;
		}

		// 现在开始获取压缩后的图片。
		options.inJustDecodeBounds = false;
		
		// Null when the file can't be decoded.
		Bitmap bitmap = BitmapFactory.decodeFile(filePath, options);
		
		return bitmap;
		
	}

	/**
	 * Scales uniformly to a height of 24 (source heights 24 to 47) or 48 (48 and up) and returns
	 * one byte per pixel, 1 for dark and 0 for light; heights under 24 give null.
	 */
	private byte[] toMonochromeBytes(Bitmap bitmap){ // 1bit data
		int width = bitmap.getWidth();
		int height = bitmap.getHeight();
		Bitmap bmp = bitmap;
		if (height < 24)
			return null;

		int wantHeight = height < 48 ? 24 : 48;

		float scaleHeight = (float) wantHeight / (float) height;
		Matrix matrix = new Matrix();
		matrix.postScale(scaleHeight, scaleHeight);
		bmp = Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, true);
		// These fields, not the locals, describe buf and are what toBands indexes with.
		this.width = bmp.getWidth();
		this.height = bmp.getHeight();
		int[] buf = new int[this.width * this.height];
		bmp.getPixels(buf, 0, this.width, 0, 0, this.width, this.height);
		System.out.println("the new width and height is:" + this.width + ":" + this.height);
		byte bmp_buf[] = new byte[buf.length];
		for (int i = 0; i < buf.length; i++) {
			// Alpha is masked off and the packed RGB is compared as one number, so the red byte
			// dominates: 0xF7F7F6 maps to 1 while 0xF80000 maps to 0.
			int r = buf[i] & 0x00FFFFFF;
			// 将彩色坐标变为黑白坐标之0或1
			if (r < 0xF7F7F7) {
				bmp_buf[i] = 1;
			} else {
				bmp_buf[i] = 0;
			}
		}
		return bmp_buf;
	}

	/**
	 * 根据图片文件名获取图片
	 * 
	 * @param folderName
	 *            图片文件夹名
	 * @param fileName
	 *            图片文件名
	 * @param saveinsecure
	 *            为 true 时直接解码文件，不经过缓存
	 * @return 位图
	 */
	public Bitmap getBitmap(String folderName, String fileName,
			boolean saveinsecure) {
		// With saveinsecure true the file is decoded at full size and not cached; otherwise
		// loadBitmap's cached, subsampled path is used.
		if (saveinsecure)
			return BitmapFactory.decodeFile(folderName + fileName + ".jpg");
		else
			return loadBitmap(folderName, fileName);

	}

	/**
	 * 从图片文件加载位图，并将其分割成条数据，返回List类型
	 * 
	 * @param absolutePath
	 *            图片文件路径
	 * @return list 条数据列表，失败则返回null
	 */
	public ArrayList<byte[]> loadBands(String absolutePath) {

		Bitmap bitmap = null;
		FileInputStream fis = null;
		try {
			// 加载图片到内存
			fis = new FileInputStream(absolutePath);
			// Decoded at full size; an IOException from close is only printed and a decoded bitmap
			// still goes on.
			bitmap = BitmapFactory.decodeStream(fis);
			fis.close();
		} catch (FileNotFoundException e) {
			e.printStackTrace();
			return null;
		} catch (IOException e) {
			e.printStackTrace();
		}

		if (bitmap == null) {
			// An undecodable file ends here with null.
			return null;
		}
		// 将位图分割,返回分割后的图片ArrayList缓存
		return toBands(bitmap);
	}

	/**
	 * 保存并重新加载图片到内存
	 * 
	 * @param TAG 日志标签
	 * @param filePath
	 * @param bm
	 * @param fileName
	 * @param quality
	 * @param line1 水印的第二行文字
	 * @param line2 水印的第一行文字
	 */
	private Bitmap saveAndReload(final String TAG, final String filePath,
			final Bitmap bm, final String fileName, final int quality,
			final String line1, final String line2) {

		try {

			// 复制为 RGB_565 位图
			Bitmap bm1 = bm.copy(Bitmap.Config.RGB_565, true);

			if (!bm.isRecycled()) {
				// 回收之前
				bm.recycle();
			}

			// drawWatermark takes the upper line first, so line2 is drawn above line1.
			bm1 = drawWatermark(bm1, line2, line1);// 添加水印
			// 保存成jpg
			File f = new File(filePath + fileName + JPG_EXTENSION);
			// A failure here is only printed; opening the FileOutputStream below creates or
			// truncates the file itself.
			if (!f.exists()) {
				try {
					f.createNewFile();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}

			FileOutputStream fos = new FileOutputStream(f);
			if (bm1.compress(Bitmap.CompressFormat.JPEG, quality, fos)) {
				// 推送刷新缓冲区
				fos.flush();
				// 关闭流
				fos.close();
			}
			// The result below is decoded again from the saved file; any cached entry for that
			// name is dropped first.
			bm1.recycle();
			// Removal is needed because putToCache never overwrites an existing key, so the reload
			// would otherwise keep the old entry.
			cache.remove(fileName);
			// 预加载位图
			preloadBitmap(filePath, fileName);
			// 返回重新加载的位图
			return loadBitmap(filePath, fileName);

		} catch (FileNotFoundException e) {
			// Both failures are logged under the caller's TAG and yield null.
			Logger.logError(TAG, "FileNotFoundException" + fileName
					+ e.getMessage());
			e.printStackTrace();
		} catch (IOException e) {
			Logger.logError(TAG, "IOException" + fileName + e.getMessage());
			e.printStackTrace();
		}

		return null;

	}

	/**
	 * 将位图中的像素数据转成条数据，最后返回条数据列表
	 * 
	 * @param bitmap
	 * @return 条数据列表，位图高度不足时返回null
	 */
	public ArrayList<byte[]> toBands(final Bitmap bitmap) {

		// Must run first: it sets the width and height fields that the loops below index with.
		byte[] buf = toMonochromeBytes(bitmap);// 1bit data
		if (buf == null) {
			return null;
		}

		ArrayList<byte[]> list = new ArrayList<byte[]>();
		// Each band covers 8 pixel rows, so a scaled height of 24 gives 3 bands and 48 gives 6.
		int h = (height + 7) / 8;// 每 8 行像素组成一个条区，每列一个字节
		list.clear();

		byte temp = 0;
		for (int ii = 0; ii < h; ii++) {// 逐条区处理

			int jj = 0;
			byte arry[] = new byte[width * 1];

			while (jj < width) {

				int i = ii * 8;
				// The band's top row lands in bit 7 and its lowest in bit 0. Example: column
				// pixels 1,0,0,0,0,0,0,1 give 0x81, stored as the signed byte -127.
				temp = (byte) ((buf[i * width + jj] << 7)
						| (buf[(i + 1) * width + jj] << 6)
						| (buf[(i + 2) * width + jj] << 5)
						| (buf[(i + 3) * width + jj] << 4)
						| (buf[(i + 4) * width + jj] << 3)
						| (buf[(i + 5) * width + jj] << 2)
						| (buf[(i + 6) * width + jj] << 1) | (buf[(i + 7)
						* width + jj] << 0));
				arry[jj] = temp;
				jj++;
			}

			list.add(arry);

		}

		return list;
	}

	/**
	 * 保存位图到指定的文件路径中
	 * 
	 * @param filePath
	 * @param TAG
	 * @param bm
	 *            //要保存的位图
	 * @param fileName
	 *            //文件名称
	 * @param quality
	 *            //图片品质 1-100
	 * @param line1
	 *            //水印的第二行文字
	 * @param line2
	 *            //水印的第一行文字
	 */
	public Bitmap saveBitmap(final String filePath, final String TAG,
			final Bitmap bm, final String fileName, final int quality,
			final String line1, final String line2) {

		// Rejects a null or recycled bitmap before saveAndReload, which copies and then recycles
		// it.
		if (bm == null || bm.isRecycled()) {
			Logger.logError(TAG, "bm == null || bm.isRecycled()");
			return null;
		}

		// 保存并重新加载
		return saveAndReload(TAG, filePath, bm, fileName, quality, line1, line2);
	}

	/**
	 * Draws line1 above line2 in red near the bottom of bm, in place, and returns the same bitmap;
	 * any null argument leaves it untouched.
	 */
	private Bitmap drawWatermark(Bitmap bm, final String line1,
			final String line2) {

		if (bm == null || line1 == null || line2 == null) {
			return bm;
		}

		int w = bm.getWidth();
		int h = bm.getHeight();

		Canvas canvas;
		try {
			// Canvas needs a mutable bitmap; if construction fails the bitmap is returned without
			// text.
			canvas = new Canvas(bm);
		} catch (Exception e) {
			e.printStackTrace();
			return bm;
		} catch (Throwable e) {
			return bm;
		}
		TextPaint tp = new TextPaint(Paint.ANTI_ALIAS_FLAG
				| Paint.DEV_KERN_TEXT_FLAG);

		// Both sides at least 1200 select 40 px text and the 160 px offset below; otherwise 25 px
		// and 110 px.
		if (w >= 1200 && h >= 1200) {
			tp.setTextSize(40);
		} else {
			tp.setTextSize(25);
		}

		tp.setTypeface(Typeface.DEFAULT);
		tp.setColor(Color.RED);

		String line = line1 + "\n" + line2;
		float line1Len = tp.measureText(line1);
		float line2Len = tp.measureText(line2);

		// A second line wider than twice the image width is cut from the front and prefixed with
		// "...", keeping the longest tail that measures under 2*w; e.g. at w=600 the tail must
		// stay under 1200 px.
		if (line2Len > w * 2) {

			// 从尾部截取，直到宽度小于图片宽度的两倍
			int length = line2.length();
			String temp = "";
			for (; length > 0; length--) {
				temp = "..." + line2.substring(line2.length() - length, line2.length());
				if (tp.measureText(temp) < w * 2) {
					break;
				}
			}

			line = line1 + "\n" + temp;
		}

		// 选择较长的一行作为字符串矩形边界
		float mesLen = (line1Len > line2Len) ? line1Len : line2Len;

		float disX_LR = 0; // x方向（向左或右）移动的距离
		float disX_UD = 0; // y方向（向上或下）移动的距离

		// Images 90 px tall or less get no text.
		if (h > 90) {

			if (w > mesLen) {
				// 水平居中
				disX_LR = (w - mesLen) / 2.0F;
			}

			CharSequence textCS = line.subSequence(0, line.length());

			// Wraps at the image width, so a long line can break onto further lines.
			StaticLayout layout = new StaticLayout(textCS, tp, w,
					Layout.Alignment.ALIGN_NORMAL, 1.0F, 0.0F, true);

			if (w >= 1200 && h >= 1200) {
				// 设置Y 轴移动
				disX_UD = h - 160;
			} else {
				// 设置Y 轴移动
				disX_UD = h - 110;
			}
			// The layout's top-left is placed at (disX_LR, disX_UD), 160 or 110 px above the
			// bottom edge.
			canvas.translate(disX_LR, disX_UD);

			layout.draw(canvas);

			canvas.save();
			canvas.restore();

		}

		return bm;
	}
	
	/**
	 * 获取一个平铺显示drawable
	 * 
	 * @param context
	 * @param resId
	 *            drawable id
	 * @return 平铺的drawable
	 */
	public BitmapDrawable getTiledDrawable(Context context, int resId) {
		BitmapDrawable bg = new BitmapDrawable(BitmapFactory.decodeResource(
				context.getResources(), resId));
		// Repeats the decoded resource along both axes, with dithering.
		bg.setTileModeXY(Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
		bg.setDither(true);
		return bg;
	}
}
