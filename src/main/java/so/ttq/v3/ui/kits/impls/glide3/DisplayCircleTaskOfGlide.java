/*
 * Loads the url as a bitmap, center-cropped with a circular placeholder, and shows it clipped to a
 * circle.
 */
package so.ttq.v3.ui.kits.impls.glide3;

import android.graphics.Bitmap;
import android.widget.ImageView;

import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;

import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.target.BitmapImageViewTarget;

import so.ttq.R;

/**
 * 显示圆形图片
 */
public class DisplayCircleTaskOfGlide extends BasicsDisplayTaskOfGlide {

    @Override
    protected void onRealTask(RequestManager rm, final ImageView imv, String url) {
        rm.asBitmap().load(url).placeholder(R.drawable.applib_ic_placeholder_circle).centerCrop().into(new BitmapImageViewTarget(imv){
            @Override
            protected void setResource(Bitmap resource) {
                RoundedBitmapDrawable circularBitmapDrawable =
                        RoundedBitmapDrawableFactory.create(imv.getResources(), resource);
                circularBitmapDrawable.setCircular(true);
                imv.setImageDrawable(circularBitmapDrawable);
            }
        });
    }
}
