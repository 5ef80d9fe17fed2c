/*
 * Builds a PushHomeTaskBean from the common fields and a type, keeping the data array unparsed.
 */
package so.ttq.analysis.obj.push;

import org.json.JSONArray;

import so.ttq.domain.bean.push.PushHomeTaskBean;

public class PushHomeTaskParser extends BasePushEntryParser<PushHomeTaskBean> {
    @Override
    protected PushHomeTaskBean createBean() {
        return new PushHomeTaskBean();
    }

    @Override
    public PushHomeTaskBean parse() {
        PushHomeTaskBean bean = super.parse();
        //基本
        bean.type = getInt("type");
        //其他
        JSONArray array = getJSONArray("data");
        // The whole array is stored as JSON text in content, so its structure is kept as a string.
        bean.content = array.toString();
        return bean;
    }

}
