/*
 * Draws trace entries as a vertical timeline in a ListView and reuses row views through a holder
 * stored in each view's tag. Rows read the list from its end, so row 0 shows the last element. The
 * first row is drawn in the #00B9CD colour with its upper line hidden. The last row is drawn in
 * #a9a9a9 with its lower line hidden, and the rows in between show both lines.
 */
package so.ttq.mall.activites.express.adapter;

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
import so.ttq.mall.activites.express.TracesBean;

public class ExpressInfoAdapter extends BaseAdapter{

    private Context mContext;
    private List<TracesBean> tracesBeanList;

    public ExpressInfoAdapter(Context mContext,List<TracesBean> tracesBeanList) {
        this.mContext = mContext;
        this.tracesBeanList = tracesBeanList;
    }

    @Override
    public int getCount() {
        // The row count is the list size, and each row maps to exactly one element.
        return tracesBeanList.size();
    }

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
        ViewHodle hodle ;
        if (convertView == null){
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_expressinfo,null);
            hodle = new ViewHodle();

            hodle.tv1 = (TextView) convertView.findViewById(R.id.id_textview_01);
            hodle.tv2 = (TextView) convertView.findViewById(R.id.id_textview_02);
            hodle.view1 = convertView.findViewById(R.id.id_view_01);
            hodle.view2 = convertView.findViewById(R.id.id_view_02);
            hodle.img1 = (ImageView) convertView.findViewById(R.id.id_imageview_01);
            // The holder is kept as the tag so that a recycled convertView (the else branch) skips
            // the findViewById lookups.
            convertView.setTag(hodle);
        }else {
            hodle = (ViewHodle) convertView.getTag();
        }

        // Index size-position-1 walks the list backwards. With 3 entries, rows 0, 1 and 2 show
        // elements 2, 1 and 0.
        hodle.tv1.setText(tracesBeanList.get(tracesBeanList.size()-position-1).AcceptStation);
        hodle.tv2.setText(tracesBeanList.get(tracesBeanList.size()-position-1).AcceptTime);

        // Every branch sets both lines, the icon and both colours, because a recycled view still
        // carries whatever state the row it last showed had. With a single entry, position 0 is
        // also the last, and this first branch wins.
        if (position == 0){
            hodle.view1.setVisibility(View.INVISIBLE);
            hodle.view2.setVisibility(View.VISIBLE);
            hodle.img1.setImageResource(R.drawable.icon_circle);
            hodle.tv1.setTextColor(Color.parseColor("#00B9CD"));
            hodle.tv2.setTextColor(Color.parseColor("#00B9CD"));
        }else if(position == tracesBeanList.size()-1){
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
     * Caches the child views of one row so they are looked up only once per inflated view.
     */
    class ViewHodle{
        ImageView img1;
        TextView tv1,tv2;
        View view1,view2;
    }
}
