/*
 * Serializable holder for a banner picture's source, int type and content.
 */
package so.ttq.mall.activites.home;

import java.io.Serializable;

public class BannerPicBean implements Serializable {
    private static final long serialVersionUID = 100770L;

    public String src;
    public int type;
    public String content;
}
