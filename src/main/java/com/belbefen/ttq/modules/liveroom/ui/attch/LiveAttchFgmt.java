/*
 * Runs the live room's attachment area: a pager of message pages with tabs, a state line and a
 * goods card that can be closed. Switching pages sends a list category to the activity-scoped
 * LiveAttchViewModel. Room data from LiveViewModel is passed to that same view model, and its
 * state text comes back into the state line. The goods card is filled from sticky MessageEvent
 * posts and opens a web page when tapped. Views are bound in onViewCreated, before
 * onActivityCreated attaches the page callback and observers that use them.
 */
package com.belbefen.ttq.modules.liveroom.ui.attch;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.CompositePageTransformer;
import androidx.viewpager2.widget.MarginPageTransformer;
import androidx.viewpager2.widget.ViewPager2;

import com.belbefen.ttq.modules.liveroom.data.domain.LiveContent;
import com.belbefen.ttq.modules.liveroom.ui.LiveViewModel;
import com.belbefen.ttq.modules.liveroom.ui.msgs.AudienceMsgsFgmt;
import com.belbefen.ttq.modules.liveroom.ui.msgs.LiveMsgsFgmt;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import java.text.MessageFormat;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import so.ttq.R;
import so.ttq.activites.WebActivityTest;
import so.ttq.v3.app.fragment.AppFragment;
import so.ttq.v4.event.MessageEvent;
import so.ttq.v4.event.MessageType;
import so.ttq.v4.tools.GlideTools;

public class LiveAttchFgmt extends AppFragment {

  //卡片显示类型 直播中 自主、趣资料
  public static final int LIST_CATEGORY_LIVE = 1;
  public static final int LIST_CATEGORY_NORMAL = 2;
  public static final int LIST_CATEGORY_QUZI = 3;

  /**
   * Both view models come from the hosting activity's scope, so other fragments of that activity
   * that use the same scope share the category and state set here.
   */
  private LiveViewModel liveViewModel;
  private LiveAttchViewModel liveAttchViewModel;
  private AppCompatTextView stateTv;

  private TabLayout tabs;
  /**
   * The number of titles also sets the adapter's page count, so the pager always has as many pages
   * as this array has entries.
   */
  private String[] tabTitles;
  private ViewPager2 viewPager;
  private InnerPagerAdapter innerPagerAdapter;
  private CompositePageTransformer pageTransformer;
  private TextView tvName;
  private TextView sugarPrice;
  private TextView price;
  private ImageView ivAdd;
  /**
   * Card container with id top: hidden by the close icon and shown again by each goods event.
   */
  private FrameLayout addLayout;
  private LinearLayout layout_2;

