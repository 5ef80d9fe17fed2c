package so.ttq.tv3.sweetclass.musicplay;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One FM programme as the older FM screens hand it around (and to MusicService): the article id,
 * the programme id, its cover, audio url, name, web page, formatted length and author.
 */
public class MusicInfoBean implements Parcelable {
    public String id;
    public String mus_id;
    public String mus_img;
    public String mus_url;
    public String mus_name;
    public String web_url;
    public String mus_time;
    public String author;

    public MusicInfoBean() {
    }

    protected MusicInfoBean(Parcel in) {
        id = in.readString();
        mus_id = in.readString();
        mus_img = in.readString();
        mus_url = in.readString();
        mus_name = in.readString();
        web_url = in.readString();
        mus_time = in.readString();
        author = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(mus_id);
        dest.writeString(mus_img);
        dest.writeString(mus_url);
        dest.writeString(mus_name);
        dest.writeString(web_url);
        dest.writeString(mus_time);
        dest.writeString(author);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<MusicInfoBean> CREATOR = new Creator<MusicInfoBean>() {
        @Override
        public MusicInfoBean createFromParcel(Parcel in) {
            return new MusicInfoBean(in);
        }

        @Override
        public MusicInfoBean[] newArray(int size) {
            return new MusicInfoBean[size];
        }
    };
}
