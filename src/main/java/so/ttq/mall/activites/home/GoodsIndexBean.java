/*
 * Serializable data holder for one goods entry on the mall home lists. Every field is private and
 * reached through a plain getter and setter, with prices kept as strings and ids and counts as
 * longs. It also implements InitializeContarct.Moled, and isEmpty reports false whatever the
 * fields hold.
 */
package so.ttq.mall.activites.home;

import cn.pelnovia.talnelor.android.tools.helper.initialize.InitializeContarct;

import java.io.Serializable;
import java.util.List;

public class GoodsIndexBean implements Serializable, InitializeContarct.Moled {
    /**
     * Changing this value makes earlier serialized instances fail to deserialize.
     */
    private static final long serialVersionUID = 100000L;

    private long goodsId;
    private String goodsName;
    private String goodsOption;
    private long goodsOptionId;
    /**
     * Prices are held as text, so any arithmetic on them needs parsing first.
     */
    private String goodsPrice;
    private String goodsOriginPrice;
    private long goodsStatus;
    private long goodsPoint;

    public long getGoodsQuantity_sold() {
        return goodsQuantity_sold;
    }

    public void setGoodsQuantity_sold(long goodsQuantity_sold) {
        this.goodsQuantity_sold = goodsQuantity_sold;
    }

    private long goodsQuantity_sold;

    public long getGoodsaInventory() {
        return goodsaInventory;
    }

    public void setGoodsaInventory(long goodsaInventory) {
        this.goodsaInventory = goodsaInventory;
    }

    private long goodsaInventory;

    public List<String> getSuperscript() {
        return superscript;
    }

    public void setSuperscript(List<String> superscript) {
        this.superscript = superscript;
    }

    /**
     * Null until set. The getter returns this same list reference, so edits made through it change
     * this bean.
     */
    private List<String> superscript;

    /**
     * Image entries are plain strings and stay null until setGoodsImgList is called.
     */
    private List<String> goodsImgList;

    public String getGoodsOption() {
        return goodsOption;
    }

    public void setGoodsOption(String goodsOption) {
        this.goodsOption = goodsOption;
    }

    public long getGoodsPoint() {
        return goodsPoint;
    }

    public void setGoodsPoint(long goodsPoint) {
        this.goodsPoint = goodsPoint;
    }

    public long getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(long goodsId) {
        this.goodsId = goodsId;
    }

    public List<String> getGoodsImgList() {
        return goodsImgList;
    }

    public void setGoodsImgList(List<String> goodsImgList) {
        this.goodsImgList = goodsImgList;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public long getGoodsOptionId() {
        return goodsOptionId;
    }

    public void setGoodsOptionId(long goodsOptionId) {
        this.goodsOptionId = goodsOptionId;
    }

    public String getGoodsOriginPrice() {
        return goodsOriginPrice;
    }

    public void setGoodsOriginPrice(String goodsOriginPrice) {
        this.goodsOriginPrice = goodsOriginPrice;
    }

    public String getGoodsPrice() {
        return goodsPrice;
    }

    public void setGoodsPrice(String goodsPrice) {
        this.goodsPrice = goodsPrice;
    }

    public long getGoodsStatus() {
        return goodsStatus;
    }

    public void setGoodsStatus(long goodsStatus) {
        this.goodsStatus = goodsStatus;
    }

    /**
     * Returns false unconditionally, so an instance with every field unset still counts as loaded
     * content.
     */
    @Override
    public boolean isEmpty() {
        return false;
    }

}
