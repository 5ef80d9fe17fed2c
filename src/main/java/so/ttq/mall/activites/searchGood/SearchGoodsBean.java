/*
 * Serializable holder for a list of goods items. isEmpty returns false no matter what the list
 * holds.
 */
package so.ttq.mall.activites.searchGood;

import cn.pelnovia.talnelor.android.tools.helper.initialize.InitializeContarct;

import java.io.Serializable;
import java.util.List;

import so.ttq.mall.activites.home.GoodsIndexBean;

public class SearchGoodsBean implements Serializable, InitializeContarct.Moled {
    private static final long serialVersionUID = 100852000L;

    public List<GoodsIndexBean> myOrderBeanList;

    @Override
    public boolean isEmpty() {
        return false;
    }
}
