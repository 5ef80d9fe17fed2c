/*
 * Shows the insulin-plan choices from PlanPool in a CustomSpinnar and hands selections to the
 * listener injected through PlanContarct.View. The listener must be set before onViewCreated to be
 * attached at creation. setPlan moves the selection while the listener is detached.
 */
package so.ttq.v3.activites.plan.v2;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import so.ttq.R;
import so.ttq.adapter.imp.PlanAdapter;
import so.ttq.pool.PlanPool;
import so.ttq.ui.weiget.CustomSpinnar;
import so.ttq.v3.base.fragment.V3BasisFragment;

public class PlansFragment extends V3BasisFragment implements PlanContarct.View {

    private CustomSpinnar spinner;
    private CustomSpinnar.OnCustomSpinnarSelectedListener mOnCustomSpinnarSelectedListener;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_plan, null);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        spinner = (CustomSpinnar) view.findViewById(R.id.id_item_customspinnar_01);
        spinner.setIsEquestPosition(true);
        spinner.setAdapter(new PlanAdapter(getContext(), spinner.getListView(), PlanPool.getList(getContext())));
        // Attaches whatever listener was stored by this point; a listener set later is only
        // attached on the next setPlan call.
        spinner.setOnCustomSpinnarSelectedListener(mOnCustomSpinnarSelectedListener);

        Bundle arguments = getArguments();
        if (arguments == null) {
            return;
        }
        // The initial plan position comes from DATA_PLAN; a missing key reads as 0, and absent
        // arguments keep the spinner's default.
        int defaultPosition = arguments.getInt(PlanContarct.DATA_PLAN);
        spinner.setSelectedPositionAndListView(defaultPosition);

    }

    @Override
    public void setSelectedListener(CustomSpinnar.OnCustomSpinnarSelectedListener selectedListener) {
        mOnCustomSpinnarSelectedListener = selectedListener;
    }

    @Override
    public void setPlan(int plan) {
        // Needs the spinner from onViewCreated, otherwise this throws a NullPointerException.
        // Detaching first means the spinner has no listener to notify while the position is set in
        // code; the stored listener is then restored.
        spinner.setOnCustomSpinnarSelectedListener(null);
        spinner.setSelectedPositionAndListView(plan);
        spinner.setOnCustomSpinnarSelectedListener(mOnCustomSpinnarSelectedListener);
    }

}
