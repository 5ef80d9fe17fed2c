/*
 * Shows a patient's record: profile, insulin scheme values and blood sugar target ranges.
 * getMyArchives fetches the record on a worker thread, and showUI draws it on the UI thread. Five
 * scheme rows (three meal ICRs, ISF and DIA) open one shared PlanInputDialog, each tagged with a
 * type code from 5 to 9. The dialog's callback stores the new value in a string field, updates
 * that row and submits all five fields together through settingPlan. Those five fields are state
 * shared by showUI, the callback and settingPlan. onResume reloads the record and refreshes the
 * cached owner info through requestNewData.
 */
package so.ttq.v3.activites.chat.chating;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.pelnovia.talnelor.t.tools.utils.NetUtil;
import cn.pelnovia.talnelor.t.tools.utils.ResourcesUtil;
import cn.pelnovia.talnelor.t.tools.utils.ThreadUtil;
import cn.pelnovia.talnelor.t.tools.utils.ViewUtil;

import so.ttq.Config;
import so.ttq.R;
import so.ttq.activites.BloodSugarTarget;
import so.ttq.activites.HoldBloodSugarRecord;
import so.ttq.domain.bean.user.OwnerOfPatientBean;
import so.ttq.pool.PlanPool;
import so.ttq.protocol.iprivate.get.GetInfoProtocol;
import so.ttq.v3.helper.imageload.GlideHelper;
import so.ttq.ui.GenderView;
import so.ttq.ui.weiget.IdentityView;
import so.ttq.utils.THintUtil;
import so.ttq.utils.ToastUtils;
import so.ttq.v3.activites.plan.v2.GetMyArchivesProtocol;
import so.ttq.v3.activites.plan.v2.MyArchivesBean;
import so.ttq.v3.activites.plan.v2.PlanActivity;
import so.ttq.v3.activites.plan.v2.PlanHelper;
import so.ttq.v3.activites.plan.v2.PlanInputDialog;
import so.ttq.v3.activites.plan.v2.PlanSettingProtocol;
import so.ttq.v3.app.fragment.AppFragment;
import so.ttq.v3.parser.GsonSupport;
import so.ttq.v3.protocol.AppDataParcel;
import so.ttq.v3.protocol.Protocol;

/**
 * The fragment is its own click listener and its own dialog Selector, so every row click and every
 * dialog result is handled by this one instance.
 */
public class ChatingServiceRecordFrgmt extends AppFragment implements View.OnClickListener, PlanInputDialog.Selector{

	private GenderView genderView;
	private IdentityView identityView;
	private ImageView img_icon;
	private TextView tv_nickname,tv_age,tv_plan,tv_height,tv_weight,tv_bmi,patientYearTv;// 患者昵称、年龄、方案类型、身高、体重、BMI
	/**
	 * Created on the first click of an editable row and reused after that; the type code set
	 * before each show is how onCallbackContent knows which row the result belongs to.
	 */
	private PlanInputDialog inputDialog;

    /**
     * Each group is the same row layout included several times, so its title and value views share
     * child ids and must be looked up inside the row rather than in the whole fragment view.
     */
    View item1,item2,item3,item4,item5,item6,item7,item8,item9,item10,item11,item12,item13;

    TextView title1,title2,title3,title4,title5,title6,title7,title8,title9,title10,title11,title12,title13;

    private TextView tddSub, basalsSub,avgbasalSub,basals_over_tddSub,breakfast_icrSub,lunch_icrSub,dinner_icrSub,insulin_isfSub,insulin_isfdtSub;

    private TextView target_fastingSub,target_postprandialSub,target_bedtimeSub,target_beforeSub;

    /**
     * Guards requestNewData so that only one owner-info refresh runs at a time; it is read and
     * written only inside blocks synchronized on this fragment.
     */
    private boolean isRequesting = false;

    /**
     * Latest values of the five editable scheme items, kept as strings; settingPlan sends all five
     * together, so a row that was not edited is still sent with its current value.
     */
    private String breakfast_icr, lunch_icr, dinner_icr, insulin_isf,insulin_duration_time;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout is inflated without a parent, so any layout_ attributes on its root are not
        // applied from the container.
        return inflater.inflate(R.layout.fragment_chatservice_record, null);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The three header sections do not edit anything; onClick sends each one to a separate
        // screen.
        view.findViewById(R.id.id_ly_member_info).setOnClickListener(this);
        view.findViewById(R.id.id_ly_scheme).setOnClickListener(this);
        view.findViewById(R.id.id_ly_target).setOnClickListener(this);

