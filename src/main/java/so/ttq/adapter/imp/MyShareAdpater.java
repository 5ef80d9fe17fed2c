/*
 * Lists a member's shares in a ListView and marks the first share of each calendar day as a header
 * row. addDatas files each incoming bean under an integer day key made from its date in yyyyMMdd
 * form, then passes the batch to BaseLoadAdapter. getView looks up that day's list to set the
 * header flag. Loader and row holders are built from the member id; the loader also gets the
 * empty-state image and header view.
 */
package so.ttq.adapter.imp;

import android.content.Context;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;

import cn.pelnovia.talnelor.t.tools.er.BaseLoadMoreHolder;
import cn.pelnovia.talnelor.t.tools.er.BasePostionHolder;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import so.ttq.adapter.BaseLoadAdapter;
import so.ttq.domain.bean.other.MyShareBean;
import so.ttq.holder.item.MyShareHolder;
import so.ttq.holder.loader.MyShareLoader;

public class MyShareAdpater extends BaseLoadAdapter<MyShareBean> {
    public MyShareAdpater(Context context, ListView listView, List<MyShareBean> datas, long memberId, ImageView no_data, View headerView) {
        super(context, listView, datas);
        this.memberId = memberId;
        this.no_data = no_data;
        this.headerView = headerView;
    }

    private final long memberId;
    private ImageView no_data;
    private View headerView;
    /**
     * Formats in the default time zone, so day keys follow local calendar days; the eight-digit
     * result fits in an int.
     */
    private SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd");
    /**
     * Maps each day key to that day's beans in the order addDatas received them; index 0 is the
     * day's header bean.
     */
    private SparseArray<List<MyShareBean>> sortArray = new SparseArray<>();

    @Override
    protected BaseLoadMoreHolder getLoadHolder() {
        return new MyShareLoader(mContext, this, memberId, no_data, headerView);
    }

    @Override
    protected BasePostionHolder getDefualtHolder(Context context) {
        return new MyShareHolder(context, memberId);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        int itemViewType = getItemViewType(position);
        BasePostionHolder mHolder;
        // Both branches call optionHolder, so convertView is not reused here.
        if (convertView == null) {
            mHolder = optionHolder(itemViewType);
        } else {
            mHolder = optionHolder(itemViewType);
        }
        // Rows of type 1 get no bean or header flag, only a position.
        if (itemViewType != 1) {
            MyShareBean shareBean = mData.get(position);
            mHolder.setData(shareBean);
            // The bean must already have gone through addDatas, since the day list is looked up
            // from the same key.
            final int key = Integer.parseInt(format.format(shareBean.getDate()));
            List<MyShareBean> shareBeanList = sortArray.get(key);
            ((MyShareHolder) mHolder).setHead(shareBeanList.indexOf(shareBean) == 0);
        }
        mHolder.setPostion(position);
        // Every holder handed out is recorded in displayList.
        displayList.add(mHolder);
        return mHolder.getView();
    }

    @Override
    public void addDatas(List<MyShareBean> mDatas) {
        // Groups beans by day before the base class stores the batch; beans of one day share a
        // list in arrival order, so the first one added becomes the header.
        for (int i = 0; i < mDatas.size(); i++) {
            long date = mDatas.get(i).getDate();
            final int key = Integer.parseInt(format.format(date));
            List<MyShareBean> shareBeanList = sortArray.get(key);
            if (shareBeanList == null) {
                shareBeanList = new ArrayList<>();
                sortArray.put(key, shareBeanList);
            }
            shareBeanList.add(mDatas.get(i));
        }
        super.addDatas(mDatas);
    }
}
