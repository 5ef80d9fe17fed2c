/*
 * Shows the booking form for one doctor and submits the appointment. `into` passes the doctor and
 * the chosen schedule slots as serializable extras. `onCreate` reads them back, binds the views
 * and builds both the visible time summary and the `dataTime` request string. It then loads the
 * patient archive in the background to prefill name, gender, age and a masked mobile number. Each
 * row can be edited through shared dialogs, and tapping the appointment button copies the row
 * texts into fields that `postAppointment` sends from a worker thread.
 */
package so.ttq.tv3.appointment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.pelnovia.talnelor.t.tools.utils.ThreadUtil;

import com.google.gson.reflect.TypeToken;

import java.io.Serializable;
import java.util.List;

import so.ttq.R;
import so.ttq.activites.HoldBloodSugarRecord;
import so.ttq.dialog.imp.basisinfo.GenderDialog;
import so.ttq.dialog.imp.web.WebInputDialog;
import so.ttq.holder.imp.GenderHolder;
import so.ttq.tv3.appointment.protocol.DoctorBean;
import so.ttq.tv3.appointment.protocol.DoctorScheduleBean;
import so.ttq.tv3.appointment.protocol.GetSadArchiveDataProtocol;
import so.ttq.tv3.appointment.protocol.MemberBean;
import so.ttq.tv3.appointment.protocol.SaveDCOrderProtocol;
import so.ttq.v3.helper.imageload.GlideHelper;
import so.ttq.utils.CustomLinkMovementMethod;
import so.ttq.utils.PrivacyMaskUtil;
import so.ttq.utils.THintUtil;
import so.ttq.v3.app.activity.AppActivity;
import so.ttq.v3.parser.GsonSupport;
import so.ttq.v3.protocol.AppDataParcel;
import so.ttq.v3.protocol.exception.HttpProtocolException;
import so.ttq.v3.utils.ActionBarUtils;

/**
 * 预约
 */
public class AppointmentDoctorNextActivity extends AppActivity implements View.OnClickListener {
    private ImageView img_icon;
    private TextView tv1;
    private TextView tv2;
    private TextView tv3;
    private TextView tv4;
    private TextView tvInfo1;
    private TextView tvInfo2;
    private TextView tvInfo3;
    private TextView tvInfo4;
    private LinearLayout lyInfo1;
    private LinearLayout lyInfo2;
    private LinearLayout lyInfo3;
    private LinearLayout lyInfo4;
    private EditText edit;
    private TextView tvHint;
    private TextView tvAppointment;
    private WebInputDialog webInputDialog;
    private GenderDialog genderDialog;
    /**
     * Set from the intent extras in `onCreate` and read by `initData` without null checks, so the
     * activity expects to be opened through `into`.
     */
    private DoctorBean doctorBean;
    private List<DoctorScheduleBean> doctorScheduleSelect;

    /**
     * Schedule parameter for the order request, built once in `initData` as a bracketed list of
     * quoted `date#code` entries.
     */
    private String dataTime;


    private String info1;
    private String info2;
    private String info3;
    private String info4;
    private String editContent;
    /**
     * Unmasked mobile from the archive, kept so the masked text shown in the fourth row can be
     * swapped back before submitting.
     */
    private String prefillMobile;

    /**
     * The list is cast to `Serializable` for `putExtra`, so a list type that does not implement it
     * fails here with a `ClassCastException`.
     */
    public static void into(Context context,DoctorBean doctorBean, List<DoctorScheduleBean> doctorScheduleSelect) {
        Intent intent = new Intent();
        intent.setClass(context, AppointmentDoctorNextActivity.class);
        intent.putExtra("data",doctorBean);
        intent.putExtra("select", (Serializable) doctorScheduleSelect);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The extras must be read before `initData` runs, because it dereferences both of them.
        doctorBean = (DoctorBean) getIntent().getSerializableExtra("data");
        doctorScheduleSelect = (List<DoctorScheduleBean>) getIntent().getSerializableExtra("select");
        setContentView(R.layout.activity_appointment_doctor_next);
        ActionBarUtils.initToolbar(this);
        ActionBarUtils.setTitleText(this, "预约挂号");
        initView();
        initData();
    }


