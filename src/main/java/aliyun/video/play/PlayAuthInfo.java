/*
 * Holds a single public play-auth string field.
 */
package aliyun.video.play;

public class PlayAuthInfo {
	public String PlayAuth;
}
