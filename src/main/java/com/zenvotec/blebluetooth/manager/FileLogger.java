/*
 * Appends timestamped messages to log.txt inside a given directory. It creates the directory when
 * it is missing and prunes files once the directory holds more than 30. Every failure is caught,
 * so logging never throws to the caller.
 */
package com.zenvotec.blebluetooth.manager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class FileLogger {
	private FileLogger() {
	}

	private static boolean enabled = false;
	private static final String tag = "s";

	public static void writeLog(String directory, boolean addTime, String msg) {
		try {
			File dir = new File(directory);
			if (!dir.exists()) {
				dir.mkdirs();
			} else {
				File[] list = dir.listFiles();
				if (list.length > 30) { //文件超过30个时清理
					// listFiles gives no guaranteed order, so which files are deleted, log.txt
					// included, is not fixed.
					for (int i = 0; i < 100 && i < list.length; i++) { //每次最多删除一百个文件
						list[i].delete();
					}
				}
			}

			SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
			String strMsg = String.format("%s %s\n\n",df.format(new Date()),msg);

			// The path is plain concatenation, so the directory string must end with a separator:
			// "logs/" gives "logs/log.txt".
			String file = directory + "log.txt";
			FileOutputStream fos = null;
			try {
				fos = new FileOutputStream(file, true);
				fos.write(strMsg.getBytes("GBK"));
				fos.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		} catch (Exception e) {
			return;
		}
	}
}
