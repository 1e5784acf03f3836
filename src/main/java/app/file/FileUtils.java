/*
 * Static helpers for reading, writing, copying, moving and deleting files by path. Most of them
 * catch IOException and print it rather than passing it on, so failures surface only as false,
 * zero, null or an empty string, depending on the method. writeInternalFile relies on a context
 * stored by the constructor, so an instance must be created before it is used. readString and
 * appendString use GBK, while writeString and writeInternalFile use the platform default charset.
 */
package app.file;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.DateFormat;
import java.text.SimpleDateFormat;

/****************************************************************************
 * <b>文件名:</b>:        FileUtils.java
 ****************************************************************************/
public class FileUtils {

	@SuppressLint("StaticFieldLeak")
	private static Context appContext;

	@SuppressLint("SimpleDateFormat")
	private static DateFormat DATE_FORMAT = new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss");

	/**
	 * Stores the context in a static field shared by all callers; each new instance replaces it.
	 */
	public FileUtils(Context app) {
		appContext = app;
	}

	public static String getSdCardPath() {
		return Environment.getExternalStorageDirectory().getPath();
	}

	/**
	 * Sizes the buffer from available() and issues one read, then decodes the buffer as GBK; on an
	 * IOException the empty string is returned.
	 */
	public static String readString(String path) {
		String res = "";
		try {
			FileInputStream fis = new FileInputStream(path);
			int length = fis.available();

			byte[] buffer = new byte[length];
			fis.read(buffer);
			res = new String(buffer, 0, length, "GBK");
			fis.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return res;
	}

	public static void writeString(String path, String content) {
		try {
			FileOutputStream outputStream = new FileOutputStream(path);
			outputStream.write(content.getBytes());
			outputStream.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Opens in append mode, which creates the file if it is missing, and encodes in GBK to match
	 * readString.
	 */
	public static void appendString(String path, String content) {
		try {
			FileOutputStream outputStream = new FileOutputStream(path, true);
			outputStream.write(content.getBytes("GBK"));
			outputStream.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Returns true once the bytes are appended, false on an IOException.
	 */
	public static boolean appendBytes(String path, byte[] content) {
		try {
			FileOutputStream outputStream = new FileOutputStream(path, true);
			outputStream.write(content);
			outputStream.close();
			return true;
		} catch (IOException e) {
			e.printStackTrace();
		}
		return false;
	}

	public static void writeInternalFile(String filename, String content) {
		try {
			// Throws NullPointerException if no FileUtils instance was ever constructed, since
			// appContext is then null.
			FileOutputStream outputStream = appContext.openFileOutput(filename, Context.MODE_PRIVATE);
			outputStream.write(content.getBytes());
			outputStream.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Overwrites the file with buf from start for length bytes.
	 */
	public static void writeBytes(File file, byte[] buf, int start, int length) {
		try {
			FileOutputStream outputStream = new FileOutputStream(file);
			outputStream.write(buf, start, length);
			outputStream.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * The file and any missing parent folders are created before the content check, so null or
	 * empty content leaves an empty file behind and returns false.
	 */
	public static boolean writeFileBytes(String path, byte[] content) {
		if (!fileExists(path)) {
			createFile(path);
		}
		if (content == null || content.length == 0) {
			return false;
		} else {
			writeBytesRange(path, content, 0, content.length);
			return true;
		}
	}

	private static void createFile(String path) {
		File file = new File(path);
		// getParentFile returns null for a bare file name, so path must include a directory.
		if (!file.getParentFile().exists()) {
			file.getParentFile().mkdirs();
		}
		try {
			file.createNewFile();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	private static void writeBytesRange(String path, byte[] buf, int start, int length) {
		try {
			FileOutputStream outputStream = new FileOutputStream(path);
			outputStream.write(buf, start, length);
			outputStream.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Missing, null and empty files all give length 0 and hence null; the long length is cast to
	 * int before allocating.
	 */
	public static byte[] readBytes(String path) {
		int len = (int) getFileSize(path);
		if (len == 0) {
			return null;
		} else {
			byte[] buf = new byte[len];
			readBytesRange(path, buf, 0, len);
			return buf;
		}
	}

	private static void readBytesRange(String path, byte[] buf, int start, int length) {
		try {
			FileInputStream inputStream = new FileInputStream(path);
			inputStream.read(buf, start, length);
			inputStream.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Returns the count from one read, -1 at end of file, or 0 if opening or reading threw.
	 */
	public static int readIntoBuffer(File f, byte[] buf, int off, int len) {
		int readBytes = 0;
		try {
			FileInputStream inputStream = new FileInputStream(f);
			readBytes = inputStream.read(buf, off, len);
			inputStream.close();
		} catch (IOException e) {
			e.printStackTrace();
		}

		return readBytes;
	}

	/**
	 * Returns 0 for a null path or a missing file; otherwise returns File.length.
	 */
	public static long getFileSize(String path) {
		if (path == null || fileExists(path) == false) {
			return 0;
		} else {
			File file = new File(path);
			return file.length();
		}
	}

	public static Boolean fileExists(String path) {
		File file = new File(path);
		return file.exists();
	}

	/**
	 * Returns true only when the directory was missing and mkdirs created it; an existing path
	 * gives false.
	 */
	public static boolean mkdirs2(String path) {
		File f = new File(path);
		if (!f.exists()) {
			return f.mkdirs();
		}
		return false;
	}

	public static boolean deleteDirectory(String path) {
		File file = new File(path);
		return deleteRecursively(file);
	}

	/**
	 * Returns false for a missing path or a plain file. For a directory, it deletes the files,
	 * recurses into subdirectories, deletes the directory itself and returns true whatever the
	 * individual deletes returned.
	 */
	private static boolean deleteRecursively(File file) {
		if (file == null || !file.exists()) {
			return false;
		}
		if (file.isFile()) {
			return false;
		}
		File[] files = file.listFiles();
		for (File f : files) {
			if (f.isFile()) {
				f.delete();
			} else if (f.isDirectory()) {
				deleteRecursively(f);
			}
		}
		file.delete();
		return true;
	}

	public static boolean copyFile(String fromFile, String toFile) throws IOException {
		File from = new File(fromFile);
		File to = new File(toFile);
		return copyFileContent(from, to);
	}

	public static boolean moveFilePath(String fromFile, String toFile) throws IOException {
		File from = new File(fromFile);
		File to = new File(toFile);
		return moveFile(from, to);
	}

	/**
	 * Returns false when either path is a directory or the copy fails. An existing target is overwritten.
	 */
	private static boolean copyFileContent(File from, File to) {
		// Directories are rejected before any stream is opened, so no target file is created for
		// them.
		if (from.isDirectory() || to.isDirectory()) {
			return false;
		}

		try {
			FileInputStream inputStream = new FileInputStream(from);
			FileOutputStream outputStream = new FileOutputStream(to);

			int c;
			// Copies in 1024-byte chunks; the count returned by read, not the buffer length,
			// bounds each write, so a short final chunk is copied exactly.
			byte[] buffer = new byte[1024];
			while ((c = inputStream.read(buffer)) != -1) {
				outputStream.write(buffer, 0, c);
			}
			outputStream.flush();
			outputStream.close();
			inputStream.close();
		} catch (IOException e) {
			e.printStackTrace();
			return false;
		}
		return true;
	}

	/**
	 * Deletes the source only after a successful copy; the delete result is ignored, so true can
	 * be returned with the source still present.
	 */
	private static boolean moveFile(File from, File to) {
		if (!copyFileContent(from, to)) {
			return false;
		}
		from.delete();
		return true;
	}

	/**
	 * Returns false for a missing path or a directory, otherwise the result of File.delete.
	 */
	public static boolean deleteFile(String filePath) {
		File file = new File(filePath);
		if (file.exists() && !file.isDirectory()) {
			return file.delete();
		}
		return false;
	}

	/**
	 * Unlike deleteFile, passes directories to File.delete, which removes only empty ones.
	 */
	public static boolean deleteFilePath(String filePath) {
		File file = new File(filePath);
		return file.delete();
	}

	/**
	 * The result of File.renameTo is the only failure signal.
	 */
	public static boolean renameFile(String oldPath, String newPath) {
		File oldFile = new File(oldPath);
		File newFile = new File(newPath);
		return oldFile.renameTo(newFile);
	}

	public static void closeStream(FileInputStream stream) {
		try {
			stream.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Runs the system chmod command with mode and path as separate arguments and blocks until it
	 * exits.
	 */
	public static void chmod(String mode, String path) {
		Process p;
		try {
			p = Runtime.getRuntime().exec(new String[] { "chmod", mode, path });
			p.waitFor();
		} catch (InterruptedException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

}
