/*
 * Pages a ViewPager across food subcategories. Each page takes its title from its SubCategory and
 * is a FoodLibListFragment given that category's id and key as arguments. Every fragment created
 * is also recorded for getFragments.
 */
package so.ttq.tv3.foodlib.adapter;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

import so.ttq.tv3.foodlib.bean.SubCategory;
import so.ttq.tv3.foodlib.fragment.FoodLibListFragment;

/**
 * 食材库-ViewPage适配器
 */

public class FoodLibViewPageAdapter extends FragmentPagerAdapter {
    private List<SubCategory> subCategories;
    private List<FoodLibListFragment> fragments;


    public FoodLibViewPageAdapter(FragmentManager fm, List<SubCategory> subCategories) {
        super(fm);
        fragments = new ArrayList<>();
        this.subCategories = subCategories;

    }

    @Override
    public CharSequence getPageTitle(int position) {
        return subCategories.get(position).title;
    }

    @Override
    public int getCount() {
        return subCategories.size();
    }

    @Override
    public Fragment getItem(int position) {
        FoodLibListFragment foodLibListFragment = new FoodLibListFragment();
        // The argument keys "id" and "key" are what the fragment reads to choose its category and
        // search key.
        Bundle bundle = new Bundle();
        bundle.putInt("id", subCategories.get(position).id);
        bundle.putString("key", subCategories.get(position).key);
        foodLibListFragment.setArguments(bundle);
        // FragmentPagerAdapter calls getItem only when the manager holds no fragment for that
        // page. This list therefore holds fragments in creation order rather than page order, and
        // leaves out any the manager restored itself.
        fragments.add(foodLibListFragment);
        return foodLibListFragment;

    }

    /**
     * Returns the live list, not a copy.
     */
    public List<FoodLibListFragment> getFragments() {
        return fragments;
    }
}
