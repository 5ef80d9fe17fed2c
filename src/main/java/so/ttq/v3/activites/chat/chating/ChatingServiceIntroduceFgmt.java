/*
 * Shows a service team's hospital and doctor introduction for the room id passed in the fragment's
 * arguments. Once the views are bound, a ThreadUtil task submits GetServerTeamProfileProtocol. A
 * successful response is parsed into a ServiceIntroduceBean and applied on the UI thread, unless
 * the activity is gone. A failure shows the server message, and protocol exceptions are only
 * printed.
 */
package so.ttq.v3.activites.chat.chating;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.pelnovia.talnelor.t.tools.utils.ThreadUtil;

import so.ttq.AppAgentX;
import so.ttq.R;
import so.ttq.v3.helper.imageload.GlideHelper;
import so.ttq.utils.THintUtil;
import so.ttq.v3.activites.plan.v2.GetServerTeamProfileProtocol;
import so.ttq.v3.activites.plan.v2.ServiceIntroduceBean;
import so.ttq.v3.app.fragment.AppFragment;
import so.ttq.v3.parser.GsonSupport;
import so.ttq.v3.protocol.AppDataParcel;
import so.ttq.v3.protocol.Protocol;

public class ChatingServiceIntroduceFgmt extends AppFragment {
    private ImageView hospital_logo;
    private TextView hospital_title;
    private TextView hospital_introduce;
    private ImageView doctor_logo;
    private TextView doctor_title;
    private TextView doctor_introduce;
    private long mRoomId;

    private LinearLayout ll_doctor;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Bundle arguments = getArguments();
        // Requires arguments to be set; without them getArguments() returns null and this line
        // throws.
        mRoomId = arguments.getLong(ChatingServiceAty.DATA_ROOMID);
        return inflater.inflate(R.layout.fragment_chat_service_introduce, null);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        hospital_logo = view.findViewById(R.id.id_imageview_01);
        doctor_logo = view.findViewById(R.id.id_imageview_02);
        hospital_title = view.findViewById(R.id.id_textview_01);
        hospital_introduce = view.findViewById(R.id.id_textview_02);
        doctor_title = view.findViewById(R.id.id_textview_03);
        doctor_introduce = view.findViewById(R.id.id_textview_04);
        ll_doctor = view.findViewById(R.id.ll_doctor);

        // The fetch starts only after every view field is bound, because refreshUi writes into
        // them.
        getNetData();
    }
    private void refreshUi(ServiceIntroduceBean serviceIntroduceBean) {
        GlideHelper.displayCircleTransform(AppAgentX.getApplication(), serviceIntroduceBean.hospital_logo, hospital_logo);
        hospital_title.setText(serviceIntroduceBean.hospital_title);
        hospital_introduce.setText(serviceIntroduceBean.hospital_introduction);
        // The doctor block is hidden when doctor_name is null or empty; the hospital block is
        // always filled.
        if (TextUtils.isEmpty(serviceIntroduceBean.doctor_name)) {
            ll_doctor.setVisibility(View.GONE);
        } else {
            ll_doctor.setVisibility(View.VISIBLE);
            GlideHelper.displayCircleTransform(AppAgentX.getApplication(), serviceIntroduceBean.doctor_logo, doctor_logo);
            doctor_title.setText(serviceIntroduceBean.doctor_name);
            doctor_introduce.setText(serviceIntroduceBean.doctor_introduciton);
        }
    }

    private void getNetData() {
        ThreadUtil.execute(new Runnable() {
            @Override
            public void run() {
                GetServerTeamProfileProtocol protocol = new GetServerTeamProfileProtocol(mRoomId);
                try {
                    AppDataParcel submit = (AppDataParcel) protocol.submit();
                    if (submit.isSucceed()) {
                        final ServiceIntroduceBean serviceIntroduceBean = GsonSupport.IMPL.parseJson(submit.getDataString(), ServiceIntroduceBean.class);
                        final Activity activity = getActivity();
                        // If the activity is missing or destroyed by the time the response
                        // arrives, the result is dropped.
                        if ((activity == null) || (activity.isDestroyed())) {
                            return;
                        }
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                refreshUi(serviceIntroduceBean);
                            }
                        });
                    }
                    else {
                        // On failure the server's message is shown as a hint and the views keep
                        // their layout defaults.
                        THintUtil.t(submit.message());
                    }
                }
                catch (Protocol.ProtocolException e) {
                    // Protocol errors are only printed; the screen keeps its layout defaults.
                    e.printStackTrace();
                }
            }
        });
    }
}