        img_icon = (ImageView) view.findViewById(R.id.id_include_circleimageview_01);
        genderView = (GenderView) view.findViewById(R.id.id_include_genderview_01);
        identityView = (IdentityView) view.findViewById(R.id.id_include_identity_01);
        tv_nickname = (TextView) view.findViewById(R.id.id_include_textview_01);
        tv_age = (TextView) view.findViewById(R.id.id_include_textview_02);
        tv_plan = (TextView) view.findViewById(R.id.id_include_textview_03);
        tv_height = (TextView) view.findViewById(R.id.id_include_textview_04);
        tv_weight = (TextView) view.findViewById(R.id.id_include_textview_05);
        tv_bmi = (TextView) view.findViewById(R.id.id_include_textview_06);
        patientYearTv = (TextView) view.findViewById(R.id.id_patient_year_tv);

        item1 = view.findViewById(R.id.id_group_01);
        title1 = (TextView) ViewUtil.$(item1, R.id.id_item_textview_01);
        tddSub = (TextView) ViewUtil.$(item1, R.id.id_item_textview_02);

        item2 = view.findViewById(R.id.id_group_02);
        title2 = (TextView) ViewUtil.$(item2, R.id.id_item_textview_01);
        basalsSub = (TextView) ViewUtil.$(item2, R.id.id_item_textview_02);

        item3 = view.findViewById(R.id.id_group_03);
        title3 = (TextView) ViewUtil.$(item3, R.id.id_item_textview_01);
        avgbasalSub = (TextView) ViewUtil.$(item3, R.id.id_item_textview_02);

        item4 = view.findViewById(R.id.id_group_04);
        title4 = (TextView) ViewUtil.$(item4, R.id.id_item_textview_01);
        basals_over_tddSub = (TextView) ViewUtil.$(item4, R.id.id_item_textview_02);

        item5 = view.findViewById(R.id.id_group_05);
        title5 = (TextView) ViewUtil.$(item5, R.id.id_item_textview_01);
        // The image view is made visible only on rows 5, 6, 7, 8 and 13, which are the rows that
        // also get click listeners below.
        ViewUtil.$(item5, R.id.id_item_imageview_01).setVisibility(View.VISIBLE);
        breakfast_icrSub = (TextView) ViewUtil.$(item5, R.id.id_item_textview_02);

        item6 = view.findViewById(R.id.id_group_06);
        title6 = (TextView) ViewUtil.$(item6, R.id.id_item_textview_01);
        ViewUtil.$(item6, R.id.id_item_imageview_01).setVisibility(View.VISIBLE);
        lunch_icrSub = (TextView) ViewUtil.$(item6, R.id.id_item_textview_02);

        item7 = view.findViewById(R.id.id_group_07);
        title7 = (TextView) ViewUtil.$(item7, R.id.id_item_textview_01);
        ViewUtil.$(item7, R.id.id_item_imageview_01).setVisibility(View.VISIBLE);
        dinner_icrSub = (TextView) ViewUtil.$(item7, R.id.id_item_textview_02);

        item8 = view.findViewById(R.id.id_group_08);
        title8 = (TextView) ViewUtil.$(item8, R.id.id_item_textview_01);
        ViewUtil.$(item8, R.id.id_item_imageview_01).setVisibility(View.VISIBLE);
        insulin_isfSub = (TextView) ViewUtil.$(item8, R.id.id_item_textview_02);

        // Group 13 holds DIA and is set up with the editable ICR and ISF rows, ahead of the
        // read-only target rows 9 to 12.
        item13 = view.findViewById(R.id.id_group_13);
        title13= (TextView) ViewUtil.$(item13, R.id.id_item_textview_01);
        ViewUtil.$(item13, R.id.id_item_imageview_01).setVisibility(View.VISIBLE);
        insulin_isfdtSub= (TextView) ViewUtil.$(item13, R.id.id_item_textview_02);

        // Only these five rows are editable; the TDD, basal and target rows get no listener.
        item5.setOnClickListener(this);
        item6.setOnClickListener(this);
        item7.setOnClickListener(this);
        item8.setOnClickListener(this);
        item13.setOnClickListener(this);

        item9 = view.findViewById(R.id.id_group_09);
        title9 = (TextView) ViewUtil.$(item9, R.id.id_item_textview_01);
        target_fastingSub= (TextView) ViewUtil.$(item9, R.id.id_item_textview_02);

