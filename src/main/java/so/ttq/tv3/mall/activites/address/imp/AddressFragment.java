/*
 * Shows the user's saved addresses in a list, with an empty-state image and a button that opens
 * the address editor. The hosting code pushes the list in through setData after the view exists.
 * setData also records a mode tag. When that tag is 2, a tapped row is handed back to the calling
 * activity as its result and that activity closes.
 */
package so.ttq.tv3.mall.activites.address.imp;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import androidx.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;

import java.io.Serializable;
import java.util.List;

import so.ttq.R;
import so.ttq.tv3.mall.activites.address.AddressBean;
import so.ttq.tv3.mall.activites.address.EditAddressActivity;
import so.ttq.tv3.mall.activites.address.adapater.AddressAdapter;
import so.ttq.v3.base.fragment.V3BasisFragment;

public class AddressFragment extends V3BasisFragment {

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_address, null);
        mContext=getActivity();
        mListView = (ListView) view.findViewById(R.id.id_listview_01);
        imageView_nodata = (ImageView) view.findViewById(R.id.id_imageview_nodata);
        mButton=(Button)view.findViewById(R.id.id_button_01);
        mButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EditAddressActivity.into(mContext);
            }
        });
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (tag == 2) {// 订单中地址进来的
                    Intent intent = new Intent();
                    // The row position indexes straight into the list given to setData. The bean
                    // travels as a Serializable extra under the key address.
                    intent.putExtra("address", (Serializable) data.get(position));
                    mContext.setResult(Activity.RESULT_OK, intent);
                    mContext.finish();
                }
            }
        });
        return view;
    }

    private Activity mContext;
    private AddressAdapter mAddressAdapter;
    private ListView mListView;
    private ImageView imageView_nodata;
    private Button mButton;

    /**
     * Defaults to 1, under which a row tap does nothing here; setData overrides it.
     */
    private int tag=1;


    /**
     * Must run after onCreateView, because it uses the views found there, and data must not be
     * null. An empty list shows the no-data image, and a non-empty one hides it. Each call builds
     * a new adapter and hands it the list view, the data and the no-data image.
     */
    public void setData(List<AddressBean> data,int tag) {
        this.data = data;
        this.tag=tag;
        if (data.size() <= 0) {
            imageView_nodata.setVisibility(View.VISIBLE);
        } else {
            imageView_nodata.setVisibility(View.GONE);
        }
        mAddressAdapter = new AddressAdapter(mContext, mListView, data, imageView_nodata);
    }

    private List<AddressBean> data;
}
