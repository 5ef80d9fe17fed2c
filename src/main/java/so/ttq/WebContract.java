/*
 * Holds the server addresses for the app, along with a few API keys and return codes. Each address
 * has a Debug and a Release constant. Both read the "so.ttq.server" system property first and fall
 * back to built-in defaults. The public mutable fields copy one of the two according to DEBUG.
 * setDebug recomputes every such field, and every page URL derived from HOST, in a single pass.
 */
package so.ttq;

import cn.pelnovia.talnelor.java.libs.execption.UndefinedConstructorException;

public abstract class WebContract {

    /**
     * Test-server switch: every DEBUG ? Debug : Release field below flips together in setDebug.
     */
    public static boolean DEBUG = false;
    /**
     * Runtime switch of the developer build (apk channel, logs); set by setDev.
     */
    public static boolean IS_DEV = false;

    /**
     * These are compile-time constants, so unlike DEBUG they cannot be switched at runtime.
     */
    public final static boolean VERSION_RELEASE_TEST = false;
    public final static boolean SHOP_RELEASE_TEST = false;

    /**
     * These initializers run once at class load, while DEBUG is still false, so the fields start
     * with Release values. Assigning DEBUG directly instead of calling setDebug leaves them stale.
     */
    public static String URL = DEBUG ? Debug.URL : Release.URL;

    public static String HTTPS_URL = DEBUG ? Debug.HTTPS_URL : Release.HTTPS_URL;



    @Deprecated
    public static String IMAGE_URL = DEBUG ? Debug.IMAGE_URL : Release.IMAGE_URL;
    public static String HOST = DEBUG ? Debug.HOST : Release.HOST;
    /**
     * These are final and not tied to DEBUG, so setDebug never changes the privacy or terms links.
     */
    public final static String TTQ_PRIVACY = System.getProperty("so.ttq.server", "https://www.sample.example") + "/html/site/privacyPolicy.html";
    public final static String TTQ_SERVICE = System.getProperty("so.ttq.server", "https://www.sample.example") + "/html/site/termsService.html";
    public static String VERSION_INFO_URL = DEBUG ? Debug.VERSION_INFO_URL : Release.VERSION_INFO_URL;
    public static String IM_URL = DEBUG ? Debug.IM_URL : Release.IM_URL;
    public static String USER_LIVE_SOCKET = DEBUG ? Debug.USER_LIVE_SOCKET : Release.USER_LIVE_SOCKET;
    /**
     * H5 pages on HOST: the account page and the urine test pages.
     */
    public static String TTQ_ACCOUNT_BASE = HOST + "/html/userInfo/#/accountBase";
    /**
     * Built from HOST as it stood at class load; setDebug rebuilds them after it changes HOST.
     */
    public static String NDF_INTRODUCE = HOST + "/html/ndf/introduce.html";
    public static String NDF_COLOR_CARD = HOST + "/html/ndf/colorCard.html";
    public static String NDF_DETEC_RECORD = HOST + "/html/ndf/detecRecord.html";
    /**
     * Keys of the urine test SDK, given by its platform.
     */
    public final static String APP_KEY = "YOUR_NDF_APP_KEY";
    public final static String APP_SERCET = "YOUR_NDF_APP_SERCET";
    public static String PRESCRIPTION_URL = DEBUG ? Debug.PRESCRIPTION_URL : Release.PRESCRIPTION_URL;



