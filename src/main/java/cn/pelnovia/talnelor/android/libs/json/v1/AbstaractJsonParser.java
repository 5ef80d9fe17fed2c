/*
 * Holds the raw JSON text in mJson, which parse(String) sets before handing off to the subclass's
 * no-argument parse().
 */
package cn.pelnovia.talnelor.android.libs.json.v1;

import android.text.TextUtils;

abstract class AbstaractJsonParser<Result> implements JsonParser<Result> {
    String mJson;

    public AbstaractJsonParser() {
    }

    public AbstaractJsonParser(String json) {
        mJson = json;
    }

    @Override
    public final Result parse(String json) {
        // Null or empty input returns null, leaving mJson unchanged.
        if (TextUtils.isEmpty(json)) return null;
        setJsonString(json);
        return parse();
    }

    void setJsonString(String json) {
        mJson = json;
    }

    public String getDataSourceString() {
        return mJson;
    }
}
