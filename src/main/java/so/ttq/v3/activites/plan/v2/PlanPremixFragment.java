/*
 * Fragment showing the premix plan's two insulin choices, a fast insulin row and a premix insulin
 * row. Each row's subtitle lists the current selection from the Moled passed in the arguments.
 * Tapping a row opens the insulin type picker with the current list, and the picked list comes
 * back in onActivityResult. There it is submitted to the server on a background thread behind a
 * progress dialog. Only a successful submission stores the list in the model and refreshes the
 * subtitle on the UI thread; a failure shows the server message and leaves the model as it was.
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

public class PlanPremixFragment extends V3BasisFragment {
    private static final int SELECTED_1_COUNT = 1;
    private static final int SELECTED_2_COUNT = 2;
    private TextView fastSub;
    private TextView insulinSub;
    private PlanContarct.Moled molde;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_plan_node, null);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        Bundle bundle = getArguments();

        // Both the arguments and the model under PlanContarct.DATA_MOLED are required; without
        // either, the fragment throws at once instead of failing later on a null model.
        if (bundle == null) {
            throw new IllegalArgumentException("开发中异常 error");
        }

        molde = (PlanContarct.Moled) bundle.getSerializable(PlanContarct.DATA_MOLED);

        if (molde == null) {
            throw new IllegalArgumentException("开发中异常 error");
        }

        View group1 = view.findViewById(R.id.id_group_01);

        // The fast insulin row is hidden, so its click listener, and with it request code 10,
        // cannot fire while it stays GONE.
        group1.setVisibility(View.GONE);

        TextView fastTitle = (TextView) ViewUtil.$(group1, R.id.id_item_textview_01);

        fastSub = (TextView) ViewUtil.$(group1, R.id.id_item_textview_02);

        View group2 = view.findViewById(R.id.id_group_02);

        TextView title = (TextView) ViewUtil.$(group2, R.id.id_item_textview_01);

        insulinSub = (TextView) ViewUtil.$(group2, R.id.id_item_textview_02);

        fastTitle.setText(R.string.item_message_beforemeal);

        title.setText(R.string.item_message_premix);

        // Fills both subtitles from the model before any picker result arrives.
        refreshFastInsulinTypes();

        refreshInsulinTypes();

        group1.setOnClickListener(

                new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        // Request code 10 matches the case in onActivityResult that saves the
                        // result as the fast premix list; the other arguments are passed as they
                        // stand.
                        InsulinType.into(getActivity(), 10,
                                1, 2, false,
                                new int[]{1, 0},
                                molde.getFastInsulinTypesPremix());
                    }
                });

        group2.setOnClickListener(

                new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        // Request code 12 matches the case that saves the result as the premix
                        // insulin list.
                        InsulinType.into(getActivity(), 12,
                                0, 1, false,
                                new int[]{4},
                                molde.getInsulinTypesPremix());
                    }
                });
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

        // Only a missing Intent stops handling; resultCode is not checked, so any result that
        // carries data is submitted.
        if (data == null) {
            return;
        }

        final Dialog dialog = DialogFactory.optionDialog(getContext(), DialogFactory.Type.BAR, 2);

        final ArrayList<InsulinTypeBean> insulinTypes = data.getParcelableArrayListExtra("insulinType");

        dialog.show();

        switch (requestCode) {

            case 12:

                ThreadUtil.execute(new Runnable() {

                    @Override
                    public void run() {
                        SetInsulinTypesProtocol2 submit = SetInsulinTypesProtocol2.
                                SetInsulinTypesProtocol(getContext(),
                                        insulinTypes);
                        // The model is updated before the activity check, so the accepted list is
                        // kept even if the fragment has left its activity.
                        if (submit.submit()) {
                            molde.setInsulinTypesPremix(insulinTypes);
                            final Activity activity = getActivity();
                            // getActivity() returns null once the fragment is detached, in which
                            // case the subtitle refresh is skipped.
                            if (activity == null) {
                                return;
                            }
                            activity.runOnUiThread(new Runnable() {

                                @Override
                                public void run() {
                                    refreshInsulinTypes();
                                    dialog.dismiss();
                                }
                            });
                        } else {
                            // On failure the model keeps its previous list and only the server
                            // message is shown.
                            THintUtil.t(getContext(), submit.getDataPackage().message + "");
                            dialog.dismiss();
                        }
                    }
                });
                break;

            case 10:

                ThreadUtil.execute(new Runnable() {

                    @Override
                    public void run() {
                        // Same flow as case 12, but it goes through SetFastInsulinTypesProtocol
                        // and updates the fast premix list.
                        SetInsulinTypesProtocol2 submit = SetInsulinTypesProtocol2.
                                SetFastInsulinTypesProtocol(getContext(),
                                        insulinTypes);
                        if (submit.submit()) {
                            molde.setFastInsulinTypesPremix(insulinTypes);
                            final Activity activity = getActivity();
                            if (activity == null) {
                                return;
                            }
                            activity.runOnUiThread(new Runnable() {

                                @Override
                                public void run() {
                                    refreshFastInsulinTypes();

                                    dialog.dismiss();
                                }
                            });
                        } else {

                            THintUtil.t(getContext(), submit.getDataPackage().message + "");
                            dialog.dismiss();
                        }
                    }
                });

                break;
        }

    }
}
