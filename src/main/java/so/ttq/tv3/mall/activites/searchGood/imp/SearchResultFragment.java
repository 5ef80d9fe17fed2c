/*
 * Shows goods from a SearchGoodsBean, passed as the "data" serializable argument, in a two-column
 * grid. onCreateView builds the grid and an adapter over the bean's myOrderBeanList. setDataChange
 * swaps in a new bean by building a fresh adapter, so it must run after onCreateView, which sets
 * mContext and mRecyclerView.
 */
package so.ttq.tv3.mall.activites.searchGood.imp;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import so.ttq.R;
import so.ttq.manager.WrapContentGridLayoutManager;
import so.ttq.tv3.mall.activites.home.adapter.IndexRecyclerViewAdapter;
import so.ttq.tv3.mall.activites.searchGood.SearchGoodsBean;
import so.ttq.v3.base.fragment.V3BasisFragment;

public class SearchResultFragment extends V3BasisFragment {
    private Context mContext;
    private RecyclerView mRecyclerView;
    IndexRecyclerViewAdapter recyclerViewAdapter;
    private SearchGoodsBean mSearchGoodsBean = null;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_mall_search_result, null);

        // The arguments must carry "data"; the bean and its list are used directly with no null
        // check.
        mSearchGoodsBean = (SearchGoodsBean) getArguments().getSerializable("data");

        mContext = getContext();
        mRecyclerView = (RecyclerView) view.findViewById(R.id.id_recyclerview);


        WrapContentGridLayoutManager layoutManager = new WrapContentGridLayoutManager(mContext, 2);
        mRecyclerView.setLayoutManager(layoutManager);
        // "0" selects the grid item layout, the same value SearchResultActivity passes for its
        // grid.
        recyclerViewAdapter = new IndexRecyclerViewAdapter(mContext, mSearchGoodsBean.myOrderBeanList, "0");
        mRecyclerView.setAdapter(recyclerViewAdapter);

        return view;
    }

    public void setDataChange(SearchGoodsBean mSearchGoodsBean) {
        this.mSearchGoodsBean = mSearchGoodsBean;
        // A new adapter is built instead of updating the old one, because the old one holds the
        // previous bean's list.
        recyclerViewAdapter = new IndexRecyclerViewAdapter(mContext, mSearchGoodsBean.myOrderBeanList, "0");
        mRecyclerView.setAdapter(recyclerViewAdapter);
        recyclerViewAdapter.notifyDataSetChanged();
    }
}
