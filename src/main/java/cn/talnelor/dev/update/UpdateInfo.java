/*
 * Holder for one update description; Downloader uses versionName, versionCode, url, appName as the
 * download title, and encode, compared with the file's MD5. toString lists every field.
 */
package cn.talnelor.dev.update;

public class UpdateInfo {
    public String appName;
    public int code;
    public String versionName;
    public int versionCode;
    public String description;
    public String url;
    public String encode;

    @Override
    public String toString() {
        return "UpdateInfo{" +
                "appName='" + appName + '\'' +
                ", code=" + code +
                ", versionName='" + versionName + '\'' +
                ", versionCode='" + versionCode + '\'' +
                ", description='" + description + '\'' +
                ", url='" + url + '\'' +
                ", encode='" + encode + '\'' +
                '}';
    }
}
