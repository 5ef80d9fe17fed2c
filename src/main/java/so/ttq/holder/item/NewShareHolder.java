/*
 * Builds one square post row from three sub-holders: an entry, an operations bar and a comment
 * block. Their views are inserted into one inflated container. setData passes the same bean to all
 * three sub-holders, and refresh forwards to each of them. A tap on the entry view goes through
 * GuestOnClickListenerDecorator and opens the post detail. Each time the row is attached to a
 * window, an exposure event for the post is recorded.
 */
package so.ttq.holder.item;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import cn.pelnovia.talnelor.t.tools.adpater.listview.DefualtAdapter;
import cn.pelnovia.talnelor.t.tools.er.BasePostionHolder;

import so.ttq.R;
import so.ttq.domain.bean.share.NewShareBean;
import so.ttq.holder.include.CommentEntryHolder;
import so.ttq.holder.include.NewShareOpHolder;
import so.ttq.holder.include.ShareEntryHolder;
import so.ttq.v3.activites.main.guest.GuestOnClickListenerDecorator;
import so.ttq.v4.ui.community.detail.PostedDetailAty;
import so.ttqv2.analysis.ActionEntryHelper;
import so.ttqv2.repository.entity.analysis.ActionSourceType;
import so.ttqv2.repository.entity.analysis.ExposureType;
import so.ttqv2.repository.entity.analysis.PageCode;

@Deprecated
public class NewShareHolder extends BasePostionHolder<NewShareBean, View> {

    private ShareEntryHolder entry;
    private NewShareOpHolder op;
    private CommentEntryHolder comment;
    private Fragment fragment;

    /**
     * Uses entry, op and comment before any assignment in this constructor, so it depends on
     * createView having run inside super(context).
     */
    public NewShareHolder(Context context, DefualtAdapter adapter, Fragment fragment) {
        super(context);
        entry.setAdapter(adapter);
        entry.setFragment(fragment);
        this.op.setFragment(adapter,fragment);
        comment.setFragment(fragment);
        this.fragment = fragment;
    }

    @Override
    protected View createView(Context context) {
        final ViewGroup viewGroup = (ViewGroup) LayoutInflater.from(context).inflate(R.layout.item_newshare, null);
        this.entry = new ShareEntryHolder(context, 2);
        this.op = new NewShareOpHolder(context);
        this.comment = new CommentEntryHolder(context);
        // Each view is inserted at index 1, so the last one added ends up first. The final order
        // after child 0 is entry, then op, then comment.
        viewGroup.addView(comment.getView(), 1);
        viewGroup.addView(op.getView(),1);
        viewGroup.addView(this.entry.getView(), 1);
        this.entry.getView().setOnClickListener(new GuestOnClickListenerDecorator(this));
        return viewGroup;
    }

    @Override
    public void onClick(View view) {
        final Intent intent = PostedDetailAty.createIntent(mContext, mData.shareId);
        mContext.startActivity(intent);
    }

    @Override
    public void setData(NewShareBean bean) {
        this.mData = bean;
        this.entry.setData(mData);
        this.op.setData(mData);
        this.comment.setData(mData);
        this.refresh();
        // Removing before adding keeps exactly one registration of the listener, even though
        // setData runs on every rebind.
        getView().removeOnAttachStateChangeListener(attachStateChangeListener);
        getView().addOnAttachStateChangeListener(attachStateChangeListener);
    }

    private final View.OnAttachStateChangeListener attachStateChangeListener = new View.OnAttachStateChangeListener() {
        @Override
        public void onViewAttachedToWindow(View view) {
            // Fires on every attach, so a row scrolled back into view records another exposure for
            // the same shareId.
            if (mData != null) {
                ActionEntryHelper.INSTANCE.addExposureAction(ActionSourceType.COMMUNITY_SQUARE,
                        mData.shareId, PageCode.COMPANION_TOPIC_PAGE, 0L, ExposureType.COMPANION_POST);
            }
        }

        @Override
        public void onViewDetachedFromWindow(View view) {
        }
    };

    @Override
    protected void refresh() {
        this.entry.refresh();
        this.op.refresh();
        this.comment.refresh();
    }

    public ShareEntryHolder getShareEntryHolder() {
        return entry;
    }
}
