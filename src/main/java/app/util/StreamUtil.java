/*
 * Drains input streams into a byte array or into text. readBytes and readText leave the stream
 * open for the caller to close, while readGbkText closes it after reading.
 */
package app.util;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.InputStreamReader;

/**
 * 输入流工具类
 */
public class StreamUtil {

	/**
	 * 从输入流读取所有的字节
	 * 
	 * @param is
	 * @return 字节数组
	 */
	public static byte[] readBytes(InputStream is) throws Exception {
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		// Reads in 10 KB chunks until end of stream; an empty stream gives an empty array.
		byte[] buffer = new byte[10240]; // 初始化缓冲区
		int readedLen = -1;
		while ((readedLen = is.read(buffer)) != -1) {
			baos.write(buffer, 0, readedLen);
		}
		byte[] data = baos.toByteArray();

		return data;
	}

	/**
	 * 以GBK编码读取输入流中的全部文本，读取后关闭输入流
	 * 
	 * @param is
	 * @return 读取到的字符串
	 */
	public static String readGbkText(InputStream is) throws Exception {
		BufferedReader br = new BufferedReader(
				new InputStreamReader(is, "GBK"));
		StringBuilder content = new StringBuilder();
		String line = null;
		while ((line = br.readLine()) != null) {
			// Every line, including the last, gets "\n" appended, so "\r\n" endings become "\n"
			// and text without a final newline gains one.
			content.append(line + "\n");
		}
		is.close();
		return content.toString();
	}

	/**
	 * 以指定的编码格式来读取输入流中的字节
	 * 
	 * @param is
	 * @param charset
	 * @return 读取到的字符串
	 */
	public static String readText(InputStream is, String charset)
			throws Exception {
		BufferedReader br = new BufferedReader(new InputStreamReader(is,
				charset));
		StringBuilder content = new StringBuilder(1024);
		String line;
		while ((line = br.readLine()) != null) {
			content.append(line + "\n");
		}
		return content.toString();
	}

}
