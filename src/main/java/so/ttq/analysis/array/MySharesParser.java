/*
 * Turns a JSON array of the user's shares into MyShareBean items by handing each element object to
 * one final MyShareParser.
 */
package so.ttq.analysis.array;

import cn.pelnovia.talnelor.t.tools.parse.ParseArray;

import org.json.JSONObject;

import so.ttq.analysis.obj.MyShareParser;
import so.ttq.domain.bean.other.MyShareBean;

/**
 * 我的分享数据集合解析
 */
public class MySharesParser extends ParseArray<MyShareBean> {

    private final MyShareParser myShareParser = new MyShareParser();

    @Override
    protected MyShareBean parseObject(JSONObject obj) {
        return myShareParser.parse(obj);
    }
}
