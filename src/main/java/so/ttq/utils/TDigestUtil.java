/*
 * Tells whether two files have the same MD5 digest. It returns false unless
 * FileManager.checkIsFile accepts both, then compares the strings from DigestUtil.mathFileMd5.
 */
package so.ttq.utils;

import cn.pelnovia.talnelor.t.tools.manager.FileManager;
import cn.pelnovia.talnelor.t.tools.utils.DigestUtil;

import java.io.File;

/**
 * Digest
 *
 */
public abstract class TDigestUtil {

    /**
     * 方法说明 是否相等 Md5
     */
    public static boolean EqualsMd5(File src, File dest) {
        if (!FileManager.checkIsFile(src)) {
            return false;
        }
        if (!FileManager.checkIsFile(dest)) {
            return false;
        }
        String srcMd5 = DigestUtil.mathFileMd5(src, 0);
        String destMd5 = DigestUtil.mathFileMd5(dest, 0);
        return srcMd5.equals(destMd5);
    }

}
