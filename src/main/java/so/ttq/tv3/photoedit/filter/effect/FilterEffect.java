package so.ttq.tv3.photoedit.filter.effect;

import android.graphics.Bitmap;

/**
 * One colour filter: its name, its 4x5 colour matrix and a preview of the picture through it.
 */
public class FilterEffect {
    private final String title;
    private final float[] floats;
    private final Bitmap bitmap;
    private boolean check;

    public FilterEffect(String title, float[] floats, Bitmap bitmap) {
        this.title = title;
        this.floats = floats;
        this.bitmap = bitmap;
    }

    public String getTitle() {
        return title;
    }

    public float[] getFloats() {
        return floats;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
