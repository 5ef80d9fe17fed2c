/*
 * Builds an ActivityBean from one JSON object: a link, a title image, a display duration and a
 * start/end time window.
 */
package so.ttq.analysis.obj;

import cn.pelnovia.talnelor.t.tools.parse.ParseObject;

import so.ttq.domain.bean.other.ActivityBean;

public class ActivityParser extends ParseObject<ActivityBean> {

    @Override
    public ActivityBean parse() {
        ActivityBean bean = new ActivityBean();
        bean.url = getString("url");
        // Both window bounds are scaled by 1000, so 1600000000 seconds becomes 1600000000000
        // milliseconds; show_time is kept unscaled.
        bean.end_time = getLong("end_time") * 1000;
        bean.start_time = getLong("start_time") * 1000;
        bean.show_time = getInt("show_time");
        bean.title_img = getString("title_img");
        return bean;
    }
}
