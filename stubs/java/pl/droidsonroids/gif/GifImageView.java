// Stand-in for pl.droidsonroids.gif.GifImageView (android-gif-drawable). The served library decodes through its
// native library, which has no build for the JVM that hosts the app here; this view shows an image as ImageView does
// (a GIF's first frame).
package pl.droidsonroids.gif;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class GifImageView extends AppCompatImageView {

    public GifImageView(Context context) {
        super(context);
    }

    public GifImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
