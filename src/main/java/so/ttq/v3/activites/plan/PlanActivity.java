/*
 * Plan settings screen, built from a plan list fragment on top and a detail fragment below that
 * changes with the chosen plan, plus a row for the oral drug. createViews loads the stored Moled
 * through PlanHelper and passes the member's "plan" value, mapped by PlanPool.value2Index, to
 * PlansFragment. It wires a PlanPerenterImp to that fragment with this activity as selection
 * listener, then fills the oral drug row and registers with DrugDataHelper for updates. onSelected
 * swaps the lower fragment, and every fragment shares the same Moled, which onStop writes back to
 * disk. Drug picker results update the row; any other result is forwarded to the attached
 * fragments.
 */
package so.ttq.v3.activites.plan;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import android.view.View;
import android.widget.TextView;

import cn.pelnovia.talnelor.t.tools.io.SSTDeployHelper;
import cn.pelnovia.talnelor.t.tools.manager.LogManager;

import java.util.List;

import so.ttq.Config;
import so.ttq.R;
import so.ttq.activites.DrugSelectActivity2;
import so.ttq.base.BaseSwipeActivity;
import so.ttq.db.dao.imp.DrugsDaoImpl;
import so.ttq.domain.bean.other.OralDrugTypeBean;
import so.ttq.pool.PlanPool;
import so.ttq.ui.weiget.CustomSpinnar;
import so.ttq.v3.activites.plan.imp.DrugDataHelper;
import so.ttq.v3.activites.plan.imp.PlanBeforeMealAndBaseFragment;
import so.ttq.v3.activites.plan.imp.PlanPerenterImp;
import so.ttq.v3.activites.plan.imp.PlanPremixFragment;
import so.ttq.v3.activites.plan.imp.PlanPumpFragment;
import so.ttq.v3.activites.plan.imp.PlansFragment;

