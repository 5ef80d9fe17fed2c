/*
 * Shows and edits the insulin-pump plan settings: total basal rate, pump fast-acting insulin
 * types, pump brand and blood-glucose monitoring method. All of these are read from and written
 * back to the serialized PlanContarct.Moled passed in the arguments. onViewCreated fills four
 * label/value rows and wires each row to a picker screen. onActivityResult takes each picker's
 * answer, updates the shared model and the row text, then submits the change from a background
 * thread. Insulin types go through SetInsulinTypesProtocol2 behind a progress dialog, while pump
 * and CGM brand changes both go through setData.
 */
package so.ttq.v3.activites.plan.v2;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.pelnovia.talnelor.t.tools.utils.ThreadUtil;
import cn.pelnovia.talnelor.t.tools.utils.ViewUtil;

import com.belbefen.ttq.modules.user.ui.atys.BrandChooseAty;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import so.ttq.R;
import so.ttq.activites.InsulinType;
import so.ttq.domain.bean.other.InsulinTypeBean;
import so.ttq.factory.DialogFactory;
import so.ttq.helper.BasisRateHelper;
import so.ttq.utils.THintUtil;
import so.ttq.v3.activites.rate.EditBasisRateActivity;
import so.ttq.v3.base.fragment.V3BasisFragment;
import so.ttq.v3.protocol.AppDataParcel;
import so.ttq.v3.protocol.exception.HttpProtocolException;
import so.ttq.v4.protocols.PumpInfoProtocol;

/**
 * 胰岛素泵模式
 */
