/*
 * Shows the member's profile header and learning-time totals. onViewCreated binds the views and
 * starts two independent background requests. requestNewData fetches owner info, saves it to
 * Config.User, then has onRefreshUI read it back from the member store to fill the avatar, VIP
 * badge, nickname, gender, info line and level. getMyCourseLevel fills three counters with
 * today's, this week's and total learning minutes. onClick routes view ids to other screens.
 */
package so.ttq.tv3.course.fragment;

import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import cn.pelnovia.talnelor.t.tools.io.SSTDeployHelper;
import cn.pelnovia.talnelor.t.tools.utils.NetUtil;
import cn.pelnovia.talnelor.t.tools.utils.ThreadUtil;

import com.bumptech.glide.Glide;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

import so.ttq.Config;
import so.ttq.R;
import so.ttq.activites.AtMeActivity;
import so.ttq.domain.bean.user.OwnerOfPatientBean;
import so.ttq.helper.level.LevelHelper;
import so.ttq.protocol.iprivate.get.GetInfoProtocol;
import so.ttq.tv3.course.bean.MyCourseLevelBean;
import so.ttq.tv3.course.protocol.GetMyCourseLevelProtocol;
import so.ttq.tv3.sharemessage.AtMeTypeActivity;
import so.ttq.tv3.sharemessage.ShareMyFriendActivity;
import so.ttq.ui.GenderView;
import so.ttq.utils.ToastUtils;
import so.ttq.v3.activites.chat.msgs.ChatRoomsAty;
import so.ttq.v3.activites.community.CommunityRecordListByMemberAty;
import so.ttq.v3.activites.main.IconStringBuild;
import so.ttq.v3.activites.plan.v2.PlanHelper;
import so.ttq.v3.app.fragment.AppFragment;
import so.ttq.v3.helper.imageload.GlideHelper;
import so.ttq.v3.parser.GsonSupport;
import so.ttq.v3.protocol.AppDataParcel;
import so.ttq.v3.protocol.exception.HttpProtocolException;
import so.ttq.v4.tools.CommonTools;
import so.ttq.v4.ui.community.AppreciatesActivity;

public class CourseStudyTimeFragment extends AppFragment implements View.OnClickListener {

    private TextView mCollectedCount;
    private TextView mFansedCount;
    private TextView mFoucsedCount;
    private TextView mNickName;
    private TextView mInfo01;
    private TextView mLevel;
    private ImageView mIcon;
    private String mIconPath;
    private GenderView mGender;
    private ImageView vipLevel;

