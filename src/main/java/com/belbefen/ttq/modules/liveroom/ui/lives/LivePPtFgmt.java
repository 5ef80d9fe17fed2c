/*
 * Shows lecture slides as image URLs in a ViewPager with an "index / total" label. The slide list
 * and current page live in the activity-scoped LivePptViewModel. A swipe writes the page into the
 * view model, and its observer moves the pager and refreshes the label. Because that echo targets
 * the page already shown, the round trip settles. When a new slide list arrives, the adapter is
 * replaced and the stored page is restored without animation, so the pager and view model stay in
 * step.
 */
package com.belbefen.ttq.modules.liveroom.ui.lives;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProviders;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;

import java.util.List;

import so.ttq.R;
import so.ttq.v3.app.fragment.AppFragment;

public class LivePPtFgmt extends AppFragment {

    private LivePptViewModel livePptViewModel;

    private ViewPager viewPager;
    private TextView indexTv;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.classroom_fgmt_ppt, null);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        livePptViewModel = ViewModelProviders.of(getActivity()).get(LivePptViewModel.class);

        viewPager = (ViewPager) view.findViewById(R.id.classroom_fgmt_viewpager);
        indexTv = (TextView) view.findViewById(R.id.classroom_fgmt_tv);

        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // The view model's page is updated from swipes, so the position survives view
                // recreation through the activity-scoped view model.
                livePptViewModel.setCurrentPosition(position);
            }
        });
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        livePptViewModel.getPpt().observe(getViewLifecycleOwner(), this::intenralPPTChanged);
        livePptViewModel.getCurrentPosition().observe(getViewLifecycleOwner(), this::intenralPptCurrentChanged);
    }

    private void intenralPptCurrentChanged(Integer index) {
        // A null position means none has been set yet, and nothing is done.
        if (index == null) {
            return;
        }
        viewPager.setCurrentItem(index);
        internalIndexChanged();
    }

    private void internalIndexChanged() {
        List<String> ppt = livePptViewModel.getPpt().getValue();
        Integer index = livePptViewModel.getCurrentPosition().getValue();

        // The label stays hidden until both the slide list and the position are known. For
        // example, index 0 with 5 slides passes "1" and "5" to the format string.
        if (index == null || ppt == null) {
            indexTv.setVisibility(View.GONE);
        } else {
            indexTv.setVisibility(View.VISIBLE);
            indexTv.setText(getString(R.string.classroom_ppt_index_format, String.valueOf(index + 1), String.valueOf(ppt.size())));
        }
    }

    private void intenralPPTChanged(List<String> ppt) {
        // A null list is ignored, so the current adapter stays in place.
        if (ppt == null) {
            return;
        }
        // A fresh adapter is created for each new list instead of updating the old one.
        viewPager.setAdapter(new InnerPPTAdapter(ppt));
        Integer index = livePptViewModel.getCurrentPosition().getValue();
        if (index != null) {
            // The saved page is applied without a scroll animation, so a new list opens directly
            // on the stored page.
            viewPager.setCurrentItem(index, false);
        }
        internalIndexChanged();
    }


    /**
     * Page adapter that creates one ImageView per slide URL and returns the view itself as the
     * page key.
     */
    private class InnerPPTAdapter extends PagerAdapter {

        private final List<String> ppt;

        public InnerPPTAdapter(List<String> ppt) {
            this.ppt = ppt;
        }

        @Override
        public int getCount() {
            return ppt.size();
        }

        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            ImageView imageView = new ImageView(getContext());

            String url = ppt.get(position);
            // Each page's image is loaded by Glide with animation turned off.
            Glide.with(getContext())
                    .load(url)
                    .dontAnimate()
                    .into(imageView);

            container.addView(imageView);
            return imageView;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            // Pages are matched by identity because instantiateItem returns the ImageView itself
            // as the key.
            return view == object;
        }
    }
}
