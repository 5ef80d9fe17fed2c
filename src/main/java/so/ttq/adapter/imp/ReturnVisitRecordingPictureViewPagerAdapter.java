/*
 * A ViewPager adapter that shows one zoomable picture per SubsequentVisitDataBean, loading
 * src_photo through GlideHelper into a newly inflated page. Tapping a picture finishes the host,
 * so the Context passed in must be an Activity. A page's zoom is reset whenever the page is
 * checked or destroyed. Glide's memory cache is cleared each time a page is removed.
 */
package so.ttq.adapter.imp;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;

import java.util.List;

import so.ttq.R;
import so.ttq.domain.bean.SubsequentVisitDataBean;
import so.ttq.ui.TouchImageView;
import so.ttq.v3.helper.imageload.GlideHelper;

public class ReturnVisitRecordingPictureViewPagerAdapter extends PagerAdapter implements View.OnClickListener {

    Context mContext;
    List<SubsequentVisitDataBean> mlist;

    public ReturnVisitRecordingPictureViewPagerAdapter(Context context, List<SubsequentVisitDataBean> vplist){
        this.mlist = vplist;
        this.mContext =  context;
    }

    @Override
    public int getCount() {
        return mlist.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Zoom is reset on every check, whether or not the view matches. Each page view must
        // contain a TouchImageView with the id R.id.iv_picture.
        TouchImageView iv = (TouchImageView) view.findViewById(R.id.iv_picture);
        iv.resetZoom();
        return view == object;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        TouchImageView iv = (TouchImageView) ((View) object).findViewById(R.id.iv_picture);
        iv.resetZoom();
        container.removeView((View) object);
        // Clears the whole Glide memory cache, not just this page's image.
        Glide.get(mContext).clearMemory();
    }


    @Override
    public Object instantiateItem(ViewGroup container, int position) {

        // The page is inflated with no parent and added to the container by hand, as PagerAdapter
        // requires. The returned view is also the key that isViewFromObject compares against.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_viewpager_picture, null);
        TouchImageView iv = (TouchImageView) view.findViewById(R.id.iv_picture);
        GlideHelper.displayNormalAtList(mContext,mlist.get(position).src_photo, iv);
        iv.setOnClickListener(this);
        container.addView(view);
        return view;
    }

    @Override
    public void onClick(View v) {
        // 点击返回
        ((Activity) mContext).finish();
    }
}
