/*
 * Serializable holder for one home-page tag, with its name and type as strings.
 */
package so.ttq.mall.activites.home;

import java.io.Serializable;

public class GoodsIndexTagBean implements Serializable {
    private static final long serialVersionUID = 10056170L;

    public String tag_name;
    public String tag_type;
}
