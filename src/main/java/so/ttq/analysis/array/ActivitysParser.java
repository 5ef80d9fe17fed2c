/*
 * Converts a JSON array of activity objects into other-package ActivityBean items by passing each
 * element object to a single ActivityParser built in the constructor.
 */
package so.ttq.analysis.array;

import cn.pelnovia.talnelor.t.tools.parse.ParseArray;

import org.json.JSONObject;

import so.ttq.analysis.obj.ActivityParser;
import so.ttq.domain.bean.other.ActivityBean;

/**
 * 解析活动数据集合
 */
public class ActivitysParser extends ParseArray<ActivityBean> {

    ActivityParser activityParser;

    public ActivitysParser() {
        super();
        activityParser = new ActivityParser();

    }

    @Override
    protected ActivityBean parseObject(JSONObject obj) {
        return activityParser.parse(obj);
    }

}
