/*
 * Shows a horizontal strip of recommended friends as a header row inside NewShareAdapter. Each
 * refresh builds a new ShareRecommendAdapter from the current list. The delete button tells the
 * outer adapter to stop including this row and then redraws the list.
 */
package so.ttq.holder.item;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import cn.pelnovia.talnelor.t.tools.er.BasePostionHolder;

import java.util.List;

import so.ttq.R;
import so.ttq.adapter.imp.NewShareAdapter;
import so.ttq.adapter.imp.ShareRecommendAdapter;
import so.ttq.manager.WrapContentLinearLayoutManager;
import so.ttq.tv3.course.adapter.RecycleViewDivider;
import so.ttq.tv3.sharemessage.bean.RecommendFriendBean;

@Deprecated
public class RecommendHolder extends BasePostionHolder<List<RecommendFriendBean>,View> {

    private RecyclerView mRecyclerView;
    private NewShareAdapter shareAdapter;
    private LinearLayout ly_root;
    private ImageView img_del;

    public RecommendHolder(Context context, NewShareAdapter shareAdapter) {
        super(context);
        this.shareAdapter = shareAdapter;
    }

    @Override
    protected View createView(Context context) {
        ViewGroup ViewGroup = (ViewGroup) LayoutInflater.from(context).inflate(R.layout.item_share_recommend_friend, null);
        ly_root = (LinearLayout) ViewGroup.findViewById(R.id.ly_root);
        img_del = (ImageView) ViewGroup.findViewById(R.id.img_deiete);
        img_del.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The holder does not hide itself; it clears the outer adapter's flag, and the
                // full notify removes the row.
                shareAdapter.setRecommendHolder(false);
                shareAdapter.notifyDataSetChanged();
            }
        });
        this.mRecyclerView = (RecyclerView) ViewGroup.findViewById(R.id.id_recyclerview);
        mRecyclerView.setLayoutManager(new WrapContentLinearLayoutManager(mContext, WrapContentLinearLayoutManager.HORIZONTAL, false));
        // Horizontal decoration with a size argument of 12 and a white color between friend items.
        mRecyclerView.addItemDecoration(new RecycleViewDivider(context, WrapContentLinearLayoutManager.HORIZONTAL, 12, Color.parseColor("#ffffff")));
        return ViewGroup;
    }

    @Override
    protected void refresh() {
        // A fresh adapter is built on every bind, so the inner list always reflects the current
        // mData.
        mRecyclerView.setAdapter(new ShareRecommendAdapter(mContext, mData));
    }
}
