/*
 * Plain field holder that Gson fills from the version JSON.
 */
package so.ttq.helper.update;

class NetApkInfo {
    long versionCode;
    String versionName;
    String scope;
    String content;
    long forceCode;
    String downloadUrl;
    String appName;
    String md5;
}
