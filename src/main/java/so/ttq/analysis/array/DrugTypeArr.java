/*
 * Maps a JSON array to OralDrugTypeBean items.
 */
package so.ttq.analysis.array;

import cn.pelnovia.talnelor.t.tools.parse.ParseArray;

import org.json.JSONObject;

import so.ttq.analysis.obj.DrugTypeObj;
import so.ttq.domain.bean.other.OralDrugTypeBean;

public class DrugTypeArr extends ParseArray<OralDrugTypeBean> {
    /**
     * Creates a fresh DrugTypeObj for every element, so no parser state carries over between
     * elements.
     */
    @Override
    protected OralDrugTypeBean parseObject(JSONObject obj) {
        return new DrugTypeObj().parse(obj);
    }
}
