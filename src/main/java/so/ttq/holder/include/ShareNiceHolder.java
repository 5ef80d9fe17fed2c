/*
 * Draws the list of members who liked or rewarded a share as avatar items in a FlowLayout, under a
 * title that gives the count. refresh rebuilds every item from mData.nices, and addNiceEntry adds
 * one item in front without changing that list. On an anonymous share seen by someone other than
 * the author, the author's own entry shows a placeholder icon, and tapping it gives a hint instead
 * of opening the author's profile.
 */
package so.ttq.holder.include;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import cn.pelnovia.talnelor.t.tools.er.BasePostionHolder;

import com.belbefen.ttq.modules.user.ui.atys.UserInfoEnterLogic;

import java.util.List;

import so.ttq.Config;
import so.ttq.R;
import so.ttq.domain.bean.share.ShareDetailBean;
import so.ttq.domain.bean.share.ShareDetailNiceBean;
import so.ttq.domain.entry.NiceEntry;
import so.ttq.v3.helper.imageload.GlideHelper;
import so.ttq.ui.AnonymityToast;
import so.ttq.ui.FlowLayout;

/**
 * "点赞" 处理类
 */
public class ShareNiceHolder extends BasePostionHolder<ShareDetailBean, View> {

    private FlowLayout flowLayout;
    private TextView tv_nice;

    public ShareNiceHolder(Context context) {
        super(context);
    }

    @Override
    protected View createView(Context context) {
        // Inflated with no parent and kept in the tv_nice and flowLayout fields for refresh and
        // addNiceEntry.
        View nice = LayoutInflater.from(context).inflate(R.layout.include_share_nice, null);
        tv_nice = (TextView) nice.findViewById(R.id.id_tv_nice);
        flowLayout = (FlowLayout) nice.findViewById(R.id.id_flowlayout);
        return nice;
    }

    @Override
    public void refresh() {
        // Cleared first so repeated refreshes do not duplicate items.
        flowLayout.removeAllViews();
        final List<NiceEntry> nices = mData.nices;
        for (final NiceEntry nice : nices) {
            //初始化条目视图
            final ShareDetailNiceBean nicebean = (ShareDetailNiceBean) nice;
            final View view = LayoutInflater.from(mContext).inflate(R.layout.item_share_nice, null);
            ImageView icon = (ImageView) view.findViewById(R.id.id_imageview_01);
            ImageView grade = (ImageView) view.findViewById(R.id.id_imageview_02);
            TextView careds = (TextView) view.findViewById(R.id.id_tv_point);

            /**
             * 处理打赏数据
             */
            if (nice.point!=0){
                // A nonzero point shows the reward badge and text, e.g. point 5 gives "+5"; zero
                // hides both.
                grade.setVisibility(View.VISIBLE);
                careds.setVisibility(View.VISIBLE);
                careds.setText("+"+ nice.point);
            }else {
                grade.setVisibility(View.GONE);
                careds.setVisibility(View.GONE);
            }
            // Inserting at index 0 reverses the list order, so the last entry in mData.nices is
            // shown first.
            flowLayout.addView(view, 0);
            try {
                // Only the author's own entry is masked, and only for other viewers on an
                // anonymous share. Any exception while loading the image is swallowed, which
                // leaves the icon blank.
                if (mData.memberId() != Config.User.memberID() && mData.is_anonymous() == 1) {
                        if (nicebean.memberId == mData.memberId()) {
                            icon.setImageResource(R.drawable.icon_anonymity);
                        }
                        else GlideHelper.displayCircleTransform(icon.getContext(), nicebean.iconPath, icon);
                }
                else GlideHelper.displayCircleTransform(icon.getContext(), nicebean.iconPath, icon);
            } catch (Exception e) {
            }

            icon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Repeats the anonymity test from the image choice so the click matches what
                    // is displayed.
                    if(mData.memberId()!=Config.User.memberID() && mData.is_anonymous()==1){
                        if (nicebean.memberId==mData.memberId()){
                            AnonymityToast.makeText(mContext, mContext.getString(R.string.share_anonymity_hint), Toast.LENGTH_SHORT).show();
                        }
                        else {
                            UserInfoEnterLogic.enterUserInfoLauncher(mContext, nice.memberId);
                        }
                    }
                    else {
                        UserInfoEnterLogic.enterUserInfoLauncher(mContext, nice.memberId);
                    }
                }
            });
        }
        // The title count comes from the list size, not from commend_count.
        tv_nice.setText(mContext.getString(R.string.title_sharedetail_nice, nices.size()));
    }

    /**
     * Does not add the bean to mData.nices and skips the anonymity check. The title shows the size
     * plus 1, so it is correct only while the bean is not yet in the list: with 4 entries listed,
     * the title shows 5.
     */
    public void addNiceEntry(final ShareDetailNiceBean nicebean) {
        final View view = LayoutInflater.from(mContext).inflate(R.layout.item_share_nice, null);
        ImageView icon = (ImageView) view.findViewById(R.id.id_imageview_01);
        ImageView grade = (ImageView) view.findViewById(R.id.id_imageview_02);
        TextView careds = (TextView) view.findViewById(R.id.id_tv_point);
        if (nicebean.point!=0){
            grade.setVisibility(View.VISIBLE);
            careds.setVisibility(View.VISIBLE);
            careds.setText("+"+ nicebean.point);
        }else {
            grade.setVisibility(View.GONE);
            careds.setVisibility(View.GONE);
        }

        flowLayout.addView(view, 0);
        GlideHelper.displayCircleTransform(icon.getContext(), nicebean.iconPath, icon);
        icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UserInfoEnterLogic.enterUserInfoLauncher(mContext, nicebean.memberId);
            }
        });
        tv_nice.setText(mContext.getString(R.string.title_sharedetail_nice, mData.nices.size() + 1));
    }
}
