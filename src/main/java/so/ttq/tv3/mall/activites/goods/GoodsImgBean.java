/*
 * Holds one goods media entry: an image link, plus a video source type and video link.
 */
package so.ttq.tv3.mall.activites.goods;

import java.io.Serializable;

public class GoodsImgBean implements Serializable {

    private static final long serialVersionUID = 1926770L;

    public String src;//图片链接
    public String play_type;//视频来源类型
    public String play_url;//视频链接
}
