/*
 * Shows a voice button that opens a VoiceRecordDialog and passes the recorded file path and
 * duration to whichever host implements Callback. The host is first taken from the activity in
 * onAttach. When a parent fragment exists, onCreateView replaces it with that fragment.
 */
package so.ttq.v3.activites.voicelessons.live;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import so.ttq.R;
import so.ttq.v3.app.fragment.AppFragment;

/**
 * 直播间上传语音
 */
public class ToolsVoiceFgmt extends AppFragment implements View.OnClickListener, VoiceRecordDialog.Callback {

    private Callback mCallback;


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            // If the host activity does not implement Callback, mCallback stays null, and
            // recordings are later dropped unless a parent fragment supplies one.
            mCallback = (Callback) context;
        } catch (ClassCastException ex) {

        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        try {
            // This runs after onAttach, so it overrides the activity. With no parent fragment,
            // the activity callback is kept.
            if (getParentFragment() != null) {
                // If the parent fragment does not implement Callback, the cast throws and the
                // activity value is kept.
                mCallback = (Callback) getParentFragment();
            }
        } catch (ClassCastException ex) {

        }
        final View root = inflater.inflate(R.layout.fgmt_tools_voice, null);
        root.findViewById(R.id.extra_voice_btn).setOnClickListener(this);
        return root;
    }

    @Override
    public void onClick(final View v) {
        // Disabling the button for 500 ms stops a quick double tap from showing two dialogs.
        v.setEnabled(false);// 点击十分快
        final VoiceRecordDialog dialog = new VoiceRecordDialog();
        dialog.setCallback(ToolsVoiceFgmt.this);
        // The child fragment manager ties the dialog to this fragment rather than to the activity.
        dialog.show(getChildFragmentManager(), null);
        v.postDelayed(new Runnable() {
            @Override
            public void run() {
                v.setEnabled(true);
            }
        }, 500);
    }

    @Override
    public void onCallbackVoiceLocalPath(String localPath, int duration) {
        if (mCallback != null) {
            mCallback.onCallbackVoicePath(localPath, duration);
        }
    }

    public interface Callback {
        void onCallbackVoicePath(String path, int duration);
    }
}
