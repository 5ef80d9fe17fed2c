/*
 * Lists the plans from PlanPool in a CustomSpinnar and reports selections to a listener the host
 * supplies through setSelectedListener. The listener is attached to the spinner only in
 * onViewCreated and setPlan, so it must be registered before the view is created to take effect at
 * once. The initial selection comes from the DATA_PLAN argument.
 */
package so.ttq.v3.activites.plan.imp;

import android.os.Bundle;
import androidx.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.pelnovia.talnelor.t.tools.utils.ViewUtil;

import so.ttq.R;
import so.ttq.adapter.imp.PlanAdapter;
import so.ttq.pool.PlanPool;
import so.ttq.ui.weiget.CustomSpinnar;
import so.ttq.v3.activites.plan.PlanContarct;
import so.ttq.v3.base.fragment.AbstractFragment;

public class PlansFragment extends AbstractFragment implements PlanContarct.View{

    private CustomSpinnar spinner;
    private CustomSpinnar.OnCustomSpinnarSelectedListener mOnCustomSpinnarSelectedListener;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_plan, null);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        spinner = ViewUtil.$(view, R.id.id_item_customspinnar_01);
        spinner.setIsEquestPosition(true);
        spinner.setAdapter(new PlanAdapter(getContext(), spinner.getListView(), PlanPool.getList(getContext())));
        spinner.setOnCustomSpinnarSelectedListener(mOnCustomSpinnarSelectedListener);
        Bundle arguments = getArguments();
        if(arguments != null) {
            // A missing key reads as 0.
            int plan = arguments.getInt(PlanContarct.DATA_PLAN);
            spinner.setSelectedPositionAndListView(plan);
        }
    }

    @Override
    public void setSelectedListener(CustomSpinnar.OnCustomSpinnarSelectedListener onCustomSpinnarSelectedListener) {
        mOnCustomSpinnarSelectedListener = onCustomSpinnarSelectedListener;
    }

    @Override
    public void setPlan(int plan) {
        // The listener is detached while the selection is set from code, so a plan pushed in by
        // the host is not reported back to it. The spinner must already exist, so this works only
        // after onViewCreated.
        spinner.setOnCustomSpinnarSelectedListener(null);
        spinner.setSelectedPositionAndListView(plan);
        spinner.setOnCustomSpinnarSelectedListener(mOnCustomSpinnarSelectedListener);
    }
}
