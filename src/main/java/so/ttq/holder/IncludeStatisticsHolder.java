/*
 * Shows one statistic as a fixed title over its Long value. The constructor sets the title from a
 * string resource once createView has bound the text views, and refresh writes the held data into
 * the subtitle.
 */
package so.ttq.holder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.pelnovia.talnelor.t.tools.er.BaseHolder;

import so.ttq.R;

public abstract class IncludeStatisticsHolder extends BaseHolder<Long,RelativeLayout> {

    protected TextView title;
    protected TextView subTitle;

    protected IncludeStatisticsHolder(Context context, int titleTextRid) {
        super(context);
        title.setText(context.getText(titleTextRid));
    }

    @Override
    protected View createView(Context context) {
        View view =  LayoutInflater.from(context).inflate(R.layout.include_icon_statistics,null);
        title =  (TextView)view.findViewById(R.id.id_include_textview_01);
        subTitle = (TextView)view.findViewById(R.id.id_include_textview_02);
        view.setOnClickListener(this);
        return view;
    }

    @Override
    public void refresh() {
        // Concatenating with "" turns the Long into text, so a null value shows as "null" instead
        // of throwing.
        subTitle.setText("" + mData);
    }

}
