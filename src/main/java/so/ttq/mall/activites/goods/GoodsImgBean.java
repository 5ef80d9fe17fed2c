/*
 * One image entry of a goods record; src is the address that the share flow loads as a bitmap.
 */
package so.ttq.mall.activites.goods;

import java.io.Serializable;

public class GoodsImgBean implements Serializable {
    private static final long serialVersionUID = 1926770L;
   public String src;
    //播放类型
   public String play_type;
    //播放链接
   public String play_url;
}
