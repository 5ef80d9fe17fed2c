/*
 * Row with a title and a CustomSpinnar inflated from item_type5, for position-aware holders. The
 * constructor sets the title from a resource after createView has bound both fields.
 */
package so.ttq.holder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import cn.pelnovia.talnelor.t.tools.er.BasePostionHolder;

import so.ttq.R;
import so.ttq.ui.weiget.CustomSpinnar;

public abstract class ItemHolderOfType5<Data> extends BasePostionHolder<Data,View> {

    protected TextView title;
    protected CustomSpinnar spinner;

    protected ItemHolderOfType5(Context context, int menuRid) {
        super(context);
        title.setText(context.getText(menuRid));
    }

    /**
     * No click listener is set on the root, so taps on the row itself are not routed to this
     * holder.
     */
    @Override
    protected View createView(Context context) {
        View view =  LayoutInflater.from(context).inflate(R.layout.item_type5,null);
        spinner = (CustomSpinnar)view.findViewById(R.id.id_item_customspinnar_01);
        title =  (TextView)view.findViewById(R.id.id_item_textview_01);
        return view;
    }



}
