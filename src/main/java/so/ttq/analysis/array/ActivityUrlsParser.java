/*
 * Converts a JSON array into share-package ActivityBean items; each element object goes through
 * one ActivityUrlParser that the constructor creates and that every element then reuses.
 */
package so.ttq.analysis.array;

import cn.pelnovia.talnelor.t.tools.parse.ParseArray;

import org.json.JSONObject;

import so.ttq.analysis.obj.push.ActivityUrlParser;
import so.ttq.domain.bean.share.ActivityBean;

public class ActivityUrlsParser extends ParseArray<ActivityBean> {

    private ActivityUrlParser activityUrlParser;

    public ActivityUrlsParser() {
        super();
        activityUrlParser = new ActivityUrlParser();

    }

    @Override
    protected ActivityBean parseObject(JSONObject obj) {
        return activityUrlParser.parse(obj);
    }

}
