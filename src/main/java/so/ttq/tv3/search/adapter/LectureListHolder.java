/*
 * Row view for one lecture in the search results. createView inflates the row layout once and
 * caches its image and four text views in fields. refresh copies the current item's image, name,
 * summary, view count and duration into them, and a tap on the row opens a web page at the item's
 * url.
 */
package so.ttq.tv3.search.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.pelnovia.talnelor.t.tools.er.BasePostionHolder;

import so.ttq.R;
import so.ttq.activites.WebActivityTest;
import so.ttq.v3.helper.imageload.GlideHelper;
import so.ttq.tv3.sweetclass.protocol.SweetClassBean;

public class LectureListHolder extends BasePostionHolder<SweetClassBean, LinearLayout> {
    protected LectureListHolder(Context context) {
        super(context);
    }

    @Override
    protected View createView(Context context) {
        View v = LayoutInflater.from(mContext).inflate(R.layout.item_search_lecture, null);
        // The holder itself is the row's click listener, so onClick below runs for a tap anywhere
        // on the row.
        v.setOnClickListener(this);
        mImag = ((ImageView) v.findViewById(R.id.id_imageview_01));
        tv_name = ((TextView) v.findViewById(R.id.id_textview_01));
        tv_sum = ((TextView) v.findViewById(R.id.id_textview_02));
        tv_count = ((TextView) v.findViewById(R.id.id_textview_03));
        tv_time = ((TextView) v.findViewById(R.id.id_textview_04));
        return v;
    }

    private ImageView mImag;
    private TextView tv_name;
    private TextView tv_sum;
    private TextView tv_count;
    private TextView tv_time;

    @Override
    public void onClick(View v) {
        super.onClick(v);
        Intent intent = WebActivityTest.createIntoIntent(mContext, mData.url);
        // Android requires this flag when an activity is started from a context that is not an
        // Activity, and mContext may be one.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        mContext.startActivity(intent);
    }


    @Override
    protected void refresh() {
        GlideHelper.displayRoundTransform(mContext, mData.img, mImag);
        tv_name.setText(mData.name);
        tv_sum.setText(mData.summary);
        tv_count.setText(mData.view_count);
        tv_time.setText(mData.duration_time);
    }
}
