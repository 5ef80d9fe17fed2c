/*
 * One video of a post: its id, status, size, playback and cover addresses, cover size and
 * duration.
 */
package com.belbefen.ttq.modules.collect.sources.community;

public class CommunityVideoSource {
    public long id;
    public int status;
    public long size;
    public String ali_video_url;// 视频地址
    public String ali_video_id;// 阿里云ID
    public String cover_url;// 封面地址
    public String cover_size;
    public int duration;

}
