/*
 * Turns a JSON array of shared blood sugar entries into ShareBloodSugarBean items; the constructor
 * creates one ShareBloodSugarParser, and parseObject hands it each element object.
 */
package so.ttq.analysis.array;

import cn.pelnovia.talnelor.t.tools.parse.ParseArray;

import org.json.JSONObject;

import so.ttq.analysis.obj.ShareBloodSugarParser;
import so.ttq.domain.bean.share.ShareBloodSugarBean;

/**
 * 分享血糖信息解析
 */
public class ShareBloodSugarsParser extends ParseArray<ShareBloodSugarBean> {

    private ShareBloodSugarParser shareBloodSugarParser;

    public ShareBloodSugarsParser() {
        super();
        shareBloodSugarParser = new ShareBloodSugarParser();
    }

    @Override
    protected ShareBloodSugarBean parseObject(JSONObject obj) {
        return shareBloodSugarParser.parse(obj);
    }
}
