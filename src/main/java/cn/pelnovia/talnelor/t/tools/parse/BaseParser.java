/*
 * Base for parsers that keeps the source JSON text. bindSourceText rejects null or empty text with
 * IllegalArgumentException before storing it, and subclasses extend it to build their parsed form.
 */
package cn.pelnovia.talnelor.t.tools.parse;

import android.text.TextUtils;

/**
 * 描述：解析类的基类<br>
 */

public abstract class BaseParser<Result> implements Parser<Result> {
  
  public BaseParser() { }
  
  public BaseParser(String json) {
    bindSourceText(json);
  }
  
  /**
   * 源串
   */
  protected String json;
  
  /**
   * 绑定要解析的json串
   *
   * @param json 要解析的json串
   */
  public void bindSourceText(String json) {
    if (TextUtils.isEmpty(json))
      throw new IllegalArgumentException("json is error" + "__" + "JSONCotent->" + json);
    this.json = json;
  }
}
