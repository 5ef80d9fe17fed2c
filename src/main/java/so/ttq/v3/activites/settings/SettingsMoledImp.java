/*
 * Model that measures and clears the cache in background tasks, reporting the formatted size to
 * the callback registered under the load-cache tag. Both loadCache and clearCache post to that
 * same tag, so the presenter shows either result through one handler.
 */
package so.ttq.v3.activites.settings;

import cn.pelnovia.talnelor.android.libs.util.L;
import cn.pelnovia.talnelor.t.tools.manager.FileManager;

import com.bumptech.glide.Glide;

import java.io.File;

import so.ttq.AppAgentX;
import so.ttq.v3.app.mvp.MvpCallback;
import so.ttq.v3.app.mvp.MvpMoled;
import so.ttq.v3.app.mvp.MvpTask;
import so.ttq.v3.helper.imageload.GlideHelper;

class SettingsMoledImp extends MvpMoled implements SettingsContarct.Moled {
    /**
     * Files or directories whose sizes add up to the cache total; a null or empty array counts as
     * zero.
     */
    private final File[] mFile;

    SettingsMoledImp(File[] file) {
        mFile = file;
    }


    @Override
    public void loadCache() {
        MvpCallback callback = findCallbackByTag("SettingsActivity.Callback:LoadCache");
        doBackground(new MvpTask(callback) {
            @Override
            protected void onWork(CallbackTask task) {
                long total = loadTotalCache();
                String cache = FileManager.formatSize(total);
                // The size string must sit at data index 0, because the presenter's onSucceed
                // reads obj[0].
                task.setResult(1);
                task.setData(new Object[]{cache});
            }
        });
    }

    @Override
    public void clearCache() {
        // GlideHelper.clearAction runs on the caller's thread, while Glide's disk cache clear is
        // done in the background task because Glide requires a background thread for it.
        GlideHelper.clearAction(AppAgentX.getApplication());
        MvpCallback callback = findCallbackByTag("SettingsActivity.Callback:LoadCache");
        doBackground(new MvpTask(callback) {
            @Override
            protected void onWork(CallbackTask task) {
                Glide.get(AppAgentX.getApplication()).clearDiskCache();
                long total = loadTotalCache();
                // Any size still measured after the disk clear is logged and then reported as 0,
                // so the label reads zero even when other cached files remain; for example, 2048
                // bytes left still gives formatSize(0).
                if (0 != total) {
                    L.d("SettingsActivity.clearCache()", "cache=" + total);
                    total = 0;
                }
                String cache = FileManager.formatSize(total);
                task.setResult(1);
                task.setData(new Object[]{cache});
            }
        });
    }


    private long loadTotalCache() {
        // 总缓存
        long count = 0;
        if (null != mFile && 0 != mFile.length) {
            for (File item : mFile) {
                // Adds FileManager.getFileSizes for each entry; for example, entries of 1024 and
                // 512 give 1536.
                count += FileManager.getFileSizes(item);
            }
        }
        return count;
    }
}
