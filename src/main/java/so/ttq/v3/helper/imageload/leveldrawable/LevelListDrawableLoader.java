/*
 * Sets the level on the LevelListDrawable already held by the ImageView, so the drawable picks
 * which child to draw. The loader stores no level of its own.
 */
package so.ttq.v3.helper.imageload.leveldrawable;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.LevelListDrawable;
import android.widget.ImageView;

/**
 * 支持levelDrawable
 */

public final class LevelListDrawableLoader extends AbstractLevelDrawableLoader {

    public LevelListDrawableLoader(ImageView imageView) {
        super(imageView);
    }

    public void show(int level) {
        throwGetDrawable().setLevel(level);
    }

    public int getCrrentLevel() {
        return throwGetDrawable().getLevel();
    }

    private LevelListDrawable throwGetDrawable() {
        final Drawable dw = myImageView().getDrawable();
        // When the drawable is missing or of another type, every show or getCrrentLevel call
        // throws.
        if(!(dw instanceof LevelListDrawable)) throw new IllegalArgumentException("这个ImageView的图片资源不是LevelListDrawable");
        return (LevelListDrawable)dw;
    }

}
