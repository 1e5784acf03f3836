/*
 * Writes diagnostic text into a directory. writeText appends timestamped lines to a per-day text
 * file, and writeCrashLog saves a throwable's stack trace in a new, uniquely named log file. Both
 * keep the directory bounded by deleting a batch of existing entries when too many accumulate, and
 * both swallow every exception. The dir argument is joined to file names by plain concatenation,
 * so it must end with a separator.
 */
package app.crash;

import app.file.FileUtils;
import app.util.TimeUtils;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.text.SimpleDateFormat;
import java.util.Date;

public class CrashLogWriter {
	private final static String TAG = "e";

	private static boolean enabled;
	private CrashLogWriter() {
	}

	public static void writeText(String dir, String water) {
		try {
			File df =new File(dir);
			 if(!df.exists()){
			    	df.mkdirs();
			 }else{
					File[] files = df.listFiles();// 读取
					// With more than 30 entries, the first 30 returned by listFiles are deleted,
					// so 35 files leave 5; listFiles guarantees no order, so these are not
					// necessarily the oldest.
					if (files.length > 30) {
						for (int fi = 0; fi < 30; fi++) {
							files[fi].delete();// 删除
						}
					}
			 }
			 String ss = String.format("%s %s\n\n",TimeUtils.getTimestamp(),water);
			 FileUtils.appendString(dir+TimeUtils.getDateString()+".txt",ss);
		} catch (Exception e) {
		}
	}
	public static String writeCrashLog(String dir, Throwable throwable) {

	       StringWriter writer = new StringWriter();
	       PrintWriter printWriter = new PrintWriter(new BufferedWriter(writer));
	       // Prints the throwable, then walks the cause chain and prints each cause in turn, all
	       // into an in-memory string.
	       throwable.printStackTrace(printWriter);
	       Throwable cause = throwable.getCause();
	       while (cause != null) {
	           cause.printStackTrace(printWriter);
	           cause = cause.getCause();
	       }
	       printWriter.close();
	       String result = writer.toString();

		try {
			
			long timestamp = System.currentTimeMillis();
			String time = new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss")
					.format(new Date());
			// Pairing the formatted second with the millisecond timestamp keeps two crashes in the
			// same second from sharing a name.
			String fileName = "crash-" + time + "-" + timestamp + ".log";

			 
			 File df =new File(dir);
			 if(!df.exists()){
			    	df.mkdirs();
			 }else{
				 
					File[] files = df.listFiles();// 读取
					// Same pruning as writeText but at 100 entries: 120 entries leave 20.
					if (files.length > 100) {
						for (int fi = 0; fi < 100; fi++) {
							files[fi].delete();// 删除
						}
					}
			 }
			 
			 
			 
			 FileOutputStream os  = new FileOutputStream(dir + fileName);
			 os.write(result.getBytes());
			 os.close();
			
			// Returns the bare file name, or null if any step threw.
			return fileName;

		} catch (Exception e) {
		}
		return null;
	}
}
