/*
 * Binds a list of AddressBean items to a ListView and creates an AddressHolder for each row. Each
 * holder gets the adapter itself and the no-data image, so a row can remove its own item and
 * update the empty state.
 */
package so.ttq.mall.activites.address.adapater;

import android.content.Context;
import android.widget.ImageView;
import android.widget.ListView;

import cn.pelnovia.talnelor.t.tools.adpater.listview.DefualtAdapter;
import cn.pelnovia.talnelor.t.tools.er.BasePostionHolder;

import java.util.List;

import so.ttq.mall.activites.address.AddressBean;

public class AddressAdapter extends DefualtAdapter<ListView, AddressBean>
{
    private ImageView imageView_nodata;

    public AddressAdapter(Context mContext, ListView widget, List<AddressBean> data , ImageView imageView_nodata)
    {
        super(mContext, widget, data);
        this.imageView_nodata = imageView_nodata;
    }

    @Override
    protected BasePostionHolder getDefualtHolder(Context mContext) {
        // Passing this lets the holder call remove and notifyDataSetChanged after a delete.
        return new AddressHolder(mContext,this,imageView_nodata);
    }
}
