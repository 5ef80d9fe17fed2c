/*
 * Converts a JSON array of fan objects into MyFansBean items, with one final MyFansParser
 * converting every element object.
 */
package so.ttq.analysis.array;

import cn.pelnovia.talnelor.t.tools.parse.ParseArray;

import org.json.JSONObject;

import so.ttq.analysis.obj.MyFansParser;
import so.ttq.domain.bean.other.MyFansBean;

/**
 * 我的粉丝数据集合解析
 */
public class MyFanssParser extends ParseArray<MyFansBean> {

    private final MyFansParser myFansParser = new MyFansParser();

    @Override
    protected MyFansBean parseObject(JSONObject obj) {
        return myFansParser.parse(obj);
    }
}
