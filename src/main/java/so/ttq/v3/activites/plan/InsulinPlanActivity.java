/*
 * Hosts the insulin plan screen. On first creation it adds an InsulinPlanFragment under PAGE_TAG,
 * and on re-creation it finds that fragment again. In both cases it builds a presenter that joins
 * the fragment, as view, to a new InsulinPlanMoled made from 12.99 and an InsulinBox from mockBox.
 * Chooser screens started by the fragment report back through onActivityResult, which reads the
 * result extra and hands it to the presenter method for that request code.
 */
package so.ttq.v3.activites.plan;

import android.content.Intent;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import java.util.Collections;
import java.util.List;

import so.ttq.R;
import so.ttq.v3.activites.chooseinsulintypes.InsulinTypeBean;
import so.ttq.v3.app.activity.AppActivity;

/**
 * 选择胰岛素方案
 * 胰岛素方案入参【胰岛素方案中间数据】
 */
public class InsulinPlanActivity extends AppActivity {
    /**
     * Used both to add the fragment and to find it after re-creation, so both sides must use this
     * same tag.
     */
    static final String PAGE_TAG = "so.ttq.v3.InsulinPlanActvity.Page";
    /**
     * The fragment passes these codes when it opens a chooser, and onActivityResult matches them
     * again.
     */
    static final int REQUEST_CODE_BEFORE_A_MEAL = 1;//三餐胰岛素列表
    static final int REQUEST_CODE_BASE = 2;//基础胰岛素列表
    static final int REQUEST_CODE_OARL = 3;//口服类药物列表
    static final int REQUEST_CODE_RATE = 4;//胰岛素单位

    private InsulinPlanContarct.Presenter mPresenter;

    /*********************************************************
     * Activity
     *********************************************************/
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.v3_activity_insulinplan);
        if (null == savedInstanceState) {
            Fragment fragment = Fragment.instantiate(this, InsulinPlanFragment.class.getCanonicalName());
            // The cast requires the fragment to implement InsulinPlanContarct.View, which
            // InsulinPlanFragment does.
            mPresenter = new InsulinPlanPresener((InsulinPlanContarct.View) fragment,
                    new InsulinPlanMoled(12.99,
                            mockBox()));
            getSupportFragmentManager()
                    .beginTransaction()
                    .replace(R.id.v3_insulinplan_frame, fragment, PAGE_TAG)
                    .commit();
        } else {
            // After re-creation the fragment manager has restored the fragment, so only the
            // presenter is rebuilt. Its model starts again from mockBox rather than from saved
            // state.
            Fragment fragment = getSupportFragmentManager().findFragmentByTag(PAGE_TAG);
            if (null != fragment) {
                mPresenter = new InsulinPlanPresener((InsulinPlanContarct.View) fragment,
                        new InsulinPlanMoled(12.99,
                                mockBox()));
            } else {//异常时重新组织状态，此状态不应该出现
                // Without the fragment no presenter exists and onActivityResult could not be
                // handled, so the activity closes instead.
                finish();
            }
        }

    }

    /**
     * Every list is Collections.emptyList, which throws on add. Plan value 1 makes plan-mapped
     * lookups resolve to the pump lists.
     */
    private InsulinBox mockBox() {
        InsulinBox box = new InsulinBox();
        box.setPremixBaseInsulinTypes(Collections.<InsulinTypeBean>emptyList());
        box.setPumpBaseInsulinTypes(Collections.<InsulinTypeBean>emptyList());
        box.setInjectionBaseInsulinTypes(Collections.<InsulinTypeBean>emptyList());
        box.setPremixBeforeAMealInsulinTypes(Collections.<InsulinTypeBean>emptyList());
        box.setPumpBeforeAMealInsulinTypes(Collections.<InsulinTypeBean>emptyList());
        box.setInjectionBeforeAMealInsulinTypes(Collections.<InsulinTypeBean>emptyList());
        box.setOralInsulinTypes(Collections.<InsulinTypeBean>emptyList());
        InsulinPlanBean bean = new InsulinPlanBean();
        bean.setValue(1);
        box.setPlan(bean);
        return box;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored. All four cases read the same extra key, and a
        // missing list extra reaches the presenter as null.
        if (RESULT_OK == resultCode) {
            switch (requestCode) {
                case REQUEST_CODE_BEFORE_A_MEAL:
                    List<InsulinTypeBean> beforeAMealTypes = data.getParcelableArrayListExtra("so.ttq.v3.ChooseInsulinTypesActivity:Result");
                    mPresenter.disposeChooseBeforeAMealInsulinTypes(beforeAMealTypes);
                    break;
                case REQUEST_CODE_BASE:
                    List<InsulinTypeBean> baseTypes = data.getParcelableArrayListExtra("so.ttq.v3.ChooseInsulinTypesActivity:Result");
                    mPresenter.disposeChooseBaseInsulinTypes(baseTypes);
                    break;
                case REQUEST_CODE_OARL:
                    List<InsulinTypeBean> oralTypes = data.getParcelableArrayListExtra("so.ttq.v3.ChooseInsulinTypesActivity:Result");
                    mPresenter.disposeChooseOralInsulinTypes(oralTypes);
                    break;
                case REQUEST_CODE_RATE:
                    // Defaults to 0 when the extra is absent.
                    double rateTotal = data.getDoubleExtra("so.ttq.v3.ChooseInsulinTypesActivity:Result", 0);
                    mPresenter.disposeChooseRateTotal(rateTotal);
                    break;
            }
        }
    }
}
