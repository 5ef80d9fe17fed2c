// Stand-in for pl.droidsonroids.gif.GifDrawable (android-gif-drawable, see GifImageView): an animated GIF's drawable.
// This build decodes no GIF animation, so no view holds one; the app checks for it before limiting its loops.
package pl.droidsonroids.gif;

import android.graphics.drawable.BitmapDrawable;

public class GifDrawable extends BitmapDrawable {
    private int loopCount;

    /** How many times the animation plays; 0 is forever. */
    public void setLoopCount(int loopCount) {
        this.loopCount = loopCount;
    }
}
