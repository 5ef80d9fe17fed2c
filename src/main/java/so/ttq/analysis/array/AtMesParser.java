/*
 * Turns a JSON array into AtMeBean items, passing each element object to the one AtMeParser this
 * instance creates in its constructor.
 */
package so.ttq.analysis.array;

import cn.pelnovia.talnelor.t.tools.parse.ParseArray;

import org.json.JSONObject;

import so.ttq.analysis.obj.AtMeParser;
import so.ttq.domain.bean.share.AtMeBean;

public class AtMesParser extends ParseArray<AtMeBean> {


    private AtMeParser atMeParser;

    public AtMesParser() {
        super();
        atMeParser = new AtMeParser();
    }

    @Override
    protected AtMeBean parseObject(JSONObject obj) {
        return atMeParser.parse(obj);
    }

}
