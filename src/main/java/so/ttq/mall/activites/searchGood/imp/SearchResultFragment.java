/*
 * Shows a two-column grid of goods from a SearchGoodsBean passed under the "data" argument;
 * setDataChange later swaps in another bean by building a new adapter over its list.
 */
package so.ttq.mall.activites.searchGood.imp;

import android.content.Context;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import so.ttq.R;
import so.ttq.mall.activites.home.adapter.IndexRecyclerViewAdapter;
import so.ttq.mall.activites.searchGood.SearchGoodsBean;
import so.ttq.v3.base.fragment.V3BasisFragment;

public class SearchResultFragment extends V3BasisFragment {
    IndexRecyclerViewAdapter recyclerViewAdapter;
    private Context mContext;
    private RecyclerView mRecyclerView;
    private SearchGoodsBean mSearchGoodsBean = null;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_mall_search_result, null);
        // Precondition: the arguments must hold a SearchGoodsBean under "data", since its list is
        // used without a null check.
        mSearchGoodsBean = (SearchGoodsBean) getArguments().getSerializable("data");
        mContext = getContext();
        mRecyclerView = (RecyclerView) view.findViewById(R.id.id_recyclerview);
        GridLayoutManager layoutManager = new GridLayoutManager(mContext, 2);
        mRecyclerView.setLayoutManager(layoutManager);
        recyclerViewAdapter = new IndexRecyclerViewAdapter(mContext, mSearchGoodsBean.myOrderBeanList,"0");
        mRecyclerView.setAdapter(recyclerViewAdapter);
        return view;
    }

    /**
     * Must run after onCreateView, which sets mContext and mRecyclerView. A fresh adapter replaces
     * the old one, so the new bean's list takes over completely.
     */
    public void setDataChange(SearchGoodsBean mSearchGoodsBean) {
        this.mSearchGoodsBean = mSearchGoodsBean;
        recyclerViewAdapter = new IndexRecyclerViewAdapter(mContext, mSearchGoodsBean.myOrderBeanList,"0");
        mRecyclerView.setAdapter(recyclerViewAdapter);
        recyclerViewAdapter.notifyDataSetChanged();
    }

}
