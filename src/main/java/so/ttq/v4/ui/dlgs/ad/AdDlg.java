/*
 * Holds one pop-up ad: its image, its click target, how long it stays and the module it leads to.
 */
package so.ttq.v4.ui.dlgs.ad;

public class AdDlg {
    //======================================= 基本参数 ======================================================*/

    /**
     * 图片链接
     */
    public final String imgUrl;
    /**
     * 点击跳转链接
     */
    public final String clickUrl;
    /**
     * 展示时间
     */
    public long duration = -1;
    /**
     * 广告弹窗的跳转模块区分 0 首页 1 广场 4 商城 10 艾帕斯
     */
    public int addressType = -1;
    /**
     * Parsed as a long when the ad is clicked and addressType is not -1.
     */
    public String id = "";

    /**
     * A negative duration means the ad never closes on its own.
     */
    public AdDlg(String imgUrl, String clickUrl, long duration) {
        this.imgUrl = imgUrl;
        this.clickUrl = clickUrl;
        this.duration = duration;
    }

    /**
     * Leaves duration at -1, so this ad stays until the user closes it.
     */
    public AdDlg(String imgUrl, String clickUrl) {
        this.imgUrl = imgUrl;
        this.clickUrl = clickUrl;
    }
}
