/*
 * Holds the editable fields of a voice lesson and flattens them into a Parcel so the edit fragment
 * can pass it through arguments and saved state. writeToParcel and the Parcel constructor must
 * keep the same field order, or each field would be read back into the wrong one. Net is a
 * separate plain holder for the lesson as a network response, with its own field names.
 */
package so.ttq.v3.activites.voicelessons.edit;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class VoiceLessonsInfo implements Parcelable {
    private List<String> bannerPaths = new ArrayList<>();//banner
    private String issueName;//课程名称
    private long startTime;//开课时间
    private String teachers;//主讲人名
    private String teachersDesc;//主讲人介绍
    private String issueDesc;//课程介绍
    private List<String> issueParts = new ArrayList<>();//课程分P

    /**
     * A new model starts with the current time and empty strings, so the form never shows a null
     * text field at first.
     */
    public VoiceLessonsInfo() {
        startTime = System.currentTimeMillis();
        issueName = "";
        teachers = "";
        teachersDesc = "";
        issueDesc = "";
    }


    /**
     * Reads the fields in exactly the order writeToParcel writes them; the two lists come back as
     * new ArrayLists.
     */
    protected VoiceLessonsInfo(Parcel in) {
        bannerPaths = in.createStringArrayList();
        issueName = in.readString();
        startTime = in.readLong();
        teachers = in.readString();
        teachersDesc = in.readString();
        issueDesc = in.readString();
        issueParts = in.createStringArrayList();
    }

    public static final Creator<VoiceLessonsInfo> CREATOR = new Creator<VoiceLessonsInfo>() {
        @Override
        public VoiceLessonsInfo createFromParcel(Parcel in) {
            return new VoiceLessonsInfo(in);
        }

        @Override
        public VoiceLessonsInfo[] newArray(int size) {
            return new VoiceLessonsInfo[size];
        }
    };

    public List<String> getBannerPaths() {
        return bannerPaths;
    }

    public void setBannerPaths(List<String> bannerPaths) {
        this.bannerPaths = bannerPaths;
    }

    public String getIssueName() {
        return issueName;
    }

    public void setIssueName(String issueName) {
        this.issueName = issueName;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public String getTeachers() {
        return teachers;
    }

    public void setTeachers(String teachers) {
        this.teachers = teachers;
    }

    public String getTeachersDesc() {
        return teachersDesc;
    }

    public void setTeachersDesc(String teachersDesc) {
        this.teachersDesc = teachersDesc;
    }

    public String getIssueDesc() {
        return issueDesc;
    }

    public void setIssueDesc(String issueDesc) {
        this.issueDesc = issueDesc;
    }

    public List<String> getIssueParts() {
        return issueParts;
    }

    public void setIssueParts(List<String> issueParts) {
        this.issueParts = issueParts;
    }

    /**
     * Gives the first banner path, or null when the list is null or empty, because those two
     * exceptions are caught and fall through to the null return.
     */
    public String getIssueFristBanner() {
        try {
            return bannerPaths.get(0);
        } catch (NullPointerException npe) {

        } catch (IndexOutOfBoundsException ioobe) {

        }
        return null;
    }

    /**
     * The order of these writes is the contract with the Parcel constructor above.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeStringList(bannerPaths);
        dest.writeString(issueName);
        dest.writeLong(startTime);
        dest.writeString(teachers);
        dest.writeString(teachersDesc);
        dest.writeString(issueDesc);
        dest.writeStringList(issueParts);
    }

    @Override
    public int describeContents() {
        // Zero, because the model carries only strings and a long.
        return 0;
    }

    /**
     * 网络请求-课程返回包裹
     */
    public static class Net {
        public long id;//课程id
        public String lecture_title;//课程标题
        public String lecture_intro;//课程简介
        public long start_time;//课程开始时间
        public String speaker_intro;//讲师简介
        public String speaker_member_id;//讲师所对应的用户member系统id
        public List<String> lecture_ppt_images;//课件图片
        public String lecture_banner;//课程banner
    }
}
