/*
 * Turns a JSON array of diary entries into NewShareBean items, delegating each element object to
 * one NewShareParser.
 */
package so.ttq.analysis.array;

import android.content.Context;

import cn.pelnovia.talnelor.t.tools.parse.ParseArray;

import org.json.JSONObject;

import so.ttq.analysis.obj.NewShareParser;
import so.ttq.domain.bean.share.NewShareBean;

/**
 * 他人日记列表解析
 *
 */
public class NewSharesParser extends ParseArray<NewShareBean> {

    private NewShareParser newShareParser;

    /**
     * The Context is only forwarded to the NewShareParser, which is built once here and reused for
     * all elements.
     */
    public NewSharesParser(Context context) {
        super();
        newShareParser = new NewShareParser(context);
    }


    @Override
    protected NewShareBean parseObject(JSONObject obj) {
        return newShareParser.parse(obj);
    }

}
