/*
 * Shows the shipper, the tracking code and the trace timeline for the ExpressInfoBean found under
 * "data" in its arguments. onCreate reads the bean, and onCreateView binds the two text views and
 * gives a reversed copy of the traces to ExpressInfoAdapter.
 */
package so.ttq.mall.activites.express.imp;

import android.os.Bundle;
import androidx.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import so.ttq.R;
import so.ttq.mall.activites.express.ExpressInfoBean;
import so.ttq.mall.activites.express.TracesBean;
import so.ttq.mall.activites.express.adapter.ExpressInfoAdapter;
import so.ttq.v3.base.fragment.V3BasisFragment;

public class ExpressInfoFragment extends V3BasisFragment {
    private TextView    tv_shipper,tv_code;
    private ExpressInfoBean infoBean;
    private ListView mListview;
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The bean comes from the arguments set before the fragment is attached;
        // ExpressInfoActivity stores it under this "data" key.
        infoBean = (ExpressInfoBean) getArguments().getSerializable("data");
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_expressinfo,null);

        tv_shipper = (TextView) view.findViewById(R.id.id_textview_01);
        tv_code = (TextView) view.findViewById(R.id.id_textview_02);
        mListview = (ListView) view.findViewById(R.id.id_listview_01);

        tv_shipper.setText(infoBean.shipper);
        tv_code.setText(infoBean.logistic_code);
        // Reverses a copy, so the bean's own list stays as parsed when the view is made again. The
        // adapter also indexes from the end, and the displayed order depends on both steps.
        List<TracesBean> traces = new ArrayList<>(infoBean.traces);
        Collections.reverse(traces);
        // Parsed order [a, b, c] becomes [c, b, a] here. The adapter then reads from the end, so
        // row 0 shows a and the list appears in its parsed order.
        mListview.setAdapter(new ExpressInfoAdapter(getContext(),traces));
        return view ;
    }
}
