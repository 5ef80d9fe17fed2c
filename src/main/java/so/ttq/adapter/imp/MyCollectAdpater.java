/*
 * Feeds a ListView of collected entries through BaseLoadAdapter: getLoadHolder supplies the loader
 * that fetches more rows, and getDefualtHolder supplies the holder for each row. srcType picks the
 * row holder and is also passed to the loader together with the empty-state image view.
 */
package so.ttq.adapter.imp;

import android.content.Context;
import android.widget.ImageView;
import android.widget.ListView;

import cn.pelnovia.talnelor.t.tools.er.BaseLoadMoreHolder;
import cn.pelnovia.talnelor.t.tools.er.BasePostionHolder;

import java.util.List;

import so.ttq.adapter.BaseLoadAdapter;
import so.ttq.domain.bean.other.MyCollectBean;
import so.ttq.holder.MyCollectFoodHolder;
import so.ttq.holder.item.MyCollectHolder;
import so.ttq.holder.loader.CollectListLoader;

public class MyCollectAdpater extends BaseLoadAdapter<MyCollectBean> {

    private final long srcType;
    private ImageView no_data = null;
    private boolean back = false;
    public MyCollectAdpater(Context context, ListView listView, List<MyCollectBean> datas, long srcType, ImageView no_data, boolean isUseBackGround) {
        super(context, listView, datas);
        this.srcType = srcType;
        this.no_data = no_data;
        this.back = isUseBackGround;
    }

    @Override
    protected BaseLoadMoreHolder getLoadHolder() {
        return new CollectListLoader(mContext, this, srcType, no_data);
    }

    @Override
    protected BasePostionHolder getDefualtHolder(Context context) {
        // srcType 2 selects the food row holder and every other value the general one; both get
        // the background flag.
        if (srcType == 2L)
            return new MyCollectFoodHolder(context, back);
        return new MyCollectHolder(context, back);
    }
}
