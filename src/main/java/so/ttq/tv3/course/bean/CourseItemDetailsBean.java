/*
 * Holds one lesson's full detail: titles and texts, lock, like and test state, media links, and
 * nested lists of video, audio and sponsored-banner entries. The outer type and all three nested
 * types are Serializable, so a whole lesson can go through Java serialization as one object graph.
 * The video entry is also Parcelable, and it writes and reads its four strings in one fixed order.
 * Its progress getter falls back to "0.0" when no value was set.
 */
package so.ttq.tv3.course.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class CourseItemDetailsBean implements Serializable {
    /**
     * A fixed version id keeps instances written earlier readable by Java serialization after
     * compatible field changes, because the id is no longer computed from the class shape.
     */
    private static final long serialVersionUID = -7060210544600424481L;

    public int class_order_index;          //课程排列索引
    public String class_title;          //课程名称
    public List<String> class_knowledge_point; //知识点
    public int class_period;           //课程时长
    public int class_zan_count;         //课程点赞数
    public int is_train;
    public String class_banner;         //课程图片
    public List<ClassSponsoredBean>  class_sponsored;  //课程测试和测试结果的banner

    public String class_lock_tips;  //解锁的文案
    public int class_lock_type;   //课程解锁的方法

    public int class_lock_status;   //课程解锁状态
    public int class_is_free;  //课程是否免费
    public String class_ppt_src;       //课程PPT
    public int class_has_test;         //课程是否有测试
    public List<String> class_images_src;//课程图片

    public int class_src_type; //课程的类型 1音频； 2视频
    public String class_src_type_text;
    public String class_audio_src;
    public ArrayList<NewAudioListBean> new_audio_list;

    public ArrayList<NewVideoListBean> new_video_list;
    public String class_video_src;

    public String class_article_src; //课程文章类型链接

    public int class_max_test_score; //测试最高分，在课程前的测试分的取值

    public int class_zan_status; //课程是否点赞

    public long next_class_id;   //下一节课的Id

    public long class_id;   //课程Id

    public String class_conclusion;   //课程简述

    public String class_is_share; //课程是否分享

    public int class_learn_status;     //当前课程的学习状态 0-没做过 1-做了测试,但是还没学习 3-学习了课程,但是还没做测试  5-做了测试,也学习了课程

    public long class_course_id;   //课程的课程Id


    /**
     * Implements both Parcelable and Serializable, so it can travel through a Parcel or through
     * Java serialization. Its only declared constructor is the Parcel one.
     */
    public static class NewVideoListBean implements Parcelable, Serializable {
        public String video_id;
        public String name;
        public String order_by;            //视频的排序号
        public String schedule;            //观看进度 0-100，只有当前用户的课程有这个值
        /**
         * Reads the fields in exactly the order writeToParcel writes them: name, video_id,
         * order_by, then schedule. All four are strings, so reordering one side without the other
         * swaps values silently instead of failing.
         */
        protected NewVideoListBean (Parcel in){
            this.name=in.readString();
            this.video_id=in.readString();
            this.order_by=in.readString();
            this.schedule=in.readString();
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getVideo_id() {
            return video_id;
        }

        public void setVideo_id(String video_id) {
            this.video_id = video_id;
        }

        public String getOrder_by() {
            return order_by;
        }

        public void setOrder_by(String order_by) {
            this.order_by = order_by;
        }

        public String getSchedule() {
            // A null or empty progress reads as "0.0", so callers always get a non-empty string.
            // For example, schedule "" returns "0.0", while "42" is returned unchanged.
            if(schedule == null || schedule.isEmpty()){
                return "0.0";
            }
            return schedule;
        }

        public void setSchedule(String schedule) {
            this.schedule = schedule;
        }

        @Override
        public int describeContents() {
            // The parcel carries no file descriptors, so no content flags are reported.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // This write order must match the Parcel constructor above.
            dest.writeString(this.name);
            dest.writeString(this.video_id);
            dest.writeString(this.order_by);
            dest.writeString(this.schedule);
        }

        /**
         * Android's Parcelable contract looks up this public static CREATOR field to rebuild
         * single instances and typed arrays from a Parcel.
         */
        public static final Creator<NewVideoListBean> CREATOR = new Creator<NewVideoListBean>() {

            @Override
            public NewVideoListBean createFromParcel(Parcel source) {
                return new NewVideoListBean(source);
            }

            @Override
            public NewVideoListBean[] newArray(int size) {
                return new NewVideoListBean[size];
            }
        };

    }


    /**
     * Unlike the other nested types, its fields are private and are reached only through the
     * getters and setters below.
     */
    public static class ClassSponsoredBean implements Serializable {
        private String banner;
        private String banner_url;
        private List<String> images_src;

        public String getBanner() {
            return banner;
        }

        public void setBanner(String banner) {
            this.banner = banner;
        }

        public String getBanner_url() {
            return banner_url;
        }

        public void setBanner_url(String banner_url) {
            this.banner_url = banner_url;
        }

        public List<String> getImages_src() {
            return images_src;
        }

        public void setImages_src(List<String> images_src) {
            this.images_src = images_src;
        }

    }


    /**
     * Serializable only, unlike the video entry, so it cannot be written to a Parcel as a
     * Parcelable. Its getSchedule returns the raw value, including null, without the "0.0"
     * fallback.
     */
    public static class NewAudioListBean implements Serializable {
        public String id;
        public String audio_url;
        public String source_duration;             //音频的时长
        public String order_by;                        //音频的排序号
        public String schedule;        //观看进度 0-100，只有当前用户的课程有这个值

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getAudio_url() {
            return audio_url;
        }

        public void setAudio_url(String audio_url) {
            this.audio_url = audio_url;
        }

        public String getSource_duration() {
            return source_duration;
        }

        public void setSource_duration(String source_duration) {
            this.source_duration = source_duration;
        }

        public String getOrder_by() {
            return order_by;
        }

        public void setOrder_by(String order_by) {
            this.order_by = order_by;
        }

        public String getSchedule() {
            return schedule;
        }

        public void setSchedule(String schedule) {
            this.schedule = schedule;
        }

    }

}
