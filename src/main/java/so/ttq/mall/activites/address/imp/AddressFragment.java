/*
 * Lists the user's saved addresses and, depending on tag, either only shows them or lets the user
 * pick one and return it to the calling activity. onCreateView finds the views and wires the add
 * button and the row clicks. setData, called afterwards by the host, stores the list and tag, sets
 * the empty image and builds the AddressAdapter. The row click reads the same data list and tag
 * that setData stored.
 */
package so.ttq.mall.activites.address.imp;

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
import so.ttq.mall.activites.address.AddressBean;
import so.ttq.mall.activites.address.EditAddressActivity;
import so.ttq.mall.activites.address.adapater.AddressAdapter;
import so.ttq.v3.base.fragment.V3BasisFragment;

public class AddressFragment extends V3BasisFragment
{
    private Activity mContext;
    private Button mButton;
    private ListView mListView;
    private AddressAdapter mAddressAdapter;
    private ImageView imageView_nodata;
    private List<AddressBean> data;
    /**
     * The value 2 puts the screen in picking mode; any other value, including the default 1, makes
     * row clicks do nothing.
     */
    private int tag = 1;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState)
    {
        View view = inflater.inflate(R.layout.fragment_address, null);
        mContext = getActivity();

        mListView = (ListView) view.findViewById(R.id.id_listview_01);
        imageView_nodata = (ImageView) view.findViewById(R.id.id_imageview_nodata);
        mButton = (Button) view.findViewById(R.id.id_button_01);

        mButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // No address is passed here, unlike the edit button on each row.
                EditAddressActivity.into(mContext);
            }
        });

        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id)
            {
                if(tag==2){
                    Intent intent = new Intent();
                    // The chosen bean is returned under the key "address" with RESULT_OK, and then
                    // the activity closes.
                    intent.putExtra("address",(Serializable) data.get(position));
                    mContext.setResult(Activity.RESULT_OK,intent);
                    mContext.finish();
                }
            }
        });

        return view;
    }

    public void setData(List<AddressBean> data , int tag)
    {
        this.data = data;
        this.tag = tag;
        // An empty list (size 0) shows the no-data image; one or more items hide it.
        if (data.size() <= 0)
        {
            imageView_nodata.setVisibility(View.VISIBLE);
        } else
        {
            imageView_nodata.setVisibility(View.GONE);
        }
        // This uses imageView_nodata and mListView, so setData must be called after onCreateView.
        mAddressAdapter = new AddressAdapter(mContext, mListView, data , imageView_nodata);
    }
}
