/*
 * Feeds a ViewPager one centre-cropped ImageView per URL, loaded through GlideHelper, and removes
 * each view when the pager discards its page.
 */
package so.ttq.v3.activites.advertise;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import so.ttq.v3.helper.imageload.GlideHelper;

/**
 * One full-size picture per advertise image URL. getCount is 0 until setData has been called.
 */
class AdvertisePagerAdapter extends PagerAdapter {

    private String[] urls;

    void setData(String[] urls) {
        this.urls = urls;
        // The array is stored as given, not copied. notifyDataSetChanged makes the pager ask
        // getCount again and rebuild its pages.
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return urls == null ? 0 : urls.length;
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        // instantiateItem returns the view itself as the page key, so an identity check is enough.
        return view == o;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ImageView image = new ImageView(container.getContext());
        image.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // The page view must be added to the container here; the pager only keeps the returned
        // key.
        container.addView(image);
        GlideHelper.displayNormal(container.getContext(), urls[position], image);
        return image;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The key is the ImageView itself, so it can be cast and removed directly.
        container.removeView((View) object);
    }
}
