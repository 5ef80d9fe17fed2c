/*
 * A serializable holder for a list of GoodsIndexBean. isEmpty returns false whatever the list
 * holds, even when it is null or empty.
 */
package so.ttq.tv3.mall.activites.searchGood;

import cn.pelnovia.talnelor.android.tools.helper.initialize.InitializeContarct;

import java.io.Serializable;
import java.util.List;

import so.ttq.tv3.mall.activites.home.GoodsIndexBean;

public class SearchGoodsBean implements Serializable, InitializeContarct.Moled {

    private static final long serialVersionUID = 100852000L;
    public List<GoodsIndexBean> myOrderBeanList;


    @Override
    public boolean isEmpty() {
        return false;
    }
}