public class PlanPumpFragment extends V3BasisFragment {
    /**
     * Value views of the four rows, assigned in onViewCreated; totalSub and fastSub are
     * null-checked by the refresh methods, the other two are used directly.
     */
    private TextView blood;
    private TextView totalSub;
    private TextView pump;
    private TextView fastSub;
    /**
     * Model shared by every handler here; results and the insulin-type worker change it in place,
     * and every submitted value is read from it.
     */
    private PlanContarct.Moled molde;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_plan_node, null);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The fragment must be created with arguments holding a serialized model under
        // PlanContarct.DATA_MOLED; if either is missing, an IllegalArgumentException is thrown
        // before any view is set up.
        Bundle arguments = getArguments();
        if (arguments == null) {
            throw new IllegalArgumentException("开发中异常 error");
        }

        molde = (PlanContarct.Moled) arguments.getSerializable(PlanContarct.DATA_MOLED);
        if (molde == null) {
            throw new IllegalArgumentException("开发中异常 error");
        }
        // Each group uses the same item layout, with textview_01 as the label and textview_02 as
        // the value, so the four groups are read the same way.
        LinearLayout node = (LinearLayout) view.findViewById(R.id.ll_01);
        node.setVisibility(View.VISIBLE);
        View group1 = view.findViewById(R.id.id_group_01);
        TextView key1 = (TextView) ViewUtil.$(group1, R.id.id_item_textview_01);
        totalSub = (TextView) ViewUtil.$(group1, R.id.id_item_textview_02);
        totalSub.setTextColor(getResources().getColor(R.color.fout_color_blue));
        View group2 = view.findViewById(R.id.id_group_02);
        TextView key2 = (TextView) ViewUtil.$(group2, R.id.id_item_textview_01);
        fastSub = (TextView) ViewUtil.$(group2, R.id.id_item_textview_02);
        View group3 = view.findViewById(R.id.id_group_03);
        TextView key3 = (TextView) ViewUtil.$(group3, R.id.id_item_textview_01);
        pump = (TextView) ViewUtil.$(group3, R.id.id_item_textview_02);
        View group4 = view.findViewById(R.id.id_group_04);
        TextView key4 = (TextView) ViewUtil.$(group4, R.id.id_item_textview_01);
        blood = (TextView) ViewUtil.$(group4, R.id.id_item_textview_02);
        {
            key1.setText(R.string.item_message_totalrate);
            key2.setText(R.string.item_message_insulintype);
            key3.setText("胰岛素泵类型");
            key4.setText("血糖监测");

            // refreshTotal can write a computed total back into the model when the stored one is
            // zero or negative.
            refreshTotal();
            refreshInsulinTypes();


            // An empty pump type leaves the layout's default text in place.
            if (!TextUtils.isEmpty(molde.getInsulin_pump_type())) {
                pump.setText(molde.getInsulin_pump_type());
            }
            // A cgm_type of "2" shows the finger-stick label regardless of any stored brand;
            // otherwise a non-empty brand is shown, and an empty one leaves the default text.
            if (TextUtils.equals(molde.getCgm_type(), "2")) {
                blood.setText("指尖血糖监测");
            } else if (!TextUtils.isEmpty(molde.getCgm_brand())) {
                blood.setText(molde.getCgm_brand());
            }

            group1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    EditBasisRateActivity.into(getActivity());
                }
            });
            group2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens the insulin-type picker seeded with the model's current pump
                    // fast-insulin list; the case 9 branch of onActivityResult reads an
                    // "insulinType" list from the returned intent.
                    InsulinType.into(getActivity(), 9,
                            0,
                            1,
                            false,
                            new int[]{0,
                                    1
                            },
                            molde.getFastInsulinTypesPump()
                    );
                }
            });
            group3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    internalEnterChoosePumpBrand();
                }
            });
            group4.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    internalEnterChooseCgmBrand();
                }
            });
        }
    }

    /**
     * Request codes for the two BrandChooseAty launches, matched again in onActivityResult.
     */
    static final int REQUESTCODE_PUMP_BRAND = 12;
    static final int REQUESTCODE_CGM_BRAND = 13;

    private void internalEnterChooseCgmBrand() {

        // The CGM picker gets the full brand list from resources plus at most one preselected
        // brand. When the stored brand equals the finger-stick label, it is sent as flag 2 instead
        // of as a chosen brand; otherwise the flag is 1.
        ArrayList<String> cgmBrands = new ArrayList<>(Arrays.asList(getResources().getStringArray(R.array.m_user_cgms1)));
        String cgm_brand = molde.getCgm_brand();

        ArrayList<String> chosenBrands = new ArrayList<>();

        int cgm_blood_finger = 1;
        if (TextUtils.equals(molde.getCgm_brand(), "指尖血糖监测")) {
            cgm_blood_finger = 2;
        } else if (!TextUtils.isEmpty(cgm_brand)) {
            chosenBrands.add(cgm_brand);
        }

        Intent intent = new Intent(getContext(), BrandChooseAty.class);
        intent.putExtra("BrandChooseAty.Args:Title", getResources().getString(R.string.m_user_cgm_use1));
        intent.putExtra("BrandChooseAty.Args:Brands", cgmBrands);
        intent.putExtra("BrandChooseAty.Args:cmg_blood_finger", cgm_blood_finger);
        intent.putExtra("BrandChooseAty.Args:ChoosedBrands", chosenBrands);

        startActivityForResult(intent, REQUESTCODE_CGM_BRAND);
    }

    private void internalEnterChoosePumpBrand() {

        // Same picker launch for pump brands, with the stored pump type as the only preselection
        // and -1 for the finger-stick flag.
        ArrayList<String> pums = new ArrayList<>(Arrays.asList(getResources().getStringArray(R.array.m_user_pumps1)));
        String dbpump = molde.getInsulin_pump_type();


        ArrayList<String> e = new ArrayList<>();
        if (!TextUtils.isEmpty(dbpump)) {
            e.add(dbpump);
        }
        Intent intent = new Intent(getContext(), BrandChooseAty.class);
        intent.putExtra("BrandChooseAty.Args:Title", getResources().getString(R.string.m_user_pump_use));
        intent.putExtra("BrandChooseAty.Args:Brands", pums);
        intent.putExtra("BrandChooseAty.Args:cmg_blood_finger", -1);
        intent.putExtra("BrandChooseAty.Args:ChoosedBrands", e);

        startActivityForResult(intent, REQUESTCODE_PUMP_BRAND);
    }


    /**
     * 刷新快速type
     */
    private void refreshInsulinTypes() {

        // Returns while the view is not yet inflated, for example when called before
        // onViewCreated.
        if (fastSub == null) {
            return;
        }

        final ArrayList<InsulinTypeBean> fastList = molde.getFastInsulinTypesPump();
        String t = InsulinType.textValue(fastList);
        fastSub.setText(t);
    }

    private void refreshTotal() {
        if (totalSub == null) {
            return;
        }

        // A zero or negative total counts as unset: it is recomputed from the saved basal-rate
        // settings and stored into the model, so later reads see the computed value.
        double total = molde.getTotalRate();

        if (total <= 0) {
            total = BasisRateHelper.calculateTotal(BasisRateHelper.loadBasisSettingsHelper().list());
            molde.setTotalRate(total);
        }

        // Formats with exactly three decimals and a unit suffix, so 12.5 becomes "12.500 U" and 0
        // becomes "0.000 U".
        String string = new DecimalFormat("0.000").format(molde.getTotalRate()) +
                " U";
        totalSub.setText(string);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result without a data intent is ignored, and resultCode is not consulted, so only the
        // presence of data decides whether a branch runs.
        if (data == null) {
            return;
        }
        switch (requestCode) {
            case 9:
                // The dialog is shown on the UI thread before the submit starts, and both outcomes
                // of the worker dismiss it.
                final Dialog dialog = DialogFactory.optionDialog(getContext(), DialogFactory.Type.BAR, 2);
                // The same picked list is sent as both the premeal and the base list, and on
                // success it is stored as both the fast and the base pump list of the model.
                final ArrayList<InsulinTypeBean> insulinType = data.getParcelableArrayListExtra("insulinType");
                // The activity is captured here so the worker can post back to it without calling
                // getActivity from the background thread.
                final Activity activity = getActivity();
                dialog.show();
                //需要基础
                ThreadUtil.execute(new Runnable() {
                    @Override
                    public void run() {
                        SetInsulinTypesProtocol2 protocol = SetInsulinTypesProtocol2
                                .SetPumpInsulinTypesProtocol(getContext(), insulinType, insulinType);
                        if (protocol.submit()) {
                            molde.setFastInsulinTypesPump(insulinType);
                            molde.setInsulinTypesPump(insulinType);
                            activity.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    refreshInsulinTypes();
                                    dialog.dismiss();
                                }
                            });
                        } else {
                            // On failure the server message is shown and the model keeps its
                            // previous lists.
                            THintUtil.t(getContext(), "" + protocol.getDataPackage().message);
                            dialog.dismiss();
                        }
                    }
                });
                break;
            case PlanPumpFragment.REQUESTCODE_PUMP_BRAND:
                ArrayList<String> pumps = data.getStringArrayListExtra("BrandChooseAty.Result:ChooseBrands");
                // The model and view are updated before setData reads the model, so the submission
                // carries the new value.
                internalShowPumpBrands(pumps);
                setData();
                break;
            case PlanPumpFragment.REQUESTCODE_CGM_BRAND:
                ArrayList<String> cgms = data.getStringArrayListExtra("BrandChooseAty.Result:ChooseBrands");
                internalShowCgmBrands(cgms);
                setData();
                break;
            case 221:
                // Total and mode come back from the basal-rate editor; a missing total reads as 0
                // and a missing mode as 1, and a total of 0 makes refreshTotal recompute it from
                // the saved settings.
                double result = data.getDoubleExtra(EditBasisRateActivity.RESULT, 0);
                int resultMode = data.getIntExtra(EditBasisRateActivity.RESULTMODE, 1);
                molde.setTotalRate(result);
                molde.setMode(resultMode);
                refreshTotal();
                break;
        }
    }

    private void setData() {
        // Runs off the UI thread and sends pump type and CGM brand together, so either change
        // resubmits both. A HttpProtocolException is logged and shown as a failure hint.
        ThreadUtil.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    HashMap<String, String> parms = new HashMap<String, String>();
                    // Both values are read on the worker thread at submit time, so the request
                    // carries whatever the model holds then, including an empty or null field.
                    parms.put(PumpInfoProtocol.INSULIN_PUMP_TYPE, molde.getInsulin_pump_type());
                    parms.put(PumpInfoProtocol.CGM_BRAND, molde.getCgm_brand());
                    PumpInfoProtocol protocol = new PumpInfoProtocol(parms);
                    final AppDataParcel aValue = protocol.submit();
                    // Failure is only reported; the model and labels keep the new value either
                    // way.
                    if (!aValue.isSucceed()) {
                        THintUtil.t(getContext(), "失败了cgm");
                    }

                } catch (HttpProtocolException e) {
                    e.printStackTrace();
                    THintUtil.t(getContext(), "失败了cgm");
                }
            }
        });

    }

    /**
     * Takes the first chosen brand as the CGM value, so the list must hold at least one entry or
     * get(0) throws. Setting a brand does not change cgm_type, which is what onViewCreated checks
     * for the finger-stick label.
     */
    private void internalShowCgmBrands(ArrayList<String> cgms) {
        molde.setCgm_brand(cgms.get(0));
        blood.setText(cgms.get(0));

    }

    /**
     * Same rule for the pump type: only the first entry is stored and shown.
     */
    private void internalShowPumpBrands(ArrayList<String> pumps) {
        molde.setInsulin_pump_type(pumps.get(0));
        pump.setText(pumps.get(0));
    }


}
