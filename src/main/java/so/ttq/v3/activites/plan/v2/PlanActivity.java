/*
 * Hosts the insulin plan settings screen. A PlansFragment picks the plan, and each choice reported
 * to onSelected swaps a plan-specific editor and a PlanDetailsFragment into the two lower
 * containers. The plan model comes from PlanHelper.load in onCreate and is written back in every
 * onStop. An oral-drug row shows the stored drug IDs as titles and records a new selection
 * returned under request code 123, while other successful results are passed on to the attached
 * fragments.
 */
package so.ttq.v3.activites.plan.v2;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import cn.pelnovia.talnelor.t.tools.io.SSTDeployHelper;
import cn.pelnovia.talnelor.t.tools.manager.LogManager;

import java.util.ArrayList;
import java.util.List;

import so.ttq.Config;
import so.ttq.R;
import so.ttq.activites.DrugSelectActivity2;
import so.ttq.db.dao.imp.DrugsDaoImpl;
import so.ttq.domain.bean.other.OralDrugTypeBean;
import so.ttq.pool.PlanPool;
import so.ttq.ui.weiget.CustomSpinnar;
import so.ttq.v3.app.activity.AppActivity;
import so.ttq.v3.utils.ActionBarUtils;

public class PlanActivity extends AppActivity implements CustomSpinnar.OnCustomSpinnarSelectedListener, View.OnClickListener, DrugDataHelper.DataLoadListener {

