/*
 * Opens the player screen for a video, either a hosted one identified by an id or a local file
 * path. Each entry point builds a VideoSource, passes it to IPlayAty.createIntent and starts that
 * activity. A helper also builds a snapshot-image address from a hosted video URL.
 */
package aliyun.video.play;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import so.ttq.domain.entry.ShareEntry;

public final class AliyunVideoPlayKit {

    public static void playFromVid(Context context, ShareEntry.VideoInfo videoInfo) {
        AuthVideoSource source = new AuthVideoSource();
        source.setVid(videoInfo.ali_video_id);
        source.setDownloadUrl(videoInfo.ali_video_url);
        internalEnterPlayer(context, source);
    }

    public static void playFromVid(Context context, String ali_video_id) {
        AuthVideoSource source = new AuthVideoSource();
        source.setVid(ali_video_id);
        internalEnterPlayer(context, source);
    }

    public static void playFromLocal(Context context, String localFilePath) {
        LocalVideoSource source = new LocalVideoSource();
        source.setUri(localFilePath);
        source.setTitle(localFilePath);
        Log.d("打印", "onClick: 播放视频: " + localFilePath);
        internalEnterPlayer(context, source);
    }

    private static void internalEnterPlayer(Context context, VideoSource source) {
        Intent intent = IPlayAty.createIntent(context, source);
        // NEW_TASK is needed when the context is not an Activity, such as the application context;
        // without it startActivity throws.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    // aliyun的视频预览图
    public static String getVideoPreviewImage(String url) {
        return url + "?x-oss-process=video/snapshot,t_7000,f_jpg,w_600,h_600,m_fast";
    }
}
