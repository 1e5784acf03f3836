/*
 * Computes lowercase hex MD5 digests of files, strings and byte arrays through one static
 * MessageDigest created when the class loads. Each call feeds its input, then digest() returns the
 * hash and resets the digest for the next call.
 */
package com.zenvotec.enterprisevehicle.util;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.nio.MappedByteBuffer;
import java.nio.channels.FileChannel;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class Md5Util {
    protected static MessageDigest digest = null;
    protected static char HEX_DIGITS[] = {'0', '1', '2', '3', '4',
            '5', '6', '7', '8', '9', 'a', 'b',
            'c', 'd', 'e', 'f' };

    static {
        try {
            digest = MessageDigest.getInstance("MD5");
        } catch (NoSuchAlgorithmException nsae) {
            System.err.println("MD5FileUtil messagedigest初始化失败");
            nsae.printStackTrace();
        }
    }

    public static String md5File(File file) throws IOException {
        FileInputStream in = new FileInputStream(file);
        try {
            FileChannel ch = in.getChannel();
            // Maps the whole file read-only, from offset 0 to its length, and hashes the mapped
            // bytes in one update.
            MappedByteBuffer byteBuffer = ch.map(FileChannel.MapMode.READ_ONLY, 0, file.length());
            digest.update(byteBuffer);
            return hexOf(digest.digest());
        } finally {
            in.close();
        }
    }

    public static String md5Text(String text){
        // Bytes come from the platform default charset, so the hash of non-ASCII text depends on
        // it.
        return md5Bytes(text.getBytes());
    }

    private static String hexOf(byte[] bytes){
        return toHex(bytes, 0, bytes.length);
    }

    public static String md5Short(String srt){
        // Keeps hex characters 8 to 23 of the 32-character digest, that is, the middle 8 bytes.
        return md5Bytes(srt.getBytes()).substring(8,24);
    }


    public static String md5Bytes(byte[] bytes){
        digest.update(bytes);
        return hexOf(digest.digest());
    }


    private static String toHex(byte[] bytes, int offset, int len) {
        StringBuffer buf = new StringBuffer(len * 2);
        int end = offset + len;
        for (int i = offset; i < end; i ++) {
            // Masking before the shift keeps the index in 0 to 15 even for negative bytes: 0xA3 is
            // -93, & 0xf0 gives 0xA0, >> 4 gives 10, so 'a'; the low nibble 3 gives '3', making
            // "a3".
            char c0 = HEX_DIGITS[(bytes[i] & 0xf0) >> 4];//取字节中高 4 位的数字转换
            char c1 = HEX_DIGITS[bytes[i] & 0x0f];//取字节中低 4 位的数字转换
            buf.append(c0);
            buf.append(c1);
        }
        return buf.toString();
    }
}
