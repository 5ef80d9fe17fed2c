/*
 * Hosts a two-page service screen: a ViewPager whose pages are built from fgmtClasses, two header
 * layouts that mirror the selected page, a toolbar menu item and a VIP banner. onViewCreated wires
 * the views and restores the page index saved under "ITEM". onActivityCreated, which runs after
 * it, attaches the header click handlers that use those views. Swipes, header taps and restores
 * all write currentItem, which onSaveInstanceState stores. The banner's visibility is recomputed
 * from VipConfig when the view is created and on every resume.
 */
package so.ttq.framework.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.view.SupportMenuInflater;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import cn.pelnovia.talnelor.android.libs.util.V;

import com.belbefen.ttq.modules.user.constants.VIP;
import com.belbefen.ttq.modules.user.ui.atys.UserInfoEnterLogic;
import com.belbefen.ttq.modules.user.ui.includes.VipFloating2Includer;

import so.ttq.Config;
import so.ttq.R;
import so.ttq.VipConfig;
import so.ttq.activites.Login;
import so.ttq.activites.WebActivityTest;
import so.ttq.manager.statisticsapp.TTQStatisticsManager;
import so.ttq.ui.fgmts.JiuYiFgmt;
import so.ttq.ui.fgmts.WenYiLuncherFgmt;
import so.ttq.v3.app.fragment.AppFragment;

public class ServiceContent extends AppFragment {
    /**
     * Index of the shown page, 0 or 1, in the same order as fgmtClasses and the ly_wenyi/ly_jiuyi
     * headers; it survives recreation through the "ITEM" key.
     */
    private int                   currentItem    = 0;
    private ViewPager             viewPager;
    private PagAdapter            pagAdapter;
    private LinearLayout          ly_wenyi, ly_jiuyi;
    /**
     * Page order: index 0 pairs with ly_wenyi and index 1 with ly_jiuyi, and the array length is
     * the pager's page count.
     */
    private Class[]               fgmtClasses    = {WenYiLuncherFgmt.class, JiuYiFgmt.class};
    private VipFloating2Includer mVipFloating2Includer;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_service_content, null);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Toolbar mToolbar = V.$(view, R.id.id_toolbar);
        SupportMenuInflater menuInflater = new SupportMenuInflater(mToolbar.getContext());
        menuInflater.inflate(R.menu.menu_service, mToolbar.getMenu());
        // A memberID of -1 sends the user to login and any other value to the user info screen;
        // returning false leaves the click unconsumed.
        mToolbar.getMenu().findItem(R.id.id_menu_service).setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                if (Config.User.memberID() == -1) {
                    Login.into(getActivity());
                } else {
                    UserInfoEnterLogic.enterUserInfoLauncher(getContext(), null);
                }
                return false;
            }
        });
        viewPager = (ViewPager) view.findViewById(R.id.app_viewpager);
        pagAdapter = new PagAdapter(getChildFragmentManager());
        ly_wenyi = (LinearLayout) view.findViewById(R.id.id_ly_service_wenyi);
        ly_jiuyi = (LinearLayout) view.findViewById(R.id.id_ly_service_jiuyi);
        mVipFloating2Includer = new VipFloating2Includer(view.findViewById(R.id.id_service_member_tips));
        mVipFloating2Includer.closeBtn.setOnClickListener(v -> mVipFloating2Includer.gone());
        mVipFloating2Includer.joinBtn.setOnClickListener(v -> internalJoinVip());
        viewPager.setAdapter(pagAdapter);
        // Keeps the headers and currentItem in step when the user swipes between pages.
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                ly_wenyi.setSelected(position == 0);
                ly_jiuyi.setSelected(position == 1);
                currentItem = position;
            }
        });
        if (null != savedInstanceState)
            currentItem = savedInstanceState.getInt("ITEM");
        viewPager.setCurrentItem(currentItem);
        // The headers are also set directly because onPageSelected is not called when the
        // requested page is already current, for example when restoring 0 on a fresh pager.
        ly_wenyi.setSelected(currentItem == 0);
        ly_jiuyi.setSelected(currentItem == 1);
        setVipFloatingDisplay();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Tapping a header selects it, moves the pager and logs a statistics event; the pager's
        // listener may set the same state again when the page actually changes.
        ly_wenyi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ly_wenyi.setSelected(true);
                ly_jiuyi.setSelected(false);
                viewPager.setCurrentItem(0);
                currentItem = 0;
                //统计
                TTQStatisticsManager.onEvent(v.getContext(), "num_service_tapAskDoctor");
            }
        });
        ly_jiuyi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ly_wenyi.setSelected(false);
                ly_jiuyi.setSelected(true);
                viewPager.setCurrentItem(1);
                currentItem = 1;
                //统计
                TTQStatisticsManager.onEvent(v.getContext(), "num_service_tapSeekDoctor");
            }
        });
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        outState.putInt("ITEM", currentItem);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Recomputes the banner on each resume, so a VIP status change made while the screen was
        // in the background, for example through the join page, shows here.
        setVipFloatingDisplay();
    }

    /**
     * The banner is shown only when VIP is supported and the user is not VIP; in the other two
     * cases it is hidden.
     */
    private void setVipFloatingDisplay() {
        if (VipConfig.getInstance().isSupportVip()) {
            if (VipConfig.getInstance().isUserIsVip())
                mVipFloating2Includer.gone();
            else
                mVipFloating2Includer.show();
        } else {
            mVipFloating2Includer.gone();
        }
    }

    private void internalJoinVip() {
        startActivity(WebActivityTest.createIntoIntent(getContext(), VIP.memberBecomeUrl(), ""));
    }

    /**
     * FragmentPagerAdapter keeps created pages in the child fragment manager and calls getItem
     * only for a position that has no fragment there yet.
     */
    private class PagAdapter extends FragmentPagerAdapter {

        public PagAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            Class fc = fgmtClasses[position];
            // Fragment.instantiate builds the page by reflection from its class name, so each
            // class in fgmtClasses needs a public no-argument constructor.
            return Fragment.instantiate(getContext(), fc.getName());
        }

        @Override
        public int getCount() {
            return fgmtClasses.length;
        }
    }
}
