/*
 * A waiting dialog that shows a looping four-frame mascot animation above a hint text. newInstance
 * puts the hint in the fragment arguments, so it survives recreation. When no hint is stored, the
 * "please wait" string resource is shown instead. Frames are built and attached in onViewCreated,
 * the animation is started in onActivityCreated and stopped in onDestroy. The fields are
 * protected, so subclasses can reach the image, text and animation.
 */
package so.ttq.ui.dlgs;

import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import so.ttq.R;
import so.ttq.v3.app.dialogfragment.AppDialogFragment;

/**
 * 吉祥物
 */
public class MascotAwaitHintDlg extends AppDialogFragment {
    /**
     * The argument key under which newInstance stores the hint and onViewCreated reads it.
     */
    static final String KEY_HINT = "MascotAwaitHintDlg.Key:Hint";
    protected AnimationDrawable animationDrawable;
    protected ImageView imv;
    protected TextView tv;

    public static MascotAwaitHintDlg newInstance(String hint) {
        MascotAwaitHintDlg mMascotDlg = new MascotAwaitHintDlg();
        Bundle bundle = new Bundle();
        bundle.putString(KEY_HINT, hint);
        mMascotDlg.setArguments(bundle);
        return mMascotDlg;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.app_include_image_text_vertical, null);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        String message = getResources().getString(R.string.app_state_please_wait);
        if (getArguments() != null)
            message = getArguments().getString(KEY_HINT, message);
        imv = view.findViewById(R.id.app_imv);
        tv = view.findViewById(R.id.app_tv);
        // Four frames at 100 ms each make a 400 ms cycle. setOneShot(false) below makes it loop
        // instead of stopping on the last frame.
        animationDrawable = new AnimationDrawable();
        animationDrawable.addFrame(getResources().getDrawable(R.drawable.img_status_loading_01), 100);
        animationDrawable.addFrame(getResources().getDrawable(R.drawable.img_status_loading_02), 100);
        animationDrawable.addFrame(getResources().getDrawable(R.drawable.img_status_loading_03), 100);
        animationDrawable.addFrame(getResources().getDrawable(R.drawable.img_status_loading_04), 100);
        tv.setText(message);
        animationDrawable.setOneShot(false);
        imv.setImageDrawable(animationDrawable);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Started only here, after onViewCreated has built the drawable and set it on imv.
        animationDrawable.start();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the looping frames. The null check covers a dialog destroyed before onViewCreated
        // ran.
        if (animationDrawable != null) animationDrawable.stop();
    }

    @Override
    protected int optionWidth() {
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }
}
