/*
 * Describes a hosted video by title, id, play auth and region, and turns it into the player's
 * VidAuth source. It is Parcelable so it can travel in an Intent to the player screen. The parcel
 * constructor and writeToParcel must handle the five strings in the same order. The download URL
 * is carried along but is not passed to the player source.
 */
package aliyun.video.play;

import android.os.Parcel;
import android.os.Parcelable;

import com.aliyun.player.source.SourceBase;
import com.aliyun.player.source.VidAuth;

/**
 * 使用播放授权(PlayAuth)的视频源。
 */
public class AuthVideoSource implements VideoSource {

    /**
     * Field initializers run first, so region starts as cn-shanghai, but the parceled value,
     * possibly null, replaces it.
     */
    protected AuthVideoSource(Parcel in) {
        title = in.readString();
        vid = in.readString();
        auth = in.readString();
        downloadUrl = in.readString();
        region = in.readString();
    }

    public AuthVideoSource() {
    }

    /**
     * downloadUrl stays null with this constructor.
     */
    public AuthVideoSource(String title, String vid, String auth, String region) {
        this.title = title;
        this.vid = vid;
        this.auth = auth;
        this.region = region;
    }

    public static final Creator<AuthVideoSource> CREATOR = new Creator<AuthVideoSource>() {
        @Override
        public AuthVideoSource createFromParcel(Parcel in) {
            return new AuthVideoSource(in);
        }

        @Override
        public AuthVideoSource[] newArray(int size) {
            return new AuthVideoSource[size];
        }
    };

    public String getVid() {
        return vid;
    }

    public void setVid(String vid) {
        this.vid = vid;
    }

    public String getAuth() {
        return auth;
    }

    public void setAuth(String auth) {
        this.auth = auth;
    }

    public String getRegion() {
        return region;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    /**
     * 视频标题
     */
    private String title;
    /**
     * 视频id
     */
    private String vid;
    /**
     * 视频授权
     */
    private String auth;
    /**
     * 区域，默认China（shanghai）
     */
    private String region = "cn-shanghai";

    private String downloadUrl;

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    @Override
    public SourceBase toAliSource() {
        // Builds a new VidAuth on every call, so changes made to it never reach this object.
        VidAuth vidAuth = new VidAuth();
        vidAuth.setTitle(title);
        vidAuth.setVid(vid);
        vidAuth.setRegion(region);
        vidAuth.setPlayAuth(auth);
        return vidAuth;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Order must match AuthVideoSource(Parcel): title, vid, auth, downloadUrl, region.
        dest.writeString(title);
        dest.writeString(vid);
        dest.writeString(auth);
        dest.writeString(downloadUrl);
        dest.writeString(region);
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
