/*
 * Turns a JSON array of favourites into MyCollectBean items; each element object goes to one
 * MyCollectsParser, which reads the item's fields and its nutrition block.
 */
package so.ttq.analysis.array;

import cn.pelnovia.talnelor.t.tools.parse.ParseArray;

import org.json.JSONObject;

import so.ttq.domain.bean.other.MyCollectBean;

/**
 * 我的收藏数据解析
 */
public class MyCollectParser extends ParseArray<MyCollectBean> {
    private MyCollectsParser myCollectsParser;

    public MyCollectParser() {
        super();
        myCollectsParser = new MyCollectsParser();
    }

    @Override
    protected MyCollectBean parseObject(JSONObject obj) {
        return myCollectsParser.parse(obj);
    }
}
