/*
 * Binds a list of trace points to timeline rows for a ListView, reading the list from its end so
 * that row 0 shows the last element. Rows are inflated once and then recycled through a ViewHodle
 * tag. Each row's position picks one of three styles: a highlighted first row, a grey last row and
 * grey middle rows.
 */
package so.ttq.tv3.mall.activites.express.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

import so.ttq.R;
import so.ttq.tv3.mall.activites.express.TracesBean;

public class ExpressInfoAdapter extends BaseAdapter{

    private List<TracesBean> tracesBeanList;
    private Context mContext;

    public ExpressInfoAdapter(Context mContext ,List<TracesBean> tracesBeanList){
        this.mContext = mContext;
        this.tracesBeanList = tracesBeanList;
    }

    /**
     * The list must be non-null; it is stored as given, so later changes to it reach the rows.
     */
    @Override
    public int getCount() {
        return tracesBeanList.size();
    }

    /**
     * Indexes the list directly, without the mirroring getView applies, so with more than one
     * element row 0's item is not the trace that row shows.
     */
    @Override
    public Object getItem(int position) {
        return tracesBeanList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHodle hodle;
        if (convertView == null){
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_expressinfo,null);
            hodle = new ViewHodle();
            hodle.tv1 = (TextView) convertView.findViewById(R.id.id_textview_01);
            hodle.tv2 = (TextView) convertView.findViewById(R.id.id_textview_02);
            hodle.view1 = convertView.findViewById(R.id.id_view_01);
            hodle.view2 = convertView.findViewById(R.id.id_view_02);
            hodle.img1 = (ImageView) convertView.findViewById(R.id.id_imageview_01);

            convertView.setTag(hodle);
        }else {
            hodle = (ViewHodle) convertView.getTag();
        }
        // Mirrors the index: with 3 traces, position 0 reads index 2 and position 2 reads index 0.
        hodle.tv1.setText(tracesBeanList.get(tracesBeanList.size() - position -1).AcceptStation);
        hodle.tv2.setText(tracesBeanList.get(tracesBeanList.size() - position -1).AcceptTime);

        // Every branch sets both line visibilities, the icon and both colours, because a recycled
        // row still carries the styling of the position it last showed. With a single trace, only
        // this first branch runs.
        if (position == 0){
            hodle.view1.setVisibility(View.INVISIBLE);
            hodle.view2.setVisibility(View.VISIBLE);
            hodle.img1.setImageResource(R.drawable.icon_circle);
            hodle.tv1.setTextColor(Color.parseColor("#00B9CD"));
            hodle.tv2.setTextColor(Color.parseColor("#00B9CD"));
        }else if (position == tracesBeanList.size()-1){
            hodle.view2.setVisibility(View.INVISIBLE);
            hodle.view1.setVisibility(View.VISIBLE);
            hodle.img1.setImageResource(R.drawable.shape_grey_circle);
            hodle.tv1.setTextColor(Color.parseColor("#a9a9a9"));
            hodle.tv2.setTextColor(Color.parseColor("#a9a9a9"));
        }else {
            hodle.view1.setVisibility(View.VISIBLE);
            hodle.view2.setVisibility(View.VISIBLE);
            hodle.img1.setImageResource(R.drawable.shape_grey_circle);
            hodle.tv1.setTextColor(Color.parseColor("#a9a9a9"));
            hodle.tv2.setTextColor(Color.parseColor("#a9a9a9"));
        }

        return convertView;
    }

    /**
     * Caches a row's child views so that recycled rows skip findViewById.
     */
    class ViewHodle{
        TextView tv1;
        TextView tv2;
        ImageView img1;
        View view1;
        View view2;
    }
}
