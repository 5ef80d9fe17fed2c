/*
 * Static helpers for the byte layouts used in device requests and replies. They convert integers,
 * dates and digit strings to big-endian words, little-endian words or two-digit BCD bytes, and
 * parse byte arrays back into scaled numbers. The request facade uses int2WordBytesAndLow for
 * index and count parameters and stringToAssII for names. Other helpers format dates, numbers,
 * locations and hex text, validate strings against regular expressions, and query Android system
 * services. The class holds no state, and each SimpleDateFormat is created per call.
 */
package so.ttq.dybg.ble.util;

import android.app.ActivityManager;
import android.app.ActivityManager.RunningServiceInfo;
import android.content.Context;
import android.location.Location;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Date;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class DataFormatUtil {
    /**
     * Asks for at most 100 running services and returns the started flag of the first one whose
     * class name equals ServiceName. It returns false when no entry matches.
     */
    public static boolean isServiceRunning(Context mContext, String ServiceName) {
        boolean isRunning = false;
        ActivityManager activityManager = (ActivityManager) mContext
                .getSystemService(Context.ACTIVITY_SERVICE);
        List<RunningServiceInfo> serviceList = activityManager
                .getRunningServices(100);
        for (int i = 0; i < serviceList.size(); i++) {
            if (serviceList.get(i).service.getClassName().equals(ServiceName)) {
                isRunning = serviceList.get(i).started;
                break;
            }
        }
        return isRunning;
    }

    public static String date2String(Date date) {
        SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

        return sf.format(date);
    }

    public static String date2StringWithoutSecond(Date date) {
        SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM-dd HH:mm");

        return sf.format(date);
    }

    public static String date2String(Calendar cal) {
        SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

        return sf.format(cal.getTime());
    }

    public static String date2String(Date date, String dataFormat) {
        SimpleDateFormat sf = new SimpleDateFormat(dataFormat);

        return sf.format(date);
    }

    /**
     * Returns null for null or empty input and also when parsing fails. SimpleDateFormat.parse
     * reads from the start of the text, so trailing characters after a valid date are ignored.
     */
    public static Date string2Date(String date) {
        if (date == null || "".equals(date)) {
            return null;
        }

        SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            return sf.parse(date);
        } catch (ParseException e) {
        }
        return null;
    }

    /**
     * Builds a format such as "%.2f", so (3.14159, 2) gives "3.14". String.format uses the default
     * locale, which may print a comma as the decimal separator.
     */
    public static String double2String(double value, int decimalDigits) {
        StringBuffer sb = new StringBuffer();
        sb.append("%.").append(decimalDigits).append("f");

        return String.format(sb.toString(), value);
    }

    public static String float2String(float value, int decimalDigits) {
        StringBuffer sb = new StringBuffer();
        sb.append("%.").append(decimalDigits).append("f");

        return String.format(sb.toString(), value);
    }

    /**
     * Keeps only the low 16 bits and writes them high byte first. For example, 0x1234 gives {0x12,
     * 0x34}, and 70000 (0x11170) gives {0x11, 0x70}.
     */
    public static byte[] int2WordBytes(int value) {
        int mask = 0x0000FFFF;
        value = value & mask;
        byte[] result = new byte[2];
        result[0] = (byte) (value >> 8);
        result[1] = (byte) value;
        return result;
    }

    /**
     * Same 16-bit value with the two bytes swapped, low byte first: 0x1234 gives {0x34, 0x12}.
     */
    public static byte[] int2WordBytesAndLow(int value) {
        return changeHighAndLow(int2WordBytes(value));
    }

    /**
     * Reads at most the first two bytes as an unsigned big-endian value. {0x01, 0x2C} gives 1*256
     * + 44 = 300, a single byte gives its own value, and an empty array gives 0.
     */
    public static int wordBytes2int(byte[] bytes) {
        int length = bytes.length > 2 ? 2 : bytes.length;
        int result = 0;
        for (int i = 0; i < length; i++) {
            result += (byte2int(bytes[i]) * (Math.pow(256, length - 1 - i)));
        }
        return result;
    }

    /**
     * Keeps the low 32 bits of value, high byte first: 0x01020304 gives {1, 2, 3, 4}.
     */
    public static byte[] long2DwordBytes(long value) {
        byte[] result = new byte[4];
        for (int i = 0; i < 4; i++) {
            result[3 - i] = (byte) (value >> (8 * i));
        }
        return result;
    }

    /**
     * Unsigned big-endian read of up to four bytes; {0xFF, 0xFF, 0xFF, 0xFF} gives 4294967295
     * because the total is held in a long.
     */
    public static long dwordBytes2Long(byte[] bytes) {
        int length = bytes.length > 4 ? 4 : bytes.length;
        long result = 0;
        for (int i = 0; i < length; i++) {
            result += (byte2int(bytes[i]) * (Math.pow(256, length - 1 - i)));
        }
        return result;
    }

    /**
     * Packs the last two decimal digits into one byte, tens in the high nibble. For example, 2024
     * gives tens 2 and units 4, which is 0x24, so a four-digit year keeps only its last two
     * digits.
     */
    public static byte decade2BCDByte(int decade) {
        byte result = 0;
        byte units = (byte) ((decade % 10));
        byte decades = (byte) ((decade / 10) % 10);
        result = (byte) (result | units);
        result = (byte) (decades << 4 | result);
        return result;
    }

    /**
     * Integer.valueOf throws NumberFormatException for text that is not a whole number.
     */
    public static byte decade2BCDByte(String decade) {
        return decade2BCDByte(Integer.valueOf(decade));
    }

    /**
     * Six BCD bytes in the order year (last two digits), month, day, hour, minute, second, taken
     * from the default time zone.
     */
    public static byte[] date2BCDBytes(Date date) {
        byte[] result = new byte[6];
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        result[0] = decade2BCDByte(c.get(Calendar.YEAR) );
        // Calendar.MONTH counts from 0, so 1 is added to store months as 1 to 12.
        result[1] = decade2BCDByte(c.get(Calendar.MONTH) + 1);
        result[2] = decade2BCDByte(c.get(Calendar.DAY_OF_MONTH));
        result[3] = decade2BCDByte(c.get(Calendar.HOUR_OF_DAY));
        result[4] = decade2BCDByte(c.get(Calendar.MINUTE));
        result[5] = decade2BCDByte(c.get(Calendar.SECOND));

        return result;
    }

    /**
     * Makes two passes: the first sums the lengths to size the result, and the second copies each
     * array in list order at a running offset. An empty list gives an empty array.
     */
    public static byte[] assemblyByteArrays(List<byte[]> byteArrays) {
        int count = 0;
        for (int i = 0; i < byteArrays.size(); i++) {
            count += byteArrays.get(i).length;
        }

        byte[] result = new byte[count];
        count = 0;
        for (int i = 0; i < byteArrays.size(); i++) {
            byte[] b = byteArrays.get(i);
            System.arraycopy(b, 0, result, count, b.length);
            count += b.length;
        }

        return result;
    }

    /**
     * Left-pads with '0' to 12 characters and packs six digit pairs. For example, "12345" becomes
     * "000000012345", which gives {0x00, 0x00, 0x00, 0x01, 0x23, 0x45}. Input longer than 12
     * characters keeps only its first 12.
     */
    public static byte[] mobilePhone2BCDBytes(String phone) {
        String mobilephone = new String(phone);
        while (mobilephone.length() < 12) {
            mobilephone = "0" + mobilephone;
        }
        byte[] result = new byte[6];
        for (int i = 0; i < 6; i++) {
            result[i] = decade2BCDByte(
                    mobilephone.substring(2 * i, 2 * i + 2));
        }
        return result;
    }

    /**
     * Writes each nibble as decimal text, high nibble first; a nibble above 9 prints as two
     * digits, so 0xA prints as "10". Only one leading '0' is removed, so the bytes from the
     * example above give "00000012345".
     */
    public static String BCDBytes2MobilePhone(byte[] byteMobilePhone) {
        String mobilePhone = "";
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < byteMobilePhone.length; i++) {
            sb.append(byte2int((byte) ((byteMobilePhone[i] >> 4) & 0x0F)));
            sb.append(byte2int((byte) (0x0F & byteMobilePhone[i])));
        }
        mobilePhone = sb.toString();
        return mobilePhone.startsWith("0") ? mobilePhone.substring(1)
                : mobilePhone;
    }

    /**
     * Packs the first eight characters as four digit pairs: "12345678" gives {0x12, 0x34, 0x56,
     * 0x78}. Input shorter than eight characters throws StringIndexOutOfBoundsException.
     */
    public static byte[] bitthday2BCDBytes(String phone) {
        byte[] result = new byte[4];
        for (int i = 0; i < 4; i++) {
            result[i] = decade2BCDByte(phone.substring(2 * i, 2 * i + 2));
        }
        return result;
    }

    /**
     * Returns the unsigned value 0 to 255, so (byte) -1 gives 255.
     */
    public static int byte2int(byte b) {
        if (b < 0) {
            return b & 0x000000FF;
        } else {
            return b;
        }
    }

    public static byte int2byte(int value) {
        return (byte) (value & 0xff);
    }

    public static ArrayList<Byte> getByteListFromByteArray(byte[] args) {
        ArrayList<Byte> arrLst = new ArrayList<Byte>(args.length);
        for (int i = 0; i < args.length; i++)
            arrLst.add(args[i]);
        return arrLst;

    }

    public static byte[] getByteArrayFromByteList(List<Byte> arrLst) {
        byte[] args = new byte[arrLst.size()];
        for (int i = 0; i < arrLst.size(); i++) {
            args[i] = arrLst.get(i);
        }
        return args;
    }

    /**
     * Each byte becomes two uppercase hex digits with no separator, so {0x0A, (byte) 0xFF} gives
     * "0AFF".
     */
    public static String bytes2HexString(byte[] b) {
        String ret = "";
        for (int i = 0; i < b.length; i++) {
            String hex = Integer.toHexString(b[i] & 0xFF);
            if (hex.length() == 1) {
                hex = '0' + hex;
            }
            ret += hex.toUpperCase();
        }
        return ret;
    }

    public static String bytes2HexString(List<Byte> b) {
        String ret = "";
        for (int i = 0; i < b.size(); i++) {
            String hex = Integer.toHexString(b.get(i) & 0xFF);
            if (hex.length() == 1) {
                hex = '0' + hex;
            }
            ret += hex.toUpperCase();
        }
        return ret;
    }

    /**
     * Unlike bytes2HexString, this returns lowercase digits: (byte) 0xAB gives "ab".
     */
    public static String byte2HexString(byte b) {
        String hex = Integer.toHexString(b & 0xFF);
        if (hex.length() == 1) {
            hex = '0' + hex;
        }
        return hex;
    }

    /**
     * Each term is narrowed to long, so totals above Integer.MAX_VALUE keep their low 32 bits.
     * For example, {0xFF, 0xFF, 0xFF, 0xFF} gives -1.
     */
    public static int bytesToUint(byte[] args) {
        // Only the first four bytes are read, high byte first.
        int length = args.length > 4 ? 4 : args.length;
        int result = 0;
        for (int i = 0; i < length; i++) {
            result += (long) (byte2int(args[i]) * (Math.pow(256, length - 1 - i))) ;
        }
        return result;
    }

    /**
     * Copies count bytes starting at start. A range past the end of src throws
     * ArrayIndexOutOfBoundsException, and a negative count throws NegativeArraySizeException.
     */
    public static byte[] getRange(byte[] src, int start, int count) {
        byte[] result = new byte[count];
        for (int i = 0; i < count; i++) {
            result[i] = src[start + i];
        }

        return result;
    }

    public static byte[] getRange(byte[] src, int start) {
        return getRange(src, start, src.length - start);
    }

    /**
     * Latitude and longitude keep their sign and get a hemisphere letter, so -33.9 prints as
     * "-33.9S". Altitude and bearing are truncated to int.
     */
    public static String getLocationString(Location location) {
        Date date = new Date(location.getTime());
        double lat = location.getLatitude();
        double lng = location.getLongitude();
        String latChar = (lat >= 0 ? "N" : "S");
        String lngChar = (lng >= 0 ? "E" : "W");
        float speed = location.getSpeed();
        int height = (int) location.getAltitude();
        int direction = (int) location.getBearing();

        StringBuffer info = new StringBuffer();
        info.append("Time:").append(DataFormatUtil.date2String(date)).append(",");
        info.append("latitude:").append(lat).append(latChar).append(",");
        info.append("longitude:").append(lng).append(lngChar).append(",");
        // Location speed is in metres per second, so multiplying by 100 and truncating gives whole
        // centimetres per second; 1.234 prints 123.
        info.append("speed:").append((int) (speed * 100)).append(",");
        info.append("height:").append(height).append(",");
        info.append("direction:").append(direction);

        return info.toString();
    }

    /**
     * Returns false when the connectivity service is missing, when there is no active network, or
     * when that network reports it is not available.
     */
    public static boolean isNetworkAvailable(Context ctx) {
        boolean result = true;

        ConnectivityManager mgr = (ConnectivityManager) ctx
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        if (mgr == null)
            result = false;
        else {
            NetworkInfo net = mgr.getActiveNetworkInfo();
            if (net == null) {
                result = false;
            } else {
                if (net.isAvailable() == true) {
                    result = true;
                } else {
                    System.out.println("**** newwork is off");
                    result = false;
                }
            }
        }
        return result;
    }

    /**
     * WiFi counts as active only when it is enabled and the connection has a nonzero IP address. A
     * null connection info is treated as address 0.
     */
    public static boolean isWiFiActive(Context inContext) {
        Context context = inContext;
        WifiManager wifiManager = (WifiManager) context
                .getSystemService(Context.WIFI_SERVICE);
        WifiInfo wifiInfo = wifiManager.getConnectionInfo();
        int ipAddress = wifiInfo == null ? 0 : wifiInfo.getIpAddress();
        if (wifiManager.isWifiEnabled() && ipAddress != 0) {
            return true;
        } else {
            return false;
        }
    }

    public static boolean isEmail(String email) {
        Pattern p;
        Matcher m;
        // The local part must start with a letter or digit. Both the local part and the domain may
        // contain groups joined by runs of '-', '.' or '_', and the address must end in a dot
        // followed by word characters.
        p = Pattern
                .compile(
                        "^[a-zA-Z0-9]+([-._]+\\w+)*@\\w+([-._]+\\w+)*\\.\\w+([-._]+\\w+)*$",
                        Pattern.CASE_INSENSITIVE);
        m = p.matcher(email);
        return m.matches();
    }

    public static boolean isMobilePhone(String phone) {
        Pattern p;
        Matcher m;
        // Matches exactly 11 digits: a 1, then 3x, 5x, 47 or 8x, then eight more digits.
        p = Pattern.compile("^(1(([35][0-9])|(47)|[8][0-9]))\\d{8}$");
        m = p.matcher(phone);
        return m.matches();
    }

    public static boolean isWordNumber(String str) {
        Pattern p;
        Matcher m;
        // Only ASCII letters and digits are allowed, and the empty string also matches.
        p = Pattern.compile("^[0-9a-zA-Z]*$");
        m = p.matcher(str);
        return m.matches();
    }

    /**
     * First tries a 15-character form: a digit 1 to 9, seven digits, a month, a day and three
     * digits. If that fails, it tries an 18-character form with a four-digit year after a
     * six-digit prefix, ending in a digit or uppercase X; a lowercase x is rejected.
     */
    public static boolean isIDCard(String id) {
        Boolean result = Boolean.FALSE;
        Pattern p = Pattern.compile("^[1-9]\\d{7}((0\\d)|(1[0-2]))(([0|1|2]\\d)|3[0-1])\\d{3}$");
        Matcher m = p.matcher(id);
        result = m.matches();
        if (result) {
            result = Boolean.TRUE;
        } else {
            p = Pattern.compile("^[1-9]\\d{5}[1-9]\\d{3}((0\\d)|(1[0-2]))(([0|1|2]\\d)|3[0-1])\\d{3}([0-9]|X)$");
            m = p.matcher(id);
            result = m.matches();
        }
        return result;
    }

    public static boolean isChinese(Context mContext) {
        String country = mContext.getResources().getConfiguration().locale
                .getCountry();
        return "CN".equals(country);
    }

    /**
     * Both bounds are inclusive, so a length of 3 passes for (3, 10).
     */
    public static boolean isTrueLength(String name, int list, int max) {
        Boolean result = Boolean.FALSE;
        if (name.length() >= list && name.length() <= max) {
            result = Boolean.TRUE;
        }
        return result;
    }

    /**
     * Overloads are chosen at compile time, so a String held in an Object variable reaches this
     * version and is empty only when null.
     */
    public static boolean isEmpty(Object value) {
        Boolean result = Boolean.FALSE;
        if (null == value) {
            result = Boolean.TRUE;
        }
        return result;
    }

    public static boolean isEmpty(String value) {
        Boolean result = Boolean.FALSE;
        if (null == value || value.trim().length() == 0) {
            result = Boolean.TRUE;
        }
        return result;
    }

    public static boolean isEmpty(Collection value) {
        Boolean result = Boolean.FALSE;
        if (null == value || value.size() == 0) {
            result = Boolean.TRUE;
        }
        return result;
    }

    /**
     * Integer.valueOf rejects decimals, surrounding spaces and values outside the int range. Any
     * exception, including the one for null, makes the result false.
     */
    public static boolean isInteger(String a) {
        Boolean result = Boolean.FALSE;
        try {
            Integer.valueOf(a);
            result = Boolean.TRUE;
        } catch (Exception ex) {
        }
        return result;
    }

    /**
     * Float.valueOf accepts forms such as "NaN", "1e3" and "2f" and trims surrounding whitespace,
     * so these all count as valid.
     */
    public static boolean isFloat(String a) {
        Boolean result = Boolean.FALSE;
        try {
            Float.valueOf(a);
            result = Boolean.TRUE;
        } catch (Exception ex) {
        }
        return result;
    }

    public static boolean isDouble(String a) {
        Boolean result = Boolean.FALSE;
        try {
            Double.valueOf(a);
            result = Boolean.TRUE;
        } catch (Exception ex) {
        }
        return result;
    }

    public static boolean isSQLRepeatError(Exception ex) {
        Boolean result = Boolean.FALSE;
        if (ex.getMessage().indexOf("are not unique") >= 0) {
            result = Boolean.TRUE;
        }

        return result;
    }

    /**
     * Rounds halves toward positive infinity by taking floor(x * 10^p + 0.5). For example, (1.25,
     * 1) gives floor(13.0) / 10 = 1.3, and (-1.25, 1) gives floor(-12.0) / 10 = -1.2.
     */
    public static Double roundDouble(double val, int precision) {
        Double result = null;
        try {
            double factor = Math.pow(10, precision);
            result = Math.floor(val * factor + 0.5) / factor;
        } catch (Exception e) {
            e.printStackTrace();
            result = null;
        }
        return result;
    }

    /**
     * Always prepends filmlength copies of ch whatever the length of oldstr, so ("7", '0', 2)
     * gives "007".
     */
    public static String complement(String oldstr, char ch, int filmlength) {
        StringBuilder stringBuffer = new StringBuilder();
        for (int i = 0; i < filmlength; i++) {
            stringBuffer.append(ch);
        }
        stringBuffer.append(oldstr);
        return stringBuffer.toString();
    }

    /**
     * Swaps each adjacent pair of bytes. An odd trailing byte is dropped, so {1, 2, 3} gives {2,
     * 1}, and null or empty input gives null.
     */
    public static byte[] changeHighAndLow(byte[] changeByte) {
        if (changeByte == null)
            return null;
        if (changeByte.length == 0)
            return null;
        int resultLength = changeByte.length;
        if (changeByte.length % 2 == 1)
            resultLength--;
        byte[] result = new byte[resultLength];
        for (int j = 0; j < resultLength; j = j + 2) {
            result[j] = changeByte[j + 1];
            result[j + 1] = changeByte[j];
        }
        return result;
    }

    /**
     * Splits the input into unsigned big-endian 16-bit words and ignores an odd trailing byte:
     * {0x01, 0x2C, 0x00, 0x0A} gives {300, 10}.
     */
    public static Integer[] byteArray2Int(byte[] byteArray) {
        if (byteArray == null)
            return null;
        if (byteArray.length == 0)
            return null;
        int arrayLength = byteArray.length / 2;

        Integer[] result = new Integer[arrayLength];
        for (int i = 0; i < arrayLength; i++) {
            result[i] = wordBytes2int(new byte[]{byteArray[2 * i],
                    byteArray[2 * i + 1]});
        }

        return result;
    }

    /**
     * Each word is scaled by 0.1, so 0x000A gives 1.0.
     */
    public static Double[] byteArray2Elec(byte[] byteArray) {
        if (byteArray == null)
            return null;
        if (byteArray.length == 0)
            return null;
        int arrayLength = byteArray.length / 2;

        Double[] result = new Double[arrayLength];
        for (int i = 0; i < arrayLength; i++) {
            result[i] = (wordBytes2int(new byte[]{byteArray[2 * i],
                    byteArray[2 * i + 1]})) * 0.1;
        }

        return result;
    }

    /**
     * Each word is scaled by 0.01, so 0x0172 (370) gives about 3.7.
     */
    public static Double[] byteArray2Vcc(byte[] byteArray) {
        if (byteArray == null)
            return null;
        if (byteArray.length == 0)
            return null;
        int arrayLength = byteArray.length / 2;

        Double[] result = new Double[arrayLength];
        for (int i = 0; i < arrayLength; i++) {
            result[i] = ((wordBytes2int(new byte[]{byteArray[2 * i],
                    byteArray[2 * i + 1]})) * 0.01);
        }

        return result;
    }

    /**
     * Null or blank input (after trim) gives null. Each char is cast to byte, which keeps only its
     * low 8 bits, so characters above 0xFF lose their high bits.
     */
    public static byte[] stringToAssII(String name){
        if (isEmpty(name))
            return null;
        ArrayList<Byte> arrayList = new ArrayList();
        char[] strChar = name.toCharArray();
        for (char c : strChar){
            arrayList.add((byte)c);
        }
        return getByteArrayFromByteList(arrayList);
    }

    public static void main(String[] args){
        System.out.println(bytes2HexString(stringToAssII("YFHD3")));
    }
}
