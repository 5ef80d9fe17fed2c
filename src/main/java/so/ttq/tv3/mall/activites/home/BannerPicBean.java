/*
 * Serializable holder for one banner picture entry: a numeric type, a content string and an image
 * source.
 */
package so.ttq.tv3.mall.activites.home;

import java.io.Serializable;

public class BannerPicBean implements Serializable {
    private static final long serialVersionUID = 100770L;

    public int type;
    public String content;
    public String src;

}
