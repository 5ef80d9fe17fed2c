/*
 * Mutable holder for one shopping-cart line, with public fields plus a getter and setter for every
 * field except the two page flags.
 */
package so.ttq.mall.activites.shopingcar;

import java.util.List;

/**
 * 购物车里的一件商品 (选中 / 编辑状态只在页面里用)
 */
public class CarGoodsBean {

    /**
     * The fields are public, so callers can write them directly as well as through the setters,
     * and the setters add nothing either way.
     */
    public int id;
    public int goodsId;
    public String goodsName;
    public int goodsOptionId;
    public String goodsOption;
    /**
     * goodsNum is a long while count and goodsInventory are ints, and nothing here keeps them in
     * line with each other.
     */
    public long goodsNum;
    /**
     * The price is a String and has to be parsed before any sum.
     */
    public String goodsPrice;
    public int goodsInventory;
    public int count;
    public int status;
    /**
     * The image list is null until it is set, and the getter returns the stored list itself.
     */
    public List<String> goodsImagList;
    /**
     * isSelected and isEdit are read and written only as fields, and both start as false.
     */
    public boolean isSelected;
    public boolean isEdit;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(int goodsId) {
        this.goodsId = goodsId;
    }

    public String getGoodsName() {
        return goodsName;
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

    public long getGoodsNum() {
        return goodsNum;
    }

    public void setGoodsNum(long goodsNum) {
        this.goodsNum = goodsNum;
    }

    public String getGoodsPrice() {
        return goodsPrice;
    }

    public void setGoodsPrice(String goodsPrice) {
        this.goodsPrice = goodsPrice;
    }

    public int getGoodsInventory() {
        return goodsInventory;
    }

    public void setGoodsInventory(int goodsInventory) {
        this.goodsInventory = goodsInventory;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public List<String> getGoodsImagList() {
        return goodsImagList;
    }

    public void setGoodsImagList(List<String> goodsImagList) {
        this.goodsImagList = goodsImagList;
    }
}
