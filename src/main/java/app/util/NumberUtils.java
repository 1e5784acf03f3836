/*
 * Static helpers for byte-level packing and checksums, hex text, delimiter splitting and joining,
 * lenient JSON field reads, number and distance formatting, and a few Android tasks: soft
 * keyboard, notification checks, app-settings navigation and EditText input filters. No mutable
 * state is shared; the only shared value is the constant XOR key used by decodeXorGbk. splitToList
 * and splitToStringList go through splitToArray, which sizes its result with countCharUpTo and
 * finds each cut with indexOfCharInRange. gbkRoundTrip passes GBK bytes to decodeGbBytes, which
 * maps each two-byte character through pinyinInitial and isInRange. hexToBytes builds each byte
 * with hexPairToByte, and joinList delegates to joinStrings.
 */
package app.util;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AppOpsManager;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Paint;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.annotation.RequiresApi;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.math.BigDecimal;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class NumberUtils {
    final static String TAG = "GpsUtils";

    /**
     * Each byte is XORed with this key by decodeXorGbk before GBK decoding; XOR is its own
     * inverse, so applying it twice restores the bytes.
     */
    static final int XOR_KEY = 0x55;

    /**
     * 显示软键盘
     *
     * @param activity
     * @param editText
     */
    public static void showKeyboard(Activity activity, EditText editText) {
        // Focus is requested first because the input method only shows for the view that holds
        // focus.
        editText.requestFocus();
        final InputMethodManager inputManager = (InputMethodManager) activity
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        inputManager.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);

    }

    /**
     * 判断通知权限
     *
     * @return
     */
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    public static boolean isNotificationEnabled(Context context) {

        // From Android O a user can switch off all notifications for the app, reported as
        // IMPORTANCE_NONE, so that answers false before the app-op check runs.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            int importance = notificationManager.getImportance();
            if (importance == NotificationManager.IMPORTANCE_NONE) {
                return false;
            }
        }

        AppOpsManager mAppOps = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
        ApplicationInfo appInfo = context.getApplicationInfo();
        String pkg = context.getApplicationContext().getPackageName();
        int uid = appInfo.uid;

        Class appOpsClass = null;
        try {
            // checkOpNoThrow and OP_POST_NOTIFICATION are looked up by reflection, and any failure
            // in the lookup or the call is caught below, so the method then returns false.
            appOpsClass = Class.forName(AppOpsManager.class.getName());
            Method checkOpNoThrowMethod = appOpsClass.getMethod("checkOpNoThrow", Integer.TYPE, Integer.TYPE, String.class);
            Field opPostNotificationValue = appOpsClass.getDeclaredField("OP_POST_NOTIFICATION");

            // OP_POST_NOTIFICATION is static, so the object passed to get is ignored and the
            // field's int value is read.
            int value = (int) opPostNotificationValue.get(Integer.class);
            // Only MODE_ALLOWED counts as enabled; any other mode for this uid and package gives
            // false.
            return ((int) checkOpNoThrowMethod.invoke(mAppOps, value, uid, pkg) == AppOpsManager.MODE_ALLOWED);

        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 判断手机是否安装QQ
     *
     * @param context
     * @return
     */
    public static boolean isQqInstalled(Context context) {
        // 获取PackageManager
        final PackageManager packageManager = context.getPackageManager();
        // 通过PackageManager获取已安装的所有应用程序的PackageInfo对象
        List<PackageInfo> pinfo = packageManager.getInstalledPackages(0);

        // Scans every installed package and matches either of two hard-coded package names,
        // ignoring case; it returns on the first match.
        if (pinfo != null) {
            for (int i = 0; i < pinfo.size(); i++) {
                String pn = pinfo.get(i).packageName;
                if (pn.equalsIgnoreCase("com.tencent.qqlite")
                        || pn.equalsIgnoreCase("com.tencent.mobileqq")) {
                    return true;
                }
            }
        }
        return false;
    }

    public static boolean isWeChatInstalled(Context context) {
        try {
            // getPackageInfo throws when the package is not installed, and the catch turns that
            // into false.
            context.getPackageManager().getPackageInfo("com.tencent.mm", PackageManager.GET_ACTIVITIES);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * 校验和
     */
    public static byte checksum(byte[] data) {
        // Null or empty input gives a checksum of 0.
        if (data == null || data.length == 0) {
            return 0;
        }

        // A short holds the running sum because one addition of two values at most 0xFF reaches at
        // most 0x1FE, which the fold below brings back under 0x100.
        short sum = 0;
        for (byte b : data) {
            sum += toUnsigned(b);
            // End-around carry: any bits above the low byte are added back into it. Example: 0xFF
            // then 0x02 gives 0x101, carry 1, low byte 0x01, so the sum becomes 0x02.
            int carry = (sum & 0xff00) >> 8;

            if (carry != 0) {
                sum = (short) ((char) (sum & 0x00FF) + (char) carry);
            }
        }

        return (byte) (sum & 0x00FF);
    }

    /**
     * gbk编码异或操作
     */
    public static String decodeXorGbk(byte[] data) {
        // The caller's array is overwritten in place with the XORed bytes, so passing the same
        // array twice restores the original bytes.
        for (int i = 0; i < data.length; i++) {
            data[i] = (byte) (data[i] ^ XOR_KEY);
        }

        String str = "";
        try {
            // If the GBK charset is unavailable, the exception is printed and the empty string set
            // above is returned.
            str = new String(data, 0, data.length, "gbk");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        return str;
    }

    /**
     * 关闭键盘事件
     *
     * @param activity
     */
    public static void hideKeyboard(Activity activity) {
        InputMethodManager imm = (InputMethodManager) activity
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        // peekDecorView returns null while the window has no decor view, and in that case nothing
        // is hidden.
        View view = activity.getWindow().peekDecorView();
        if (view != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * 十六进制字符串转为8字节的byte数组  比如hexToBytes("FF0000FF00000000")  返回{0xFF,0x00,0x00,0xFF,0x00,0x00,0x00,0x00};
     */
    public static byte[] hexToBytes(String hexStr) {
        // The result is always 8 bytes, so hexStr must hold at least 16 hex characters; fewer
        // makes the loop index past the end of the byte array.
        byte[] color = new byte[8];
        byte[] encryptable = hexStr.getBytes();

        for (int i = 0; i < color.length; i++) {
            // Characters 2i and 2i+1 form byte i, high nibble first; for example, "A5" becomes
            // 0xA5.
            color[i] = hexPairToByte(encryptable[2 * i], encryptable[2 * i + 1]);
        }

        return color;
    }

    /**
     * 当且仅当该字符串具有至少一个字符，由字母数字字符，同时含有字符和数字 返回 true，否则为 false。
     *
     * @param str
     * @return
     */
    public static boolean isAlphaNumericMixed(String str) {
        boolean isDigit = false;
        boolean isLetter = false;
        // Character.isDigit and isLetter also accept non-ASCII characters, but the regex below
        // restricts the final answer to ASCII letters and digits.
        for (int i = 0; i < str.length(); i++) {
            if (Character.isDigit(str.charAt(i))) {
                isDigit = true;
            }
            if (Character.isLetter(str.charAt(i))) {
                isLetter = true;
            }
        }
        String regex = "^[a-zA-Z0-9]+$";
        // All three must hold, so an empty string gives false, and so do all-letter or all-digit
        // strings such as "abc" or "123".
        boolean isRight = isDigit && isLetter && str.matches(regex);
        return isRight;
    }

    /**
     * 去除nul字符
     *
     * @param str
     * @return
     */
    public static String removeNulChars(String str) {
        StringBuffer buffer = new StringBuffer();
        for (int i = 0; i < str.length(); i++) {
            // Only the char with value 0 is dropped; all other characters keep their order.
            if (str.charAt(i) != 0) {
                buffer.append(str.charAt(i));
            }
        }
        return buffer.toString();
    }

    /**
     * 通过反射获取系统字体缩放比例，失败时返回0
     */
    public static float getAspectRatio() {
        float fontScale = 0;

        try {
            final Configuration config = new Configuration();

            // Reads the system configuration through
            // ActivityManagerNative.getDefault().getConfiguration() by reflection and copies its
            // fontScale.
            Class activityManagerNative = Class.forName("android.app.ActivityManagerNative");
            Object obj = activityManagerNative.getMethod("getDefault").invoke(activityManagerNative);
            Object configObj = obj.getClass().getMethod("getConfiguration").invoke(obj);

            config.updateFrom((Configuration) configObj);

            fontScale = config.fontScale;
        } catch (ClassNotFoundException e1) {
            e1.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
        return fontScale;
    }

    /**
     * 字符串裂解
     */
    private static String[] splitToArray(String str, char splitAt) {
        // Null or empty input gives null rather than an empty array.
        if (str == null || str.length() == 0)
            return null;
        int strlen = str.length();
        // One slot per separator plus one, so consecutive and trailing separators keep empty
        // fields, unlike String.split. For example, "a,b,,c" gives {"a","b","","c"}, and "a,"
        // gives {"a",""}.
        String[] retObj = new String[countCharUpTo(str, splitAt, strlen) + 1];
        for (int i = 0, startIndex = 0; i < retObj.length; i++) {
            // indexOfCharInRange returns the position of the i-th separator (0-based), or strlen
            // once no separator is left, so the last field runs to the end.
            int endIndex = indexOfCharInRange(str, splitAt, i, strlen);
            retObj[i] = str.substring(startIndex, endIndex);
            startIndex = endIndex + 1;
            // After the last field endIndex is strlen, so startIndex passes strlen and the loop
            // stops.
            if (startIndex > strlen) {
                break;
            }
        }
        return retObj;
    }

    /**
     * 获取json中的字符串，为null时返回空串
     */
    public static String getJsonStringOrEmpty(String str, JSONObject jb) {
        // A null object or a missing key gives "".
        if (jb == null)
            return "";
        String ret = jb.optString(str, "");
        // Both JSON null and the literal text "null" are returned as "".
        if (ret == null || ret.equals("null"))
            return "";
        return ret;
    }

    /**
     * 字符串转float，空值返回0
     */
    public static float parseFloatSafe(String str) {
        // Null or blank text gives 0; other non-numeric text throws NumberFormatException because
        // it is not caught here.
        if (str == null) return 0;
        String tobeParsed = str.trim();
        if (tobeParsed.length() <= 0) return 0;
        return Float.parseFloat(tobeParsed);
    }

    /**
     * 字符串转int，空值返回0
     */
    static int parseIntSafe(String str) {
        // Same rules as parseFloatSafe: null or blank gives 0, and other non-numeric text throws
        // NumberFormatException.
        if (str == null) return 0;
        String tobeParsed = str.trim();
        if (tobeParsed.length() <= 0) return 0;
        return Integer.parseInt(tobeParsed);
    }

    /**
     * 按大端字节序换成整形
     */

    public static int bytesToIntBigEndian(byte[] data) {
        // Null or empty input gives 0.
        if (data == null || data.length == 0) {
            return 0;
        }

        int total = 0;
        int len = data.length;
        for (int i = 0; i < len; i++) {
            // The first byte gets the highest shift, so {0x01, 0x02} gives 0x0102 = 258. With four
            // bytes, a first byte of 0x80 or more lands in the sign bit and the result is
            // negative.
            int shift = (len - 1 - i) * 8;
            total |= (data[i] & 0xFF) << shift;
        }
        return total;
    }

    /**
     * 测量字符串首个字符的宽度
     */
    public static int measureTextWidth(String text) {
        // A fresh Paint with its default text size is used, so the width reflects that size only.
        // text must hold at least one character, because exactly the range [0,1) is measured.
        Paint paint = new Paint();
        Rect bounds = new Rect();
        paint.getTextBounds(text, 0, 1, bounds);
        return bounds.width();
    }

    /**
     * 根据分隔符获取字符串列表
     */
    public static ArrayList<String> splitToList(String arrString, char splitChar) {
        ArrayList<String> retList = new ArrayList<String>();
        // Null or empty input gives an empty list; otherwise the fields come from splitToArray,
        // empty ones included.
        if (arrString != null && arrString.length() > 0) {
            Collections.addAll(retList, splitToArray(arrString, splitChar));
        }
        return retList;
    }

    public static long getJsonLong(String str, JSONObject jb) {
        // A missing key gives 0; the value is read as text and passed to Long.parseLong, so text
        // that is not a whole number throws NumberFormatException.
        if (jb == null) return 0;
        String ret = jb.optString(str, "");
        if (ret != null && ret.length() != 0)
            return Long.parseLong(ret);
        else
            return 0;
    }

    /**
     * Maps a two-byte code built by decodeGbBytes to a letter by searching inclusive ranges in
     * order; a value outside every range gives char 0, which the caller appends as is.
     */
    private static char pinyinInitial(int value) {
        if (isInRange(45217, 45252, value)) {
            return 'A';
        } else if (isInRange(45253, 45760, value)) {
            return 'B';
        } else if (isInRange(45761, 46317, value)) {
            return 'C';
        } else if (isInRange(46318, 46825, value)) {
            return 'D';
        } else if (isInRange(46826, 47009, value)) {
            return 'E';
        } else if (isInRange(47010, 47296, value)) {
            return 'F';
        } else if (isInRange(47297, 47613, value)) {
            return 'G';
        } else if (isInRange(47614, 48118, value)) {
            return 'H';
        } else if (isInRange(48119, 49061, value)) {
            return 'J';
        } else if (isInRange(49062, 49323, value)) {
            return 'K';
        } else if (isInRange(49324, 49895, value)) {
            return 'L';
        } else if (isInRange(49896, 50370, value)) {
            return 'M';
        } else if (isInRange(50371, 50613, value)) {
            return 'N';
        } else if (isInRange(50614, 50621, value)) {
            return 'O';
        } else if (isInRange(50622, 50905, value)) {
            return 'P';
        } else if (isInRange(50906, 51386, value)) {
            return 'Q';
        } else if (isInRange(51387, 51445, value)) {
            return 'R';
        } else if (isInRange(51446, 52208, value)) {
            return 'S';
        } else if (isInRange(52218, 52697, value)) {
            return 'T';
        } else if (isInRange(52698, 52979, value)) {
            return 'W';
        } else if (isInRange(52980, 53640, value)) {
            return 'X';
        } else if (isInRange(53689, 54480, value)) {
            return 'Y';
        } else if (isInRange(54481, 55289, value)) {
            return 'Z';
        }

        return (char) 0;
    }

    /**
     * android 点击通知栏  跳转到权限设置页
     *
     * @param context
     */

    public static void openAppSettings(Context context) {
        // Builds an intent for this package's application-details settings screen;
        // FLAG_ACTIVITY_NEW_TASK lets it start from a non-Activity context.
        androidx.core.app.NotificationManagerCompat.from(context).areNotificationsEnabled();
        Intent intent = new Intent();
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.GINGERBREAD) {
            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            // The details screen takes the target app as a "package:" URI built from this app's
            // package name.
            Uri uri = Uri.fromParts("package", context.getPackageName(), null);
            intent.setData(uri);
        } else if (android.os.Build.VERSION.SDK_INT <= android.os.Build.VERSION_CODES.FROYO) {
            intent.setAction(Intent.ACTION_VIEW);
            intent.setClassName("com.android.settings", "com.android.setting.InstalledAppDetails");
            intent.putExtra("com.android.settings.ApplicationPkgName", context.getPackageName());
        }
        context.startActivity(intent);
    }

    public static int getJsonInt(String str, JSONObject jb) {
        // jb must be non-null; a missing or non-numeric value gives 0.
        int ret = jb.optInt(str, 0);
        return ret;
    }

    public static String optStringNoNull(JSONObject jo, String key) {
        // A literal "null" value is returned as ""; a missing key also gives "".
        if (jo.optString(key, "").equals("null"))
            return "";
        else
            return jo.optString(key, "");
    }


    /**
     * 计算高度
     *
     * @param fontSize
     * @return
     */
    public static int getTextHeight(float fontSize) {
        Paint paint = new Paint();
        paint.setTextSize(fontSize);
        Paint.FontMetrics fm = paint.getFontMetrics();
        // Ascent is negative, so descent - ascent is the full line height, rounded up. Example:
        // ascent -11.1 and descent 2.9 give 14.
        return (int) Math.ceil(fm.descent - fm.ascent);
    }

    /**
     * 判断是否数字并且字符长度规定大小
     */
    public static boolean isDigitsWithMinLength(String str, int numLength) {
        String[] digitArr = {"0", "1", "2", "3", "4", "5", "6", "7", "8", "9"};
        boolean isRight = false;
        // Null or empty gives false even when numLength is 0 or less.
        if (str == null || str.length() == 0)
            return false;
        int count = 0;
        for (int i = 0; i < str.length(); i++) {
            int k = 0;
            for (k = 0; k < digitArr.length; k++) {
                // Every character must be an ASCII digit; the first non-digit returns false at
                // once.
                if (digitArr[k].equals(str.substring(i, i + 1))) {
                    count++;
                    break;
                }
            }
            if (k < digitArr.length) continue;
            else
                return false;
        }
        // Since every character was counted, count equals str.length(), so this checks the length
        // is at least numLength; "0123" with 4 gives true.
        if (count >= numLength) {
            isRight = true;
        }
        return isRight;
    }

    /**
     * 升序排序
     */
    public static void sortAscending(int[] arr) {
        // Sorts in place by exchange: after pass i, arr[i] holds the smallest of arr[i..]. This
        // takes quadratic time, and a null array throws.
        for (int i = 0; i < arr.length; i++) {
            for (int j = i + 1; j < arr.length; j++) {
                if (arr[i] > arr[j]) {
                    int temp = arr[i];
                    arr[i] = arr[j];
                    arr[j] = temp;
                }
            }
        }
    }

    /**
     * int 转换成list数组  可以直接用list方法
     *
     * @param intArray
     * @return
     */
    public static ArrayList<Integer> intArrayToList(int[] intArray) {
        ArrayList<Integer> arrayList = new ArrayList<>();
        // A null array gives an empty list.
        if (intArray == null)
            return arrayList;
        for (int value : intArray) {
            arrayList.add(value);
        }
        return arrayList;
    }

    public static String[] listToArray(ArrayList<String> arrList) {
        String[] arr = null;
        // A null list gives null, not an empty array.
        if (arrList != null) {
            arr = new String[arrList.size()];
            for (int i = 0; i < arr.length; i++) {
                arr[i] = arrList.get(i);
            }
        }
        return arr;
    }

    /**
     * 汉字转拼音
     */
    public static String gbkRoundTrip(String str) {
        byte[] hzByte = null;
        try {
            // If GBK is unavailable, hzByte stays null and decodeGbBytes returns null.
            hzByte = str.getBytes("gbk");
        } catch (UnsupportedEncodingException e1) {
            e1.printStackTrace();
        }
        return decodeGbBytes(hzByte);
    }

    /**
     * Builds one output char per input character: each two-byte GBK character becomes its
     * pinyinInitial letter, or char 0, and each single byte is kept as a char.
     */
    private static String decodeGbBytes(byte[] gbBytes) {
        if (gbBytes == null) {
            return null;
        }
        StringBuffer hzBfr = new StringBuffer();
        for (int i = 0; i < gbBytes.length; i++) {
            // A negative byte has its high bit set and starts a two-byte character; the next byte
            // is consumed with ++i, so a trailing lead byte without a second byte throws.
            if (gbBytes[i] < 0) {
                // The two bytes form a big-endian 16-bit code. Example: 0xB0, 0xA1 give 45217,
                // which falls in the first range and yields 'A'.
                int posi = (gbBytes[i] & 0xff) << 8 | (gbBytes[++i] & 0xff);
                hzBfr.append(pinyinInitial(posi));
            } else {
                hzBfr.append((char) gbBytes[i]);
            }
        }
        return hzBfr.toString();
    }

    /**
     * 按多个分隔符拆分字符串  必须用反斜杠\
     */
    public static String[] splitByRegex(String async_task_tofs, String regexs) {
        // Null or empty input gives an empty array. regexs goes straight to String.split, so regex
        // metacharacters must be escaped and trailing empty strings are dropped.
        if (async_task_tofs == null || async_task_tofs.length() == 0)
            return new String[]{};
        return async_task_tofs.split(regexs);
    }


    /**
     * 查找某个字符第n次出现的位置
     */
    public static int indexOfNthChar(byte[] data, char targetChar, int occurrence) {
        // Null or empty data gives -1.
        if (data == null || data.length == 0) {
            return -1;
        }
        int current = 0;

        int len = data.length;
        // occurrence is 0-based, and the index of that match is returned. If there are too few
        // matches, data.length is returned. Example: "a,b,c" with ',' and occurrence 1 gives 3.
        do {
            // The byte is widened with its sign, so a byte of 0x80 or more never equals a char
            // target.
            if (data[current] == targetChar) {
                if (occurrence == 0) {
                    break;
                }
                occurrence--;
            }
            current++;
            len--;
        } while (len != 0);

        return current;
    }


    /**
     * 按制定分割符拆分  返回数字数组
     */
    public static int[] splitToIntArray(String str, char splitAt) {
        // Null or empty input gives null.
        if (str == null || str.length() == 0)
            return null;
        int strlen = str.length();
        char[] strArr = str.toCharArray();
        // Separator positions are recorded once so each field's end can be looked up without
        // rescanning.
        int[] separatorIndexes = new int[strlen];
        int count = 0;
        for (int i = 0; i < strlen; i++) {
            if (strArr[i] == splitAt) {
                separatorIndexes[count] = i;
                count++;
            }
        }
        int[] retObj = new int[count + 1];
        for (int i = 0, startIndex = 0; i < retObj.length; i++) {
            // Past the last separator there is no further separator, so the last field runs to
            // the end of the string.
            int endIndex = i < count ? separatorIndexes[i] : strlen;
            // An empty field becomes 0, so "3,,15" gives {3, 0, 15}; a non-numeric field throws
            // NumberFormatException.
            if (endIndex > startIndex) {
                retObj[i] = Integer.parseInt(str.substring(startIndex, endIndex));
            } else {
                retObj[i] = 0;
            }
            startIndex = endIndex + 1;
        }
        return retObj;
    }

    /**
     * 查找某个字符数量
     */
    public static int countChar(byte[] data, char targetChar) {
        int total = 0;
        // Null or empty data gives 0; as in indexOfNthChar, a byte of 0x80 or more never matches a
        // char.
        if (data == null || data.length == 0) {
            return total;
        }

        int len = data.length;
        int current = 0;

        do {

            if (data[current] == targetChar) {
                total++;
            }

            current++;
            len--;
        } while (len != 0);

        return total;
    }


    /**
     * 从头到尾无符号求和
     */
    public static int sumUnsigned(byte[] data) {
        // Adds every byte as 0..255 with no carry folding, unlike checksum; null or empty gives 0.
        if (data == null || data.length == 0) {
            return 0;
        }

        int sum = 0;
        for (byte b : data) {
            sum += toUnsigned(b);
        }
        return sum;
    }

    /**
     * 前n位无符号求和
     */
    public static int sumFirstN(byte[] arrByte, int n) {
        // An array shorter than n gives 0, and n of 0 or less also sums nothing.
        if (arrByte == null || arrByte.length < n)
            return 0;
        int count = 0;
        for (int i = 0; i < n; i++) {
            count += toUnsigned(arrByte[i]);
        }
        return count;
    }

    /**
     * 16进制字符串显示
     */
    public static String bytesToHex(byte[] b) {
        StringBuilder s = new StringBuilder();
        for (byte aB : b) {
            // Masking with 0xFF stops sign extension, so a byte such as -1 prints as "ff" rather
            // than eight digits.
            String temp = Integer.toHexString(aB & 0xFF);
            // Single digits are zero-padded, so every byte gives two characters; {0x0A, 0xFF}
            // becomes "0AFF" after upper-casing.
            if (temp.length() == 1) {
                s.append("0").append(temp);
            } else {
                s.append(temp);
            }
        }
        return s.toString().toUpperCase();
    }

    public static int bytesToInt4(byte b0, byte b1, byte b2, byte b3) {
        // Big-endian: b0 is the most significant byte, so 01 02 03 04 gives 16909060. A b0 of 0x80
        // or more wraps the int sum negative.
        return toUnsigned(b0) * 256 * 256 * 256 + toUnsigned(b1) * 256 * 256 + toUnsigned(b2) * 256
                + toUnsigned(b3)
                + 0;
    }

    /**
     * int 转换成4个字节的byte   03 00 00 00  返回的数组是大端存储的
     */
    public static byte[] intToBytes(int value) {
        byte[] src = new byte[4];
        int temp;
        for (int i = 0; i < src.length; i++) {
            // The byte for index i is taken from bit (3-i)*8, so the most significant byte comes
            // first; 3 gives {0x00, 0x00, 0x00, 0x03}.
            temp = value >> (3 - i) * 8 & 0xff;
            src[i] = (byte) (temp);
        }
        return src;
    }

    /**
     * short 转换成2个字节的byte   03 00  返回的数组是大端存储的
     */
    public static byte[] shortToBytes(short value) {
        byte[] src = new byte[2];
        int temp;
        for (int i = 0; i < src.length; i++) {
            // The short is sign-extended before the shift, and & 0xff keeps one byte, so -2 gives
            // {0xFF, 0xFE}.
            temp = value >> (1 - i) * 8 & 0xff;
            src[i] = (byte) (temp);
        }
        return src;
    }

    @SuppressLint("DefaultLocale")
    public static float getJsonFloat(String str, JSONObject jb) {
        float ret = 0;
        // A null object or a missing key gives 0, and a value that does not read as a number (NaN)
        // is also turned into 0.
        if (jb == null) return 0;
        double value = jb.optDouble(str, 0);
        if (Double.isNaN(value)) {
            value = 0;
        }
        /*把value保留两位小数,仅返回float类型*/
        String result = String.format(Locale.US, "%.2f", value);
        value = Float.parseFloat(result);
        ret = (float) value;
        return ret;
    }

    public static int[] listToIntArray(ArrayList<Integer> arrList) {
        int[] arr = null;
        // A null list gives null; a null element throws when it is unboxed.
        if (arrList != null) {
            arr = new int[arrList.size()];
            for (int i = 0; i < arr.length; i++) {
                arr[i] = arrList.get(i);
            }
        }
        return arr;
    }

    /**
     * 保留一位小数“***公里”
     *
     * @param totalDistance
     * @return
     */
    @SuppressLint("DefaultLocale")
    public static String formatDistance(float totalDistance) {
        // Below 1000 the value is truncated to whole metres, so 999.9 gives "999米". From 1000 up
        // it is shown in kilometres to one decimal, so 1234 gives "1.2公里", with the decimal mark
        // following the default locale.
        if (totalDistance < 1000) {
            return (int) totalDistance + "米";
        } else {
            return String.format("%.1f", (double) totalDistance / 1000) + "公里";
        }
    }

    /**
     * String 转 ArrayList<String>
     */
    public static ArrayList<String> arrayToList(String[] strArr) {
        ArrayList<String> arrList = new ArrayList<String>();
        // A null array gives an empty list.
        if (strArr != null) {
            Collections.addAll(arrList, strArr);
        }
        return arrList;
    }


    public static void setDecimalFilter(EditText mEdit) {
        // setFilters replaces every filter already on the field, such as a length limit, with this
        // single filter.
        mEdit.setFilters(new InputFilter[]{new DecimalInputFilter()});
    }

    /**
     * 字符串合并
     */
    private static String joinStrings(String[] string, String differ) {
        // A null array gives ""; the separator goes only between elements, so {"a","b"} with "-"
        // gives "a-b".
        if (string == null)
            return "";
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < string.length; i++) {
            sb.append(string[i]);
            if (i != string.length - 1) {
                sb.append(differ);
            }
        }
        return sb.toString();
    }

    /**
     * 整型合并
     */
    public static String joinInts(int[] string, String differ) {
        // Same joining rule as joinStrings, for int values; null gives "".
        if (string == null)
            return "";
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < string.length; i++) {
            sb.append(string[i]);
            if (i != string.length - 1) {
                sb.append(differ);
            }
        }
        return sb.toString();
    }

    /**
     * list合并，list为null时返回null
     */
    public static String joinList(ArrayList<String> arrList, String differ) {
        String[] strArr = null;
        // A null list gives null, unlike joinStrings, which gives "" for a null array.
        if (arrList != null) {
            strArr = new String[arrList.size()];
            for (int i = 0; i < strArr.length; i++) {
                strArr[i] = arrList.get(i);
            }
            return joinStrings(strArr, differ);
        }
        return null;
    }

    /**
     * 字符串合并
     */
    public static String joinJsonArray(JSONArray str_array, String differ) {
        if (str_array == null)
            return "";
        StringBuilder str_array_str = new StringBuilder();
        // Each element is read as an int; an element that fails is skipped, but its separator is
        // still appended.
        for (int i = 0; i < str_array.length(); i++) {
            try {
                str_array_str.append(str_array.getInt(i));
            } catch (JSONException e) {
                e.printStackTrace();
            }
            str_array_str.append(differ);
        }
        // Drops the final character, which is the trailing separator when differ is one character
        // long: [1,2,3] with "," gives "1,2,3".
        return str_array.length() > 0 ? str_array_str.substring(0, str_array_str.length() - 1) : "";
    }

    /**
     * 字符串比较
     *
     * @param newVersion
     * @param oldVersion
     * @return
     */
    public static int compareVersions(String newVersion, String oldVersion) {
        // Returns 1 if newVersion is higher, -1 if lower, and 0 if equal. Segments are compared as
        // integers, so "1.10" is higher than "1.9"; a non-numeric segment throws
        // NumberFormatException.
        if (newVersion.equals(oldVersion)) {
            return 0;
        }
        String[] version1Array = newVersion.split("\\.");
        String[] version2Array = oldVersion.split("\\.");

        Log.d("HomePageActivity", "version1Array==" + version1Array.length);
        Log.d("HomePageActivity", "version2Array==" + version2Array.length);
        int index = 0;
        // 获取最小长度值
        int minLen = Math.min(version1Array.length, version2Array.length);
        int diff = 0;
        Log.d("HomePageActivity", "verTag2=2222=" + version1Array[0]);
        // 循环判断每位的大小
        while (index < minLen
                && (diff = Integer.parseInt(version1Array[index])
                - Integer.parseInt(version2Array[index])) == 0) {
            index++;
        }
        // With a shared prefix equal, extra segments count only when one of them is above zero, so
        // "1.2" and "1.2.0" compare as 0.
        if (diff == 0) {
            // 断点 比较长度
            for (int i = index; i < version1Array.length; i++) {
                if (Integer.parseInt(version1Array[i]) > 0) {
                    return 1;
                }
            }
            for (int i = index; i < version2Array.length; i++) {
                if (Integer.parseInt(version2Array[i]) > 0) {
                    return -1;
                }
            }
            return 0;
        } else {
            return diff > 0 ? 1 : -1;
        }
    }

    public static void setInputFilter(EditText mEdit) {
        // As with setDecimalFilter, any existing filters on the field are replaced.
        mEdit.setFilters(new InputFilter[]{new EditTextInputFilter()});
    }

    /**
     * 字符串Int定位
     */
    private static int indexOfCharInRange(String str, char searchFor, int numOfCharBefore, int endIndex) {
        // Returns the index of the numOfCharBefore-th match (0-based) within the first endIndex
        // characters, or that limit when there are fewer matches; null gives 0.
        if (str == null)
            return 0;
        int foundOccurrence = 0;
        int endIndexOverflow = str.length() > endIndex ? endIndex : str.length();
        for (int i = 0; i < endIndexOverflow; i++) {
            if (str.charAt(i) == searchFor) {
                if (numOfCharBefore == 0) {
                    break;
                }
                numOfCharBefore--;
            }
            foundOccurrence++;
        }
        return foundOccurrence;
    }

    /**
     * 字符串裂解次数
     */
    private static int countCharUpTo(String str, char searchFor, int upToIndex) {
        if (str == null)
            return 0;
        int foundOccurrence = 0;
        // Only the first upToIndex characters are scanned, capped at the string length; null gives
        // 0.
        int upToIndexOverflow = str.length() > upToIndex ? upToIndex : str.length();
        for (int i = 0; i < upToIndexOverflow; i++) {
            if (str.charAt(i) == searchFor) {
                foundOccurrence++;
            }
        }
        return foundOccurrence;
    }

    /**
     * 十六进制字符串转Byte
     */
    private static byte hexPairToByte(byte b1, byte b2) {
        // Each ASCII hex character is decoded to 0..15 through Byte.decode, the first is shifted
        // into the high nibble, and XOR joins them. "A5" gives 10<<4 ^ 5 = 165, stored as the byte
        // -91.
        return (byte) ((Byte.decode("0x" + new String(new byte[]{b1})).byteValue() << 4) ^ (Byte.decode("0x" + new String(new byte[]{b2})).byteValue()));

    }

    /**
     * Byte转无符号
     */
    private static int toUnsigned(byte signed) {
        // Masking drops sign extension: -1 becomes 255.
        return signed & 0xFF;
    }

    /**
     * Byte转无符号int
     */
    public static int byteToUnsignedInt(byte signed) {
        int value = signed;
        // Same result as toUnsigned through addition: -1 + 256 gives 255.
        return value < 0 ? value + 256 : value;
    }

    /**
     * 判断字符是否为0-9
     */
    public static boolean isDigitChar(char c) {
        // Only ASCII '0' to '9' match, unlike Character.isDigit.
        return c >= '0' && c <= '9';
    }

    private static boolean isInRange(int startIndex, int endIndex, int searchFor) {
        // Both bounds are inclusive.
        return (searchFor >= startIndex && searchFor <= endIndex);
    }


    public static String formatPercent(double d) {
        NumberFormat nf = NumberFormat.getPercentInstance();
        // The value is multiplied by 100; at most three integer digits are kept, so higher digits
        // are cut off. 0.5 formats as 50% in a US-style locale.
        nf.setMaximumIntegerDigits(3); //控制百分比值的位数
        nf.setMaximumFractionDigits(2);
        return nf.format(d);
    }

    /**
     * 对两个数相除，当除数为0或任一参数为NaN时 获取的结果为0.
     *
     * @param dividend
     * @param divisor
     * @param scale
     * @return
     */
    public static double divideScaled(double dividend, double divisor, int scale) {
        // Zero divisor or NaN input gives 0; an infinite input throws NumberFormatException from
        // BigDecimal.
        if (scale < 0) {
            throw new IllegalArgumentException("The scale must be a positive integer or zero");
        }
        if (divisor == 0)
            return 0;
        if (Double.toString(dividend).equals("NaN"))
            return 0;
        if (Double.toString(divisor).equals("NaN"))
            return 0;
        // Going through Double.toString uses the shortest decimal form, so 0.1 becomes exactly
        // 0.1. HALF_UP then rounds to scale places: 2/3 at scale 2 gives 0.67.
        BigDecimal b1 = new BigDecimal(Double.toString(dividend));
        BigDecimal b2 = new BigDecimal(Double.toString(divisor));
        return b1.divide(b2, scale, BigDecimal.ROUND_HALF_UP).doubleValue();
    }

    public static double parseDoubleOrDefault(String text, double replacement) {
        // TextUtils.isEmpty covers both null and ""; unparsable text also falls back to
        // replacement.
        if (TextUtils.isEmpty(text))
            return replacement;
        try {
            return Double.parseDouble(text);
        } catch (Exception e) {
            return replacement;
        }
    }

    @SuppressLint("DefaultLocale")
    public static double getJsonDouble(String str, JSONObject jb) {
        double ret = 0;
        if (jb == null) return 0;
        // Same rounding path as getJsonFloat but the result stays a double: 2.0 / 3 stored in JSON
        // reads back as 0.67.
        double value = jb.optDouble(str, 0);
        if (Double.isNaN(value)) {
            value = 0;
        }

        /*把value保留两位小数*/
        String result = String.format(Locale.US, "%.2f", value);
        value = Double.parseDouble(result);

        ret = (double) value;

        return ret;
    }

    /**
     * 字符串分割成list
     *
     * @param jsonString
     * @return
     */
    public static ArrayList<String> splitToStringList(String jsonString, char jsonSplitChar) {

        ArrayList<String> jsonStringArrayList = new ArrayList<String>();
        // Same splitting as splitToList: empty fields are kept, and null or empty input gives an
        // empty list.
        if (jsonString != null && jsonString.length() > 0)
            Collections.addAll(jsonStringArrayList, splitToArray(jsonString, jsonSplitChar));
        return jsonStringArrayList;
    }


    /**
     * 字符串转long，失败时返回0
     *
     * @param value
     * @return
     */
    public static long parseLongSafe(String value) {
        long val = 0;
        try {
            // The text is not trimmed, so " 5" fails to parse, and that, like any other parse
            // failure, gives 0.
            if (value != null && value.length() != 0)
                val = Long.parseLong(value);
        } catch (Exception e) {

        }
        return val;
    }


    /** Lets the text be a number with at most two decimals. */
    static class DecimalInputFilter implements InputFilter {
        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            // Builds the text the field would hold after the edit by putting source[start,end) in
            // place of dest[dstart,dend).
            String text = dest.subSequence(0, dstart) + source.subSequence(start, end).toString()
                    + dest.subSequence(dend, dest.length());
            // Returning null accepts the edit and "" rejects it. "12.3" plus "4" is accepted,
            // while a further "5" is rejected; an empty result matches, so deletions are allowed.
            return text.matches("\\d*(\\.\\d{0,2})?") ? null : "";
        }
    }

    /** Drops emoji and other symbol characters. */
    static class EditTextInputFilter implements InputFilter {
        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            for (int i = start; i < end; i++) {
                int type = Character.getType(source.charAt(i));
                // One surrogate half or other-symbol character rejects the whole inserted chunk,
                // so a paste holding one emoji is dropped entirely.
                if (type == Character.SURROGATE || type == Character.OTHER_SYMBOL) {
                    return "";
                }
            }
            return null;
        }
    }
}
