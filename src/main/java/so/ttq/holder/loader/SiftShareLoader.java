/*
 * Loads a filtered share list using a cursor. The cursor is the labelID of the adapter's last
 * item. When the adapter has no usable last item, the cursor falls back to 0. The parent and
 * category filters are read from the fragment on each call. On the first batch, a posted update
 * shows either the holder view or the empty-data image, depending on whether anything came back.
 * The ids set by the constructor and setParentCate are not read by load.
 */
package so.ttq.holder.loader;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import cn.pelnovia.talnelor.t.tools.adpater.listview.LoadMoreAdapter;
import cn.pelnovia.talnelor.t.tools.er.BaseLoadMoreHolder;
import cn.pelnovia.talnelor.t.tools.manager.LogManager;

import so.ttq.domain.bean.share.NewShareBean;
import so.ttq.framework.fragment.ShareContent;
import so.ttq.holder.TBaseLoadMoreHolder;
import so.ttq.protocol.iprivate.get.GetSiftProtocol;

/**
 * Describe：筛选
 */

public class SiftShareLoader extends TBaseLoadMoreHolder<NewShareBean> {
    ImageView no_data;
    String parentId;
    String cateId;
    ShareContent fragment;
    public SiftShareLoader(Context context, LoadMoreAdapter<NewShareBean> adapter,
                           ImageView no_data ,String parentId , String cateId, ShareContent fragment) {
        super(context, adapter);
        this.no_data=no_data;
        this.parentId = parentId;
        this.cateId = cateId;
        this.fragment = fragment;
    }

    @Override
    protected BaseLoadMoreHolder<NewShareBean, RelativeLayout>.Result load(LoadMoreAdapter<NewShareBean> adapter) {
        long dateline;
        try {
            // lastData may throw, or may return null, when the adapter is empty. The catch below
            // covers both cases.
            dateline = adapter.lastData().labelID;
        } catch (ArrayIndexOutOfBoundsException | NullPointerException e) {
            LogManager.d("loader", "FoucsShareLoader_" + e.getMessage());
            // 0 marks the first batch, and it also turns on the empty-state update below.
            dateline = 0l;
        }
        // The filter ids come from the fragment's current values, not from this loader's fields.
        GetSiftProtocol getSiftProtocol=new GetSiftProtocol(dateline,mContext,fragment.getParentId_s(),fragment.getCateId_s());
        boolean submit=getSiftProtocol.submit();
        // There are no braces here, so this condition guards only the post call. check runs on
        // every call.
        if (dateline == 0 )
            no_data.post(new Runnable() {
                @Override
                public void run() {
                    // On the first batch, the holder view and the empty image are mutually
                    // exclusive. Any data shows the holder view, and null or empty data shows the
                    // image.
                    if (getSiftProtocol.getData() != null && getSiftProtocol.getData().size() > 0 ) {
                        getView().setVisibility(View.VISIBLE);
                        no_data.setVisibility(View.GONE);
                    } else {
                        getView().setVisibility(View.GONE);
                        no_data.setVisibility(View.VISIBLE);
                    }
                }
            });
        return check(submit, getSiftProtocol.getData());
    }

    public void setParentCate(String parentId, String cateId) {
        this.parentId = parentId;
        this.cateId = cateId;
    }
}
