/*
 * Reduces a label object to its "name" string.
 */
package so.ttq.analysis.obj;

import cn.pelnovia.talnelor.t.tools.parse.ParseObject;

/**
 * 用于从服务器拿取的json解析
 */
public class ShareLabelsParser extends ParseObject<String> {

    @Override
    public String parse() {
        String data = getString("name");
        return data;
    }
}