    static abstract class Debug{
        /**
         * When "so.ttq.server" is set, Debug and Release resolve to the same base. Then setDebug
         * only changes the path of VERSION_INFO_URL, which is debug versus release.
         */
        static final String URL= System.getProperty("so.ttq.server", "http://203.0.113.10") + "/rest?";
        static final String HTTPS_URL= System.getProperty("so.ttq.server", "https://test.sample.example") + "/rest?";
        static final String IMAGE_URL = System.getProperty("so.ttq.server", "http://203.0.113.10");
        static final String HOST = System.getProperty("so.ttq.server", "https://test.sample.example");
        static final String VERSION_INFO_URL = System.getProperty("so.ttq.server", "https://apk.sample.example") + "/downloads/app/debug/version.json";
        /**
         * Inside this nested class, the simple name HOST means Debug.HOST, not the outer
         * WebContract.HOST.
         */
        static final String IM_URL = HOST + "/im/";
        static final String USER_LIVE_SOCKET = System.getProperty("so.ttq.server", "wss://test.sample.example").replaceFirst("^http", "ws") + "/ws";

        static final String PRESCRIPTION_URL = HOST + "/html/caseData/historicalRecords.html";
    }

    static abstract class Release{
        static final String URL= System.getProperty("so.ttq.server", "http://sdk.sample.example") + "/rest?";
        static final String HTTPS_URL= System.getProperty("so.ttq.server", "https://api.sample.example") + "/rest?";
        static final String IMAGE_URL = System.getProperty("so.ttq.server", "http://cdn.sample.example");
        static final String HOST = System.getProperty("so.ttq.server", "https://api.sample.example");

        static final String VERSION_INFO_URL = System.getProperty("so.ttq.server", "https://apk.sample.example") + "/downloads/app/release/version.json";
        static final String IM_URL = HOST + "/im/";
        static final String USER_LIVE_SOCKET = System.getProperty("so.ttq.server", "wss://api.sample.example").replaceFirst("^http", "ws") + "/ws";
        static final String PRESCRIPTION_URL = HOST + "/html/caseData/historicalRecords.html";
    }

    /**
     * Switches the hosts between the test and the release server; read from the settings at start.
     */
    public static void setDebug(boolean debug) {
        // The early return avoids recomputing when nothing changes. A first setDebug(false) is a
        // no-op because the fields already hold Release values.
        if (DEBUG == debug) {
            return;
        }
        DEBUG = debug;
        URL = DEBUG ? Debug.URL : Release.URL;
        HTTPS_URL = DEBUG ? Debug.HTTPS_URL : Release.HTTPS_URL;
        IMAGE_URL = DEBUG ? Debug.IMAGE_URL : Release.IMAGE_URL;
        HOST = DEBUG ? Debug.HOST : Release.HOST;
        // The page URLs depend on the new HOST, so they must be rebuilt after the line above
        // assigns it.
        TTQ_ACCOUNT_BASE = HOST + "/html/userInfo/#/accountBase";
        NDF_INTRODUCE = HOST + "/html/ndf/introduce.html";
        NDF_COLOR_CARD = HOST + "/html/ndf/colorCard.html";
        NDF_DETEC_RECORD = HOST + "/html/ndf/detecRecord.html";
        VERSION_INFO_URL = DEBUG ? Debug.VERSION_INFO_URL : Release.VERSION_INFO_URL;
        IM_URL = DEBUG ? Debug.IM_URL : Release.IM_URL;
        USER_LIVE_SOCKET = DEBUG ? Debug.USER_LIVE_SOCKET : Release.USER_LIVE_SOCKET;
        PRESCRIPTION_URL = DEBUG ? Debug.PRESCRIPTION_URL : Release.PRESCRIPTION_URL;
    }

    public static void setDev(boolean dev) {
        // Only stored here; no address in this class depends on IS_DEV.
        IS_DEV = dev;
    }

    /**
     * Numeric result codes compared against server replies. The private constructor throws, so the
     * class is used only for its constants.
     */
    public abstract static class RetCode {
        private RetCode() {
            throw new UndefinedConstructorException("undefined Constructor RetCodeContract");
        }

        public static final int FAILURE = 0;
        public static final int SUCCEED = 1;
        public static final int INFO_INCOMPLETE = 1001;
        public static final int PLATFORM_UNREGISTERED = -10021;
        public static final int CHATING_BY_REJECT = 891;
    }



}
