/*
 * Hosts a two-step base-info editing flow in one frame: a step-one fragment and a step-two
 * fragment, each given the activity's VMoled in its arguments. With no identity extra it starts at
 * step one, and onNext moves to step two with a back-stack entry. With an identity it opens step
 * two directly and fills the VMoled from the extras, and from the registration view model when
 * that holds data. Each step-two fragment gets an EditBaseInfoPresenter over an EditBaseInfoMoled
 * built from the same VMoled. The VMoled is saved in onSaveInstanceState and recovered when the
 * activity is recreated.
 */
package so.ttq.v3.activites.editbaseinfo;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.gyf.immersionbar.ImmersionBar;

import so.ttq.R;
import so.ttq.activites.LoginIng;
import so.ttq.v3.activites.main.nav.bottom.BottomNavigationMainActivity;
import so.ttq.v3.app.activity.AppActivity;
import so.ttqv2.viewmodel.RegisterBaseInfo;
import so.ttqv2.viewmodel.RegisterViewModel;

public class EditBaseInfoAty extends AppActivity implements EditBaseInfoStep1Fgmt.OnNextStepCallback, OnEditBaseInfoStepCallback {

    /**
     * Tag of the current page fragment, used to find it again after the activity is recreated.
     */
    final static String TAG_PAGE = EditBaseInfoAty.class.getCanonicalName() + ".Tag:Page";
    final static String DATA_MOLED = EditBaseInfoAty.class.getCanonicalName() + ".Data:Moled";
    final static String DATA_ICON = EditBaseInfoAty.class.getCanonicalName() + ".Data:Icon";
    final static String DATA_NICKNAME = EditBaseInfoAty.class.getCanonicalName() + ".Data:NickName";

    final static String DATA_STEP2_IDENTITY = EditBaseInfoAty.class.getCanonicalName() + ".Data:Step2Identity"; //第一页资料 (其实只有一项 身份选择)

    final static String DATA_STEP2_IDENTITY_KINDRED = EditBaseInfoAty.class.getCanonicalName() + ".Data:Step2IdentityKindred";
    /**
     * Boolean extra set only by intoChange; when true, onCreate also copies the kindred type and
     * marks the model as a change.
     */
    final static String DATA_STEP2_IDENTITY_CHANGE = EditBaseInfoAty.class.getCanonicalName() + ".Data:Step2IdentityChange";


    public static void into(Activity activity, String nickName, String headIcon) {
        Intent intent = new Intent(activity, EditBaseInfoAty.class);
        intent.putExtra(DATA_NICKNAME, nickName);
        intent.putExtra(DATA_ICON, headIcon);
        activity.startActivity(intent);
    }

    /**
     * Like into(activity, nickName, headIcon), with the result going back to the fragment.
     */
    public static void fragmentInto(Fragment fragment, String nickName, String headIcon, int requestCode) {
        Intent intent = new Intent(fragment.getContext(), EditBaseInfoAty.class);
        intent.putExtra(DATA_NICKNAME, nickName);
        intent.putExtra(DATA_ICON, headIcon);
        fragment.startActivityForResult(intent, requestCode);
    }

    public static void into(Activity activity,int indentity) {
        Intent intent = new Intent(activity, EditBaseInfoAty.class);
        intent.putExtra(DATA_STEP2_IDENTITY, indentity);
        activity.startActivity(intent);
    }

    public static void intoChange(Activity activity,String kindred,int indentity) {
        Intent intent = new Intent(activity, EditBaseInfoAty.class);
        intent.putExtra(DATA_STEP2_IDENTITY, indentity);
        intent.putExtra(DATA_STEP2_IDENTITY_KINDRED, kindred);
        intent.putExtra(DATA_STEP2_IDENTITY_CHANGE, true);
        activity.startActivity(intent);
    }

    private EditBaseInfoContarct.VMoled mVMoled;
    private TextView mTitle;

