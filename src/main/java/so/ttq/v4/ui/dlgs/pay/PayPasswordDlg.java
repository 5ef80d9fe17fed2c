package so.ttq.v4.ui.dlgs.pay;

import java.io.Serializable;

/**
 * Texts of the pay password dialog: what is paid for and the amount.
 */
public class PayPasswordDlg implements Serializable {
    private String content;
    private String money;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }
}
