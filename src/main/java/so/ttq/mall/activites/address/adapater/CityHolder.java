/*
 * Shows one CityBean as a single text row for the place picker. createView inflates item_city and
 * keeps its text view, and refresh writes mData.name into that view.
 */
package so.ttq.mall.activites.address.adapater;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.pelnovia.talnelor.t.tools.er.BasePostionHolder;

import so.ttq.R;
import so.ttq.mall.activites.address.CityBean;

public class CityHolder extends BasePostionHolder<CityBean, LinearLayout>
{
    private TextView adres_name;

    public CityHolder(Context mContext) {
        super(mContext);
    }

    @Override
    protected View createView(Context context)
    {
        View view = LayoutInflater.from(context).inflate(R.layout.item_city, null);
        adres_name = (TextView) view.findViewById(R.id.id_textview_01);
        return view;
    }

    @Override
    protected void refresh()
    {
        // Relies on adres_name having been set by createView.
        adres_name.setText(mData.name);
    }
}
