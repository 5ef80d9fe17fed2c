/*
 * A Parcelable holding a push-sound quiet period as a start in minutes after midnight and a
 * duration in minutes. It travels between the settings dialog and its caller through Bundles and
 * Intents. equalContent compares two instances by both fields.
 */
package so.ttq.v3.activites.vocality;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 推送声音 - 数据类，时间以分钟为单位
 */
class PushTonesBean implements Parcelable {
    public static final Creator<PushTonesBean> CREATOR = new Creator<PushTonesBean>() {
        @Override
        public PushTonesBean createFromParcel(Parcel in) {
            return new PushTonesBean(in);
        }

        @Override
        public PushTonesBean[] newArray(int size) {
            return new PushTonesBean[size];
        }
    };
    private int start;              //开始时间（相对0点，单位分）
    private int sustain;            //持续时间（单位分）

    PushTonesBean() {
    }

    public int getStart() {
        return start;
    }

    public void setStart(int start) {
        this.start = start;
    }

    public int getSustain() {
        return sustain;
    }

    public void setSustain(int sustain) {
        this.sustain = sustain;
    }

    /**
     * The second argument is stored as the duration, not as an end time. PushTonesDialogFragment
     * passes hours times 60 here, for example 8 hours becomes 480.
     */
    static PushTonesBean newInstance(int start, int end) {
        PushTonesBean bean = new PushTonesBean();
        bean.start = start;
        bean.sustain = end;
        return bean;
    }

    /**
     * The fields are read in the same order that writeToParcel writes them, start and then
     * sustain. Changing one order without the other would swap the values.
     */
    protected PushTonesBean(Parcel in) {
        this.start = in.readInt();
        this.sustain = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.start);
        dest.writeInt(this.sustain);
    }

    /**
     * 判断是否是相同的数据
     *
     * @param newBean 提供参考的数据
     * @return true 数据相同，false，数据不同
     */
    public boolean equalContent(PushTonesBean newBean) {
        // newBean must not be null. Both fields must match for the result to be true.
        return start == newBean.start && sustain == newBean.sustain;
    }
}