    private void initView() {
        img_icon = (ImageView) findViewById(R.id.img_icon);
        tv1 = (TextView) findViewById(R.id.tv_1);
        tv2 = (TextView) findViewById(R.id.tv_2);
        tv3 = (TextView) findViewById(R.id.tv_3);
        tv4 = (TextView) findViewById(R.id.tv_4);
        tvInfo1 = (TextView) findViewById(R.id.tv_info_1);
        tvInfo2 = (TextView) findViewById(R.id.tv_info_2);
        tvInfo3 = (TextView) findViewById(R.id.tv_info_3);
        tvInfo4 = (TextView) findViewById(R.id.tv_info_4);
        lyInfo1 = (LinearLayout) findViewById(R.id.ly_info_1);
        lyInfo2 = (LinearLayout) findViewById(R.id.ly_info_2);
        lyInfo3 = (LinearLayout) findViewById(R.id.ly_info_3);
        lyInfo4 = (LinearLayout) findViewById(R.id.ly_info_4);
        edit = (EditText) findViewById(R.id.edit);
        tvHint = (TextView) findViewById(R.id.tv_hint);
        tvAppointment = (TextView) findViewById(R.id.tv_appointment);
        lyInfo1.setOnClickListener(this);
        lyInfo2.setOnClickListener(this);
        lyInfo3.setOnClickListener(this);
        lyInfo4.setOnClickListener(this);
        tvAppointment.setOnClickListener(this);
    }


