package so.ttq.v4.ui.dlgs.confirm;

/**
 * Arguments of a global confirm dialog (type 3, passed as JSON): title, content and the url the
 * confirm button opens.
 */
public class ConfirmDlg {
    public String title;
    public String content;
    /**
     * 确认后跳转的链接
     */
    public String url;
}
