/*
 * Carries the texts a common dialog shows: a title, body content, and cancel and confirm button
 * labels, plus a flag for the close icon. The fields are plain and are set and read through the
 * accessors.
 */
package so.ttq.v4.ui.dlgs.common;

/**
 * Texts of a {@link CommonDlgFgmt}: title, content, the two button texts and whether the close
 * icon shows.
 */
public class CommonDlg {
    private String title;
    private String content;
    private String cancel;
    private String confirm;
    private boolean close;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getCancel() {
        return cancel;
    }

    public void setCancel(String cancel) {
        this.cancel = cancel;
    }

    public String getConfirm() {
        return confirm;
    }

    public void setConfirm(String confirm) {
        this.confirm = confirm;
    }

    /**
     * Defaults to false, so the close icon stays hidden unless setClose(true) is called.
     */
    public boolean getClose() {
        return close;
    }

    public void setClose(boolean close) {
        this.close = close;
    }
}
