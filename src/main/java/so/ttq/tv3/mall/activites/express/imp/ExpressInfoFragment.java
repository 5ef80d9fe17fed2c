/*
 * Shows the logistics record passed in its arguments. Carrier and tracking code go into two text
 * views, and an error line appears only when the record has an error message. Trace points go into
 * a ListView through ExpressInfoAdapter. That adapter reads its list backwards, so the reversed
 * copy made here comes out in received order: traces [A, B, C] become [C, B, A], and row 0 shows
 * A.
 */
package so.ttq.tv3.mall.activites.express.imp;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import so.ttq.R;
import so.ttq.tv3.mall.activites.express.ExpressInfoBean;
import so.ttq.tv3.mall.activites.express.TracesBean;
import so.ttq.tv3.mall.activites.express.adapter.ExpressInfoAdapter;
import so.ttq.v3.base.fragment.V3BasisFragment;

public class ExpressInfoFragment extends V3BasisFragment {
    private TextView tv_shipper, tv_code, tv_error_msg;
    private ExpressInfoBean infoBean;
    private ListView mListview;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Expects the bean under "data", as ExpressInfoActivity sets it; onCreateView dereferences
        // it and copies its traces, so neither the bean nor its traces list may be null.
        infoBean = (ExpressInfoBean) getArguments().getSerializable("data");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_expressinfo, null);
        tv_shipper = (TextView) view.findViewById(R.id.id_textview_01);
        tv_code = (TextView) view.findViewById(R.id.id_textview_02);
        tv_error_msg = (TextView) view.findViewById(R.id.tv_error_msg);
        // TextUtils.isEmpty treats null and an empty string alike; either leaves the error view as
        // the layout declares it.
        if (!TextUtils.isEmpty(infoBean.error_msg)) {
            tv_error_msg.setVisibility(View.VISIBLE);
            tv_error_msg.setText(infoBean.error_msg);
        }

        mListview = (ListView) view.findViewById(R.id.id_listview_01);
        tv_shipper.setText(infoBean.shipper);
        tv_code.setText(infoBean.logistic_code);
        // Reverses a copy, so the bean's own list stays as received when the view is made again
        // on the same bean.
        List<TracesBean> traces = new ArrayList<>(infoBean.traces);
        Collections.reverse(traces);
        mListview.setAdapter(new ExpressInfoAdapter(getContext(), traces));
        return view;
    }
}
