/*
 * Lists doctors in a vertical RecyclerView from a serialized list passed under the "data"
 * argument. onCreateView reads the list, and onViewCreated sets a wrap-content linear layout, a
 * divider decoration and an AppointmentDoctorAdapter over that list. The click handler has an
 * empty body, and no click listener is registered in the shown code.
 */
package so.ttq.tv3.appointment.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import so.ttq.R;
import so.ttq.manager.WrapContentLinearLayoutManager;
import so.ttq.tv3.appointment.adapter.AppointmentDoctorAdapter;
import so.ttq.tv3.appointment.protocol.DoctorInfoBean;
import so.ttq.tv3.course.adapter.RecycleViewDivider;
import so.ttq.v3.app.fragment.AppFragment;

public class AppointmentDoctorListFragment extends AppFragment implements View
        .OnClickListener
{
    private RecyclerView mRecyclerView;
    /**
     * Set from the arguments in onCreateView and passed to the adapter in onViewCreated, so the
     * argument has to be present before the view is built.
     */
    public List<DoctorInfoBean> doctor_list;
    private AppointmentDoctorAdapter doctorAdapter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState)
    {
        doctor_list = (List<DoctorInfoBean>) getArguments().getSerializable("data");
        return inflater.inflate(R.layout.fragment_appointment_doctor_list, null);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);
        mRecyclerView = (RecyclerView) view.findViewById(R.id.id_recyclerview);
        mRecyclerView.setLayoutManager(new WrapContentLinearLayoutManager(getContext()));
        mRecyclerView.addItemDecoration(new RecycleViewDivider(getContext(), LinearLayoutManager.VERTICAL, 2, Color.parseColor("#f2f2f2")));
        doctorAdapter = new AppointmentDoctorAdapter(getContext(), doctor_list);
        mRecyclerView.setAdapter(doctorAdapter);

    }

    @Override
    public void onClick(View v)
    {

    }
}
