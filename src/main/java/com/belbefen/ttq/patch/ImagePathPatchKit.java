package com.belbefen.ttq.patch;

import android.text.TextUtils;

import so.ttq.WebContract;

public class ImagePathPatchKit {
    public static String patchUrl(String url) {
        url = iconTagToIconUrl(url);
        url = repairDomain(url);
        return url;
    }

    /**
     * Only exact single-character tags are replaced; any other value, including null, is returned
     * as given.
     */
    private static String iconTagToIconUrl(String url) {
        if ("1".equals(url)) {
            return "file:///android_asset/res/defualtIcon/defualt01.png";
        } else if ("2".equals(url)) {
            return "file:///android_asset/res/defualtIcon/defualt02.png";
        } else if ("3".equals(url)) {
            return "file:///android_asset/res/defualtIcon/defualt03.png";
        } else if ("4".equals(url)) {
            return "file:///android_asset/res/defualtIcon/defualt04.png";
        } else if ("5".equals(url)) {
            return "file:///android_asset/res/defualtIcon/defualt05.png";
        } else if ("6".equals(url)) {
            return "file:///android_asset/res/defualtIcon/defualt06.png";
        } else if ("7".equals(url)) {
            return "file:///android_asset/res/defualtIcon/defualt07.png";
        } else if ("8".equals(url)) {
            return "file:///android_asset/res/defualtIcon/icon_anonymity.png"; //匿名icon
        } else {
            return url;
        }
    }



    private static String repairDomain(String url) {
        // Null and empty input are returned unchanged, which also keeps the charAt(0) call below
        // from failing.
        if (TextUtils.isEmpty(url)) {
            return url;
        }
        // A leading dot is dropped before prefixing, so "./pic/a.png" becomes IMAGE_URL +
        // "/pic/a.png".
        if (url.indexOf(".") == 0) {
            return WebContract.IMAGE_URL + url.substring(1);
        } else if (!url.startsWith("http") && !url.startsWith("file://")) {
            if ('/' == (url.charAt(0))) {
                return WebContract.IMAGE_URL + url;
            }
            url = WebContract.IMAGE_URL + "/" + url;
        }
        return url;
    }
}
