/*
 * Shows and edits the pump plan's settings in two rows. The first row displays a total rate to two
 * decimals with a " U" suffix, and the second shows the text of the pump fast insulin types. Both
 * rows read from one PlanContarct.Moled taken from the fragment arguments, which onActivityResult
 * also updates. Tapping a row opens EditBasisRateActivity or the InsulinType picker, and their
 * results come back through onActivityResult. A picked type list is first submitted with
 * SetInsulinTypesProtocol2 on a task given to ThreadUtil.execute, and is stored and shown only
 * when submit() returns true.
 */
package so.ttq.v3.activites.plan.imp;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import androidx.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.pelnovia.talnelor.t.tools.timechain.LinkedTimeHelper;
import cn.pelnovia.talnelor.t.tools.timechain.TimeLinked;
import cn.pelnovia.talnelor.t.tools.utils.ThreadUtil;
import cn.pelnovia.talnelor.t.tools.utils.ViewUtil;

import java.text.DecimalFormat;
import java.util.ArrayList;

import so.ttq.R;
import so.ttq.activites.InsulinType;
import so.ttq.base.BaseActivity;
import so.ttq.domain.bean.other.InsulinTypeBean;
import so.ttq.factory.DialogFactory;
import so.ttq.helper.BasisRateHelper;
import so.ttq.utils.THintUtil;
import so.ttq.v3.activites.plan.PlanContarct;
import so.ttq.v3.activites.rate.EditBasisRateActivity;
import so.ttq.v3.base.fragment.AbstractFragment;

public class PlanPumpFragment extends AbstractFragment{

    /**
     * Shared state for this fragment: onViewCreated sets it before either refresh runs, and
     * onActivityResult changes it.
     */
    private PlanContarct.Moled molde;
    /**
     * Value labels of the two rows stay null until onViewCreated binds them, which is why the
     * refresh methods check them.
     */
    private TextView totalSub;
    private TextView fastSub;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_plan_node, null);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle arguments = getArguments();
        if(arguments == null){
            throw new IllegalArgumentException("开发中异常 error");
        }
        // The model must be stored under DATA_MOLED as a Serializable; both refresh calls below
        // dereference it, so a missing one fails here instead.
        molde = (PlanContarct.Moled) arguments.getSerializable(PlanContarct.DATA_MOLED);
        if(molde == null){
            throw new IllegalArgumentException("开发中异常 error");
        }
        View item1 = ViewUtil.$(view, R.id.id_group_01);
        TextView title1  = ViewUtil.$(item1, R.id.id_item_textview_01);
        totalSub = ViewUtil.$(item1, R.id.id_item_textview_02);
        totalSub.setTextColor(getResources().getColor(R.color.fout_color_blue));
        View item2 = ViewUtil.$(view, R.id.id_group_02);
        TextView title2 = ViewUtil.$(item2, R.id.id_item_textview_01);
        fastSub = ViewUtil.$(item2, R.id.id_item_textview_02);
        title1.setText(R.string.item_message_totalrate);
        title2.setText(R.string.item_message_insulintype);
        refreshTotal();
        refreshInsulinTypes();
        item1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EditBasisRateActivity.into(getActivity());
            }
        });
        item2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The 9 matches case 9 in onActivityResult, and the current pump fast types are
                // handed to the picker.
                InsulinType.into(getActivity(), 9, 0, 1, false, new int[]{ 0, 1 }, molde.getFastInsulinTypesPump());
            }
        });
    }

    private void refreshInsulinTypes() {
        if(fastSub != null){
            fastSub.setText(InsulinType.textValue(molde.getFastInsulinTypesPump()));
        }
    }

    private void refreshTotal(){
        if(totalSub != null){
            // Compute the total from the stored basis settings when none is known yet
            if(molde.getTotalRate() <= 0.0){
                LinkedTimeHelper<TimeLinked> helper = BasisRateHelper.loadBasisSettingsHelper();
                double totalRateValue = BasisRateHelper.calculateTotal(helper.list());
                molde.setTotalRate(totalRateValue);
            }
            // For example, a total of 12.5 shows as "12.50 U" and 3 shows as "3.00 U".
            totalSub.setText(new DecimalFormat("0.00").format(molde.getTotalRate()) + " U");
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode){
            case 221:{
                if(data == null) break;
                // A missing extra yields 0, which refreshTotal then treats as unknown and
                // recomputes from the stored basis settings.
                double totalRate = data.getDoubleExtra(EditBasisRateActivity.RESULT, 0);
                molde.setTotalRate(totalRate);
                refreshTotal();
            }break;
            case 9:{
                // Cancelled or empty results leave the current types untouched.
                if(resultCode == Activity.RESULT_CANCELED || data == null) break;
                final Dialog dialog = DialogFactory.optionDialog(getContext(), DialogFactory.Type.BAR, 2);
                final ArrayList<InsulinTypeBean> insulinTypes = data.getParcelableArrayListExtra("insulinType");
                // Captured here on the UI thread so the background task can post back to this
                // activity.
                final Activity activity = getActivity();
                BaseActivity.showDialog(activity, dialog);
                ThreadUtil.execute(new Runnable() {
                    @Override
                    public void run() {
                        // The same list is passed as both fast and base types, so the request
                        // carries identical premealInsulin and baseInsulin ids.
                        final SetInsulinTypesProtocol2 protocol = SetInsulinTypesProtocol2.SetPumpInsulinTypesProtocol(getContext(), insulinTypes, insulinTypes);
                        final boolean submit = protocol.submit();
                        if(submit){
                            // Both pump lists in the model get the same list, matching what was
                            // submitted.
                            molde.setFastInsulinTypesPump(insulinTypes);
                            molde.setInsulinTypesPump(insulinTypes);
                            // Label changes are posted to the UI thread, and the dialog is
                            // dismissed only after the label refresh.
                            activity.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    refreshInsulinTypes();
                                    BaseActivity.dismissDialog(activity, dialog);
                                }
                            });
                        }else {
                            // The empty-string concatenation turns a null message into the text
                            // "null" instead of throwing.
                            THintUtil.t(getContext(),""+ protocol.getDataPackage().message);
                            BaseActivity.dismissDialog(activity, dialog);
                        }
                    }
                });

            }break;
        }
    }

}
