/*
 * One image of a post or comment: its id, thumbnail and full-size paths, and its width and height.
 */
package com.belbefen.ttq.modules.collect.sources.community;

public class CommunityImageSource {
    /** ID*/
    public long id;
    /** 缩略图路径*/
    public String thumb_photo;
    /** 图片路径*/
    public String src_photo;
    public int width;
    public int height;
}
