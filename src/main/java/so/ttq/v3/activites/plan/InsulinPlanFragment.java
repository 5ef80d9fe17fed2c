/*
 * Implements the plan screen's View. onCreateView inflates the layout, keeps each value TextView
 * and each row container, and registers the fragment as click listener for the plan row and the
 * four type rows. The presenter drives the screen through the show methods, which set text or
 * switch a row between VISIBLE and GONE. It also drives the intoChoose methods, which start
 * ChooseInsulinTypesActivity with a request code the host activity matches in onActivityResult.
 * Clicks go back to the presenter through getPresenter().
 */
package so.ttq.v3.activites.plan;

import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.ListPopupWindow;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.pelnovia.talnelor.android.libs.util.V;

import java.util.List;

import so.ttq.R;
import so.ttq.v3.activites.chooseinsulintypes.ChooseInsulinTypesActivity;
import so.ttq.v3.activites.chooseinsulintypes.InsulinTypeBean;
import so.ttq.v3.app.mvp.MvpFragment;

/**
 * 胰岛素用药方案
 */
public class InsulinPlanFragment extends MvpFragment<InsulinPlanContarct.Presenter> implements InsulinPlanContarct.View, View.OnClickListener {
    /**
     * The value fields hold the text shown in each row; the _Item fields are the whole rows, used
     * for visibility and clicks.
     */
    private TextView insulinPlan;
    private TextView rateTotal;
    private TextView beforeAMealInsulinTypes;
    private TextView baseInsulinTypes;
    private TextView premixInsulinTypes;
    private TextView oralInsulinTypes;
    private View rateTotal_Item;
    private View beforeAMealInsulinTypes_Item;
    private View baseInsulinTypes_Item;
    private View premixInsulinTypes_Item;
    private View oralInsulinTypes_Item;
    private BaseAdapter adapter;
    /**
     * Created in onCreateView and dismissed in onDestroy.
     */
    private ListPopupWindow mListPopupWindow;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflating with a null parent means the root's layout parameters from the XML are not
        // applied against the container.
        View view = inflater.inflate(R.layout.v3_fragment_insulinplan, null);
        // Every lookup must run before any show method, since those methods use these fields
        // directly. A show call before onCreateView throws NullPointerException.
        insulinPlan = V.$(view, R.id.v3_insulinplan_plan);
        rateTotal = V.$(view, R.id.v3_insulinplan_ratetotal);
        beforeAMealInsulinTypes = V.$(view, R.id.v3_insulinplan_beforeamealinsulintypes);
        baseInsulinTypes = V.$(view, R.id.v3_insulinplan_baseinsulintypes);
        premixInsulinTypes = V.$(view, R.id.v3_insulinplan_premixInsulintypes);
        oralInsulinTypes = V.$(view, R.id.v3_insulinplan_oralinsulintypes);

        rateTotal_Item = V.$(view, R.id.v3_insulinplan_ratetotal_item);
        beforeAMealInsulinTypes_Item = V.$(view, R.id.v3_insulinplan_beforeamealinsulintypes_item);
        baseInsulinTypes_Item = V.$(view, R.id.v3_insulinplan_baseinsulintypes_item);
        premixInsulinTypes_Item = V.$(view, R.id.v3_insulinplan_premixInsulintypes_item);
        oralInsulinTypes_Item = V.$(view, R.id.v3_insulinplan_oralinsulintypes_item);

        mListPopupWindow = new ListPopupWindow(getContext());
        // The plan row's listener sits on a separate click target, while the four type rows take
        // clicks on the whole row. The rate total row gets no listener.
        view.findViewById(R.id.v3_insulinplan_plan_click).setOnClickListener(this);
        beforeAMealInsulinTypes_Item.setOnClickListener(this);
        baseInsulinTypes_Item.setOnClickListener(this);
        premixInsulinTypes_Item.setOnClickListener(this);
        oralInsulinTypes_Item.setOnClickListener(this);
        return view;
    }

    @Override
    public void showInsulinPlan(String insulinPlanText) {
        insulinPlan.setText(insulinPlanText);
    }

    @Override
    public void showRateTotal(double rateValue) {
        // The double fills the format argument of the string resource, so that resource's format
        // specifier decides how many decimals appear.
        rateTotal.setText(getString(R.string.v3_insulinplan_ratetotal, rateValue));
    }

    @Override
    public void showBeforeAMealInsulinTypes(String insulinTypes) {
        beforeAMealInsulinTypes.setText(insulinTypes);
    }

    @Override
    public void showBaseInsulinTypes(String insulinTypes) {
        baseInsulinTypes.setText(insulinTypes);
    }

    @Override
    public void showPremixInsulinTypes(String insulinTypes) {
        premixInsulinTypes.setText(insulinTypes);
    }

    @Override
    public void showOralInsulinTypes(String insulinTypes) {
        oralInsulinTypes.setText(insulinTypes);
    }

    @Override
    public void showPopupWindowInsulinPlan(List<InsulinPlanBean> plans) {

    }

    @Override
    public void showItemBeforeAMealInsulinTypes(boolean isShow) {
        // GONE rather than INVISIBLE, so a hidden row also gives up its space in the layout.
        beforeAMealInsulinTypes_Item.setVisibility(isShow ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showItemBaseInsulinTypes(boolean isShow) {
        baseInsulinTypes_Item.setVisibility(isShow ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showItemPremixInsulinTypes(boolean isShow) {
        premixInsulinTypes_Item.setVisibility(isShow ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showItemOralInsulinTypes(boolean isShow) {
        oralInsulinTypes_Item.setVisibility(isShow ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showItemRateTotal(boolean isShow) {
        rateTotal_Item.setVisibility(isShow ? View.VISIBLE : View.GONE);
    }

    @Override
    public void intoChooseBeforeAMealInsulintTypes(List<InsulinTypeBean> types) {
        // InsulinPlanActivity.onActivityResult routes this request code to
        // disposeChooseBeforeAMealInsulinTypes. The other two methods work the same way with their
        // own codes.
        ChooseInsulinTypesActivity.into(getActivity(), InsulinPlanActivity.REQUEST_CODE_BEFORE_A_MEAL);
    }

    @Override
    public void intoChooseBaseInsulinTypes(List<InsulinTypeBean> types) {
        ChooseInsulinTypesActivity.into(getActivity(), InsulinPlanActivity.REQUEST_CODE_BASE);
    }

    @Override
    public void intoChooseOralInsulinTypes(List<InsulinTypeBean> types) {
        ChooseInsulinTypesActivity.into(getActivity(), InsulinPlanActivity.REQUEST_CODE_OARL);
    }

    /***************************************************
     * OnClickListener
     ***************************************************/
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.v3_insulinplan_plan_click:
                getPresenter().disposeIntoChooseInsulinPlan();
                break;
            case R.id.v3_insulinplan_beforeamealinsulintypes_item:
                getPresenter().disposeIntoChooseBeforeAMealInsulinTypes();
                break;
            case R.id.v3_insulinplan_baseinsulintypes_item:
                getPresenter().disposeIntoChooseBaseInsulinTypes();
                break;
            // The premix row goes to the same presenter call as the base row.
            case R.id.v3_insulinplan_premixInsulintypes_item:
                getPresenter().disposeIntoChooseBaseInsulinTypes();
                break;
            case R.id.v3_insulinplan_oralinsulintypes_item:
                getPresenter().disposeIntoChooseOralInsulinTypes();
                break;
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dismissing before dropping the reference closes the popup if it is still showing.
        mListPopupWindow.dismiss();
        mListPopupWindow = null;
    }
}