        item10 = view.findViewById(R.id.id_group_10);
        title10 = (TextView) ViewUtil.$(item10, R.id.id_item_textview_01);
        target_postprandialSub= (TextView) ViewUtil.$(item10, R.id.id_item_textview_02);

        item11 = view.findViewById(R.id.id_group_11);
        title11 = (TextView) ViewUtil.$(item11, R.id.id_item_textview_01);
        target_bedtimeSub= (TextView) ViewUtil.$(item11, R.id.id_item_textview_02);

        item12 = view.findViewById(R.id.id_group_12);
        title12 = (TextView) ViewUtil.$(item12, R.id.id_item_textview_01);
        target_beforeSub= (TextView) ViewUtil.$(item12, R.id.id_item_textview_02);

        // The titles are set in code because every row comes from one shared layout.
        title1.setText("TDD(胰岛素总量)");
        title2.setText("BASALS(基础总量)");
        title3.setText("Avg Basal(基础均值)");
        title4.setText("Basal/TDD");
        title5.setText("早餐ICR(碳水敏感系数)");
        title6.setText("午餐ICR(碳水敏感系数)");
        title7.setText("晚餐ICR(碳水敏感系数)");
        title8.setText("ISF(胰岛素敏感系数)");
        title13.setText("DIA(胰岛素持续时间)");
        title9.setText("空腹或餐前");
        title10.setText("餐后");
        title11.setText("睡前");
        title12.setText("凌晨");


    }

    @Override
    public void onResume() {
        super.onResume();
        // Both calls start background work and return at once; the archive fetch fills the views,
        // while requestNewData only refreshes cached owner data.
        getMyArchives();
        requestNewData();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.id_ly_member_info) {
            // 跳转到档案
            HoldBloodSugarRecord.into(getActivity(), false);
        } else if (v.getId() == R.id.id_ly_scheme) {
            // 跳转到胰岛素治疗方案
            PlanActivity.into(getActivity());
        } else if (v.getId() == R.id.id_ly_target) {
            // 跳转至血糖目标
            BloodSugarTarget.into(getActivity());
        } else if(v.getId() == R.id.id_group_05){
            // The same lazy creation appears in each branch, so whichever editable row is clicked
            // first creates the dialog and registers this fragment as its callback.
            if (inputDialog == null) {
                inputDialog = new PlanInputDialog(getActivity());
                inputDialog.setSelectorCallback(this);
            }
            inputDialog.show();
            inputDialog.setMinMaxValue();
            inputDialog.setContent(this.breakfast_icr);
            inputDialog.setType(5);
        }else if(v.getId() == R.id.id_group_06){
            if (inputDialog == null) {
                inputDialog = new PlanInputDialog(getActivity());
                inputDialog.setSelectorCallback(this);
            }
            inputDialog.show();
            inputDialog.setMinMaxValue();
            inputDialog.setContent(this.lunch_icr);
            inputDialog.setType(6);
        }else if(v.getId() == R.id.id_group_07){
            if (inputDialog == null) {
                inputDialog = new PlanInputDialog(getActivity());
                inputDialog.setSelectorCallback(this);
            }
            inputDialog.show();
            inputDialog.setMinMaxValue();
            inputDialog.setContent(this.dinner_icr);
            inputDialog.setType(7);
        }else if(v.getId() == R.id.id_group_08){
            if (inputDialog == null) {
                inputDialog = new PlanInputDialog(getActivity());
                inputDialog.setSelectorCallback(this);
            }
            inputDialog.show();
            inputDialog.setMinMaxValue();
            inputDialog.setContent(this.insulin_isf);
            inputDialog.setType(8);
        }else if(v.getId() == R.id.id_group_13){
            if (inputDialog == null) {
                inputDialog = new PlanInputDialog(getActivity());
                inputDialog.setSelectorCallback(this);
            }
            inputDialog.show();
            // DIA is the only row that uses setMinMaxIdtValue; the four ICR and ISF rows share
            // setMinMaxValue. Its type code 9 makes the callback format the value with the minutes
            // string.
            inputDialog.setMinMaxIdtValue();
            inputDialog.setContent(this.insulin_duration_time);
            inputDialog.setType(9);
        }
    }


    @Override
    public void onCallbackContent(String defualt, int type) {
        // The cases match the type codes set in onClick: 5 breakfast ICR, 6 lunch ICR, 7 dinner
        // ICR, 8 ISF, 9 DIA. Any other code changes nothing, but settingPlan still runs.
        switch (type) {
            case 5:
                this.breakfast_icr = defualt;
                breakfast_icrSub.setText(defualt);
                break;
            case 6:
                this.lunch_icr = defualt;
                lunch_icrSub.setText(defualt);
                break;
            case 7:
                this.dinner_icr = defualt;
                dinner_icrSub.setText(defualt);
                break;
            case 8:
                this.insulin_isf = defualt;
                insulin_isfSub.setText(defualt);
                break;
            case 9:
                this.insulin_duration_time = defualt;
                // DIA is shown through the from_min format, as in showUI, so the row looks the
                // same after an edit as after a reload.
                insulin_isfdtSub.setText(String.format(ResourcesUtil.getString(R.string.from_min),insulin_duration_time));
                break;
            default:
                break;
        }

        // Every dialog result triggers a submit of all five values, not only the one that changed.
        settingPlan();
    }

    private void settingPlan(){
        ThreadUtil.execute(new Runnable() {
            @Override
            public void run() {
                // The five fields are read when the runnable runs on the worker thread, not when
                // settingPlan is called, so the submit carries whatever values they hold at that
                // moment.
                PlanSettingProtocol protocol = new PlanSettingProtocol(breakfast_icr,lunch_icr,dinner_icr,insulin_isf,insulin_duration_time);
                try {
                    AppDataParcel appDataParcel = (AppDataParcel) protocol.submit();
                    // Refresh runs only after a submit that does not throw; on ProtocolException
                    // a message is shown and the saved values are reloaded into the rows.
                    requestNewData();
                    THintUtil.t(appDataParcel.message());
                } catch (Protocol.ProtocolException e) {
                    e.printStackTrace();
                    THintUtil.t(ResourcesUtil.getString(R.string.request_failed_try_again_later));
                    getMyArchives();
                }
            }
        });
    }

    /**
     * 显示页面
     * @param myArchivesBean
     */
    private void showUI(MyArchivesBean myArchivesBean){
        // Touches views, so it is only called from the runOnUiThread block in getMyArchives.
        GlideHelper.displayCircleTransform(getActivity(),myArchivesBean.member_info.avatar,img_icon);
        genderView.setGender(myArchivesBean.member_info.sex);
        this.tv_nickname.setText(myArchivesBean.member_info.nickname);
        this.tv_age.setText(String.format(ResourcesUtil.getString(R.string.from_age),String.valueOf(myArchivesBean.member_info.age)));
        // Prefixing an empty string turns whatever value2Text returns into text, including a null
        // result.
        this.tv_plan.setText(""+ PlanPool.value2Text(myArchivesBean.member_info.insulin_plan));
        this.tv_weight.setText(String.format(ResourcesUtil.getString(R.string.from_weight),String.valueOf(myArchivesBean.member_info.weight)));
        this.tv_height.setText(String.format(ResourcesUtil.getString(R.string.from_height),String.valueOf(myArchivesBean.member_info.height)));
        this.tv_bmi.setText(String.format(ResourcesUtil.getString(R.string.from_bmi),String.valueOf(myArchivesBean.member_info.BMI)));
        showPatientYear(myArchivesBean.member_info.patient_year);
        // Units are added here: U for the TDD and basal amounts and % for the basal share, e.g.
        // tdd 40 is shown as 40U.
        tddSub.setText(myArchivesBean.scheme.tdd + "U");
        basalsSub.setText(myArchivesBean.scheme.basals + "U");
        avgbasalSub.setText(myArchivesBean.scheme.avgbasal + "U");
        basals_over_tddSub.setText(myArchivesBean.scheme.basals_over_tdd + "%");
        breakfast_icrSub.setText("" + myArchivesBean.scheme.breakfast_icr);
        lunch_icrSub.setText("" + myArchivesBean.scheme.lunch_icr);
        dinner_icrSub.setText("" + myArchivesBean.scheme.dinner_icr);
        insulin_isfSub.setText("" + myArchivesBean.scheme.insulin_isf);
        insulin_isfdtSub.setText(String.format(ResourcesUtil.getString(R.string.from_min),Long.valueOf(myArchivesBean.scheme.insulin_duration_time)));
        // The fields are synced from the server copy, so the next dialog opens with the saved
        // value and the next submit sends it. For example, breakfast_icr 10 becomes the string
        // "10".
        this.breakfast_icr =  "" + myArchivesBean.scheme.breakfast_icr;
        this.lunch_icr = "" + myArchivesBean.scheme.lunch_icr;
        this.dinner_icr = "" + myArchivesBean.scheme.dinner_icr;
        this.insulin_isf = "" + myArchivesBean.scheme.insulin_isf;
        this.insulin_duration_time = "" + myArchivesBean.scheme.insulin_duration_time;
        // Each target row joins the start and end of its range with a dash and then the unit; a
        // fasting range of 4.4 to 7.0 is shown as 4.4-7.0 followed by the unit text.
        this.target_fastingSub.setText(myArchivesBean.target.target_fasting_start + "-" + myArchivesBean.target.target_fasting_end +  "mmol\\L");
        this.target_postprandialSub.setText(myArchivesBean.target.target_postprandial_start + "-" + myArchivesBean.target.target_postprandial_end + "mmol\\L");
        this.target_bedtimeSub.setText(myArchivesBean.target.target_bedtime_start + "-" + myArchivesBean.target.target_bedtime_end + "mmol\\L");
        this.target_beforeSub.setText(myArchivesBean.target.target_before_dawn_start + "-" + myArchivesBean.target.target_before_dawn_end + "mmol\\L");
    }

    private void showPatientYear(String patien_year) {
        // TextUtils.isEmpty treats null and "" alike, so a record with no patient year hides the
        // view instead of showing a blank.
        if (TextUtils.isEmpty(patien_year)) {
            patientYearTv.setVisibility(View.GONE);
        } else {
            patientYearTv.setVisibility(View.VISIBLE);
            patientYearTv.setText(patien_year);
        }
    }

    /**
     * 通过接口获取 我的档案信息
     */
    private void getMyArchives(){
        ThreadUtil.execute(new Runnable() {
            @Override
            public void run() {
                GetMyArchivesProtocol protocol = new GetMyArchivesProtocol(7);
                try {
                    AppDataParcel appDataParcel = (AppDataParcel) protocol.submit();
                    // On a reply that is not successful, the server's message is shown and the
                    // views keep their previous content.
                    if (appDataParcel.isSucceed()) {
                        final MyArchivesBean myArchivesBean = GsonSupport.IMPL.parseJson(appDataParcel.getDataString(),MyArchivesBean.class);
                        // The fragment can be detached while the request is running. The activity
                        // is checked here before posting, and checked again on the UI thread
                        // because detaching can also happen between posting and running.
                        final Activity activity = getActivity();
                        if (activity == null) {
                            return;
                        }
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (getActivity() == null) {
                                    return;
                                }
                                showUI(myArchivesBean);
                            }
                        });
                    } else {
                        THintUtil.t(appDataParcel.message());
                    }
                } catch (Protocol.ProtocolException e) {
                    // A protocol failure is only logged; no message is shown and the views are
                    // left as they were.
                    e.printStackTrace();
                }
            }
        });
    }

    /** 请求最新的数据 - 重新请求整个字段内容 */
    void requestNewData() {
        // When offline, a toast is shown and the method returns before isRequesting is set, so a
        // later call can still start a refresh.
        if (!NetUtil.isConnected()) {
            ToastUtils.show(ResourcesUtil.getString(R.string.request_failed_try_again_later));
            return;
        }

        // The check and the set happen together under the lock, so calls that overlap, for example
        // from onResume and from settingPlan, start at most one request.
        synchronized (this) {
            if (isRequesting) {
                return;
            }
            isRequesting = true;
        }

        ThreadUtil.execute(new Runnable() {
            @Override
            public void run() {
                GetInfoProtocol protocol = GetInfoProtocol.newOwnerAllInfoProtocol(getActivity());

                // A successful reply is saved to Config.User and, when it carries insulin types,
                // to PlanHelper; this fragment's views are not updated from it.
                if (protocol.submit()) {
                    OwnerOfPatientBean bean = (OwnerOfPatientBean) protocol.getData();
                    if (bean != null) {
                        Config.User.save(bean);

                        if (bean.insulinTypesMoled != null) {
                            PlanHelper.save(getActivity(), bean.insulinTypesMoled);
                        }
                    }
                }
                // The flag is cleared after submit returns, whether it returned true or false,
                // which lets the next call start a new request.
                synchronized (ChatingServiceRecordFrgmt.this) {
                    isRequesting = false;
                }
            }
        });
    }

}