    private int step2Identity;

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Saved so that onCreate can restore the model after recreation when step one is not the
        // current page.
        outState.putParcelable(DATA_MOLED, mVMoled);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.aty_editbaseinfo);

        ImmersionBar.with(this)
                .statusBarColor(R.color.app_white)
                .statusBarDarkFont(true)
                .flymeOSStatusBarFontColor(R.color.black)
                .init();

        findViewById(R.id.iv_finish).setOnClickListener(v -> onBackPressed());
        mTitle = (TextView) findViewById(R.id.v3_def_title);

        // 0 when the extra is absent, which selects step one.
        step2Identity = getIntent().getIntExtra(DATA_STEP2_IDENTITY,0);
        // Fragments are built only on a fresh start; after recreation the fragment manager
        // restores the page, and only the model reference is recovered here.
        if (savedInstanceState == null) {
            mVMoled = EditBaseInfoContarct.VMoled.newInstance();
            Intent intent = getIntent();
            mVMoled.setNickName(intent.getStringExtra(DATA_NICKNAME));
            mVMoled.setIcon(intent.getStringExtra(DATA_ICON));

            Bundle bundle = new Bundle();
            bundle.putParcelable(DATA_MOLED, mVMoled);

            Fragment fragment;

            if (step2Identity == 0) {
                fragment = Fragment.instantiate(EditBaseInfoAty.this, EditBaseInfoStep1Fgmt.class.getCanonicalName(), bundle);
            } else {
                mVMoled.setIdentity(step2Identity);
                if(intent.getBooleanExtra(DATA_STEP2_IDENTITY_CHANGE,false)) {
                    String kindred = intent.getStringExtra(DATA_STEP2_IDENTITY_KINDRED);
                    mVMoled.setKindredType(kindred);
                    mVMoled.setChange(true);
                }
                // Registration data, when present, replaces the identity, nickname and icon taken
                // from the extras and adds the channel.
                if (RegisterViewModel.Companion.getRegisterBaseInfo()!=null){
                    RegisterBaseInfo registerBaseInfo = RegisterViewModel.Companion.getRegisterBaseInfo();
                    mVMoled.setIdentity(registerBaseInfo.getIdentity());
                    mVMoled.setNickName(registerBaseInfo.getUserName());
                    mVMoled.setIcon(registerBaseInfo.getUserAvatar());
                    mVMoled.setChannel(registerBaseInfo.getChannel());
                }
                fragment = Fragment.instantiate(EditBaseInfoAty.this, EditBaseInfoStep2Fgmt.class.getCanonicalName(), bundle);
                // Binds a presenter to the step-two fragment over a model that wraps this same
                // VMoled.
                EditBaseInfoPresenter presenter = new EditBaseInfoPresenter((EditBaseInfoContarct.View) fragment, new EditBaseInfoMoled(mVMoled));
            }

            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.v3_editbaseinfo_frame, fragment, TAG_PAGE)
                    .commit();

        } else {
            Fragment page = getSupportFragmentManager().findFragmentByTag(TAG_PAGE);
            // While step one is showing, its arguments hold the model; otherwise the copy saved in
            // onSaveInstanceState is used.
            if (page instanceof EditBaseInfoStep1Fgmt && page.getArguments() != null) {
                mVMoled = page.getArguments().getParcelable(DATA_MOLED);
            } else {
                mVMoled = savedInstanceState.getParcelable(DATA_MOLED);
            }
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A matching OK result opens the main screen through loginInto and closes this activity.
        if(resultCode == Activity.RESULT_OK && requestCode == 0x000E){
            BottomNavigationMainActivity.loginInto(this);
            this.finish();
        }
    }

    @Override
    public void onNext() {
        Bundle bundle = new Bundle();
        bundle.putParcelable(DATA_MOLED, mVMoled);
        // Step two gets the activity's current model, and addToBackStack lets Back return to step
        // one.
        Fragment fragment = Fragment.instantiate(EditBaseInfoAty.this, EditBaseInfoStep2Fgmt.class.getCanonicalName(), bundle);
        EditBaseInfoPresenter presenter = new EditBaseInfoPresenter((EditBaseInfoContarct.View) fragment, new EditBaseInfoMoled(mVMoled));
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.v3_editbaseinfo_frame, fragment, TAG_PAGE)
                .addToBackStack(null)
                .commit();
    }

    @Override
    public void onStep(String step) {
        // Step fragments report their title text here.
        mTitle.setText(step);
    }

    public void intoLoginIng(){
        LoginIng.into(this,0);
    }
}
