package so.ttq.tv3.mall.utils;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.List;
import java.util.Map;

/**
 * Request bodies built from key/value maps.
 */
public class JsonUtils {

    /**
     * One JSON object per map, in list order; a null list gives an empty array.
     */
    public static JSONArray mapsToJson(List<Map<String, Object>> maps) {
        JSONArray jsonArray = new JSONArray();
        if (maps == null) {
            return jsonArray;
        }
        for (Map<String, Object> map : maps) {
            jsonArray.put(new JSONObject(map));
        }
        return jsonArray;
    }
}
