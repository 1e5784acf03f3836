package app.util;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;
import java.util.Scanner;

/**
 * Really simple implementation of an asset reader
 *
 */
public class AssetReader {

	/**
	 * 读取Assets资源文件
	 * 
	 * @param context -getApplicationContext()
	 * @param fileName -文件名
	 * @return Assets资源文件的内容
	 */
	public static String readAsset(Context context, String fileName) {
		try {
			// Any failure, such as a missing asset, returns null.
			return readStream(context.getAssets().open(fileName));
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	/**
	 * 用Scanner读取流中的全部文本
	 * 
	 * @param stream
	 * @return 文本内容，流为空时返回null
	 */
	private static String readStream(InputStream stream) {
		String content = null;
		Scanner scanner;
		try {
			// "\\A" as delimiter makes the whole stream one token; an empty stream gives null.
			scanner = new Scanner(stream, "UTF-8").useDelimiter("\\A");
			if (scanner.hasNext()) {
				content = scanner.next();
			}
			stream.close();
		} catch (IOException e) {
			e.printStackTrace();
		}

		return content;
	}

}
