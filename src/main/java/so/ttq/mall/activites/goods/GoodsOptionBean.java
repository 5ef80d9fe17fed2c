/*
 * Mutable holder for one option of a goods item, with a getter and setter for each field that
 * store and return values with no checks or conversion.
 */
package so.ttq.mall.activites.goods;

/**
 * 商品的一个规格: 价格, 划线价, 库存, 积分等
 */
public class GoodsOptionBean {

    private int goodsId;
    private String goodsName;
    private int goodsOptionId;
    private String goodsOption;
    /**
     * Both prices are kept as String, so they are shown as given and must be parsed before any
     * arithmetic.
     */
    private String goodsPrice;
    private String goodsOriginPrice;
    /**
     * The field is spelled goodsaInventory, and its getter and setter carry the same spelling, so
     * renaming one means renaming all three.
     */
    private int goodsaInventory;
    private int goodsStatus;
    private int goodsPoint;
    /**
     * The underscore fields keep their spelling in their accessor names too, such as
     * getTo_get_point.
     */
    private int to_get_point;
    private int limit_exchange_amount;
    /**
     * is_show is an int, not a boolean, and nothing here limits its values.
     */
    private int is_show;
    /**
     * img_list is a single String, and nothing here splits it into a list.
     */
    private String img_list;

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

    public int getGoodsaInventory() {
        return goodsaInventory;
    }

    public void setGoodsaInventory(int goodsaInventory) {
        this.goodsaInventory = goodsaInventory;
    }

    public int getGoodsStatus() {
        return goodsStatus;
    }

    public void setGoodsStatus(int goodsStatus) {
        this.goodsStatus = goodsStatus;
    }

    public int getGoodsPoint() {
        return goodsPoint;
    }

    public void setGoodsPoint(int goodsPoint) {
        this.goodsPoint = goodsPoint;
    }

    public int getTo_get_point() {
        return to_get_point;
    }

    public void setTo_get_point(int to_get_point) {
        this.to_get_point = to_get_point;
    }

    public int getLimit_exchange_amount() {
        return limit_exchange_amount;
    }

    public void setLimit_exchange_amount(int limit_exchange_amount) {
        this.limit_exchange_amount = limit_exchange_amount;
    }

    public int getIs_show() {
        return is_show;
    }

    public void setIs_show(int is_show) {
        this.is_show = is_show;
    }

    public String getImg_list() {
        return img_list;
    }

    public void setImg_list(String img_list) {
        this.img_list = img_list;
    }
}
