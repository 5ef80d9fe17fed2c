/*
 * Parcelable video description that converts itself to a player SourceBase.
 */
package aliyun.video.play;

import android.os.Parcelable;

import com.aliyun.player.source.SourceBase;

/**
 * 视频参数对象，将视频封装成阿里云的视频格式。
 */
public interface VideoSource extends Parcelable {

    SourceBase toAliSource();
}
