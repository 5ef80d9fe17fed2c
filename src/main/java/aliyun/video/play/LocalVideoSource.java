/*
 * Parcelable video source holding a uri and a title, which toAliSource turns into the Aliyun
 * player's UrlSource. The Parcel constructor and writeToParcel form a pair that both handle uri
 * and then title. CREATOR rebuilds instances through that constructor.
 */
package aliyun.video.play;

import android.os.Parcel;

import com.aliyun.player.source.SourceBase;
import com.aliyun.player.source.UrlSource;

/**
 * 本地文件(或直接地址)的视频源。
 */
public class LocalVideoSource implements VideoSource {

    /**
     * 文件路径或地址
     */
    private String uri;
    /**
     * 视频标题
     */
    private String title;

    public LocalVideoSource() {
    }

    /**
     * Read order must match writeToParcel: uri, title.
     */
    protected LocalVideoSource(Parcel in) {
        uri = in.readString();
        title = in.readString();
    }

    /**
     * Lets the framework rebuild instances from a Parcel; arrays it asks for start with all
     * elements null.
     */
    public static final Creator<LocalVideoSource> CREATOR = new Creator<LocalVideoSource>() {
        @Override
        public LocalVideoSource createFromParcel(Parcel in) {
            return new LocalVideoSource(in);
        }

        @Override
        public LocalVideoSource[] newArray(int size) {
            return new LocalVideoSource[size];
        }
    };

    public String getUri() {
        return uri;
    }

    public void setUri(String uri) {
        this.uri = uri;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Builds a new UrlSource on every call.
     */
    @Override
    public SourceBase toAliSource() {
        UrlSource urlSource = new UrlSource();
        urlSource.setUri(uri);
        urlSource.setTitle(title);
        return urlSource;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Must stay in the order the constructor reads; a new field has to be added at the same
        // position in both places.
        dest.writeString(uri);
        dest.writeString(title);
    }
}
