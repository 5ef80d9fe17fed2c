/*
 * Opens the file with MediaMetadataRetriever and reads its MIME type, then returns originFile
 * unchanged in every case. A file that cannot be read only prints its error.
 */
package so.ttq.utils;

import android.content.Context;
import android.media.MediaMetadataRetriever;

import java.io.File;

/**
 * 聊天发送视频前的检查. 手机拍的 mp4 (H.264/AAC) 各端都能播, 不做重新编码:
 * 能读出视频信息的文件原样返回; 读不出 (不是视频) 时也返回原文件, 由上传和服务器判断.
 *
 */
public abstract class VideoTranscodeHelper {

    public static File transcodeForChatIfNeeded(Context context, File originFile) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(originFile.getAbsolutePath());
            retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_MIMETYPE);
        } catch (RuntimeException e) {
            e.printStackTrace();
        } finally {
            try {
                // release runs in finally so the retriever is freed even when setDataSource
                // throws; errors from release itself are dropped.
                retriever.release();
            } catch (Exception ignored) {
            }
        }
        return originFile;
    }
}
