package cn.pelnovia.talnelor.t.tools.parse;

import cn.pelnovia.talnelor.t.tools.manager.LogManager;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class ParseObject<Data> extends BaseParser<Data> {
  
  public ParseObject() { }
  
  public ParseObject(String json) {
    super(json);
  }
  
  public ParseObject(JSONObject obj) {
    // super() parses the string form, so obj is a freshly parsed object, not the instance passed
    // in. The obj field has no initializer, so it keeps that value.
    super(obj.toString());
  }
  
  protected JSONObject obj;
  
  @Override
  public void bindSourceText(String json) {
    super.bindSourceText(json);
    try {
      // Text that is not a JSON object becomes IllegalArgumentException, and the message includes
      // the offending text.
      obj = new JSONObject(this.json);
    } catch (JSONException e) {
      e.printStackTrace();
      throw new IllegalArgumentException("json format is error->" + this.json);
    }
  }
  
  /**
   * 给解析绑定要解析的json串
   *
   * @param json 要绑定的json串
   * @return ParseObject
   */
  public ParseObject<Data> bindJSON(JSONObject json) {
    // Unlike the constructor, this keeps the caller's instance and skips the emptiness check. A
    // null argument throws NullPointerException at toString.
    this.obj = json;
    this.json = obj.toString();
    return this;
  }
  
  /**
   * 简单解析
   *
   * @param source 待解析的字符串
   * @return data
   */
  public Data parse(String source) {
    bindSourceText(source);
    return parse();
  }
  
  /**
   * 变种解析
   *
   * @param json json
   * @return json
   */
  public Data parse(JSONObject json) {
    return bindJSON(json).parse();
  }
  
  /**
   * If nothing is bound, obj is null, and every getter returns its default.
   */
  protected int getInt(String key) {
    return parseInt(obj, key, 0);
  }
  
  protected int getInt(String key, int defulatValue) {
    return parseInt(obj, key, defulatValue);
  }
  
  protected long getLong(String key) {
    return parseLong(obj, key, 0L);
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
   * Falls back to an empty string, unlike ParseArray.getString, which falls back to null.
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
  
  /**
   * Returns null when the key is missing or is not an array.
   */
  protected JSONArray getJSONArray(String key) {
    return parseJSONArray(obj, key);
  }
  
  protected JSONObject getJSONObject(String key) {
    return parseJSONObject(obj, key);
  }
  
  /** 分界线，下面是静态方法 */
  
  /**
   * 简化的解析int
   *
   * @param obj        获取的对象
   * @param names      名字
   * @param defualtValue 默认值
   * @return int
   */
  public static int parseInt(JSONObject obj, String names, int defualtValue) {
    // A missing key, a wrong type or a null obj only logs a warning and returns the default.
    // Nothing is thrown.
    int result = defualtValue;
    try {
      // org.json converts numbers and numeric strings, so both 3.7 and "3.7" give 3.
      result = obj.getInt(names);
    } catch (Exception e) {
      LogManager.w("ParseObject", "no value " + names);
    }
    return result;
  }
  
  /**
   * 简化的解析long
   *
   * @param obj        获取的对象
   * @param names      名字
   * @param defualtValue 默认值
   * @return long
   */
  public static long parseLong(JSONObject obj, String names, long defualtValue) {
    long result = defualtValue;
    try {
      result = obj.getLong(names);
    } catch (Exception e) {
      LogManager.w("ParseObject", "no value " + names);
    }
    return result;
  }
  
  /**
   * 简化的解析double
   *
   * @param obj        获取的对象
   * @param names      名字
   * @param defualtValue 默认值
   * @return double
   */
  public static double parseDouble(JSONObject obj, String names, double defualtValue) {
    double result = defualtValue;
    try {
      result = obj.getDouble(names);
    } catch (Exception e) {
      LogManager.w("ParseObject", "no value " + names);
    }
    return result;
  }
  
  /**
   * 简化的解析float
   *
   * @param obj        获取的对象
   * @param names      名字
   * @param defualtValue 默认值
   * @return float
   */
  public static float parseFloat(JSONObject obj, String names, float defualtValue) {
    float result = defualtValue;
    try {
      // Reads the value's text, so both 1.5 and "1.5" give 1.5f.
      result = Float.parseFloat(obj.getString(names));
    } catch (Exception e) {
      LogManager.w("ParseObject", "no value " + names);
    }
    return result;
  }
  
  /**
   * 简化的解析String
   *
   * @param obj        获取的对象
   * @param names      名字
   * @param defualtValue 默认值
   * @return String
   */
  public static String parseString(JSONObject obj, String names, String defualtValue) {
    String result = defualtValue;
    try {
      result = obj.getString(names);
    } catch (Exception e) {
      LogManager.w("ParseObject", "no value " + names);
    }
    return result;
  }
  
  /**
   * 简化的解析boolean
   *
   * @param obj        获取的对象
   * @param names      名字
   * @param defualtValue 默认值
   * @return boolean
   */
  public static boolean parseBoolean(JSONObject obj, String names, boolean defualtValue) {
    boolean result = defualtValue;
    try {
      result = obj.getBoolean(names);
    } catch (Exception e) {
      LogManager.w("ParseObject", "no value " + names);
    }
    return result;
  }
  
  /**
   * 简化的解析JSONArray
   *
   * @param obj   获取的对象
   * @param names 名字
   * @return JSONArray
   */
  public static JSONArray parseJSONArray(JSONObject obj, String names) {
    JSONArray result = null;
    try {
      result = obj.getJSONArray(names);
    } catch (Exception e) {
      LogManager.w("ParseObject", "no value " + names);
    }
    return result;
  }
  
  /**
   * 简化的解析JSONObject
   *
   * @param obj   获取的对象
   * @param names 名字
   * @return JSONObject
   */
  public static JSONObject parseJSONObject(JSONObject obj, String names) {
    // Returns null when the key is missing or is not an object.
    JSONObject result = null;
    try {
      result = obj.getJSONObject(names);
    } catch (Exception e) {
      LogManager.w("ParseObject", "no value " + names);
    }
    return result;
  }
}
