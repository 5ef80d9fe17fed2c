/*
 * A ViewPager adapter that builds each page as a new ImageView when the pager asks for it and
 * removes the view when the pager drops it. The page count is the length of RES. The view itself
 * is the key object, which isViewFromObject compares by identity.
 */
package so.ttq.v3.activites.guidance;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import so.ttq.R;

/**
 * The guide pages: one picture per page, each sized to the given width and height.
 */
class GuidancePageAdapter extends PagerAdapter {

    private static final int[] RES = new int[]{
            R.drawable.img_guidance_1,
            R.drawable.img_guidance_2,
            R.drawable.img_guidance_3,
            R.drawable.img_guidance_4,
            R.drawable.img_guidance_5,
    };

    private final int mWidth;
    private final int mHeight;

    GuidancePageAdapter(int width, int height) {
        mWidth = width;
        mHeight = height;
    }

    @Override
    public int getCount() {
        return RES.length;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ImageView image = new ImageView(container.getContext());
        // Every page gets the fixed size from the constructor. CENTER_CROP fills it while keeping
        // the picture's aspect ratio and crops what overflows.
        image.setLayoutParams(new ViewGroup.LayoutParams(mWidth, mHeight));
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        image.setImageResource(RES[position]);
        container.addView(image);
        return image;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The object is the ImageView that instantiateItem returned for this page.
        container.removeView((View) object);
    }
}
