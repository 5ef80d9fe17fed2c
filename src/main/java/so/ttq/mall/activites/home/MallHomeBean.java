/*
 * Serializable model for the whole mall home screen, produced by the index request and read by
 * MallHomeActivity. It holds notice counts, a top notice text, the closed flag, banner pictures,
 * tags, the cart count and three section lists. The three section lists satisfy
 * MallHomeContarct.Moled, and isEmpty returns false.
 */
package so.ttq.mall.activites.home;

import cn.pelnovia.talnelor.android.tools.helper.initialize.InitializeContarct;

import java.io.Serializable;
import java.util.List;

public class MallHomeBean implements Serializable, MallHomeContarct.Moled, InitializeContarct.Moled {
    private static final long serialVersionUID = 10000770L;

    public int getOrder_notice() {
        return order_notice;
    }

    public void setOrder_notice(int order_notice) {
        this.order_notice = order_notice;
    }

    /**
     * Set to 0 by MallHomeActivity when the order list is opened from the app bar dialog.
     */
    private int order_notice;

    public int getCoupon_notice() {
        return coupon_notice;
    }

    public void setCoupon_notice(int coupon_notice) {
        this.coupon_notice = coupon_notice;
    }

    /**
     * Set to 0 the same way when the coupon list is opened.
     */
    private int coupon_notice;

    public String getTop_notice() {
        return top_notice;
    }

    public void setTop_notice(String top_notice) {
        this.top_notice = top_notice;
    }

    private String top_notice;

    public int getIs_close() {
        return is_close;
    }

    public void setIs_close(int is_close) {
        this.is_close = is_close;
    }

    /**
     * A value of 0 means open; MallHomeActivity shows the closed fragment for any other value.
     */
    private int is_close;

    public List<BannerPicBean> getTop_pic_list() {
        return top_pic_list;
    }

    public void setTop_pic_list(List<BannerPicBean> top_pic_list) {
        this.top_pic_list = top_pic_list;
    }

    private List<BannerPicBean> top_pic_list;

    public List<GoodsIndexTagBean> getTags() {
        return tags;
    }

    public void setTags(List<GoodsIndexTagBean> tags) {
        this.tags = tags;
    }

    private List<GoodsIndexTagBean> tags;

    public int getCart_count() {
        return cart_count;
    }

    public void setCart_count(int cart_count) {
        this.cart_count = cart_count;
    }

    /**
     * Copied into the "goods_car_num" preference when the content fragment is created, which
     * drives the cart badge.
     */
    private int cart_count;

    private List<GoodsIndexBean> hotGoods;
    /**
     * Unlike the other two lists, the middle section holds banner pictures rather than goods
     * entries.
     */
    private List<BannerPicBean> middleGoods;
    private List<GoodsIndexBean> bottomGoods;

    /**
     * Returns false unconditionally, so a loaded bean is never treated as empty.
     */
    @Override
    public boolean isEmpty() {
        return false;
    }

    @Override
    public List<GoodsIndexBean> getHotGoods() {
        return hotGoods;
    }

    @Override
    public List<BannerPicBean> getMiddleGoods() {
        return middleGoods;
    }

    @Override
    public List<GoodsIndexBean> getBottomGoods() {
        return bottomGoods;
    }

    @Override
    public void setHotGoods(List<GoodsIndexBean> hotGoods) {
        this.hotGoods = hotGoods;
    }

    @Override
    public void setMiddleGoods(List<BannerPicBean> middleGoods) {
        this.middleGoods = middleGoods;
    }

    @Override
    public void setBottomGoods(List<GoodsIndexBean> bottomGoods) {
        this.bottomGoods = bottomGoods;
    }

}
