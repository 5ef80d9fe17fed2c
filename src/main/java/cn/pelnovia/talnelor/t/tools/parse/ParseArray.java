/*
 * Parses a JSON array into a list by calling the subclass's parseObject on each element and
 * keeping the non-null results. The array is bound either from text through bindSourceText, which
 * validates and parses it, or directly through bindJSON or the JSONArray constructor. Both paths
 * set json and array together. Static helpers read one element by index and return a default or
 * null on any failure, printing the stack trace. The protected getters apply those helpers to the
 * bound array.
 */
package cn.pelnovia.talnelor.t.tools.parse;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 描述：list数组解析<br>
 */

public abstract class ParseArray<Data> extends BaseParser<List<Data>> {
  
  public ParseArray() {}
  
  public ParseArray(String json) {
    super(json);
  }
  
  public ParseArray(JSONArray array) {
    // The text goes through the overridden bindSourceText, which parses it into a new array. The
    // next line then replaces that array with the instance passed in.
    super(array.toString());
    this.array = array;
  }
  
  protected JSONArray array;
  
  @Override
  public void bindSourceText(String json) {
    super.bindSourceText(json);
    // Text that is not a JSON array is rethrown as IllegalArgumentException. Empty text has
    // already failed in the super call.
    try {
      array = new JSONArray(json);
    } catch (JSONException e) {
      e.printStackTrace();
      throw new IllegalArgumentException("json is error");
    }
  }
  
  /**
   * 给该类解析绑定要解析的json串
   *
   * @param array 要绑定的json串
   * @return ParseArray
   */
  public ParseArray<Data> bindJSON(JSONArray array) {
    // Unlike bindSourceText, this does no emptiness check, so an empty array is accepted and parse
    // returns an empty list.
    this.json = array.toString();
    this.array = array;
    return this;
  }
  
  @Override
  public List<Data> parse() {
    // With no array bound, parse returns an empty list, never null.
    List<Data> result = new ArrayList<>();
    if (null != array) {
      for (int i = 0; i < array.length(); i++) {
        // getObject gives null for an element that is not a JSON object, and parseObject then
        // receives null. Elements whose parseObject result is null are dropped, so three elements
        // with one null result give a list of two.
        Data data = parseObject(getObject(i));
        if (null != data) {
          result.add(data);
        }
      }
    }
    return result;
  }
  
  /**
   * 变种解析
   *
   * @param source 待解析的字符串
   * @return data
   */
  public List<Data> parse(String source) {
    // Rebinds this parser, so later calls to parse() use the new source.
    bindSourceText(source);
    return parse();
  }
  
  /**
   * 变种解析
   *
   * @param json json
   * @return json
   */
  public List<Data> parse(JSONArray json) {
    return bindJSON(json).parse();
  }
  
  protected abstract Data parseObject(JSONObject obj);
  
  /**
   * Every getter reads the bound array, so it must be bound before use. An index out of range
   * gives the default instead of an exception.
   */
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
   * The one-argument getters default to 0, false or null.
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
  
  /////////////////////////////////////////////////////////////////////////////
  //                      静态方法，可独立调用
  /////////////////////////////////////////////////////////////////////////////
  
  /**
   * 从json串中获取一个JSONObject 内容
   *
   * @param array  数组
   * @param index 索引值
   * @return JSONObject
   */
  @SuppressWarnings("WeakerAccess")
  public static JSONObject parseJSONObject(JSONArray array, int index) {
    JSONObject result = null;
    try {
      // getJSONObject throws for an index out of range or a non-object element. That exception is
      // caught here, and null is returned.
      result = array.getJSONObject(index);
    } catch (Exception e) {
      e.printStackTrace();
    }
    return result;
  }
  
  public static JSONArray parseJSONArray(JSONArray array, int index) {
    JSONArray result = null;
    try {
      result = array.getJSONArray(index);
    } catch (Exception e) {
      e.printStackTrace();
    }
    return result;
  }
  
  public static boolean parseBoolean(JSONArray array, int index, boolean defualtValue) {
    boolean result = defualtValue;
    try {
      // Any failure, including an index out of range, is printed and keeps the default.
      result = array.getBoolean(index);
    } catch (Exception e) {
      e.printStackTrace();
    }
    return result;
  }
  
  public static String parseString(JSONArray array, int index, String defualtValue) {
    String result = defualtValue;
    try {
      // A non-string element is returned in its JSON text form rather than failing.
      result = array.getString(index);
    } catch (Exception e) {
      e.printStackTrace();
    }
    return result;
  }
  
  public static float parseFloat(JSONArray array, int index, float defualtValue) {
    float result = defualtValue;
    try {
      // Reads the element's text form, so the number 1.5 and the string "1.5" both give 1.5f. A
      // non-numeric string keeps the default.
      result = Float.parseFloat(array.getString(index));
    } catch (Exception e) {
      e.printStackTrace();
    }
    return result;
  }
  
  public static double parseDouble(JSONArray array, int index, double defualtValue) {
    double result = defualtValue;
    try {
      result = array.getDouble(index);
    } catch (Exception e) {
      e.printStackTrace();
    }
    return result;
  }
  
  public static long parseLong(JSONArray array, int index, long defualtValue) {
    long result = defualtValue;
    try {
      // A numeric string such as "42" also converts. Only a missing or non-numeric element keeps
      // the default.
      result = array.getLong(index);
    } catch (Exception e) {
      e.printStackTrace();
    }
    return result;
  }
  
  /**
   * 简化的解析int
   *
   * @param array  获取数组
   * @param index 索引
   * @return int
   */
  public static int parseInt(JSONArray array, int index, int defualtValue) {
    int result = defualtValue;
    try {
      // A fractional value is truncated, so 2.7 becomes 2.
      result = array.getInt(index);
    } catch (Exception e) {
      e.printStackTrace();
    }
    return result;
  }
}
