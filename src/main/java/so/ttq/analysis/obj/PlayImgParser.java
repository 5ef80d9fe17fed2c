/*
 * Reads an image entry with its start and end times, URL and mode into a PlayImgBean. Both times
 * are multiplied by 1000, so 10 becomes 10000.
 */
package so.ttq.analysis.obj;

import cn.pelnovia.talnelor.t.tools.parse.ParseObject;

import so.ttq.domain.bean.PlayImgBean;

public class PlayImgParser extends ParseObject<PlayImgBean> {

    @Override
    public PlayImgBean parse() {
        PlayImgBean bean = new PlayImgBean();
        bean.start_time = getLong("start_time")*1000;
        bean.end_time = getLong("end_time")*1000;
        bean.url = getString("img_url");
        bean.mode = getInt("mode");
        return bean;
    }

}
