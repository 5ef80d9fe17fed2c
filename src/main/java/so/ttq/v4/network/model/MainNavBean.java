/*
 * Describes the bottom navigation bar, with one NavBean for each of the five tabs. Each NavBean
 * stores an image URL and a text color for the chosen state and for the unchosen state, plus the
 * tab label. Every value is a plain string with no parsing or checks here, so callers must turn
 * the color strings into colors and load the images themselves. A tab the data leaves out stays
 * null.
 */
package so.ttq.v4.network.model;

public class MainNavBean {

    private NavBean home;
    private NavBean share;
    private NavBean inquiry;
    private NavBean study;
    private NavBean shop;

    public NavBean getHome() {
        return home;
    }

    public void setHome(NavBean home) {
        this.home = home;
    }

    public NavBean getShare() {
        return share;
    }

    public void setShare(NavBean share) {
        this.share = share;
    }

    public NavBean getInquiry() {
        return inquiry;
    }

    public void setInquiry(NavBean inquiry) {
        this.inquiry = inquiry;
    }

    public NavBean getStudy() {
        return study;
    }

    public void setStudy(NavBean study) {
        this.study = study;
    }

    public NavBean getShop() {
        return shop;
    }

    public void setShop(NavBean shop) {
        this.shop = shop;
    }

    /**
     * Each show_ field pairs with a hide_ field, so a tab's look for either state comes from the
     * matching pair of fields.
     */
    public static class NavBean {
        private String show_url;//选择图片
        private String hide_url;//未选择图片
        private String text;//文字
        private String hide_color;//未选择文字颜色
        private String show_color;//选择文字颜色

        public String getShow_url() {
            return show_url;
        }

        public void setShow_url(String show_url) {
            this.show_url = show_url;
        }

        public String getHide_url() {
            return hide_url;
        }

        public void setHide_url(String hide_url) {
            this.hide_url = hide_url;
        }

        public String getText() {
            return text;
        }

        public void setText(String text) {
            this.text = text;
        }

        public String getHide_color() {
            return hide_color;
        }

        public void setHide_color(String hide_color) {
            this.hide_color = hide_color;
        }

        public String getShow_color() {
            return show_color;
        }

        public void setShow_color(String show_color) {
            this.show_color = show_color;
        }
    }
}
