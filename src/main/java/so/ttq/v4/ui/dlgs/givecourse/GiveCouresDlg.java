/*
 * Holds a URL, a learn_control_sugar string and the list of giftable courses; the no-argument
 * constructor leaves all three null.
 */
package so.ttq.v4.ui.dlgs.givecourse;

import java.util.List;

public class GiveCouresDlg {

    public String url;
    public String learn_control_sugar;

    public List<GiveCoures> coures;

    public GiveCouresDlg() {}

    public GiveCouresDlg(String url, List<GiveCoures> coures) {
        this.url = url;
        this.coures = coures;
    }


}
