/*
 * Shows one drawable resource at a time in an ImageView, chosen by integer level from elements
 * registered with addElement. show(level) returns early when that level is already on screen.
 * Otherwise internalShow records the level, looks up the element and passes it to showSchema,
 * which subclasses may override.
 */
package so.ttq.v3.helper.imageload.leveldrawable;

import android.widget.ImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * 支持levelDrawable
 */

public class CustomLevelDrawableLoader extends AbstractLevelDrawableLoader {

    public CustomLevelDrawableLoader(ImageView imageView) {
        super(imageView);
    }

    private int mCrrentLevel;
    private boolean mShown;
    private final List<Element> mElementList = new ArrayList<>();

    public void show(int level) {
        // The first call always goes through because mShown starts false, even when the level is 0
        // and matches the default mCrrentLevel.
        if (mShown && mCrrentLevel == level) return;
        internalShow(level);
    }

    public int getCrrentLevel() {
        return mCrrentLevel;
    }

    protected void internalShow(int level) {
        mCrrentLevel = level;
        mShown = true;
        Element element = queryElementByLevel(level);
        // A level with no registered element throws here, after mCrrentLevel and mShown have
        // already been updated.
        if (element == null) throw new NullPointerException("没有找到这个等级的元素");
        showSchema(myImageView(), element);
    }

    protected void showSchema(ImageView imageView, Element element) {
        imageView.setImageResource(element.drawableId);
    }

    public final Element queryElementByLevel(int level) {
        Element e = null;
        synchronized (mElementList) {
            // Linear scan that returns the first element whose level matches, or null when none
            // does.
            for (Element element : mElementList) {
                if (element.level == level) {
                    e = element;
                    break;
                }
            }
        }
        return e;
    }

    public final CustomLevelDrawableLoader addElement(Element element) {
        if (element == null) return this;
        // contains relies on Element.equals, which compares only level. Adding a second element
        // for a level already present is ignored, and the first drawable stays.
        if (mElementList.contains(element)) return this;
        synchronized (mElementList) {
            mElementList.add(element);
        }
        return this;
    }

    public static class Element {
        public final int level;
        public final int drawableId;

        public Element(int level, int drawableId) {
            this.level = level;
            this.drawableId = drawableId;
        }

        @Override
        public boolean equals(Object obj) {
            if (!(obj instanceof Element)) return false;
            return ((Element) obj).level == this.level;
        }
    }
}
