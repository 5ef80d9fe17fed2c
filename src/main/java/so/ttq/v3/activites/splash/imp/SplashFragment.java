/*
 * Shows a splash image. The view is a bare ImageView, and once it exists the drawable resource id
 * stored in the fragment arguments under SplashContract.DATA_RES_ID is loaded into it through
 * Glide.
 */
package so.ttq.v3.activites.splash.imp;

import android.os.Bundle;
import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import so.ttq.v3.activites.splash.SplashContract;
import so.ttq.v3.base.fragment.AbstractFragment;

public class SplashFragment extends AbstractFragment implements SplashContract.View {
    private ImageView mImage;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        mImage = new ImageView(container.getContext());
        return mImage;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            // Bundle.getInt returns 0 when the key is missing, so arguments without the id still
            // reach showSplashDrawable, with 0.
            int res = bundle.getInt(SplashContract.DATA_RES_ID);
            showSplashDrawable(res);
        }
    }

    @Override
    public void showSplashDrawable(@DrawableRes int res) {
        // Needs onCreateView to have run so that mImage exists; Glide.with(this) ties the load to
        // this fragment's lifecycle.
        Glide.with(this).asBitmap().load(res).into(mImage);
    }
}
