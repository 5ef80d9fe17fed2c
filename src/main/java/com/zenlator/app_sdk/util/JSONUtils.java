/*
 * Serializes an object to trimmed JSON with fastjson, writing null map entries and empty strings
 * for null strings.
 */
package com.zenlator.app_sdk.util;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.serializer.SerializerFeature;

public final class JSONUtils {

    private JSONUtils() {
    }

    public static String toJSON(Object object) throws Exception {
        // A null object gives an empty string, not the text null.
        if (object == null) {
            return "";
        }
        return JSON.toJSONString(object,
                                 SerializerFeature.DisableCircularReferenceDetect,
                                 SerializerFeature.WriteMapNullValue,
                                 SerializerFeature.WriteNullStringAsEmpty).trim();
    }
}
