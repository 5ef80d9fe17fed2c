/*
 * Provides the installation identifier through an InstallationHelper. This object is both the
 * helper's creator of new identifiers and its primary cache, and the file caches are registered as
 * backups. The cached value is a static field, so every instance in the process shares one
 * in-memory copy. install returns whatever readInstall produces from these parts.
 */
package so.ttq.v3.helper.installation;

import android.content.Context;
import android.text.TextUtils;

import cn.pelnovia.talnelor.java.tools.helper.installation.InstallationHelper;

import java.util.UUID;

public class AndroidInstallationHelperImp implements AndroidInstallationHelper,
        InstallationHelper.Creater<String>, InstallationHelper.Cache<String> {

    /**
     * Static, so every instance in the process shares it, and it holds the identifier only in
     * memory; it starts as null, which isEmpty reports as empty.
     */
    private static String cache = null;

    /**
     * This object is the primary cache; the app-files copy is always added as a backup, the
     * external-storage copy only when withStorageBackup is true.
     */
    private AndroidInstallationHelperImp(Context context, boolean withStorageBackup) {
        mHelper.setCache(this);
        mHelper.addBackups(new InAppCache(context));
        if (withStorageBackup)
            mHelper.addBackups(new InStorageCache(context));
    }

    @Override
    public String createEntry() {
        // A random UUID with its dashes removed, which leaves 32 hexadecimal characters.
        return UUID.randomUUID().toString().replace("-", "");
    }

    @Override
    public String getEntry() {
        return cache;
    }

    @Override
    public void save(String entry) {
        cache = entry;
    }

    @Override
    public void clearUp() {
        cache = null;
    }

    @Override
    public boolean isEmpty() {
        return TextUtils.isEmpty(cache);
    }

    /**
     * Java runs field initializers before the constructor body, wherever they are declared, so
     * mHelper already exists when the constructor registers caches on it.
     */
    private final InstallationHelper<String> mHelper = new InstallationHelper<>(this);

    @Override
    public String install() {
        return mHelper.readInstall();
    }

    public static AndroidInstallationHelper newInstance(Context context, boolean withStorageBackup) {
        return new AndroidInstallationHelperImp(context, withStorageBackup);
    }
}
