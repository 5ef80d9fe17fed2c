/*
 * Builds an ActivityBean from two parsed fields, copying "title_img" into the image URL and "url"
 * into the link URL.
 */
package so.ttq.analysis.obj.push;

import cn.pelnovia.talnelor.t.tools.parse.ParseObject;

import so.ttq.domain.bean.share.ActivityBean;

public class ActivityUrlParser extends ParseObject<ActivityBean> {
    @Override
    public ActivityBean parse() {
        ActivityBean bean = new ActivityBean();
        bean.setImgUrl(getString("title_img"));
        bean.setUrl(getString("url"));
        return bean;
    }
}