    private PlanContarct.Presenter mPerenter;
    private PlanContarct.Moled mPlanInsulinTypesMoled;
    private TextView drug_content;//口服药文本控件
    private DrugDataHelper mDrugDataHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_plan2);
        ActionBarUtils.initToolbarAndSetTitleText(this, R.string.title_plan);

        // PlanHelper.load returns null when no model file exists yet; into goes through
        // PlanHelper.compatibility, which fetches and saves a model first when there is none.
        mPlanInsulinTypesMoled = PlanHelper.load(this);

        SSTDeployHelper helper = Config.User.createMemberHelper();
        Bundle args = new Bundle();
        // The stored "plan" value, defaulting to 1, is converted by PlanPool.value2Index before
        // PlansFragment receives it.
        args.putInt(PlanContarct.DATA_PLAN, PlanPool.value2Index(helper.get("plan", 1)));
        // After a configuration change the fragment manager has already restored PlansFragment
        // into id_item_group01, so it is reused instead of adding a second copy; the presenter is
        // rebuilt on every create and bound to whichever instance is present.
        PlansFragment f = (PlansFragment) getSupportFragmentManager().findFragmentById(R.id.id_item_group01);
        boolean restored = f != null;
        if (!restored) {
            f = (PlansFragment) Fragment.instantiate(this, PlansFragment.class.getCanonicalName(), args);
        }
        mPerenter = new PlanPerenterImp(this, helper, f, mPlanInsulinTypesMoled);
        mPerenter.setSelectedListener(this);
        mPerenter.setIsRequestHttp(true);
        if (!restored) {
            getSupportFragmentManager().beginTransaction().add(R.id.id_item_group01, f).commit();
        }

        View v = findViewById(R.id.item_oral_drug);
        v.setOnClickListener(this);
        ((TextView) v.findViewById(R.id.id_item_textview_01)).setText(R.string.item_message_oraldrug);
        drug_content = (TextView) v.findViewById(R.id.id_item_textview_02);

        mDrugDataHelper = DrugDataHelper.getInstance();
        //设置初始数据
        onDataLoad();
        mDrugDataHelper.addListener(this);
        mDrugDataHelper.getDrugList(this);
    }

    /**
     * The Intent is started only when PlanHelper.compatibility runs the Runnable: immediately if a
     * saved model exists, otherwise after a successful fetch, and never when offline or when the
     * fetch fails.
     */
    public static void into(final Activity context) {
        PlanHelper.compatibility(context, new Runnable() {
            @Override
            public void run() {
                Intent intent = enterIntent(context);
                context.startActivity(intent);
            }
        });
    }

    public static Intent enterIntent(Context context) {
        return new Intent(context, PlanActivity.class);
    }

    @Override
    public void onSelected(int index, Object data) {
        View view = this.findViewById(R.id.item_oral_drug);
        if (16 == index) {
            view.setVisibility(View.GONE);
            findViewById(R.id.id_item_group02).setVisibility(View.GONE);
            findViewById(R.id.id_item_group03).setVisibility(View.GONE);
            return;
        } else view.setVisibility(View.VISIBLE);

        if (8 == index) {
            findViewById(R.id.id_item_group02).setVisibility(View.GONE);
            findViewById(R.id.id_item_group03).setVisibility(View.GONE);
            return;
        }

        String className;
        // Indexes 1, 32 and 64 share PlanPumpFragment, and 4 and 128 share PlanPremixFragment; any
        // other index apart from 8 and 16 throws.
        switch (index) {
            case 2:
                className = PlanBeforeMealAndBaseFragment.class.getCanonicalName();
                break;
            case 1:
            case 32:
            case 64:
                className = PlanPumpFragment.class.getCanonicalName();
                break;
            case 4:
                className = PlanPremixFragment.class.getCanonicalName();
                break;
            case 128:
                className = PlanPremixFragment.class.getCanonicalName();
                break;
            default:
                throw new IllegalArgumentException("undefined value");
        }
        Bundle args = new Bundle();
        args.putSerializable(PlanContarct.DATA_MOLED, mPlanInsulinTypesMoled);
        args.putSerializable(PlanContarct.DATA_PLAN, index);
        // The same args Bundle goes to the editor and to PlanDetailsFragment, so both get the same
        // model and plan index.
        Fragment f = Fragment.instantiate(this, className, args);
        getSupportFragmentManager().beginTransaction().replace(R.id.id_item_group02, f).commit();

        f = new PlanDetailsFragment();
        f.setArguments(args);
        getSupportFragmentManager().beginTransaction().replace(R.id.id_item_group03, f).commit();

        findViewById(R.id.id_item_group02).setVisibility(View.VISIBLE);
        findViewById(R.id.id_item_group03).setVisibility(View.VISIBLE);
    }

    @Override
    protected void onStop() {
        super.onStop();
        PlanHelper.save(this, mPlanInsulinTypesMoled);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK results are handled; other results are not forwarded to the fragments
        // either.
        if (RESULT_OK == resultCode) {
            if (requestCode == 123) {
                /**
                 * 口服药返回处理
                 */
                ArrayList<OralDrugTypeBean> oral_drug_list = data.getParcelableArrayListExtra("select_oral_drug");
                String content = "";
                String mDrugIDStr = "";
                OralDrugTypeBean oralDrugTypeBean;
                // Titles are joined with "、" for display and IDs with "," for storage: beans (id
                // 3, title A) and (id 7, title B) give the text "A、B" and the stored string "3,7",
                // with no separator after the last item.
                for (int i = 0; i < oral_drug_list.size(); i++) {
                    oralDrugTypeBean = oral_drug_list.get(i);
                    content += oralDrugTypeBean.title;
                    mDrugIDStr += oralDrugTypeBean.id;
                    if (i != (oral_drug_list.size() - 1)) {
                        content += "、";
                        mDrugIDStr += ",";
                    }
                }
                drug_content.setText(content);
                DrugDataHelper.setDrugType(this, mDrugIDStr);
            } else {
                // Every other request code goes to each non-null fragment, which is how handlers
                // such as the one for codes 10 and 11 in PlanBeforeMealAndBaseFragment are
                // reached.
                List<Fragment> list = getSupportFragmentManager().getFragments();
                for (Fragment f : list) {
                    if (f == null) continue;
                    f.onActivityResult(requestCode, resultCode, data);
                }
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.item_oral_drug:
                /**
                 * 口服降糖药
                 */
                DrugSelectActivity2.into(this);
                break;
        }
    }

    @Override
    public void onDataLoad() {
        {
            //口服降糖药
            SSTDeployHelper helper = Config.User.createMemberHelper();
            String drugContent = "";
            //账号本地的口服药ID，以逗号分隔
            String[] temp = helper.get("oral_drug", "").split(",");
            OralDrugTypeBean drugTypeBean;
            for (int i = 0; i < temp.length; i++) {
                drugTypeBean = new DrugsDaoImpl(getApplicationContext()).getDrugType(temp[i]);
                LogManager.e("drugselect planactivity createViews:::id=" + temp[i] + "bean=" + drugTypeBean);
                if (drugTypeBean != null) {
                    if (!drugContent.isEmpty()) {
                        drugContent += "、";
                    }
                    drugContent += drugTypeBean.title;
                }
                drug_content.setText(drugContent);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        DrugDataHelper.release();
    }
}
