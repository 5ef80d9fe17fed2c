/*
 * Shows a food list whose rows come from a FoodLibListAdapter attached to the list view. The
 * fragment passes the adapter the type id and key from its arguments, along with the shared
 * no-data image. Calling refresh swaps in a fresh adapter with new filter and sort values, so
 * refresh only works after onCreateView has set the list view.
 */
package so.ttq.tv3.foodlib.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;

import so.ttq.R;
import so.ttq.tv3.foodlib.adapter.FoodLibListAdapter;
import so.ttq.v3.app.fragment.AppFragment;

public class FoodLibListFragment extends AppFragment {
    private ListView mListView;
    private int typeId;
    private String key;
    private String sort;
    private int order_asc = -1;

    private ImageView img_no_data;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view =  inflater.inflate(R.layout.fragment_foodlib_list, null);
        // Requires an arguments bundle; a missing "id" reads as 0.
        typeId = getArguments().getInt("id");
        key = getArguments().getString("key");

        img_no_data = (ImageView) view.findViewById(R.id.id_img_no_data);

        mListView = (ListView) view.findViewById(R.id.id_listview_01);

        mListView.setAdapter(new FoodLibListAdapter(getActivity(), mListView, null ,typeId, key, sort, order_asc,img_no_data ));

        return view;
    }

    public void refresh(int type_id, String key, String sort, int order_asc){
        mListView.setAdapter( new FoodLibListAdapter(getActivity(), mListView, null ,type_id,key,sort,order_asc,img_no_data ));
    }
}
