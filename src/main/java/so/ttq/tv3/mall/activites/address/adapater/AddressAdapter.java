/*
 * List adapter for address rows. DefualtAdapter handles the data, and each new AddressHolder
 * receives this adapter and the no-data image, so a row can delete itself and show or hide that
 * image.
 */
package so.ttq.tv3.mall.activites.address.adapater;

import android.content.Context;
import android.widget.ImageView;
import android.widget.ListView;

import cn.pelnovia.talnelor.t.tools.adpater.listview.DefualtAdapter;
import cn.pelnovia.talnelor.t.tools.er.BasePostionHolder;

import java.util.List;

import so.ttq.tv3.mall.activites.address.AddressBean;

public class AddressAdapter extends DefualtAdapter<ListView, AddressBean> {


    private ImageView imageView_nodata;

    public AddressAdapter(Context mContext, ListView mHostView, List<AddressBean> data, ImageView imageView_nodata) {
        super(mContext, mHostView, data);
        this.imageView_nodata=imageView_nodata;
    }

    @Override
    protected BasePostionHolder getDefualtHolder(Context mContext) {
        return new AddressHolder(mContext,this,imageView_nodata);
    }
}
