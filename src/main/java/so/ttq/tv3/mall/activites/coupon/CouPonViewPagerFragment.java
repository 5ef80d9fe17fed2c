/*
 * One page of a coupon pager that shows one list from the CouPonListBean in its arguments:
 * position 0 shows nouseList, 1 shows useList, and any other value shows expireList. Only page 0
 * keeps its own copy of the list and its adapter, so calling setData and then setDataChange can
 * refresh that page in place.
 */
package so.ttq.tv3.mall.activites.coupon;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;

import so.ttq.R;
import so.ttq.tv3.mall.activites.coupon.adapter.CouPonListAdapter;
import so.ttq.tv3.mall.activites.coupon.protocol.CouPonBean;
import so.ttq.tv3.mall.activites.coupon.protocol.CouPonListBean;
import so.ttq.v3.base.fragment.V3BasisFragment;

public class CouPonViewPagerFragment extends V3BasisFragment{
	
	private ListView mListView;
	private CouPonListAdapter couPonListAdapter;
	private ImageView imageVieNoData;
	
	private int position;
	private CouPonListBean data;
	private List<CouPonBean> couPonBeanList = new ArrayList<CouPonBean>();
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,Bundle savedInstanceState) {
		// The creator must store the bean under data and the index under positon. A missing index
		// reads as 0, which selects nouseList.
		data = (CouPonListBean)getArguments().getSerializable("data");
		position = getArguments().getInt("positon");
		View view = inflater.inflate(R.layout.fragment_couponviewpager,null);
		imageVieNoData=(ImageView)view.findViewById(R.id.id_imageview_nodata);
		mListView=(ListView)view.findViewById(R.id.id_listview_01);
		
		if(position == 0){
			if(data != null && data.nouseList != null){
				// Copied into couPonBeanList so later refreshes can clear and refill the same list
				// object that is given to the adapter.
				couPonBeanList.addAll(data.nouseList);
			}
			if(data != null && data.nouseList != null && data.nouseList.size() > 0){
				couPonListAdapter = new CouPonListAdapter(getContext(),mListView,couPonBeanList,position,imageVieNoData);
			}else{
				imageVieNoData.setVisibility(View.VISIBLE);
			}
		}else if(position == 1){
			if(data != null && data.useList != null && data.useList.size() > 0){
				// Pages 1 and 2 pass the bean's own lists and keep no adapter reference, so
				// setDataChange leaves them alone.
				new CouPonListAdapter(getContext(),mListView,data.useList,position,imageVieNoData);
			}else{
				imageVieNoData.setVisibility(View.VISIBLE);
			}
		}else{
			if(data != null && data.expireList != null && data.expireList.size() > 0){
				new CouPonListAdapter(getContext(),mListView,data.expireList,position,imageVieNoData);
			}else{
				imageVieNoData.setVisibility(View.VISIBLE);
			}
		}
		return view;
	}
	/**
	 * Call this after setData. On page 0 with a non-empty nouseList, it refills the shared list
	 * and then builds the adapter if the first load was empty, or notifies the existing adapter
	 * otherwise. A null or empty list, or any other page, leaves the view unchanged.
	 */
	public void setDataChange(){
		if(position == 0){
			if(data != null && data.nouseList != null && data.nouseList.size() > 0){
				couPonBeanList.clear();
				couPonBeanList.addAll(data.nouseList);
				if(couPonListAdapter == null){
					imageVieNoData.setVisibility(View.GONE);
					couPonListAdapter = new CouPonListAdapter(getContext(),mListView,couPonBeanList,position,imageVieNoData);
				}else{
					couPonListAdapter.notifyDataSetChanged();
				}
			}
		}
	}
	/**
	 * Only stores the bean; nothing is redrawn until setDataChange runs.
	 */
	public void setData(CouPonListBean data){
		this.data = data;
	}
}