public class PlanActivity extends BaseSwipeActivity implements
        CustomSpinnar.OnCustomSpinnarSelectedListener, View.OnClickListener, DrugDataHelper.DataLoadListener {
    private PlanContarct.Presenter mPerenter;
    private PlanContarct.Moled mPlanInsulinTypesMoled;
    private TextView drug_content;

    @Override
    protected void createViews(Bundle savedInstanceState) {
        setContentView(R.layout.activity_plan2);
        initToolbar(R.string.title_plan);
        // This can be null when no plan file exists; into() goes through PlanHelper.compatibility,
        // which downloads and saves one first.
        mPlanInsulinTypesMoled = PlanHelper.load(this);
        SSTDeployHelper helper = Config.User.createMemberHelper();
        final Bundle bundle = new Bundle();
        // With no stored value the default 1 is used, and it is converted to an index before going
        // into the fragment arguments.
        int plan = PlanPool.value2Index(helper.get("plan", 1));
        bundle.putInt(PlanContarct.DATA_PLAN, plan);
        PlansFragment fragment = (PlansFragment) Fragment.instantiate(this, PlansFragment.class.getCanonicalName(), bundle);
        mPerenter = new PlanPerenterImp(this, helper, fragment, mPlanInsulinTypesMoled);
        mPerenter.setSelectedListener(this);
        mPerenter.setIsRequestHttp(true);
        getSupportFragmentManager().beginTransaction().add(R.id.id_item_group01, fragment).commit();
        //-----oral drug item
        View drug = findViewById(R.id.item_oral_drug);
        drug.setOnClickListener(this);
        TextView title = (TextView) drug.findViewById(R.id.id_item_textview_01);
        title.setText(R.string.item_message_oraldrug);
        drug_content = (TextView) drug.findViewById(R.id.id_item_textview_02);
        mDrugDataHelper = DrugDataHelper.getInstance();
        // The row is filled from the stored drug id at once; registering as a listener then lets
        // DrugDataHelper call onDataLoad again when getDrugList brings data.
        onDataLoad();
        mDrugDataHelper.addListener(this);
        mDrugDataHelper.getDrugList(this);
    }

    @Override
    protected void initEvents(Bundle savedInstanceState) {
    }

    /**
     * No super call is made, so nothing is put into outState and the fragment manager stores no
     * fragments to restore.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
    }


    @Override
    public void onSelected(int plan, Object moledItem) {
        String canonicalName;
        // Plan codes are 1, 2 and 4. For example, 2 picks PlanBeforeMealAndBaseFragment, and any
        // other code throws.
        switch (plan) {
            case 1:
                canonicalName = PlanPumpFragment.class.getCanonicalName();
                break;
            case 2:
                canonicalName = PlanBeforeMealAndBaseFragment.class.getCanonicalName();
                break;
            case 4:
                canonicalName = PlanPremixFragment.class.getCanonicalName();
                break;
            default:
                throw new IllegalArgumentException("undefined value");

        }
        Bundle bundle = new Bundle();
        // The lower fragment gets the same Moled object that onStop saves, under DATA_MOLED.
        bundle.putSerializable(PlanContarct.DATA_MOLED, mPlanInsulinTypesMoled);
        Fragment fragment = Fragment.instantiate(this, canonicalName, bundle);
        // replace keeps a single detail fragment in group02, removing the one shown for the
        // previous plan.
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.id_item_group02, fragment).commit();
    }


    public static void into(final Activity context) {
        // The activity starts only once a plan file exists: at once if one is stored, or on the UI
        // thread after a successful download.
        PlanHelper.compatibility(context, new Runnable() {

            @Override
            public void run() {
                Intent i = new Intent(context, PlanActivity.class);
                context.startActivity(i);
            }
        });
    }

    @Override
    protected void onStop() {
        super.onStop();

        // Saved on every stop, so edits made in the plan fragments are kept even if the activity
        // is later destroyed.
        PlanHelper.save(this, mPlanInsulinTypesMoled);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (RESULT_OK == resultCode) {
            // Request 123 is handled as the oral drug pick. It needs a non-null data Intent, since
            // getParcelableExtra is called on it.
            if (requestCode == 123) {
                OralDrugTypeBean bean = data.getParcelableExtra("select_oral_drug");
                String drugType = "";
                String drugName = "";
                if (bean != null) {
                    drugType = bean.title;
                    // The bean id is stored as text. With no bean, both values stay empty, which
                    // clears the row and the saved drug type.
                    drugName = bean.id + "";
                }

                drug_content.setText(drugType);
                DrugDataHelper.setDrugType(PlanActivity.this, drugName);
            } else {
                // Every other request is passed to each attached fragment, so the fragment that
                // started it can handle it; null slots in the list are skipped.
                List<Fragment> fragments = getSupportFragmentManager().getFragments();
                int len = fragments.size();
                for (int i = 0; i < len; i++) {
                    Fragment f = fragments.get(i);
                    if (f != null) {
                        f.onActivityResult(requestCode, resultCode, data);
                    }
                }
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.item_oral_drug:
                DrugSelectActivity2.into(this);
                break;
        }

    }


    //---------- oral drug
    private DrugDataHelper mDrugDataHelper;

    @Override
    public void onDataLoad() {
        // Looks up the member's stored "oral_drug" id in the local drug table; with no stored id
        // or no match, the row is emptied.
        SSTDeployHelper mHelper = Config.User.createMemberHelper();
        String oral_drug = mHelper.get("oral_drug", "");
        DrugsDaoImpl dao = new DrugsDaoImpl(getApplicationContext());
        OralDrugTypeBean bean = dao.getDrugType(oral_drug);
        LogManager.e("drugselect planactivity createViews:::id=" + oral_drug + "bean=" + bean);
        if (bean != null) {
            drug_content.setText(bean.title);
        } else {
            drug_content.setText("");
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // DrugDataHelper is released when this screen is destroyed; createViews gets the instance
        // again through getInstance.
        DrugDataHelper.release();
    }
}
