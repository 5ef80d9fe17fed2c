/*
 * Downloads a voice file from its URL into a cache directory, naming the file by a digest of the
 * URL from DigestUtil.mathMd5 so that each URL maps to one cached file. load returns the cached
 * path at once if that file exists; otherwise it creates missing directories, downloads, and
 * returns the path, or null on failure. Both bindCachePath and bindNetPath must be called before
 * load.
 */
package so.ttq.v3.activites.chat.voiceplay;

import cn.pelnovia.talnelor.android.libs.util.L;
import cn.pelnovia.talnelor.java.libs.tools.Io;
import cn.pelnovia.talnelor.t.tools.utils.DigestUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import okhttp3.Request;
import okhttp3.Response;

import so.ttq.v3.protocol.AppHttpProtocol;

class DefaultNetVoiceLoader implements VoiceNetLoader {

    private String mCacheRootPath;
    private String mNetPath;

    @Override
    public void bindCachePath(String cacheRootPath) {
        mCacheRootPath = cacheRootPath;
    }

    @Override
    public void bindNetPath(String netPath) {
        this.mNetPath = netPath;
    }

    @Override
    public String load() {
        File targetFile = newFile();
        if (targetFile.exists()) {
            return targetFile.getAbsolutePath();
        }

        // mkdirs returns true only when it actually created directories, so existing ones are not
        // logged.
        if (targetFile.getParentFile().mkdirs()) {
            L.d("DefaultNetVoiceLoader", "create Local Path=" + targetFile.toString());
        }

        return performDownload(targetFile) ? targetFile.getAbsolutePath() : null;
    }

    protected boolean performDownload(File targetFile) {
        FileOutputStream fos = null;
        Response response = null;
        try {
            Request request = new Request.Builder().url(mNetPath).build();
            response = AppHttpProtocol.getClient().newCall(request).execute();
            if (!response.isSuccessful()) {
                return false;
            }

            fos = new FileOutputStream(targetFile);
            // The whole body is read into memory before writing, and a non-successful status has
            // already returned false before any file is created.
            fos.write(response.body().bytes());

            return true;
        } catch (IOException $e) {
            $e.printStackTrace();
            if (fos != null) {
                Io.quietClose(fos);
                targetFile.delete();
            }
            return false;
        } finally {
            Io.quietClose(fos);
            Io.quietClose(response);
        }
    }

    protected File newFile() {
        return new File(mCacheRootPath, DigestUtil.mathMd5(mNetPath, 0));
    }
}
