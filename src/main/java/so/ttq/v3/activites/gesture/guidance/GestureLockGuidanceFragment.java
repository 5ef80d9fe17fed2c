package so.ttq.v3.activites.gesture.guidance;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import so.ttq.R;
import so.ttq.v3.activites.gesture.alterpassword.GestureAlterActivity;

/**
 * 手势密码引导: tells what the gesture lock does; the button goes on to drawing a new gesture, in
 * place of this guide.
 */
public class GestureLockGuidanceFragment extends Fragment implements View.OnClickListener {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.v3_fragment_gesturelock_guidance, container, false);
        view.findViewById(R.id.v3_gesturelock_guidance_into).setOnClickListener(this);
        return view;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.v3_gesturelock_guidance_into) {
            GestureAlterActivity.into(getActivity());
            getActivity().finish();
        }
    }
}
