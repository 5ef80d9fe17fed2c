package so.ttq.v3.base.application;

import cn.pelnovia.talnelor.java.libs.execption.UndefinedConstructorException;

public abstract class WebContract {

    /**
     * Compile-time switch: every DEBUG ? Debug : Release field below flips together.
     */
    static final boolean DEBUG = false;

    public final static boolean VERSION_RELEASE_TEST = false;
    public final static boolean SHOP_RELEASE_TEST = false;

    public final static String URL = DEBUG ? Debug.URL : Release.URL;

    public final static String HTTPS_URL = DEBUG ? Debug.HTTPS_URL : Release.HTTPS_URL;



    @Deprecated
    public final static String IMAGE_URL = DEBUG ? Debug.IMAGE_URL : Release.IMAGE_URL;
    public final static String HOST = DEBUG ? Debug.HOST : Release.HOST;
    /**
     * These two are not switched by DEBUG.
     */
    public final static String TTQ_PRIVACY = "https://www.sample.example/html/site/privacyPolicy.html";
    public final static String TTQ_SERVICE = "https://www.sample.example/html/site/termsService.html";
    public final static String VERSION_INFO_URL = DEBUG ? Debug.VERSION_INFO_URL : Release.VERSION_INFO_URL;
    public final static String PRESCRIPTION_URL = DEBUG ? Debug.PRESCRIPTION_URL : Release.PRESCRIPTION_URL;



    static abstract class Debug{
        /**
         * Endpoint strings end with "?" so callers append the query directly.
         */
        static final String URL= "http://203.0.113.10/rest?";
        static final String HTTPS_URL= "https://test.sample.example/rest?";
        static final String IMAGE_URL = "http://203.0.113.10";
        static final String HOST = "https://test.sample.example";
        static final String VERSION_INFO_URL = "https://apk.sample.example/downloads/app/debug/version.json";

        /**
         * Built from this class's HOST, so it follows the chosen environment.
         */
        static final String PRESCRIPTION_URL = HOST + "/html/caseData/historicalRecords.html";
    }

    static abstract class Release{
        static final String URL= "http://sdk.sample.example/rest?";
        static final String HTTPS_URL= "https://api.sample.example/rest?";
        static final String IMAGE_URL = "http://cdn.sample.example";
        static final String HOST = "https://api.sample.example";

        static final String VERSION_INFO_URL = "https://apk.sample.example/downloads/app/release/version.json";
        static final String PRESCRIPTION_URL = HOST + "/html/caseData/historicalRecords.html";
    }

    public abstract static class RetCode {
        /**
         * Throws so the code holder is never instantiated.
         */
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
