/*
 * Shows one tab of the coupon list: the arguments supply the CouPonListBean and a tab position,
 * and the position picks the unused, used or expired list, falling back to the no-data image when
 * that list is null or empty. Only the unused tab keeps its own copy of the list and its adapter
 * in fields, which lets setData followed by setDataChange refresh it in place; the other tabs are
 * built once in onCreateView.
 */
package so.ttq.mall.activites.coupon;

import android.os.Bundle;
import androidx.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;

import so.ttq.R;
import so.ttq.mall.activites.coupon.adapter.CouPonListAdapter;
import so.ttq.mall.activites.coupon.protocol.CouPonBean;
import so.ttq.mall.activites.coupon.protocol.CouPonListBean;
import so.ttq.v3.base.fragment.V3BasisFragment;

public class CouPonViewPagerFragment extends V3BasisFragment {
    private CouPonListAdapter couPonListAdapter;
    private ListView mListView;
    private ImageView imageVieNoData;
    /**
     * Backs the unused tab's adapter; it is refreshed by clearing and refilling, so the adapter
     * keeps the same list instance.
     */
    private List<CouPonBean> couPonBeanList = new ArrayList<>();
    private int position;

    private CouPonListBean data;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        data = (CouPonListBean) getArguments().getSerializable("data");
        position = getArguments().getInt("positon");
        View view = inflater.inflate(R.layout.fragment_couponviewpager,null);
        imageVieNoData = (ImageView) view.findViewById(R.id.id_imageview_nodata);
        mListView = (ListView) view.findViewById(R.id.id_listview_01);

        if (position == 0) { // 未使用
            if (data != null && data.nouseList != null) {
                // The copy is filled before the size check, so an empty unused list leaves
                // couPonListAdapter null for setDataChange to create later.
                couPonBeanList.addAll(data.nouseList);
            }
            if (data != null && data.nouseList != null && data.nouseList.size() > 0) {
                couPonListAdapter = new CouPonListAdapter(getContext(), mListView, couPonBeanList, position, imageVieNoData);
            } else {
                imageVieNoData.setVisibility(View.VISIBLE);
            }
        } else if (position == 1) { // 已使用
            if (data != null && data.useList != null && data.useList.size() > 0) {
                // This adapter is not kept in a field, so setDataChange cannot refresh this tab.
                new CouPonListAdapter(getContext(), mListView, data.useList, position, imageVieNoData);
            } else {
                imageVieNoData.setVisibility(View.VISIBLE);
            }
        } else {
            // Any position other than 0 and 1, for example 2, shows the expired list.
            if (data != null && data.expireList != null && data.expireList.size() > 0) {
                new CouPonListAdapter(getContext(), mListView, data.expireList, position, imageVieNoData);
            } else {
                imageVieNoData.setVisibility(View.VISIBLE);
            }
        }
        return view;
    }

    /**
     * Must follow setData; it acts only on the unused tab and only when the new unused list is
     * non-empty, otherwise nothing changes.
     */
    public void setDataChange() {
        if (position == 0) { // 未使用
            if (data != null && data.nouseList != null && data.nouseList.size() > 0) {
                couPonBeanList.clear();
                couPonBeanList.addAll(data.nouseList);
                if (couPonListAdapter == null) {
                    // Hides the no-data image shown when the tab was first built empty, then
                    // creates the adapter over the refilled copy.
                    imageVieNoData.setVisibility(View.GONE);
                    couPonListAdapter = new CouPonListAdapter(getContext(), mListView, couPonBeanList, position, imageVieNoData);
                } else {
                    // The copy already holds the new items, so a notify is enough.
                    couPonListAdapter.notifyDataSetChanged();
                }
            }
        }
    }

    public void setData(CouPonListBean data) {
        this.data = data;
    }

}
