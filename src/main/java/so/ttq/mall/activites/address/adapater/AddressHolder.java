/*
 * Shows one saved address in the list and lets the user edit or delete it. createView inflates the
 * row and wires the edit and delete buttons, and refresh copies the bound mData into the views. A
 * delete calls the server through DelAddressProtocol on a worker thread. On success it switches to
 * the UI thread, removes the item from the shared AddressAdapter, and shows or hides the shared
 * no-data image. Both click handlers cast the context to Activity, so the holder must be built
 * with an Activity context.
 */
package so.ttq.mall.activites.address.adapater;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.pelnovia.talnelor.t.tools.er.BasePostionHolder;
import cn.pelnovia.talnelor.t.tools.utils.ThreadUtil;

import so.ttq.R;
import so.ttq.mall.activites.address.AddressBean;
import so.ttq.mall.activites.address.EditAddressActivity;
import so.ttq.mall.activites.address.protocol.DelAddressProtocol;

public class AddressHolder extends BasePostionHolder<AddressBean, LinearLayout>
{
    private ImageView imageView;
    private TextView adres_name;
    private TextView adres_moblie;
    private TextView adres_select;
    private TextView adress;
    private ImageView imageEdit;
    private ImageView imageDel;
    /**
     * Every row shares this adapter, so a delete in one row updates the whole list.
     */
    private AddressAdapter addressAdapter;
    /**
     * The fragment owns this empty-list image; a delete that leaves the list empty makes it
     * visible.
     */
    private ImageView imageView_nodata;

    protected AddressHolder(Context mContext, AddressAdapter addressAdapter ,ImageView imageView_nodata) {
        super(mContext);
        this.addressAdapter = addressAdapter;
        this.imageView_nodata = imageView_nodata;
    }

    @Override
    protected View createView(Context context)
    {
        View view = LayoutInflater.from(context).inflate(R.layout.item_address, null);

        imageView = (ImageView) view.findViewById(R.id.id_imageview_01);
        adres_name = (TextView) view.findViewById(R.id.id_textview_01);
        adres_moblie = (TextView) view.findViewById(R.id.id_textview_02);
        adres_select = (TextView) view.findViewById(R.id.id_textview_03);
        adress = (TextView) view.findViewById(R.id.id_textview_04);
        imageEdit = (ImageView) view.findViewById(R.id.id_imageview_02);
        imageEdit.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // mData is read when the click happens, so the editor gets whichever item is bound
                // at that moment.
                EditAddressActivity.into((Activity) mContext, mData);
            }
        });

        imageDel = (ImageView) view.findViewById(R.id.id_imageview_03);
        imageDel.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
               delAddress();
            }
        });
        return view;
    }

    @Override
    protected void refresh()
    {
        imageView.setVisibility(View.VISIBLE);
        adres_select.setVisibility(View.VISIBLE);

        adres_name.setText(mData.addressee);
        adres_moblie.setText(mData.mobile);
        // The four parts are joined with no separator; for example "A" + "B" + "C" + "D" shows
        // "ABCD".
        adress.setText(mData.province + mData.city + mData.region + mData.address);

        // Only the value 1 marks the default address; any other value hides the marker.
        if(mData.isDefault == 1)
        {
            adres_select.setVisibility(View.VISIBLE);
        }else
        {
            adres_select.setVisibility(View.GONE);
        }

        // Both branches set visibility and both text colours, so nothing from an earlier bound
        // item stays on the view.
        if(mData.isCheck)
        {
            imageView.setVisibility(View.VISIBLE);
            adres_name.setTextColor(Color.parseColor("#00B9CD"));
            adres_moblie.setTextColor(Color.parseColor("#00B9CD"));
        }else
        {
            imageView.setVisibility(View.GONE);
            adres_name.setTextColor(Color.parseColor("#444444"));
            adres_moblie.setTextColor(Color.parseColor("#444444"));
        }
    }

    private void delAddress(){
        ThreadUtil.execute(new Runnable() {
            @Override
            public void run() {
                // The numeric id becomes text by concatenation; for example id 42 is sent as "42".
                DelAddressProtocol delAddressProtocol = new DelAddressProtocol(mContext,mData.id+"");
                // If the submit fails, nothing is removed and no message is shown.
                if(delAddressProtocol.submit()){
                    ((Activity)mContext).runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            addressAdapter.remove(mData);
                            addressAdapter.notifyDataSetChanged();
                            // The check runs after remove, so deleting the only row (size 1 to 0)
                            // shows the no-data image.
                            if(addressAdapter.getData().size()==0){
                                imageView_nodata.setVisibility(View.VISIBLE);
                            }else {
                                imageView_nodata.setVisibility(View.GONE);
                            }
                        }
                    });
                }
            }
        });
    }
}
