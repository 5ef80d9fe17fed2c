/*
 * Edits two lists of the plan model it receives in its arguments: fast-acting insulin before meals
 * and base insulin. Each row opens InsulinType with its own request code and the current list. The
 * picked list returns through onActivityResult and is submitted to the server on a worker thread
 * while a progress dialog shows. Only after a successful submit is it stored in the model and
 * shown as the row's subtitle.
 */
package so.ttq.v3.activites.plan.v2;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.pelnovia.talnelor.t.tools.utils.ThreadUtil;
import cn.pelnovia.talnelor.t.tools.utils.ViewUtil;

import java.util.ArrayList;

import so.ttq.R;
import so.ttq.activites.InsulinType;
import so.ttq.domain.bean.other.InsulinTypeBean;
import so.ttq.factory.DialogFactory;
import so.ttq.utils.THintUtil;
import so.ttq.v3.base.fragment.V3BasisFragment;

public class PlanBeforeMealAndBaseFragment extends V3BasisFragment {

    private static final int SELECTED_1_COUNT = 1;
    private static final int SELECTED_2_COUNT = 2;
    private PlanContarct.Moled molde;
    private TextView fastSub,insulinSub;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_plan_node, null);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The arguments must carry the model under DATA_MOLED; a missing Bundle or model throws
        // here instead of failing later inside the click handlers.
        Bundle args = getArguments();

        if (args == null) throw new IllegalArgumentException("开发中异常 error");

        molde = (PlanContarct.Moled) args.getSerializable(PlanContarct.DATA_MOLED);
        if (molde == null) throw new IllegalArgumentException("开发中异常 error");
        View v1 = view.findViewById(R.id.id_group_01);
        final TextView fastTxt = (TextView) ViewUtil.$(v1, R.id.id_item_textview_01);
       fastSub = (TextView) ViewUtil.$(v1, R.id.id_item_textview_02);
        View v2 = view.findViewById(R.id.id_group_02);
        final TextView insulinTxt = (TextView) ViewUtil.$(v2, R.id.id_item_textview_01);
         insulinSub = (TextView) ViewUtil.$(v2, R.id.id_item_textview_02);

        fastTxt.setText(R.string.item_message_beforemeal);
        insulinTxt.setText(R.string.item_message_baseinsulin);

        // Both subtitles start from the model's current lists before any result arrives.
        refreshFastInsulinTypes();
        refreshInsulinTypes();

        v1.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                // Request code 10 marks this row's result in onActivityResult; this row passes
                // counts 1 and 2 and the array {1, 0}, where the base row passes 0, 1 and {3, 2}.
                InsulinType.into(getActivity(), 10, SELECTED_1_COUNT, SELECTED_2_COUNT, false, new int[]{1, 0}, molde.getFastInsulinTypesBeforeMeal());
            }
        });
        v2.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                InsulinType.into(getActivity(), 11, 0, 1, false, new int[]{3,2}, molde.getInsulinTypesBeforeMeal());
            }
        });
    }


    private void refreshFastInsulinTypes() {
        fastSub.setText(InsulinType.textValue(molde.getFastInsulinTypesBeforeMeal()));
    }

    private void refreshInsulinTypes() {
        insulinSub.setText(InsulinType.textValue(molde.getInsulinTypesBeforeMeal()));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A null Intent returns before the dialog is created or shown.
        if (data == null) return;
        final Dialog dialog = DialogFactory.optionDialog(getContext(), DialogFactory.Type.BAR, 2);
        final ArrayList<InsulinTypeBean> insulinTypes = data.getParcelableArrayListExtra("insulinType");

        dialog.show();
        switch (requestCode) {
            case 10:
                ThreadUtil.execute(new Runnable() {
                    @Override public void run() {
                        // The request runs off the main thread, and the model changes only when
                        // submit returns true, so a failed request leaves the model and the
                        // subtitle untouched.
                        SetInsulinTypesProtocol2 p = SetInsulinTypesProtocol2.SetFastInsulinTypesProtocol(getContext(), insulinTypes);
                        if (p.submit()) {
                            molde.setFastInsulinTypesBeforeMeal(insulinTypes);
                            Activity activity = getActivity();
                            // If the fragment has been detached in the meantime, getActivity is
                            // null and the refresh and the dismiss are both skipped.
                            if (activity != null) activity.runOnUiThread(new Runnable() {
                                @Override public void run() {
                                    refreshFastInsulinTypes();
                                    dialog.dismiss();
                                }
                            });
                        } else {
                            // Concatenating "" turns a null server message into the text "null"
                            // instead of throwing.
                            THintUtil.t(getContext(), p.getDataPackage().message + "");
                            dialog.dismiss();
                        }
                    }
                });
                break;
            case 11:
                ThreadUtil.execute(new Runnable() {
                    @Override public void run() {
                        // Same flow as code 10, applied to the base insulin list through its own
                        // protocol factory.
                        SetInsulinTypesProtocol2 p = SetInsulinTypesProtocol2.SetInsulinTypesProtocol(getContext(), insulinTypes);
                        if (p.submit()) {
                            molde.setInsulinTypesBeforeMeal(insulinTypes);
                            Activity activity = getActivity();
                            if (activity != null) activity.runOnUiThread(new Runnable() {
                                @Override public void run() {
                                    refreshInsulinTypes();
                                    dialog.dismiss();
                                }
                            });
                        } else {
                            THintUtil.t(getContext(), p.getDataPackage().message + "");
                            dialog.dismiss();
                        }
                    }
                });
                break;
        }
    }
}
