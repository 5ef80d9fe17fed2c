/*
 * Keeps the identifier as a text file named installation inside an Installation folder. The folder
 * sits under the public external storage directory whose type name is the app's package name, and
 * the file serves as an optional InstallationHelper backup. Reads, saves, deletion and emptiness
 * checks all rebuild that same path, and emptiness means only that the file is absent.
 */
package so.ttq.v3.helper.installation;

import android.content.Context;
import android.os.Environment;

import cn.pelnovia.talnelor.java.tools.helper.installation.InstallationHelper;
import cn.pelnovia.talnelor.t.tools.manager.LogManager;
import cn.pelnovia.talnelor.t.tools.utils.IOUtil;

import java.io.File;

class InStorageCache implements InstallationHelper.Cache<String> {

    private final Context mContext;

    public InStorageCache(Context context) {
        super();
        // The context only supplies the package name used in the path.
        mContext = context.getApplicationContext();
    }

    @Override
    public String getEntry() {
        File file = createFile();
        return file.exists() ? IOUtil.readString(file) : null;
    }

    @Override
    public void save(String entry) {
        File file = createFile();
        // Any old file is deleted before the write, and the folder tree is created on the first
        // save, which is logged.
        if (file.exists())
            file.delete();
        if (file.getParentFile().mkdirs())
            LogManager.d(InStorageCache.class.getSimpleName(), "create parent dir");

        IOUtil.writeString(file, entry);
    }

    private File createFile() {
        return new File(Environment.getExternalStoragePublicDirectory(mContext.getPackageName()) +
                "/Installation",
                "installation");

    }

    @Override
    public void clearUp() {
        File file = createFile();
        if (file.exists())
            file.delete();
    }

    @Override
    public boolean isEmpty() {
        File file = createFile();
        return !file.exists();
    }
}