  @Override
  public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
      @Nullable Bundle savedInstanceState) {
    return inflater.inflate(R.layout.classroom_fgmt_live_attch, null);
  }


  @Override
  public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    liveAttchViewModel = ViewModelProviders.of(getActivity()).get(LiveAttchViewModel.class);
    liveViewModel = ViewModelProviders.of(getActivity()).get(LiveViewModel.class);
    stateTv = view.findViewById(R.id.live_state_tv);

    tabTitles = getResources().getStringArray(R.array.classroom_decorate_tabs);
    tabs = view.findViewById(R.id.classroom_tabs);
    viewPager = view.findViewById(R.id.classroom_pagers);
    viewPager.setOrientation(ViewPager2.ORIENTATION_HORIZONTAL);
    // Because the adapter is built from this fragment, its page fragments live in this fragment's
    // child fragment manager and follow its lifecycle.
    viewPager.setAdapter(
        innerPagerAdapter = new InnerPagerAdapter(
            this));
    // Adds a gap of dimen_14 pixels between neighbouring pages while swiping.
    pageTransformer = new CompositePageTransformer();
    pageTransformer.addTransformer(
        new MarginPageTransformer(getResources().getDimensionPixelSize(R.dimen.dimen_14)));
    viewPager.setPageTransformer(pageTransformer);

    addLayout = view.findViewById(R.id.top);
    tvName = view.findViewById(R.id.tv_name);
    sugarPrice = view.findViewById(R.id.tv_sugar_price);
    price = view.findViewById(R.id.tv_price);
    ivAdd = view.findViewById(R.id.iv_add);
    ImageView close = view.findViewById(R.id.iv_close);

    close.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // Only hides the card; the next goods event makes it visible again.
        addLayout.setVisibility(View.GONE);
      }
    });

    // Tab titles are looked up by page position, which stays inside tabTitles because getItemCount
    // returns its length.
    new TabLayoutMediator(tabs, viewPager, true, (tab, position) -> {
      tab.setText(tabTitles[position]);
    }).attach();
    // Paired with the unregister in onDestroyView, so events arrive only while this fragment has a
    // view; registered once the card views are bound, as a sticky event is delivered at once.
    EventBus.getDefault().register(this);
  }


  /**
   * 收到商品事件时显示商品卡片
   */
  @SuppressLint("StringFormatMatches")
  @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
  public void registerEvent(MessageEvent messageEvent) {
    // Other event types are ignored; for this type the message is cast to LiveContent.Goods, so
    // the sender must attach one.
    if (messageEvent.getType() == MessageType.MESSAGE_TYPE_LIVE_ADD_R) {
      final LiveContent.Goods goods = (LiveContent.Goods) messageEvent.getMessage();
      addLayout.setVisibility(View.VISIBLE);
      tvName.setText(goods.name);
      price.setText(goods.price);
      // The price is substituted for {0} and given the 糖豆 suffix, so a value of 5 shows as "5糖豆".
      sugarPrice.setText(MessageFormat.format("{0}糖豆",goods.sugar_price));
      GlideTools.loadRoundImage(getContext(),goods.img,ivAdd,10);
      // The listener is replaced on each event, so a tap always opens the most recently received
      // goods.
      addLayout.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          intoWebShop(goods.url,goods.name);
        }
      });

    }
  }

  private void intoWebShop(String webUrl,String name){
    WebActivityTest.into(getContext(),webUrl,name);
  }


  @Override
  public void onActivityCreated(@Nullable Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
      @Override
      public void onPageSelected(int position) {
        super.onPageSelected(position);
        // Page 0 maps to NORMAL (2), page 1 to QUZI (3) and page 2 to LIVE (1); any further page
        // leaves the category unchanged.
        if (position == 0) {
          liveAttchViewModel.setListCategroy(LIST_CATEGORY_NORMAL);
        } else if (1 == position) {
          liveAttchViewModel.setListCategroy(LIST_CATEGORY_QUZI);
        } else if (2 == position) {
          liveAttchViewModel.setListCategroy(LIST_CATEGORY_LIVE);
        }
      }
    });
    // Both observers are tied to the view lifecycle, so they stop at onDestroyView; each room
    // update recomputes the state text that the second observer shows.
    liveViewModel.getLiveRoomData().observe(getViewLifecycleOwner(),
        liveRoom -> liveAttchViewModel.bindLiveRoom(liveRoom));
    liveAttchViewModel.getStateText().observe(getViewLifecycleOwner(), stateTv::setText);
  }

  private class InnerPagerAdapter extends FragmentStateAdapter {

    public InnerPagerAdapter(@NonNull Fragment fragment) {
      super(fragment);
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
      // The first two pages are both AudienceMsgsFgmt and differ only in the flag; every position
      // from 2 onward gets a LiveMsgsFgmt.
      if (position == 0) {
        return AudienceMsgsFgmt.newInstance(false);
      } else if (1 == position) {
        return AudienceMsgsFgmt.newInstance(true);
      } else {
        return new LiveMsgsFgmt();
      }
    }

    @Override
    public int getItemCount() {
      return tabTitles.length;
    }
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // Matches the register call in onViewCreated, so a recreated view registers again without a
    // duplicate subscription.
    EventBus.getDefault().unregister(this);
  }
}
