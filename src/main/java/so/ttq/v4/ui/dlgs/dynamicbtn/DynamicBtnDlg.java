/*
 * Data for a dynamic button dialog: the title, the content text and the buttons, which the dialog
 * builds in list order.
 */
package so.ttq.v4.ui.dlgs.dynamicbtn;

import java.util.List;

public class DynamicBtnDlg {
    public String title;
    public String content;
    public List<DynamicBtn> btns;

    public DynamicBtnDlg(String title, String content, List<DynamicBtn> btns) {
        this.title = title;
        this.content = content;
        this.btns = btns;
    }
}