    /**
     * Set on the calling thread and cleared on the worker once the request finishes, whether or
     * not submit succeeded. Calls made while a request is in flight are dropped.
     */
    private boolean isRequesting = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_course_study_time, null);

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mIcon =  view.findViewById(R.id.id_icon_imageview);
        vipLevel =  view.findViewById(R.id.id_vip_level);
        mNickName =  view.findViewById(R.id.id_icon_nickname);
        mGender =  view.findViewById(R.id.id_icon_gender);
        mInfo01 =  view.findViewById(R.id.id_icon_info_01);
        mLevel =  view.findViewById(R.id.id_icon_level);

        mFoucsedCount =  view.findViewById(R.id.id_icon_foucsed_count);
        mFansedCount =  view.findViewById(R.id.id_icon_fans_count);
        mCollectedCount =  view.findViewById(R.id.id_icon_collect_count);

        // This registers only the VIP badge; the other ids in onClick react only on views that get
        // this listener.
        vipLevel.setOnClickListener(this);
        requestNewData();
        getMyCourseLevel();
    }
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.id_vip_level){
            // Passes the stored vip_level, or 0 if none has been saved.
            CommonTools.intoTTQMemberCenter(getActivity(),Config.User.createMemberHelper().get("vip_level",0));
        }else if (v.getId() == R.id.id_ly_share_new_friend) {
            ShareMyFriendActivity.into(getActivity());
        } else if (v.getId() == R.id.id_ly_share_my_dynamic) {

            startActivity(CommunityRecordListByMemberAty.enterIntent(getContext(), Config.User.memberID()));
        } else if (v.getId() == R.id.id_ly_share_my_chat) {
            startActivity(ChatRoomsAty.createIntent(getContext(),"私聊",1));

        } else if (v.getId() == R.id.id_ly_share_my_comment) { //  评论我
            AtMeTypeActivity.into(getContext(),0,"评论我");

        } else if (v.getId() == R.id.id_ly_share_at_me) {        // @我
            AtMeTypeActivity.into(getContext(),2,"@我");
        }else if (v.getId() == R.id.id_ly_share_praise) { //赞过我
            AppreciatesActivity.into(getContext());

        }else if (v.getId() == R.id.id_ly_share_participate) {//  参与话题
            AtMeActivity.into(getContext());
        }
    }
    /**
     * Runs on a ThreadUtil worker. The counters change only on a successful response with the
     * fragment still attached; an HttpProtocolException is only logged.
     */
    private void getMyCourseLevel() {
        ThreadUtil.execute(new Runnable() {
            @Override
            public void run() {

                final GetMyCourseLevelProtocol myCourseLevelProtocol = new GetMyCourseLevelProtocol();
                try {
                    AppDataParcel parcel = (AppDataParcel) myCourseLevelProtocol.submit();
                    if (parcel.isSucceed()) {
                        Type dType = new TypeToken<MyCourseLevelBean>() {
                        }.getType();

                        final MyCourseLevelBean myCourseLevelBean = (MyCourseLevelBean) GsonSupport.IMPL.parseJson(parcel.getDataString(), dType);
                        if(getActivity()==null){
                            return;
                        }
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {

                                // The three text views get today's, this week's and the total
                                // learning duration, each with "分钟" appended, e.g. 30 becomes
                                // "30分钟".
                                mFoucsedCount.setText(myCourseLevelBean.today_learning_duration + "分钟");
                                mFansedCount.setText(myCourseLevelBean.week_learning_duration + "分钟");
                                mCollectedCount.setText(myCourseLevelBean.duration_count + "分钟");
                            }
                        });
                    }
                } catch (HttpProtocolException e) {
                    e.printStackTrace();
                }
            }
        });

    }

    /**
     * Without a connection it shows a toast and returns before touching isRequesting, so a later
     * call can still start a request.
     */
    void requestNewData() {
        if (!NetUtil.isConnected()) {
            ToastUtils.show("网络不咋滴");
            return;
        }
        if (isRequesting) {
            return;
        }
        isRequesting = true;
        ThreadUtil.execute(new Runnable() {
            @Override
            public void run() {
                // getActivity() is read here on the worker thread, so the protocol gets whatever
                // activity is attached at that moment.
                final GetInfoProtocol protocol = GetInfoProtocol.newOwnerAllInfoProtocol(getActivity());
                if (protocol.submit()) {
                    final OwnerOfPatientBean ownerOfPatientBean = (OwnerOfPatientBean) protocol.getData();
                    if (ownerOfPatientBean != null) {
                        // Must happen before onRefreshUI, which reads from the saved member store
                        // rather than from this bean.
                        Config.User.save(ownerOfPatientBean);
                        if(ownerOfPatientBean.insulinTypesMoled!=null){
                            PlanHelper.save(getActivity(),ownerOfPatientBean.insulinTypesMoled);
                        }
                        // Re-checked after the network call because the activity can be detached
                        // or finishing by then.
                        final FragmentActivity activity = getActivity();
                        if (activity != null && !activity.isFinishing()) {
                            activity.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    onRefreshUI();
                                }
                            });
                        }
                    }
                }
                // Reached after both success and failure of submit, so the next requestNewData
                // call can run.
                isRequesting = false;
            }
        });
    }


    /**
     * Every value comes from the member helper with a fallback default, so fields never saved show
     * empty text or 0-based values.
     */
    void onRefreshUI() {
        SSTDeployHelper helper = Config.User.createMemberHelper();
        mIconPath = helper.get("icon", "");
        GlideHelper.displaySpecial(getContext(), mIconPath, mIcon);


        String vipImg = helper.get("shopVipImg", "");
        // The badge is only made visible here, never hidden, so it keeps showing after an earlier
        // refresh had a URL.
        if (!TextUtils.isEmpty(vipImg)) {
            vipLevel.setVisibility(View.VISIBLE);
            Glide.with(getActivity()).load(vipImg).into(vipLevel);
        }

        mNickName.setText(helper.get("nickName", ""));
        mGender.setGender(helper.get("gender", 0));
        IconStringBuild.buildStringInfo01(getContext(),
                helper.get("birthday", System.currentTimeMillis()),
                helper.get("plan", 1),
                helper.get("apply_role_status", 0) == 0 ? helper.get("identity", 0) : helper.get("apply_role_status", 0),
                helper.get("apply_role_status", 0) == 0);

        // Role argument: if apply_role_status is 0, identity is passed and the flag is true.
        // Otherwise apply_role_status is passed with false; e.g. apply_role_status 3 passes 3,
        // false.
        CharSequence charSequence = IconStringBuild.buildStringInfo03(getContext(),
                helper.get("birthday", System.currentTimeMillis()),
                helper.get("plan", 1),
                helper.get("apply_role_status", 0) == 0 ? helper.get("identity", 0) : helper.get("apply_role_status", 0),
                helper.get("apply_role_status", 0) == 0,helper.get("patient_year", ""));
        mInfo01.setText(charSequence, TextView.BufferType.SPANNABLE);

        mLevel.setText(LevelHelper.optionLevelMessage(helper.get("level", 0)));

        // Tests two bits of identity: a value of 0x44 or 0x04 hides level and gender, while 0x01
        // leaves them as they are.
        if ((helper.get("identity", 0) & 4) != 0
                || (helper.get("identity", 0) & 0x40) != 0) {
            mLevel.setVisibility(View.GONE);
            mGender.setVisibility(View.GONE);
        }
    }



    @Override
    public void onDestroy() {
        super.onDestroy();
    }



}
