/*
 * Supplies one fragment page per category. Page 0 is always CourseAllFragment, whatever category
 * sits there, and every later page is a new CourseTypeFragment given that category's category_id.
 * Page titles come from each category's category_name, including page 0.
 */
package so.ttq.tv3.course.adapter;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.List;

import so.ttq.tv3.course.bean.CourseCategoryBean;
import so.ttq.tv3.course.fragment.CourseAllFragment;
import so.ttq.tv3.course.fragment.CourseTypeFragment;

public class CourseViewPageAdapter extends FragmentStatePagerAdapter {
    private List<CourseCategoryBean> courseCategoryBeans;
    private FragmentManager fm;
    private String key = "index";

    public CourseViewPageAdapter(@NonNull FragmentManager fm, List<CourseCategoryBean> courseCategoryBeans) {
        super(fm);
        this.fm = fm;
        this.courseCategoryBeans = courseCategoryBeans;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        // Position 0 ignores its category bean, so the first entry of the list serves only as the
        // page title.
        if (position == 0){
            return new CourseAllFragment();
        }else{
            Bundle bundle = new Bundle();
            // The id goes in as a String under "category_id" before the fragment is attached.
            bundle.putString("category_id", courseCategoryBeans.get(position).category_id);
            CourseTypeFragment courseTypeFragment = new CourseTypeFragment();
            courseTypeFragment.setArguments(bundle);
            return courseTypeFragment;
        }
    }

    @Override
    public int getCount() {
        // The page count equals the category count, so the CourseAllFragment page uses up the
        // first category slot.
        return courseCategoryBeans.size();
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        return courseCategoryBeans.get(position).category_name;
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // Returning POSITION_NONE makes the pager drop and rebuild every page on
        // notifyDataSetChanged. A changed category list is then always shown fresh, at the cost of
        // recreating its fragments.
        return POSITION_NONE;
    }
}
