/*
 * Holds a product's detail data as private fields behind plain getters and setters. It reports
 * itself never empty for the initialize contract. Because it is Serializable, the GoodsImgBean and
 * GoodsOptionBean objects in its lists must also be serializable for a filled bean to serialize.
 */
package so.ttq.tv3.mall.activites.goods;

import cn.pelnovia.talnelor.android.tools.helper.initialize.InitializeContarct;

import java.io.Serializable;
import java.util.List;

public class GoodDetailsBean  implements InitializeContarct.Moled, Serializable {
    private static final long serialVersionUID = 1000770L;
    /**
     * Fields left unset read as 0 for the numbers and null for the strings and lists.
     */
    private long goods_id;
    private List<GoodsImgBean> goods_img_list;
    private String goods_name;
    private List<GoodsOptionBean> goods_option_list;
    private String memo_url;
    private int quantity_sold;
    private int total_inventory;
    private List<String> superscript_list;
    private List<String> summary_list;
    private List<String> san_bao_list;
    private String vip_info;
    private String h5_url;
    /**
     * Kept as an int rather than a boolean; this class gives no meaning to its values.
     */
    private int is_pt;
    private int pt_count;

    public int getPt_count() {
        return pt_count;
    }

    public void setPt_count(int pt_count) {
        this.pt_count = pt_count;
    }

    public int getIs_pt() {
        return is_pt;
    }

    public void setIs_pt(int is_pt) {
        this.is_pt = is_pt;
    }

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

    /**
     * Returns the stored list itself, not a copy, so a caller's changes alter the bean; every list
     * getter here does the same.
     */
    public List<String> getSuperscript_list() {
        return superscript_list;
    }

    public void setSuperscript_list(List<String> superscript_list) {
        this.superscript_list = superscript_list;
    }

    public List<String> getSummary_list() {
        return summary_list;
    }

    public void setSummary_list(List<String> summary_list) {
        this.summary_list = summary_list;
    }

    public List<String> getSan_bao_list() {
        return san_bao_list;
    }

    public void setSan_bao_list(List<String> san_bao_list) {
        this.san_bao_list = san_bao_list;
    }

    public String getMemo_url() {
        return memo_url;
    }

    public void setMemo_url(String memo_url) {
        this.memo_url = memo_url;
    }

    /**
     * quantity_sold and total_inventory are plain ints with no checks, so any value, negative
     * included, is stored as given.
     */
    public int getQuantity_sold() {
        return quantity_sold;
    }

    public void setQuantity_sold(int quantity_sold) {
        this.quantity_sold = quantity_sold;
    }

    public int getTotal_inventory() {
        return total_inventory;
    }

    public void setTotal_inventory(int total_inventory) {
        this.total_inventory = total_inventory;
    }

    /**
     * The id is a long, while every count in this class is an int.
     */
    public long getGoods_id() {
        return goods_id;
    }

    public void setGoods_id(long goods_id) {
        this.goods_id = goods_id;
    }

    public List<GoodsImgBean> getGoods_img_list() {
        return goods_img_list;
    }

    public void setGoods_img_list(List<GoodsImgBean> goods_img_list) {
        this.goods_img_list = goods_img_list;
    }

    public String getGoods_name() {
        return goods_name;
    }

    public void setGoods_name(String goods_name) {
        this.goods_name = goods_name;
    }

    public List<GoodsOptionBean> getGoods_option_list() {
        return goods_option_list;
    }

    public void setGoods_option_list(List<GoodsOptionBean> goods_option_list) {
        this.goods_option_list = goods_option_list;
    }

    /**
     * Always false, whatever the fields hold, so even a bean with no fields set is not reported
     * empty.
     */
    @Override
    public boolean isEmpty() {
        return false;
    }
}
