package so.ttq.v4.ui.dlgs.dynamicbtn;

/**
 * One button of a {@link DynamicBtnDlg}: its text, and the action and value that
 * {@link DynamicBtnActionFactory#doAction} runs on a click.
 */
public class DynamicBtn {
    public String name;
    public String action;
    public String value;

    public DynamicBtn(String name, String action, String value) {
        this.name = name;
        this.action = action;
        this.value = value;
    }
}
