/*
 * Gson model; the field names match the auth reply's capitalised keys.
 */
package aliyun.video.upload;

class UploadAuthInfo {
    String RequestId;
    String UploadAddress;
    String VideoId;
    String UploadAuth;
}
