/*
 * Stores home article and photo JSON as files at two fixed FileCatalog paths and reads them back
 * through HomeDisplaysParser for the base class. getManager hands out one lazily created instance,
 * using double-checked locking on a volatile field. A save writes the JSON, creating the parent
 * directory first if needed. A read of empty content yields null, which the base class turns into
 * an empty list.
 */
package so.ttq.manager.homedisplay;

import android.text.TextUtils;

import cn.pelnovia.talnelor.t.tools.manager.LogManager;
import cn.pelnovia.talnelor.t.tools.utils.IOUtil;

import java.io.File;
import java.util.List;

import so.ttq.FileCatalog;
import so.ttq.analysis.array.HomeDisplaysParser;
import so.ttq.domain.entry.HomeDisplayEntry;

public class TTQHomeDisplayManager extends AbstractHomeDisplayManager {
    /**
     * volatile lets the unlocked first null check in getManager see a fully constructed instance
     * that another thread published.
     */
    private static volatile TTQHomeDisplayManager manager;

    /**
     * Private so getManager is the only way to obtain an instance.
     */
    private TTQHomeDisplayManager() {

    }

    public static HomeDisplayManager getManager() {
        if (manager == null) {
            synchronized (TTQHomeDisplayManager.class) {
                // Second check inside the lock stops two threads that both passed the first check
                // from creating two managers.
                if (manager == null) {
                    manager = new TTQHomeDisplayManager();
                }
            }
        }
        return manager;
    }

    @Override
    protected List<HomeDisplayEntry> parsrHomeArticleInfos() {
        File file = new File(FileCatalog.File.Other.HOME_ARTCLES);
        return parseing(file);
    }

    @Override
    public List<HomeDisplayEntry> parsrHomePhotoInfos() {
        File file = new File(FileCatalog.File.Other.HOME_PHOTOS);
        return parseing(file);
    }

    /**
     * 解析缓存数据
     */
    private List<HomeDisplayEntry> parseing(File file) {
        String jsonCache = IOUtil.readString(file);
        // Empty cached text gives null instead of running the parser on nothing.
        if (TextUtils.isEmpty(jsonCache)) {
            return null;
        }
        HomeDisplaysParser parser = new HomeDisplaysParser();
        return parser.parse(jsonCache);
    }

    @Override
    protected void executeSavingArtcles(String json) {
        // mkdirs returns true only when it actually created directories, so this logs once on
        // first creation; the write below runs either way.
        if (new File(FileCatalog.File.Other.HOME_ARTCLES).getParentFile().mkdirs()) {
            LogManager.d("HomeDisplayManager", "create path");
        }
        IOUtil.writeString(new File(FileCatalog.File.Other.HOME_ARTCLES), json, false);
    }

    @Override
    public void executeSavingPhotos(String json) {
        // Same directory step as for articles, for the photos file's parent.
        if (new File(FileCatalog.File.Other.HOME_PHOTOS).getParentFile().mkdirs()) {
            LogManager.d("HomeDisplayManager", "create path");
        }
        IOUtil.writeString(new File(FileCatalog.File.Other.HOME_PHOTOS), json, false);
    }

}
