/*
 * Derives a password digest and builds the API service URL.
 */
package com.zenlator.app_sdk.util;

public final class CoreUtil {

    private CoreUtil() {
    }

    public static String dealPwd(String pwd) {
        return MD5Utils.md5d(pwd).toLowerCase();
    }

    public static String getApiServiceHost(String domain) {
        // An empty domain falls back to v1; "V2" yields .../cgms/v2/http/APIService.json.
        return "http://api.glucose-service.example/cgms/" + (StringUtils.isEmpty(domain) ? "v1" : domain).toLowerCase() + "/http/APIService.json";
    }
}
