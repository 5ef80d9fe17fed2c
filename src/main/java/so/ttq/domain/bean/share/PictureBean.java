package so.ttq.domain.bean.share;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 分享 / 评论里的一张图片: src_photo 原图, thumb_photo 缩略图
 */
public class PictureBean implements Serializable {

    public long id;
    public int width;
    public int height;
    @SerializedName("src_photo")
    public String sPhoto;
    @SerializedName("thumb_photo")
    public String tPhoto;
}
