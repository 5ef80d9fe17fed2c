/*
 * Keeps a copy of the identifier as a text file named FILE_NAME inside an Installation folder in
 * the app's private files directory. It serves as an InstallationHelper cache, and it judges
 * emptiness only by whether that file exists.
 */
package so.ttq.v3.helper.installation;

import android.content.Context;

import cn.pelnovia.talnelor.java.tools.helper.installation.InstallationHelper;
import cn.pelnovia.talnelor.t.tools.utils.IOUtil;

import java.io.File;

class InAppCache implements InstallationHelper.Cache<String> {

    private final Context mContext;

    public InAppCache(Context context) {
        super();
        // Holds the application context rather than the caller's, so the cache does not keep a
        // shorter-lived context alive.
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
        if (file.exists())
            file.delete();
        // mkdirs creates the Installation folder when it is missing; it returns false when the
        // folder already exists, and the write goes ahead either way.
        if (file.getParentFile().mkdirs()) {
        }

        IOUtil.writeString(file, entry);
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
        // Only existence counts: a file that exists but holds an empty string is reported as
        // non-empty.
        return !file.exists();
    }

    File createFile() {
        return new File(mContext.getFilesDir() + "/Installation", AndroidInstallationHelper.FILE_NAME);
    }

}
