/*
 * Parses a JSON array into AtuserInfoBean items; a single final AtUserListParser, created with the
 * instance, converts each element object so all elements share it.
 */
package so.ttq.analysis.array;

import cn.pelnovia.talnelor.t.tools.parse.ParseArray;

import org.json.JSONObject;

import so.ttq.analysis.obj.AtUserListParser;
import so.ttq.domain.bean.other.AtuserInfoBean;

/**
 * @功能 解析AtUserListsParser
 */
public class AtUserListsParser extends ParseArray<AtuserInfoBean> {

    private final AtUserListParser atUserListParser = new AtUserListParser();

    @Override
    protected AtuserInfoBean parseObject(JSONObject obj) {
        return atUserListParser.parse(obj);
    }

}
