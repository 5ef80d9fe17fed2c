/*
 * Binds one AddressBean to an address row and handles the row's edit and delete icons. createView
 * inflates the row and attaches the listeners once, and refresh repaints every field from the
 * current mData. delAddress runs DelAddressProtocol off the UI thread, then removes the bean
 * through the shared AddressAdapter.
 */
package so.ttq.tv3.mall.activites.address.adapater;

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
import so.ttq.tv3.mall.activites.address.AddressBean;
import so.ttq.tv3.mall.activites.address.EditAddressActivity;
import so.ttq.tv3.mall.activites.address.protocol.DelAddressProtocol;

public class AddressHolder extends BasePostionHolder<AddressBean, LinearLayout> {
    private TextView adres_name;

    private TextView adres_moblie;

    private TextView adress;

    private TextView adres_select;

    private ImageView imageEdit;

    private ImageView imageDel;

    private ImageView imageView;

    private AddressAdapter addressAdapter;

    private ImageView imageView_nodata;

    protected AddressHolder(Context context, AddressAdapter addressAdapter, ImageView imageView_nodata) {
        super(context);
        this.addressAdapter = addressAdapter;
        this.imageView_nodata = imageView_nodata;
    }

    @Override
    protected View createView(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_address, null);

        imageView = (ImageView) view.findViewById(R.id.id_imageview_01);
        adres_name = (TextView) view.findViewById(R.id.id_textview_01);
        adres_moblie = (TextView) view.findViewById(R.id.id_textview_02);
        adres_select = (TextView) view.findViewById(R.id.id_textview_03);
        adress = (TextView) view.findViewById(R.id.id_textview_04);
        imageEdit = (ImageView) view.findViewById(R.id.id_imageview_02);
        imageEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // mData is read at click time, so the edit screen opens whichever bean the holder
                // is bound to then; mContext must be an Activity for this cast.
                EditAddressActivity.into((Activity)mContext,mData);
            }
        });

        imageDel = (ImageView) view.findViewById(R.id.id_imageview_03);
        imageDel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                delAddress();
            }
        });


        return view;
    }

    @Override
    protected void refresh() {
        imageView.setVisibility(View.VISIBLE);
        adres_select.setVisibility(View.VISIBLE);
        adres_name.setText(mData.addressee);
        adres_moblie.setText(mData.mobile);
        // The parts are joined with no separator; for example, province "A", city "B", region "C"
        // and address "D" display as "ABCD".
        adress.setText(mData.province + mData.city + mData.region + mData.address);
        // The default marker shows only when isDefault equals exactly 1; every other value hides
        // it.
        if (mData.isDefault == 1) {
            adres_select.setVisibility(View.VISIBLE);
        } else {
            adres_select.setVisibility(View.GONE);
        }

        // isCheck marks the chosen address: the check image appears and name and mobile switch to
        // the highlight color, otherwise back to the normal color.
        if (mData.isCheck) {
            imageView.setVisibility(View.VISIBLE);
            adres_name.setTextColor(Color.parseColor("#00B9CD"));
            adres_moblie.setTextColor(Color.parseColor("#00B9CD"));
        } else {
            imageView.setVisibility(View.GONE);
            adres_name.setTextColor(Color.parseColor("#444444"));
            adres_moblie.setTextColor(Color.parseColor("#444444"));
        }
    }

    private void delAddress() {
        // Captured before the thread starts because the holder may be rebound to another bean
        // while the request runs, and the removal must still target the row that was tapped.
        final AddressBean bean = mData;
        ThreadUtil.execute(new Runnable() {
            @Override
            public void run() {
                DelAddressProtocol delAddressProtocol=new DelAddressProtocol(mContext,""+bean.id);
                // On failure the list and the no-data image are left untouched.
                if (delAddressProtocol.submit()){
                    ((Activity) mContext).runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                             addressAdapter.remove(bean);
                            addressAdapter.notifyDataSetChanged();
                            // Removing the last address, for example going from one row to zero,
                            // shows the no-data image; any remaining row keeps it hidden.
                            if (addressAdapter.getData().size()==0){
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
