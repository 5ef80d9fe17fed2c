/*
 * Reads cut_time, in seconds, from the auth reply's data.
 */
package aliyun.video.upload;

class UploadAuthInfoWapper {
	int cut_time;
}
