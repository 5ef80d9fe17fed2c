/*
 * Builds the app's directory paths. Cache and File derive roots from the application's cache and
 * files directories plus a ttq segment, and Databases.Owner places per-member folders beside the
 * app's databases directory, keyed by Config.User.memberID(). Each static ROOT string is computed
 * when its nested class is first used, so AppAgentX.getApplication() must be available by then.
 * The cache methods create their directories with mkdirs before returning, while the Databases and
 * File values are plain path strings that nothing here creates.
 */
package so.ttq;

import android.content.Context;
import android.os.Build;
import android.os.Environment;

import com.bumptech.glide.Glide;

/**
 * File creator.
 * <p>
 * The type File.
 */
public final class FileCatalog {

    /**
     * Last segment appended to every root below.
     */
    private static final String DIR_MARK = "ttq";

    /**
     * 缓存目录
     */
    public abstract static class Cache {
        private static final String ROOT = AppAgentX.getApplication().getCacheDir().getPath() + java.io.File.separatorChar + DIR_MARK;

        public static java.io.File cachePhotoDir(Context context) {
            // Wraps Glide's photo cache directory for the context and creates it if absent; the
            // ttq root plays no part here.
            java.io.File file = new java.io.File(Glide.getPhotoCacheDir(context).getPath());
            if (!file.exists()) file.mkdirs();
            return file;
        }


        public static java.io.File cacheReportPDFDir(Context context) {
            java.io.File file;
            // Under the app's external files folder: from Q on, the path starts at the Downloads
            // directory name, and below Q at the package name. The excel and log variants split the same way.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                file = new java.io.File(context.getExternalFilesDir(null), Environment.DIRECTORY_DOWNLOADS + "/Cache/report/pdf");
            } else {
                file = new java.io.File(context.getExternalFilesDir(null), context.getPackageName() + "/Cache/report/pdf");
            }
            // mkdirs also creates missing parents, so the whole Cache/report/pdf chain exists
            // afterwards when it succeeds.
            if (!file.exists()) file.mkdirs();
            return file;
        }

        public static java.io.File cacheReportExcelDir(Context context) {
            java.io.File file;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                // Same version split as the PDF directory, with excel in place of pdf; the
                // trailing slash does not change the resulting File path.
                file = new java.io.File(context.getExternalFilesDir(null), Environment.DIRECTORY_DOWNLOADS + "/Cache/report/excel/");
            } else {
                file = new java.io.File(context.getExternalFilesDir(null), context.getPackageName() + "/Cache/report/excel/");
            }
            if (!file.exists()) file.mkdirs();
            return file;
        }

        public static java.io.File cacheReportLogDir(Context context) {
            java.io.File file;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                // Same layout again, ending in log.
                file = new java.io.File(context.getExternalFilesDir(null), Environment.DIRECTORY_DOWNLOADS + "/Cache/report/log/");
            } else {
                file = new java.io.File(context.getExternalFilesDir(null), context.getPackageName() + "/Cache/report/log/");
            }
            if (!file.exists()) file.mkdirs();
            return file;
        }
    }

    /**
     * 数据库持久化资源目录
     */
    public abstract static class Databases {
        /**
         * Only the parent of getDatabasePath("test.db") is used, i.e. the app's databases
         * directory, with ttq appended.
         */
        protected static final String ROOT = AppAgentX.getApplication().getDatabasePath("test.db").getParent() + java.io.File.separatorChar + DIR_MARK;

        /**
         * user的持久化资源目录
         */
        public final static class Owner {
            protected static final String PATH = Databases.ROOT + java.io.File.separatorChar + "owner";


            /**
             * 用户信息持久化存放目录
             *
             * @return the string
             */
            public static String createInfoPath() {
                // Evaluated on every call, so it follows the currently stored memberId: id 42
                // gives <ROOT>/owner/42/core, and with no stored id the segment is -1.
                return PATH + java.io.File.separatorChar + Config.User.memberID() + java.io.File.separatorChar + "core";
            }

            /**
             * 用户密钥持久化存放目录
             *
             * @return the string
             */
            public static String createKeyPath() {
                // Sibling of the core directory, e.g. <ROOT>/owner/42/key, where Config.User keeps
                // the key files it opens with an SSTBase64Encryptioner.
                return PATH + java.io.File.separatorChar + Config.User.memberID() + java.io.File.separatorChar + "key";
            }
        }

    }


    /**
     * 文件目录
     */
    public abstract static class File {
        /**
         * Resolves to <filesDir>/ttq, the same directory as Config.SUB_PATH without its trailing
         * slash.
         */
        private static final String ROOT = AppAgentX.getApplication().getFilesDir().getPath() + java.io.File.separatorChar + DIR_MARK;

        public abstract static class Resource {
            private static final String PATH = ROOT + java.io.File.separatorChar + "resource";

            public abstract static class Database {
                public static final String PATH_SUB = PATH + java.io.File.separatorChar + "database";
            }
        }

        /**
         * 其他
         */
        public abstract static class Other {
            private static final String PATH = ROOT + java.io.File.separatorChar + "other";

            /**
             * 先唯一标示文件
             */
            public static final String ONLY_MARK = PATH + java.io.File.separatorChar + "onlyMark" + java.io.File.separatorChar + "key.i";

            /**
             * Resolves to <filesDir>/ttq/other/Photos.json; ONLY_MARK sits one level deeper, under
             * onlyMark/key.i.
             */
            public static final String HOME_PHOTOS = PATH + java.io.File.separatorChar + "Photos.json";

            public static final String HOME_ARTCLES = PATH + java.io.File.separatorChar + "Artcles.json";
        }
    }
}
