package com.belbefen.core.kits;

import java.util.ArrayList;
import java.util.List;

public class StringKit extends so.ttq.v3.kits.StringKit {

    public static List<String> listStringFilterHttps(List<String> list) {
        // Keeps only the entries that are web addresses (http or https), in their order.
        List<String> result = new ArrayList<>();
        if (list == null) {
            return result;
        }
        for (String str : list) {
            if (str != null && (str.startsWith("http://") || str.startsWith("https://"))) {
                result.add(str);
            }
        }
        return result;
    }
}
