/*
 * Deprecated model of one attached image: its width and height, thumbnail and original image
 * strings, and an id.
 */
package so.ttq.v3.activites.community;

@Deprecated
class NetCommunityPhoto{

    /**
     * 宽
     */
    public int width;

    /**
     * 缩略图
     */
    public String thumb_photo;

    /**
     * 原图
     */
    public String src_photo;

    /**
     * 某id
     */
    public long id;

    /**
     * 高
     */
    public int height;
}
