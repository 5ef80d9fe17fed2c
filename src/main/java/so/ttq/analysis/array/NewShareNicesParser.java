/*
 * Maps a JSON array of like entries into NewShareNiceBean items, passing each element object to
 * one NewShareNiceParser created in the constructor.
 */
package so.ttq.analysis.array;

import cn.pelnovia.talnelor.t.tools.parse.ParseArray;

import org.json.JSONObject;

import so.ttq.analysis.obj.NewShareNiceParser;
import so.ttq.domain.bean.share.NewShareNiceBean;

public class NewShareNicesParser extends ParseArray<NewShareNiceBean> {
    private NewShareNiceParser parseCommend;

    public NewShareNicesParser() {
        super();
        parseCommend = new NewShareNiceParser();
    }

    @Override
    protected NewShareNiceBean parseObject(JSONObject obj) {
        return parseCommend.parse(obj);
    }
}
