/*
 * Shows one doctor's hospital, tag and introduction from a serialized DoctorBean passed under the
 * "data" argument, and offers two actions. Tapping the index text opens the hospital page with the
 * doctor's hospital name and id. Tapping the appointment text switches a host ViewPager to its
 * second page. The pager is known only if the host calls setViewPage, and until then the
 * appointment tap does nothing.
 */
package so.ttq.tv3.appointment.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import so.ttq.R;
import so.ttq.tv3.appointment.AppointmentHospitalIndexActivity;
import so.ttq.tv3.appointment.protocol.DoctorBean;
import so.ttq.v3.app.fragment.AppFragment;

public class AppointmentDoctorIndexFragment extends AppFragment implements View
        .OnClickListener
{
    private DoctorBean doctorBean;
    private TextView tv_tag;
    private TextView tv_introduction;
    private TextView tv3;
    private TextView tv_index;
    private TextView tv_appointment;
    private ViewPager viewPager;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState)
    {
        // onViewCreated and onClick read doctorBean without checks, so the fragment must be
        // created with this argument.
        doctorBean = (DoctorBean) getArguments().getSerializable("data");

        return inflater.inflate(R.layout.fragment_appointment_doctor_index, null);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);
        tv_appointment = (TextView) view.findViewById(R.id.tv_appointment);
        tv_introduction = (TextView) view.findViewById(R.id.tv_introduction);
        tv_tag = (TextView) view.findViewById(R.id.tv_tag);
        tv3 = (TextView) view.findViewById(R.id.tv_3);
        tv_index = (TextView) view.findViewById(R.id.tv_index);
        tv_index.setOnClickListener(this);
        tv_appointment.setOnClickListener(this);
        tv3.setText(doctorBean.hospital);
        tv_tag.setText(doctorBean.tag);
        tv_introduction.setText(doctorBean.introduction);

    }

    @Override
    public void onClick(View v)
    {
        if (v.getId() == R.id.tv_index)
        {
            AppointmentHospitalIndexActivity.into(getActivity(), doctorBean.hospital,
                    doctorBean.hospital_id);
        } else if (v.getId() == R.id.tv_appointment)
        {
            // Index 1 is the pager's second page; the null check turns the tap into a no-op when
            // setViewPage was never called.
            if(viewPager!=null)
            viewPager.setCurrentItem(1);
        }
    }

    /**
     * Can be called before or after the view is created, since onClick reads the field only when a
     * tap happens.
     */
    public void setViewPage(ViewPager viewPager)
    {
        this.viewPager = viewPager;
    }
}
