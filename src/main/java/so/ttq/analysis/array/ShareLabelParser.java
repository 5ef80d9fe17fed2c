/*
 * Turns a JSON array of label objects into plain strings, one per element, by asking one
 * ShareLabelsParser to read each object.
 */
package so.ttq.analysis.array;

import cn.pelnovia.talnelor.t.tools.parse.ParseArray;

import org.json.JSONObject;

import so.ttq.analysis.obj.ShareLabelsParser;

public class ShareLabelParser extends ParseArray<String> {

    private ShareLabelsParser shareLabelsParser;

    public ShareLabelParser() {
        super();
        shareLabelsParser =new ShareLabelsParser();
    }

    @Override
    protected String parseObject(JSONObject obj) {
        return shareLabelsParser.parse(obj);
    }
}
