/*
 * Holds the second home page payload: a list of doctor lecture entries and a list of courses, each
 * lecture entry exposing read-only fields filled by the parser. Both lists start empty, and their
 * getters return a fresh empty list when null was stored, so callers can iterate without a null
 * check.
 */
package so.ttq.v4.network.model.home;

import java.util.ArrayList;
import java.util.List;

import so.ttq.tv3.course.bean.CourseListByCategorBean;

/**
 * Second home page payload (method getRecommendHome): doctor lectures and courses; parsed by Gson.
 */
public class HomeSecondData {

    private List<HomeLectureBean> sweetLectureData = new ArrayList<>();//医生讲堂

    private List<CourseListByCategorBean> courseData = new ArrayList<>();//课程

    public List<HomeLectureBean> getSweetLectureData() {
        // When null is stored, each call returns a new empty list, so items added to the returned
        // list are not kept; store a list through the setter instead.
        return sweetLectureData == null ? new ArrayList<>() : sweetLectureData;
    }

    public void setSweetLectureData(List<HomeLectureBean> sweetLectureData) {
        this.sweetLectureData = sweetLectureData;
    }

    public List<CourseListByCategorBean> getCourseData() {
        return courseData == null ? new ArrayList<>() : courseData;
    }

    public void setCourseData(List<CourseListByCategorBean> courseData) {
        this.courseData = courseData;
    }

    public static class HomeLectureBean {
        private String name;
        private String img;
        private String url;
        private long add_time;//秒
        private String duration_time;
        private int view_count;

        public String getName() {
            return name;
        }

        public String getImg() {
            return img;
        }

        public String getUrl() {
            return url;
        }

        public long getAdd_time() {
            return add_time;
        }

        public String getDuration_time() {
            return duration_time;
        }

        public int getView_count() {
            return view_count;
        }
    }
}
