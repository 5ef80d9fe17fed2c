/*
 * Holds one goods option as plain data: each field is written through its setter and read back
 * through a getter where one exists, with no checks or conversion in between. It implements
 * Serializable so a whole option, including its group-buy list, can travel in an Intent or Bundle;
 * serializing it also serializes every element of ptInfoBeanList, so those elements must be
 * Serializable too.
 */
package so.ttq.tv3.mall.activites.goods;

import java.io.Serializable;
import java.util.List;

/**
 * 商品规格: one option (SKU) of a goods, with its price, stock and group-buy offers.
 */
public class GoodsOptionBean implements Serializable {

    /**
     * Several fields, this one included, have a setter but no getter in this class.
     */
    private int goodsId;
    private String goodsName;
    private int goodsOptionId;
    private String goodsOption;
    /**
     * Prices are kept as the text received and never parsed here, so formatting such as decimal
     * places passes through unchanged.
     */
    private String goodsPrice;
    private String goodsOriginPrice;
    private int goodsPoint;
    private int goodsStatus;
    /**
     * Stock count; the name is spelled this way in both its getter and its setter.
     */
    private int goodsaInventory;
    /**
     * A single string, not a list; this class does not split it.
     */
    private String img_list;
    private int is_show;
    private int limit_exchange_amount;
    private int to_get_point;
    /**
     * Null until setPtInfoBeanList is called; the getter returns the stored list itself.
     */
    private List<PtInfoBean> ptInfoBeanList;

    public void setGoodsId(int goodsId) {
        this.goodsId = goodsId;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public int getGoodsOptionId() {
        return goodsOptionId;
    }

    public void setGoodsOptionId(int goodsOptionId) {
        this.goodsOptionId = goodsOptionId;
    }

    public String getGoodsOption() {
        return goodsOption;
    }

    public void setGoodsOption(String goodsOption) {
        this.goodsOption = goodsOption;
    }

    public String getGoodsPrice() {
        return goodsPrice;
    }

    public void setGoodsPrice(String goodsPrice) {
        this.goodsPrice = goodsPrice;
    }

    public String getGoodsOriginPrice() {
        return goodsOriginPrice;
    }

    public void setGoodsOriginPrice(String goodsOriginPrice) {
        this.goodsOriginPrice = goodsOriginPrice;
    }

    public void setGoodsPoint(int goodsPoint) {
        this.goodsPoint = goodsPoint;
    }

    public void setGoodsStatus(int goodsStatus) {
        this.goodsStatus = goodsStatus;
    }

    public int getGoodsaInventory() {
        return goodsaInventory;
    }

    public void setGoodsaInventory(int goodsaInventory) {
        this.goodsaInventory = goodsaInventory;
    }

    public String getImg_list() {
        return img_list;
    }

    public void setImg_list(String img_list) {
        this.img_list = img_list;
    }

    public void setIs_show(int is_show) {
        this.is_show = is_show;
    }

    public int getLimit_exchange_amount() {
        return limit_exchange_amount;
    }

    public void setLimit_exchange_amount(int limit_exchange_amount) {
        this.limit_exchange_amount = limit_exchange_amount;
    }

    public void setTo_get_point(int to_get_point) {
        this.to_get_point = to_get_point;
    }

    public List<PtInfoBean> getPtInfoBeanList() {
        return ptInfoBeanList;
    }

    public void setPtInfoBeanList(List<PtInfoBean> ptInfoBeanList) {
        this.ptInfoBeanList = ptInfoBeanList;
    }
}
