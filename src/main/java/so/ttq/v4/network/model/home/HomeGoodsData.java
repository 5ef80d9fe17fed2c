/*
 * Maps one goods record from JSON: its id, name, pictures, the different prices, kept as the
 * strings received, and the number sold. The getters return the fields unchanged, with no defaults
 * or conversion.
 */
package so.ttq.v4.network.model.home;

import java.util.List;

/**
 * A goods entry of the shop (home page goods, doctor page services); parsed by Gson.
 */
public class HomeGoodsData {

    private long goods_id;

    private String name;

    /**
     * Null when the JSON omits it, since the field has no initial value, so callers must check it
     * before taking a picture.
     */
    private List<ImgBean> img_list;

    /**
     * The prices stay strings, so any formatting or arithmetic must parse them first.
     */
    private String price;//售价

    private String origin_price;//原价

    private String reduce_price;//会员省

    private String sugar_price;//糖豆价

    private int quantity_sold;//已售

    public long getGoods_id() {
        return goods_id;
    }

    public void setGoods_id(long goods_id) {
        this.goods_id = goods_id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<ImgBean> getImg_list() {
        return img_list;
    }

    public void setImg_list(List<ImgBean> img_list) {
        this.img_list = img_list;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getOrigin_price() {
        return origin_price;
    }

    public void setOrigin_price(String origin_price) {
        this.origin_price = origin_price;
    }

    public String getReduce_price() {
        return reduce_price;
    }

    public void setReduce_price(String reduce_price) {
        this.reduce_price = reduce_price;
    }

    public String getSugar_price() {
        return sugar_price;
    }

    public void setSugar_price(String sugar_price) {
        this.sugar_price = sugar_price;
    }

    public int getQuantity_sold() {
        return quantity_sold;
    }

    public void setQuantity_sold(int quantity_sold) {
        this.quantity_sold = quantity_sold;
    }

    /**
     * One picture of the goods; src holds its address as received.
     */
    public static class ImgBean {
        private String src;

        public String getSrc() {
            return src;
        }

        public void setSrc(String src) {
            this.src = src;
        }
    }
}
