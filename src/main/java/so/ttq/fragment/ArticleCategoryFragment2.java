/*
 * Builds a scrollable tab strip with one page per article tag; each page is an
 * ArticleCategoryFragment for that tag's type. onCreateView wires the ViewPager to MyPagerAdapter
 * and the TabLayout. getAllArticle then loads the tag list in a task handed to ThreadUtil.execute
 * while a loading dialog shows. On the UI thread the tags replace articleTags, the adapter is
 * notified and the offscreen limit is widened to the tag count. The dialog is dismissed after the
 * request whether it succeeded or not, as long as the activity is still there.
 */
package so.ttq.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import cn.pelnovia.talnelor.t.tools.utils.ThreadUtil;

import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

import so.ttq.R;
import so.ttq.domain.bean.other.ArticleTagBean;
import so.ttq.protocol.iprivate.get.GetArticleTagListProtocol;
import so.ttq.v3.app.fragment.AppFragment;

public class ArticleCategoryFragment2 extends AppFragment {

    private TabLayout mTabLayout;
    private ViewPager mViewPager;

    /**
     * Source for the adapter's count, titles and child types. It is written only on the UI thread
     * after a successful load.
     */
    private List<ArticleTagBean> articleTags = new ArrayList<>();

    private MyPagerAdapter mAdapter;

    private List<Fragment> frgs = new ArrayList<>();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
        @Nullable Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_article_content, null);
        mViewPager = view.findViewById(R.id.vp_view);

        mTabLayout = view.findViewById(R.id.tabs);
        mTabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);

        mAdapter = new MyPagerAdapter(getChildFragmentManager());

        //vp和tabLayout进行关联
        mViewPager.setAdapter(mAdapter);
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // Once linked, tab titles come from MyPagerAdapter.getPageTitle.
        mTabLayout.setupWithViewPager(mViewPager);

        getAllArticle();
        return view;
    }

    public void getAllArticle() {
        // The same key goes to dismissOftenDialog below so the show and dismiss calls match.
        showOftenDialog("OftenDialog:Load");
        ThreadUtil.execute(new Runnable() {
            @Override
            public void run() {

                GetArticleTagListProtocol protocol = new GetArticleTagListProtocol(getActivity(), 0, -1);
                boolean success = protocol.submit();
                if (success) {
                    final List<ArticleTagBean> data = (List) protocol.getData();
                    // A failed or empty response leaves the tags and pages as they were.
                    if (data != null && data.size() > 0) {
                        if(getActivity()!=null){
                            getActivity().runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    setTabLayout(data);
                                    articleTags.clear();
                                    articleTags.addAll(data);
                                    mAdapter.notifyDataSetChanged();
                                    // Keeps every tag page within the offscreen limit, so a page's
                                    // loaded list is not dropped when the user swipes away and
                                    // back.
                                    mViewPager.setOffscreenPageLimit(articleTags.size());
                                }
                            });
                        }

                    }
                }
                if(getActivity()!=null){
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            dismissOftenDialog("OftenDialog:Load");
                        }
                    });
                }
            }
        });
    }

    public void setTabLayout(List<ArticleTagBean> data) {
        //将tab标签和界面关联
        for (ArticleTagBean bean : data) {
            mTabLayout.addTab(mTabLayout.newTab().setText(bean.title));
        }
    }

    /**
     * Built with the FragmentManager-only constructor, so pages receive setUserVisibleHint calls;
     * those calls trigger ArticleCategoryFragment's first load.
     */
    class MyPagerAdapter extends FragmentPagerAdapter {
        public MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int i) {
            // Called only when the manager holds no fragment for that position yet; the tag's type
            // becomes the child's argument.
            return ArticleCategoryFragment.newInstance(articleTags.get(i).type);
        }

        @Override
        public int getCount() {
            return articleTags.size();
        }

        @Override
        public CharSequence getPageTitle(int i) {
            return articleTags.get(i).title;
        }
    }
}
