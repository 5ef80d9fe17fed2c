/*
 * Shows one member's device readings in a ListView, with a day label above the list that follows
 * the scrolled position. The DyBgsAdpater gets the list view, the shared bgs list, the member id
 * and the no-data view; loading and the empty state are handled inside it. Two callbacks feed the
 * day label: the adapter's size listener hides it while there are no rows, and the scroll listener
 * sets its text to the date of the first visible row.
 */
package so.ttq.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import so.ttq.R;
import so.ttq.adapter.OnDataSizeChangeListener;
import so.ttq.adapter.imp.DyBgsAdpater;
import so.ttq.domain.bean.device.DybgBean;
import so.ttq.v3.base.fragment.V3BasisFragment;

@SuppressLint("ValidFragment")
public class DybgFragment2 extends V3BasisFragment {
    ListView lvw_bgs;
    TextView tvw_day;
    public long memberId;
    private List<DybgBean> bgs = new ArrayList<>();
    /**
     * Formats a reading's day as a four-digit year, two-digit month and two-digit day, separated
     * by the Chinese year, month and day characters.
     */
    public final static String pattern = "yyyy年MM月dd日";
    public SimpleDateFormat sdf = new SimpleDateFormat(pattern);


    public static DybgFragment2 newInstance(long memberId) {
        DybgFragment2 fragment = new DybgFragment2();
        Bundle bundle = new Bundle();
        bundle.putLong("data1", memberId);
        fragment.setArguments(bundle);
        return fragment;
    }

    public static DybgFragment2 newInstance() {
        DybgFragment2 fragment = new DybgFragment2();
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_bg_list2, null);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        lvw_bgs = view.findViewById(R.id.lvw_bgs);
        TextView tvwNoData = view.findViewById(R.id.tvw_no_data);
        tvw_day = view.findViewById(R.id.tvw_day);
        // memberId comes from the "data1" argument when one was given, otherwise it is whatever
        // the public field holds when the view is created (0 unless it was set first).
        if (getArguments() != null && getArguments().containsKey("data1")) {
            memberId = getArguments().getLong("data1");
        }
        // bgs starts empty here and is passed to the adapter together with memberId.
        DyBgsAdpater mAdapter = new DyBgsAdpater(getContext(), lvw_bgs, bgs, memberId, tvwNoData);
        lvw_bgs.setAdapter(mAdapter);
        mAdapter.setOnDataSizeChangeListener(new OnDataSizeChangeListener() {
            @Override
            public void onDataSizeChange(int count) {
                // With zero rows there is no date to show, so the label is hidden rather than left
                // with stale text.
                if (count == 0) {
                    tvw_day.setVisibility(View.GONE);
                } else {
                    tvw_day.setVisibility(View.VISIBLE);
                }
            }
        });
        lvw_bgs.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView absListView, int scrollState) {
            }

            @Override
            public void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // The guard skips rows outside the adapter's data. With an empty list,
                // firstVisibleItem 0 is not less than size 0, so the label keeps its previous
                // text.
                if (firstVisibleItem < mAdapter.getData().size()) {
                    // currentTime is passed directly to Date, so it is read as epoch milliseconds.
                    tvw_day.setText(sdf.format(new Date(((DybgBean) mAdapter.getData().get(firstVisibleItem)).currentTime)));
                }
            }
        });
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }
}
