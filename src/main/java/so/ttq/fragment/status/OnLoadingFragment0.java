/*
 * Shows a loading status screen with a looping four-frame animation. onViewCreated builds an
 * AnimationDrawable from four drawables at 100 ms each, sets it as the image view's background and
 * starts it. onDestroy stops it and clears the frame references.
 */
package so.ttq.fragment.status;

import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.core.content.res.ResourcesCompat;

import cn.pelnovia.talnelor.android.tools.helper.initialize.AbstractInitializeStatusFragment;

import so.ttq.R;

@Deprecated
public class OnLoadingFragment0 extends AbstractInitializeStatusFragment {
    private AnimationDrawable animationDrawable;
    private Drawable loading_01, loading_02, loading_03, loading_04;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_status_loading0, null);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ImageView loading = (ImageView) view.findViewById(R.id.loading);
        animationDrawable = new AnimationDrawable();
        loading_01 = ResourcesCompat.getDrawable(getResources(), R.drawable.img_status_loading_01, null);
        loading_02 = ResourcesCompat.getDrawable(getResources(), R.drawable.img_status_loading_02, null);
        loading_03 = ResourcesCompat.getDrawable(getResources(), R.drawable.img_status_loading_03, null);
        loading_04 = ResourcesCompat.getDrawable(getResources(), R.drawable.img_status_loading_04, null);

        animationDrawable.addFrame(loading_01, 100);
        animationDrawable.addFrame(loading_02, 100);
        animationDrawable.addFrame(loading_03, 100);
        animationDrawable.addFrame(loading_04, 100);
        // Loops without end, one cycle lasting 400 ms (4 frames × 100 ms).
        animationDrawable.setOneShot(false);
        loading.setBackgroundDrawable(animationDrawable);
        animationDrawable.start();

    }

    @Override
    public void onDestroy() {
        // The drawable is null if the view was never created; only then are stopping the animation
        // and clearing the frames skipped.
        if (animationDrawable != null) {
            animationDrawable.stop();
            loading_01 = null;
            loading_02 = null;
            loading_03 = null;
            loading_04 = null;
        }
        super.onDestroy();
    }
}
