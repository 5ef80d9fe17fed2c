/*
 * Contract for parsers turning JSON text into a Result value.
 */
package cn.pelnovia.talnelor.android.libs.json.v1;

public interface JsonParser<Result> {
    Result parse(String json);

    Result parse();

}
