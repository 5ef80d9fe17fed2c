/*
 * Shows a hospital introduction passed as the "introduction" string argument. The text is read in
 * onCreateView and set on the view in onViewCreated, so the argument has to be in place before the
 * view exists. A missing key yields null from getString, and setText then shows empty text.
 */
package so.ttq.tv3.appointment.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;

import so.ttq.R;
import so.ttq.v3.app.fragment.AppFragment;

public class AppointmentHospitalInfoFragment extends AppFragment
{
    private String introduction;
    private TextView tv_introduction;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState)
    {
        introduction = getArguments().getString("introduction");
        return inflater.inflate(R.layout.fragment_appointment_hospital_info, null);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);
        tv_introduction = (TextView) view.findViewById(R.id.tv_introduction);
        tv_introduction.setText(introduction);
    }
}
