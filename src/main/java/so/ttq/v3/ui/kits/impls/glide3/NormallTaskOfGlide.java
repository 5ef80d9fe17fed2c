/*
 * Loads the url as a center-cropped bitmap with the circular placeholder and shows it unchanged.
 */
package so.ttq.v3.ui.kits.impls.glide3;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.target.BitmapImageViewTarget;

import so.ttq.R;

/**
 * 常规的显示任务
 * centerCrop
 */
public class NormallTaskOfGlide extends BasicsDisplayTaskOfGlide {

    @Override
    protected void onRealTask(RequestManager rm, final ImageView imv, String url) {
        rm.asBitmap().load(url).placeholder(R.drawable.applib_ic_placeholder_circle).centerCrop().into(new BitmapImageViewTarget(imv){
            @Override
            protected void setResource(Bitmap resource) {
                imv.setImageBitmap(resource);
            }
        });
    }
}
