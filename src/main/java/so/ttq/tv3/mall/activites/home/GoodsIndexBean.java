/*
 * Serializable data holder for one goods entry, held in the hot and bottom goods lists of
 * MallHomeBean. It has plain getters and setters for the id, image list, name, option and option
 * id, prices, status, points, sold count, remaining inventory, superscript list, VIP text and an
 * H5 page URL. No setter copies or checks its argument, so the lists are stored and returned as
 * the same references. As an InitializeContarct.Moled its isEmpty always answers false.
 */
package so.ttq.tv3.mall.activites.home;

import cn.pelnovia.talnelor.android.tools.helper.initialize.InitializeContarct;

import java.io.Serializable;
import java.util.List;

public class GoodsIndexBean  implements Serializable,InitializeContarct.Moled {
    /**
     * Changing this value makes instances serialized under the old value fail to deserialize.
     */
    private static final long serialVersionUID = 100000L;

    private long goodsId;
    private List<String> goodsImgList;
    private String goodsName;
    private long goodsOptionId;
    /**
     * Both prices are kept as strings, so any parsing or formatting is left to whoever reads them.
     */
    private String goodsOriginPrice;
    private String goodsPrice;
    private long goodsStatus;
    private int isPt;
    private String goodsOption;
    private long goodsPoint;
    private List<String> superscript;
    private String vip_info;
    private long goodsQuantity_sold;
    /**
     * 剩余库存
     */
    private long goodsaInventory;

    private String h5_url;
    public String getH5_url() {
        return h5_url;
    }

    public void setH5_url(String h5_url) {
        this.h5_url = h5_url;
    }
    public String getVip_info() {
        return vip_info;
    }

    public void setVip_info(String vip_info) {
        this.vip_info = vip_info;
    }

    public List<String> getSuperscript() {
        return superscript;
    }

    public void setSuperscript(List<String> superscript) {
        this.superscript = superscript;
    }

    public long getGoodsQuantity_sold() {
        return goodsQuantity_sold;
    }

    public void setGoodsQuantity_sold(long goodsQuantity_sold) {
        this.goodsQuantity_sold = goodsQuantity_sold;
    }

    public long getGoodsaInventory() {
        return goodsaInventory;
    }

    public void setGoodsaInventory(long goodsaInventory) {
        this.goodsaInventory = goodsaInventory;
    }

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

    public int getIsPt() {
        return isPt;
    }

    public void setIsPt(int isPt) {
        this.isPt = isPt;
    }

    /**
     * Always false, even when every field is unset, so an instance never counts as empty.
     */
    @Override
    public boolean isEmpty() {
        return false;
    }
}
