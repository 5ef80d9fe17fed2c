/*
 * Maps a JSON array into ResidenceBean items.
 */
package so.ttq.analysis.array;

import cn.pelnovia.talnelor.t.tools.parse.ParseArray;

import org.json.JSONObject;

import so.ttq.analysis.obj.ResidenceAObj;
import so.ttq.domain.ResidenceBean;

public class ResidenceDataArr extends ParseArray<ResidenceBean> {

    /**
     * A new ResidenceAObj is created for each element, so nothing is carried from one element to
     * the next.
     */
    @Override
    protected ResidenceBean parseObject(JSONObject obj) {

        return new ResidenceAObj().parse(obj);
    }


}
