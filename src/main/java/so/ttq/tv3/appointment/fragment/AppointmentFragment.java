/*
 * Loads one doctor's schedule on a worker thread and shows it in a horizontal list, then lets the
 * user move on with the slots they picked. getData clears the list and the selection and hides the
 * next button, then fetches the schedule for the doctor id and appends it on the UI thread. Each
 * tap reported by the schedule adapter rebuilds the selection from the morning and afternoon flags
 * and shows the next button only when something is picked. The next button passes the doctor and
 * the selected entries to the follow-up screen, and the refresh button repeats the load.
 */
package so.ttq.tv3.appointment.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.pelnovia.talnelor.t.tools.utils.ThreadUtil;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import so.ttq.R;
import so.ttq.manager.WrapContentLinearLayoutManager;
import so.ttq.tv3.appointment.AppointmentDoctorNextActivity;
import so.ttq.tv3.appointment.adapter.AppointmentDoctorScheduleAdapter;
import so.ttq.tv3.appointment.protocol.DoctorBean;
import so.ttq.tv3.appointment.protocol.DoctorScheduleBean;
import so.ttq.tv3.appointment.protocol.GetDoctorScheduleProtocol;
import so.ttq.v3.app.fragment.AppFragment;
import so.ttq.v3.parser.GsonSupport;
import so.ttq.v3.protocol.AppDataParcel;
import so.ttq.v3.protocol.exception.HttpProtocolException;

public class AppointmentFragment extends AppFragment implements View
        .OnClickListener
{
    private DoctorBean doctorBean;
    private TextView tv_refresh;
    private TextView tv_next;
    private RecyclerView mRecyclerView;

    /**
     * Entries with a morning or afternoon slot picked; showNextView rebuilds it from scratch and
     * getData empties it.
     */
    private List<DoctorScheduleBean> doctorScheduleSelect = new ArrayList<>();
    private AppointmentDoctorScheduleAdapter scheduleAdapter;
    /**
     * Passed to the schedule adapter; getData clears and refills this same list in place and then
     * notifies the adapter.
     */
    private List<DoctorScheduleBean> doctorScheduleBeanList = new ArrayList<>();
    /**
     * Counts loads so that a reply from an older load, arriving after a refresh, can be recognised
     * and dropped.
     */
    private int requestGeneration;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState)
    {
        doctorBean = (DoctorBean) getArguments().getSerializable("data");
        return inflater.inflate(R.layout.fragment_appointment, null);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);
        tv_refresh = (TextView) view.findViewById(R.id.tv_refresh);
        tv_next = (TextView) view.findViewById(R.id.tv_next);
        tv_refresh.setOnClickListener(this);
        tv_next.setOnClickListener(this);
        mRecyclerView = (RecyclerView) view.findViewById(R.id.id_recyclerview);
        mRecyclerView.setLayoutManager(new WrapContentLinearLayoutManager(getContext()
                , LinearLayoutManager.HORIZONTAL, false));
        scheduleAdapter = new AppointmentDoctorScheduleAdapter(getActivity(),
                doctorScheduleBeanList);
        scheduleAdapter.setCallBack(new AppointmentDoctorScheduleAdapter.CallBack()
        {
            @Override
            public void click()
            {
                showNextView();
            }
        });
        mRecyclerView.setAdapter(scheduleAdapter);
        // The first load runs only after the adapter exists, because getData notifies it straight
        // away.
        getData();
    }

    @Override
    public void onClick(View v)
    {
        if (v.getId() == R.id.tv_refresh)
        {
            getData();
        } else if (v.getId() == R.id.tv_next)
        {

            AppointmentDoctorNextActivity.into(getContext(), doctorBean, doctorScheduleSelect);

        }
    }

    private void showNextView()
    {
        doctorScheduleSelect.clear();
        for (int i = 0; i < doctorScheduleBeanList.size(); i++)
        {
            DoctorScheduleBean bean = doctorScheduleBeanList.get(i);
            // A day is added once even if both halves are picked, because the two flags are joined
            // with or.
            if (bean.afternoon_select || bean.morning_select)
            {
                doctorScheduleSelect.add(bean);
            }
        }
        // Example: three days with only the second day's morning picked leave one entry, so the
        // button shows; unpicking it leaves none and hides the button again.
        if (doctorScheduleSelect.size() == 0)
        {
            tv_next.setVisibility(View.INVISIBLE);
        } else
        {
            tv_next.setVisibility(View.VISIBLE);
        }


    }

    private void getData()
    {
        doctorScheduleBeanList.clear();
        // Notifying right after the clear stops the adapter from drawing entries that are gone
        // while the new load runs.
        scheduleAdapter.notifyDataSetChanged();
        doctorScheduleSelect.clear();
        tv_next.setVisibility(View.INVISIBLE);
        // Example: the first load takes 1, and a refresh before it answers takes 2, so when the
        // first reply lands 1 != 2 and it is dropped.
        final int generation = ++requestGeneration;
        ThreadUtil.execute(new Runnable()
        {
            @Override
            public void run()
            {
                GetDoctorScheduleProtocol getDoctorScheduleProtocol = new
                        GetDoctorScheduleProtocol(doctorBean.doctor_id);
                try
                {
                    final AppDataParcel parcel = (AppDataParcel) getDoctorScheduleProtocol
                            .submit();
                    // A reply that is not a success is ignored, and the list stays empty as
                    // getData left it.
                    if (parcel.isSucceed())
                    {
                        final List<DoctorScheduleBean> doctorScheduleBeans = (List<DoctorScheduleBean>) GsonSupport.IMPL.parseJson(parcel.getDataString(), new
                                TypeToken<List<DoctorScheduleBean>>()
                                {}.getType());
                        // Returns when the fragment has no activity, and the parsed schedule is
                        // discarded.
                        if (getActivity() == null) return;
                        getActivity().runOnUiThread(new Runnable()
                        {
                            @Override
                            public void run()
                            {
                                // getData runs from view setup and click handling, both on the UI
                                // thread, and this check runs there too, so a refresh cannot land
                                // between the compare and the addAll.
                                if (generation != requestGeneration) return;
                                doctorScheduleBeanList.addAll(doctorScheduleBeans);
                                scheduleAdapter.notifyDataSetChanged();
                            }
                        });

                    }
                } catch (HttpProtocolException e)
                {
                    // A failed request only prints the stack trace; the list stays empty and the
                    // next button stays hidden.
                    e.printStackTrace();
                }
            }
        });

    }
}
