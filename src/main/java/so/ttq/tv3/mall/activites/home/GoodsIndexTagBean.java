/*
 * Serializable pair of tag name and tag type strings, listed in MallHomeBean's tags.
 */
package so.ttq.tv3.mall.activites.home;

import java.io.Serializable;

public class GoodsIndexTagBean implements Serializable {
    private static final long serialVersionUID = 10056170L;
    public String tag_name;
    public String tag_type;

}
