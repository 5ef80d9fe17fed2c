/*
 * Parses a JSON array into a list of Rinseable-wrapped insulin types, one per array object and in
 * array order. Each object is handed to a single reused InsulinTypeParser.
 */
package so.ttq.v3.activites.chooseinsulintypes;

import cn.pelnovia.talnelor.android.libs.json.v1.JsonArrayParser;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

import so.ttq.v3.domain.Rinseable;

public class InsulinTypeListParser extends JsonArrayParser<List<Rinseable<InsulinTypeBean>>> {

    private InsulinTypeParser parser = new InsulinTypeParser();

    @Override
    protected List<Rinseable<InsulinTypeBean>> performParse() {
        List<Rinseable<InsulinTypeBean>> types = new ArrayList<>();
        int len = getDataSource().length();
        for (int i = 0; i < len; i++) {
            JSONObject obj = getObject(i);
            // The raw Rinseable cast checks only the outer type at runtime, so the element type is
            // not checked.
            Rinseable<InsulinTypeBean> bean = (Rinseable) parser.parse(obj);
            types.add(bean);
        }
        return types;
    }
}
