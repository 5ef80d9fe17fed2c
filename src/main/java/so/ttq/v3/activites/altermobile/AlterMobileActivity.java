/*
 * Hosts the change-mobile page, a fragment that also serves as the MVP view, paired with a
 * presenter and model built here. On first creation the fragment is made and added under TAG_PAGE.
 * After recreation, the restored fragment is found by that tag and given a new presenter and
 * model, because those objects are created anew here rather than restored. If no fragment is
 * found, the activity finishes.
 */
package so.ttq.v3.activites.altermobile;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.gyf.immersionbar.ImmersionBar;

import so.ttq.R;
import so.ttq.v3.app.activity.AppActivity;

public class AlterMobileActivity extends AppActivity {

    /* ----------------------------------------------------------------------->> Tag */

    static final String TAG_PAGE = "AlterMobile.Page";

    public static void into(Activity context) {
        Intent intent = new Intent(context, AlterMobileActivity.class);
        // Started for result with request code 0x06, so the caller receives the RESULT_OK intent
        // carrying the account extra that the fragment sets.
        context.startActivityForResult(intent, 0x06);
    }

    /* ----------------------------------------------------------------------->> 生命周期 */

    /* ---------------------------->> 创建 */

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImmersionBar.with(this)
                .statusBarColor(R.color.app_white)
                .statusBarDarkFont(true)
                .flymeOSStatusBarFontColor(R.color.black).init();
        setContentView(R.layout.v3_activity_altermobile);
        if(savedInstanceState == null) {/* 创建 */
            final Fragment page = Fragment.instantiate(this,AlterMobileFragment.class.getCanonicalName());
            // The presenter constructor binds itself to the page through setPresenter, so
            // constructing it is enough and no reference is kept.
            new AlterMobilePresenterImp((AlterMobileContarct.View)page,new AlterMobileMoledImp());
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.v3_altermobile_frame,page,TAG_PAGE).commit();
        }else {/* 重生 */
            final Fragment page = getSupportFragmentManager().findFragmentByTag(TAG_PAGE);
            if(page != null) {
                new AlterMobilePresenterImp((AlterMobileContarct.View)page,new AlterMobileMoledImp());
            }else {
                finish();
            }
        }
    }
}
