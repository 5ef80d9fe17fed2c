/*
 * Keeps an AssetManager set by init and cleared by release, and uses it to refresh a local file
 * from a bundled asset only when their MD5 digests differ. The asset is opened a second time for
 * the copy instead of reusing the stream given to the digest. Calls need init first.
 */
package cn.pelnovia.talnelor.t.tools.utils;

import android.content.res.AssetManager;
import android.text.TextUtils;

import cn.pelnovia.talnelor.t.tools.manager.FileManager;

import java.io.File;
import java.io.IOException;

public abstract class AssetUtil {

    private static AssetManager assetManager;

    protected static void init(AssetManager assetManager) {
        AssetUtil.assetManager = assetManager;
    }

    protected static void release() {
        AssetUtil.assetManager = null;
    }


    /**
     * 如果文件md5不一致则重新复制new
     *
     * @param assetSrcPath assets 源文件
     * @param desSrcPath   本地目标文件
     */
    public static void checkFileMd5AndCopyOfAssets(String assetSrcPath, String desSrcPath) {
        // Null or empty paths make this a no-op.
        if (TextUtils.isEmpty(assetSrcPath) || TextUtils.isEmpty(desSrcPath)) {
            return;
        }

        try {
            String aPath = DigestUtil.mathStreamMd5(assetManager.open(assetSrcPath), 0);
            String bPath = DigestUtil.mathFileMd5(desSrcPath, 0);
            // Any digest mismatch triggers a full overwrite of the destination.
            if (!aPath.equals(bPath)) {
                File dstFile = new File(desSrcPath);
                FileManager.copy(assetManager.open(assetSrcPath), dstFile);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
