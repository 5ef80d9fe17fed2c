/*
 * Serializable goods detail record that serves as the load result for GoodsDetailsaActivity and
 * travels to GoodsDetailsaFragment in a Bundle under "data". Its fields are private and reached
 * only through plain getters and setters. isEmpty always answers false, so a bean whose lists are
 * all null still reports itself as non-empty.
 */
package so.ttq.mall.activites.goods;

import cn.pelnovia.talnelor.android.tools.helper.initialize.InitializeContarct;

import java.io.Serializable;
import java.util.List;

public class GoodDetailsBean implements InitializeContarct.Moled,Serializable{
    private long goods_id;
    private String goods_name;
    private int quantity_sold;
    private int total_inventory;
    /**
     * GoodsDetailsaActivity's share flow loads the src of element 0 of this list as the shared
     * picture.
     */
    private List<GoodsImgBean> goods_img_list;
    private List<GoodsOptionBean> goods_option_list;
    private String memo_url;
    private List<String> san_bao_list;
    private List<String> superscript_list;
    /**
     * A fixed serialVersionUID keeps the serialized form stable across builds as long as the
     * fields do not change.
     */
    private static final long serialVersionUID = 1000770L;
    public List<String> getSuperscript_list() {
        return superscript_list;
    }

    public void setSuperscript_list(List<String> superscript_list) {
        this.superscript_list = superscript_list;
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
     * The answer does not depend on the fields; for example, goods_id 0 with a null name still
     * gives false.
     */
    @Override
    public boolean isEmpty() {
        return false;
    }
}
