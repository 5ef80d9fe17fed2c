/*
 * Maps a JSON array to HomeDisplayEntry items; the single final HomeDisplayParser field converts
 * each element object, so all elements share one parser.
 */
package so.ttq.analysis.array;

import cn.pelnovia.talnelor.t.tools.parse.ParseArray;

import org.json.JSONObject;

import so.ttq.analysis.obj.HomeDisplayParser;
import so.ttq.domain.entry.HomeDisplayEntry;

public class HomeDisplaysParser extends ParseArray<HomeDisplayEntry> {

    private final HomeDisplayParser homeDisplayParser = new HomeDisplayParser();
    @Override
    protected HomeDisplayEntry parseObject(JSONObject obj) {
        return homeDisplayParser.parse(obj);
    }
}
