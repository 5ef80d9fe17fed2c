/*
 * Deprecated profile screen for another member. The static entry points build intents for
 * SimpleUserInfoAty, not for this activity. onCreate requires the member id extra, sends the
 * user's own id to the own-profile screen, and otherwise starts initialization. onLoad fetches the
 * visitor info, and createContentFragment picks a fragment by role, creates the presenter and
 * passes the loaded fields to the fragment as arguments. Clicks in the fragment come back as codes
 * through onCallback, which opens related screens or asks the presenter to toggle follow. The
 * presenter is reset on resume and released on destroy.
 */
package so.ttq.v3.activites.icon;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import cn.pelnovia.talnelor.android.tools.helper.initialize.InitializeContarct;

import com.belbefen.ttq.modules.user.ui.atys.SimpleUserInfoAty;
import com.belbefen.ttq.modules.user.ui.atys.UserInfoEnterLogic;

import so.ttq.Config;
import so.ttq.R;
import so.ttq.activites.FansList;
import so.ttq.activites.FoucsList;
import so.ttq.activites.HistoryRecord2;
import so.ttq.domain.bean.user.VisitorOfPatientBean;
import so.ttq.protocol.iprivate.get.GetInfoProtocol;
import so.ttq.v3.activites.chat.transfer.ChatingTransferAty;
import so.ttq.v3.activites.community.CommunityRecordListByMemberAty;
import so.ttq.v3.activites.icon.imp.IconFactoryDefualt;
import so.ttq.v3.activites.icon.imp.IconPresenterImp;
import so.ttq.v3.activites.photo.preview.PhotoPreviewActivity;
import so.ttq.v3.base.activity.BasisLoadSwipeActivity;
import so.ttq.v3.helper.gps.GpsHelper;
import so.ttq.v3.helper.toolbar.ToolbarHelper;

/**
 * 已经过时，{@link SimpleUserInfoAty}代替
 */
