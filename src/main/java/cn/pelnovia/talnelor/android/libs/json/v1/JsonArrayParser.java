/*
 * Parses JSON array text into a result built by a subclass. parse() turns mJson into a JSONArray,
 * keeps it in a field, then calls performParse, where the subclass reads elements through the
 * index getters. Those getters pass the stored array to public static helpers that catch every
 * exception, log a warning and return the caller's default or null. Input may arrive as text
 * through parse(String) or as a JSONArray through parse(JSONArray).
 */
package cn.pelnovia.talnelor.android.libs.json.v1;

import cn.pelnovia.talnelor.android.libs.util.L;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class JsonArrayParser<Result> extends AbstaractJsonParser<Result> {
    /**
     * Set by each successful parse() just before performParse runs; the index getters read it, so
     * they only see data during or after a parse.
     */
    private JSONArray array;

    @Override
    public final Result parse() {
        try {
            // Only the constructor can throw JSONException here, as performParse declares none;
            // malformed text is logged and null is returned.
            array = new JSONArray(mJson);
            return performParse();
        } catch (JSONException e) {
            L.e("jsonArray", "format error->" + mJson + e);
        }
        return null;
    }

    public final synchronized Result parse(JSONArray array) {
        if (array == null) return null;
        // Round-trips through text so the same path sets both mJson and the field; for example an
        // array holding 1 and 2 becomes "[1,2]" and is parsed again.
        mJson = array.toString();
        return parse();
    }

    public final JSONArray getDataSource() {
        return array;
    }

    protected JSONObject getObject(int index) {
        return parseJSONObject(array, index);
    }

    protected JSONArray getArray(int index) {
        return parseJSONArray(array, index);
    }

    protected int getInt(int index, int defualtValue) {
        return parseInt(array, index, defualtValue);
    }

    /**
     * The one-argument getters default to 0 for numbers, null for strings and false for booleans.
     */
    protected int getInt(int index) {
        return parseInt(array, index, 0);
    }

    protected long getLong(int index, long defualtValue) {
        return parseLong(array, index, defualtValue);
    }

    protected long getLong(int index) {
        return parseLong(array, index, 0);
    }

    protected double getDouble(int index, double defualtValue) {
        return parseDouble(array, index, defualtValue);
    }

    protected double getDouble(int index) {
        return parseDouble(array, index, 0);
    }

    protected float getFloat(int index, float defualtValue) {
        return parseFloat(array, index, defualtValue);
    }

    protected float getFloat(int index) {
        return parseFloat(array, index, 0);
    }

    protected String getString(int index, String defualtValue) {
        return parseString(array, index, defualtValue);
    }

    protected String getString(int index) {
        return parseString(array, index, null);
    }

    protected boolean getBoolean(int index, boolean defualtValue) {
        return parseBoolean(array, index, defualtValue);
    }

    protected boolean getBoolean(int index) {
        return parseBoolean(array, index, false);
    }

    /**
     * Each static helper catches every Exception, so an index out of range, a value of the wrong
     * type or a null array all end in a logged warning and the default, here null.
     */
    public static JSONObject parseJSONObject(JSONArray array, int index) {
        try {
            return array.getJSONObject(index);
        } catch (Exception e) {
            L.w("JsonObject", "source:" + array + "->no value [index=" + index + "]");
        }
        return null;
    }

    public static JSONArray parseJSONArray(JSONArray array, int index) {
        try {
            return array.getJSONArray(index);
        } catch (Exception e) {
            L.w("JsonObject", "source:" + array + "->no value [index=" + index + "]");
        }
        return null;
    }

    public static boolean parseBoolean(JSONArray array, int index, boolean defualtValue) {
        try {
            return array.getBoolean(index);
        } catch (Exception e) {
            L.w("JsonObject", "source:" + array + "->no value [index=" + index + "]");
        }
        return defualtValue;
    }

    //String
    public static String parseString(JSONArray array, int index, String defualtValue) {
        try {
            return array.getString(index);
        } catch (Exception e) {
            L.w("JsonObject", "source:" + array + "->no value [index=" + index + "]");
        }
        return defualtValue;
    }

    //Float
    public static float parseFloat(JSONArray array, int index, float defualtValue) {

        try {
            // Read as a string then converted, so 2.5 becomes "2.5" and then 2.5f; a non-numeric
            // string throws NumberFormatException, which is caught and gives the default.
            return Float.parseFloat(array.getString(index));
        } catch (Exception e) {
            L.w("JsonObject", "source:" + array + "->no value [index=" + index + "]");
        }
        return defualtValue;
    }

    //Double
    public static double parseDouble(JSONArray array, int index, double defualtValue) {

        try {
            return array.getDouble(index);
        } catch (Exception e) {
            L.w("JsonObject", "source:" + array + "->no value [index=" + index + "]");
        }
        return defualtValue;
    }

    //Long
    public static long parseLong(JSONArray array, int index, long defualtValue) {

        try {
            return array.getLong(index);
        } catch (Exception e) {
            L.w("JsonObject", "source:" + array + "->no value [index=" + index + "]");
        }
        return defualtValue;
    }

    //Integer
    public static int parseInt(JSONArray array, int index, int defualtValue) {

        try {
            return array.getInt(index);
        } catch (Exception e) {
            L.w("JsonObject", "source:" + array + "->no value [index=" + index + "]");
        }
        return defualtValue;
    }

    /**
     * Hook called by parse() once the array field is set; its return value becomes parse()'s
     * result.
     */
    protected abstract Result performParse();
}