    private void initData() {
        GlideHelper.displayCircleTransform(this, doctorBean.avatar, img_icon);
        tv1.setText(doctorBean.name);
        tv2.setText(doctorBean.professional_title);
        tv3.setText(doctorBean.hospital);

        // For slots d1 (morning only) and d2 (both halves), this gives `dataTime =
        // ["d1#1","d2#3"]` and the label `期望就诊时间：d1 w1 上午 、 d2 w2 上午 下午`.
        dataTime ="[";
        String dataTime2 = "期望就诊时间：";
        for (int i=0;i<doctorScheduleSelect.size();i++){
            DoctorScheduleBean doctorScheduleBean = doctorScheduleSelect.get(i);
            dataTime2+= doctorScheduleBean.date+" "+doctorScheduleBean.week;
            dataTime+="\""+doctorScheduleBean.date+"#";
            // Half-day code: 0 for none, 1 for morning, 2 for afternoon, 3 for both, formed by
            // adding 2 to the morning's 1.
            int dataInt = 0;
            if (doctorScheduleBean.morning_select){
                dataTime2+=" 上午";
                dataInt = 1;
            }
            if (doctorScheduleBean.afternoon_select) {
                dataTime2 += " 下午";
                dataInt += 2;
            }
            dataTime+=dataInt+"\"";
            // The separator is only added between entries, so the last entry is followed directly
            // by the closing bracket.
            if (doctorScheduleSelect.size()-1!=i){
                dataTime2+=" 、 ";
                dataTime+=",";
            }
        }
        dataTime+="]";
        tv4.setText(dataTime2);

        // The two clickable spans below use fixed character offsets into this text, so any change
        // to the wording must move those offsets with it.
        SpannableStringBuilder style = new SpannableStringBuilder("就诊信息默认电子病历中患者资料信息\n如需修改，可点击选项直接修改（不会改变控糖资料），\n或者在电子病历修改");
        style.setSpan(new ClickableSpan() {
                          @Override
                          public void updateDrawState(TextPaint ds) {
                              ds.setColor(Color.parseColor("#00B9CD"));
                          }

                          @Override
                          public void onClick(View widget) {
                              // Both spans open the same record screen with the same `false`
                              // argument and differ only in their character range.
                              HoldBloodSugarRecord.into(AppointmentDoctorNextActivity.this,false);
                          }
                      }, 6, 10,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        style.setSpan(new ClickableSpan() {
                          @Override
                          public void updateDrawState(TextPaint ds) {
                              ds.setColor(Color.parseColor("#00B9CD"));
                          }

                          @Override
                          public void onClick(View widget) {
                              HoldBloodSugarRecord.into(AppointmentDoctorNextActivity.this,false);
                          }
                      }, 47, 51,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvHint.setText(style);
        // Without a movement method the `TextView` does not pass touches to the `ClickableSpan`s,
        // and the colored text would not react.
        tvHint.setMovementMethod(CustomLinkMovementMethod.getInstance());

        // Runs last so every view it fills in has already been found by `initView`.
        getSadArchiveData();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_appointment) {
            info1 = tvInfo1.getText().toString().trim();
            info2 = tvInfo2.getText().toString().trim();
            info3 = tvInfo3.getText().toString().trim();
            info4 = tvInfo4.getText().toString().trim();
            // If the fourth row still shows exactly the masked archive number, the real number is
            // sent instead; once the user types a new value, that value is sent as is.
            if (prefillMobile != null && info4.equals(PrivacyMaskUtil.maskMobile(prefillMobile).trim())) {
                info4 = prefillMobile;
            }
            editContent = edit.getText().toString().trim();
            // Reads `info1`–`info4`, `editContent` and `dataTime` from fields on a worker thread,
            // so they must be set before this call.
            postAppointment();
        } else if (v.getId() == R.id.ly_info_1) {
            showInput(1,tvInfo1);
        } else if (v.getId() == R.id.ly_info_2) {
            // Created on the first tap and reused afterwards, with its callback attached only
            // once.
            if (genderDialog == null){
                genderDialog = new GenderDialog(this);
                genderDialog.setCallback(new GenderHolder.Selector.Callback() {
                    @Override
                    public void onCallback(int value) {
                        // A value of 1 is shown as male, and any other value as female.
                        if (value==1){
                            tvInfo2.setText("男");
                        }else {
                            tvInfo2.setText("女");
                        }
                    }
                });
            }
            genderDialog.show();
        } else if (v.getId() == R.id.ly_info_3) {
            showInput(2,tvInfo3);
        } else if (v.getId() == R.id.ly_info_4) {
            // The mobile row uses the same input type (2) as the age row.
            showInput(2,tvInfo4);
        }
    }

    private void showInput(int type,final TextView tvInfo) {
        if (webInputDialog == null)
            webInputDialog = new WebInputDialog(this);
        // The shared dialog's callback is replaced on every call, so the result goes to whichever
        // row was tapped last.
        webInputDialog.setCallback(new WebInputDialog.Callback(){
            @Override
            public void onCallback(String data) {
                tvInfo.setText(data);
            }
        });
        webInputDialog.show();
        webInputDialog.setInputData(type,"","");
    }

    private void getSadArchiveData(){
        ThreadUtil.execute(new Runnable() {
            @Override
            public void run() {
                GetSadArchiveDataProtocol getSadArchiveDataProtocol = new GetSadArchiveDataProtocol();
                try {
                    // On a failed parcel or a protocol exception nothing is shown and the rows
                    // stay empty for manual entry.
                    final AppDataParcel parcel = (AppDataParcel) getSadArchiveDataProtocol.submit();
                    if (parcel.isSucceed()) {
                        final MemberBean memberBean = (MemberBean) GsonSupport.IMPL.parseJson(parcel.getDataString(), new TypeToken<MemberBean>() {
                        }.getType());
                        // Parsing happens on the worker thread, and only the view updates are
                        // posted to the UI thread.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                tvInfo1.setText(memberBean.name);
                                tvInfo3.setText(memberBean.age);
                                // Stored before the masked text is set so `onClick` can map that
                                // text back to this number.
                                prefillMobile = memberBean.mobile;
                                tvInfo4.setText(PrivacyMaskUtil.maskMobile(memberBean.mobile));
                                // An empty sex value leaves the gender row unchanged; "1" shows
                                // male and any other number shows female.
                                if (!memberBean.sex.equals("")) {
                                    if (Integer.parseInt(memberBean.sex) == 1) {
                                        tvInfo2.setText("男");
                                    } else {
                                        tvInfo2.setText("女");
                                    }
                                }
                            }
                        });
                    }
                } catch (HttpProtocolException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private void postAppointment(){
        ThreadUtil.execute(new Runnable() {
            @Override
            public void run() {
                // The request is built from the fields that `onClick` captured just before this
                // runs on the worker.
                SaveDCOrderProtocol saveDCOrderProtocol = new SaveDCOrderProtocol(doctorBean.doctor_id,info1,info2,info3,info4,editContent,dataTime);
                try {
                    AppDataParcel parcel = (AppDataParcel) saveDCOrderProtocol.submit();
                    if (parcel.isSucceed()){
                        THintUtil.t(parcel.message());
                        // On success the server message is shown and the record list opens, and
                        // this screen stays on the back stack; failures only print a stack trace.
                        AppointmentRecordActivity.into(AppointmentDoctorNextActivity.this);
                    }
                } catch (HttpProtocolException e) {
                    e.printStackTrace();
                }

            }
        });
    }
}
