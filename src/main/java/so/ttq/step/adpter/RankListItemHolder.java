/*
 * Renders one ranking row. createView inflates the row layout and caches its views, refresh copies
 * the bound SeptRankBean into them, and a tap on the row opens IconActivity for that member.
 */
package so.ttq.step.adpter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.pelnovia.talnelor.t.tools.er.BasePostionHolder;

import so.ttq.R;
import so.ttq.helper.PicHelper;
import so.ttq.v3.helper.imageload.GlideHelper;
import so.ttq.step.bean.SeptRankBean;
import so.ttq.v3.activites.icon.IconActivity;

public class RankListItemHolder extends BasePostionHolder<SeptRankBean, LinearLayout> {


    private ImageView image_icon;
    private TextView text_name;
    private TextView text_rank;
    private TextView text_sept;

    protected RankListItemHolder(Context context) {
        super(context);
    }

    @Override
    protected View createView(Context context) {
        // Inflated without a parent; the holder registers itself as the click listener on the
        // root, so the whole row is tappable.
        View mView = LayoutInflater.from(context).inflate(R.layout.item_sept_rank, null);
        text_rank = (TextView) mView.findViewById(R.id.id_textview_rank);
        text_name = (TextView) mView.findViewById(R.id.id_textview_name);
        text_sept = (TextView) mView.findViewById(R.id.id_textview_sept);
        image_icon = (ImageView) mView.findViewById(R.id.id_imageview_icon);
        mView.setOnClickListener(this);
        return mView;
    }

    @Override
    protected void refresh() {
        // Numeric fields are joined with "" to turn them into strings, since setText takes text.
        text_rank.setText(mData.rank + "");
        text_name.setText(mData.nickname);
        text_sept.setText(mData.sept + "");
        // The avatar string is first turned into a URL by PicHelper, then loaded with a circular
        // transform.
        GlideHelper.displayCircleTransform(mContext, PicHelper.formatWebIconUrl(mData.avatar), image_icon);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Uses the member_id of the bean bound to this row at the time of the tap.
        IconActivity.into(mContext, mData.member_id);
    }
}
