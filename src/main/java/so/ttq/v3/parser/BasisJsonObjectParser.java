/*
 * Base for JSON object parsers that adds two field readers: one turns a seconds value into
 * milliseconds, and one turns a path into an openable URL by prefixing WebContract.IMAGE_URL
 * unless the path already starts with http.
 */
package so.ttq.v3.parser;

import android.text.TextUtils;

import cn.pelnovia.talnelor.android.libs.json.v1.JsonObjectParser;

import org.json.JSONException;
import org.json.JSONObject;

import so.ttq.WebContract;

/**
 * Web请求JSON参数解析器.
 */
public abstract class BasisJsonObjectParser<Result> extends JsonObjectParser<Result> {

    protected final long getSecondToMillisecond(String name) {
        return parseSecondToMillisecond(getDataSource(), name, 0);
    }

    /**
     * 用于获取能被打开的网络链接.
     */
    protected final String getURLPath(String name) {
        return parseURLPath(getDataSource(), name, "");
    }

    public static String parseURLPath(JSONObject obj, String name, final String defValue) {
        String str = parseString(obj, name, defValue);
        if (TextUtils.isEmpty(str))
            return defValue;

        if (0 == str.indexOf("http"))
            return str;

        // A leading dot is dropped before prefixing, so "./a.png" becomes IMAGE_URL + "/a.png".
        if (0 == str.indexOf(".")) {
            return WebContract.IMAGE_URL + str.substring(1);
        }
        return WebContract.IMAGE_URL + str;
    }

    public static long parseSecondToMillisecond(JSONObject obj, String name, final long defValue) {
        long value;
        try {
            value = obj.getLong(name);
        } catch (JSONException e) {
            e.printStackTrace();
            // A missing or non-numeric field yields defValue unscaled; otherwise 90 becomes 90000.
            return defValue;
        }
        return value * 1000;
    }
}
