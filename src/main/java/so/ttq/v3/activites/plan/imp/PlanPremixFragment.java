/*
 * Fragment with two rows, a fast-insulin row and a premix row, whose text comes from the premix
 * lists of the plan model passed in the arguments. Tapping a row opens the InsulinType picker with
 * request code 10 or 12. onActivityResult sends the picked list with SetInsulinTypesProtocol2 on a
 * worker thread. Only after the server accepts does it store the list in the model and refresh
 * that row on the UI thread. The model must be set in onViewCreated before any refresh or click
 * handler runs.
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

import cn.pelnovia.talnelor.t.tools.utils.ThreadUtil;
import cn.pelnovia.talnelor.t.tools.utils.ViewUtil;

import java.util.ArrayList;

import so.ttq.R;
import so.ttq.activites.InsulinType;
import so.ttq.base.BaseActivity;
import so.ttq.domain.bean.other.InsulinTypeBean;
import so.ttq.factory.DialogFactory;
import so.ttq.utils.THintUtil;
import so.ttq.v3.activites.plan.PlanContarct;
import so.ttq.v3.base.fragment.AbstractFragment;

public class PlanPremixFragment extends AbstractFragment {


    /**
     * Read from the arguments; all row text and picker selections go through this object's premix
     * lists.
     */
    private PlanContarct.Moled molde;
    private static final int SELECTED_1_COUNT = 1;
    private static final int SELECTED_2_COUNT = 2;
    private TextView fastSub;
    private TextView insulinSub;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with a null root, so the container's layout parameters are not applied to the
        // returned view.
        return inflater.inflate(R.layout.fragment_plan_node, null);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        Bundle arguments = getArguments();
        if(arguments != null){
            // Missing arguments or a missing model throws IllegalArgumentException, so callers
            // must always supply a model under DATA_MOLED.
            molde = (PlanContarct.Moled)arguments.getSerializable(PlanContarct.DATA_MOLED);
            if(molde != null){
                View group01 = ViewUtil.$(view, R.id.id_group_01);
                TextView groupName01 = ViewUtil.$(group01, R.id.id_item_textview_01);
                fastSub = ViewUtil.$(group01, R.id.id_item_textview_02);

                View group02 = ViewUtil.$(view, R.id.id_group_02);
                TextView groupName02 = ViewUtil.$(group02, R.id.id_item_textview_01);
                insulinSub = ViewUtil.$(group02, R.id.id_item_textview_02);

                // The first row uses the before-meal label but shows and edits the premix fast
                // list.
                groupName01.setText(R.string.item_message_beforemeal);
                groupName02.setText(R.string.item_message_premix);

                // Fills both rows from the model before any pick has been made.
                refreshFastInsulinTypes();
                refreshInsulinTypes();

                group01.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Request code 10 must match case 10 below; the literals 1 and 2 are
                        // passed directly, with the premix fast list as the starting selection.
                        InsulinType.into(getActivity(), 10, 1, 2, false, new int[]{1, 0}, molde.getFastInsulinTypesPremix());
                    }
                });
                group02.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Request code 12 must match case 12 below; it passes 0, 1 and the
                        // single-entry array {4} with the premix list.
                        InsulinType.into(getActivity(), 12, 0, 1, false, new int[]{4}, molde.getInsulinTypesPremix());
                    }
                });
            }else{
                throw new IllegalArgumentException("开发中异常 error");
            }
     }else{
            throw new IllegalArgumentException("开发中异常 error");
        }
    }

    private void refreshFastInsulinTypes() {
        fastSub.setText(InsulinType.textValue(molde.getFastInsulinTypesPremix()));
    }

    private void refreshInsulinTypes() {
        insulinSub.setText(InsulinType.textValue(molde.getInsulinTypesPremix()));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Without result data nothing is shown or sent; resultCode is not checked, so any returned
        // intent is submitted.
        if (data == null) {
            return;
        }
        final Dialog dialog = DialogFactory.optionDialog(getContext(), DialogFactory.Type.BAR, 2);

        // Passed to the protocol exactly as read from the "insulinType" extra, including when that
        // extra is absent.
        final ArrayList<InsulinTypeBean> insulinTypes = data.getParcelableArrayListExtra("insulinType");
        final Activity activity = getActivity();
        // Shown once before the switch; the matching branch closes it when its request ends.
        BaseActivity.showDialog(activity, dialog);
        switch (requestCode){
            case 10 :
                ThreadUtil.execute(new Runnable() {
                    @Override
                    public void run() {
                        SetInsulinTypesProtocol2 protocol = SetInsulinTypesProtocol2
                                .SetFastInsulinTypesProtocol(getContext(),insulinTypes);
                        // On success the model changes before the UI refresh is posted, so the row
                        // reads the new list.
                        if (protocol.submit()) {
                            molde.setFastInsulinTypesPremix(insulinTypes);
                            activity.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    refreshFastInsulinTypes();
                                    BaseActivity.dismissDialog(activity, dialog);
                                }
                            });
                        } else {
                            // On failure the server message is shown and the dialog closed, while
                            // the model keeps its previous premix fast list.
                            THintUtil.t(getContext(), "" + protocol.getDataPackage().message);
                            BaseActivity.dismissDialog(activity, dialog);
                        }
                    }
                });

                break;
            case 12 :
                ThreadUtil.execute(new Runnable() {
                    @Override
                    public void run() {
                        SetInsulinTypesProtocol2 protocol = SetInsulinTypesProtocol2
                                .SetInsulinTypesProtocol(getContext(),insulinTypes);
                        // Same order as case 10: submit first, then store, then refresh on the UI
                        // thread.
                        if (protocol.submit()) {
                            molde.setInsulinTypesPremix(insulinTypes);
                            activity.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    refreshInsulinTypes();
                                    BaseActivity.dismissDialog(activity, dialog);
                                }
                            });
                        } else {
                            // Failure leaves the premix list and its row text unchanged.
                            THintUtil.t(getContext(), "" + protocol.getDataPackage().message);
                            BaseActivity.dismissDialog(activity, dialog);
                        }
                    }
                });
                break;
        }
    }
}
