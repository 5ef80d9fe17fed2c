/*
 * Builds MyFouscBean items from a JSON array of followed users; each element object is passed to
 * the single final MyFocusParser.
 */
package so.ttq.analysis.array;

import cn.pelnovia.talnelor.t.tools.parse.ParseArray;

import org.json.JSONObject;

import so.ttq.analysis.obj.MyFocusParser;
import so.ttq.domain.bean.other.MyFouscBean;

/**
 * 我的关注数据集合解析
 */
public class MyFousesParser extends ParseArray<MyFouscBean> {

    private final MyFocusParser myFocusParser = new MyFocusParser();

    @Override
    protected MyFouscBean parseObject(JSONObject obj) {
        return myFocusParser.parse(obj);
    }
}
