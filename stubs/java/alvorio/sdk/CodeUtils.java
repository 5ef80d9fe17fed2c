// Stand-in for the urine-strip analysis SDK, not served here; see the class comment.
package alvorio.sdk;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Stand-in for the urine-strip SDK's CodeUtils (vendor code, not served): the app key and secret,
 * the request signatures (MD5 of key, secret and time, and of that with the user token), and the
 * paper rights the vendor's licence server grants. That server is not reached here, so no rights
 * are ever loaded (mPermissionsModle stays null) and every paper is refused.
 */
public class CodeUtils {
    /** Rights per paper type, 1 = allowed; null until the licence server answers. */
    public static PermissionsModle mPermissionsModle;
    private static String appKey;
    private static String appSercet;

    public static class PermissionsModle {
        private int type14, type14Green, type14Orange, type14Blue, type4Blue;

        public int gettype_14() { return type14; }

        public int gettype_14_green() { return type14Green; }

        public int gettype_14_orange() { return type14Orange; }

        public int gettype_14_blue() { return type14Blue; }

        public int gettype_4_blue() { return type4Blue; }
    }

    public static void setAppKey(String key) { appKey = key; }

    public static String getAppKey() { return appKey; }

    public static void setAppSercet(String secret) { appSercet = secret; }

    public static String getAppSercet() { return appSercet; }

    public static String getSign(long atime) {
        return md5(appKey + appSercet + atime);
    }

    public static String getCheck(long atime, String userToken) {
        return md5(getSign(atime) + userToken);
    }

    private static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            return String.format("%032x", new BigInteger(1, digest));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
