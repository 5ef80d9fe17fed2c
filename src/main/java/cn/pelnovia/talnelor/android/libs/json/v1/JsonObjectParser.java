/*
 * Parses JSON object text into a result built by a subclass. parse() builds a JSONObject from
 * mJson, stores it, then runs performParse, in which the subclass pulls fields by key through the
 * protected getters. Each getter forwards the stored object to a public static helper that
 * swallows any exception, logs a warning and hands back a default or null. parse(JSONObject) feeds
 * an existing object through the same text-based path.
 */
package cn.pelnovia.talnelor.android.libs.json.v1;

import cn.pelnovia.talnelor.android.libs.util.L;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class JsonObjectParser<Result> extends AbstaractJsonParser<Result> {
    /**
     * Replaced by each successful parse() before performParse is called; the key getters read from
     * it.
     */
    private JSONObject obj;

    @Override
    public final synchronized Result parse() {
        try {
            // A JSONException can only come from this constructor; bad text is logged and parse()
            // returns null. The method is synchronized, and the nested call from parse(JSONObject)
            // re-enters the same lock.
            obj = new JSONObject(mJson);
            return performParse();
        } catch (JSONException e) {
            L.e("JsonObject", "json format error=" + mJson + e.toString());
            return null;
        }
    }

    public final synchronized Result parse(JSONObject jsonObject) {
        if (jsonObject == null) return null;
        // Serialises the object back to text so mJson and the field both end up set by parse(); a
        // null object returns null without touching either.
        mJson = jsonObject.toString();
        return parse();
    }

    public final JSONObject getDataSource() {
        return obj;
    }


    protected int getInt(String key) {
        return parseInt(obj, key, 0);
    }

    protected int getInt(String key, int defulatValue) {
        return parseInt(obj, key, defulatValue);
    }

    protected long getLong(String key) {
        return parseLong(obj, key, 0);
    }

    protected long getLong(String key, long defulatValue) {
        return parseLong(obj, key, defulatValue);
    }

    protected double getDouble(String key) {
        return parseDouble(obj, key, 0);
    }

    protected double getDouble(String key, double defulatValue) {
        return parseDouble(obj, key, defulatValue);
    }

    protected float getFloat(String key) {
        return parseFloat(obj, key, 0);
    }

    protected float getFloat(String key, float defulatValue) {
        return parseFloat(obj, key, defulatValue);
    }

    /**
     * Defaults to an empty string, whereas the array parser's one-argument getString defaults to
     * null.
     */
    protected String getString(String key) {
        return parseString(obj, key, "");
    }

    protected String getString(String key, String defulatValue) {
        return parseString(obj, key, defulatValue);
    }

    protected boolean getBoolean(String key) {
        return parseBoolean(obj, key, false);
    }

    protected boolean getBoolean(String key, boolean defulatValue) {
        return parseBoolean(obj, key, defulatValue);
    }

    protected JSONArray getJSONArray(String key) {
        return parseJSONArray(obj, key);
    }

    protected JSONObject getJSONObject(String key) {
        return parseJSONObject(obj, key);
    }


    //Integer
    public static int parseInt(JSONObject obj, String key, int defualtValue) {

        // Every static helper catches any Exception, so a missing key, a value of the wrong type
        // or a null object all give a logged warning and the supplied default.
        try {
            return obj.getInt(key);
        } catch (Exception e) {
            L.w("JsonObject", "source:" + obj + "->no value [key=" + key + "]");
        }
        return defualtValue;
    }

    //Long
    public static long parseLong(JSONObject obj, String key, long defualtValue) {

        try {
            return obj.getLong(key);
        } catch (Exception e) {
            L.w("JsonObject", "source:" + obj + "->no value [key=" + key + "]");
        }
        return defualtValue;
    }

    //Double
    public static double parseDouble(JSONObject obj, String key, double defualtValue) {

        try {
            return obj.getDouble(key);
        } catch (Exception e) {
            L.w("JsonObject", "source:" + obj + "->no value [key=" + key + "]");
        }
        return defualtValue;
    }

    //Float
    public static float parseFloat(JSONObject obj, String key, float defualtValue) {

        try {
            // Goes through the string form, so a stored 3.75 becomes "3.75" and then 3.75f; text
            // that is not a number fails in Float.parseFloat and the default is returned.
            return Float.parseFloat(obj.getString(key));
        } catch (Exception e) {
            L.w("JsonObject", "source:" + obj + "->no value [key=" + key + "]");
        }
        return defualtValue;
    }


    //String
    public static String parseString(JSONObject obj, String key, String defualtValue) {
        try {
            return obj.getString(key);
        } catch (Exception e) {
            L.w("JsonObject", "source:" + obj + "->no value [key=" + key + "]");
        }
        return defualtValue;
    }


    //boolean
    public static boolean parseBoolean(JSONObject obj, String key, boolean defualtValue) {

        try {
            return obj.getBoolean(key);
        } catch (Exception e) {

            L.w("JsonObject", "source:" + obj + "->no value [key=" + key + "]");
        }
        return defualtValue;
    }

    //JSONArray and JsonObject
    public static JSONArray parseJSONArray(JSONObject obj, String key) {
        try {
            return obj.getJSONArray(key);
        } catch (Exception e) {

            L.w("JsonObject", "source:" + obj + "->no value [key=" + key + "]");
        }
        return null;
    }

    public static JSONObject parseJSONObject(JSONObject obj, String key) {
        try {
            return obj.getJSONObject(key);
        } catch (Exception e) {
            L.w("JsonObject", "source:" + obj + "->no value [key=" + key + "]");
        }
        return null;
    }

    /**
     * Subclass hook run by parse() after the object field is set; whatever it returns is the parse
     * result.
     */
    protected abstract Result performParse();
}
