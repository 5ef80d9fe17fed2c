/*
 * Renders one CityBean as a row inflated from item_city that shows only the item's name.
 */
package so.ttq.tv3.mall.activites.address.adapater;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.pelnovia.talnelor.t.tools.er.BasePostionHolder;

import so.ttq.R;
import so.ttq.tv3.mall.activites.address.CityBean;

public class CityHolder extends BasePostionHolder<CityBean, LinearLayout> {

    private TextView adres_name;

    public CityHolder(Context context) {
        super(context);
    }

    @Override
    protected View createView(Context context) {
        // With a null parent the layout's root layout parameters are not applied; the text view is
        // kept so refresh can reuse it.
        View inflate = LayoutInflater.from(context).inflate(R.layout.item_city, null);
        adres_name = (TextView) inflate.findViewById(R.id.id_textview_01);
        return inflate;
    }

    @Override
    protected void refresh() {
        // Depends on createView having run first, since adres_name is only assigned there.
        adres_name.setText(mData.name);
    }
}
