/*
 * Turns a JSON array into RecordBean items through one final RecordParser.
 */
package so.ttq.analysis.array;

import cn.pelnovia.talnelor.t.tools.parse.ParseArray;

import org.json.JSONObject;

import so.ttq.analysis.obj.RecordParser;
import so.ttq.domain.bean.record.RecordBean;

/**
 * 记录解析
 */
public class RecordsParser extends ParseArray<RecordBean> {

    private final RecordParser recordParser = new RecordParser();

    @Override
    protected RecordBean parseObject(JSONObject obj) {
        // Any exception from the element parser becomes an IllegalArgumentException whose message
        // includes the element's JSON text, which points to the record that failed.
        try {
            return recordParser.parse(obj);
        } catch (Exception e) {
            throw new IllegalArgumentException("recordBean 解析异常__JSONContent=> " + obj);
        }
    }

}