@Deprecated
public class IconActivity
        extends BasisLoadSwipeActivity
        implements IconContract.OnCallback,
        IconContract{

    /**
     * NEW_TASK allows starting from a context that is not an activity, such as the application
     * context.
     */
    @Deprecated
    public static void into(Context context, long memberId){
        Intent intent = enterIntent(context,memberId);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * Uses SimpleUserInfoAty's own extra key, not KEY_MEMBER_ID, so the resulting screen is
     * SimpleUserInfoAty.
     */
    public static Intent enterIntent(Context context,long memberId){
        Intent i = new Intent( context ,SimpleUserInfoAty.class );
        i.putExtra("SimpleUserInfoAty.Args:MemberId", memberId);
        return i;
    }

    /**
     * Read in onCreate; a missing value comes back as -1, which is rejected there.
     */
    static final String KEY_MEMBER_ID = "IconActivity.Key:MemberId";

    private IconContract.Presenter mPresenter;

    private long mMemberId = -1;//用户ID

    private Toolbar mToolbar;

    /********************************************** 生命周期 ****************************************************/

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_icon);

        mToolbar = (Toolbar) $(R.id.id_toolbar);
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setTitle("");
        getSupportActionBar().setSubtitle("");

        TextView title = (TextView) $(R.id.id_appbar_title);
        title.setText(getString(R.string.icon_title));

        // -1 is the default for a missing extra, and it aborts creation with an exception.
        this.mMemberId = getIntent().getLongExtra(KEY_MEMBER_ID,-1);
        if ( -1 == mMemberId ){
            throw new IllegalArgumentException("参数错误");
        }

        // Opening one's own id goes to the own-profile launcher; the return skips openInitialize
        // for the finished activity.
        if(Config.User.memberID()==mMemberId){
            UserInfoEnterLogic.enterUserInfoLauncher(this,null);
            finish();
            return;
        }

        openInitialize();
    }

    @Override
    public boolean onSupportNavigateUp() {
        // The swipe-out finish runs before the default up navigation.
        scrollToFinishActivity();
        return super.onSupportNavigateUp();
    }


    /****************************** 业务逻辑 **************************************************/

    @Override
    public InitializeContarct.Moled onLoad() {
        // The elapsed time is measured so that loading lasts at least one second, e.g. a 300 ms
        // request is followed by a 700 ms sleep.
        long loadStartMits = System.currentTimeMillis();
        GetInfoProtocol protocol = GetInfoProtocol.newVisitorAllInfoProtocol(this, mMemberId );
        protocol.submit();
        // The protocol's data is expected to be a VisitorOfPatientBean; createContentFragment
        // later casts the same object to IconContract.Moled.
        VisitorOfPatientBean info = (VisitorOfPatientBean) protocol.getData();
        long loadEndMits = (System.currentTimeMillis() - loadStartMits);
        // 加载至少持续 1 秒
        if ( loadEndMits <  1000 ){
            SystemClock.sleep(1000 - loadEndMits);
        }
        return info;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // mPresenter is null until the content fragment has been created, so the first resume
        // before loading finishes does nothing.
        if ( null != mPresenter ){
            mPresenter.reset();
        }
    }

    @Override
    protected Fragment createContentFragment(InitializeContarct.Moled moled) {

        IconContract.Moled info = (IconContract.Moled) moled;
        IconContract.View view =null;
        // The role value is chosen by the same rule as in BasicsIconFragment: a nonzero
        // application status, otherwise identity.
        if(info.getApplyRoleStatus()!=0){
            view = (IconContract.View) new IconFactoryDefualt().option(this,mMemberId,info.getApplyRoleStatus());
        }else{
            view = (IconContract.View) new IconFactoryDefualt().option(this,mMemberId,info.getIdentity());
        }
        mPresenter = new IconPresenterImp(this, view, info);

        Bundle data = new Bundle();
        // The patient year is stored only when non-empty, so the fragment reads null when it is
        // absent.
        if(!TextUtils.isEmpty(info.getPatientYear())){
            data.putString(IconContract.View.DATA_PATIENT_YEAR,info.getPatientYear());
        }
        data.putString(IconContract.View.DATA_ICON,info.getIconPath());
        data.putString(IconContract.View.DATA_NICKNAME, info.getNickName());
        data.putInt(IconContract.View.DATA_GENDER, info.getGender());
        data.putLong(IconContract.View.DATA_BIRTHDAY,info.getBirthday());
        data.putInt(IconContract.View.DATA_PLAN,info.getPlan());
        data.putString(IconContract.View.DATA_SIGNATURE, info.getSignature());
        data.putLong(IconContract.View.DATA_SHARED_COUNT, info.getSharedCount());
        data.putLong(IconContract.View.DATA_FOUCSED_COUNT, info.getFoucsCount());
        data.putLong(IconContract.View.DATA_FANSED_COUNT, info.getFansCount());
        data.putInt(IconContract.View.DATA_LEVEL, info.getLevel());
        data.putInt(IconContract.View.DATA_SHOPLEVEL, info.getShopLevel());
        data.putString(IconContract.View.DATA_SHOPVIPIMG, info.getShopVipImg());
        data.putBoolean(IconContract.View.DATA_FOLLOW, info.isFollow());
        data.putInt(IconContract.View.DATA_APPLYROLESTATUS,info.getApplyRoleStatus());
        String localtion = GpsHelper.buildString(info.getGpsAddress(),info.getLat(),info.getLng(),info.getLoctionSet());
        data.putString(IconContract.View.DATA_LOCALTION,localtion);
        data.putInt(IconContract.View.DATA_IDENTITY,info.getIdentity());

        // The factory's result must be both an IconContract.View and a Fragment, since it is cast
        // both ways.
        Fragment f = (Fragment) view;
        // Arguments are set before the fragment is returned, so its onViewCreated can read them.
        f.setArguments(data);

        mPresenter.action();

        //滑动改变title色彩
        ToolbarHelper.backgroundColorAnimation(
                this, mToolbar,
                R.color.base_title_background,
                R.color.base_title_background_transparent);
        return f;
    }

    @Override
    public void onCallback(int type) {
        // These codes match those sent by BasicsIconFragment.onClick; any other value is ignored.
        switch (type){
            case 1: {//头像大图展示
                PhotoPreviewActivity.into(this,mPresenter.getMoled().getIconPath());
            }break;
            case 2: {//社区记录
                startActivity(CommunityRecordListByMemberAty.enterIntent(this, mMemberId));
            }break;
            case 3: {
                FoucsList.into(this,mMemberId);
            }break;
            case 4: {
                FansList.into(this,mMemberId);
            }break;
            case 5: {//历史记录
                // The plan is taken from the presenter's model, which is the loaded info.
                HistoryRecord2.into(this,mMemberId,mPresenter.getMoled().getPlan());
            }break;
            case 6: {
                mPresenter.performFollow();
            }break;
            case 7: {
                ChatingTransferAty.intoP2PChating(this,mMemberId);
            }break;
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The presenter exists only if loading reached createContentFragment, hence the null
        // check.
        if ( null != mPresenter ){
            mPresenter.release();
        }
    }

    @Override
    protected int getFrameId() {
        // Container into which the content fragment is placed.
        return R.id.id_icon_frame;
    }
}
