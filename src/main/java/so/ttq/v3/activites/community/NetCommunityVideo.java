/*
 * Deprecated model of a share's video: its hosted id and URL, cover image and cover size string,
 * plus status, size and duration kept as received.
 */
package so.ttq.v3.activites.community;

@Deprecated
class NetCommunityVideo{

    public int status;

    /**
     * 阿里云视频id
     */
    public String ali_video_id;

    /**
     * 阿里云视频http路径
     */
    public String ali_video_url;

    /**
     * 视频封面
     */
    public String cover_url;

    public long size;

    public String duration;

    /**
     * 某id
     */
    public long id;

    /**
     * 封面尺寸 ex:1024*1024
     */
    public String cover_size;
}
