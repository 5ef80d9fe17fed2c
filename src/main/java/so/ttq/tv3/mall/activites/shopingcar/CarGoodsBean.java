/*
 * Holds one cart entry as mutable data: every field is public, and accessors exist only for some
 * of them, doing plain reads and writes. It is Serializable, so an entry and its image list can be
 * passed in an Intent or Bundle; the two flags start false on each new instance.
 */
package so.ttq.tv3.mall.activites.shopingcar;

import java.io.Serializable;
import java.util.List;

/**
 * 购物车中的一件商品(也用于订单商品列表)。id is the cart entry id.
 */
public class CarGoodsBean implements Serializable {

    public int id;
    public int goodsId;
    public String goodsName;
    public int goodsOptionId;
    public String goodsOption;
    /**
     * goodsNum is a long while count is an int; neither is derived from the other in this class.
     */
    public long goodsNum;
    public String goodsPrice;
    public int goodsInventory;
    public int count;
    public int status;
    /**
     * Null unless set; the getter returns the stored list itself.
     */
    public List<String> goodsImagList;

    /** 购物车中是否勾选 */
    public boolean isSelected;
    /** 购物车是否处于编辑状态 */
    public boolean isEdit;

    /**
     * Accessors work on the public fields directly, so a write through a setter and a write to the
     * field are the same.
     */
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

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public int getGoodsOptionId() {
        return goodsOptionId;
    }

    public void setGoodsOptionId(int goodsOptionId) {
        this.goodsOptionId = goodsOptionId;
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

    public void setGoodsInventory(int goodsInventory) {
        this.goodsInventory = goodsInventory;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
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
