/*
 * Shows one community tab as a category strip above a paged, pull-to-refresh list of posts, and
 * reports the device location so a category that needs location can be shown. onGetArgs creates
 * the list and post-operation view models, which share one repository. onViewCreated wires
 * location, the adapters and label loading, and onActivityCreated observes the view models'
 * LiveData. Choosing a category sets it on the list view model, and its observer clears the list
 * and starts a refresh. Row callbacks store the tapped row in getAdapterPosition, and label and
 * vote results rebind that one row. EventBus messages, received between onViewCreated and
 * onDestroyView, add, delete, edit or scroll to rows.
 */
package so.ttq.v4.ui.community.list;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.widget.PopupWindowCompat;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.pelnovia.talnelor.t.tools.io.SSTDeployHelper;
import cn.pelnovia.talnelor.t.tools.utils.ThreadUtil;

import com.belbefen.ttq.modules.liveroom.ui.msgs.ChoosePointDlgFgmt;
import com.belbefen.ttq.modules.user.ui.atys.UserInfoEnterLogic;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.binder.QuickItemBinder;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.android.flexbox.AlignItems;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;
import com.google.common.base.Objects;
import com.google.common.collect.Lists;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlin.Unit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import so.ttq.AppAgentX;
import so.ttq.Config;
import so.ttq.R;
import so.ttq.activites.Login;
import so.ttq.activites.TopicDetailActivity;
import so.ttq.databinding.CommunityFgmtPostsBinding;
import so.ttq.databinding.CommunityPopupwindowCategoresBinding;
import so.ttq.domain.entry.SendShareEntry;
import so.ttq.manager.gps.AndroidGpsManager;
import so.ttq.manager.statisticsapp.TTQStatisticsManager;
import so.ttq.protocol.iprivate.post.SetLocalProtocol;
import so.ttq.ui.dlgs.CommunityPostMoreDialog;
import so.ttq.ui.dlgs.CreatePostImageDialog;
import so.ttq.v3.activites.community.dlgs.VoteOptionDetailDlg;
import so.ttq.v3.activites.main.guest.GuestOnClickListenerDecorator;
import so.ttq.v3.activites.photo.preview.PhotoPreviewActivity;
import so.ttq.v3.activites.settings.SettingLoctionProtocol;
import so.ttq.v3.activites.webh5.WebH5Activity;
import so.ttq.v3.protocol.exception.HttpProtocolException;
import so.ttq.v4.base.AppFgmt;
import so.ttq.v4.base.AppPopupWindow;
import so.ttq.v4.domain.bis.community.CommunityCategory;
import so.ttq.v4.domain.bis.community.CommunityTab;
import so.ttq.v4.domain.bis.community.PostedImage;
import so.ttq.v4.domain.bis.community.PostedShareLinked;
import so.ttq.v4.event.MessageEvent;
import so.ttq.v4.event.MessageType;
import so.ttq.v4.helper.AppVoteHelper;
import so.ttq.v4.helper.ListDataLoadMoreHelper;
import so.ttq.v4.helper.ListDataRefreshHelper;
import so.ttq.v4.ui.community.CommunityDlgs;
import so.ttq.v4.ui.community.LabelDialog;
import so.ttq.v4.ui.community.LabelFlag;
import so.ttq.v4.ui.community.LabelPop;
import so.ttq.v4.ui.community.PostedOpViewModel;
import so.ttq.v4.ui.community.detail.PostedDetailAty;
import so.ttq.v4.ui.dlgs.Dlgs;
import so.ttq.v4.ui.dlgs.awaits.likeit.AwaitLikeItDlgFgmt;
import so.ttq.v4.ui.dlgs.awaits.vote.AwaitVoteDlgFgmt;
import so.ttq.v4.ui.widgets.PostedEntityView;
import so.ttq.v4.ui.widgets.UserInfoItemView;
import so.ttq.v4.ui.widgets.VotePanelView;
import so.ttq.v4.ui.widgets.community.CommunityPostedOpView;
import so.ttq.v4.ui.widgets.community.ShortCommentsListView;
import so.ttqv2.analysis.ActionEntryHelper;
import so.ttqv2.repository.entity.analysis.ActionCode;
import so.ttqv2.repository.entity.analysis.ActionSourceType;
import so.ttqv2.repository.entity.analysis.ExposureType;
import so.ttqv2.repository.entity.analysis.PageCode;
import so.ttqv2.ui.activity.community.video.ShortVideoPlayActivity;

public class CommunityPostedListFgmt extends AppFgmt {

    /**
     * Set in onCreateView, so every view access in this class must come after that call.
     */
    private CommunityFgmtPostsBinding binding;
    /**
     * Its current field mirrors the view model's selected category and is refreshed by the
     * getCategory observer before each rebind.
     */
    private CommunityCategoryAdapter innerCategoryAdapter;
    private InnerPostedAdapter postedAdapter;
    /**
     * Owns the tab, the selected category, the refresh and load-more pipelines and label data, and
     * it performs setTop and setLabel.
     */
    private PostedListViewModel communityPostsViewModel;
    /**
     * Handles reward, share and the await dialog state for single posts, and uses the list view
     * model's repository, assigned in onGetArgs.
     */
    private PostedOpViewModel postedDetailedViewModel;
    /**
     * Set to false while a refresh or load-more is running. Only the strip's click listener reads
     * it; the all-categories popup sets the category without checking it.
     */
    private boolean canChooseCategory = true;
    /**
     * Category last tapped in the strip. extracted() sets it again once the location has been
     * saved.
     */
    private CommunityCategory category;
    /**
     * Starts as an empty LabelFlag until the label LiveData delivers. Each row bind reads
     * isCan_change_label, so rows bound earlier keep their old visibility until they rebind.
     */
    private LabelFlag labels = new LabelFlag();
    /**
     * Both location permissions. lacksPermissions treats the location as unavailable if either one
     * is denied.
     */
    private String[] mPermissions = {Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION};

    /**
     * Writes only the "tab" key, so at first creation onGetArgs finds no "current" category and
     * binds null.
     */
    public static CommunityPostedListFgmt newInstance(CommunityTab tab) {
        CommunityPostedListFgmt fgmt = new CommunityPostedListFgmt();
        Bundle bundle = new Bundle();
        bundle.putParcelable("tab", tab);
        fgmt.setArguments(bundle);
        return fgmt;
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        // Uses the same keys that onGetArgs reads, so a recreated fragment binds the same tab and
        // reselects the category the user had. It requires communityPostsViewModel to exist
        // already.
        outState.putParcelable("tab", communityPostsViewModel.getTab());
        outState.putParcelable("current", communityPostsViewModel.getCategory().getValue());
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onGetArgs(Bundle bundle) {
        super.onGetArgs(bundle);
        CommunityTab tab = bundle.getParcelable("tab");
        CommunityCategory category = bundle.getParcelable("current");

        communityPostsViewModel = new ViewModelProvider(this).get(PostedListViewModel.class);
        postedDetailedViewModel = new ViewModelProvider(this).get(PostedOpViewModel.class);
        // Gives both view models the same repository, so a reward or share acts on the data the
        // list view model loaded.
        postedDetailedViewModel.setRepository(communityPostsViewModel.getRepository());

        // category is null when the bundle came from newInstance instead of saved state.
        communityPostsViewModel.bind(tab, category);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned root view
        // itself.
        binding = CommunityFgmtPostsBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    /**
     * 判断是否有某项权限
     *
     * @param mContexts  上下文
     * @param mPermissions 权限类型
     * @return true-表示没有改权限
     */
    public boolean lacksPermissions(Context mContexts, String[] mPermissions) {
        // Returns true at the first denied permission. An empty array returns false.
        for (String permission : mPermissions) {
            if (lacksPermission(mContexts, permission)) {
                Log.e("TAG", "-------没有开启权限");
                return true;
            }
        }
        Log.e("TAG", "-------权限已开启");
        return false;
    }

    private static boolean lacksPermission(Context mContexts, String mPermission) {
        // Only PERMISSION_DENIED counts as lacking, and the result is true or false per
        // permission.
        return ContextCompat.checkSelfPermission(mContexts, mPermission) ==
                PackageManager.PERMISSION_DENIED;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Paired with unregister in onDestroyView, because registerEvent touches binding and must
        // not run when there is no view.
        EventBus.getDefault().register(this);

        // Runs before anything below uses communityPostsViewModel or the saved state.
        doGetArgs(savedInstanceState);

        // Member-scoped key-value storage that caches "address", "lat" and "lng" between launches.
        SSTDeployHelper helper = Config.User.createMemberHelper();
        if (lacksPermissions(getActivity(), mPermissions)){
            // With no location permission, an empty city is sent. setLocation then submits only
            // SettingLoctionProtocol(0).
            setLocation(0.0, 0.0, "");
        }else {
            String cityName = helper.get("address", "");
            // An empty cached address means there has been no fix yet, so GPS is started and its
            // result is reported and cached. Otherwise the cached coordinates are sent again
            // without a new fix.
            if (TextUtils.isEmpty(cityName)) {
                new AndroidGpsManager(getContext())
                        .setCallback(new AndroidGpsManager.Callback() {
                            @Override
                            public void onCallback(double lat, double lot, String province, String cityName, String areaCode, String detailed) {
                                setLocation(lat, lot, cityName);

                                // Caching the city here makes the next launch take the cached
                                // branch and skip GPS.
                                helper.put("address", cityName);
                                helper.put("lng", lot);
                                helper.put("lat", lat);
                                helper.save();
                            }
                        })
                        .start(true);
            } else {
                // Missing keys fall back to 0.0. A cached address with no stored coordinates is
                // therefore sent as (0.0, 0.0).
                double ulat = helper.get("lat", 0.0);
                double lng = helper.get("lng", 0.0);
                String address = helper.get("address", "");
                setLocation(ulat, lng, address);
            }
        }



        // Button on the ll01 panel. It gets a new fix and hands it to extracted, which on success
        // saves the location, hides the panel and reloads the category.
        binding.bindBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                new AndroidGpsManager(getContext())
                        .setCallback(new AndroidGpsManager.Callback() {
                            @Override
                            public void onCallback(double lat, double lot, String province, String city, String areaCode, String address) {
                                extracted(lat, lot, city, address);
                            }
                        })
                        .start(true);
            }
        });
        innerCategoryAdapter = new CommunityCategoryAdapter();
        /**
         * 主题点击
         */
        innerCategoryAdapter.setOnItemClickListener((adapter, view13, position) -> {
            if (!canChooseCategory) return;
            category = innerCategoryAdapter.getItem(position);

            // Only the category with id 6 depends on location. Without permission, ll01 replaces
            // the list. In every branch the category still reaches the view model, whose observer
            // clears and refreshes the list.
            if (category.getId() == 6) {
                if (lacksPermissions(getActivity(), mPermissions)) {
                    binding.ll01.setVisibility(View.VISIBLE);
                    binding.communityRecyclerview.setVisibility(View.GONE);

                } else {
                    binding.ll01.setVisibility(View.GONE);
                    binding.communityRecyclerview.setVisibility(View.VISIBLE);
                }
            } else {
                binding.ll01.setVisibility(View.GONE);
                binding.communityRecyclerview.setVisibility(View.VISIBLE);
                communityPostsViewModel.setCurrentCategory(category);
            }
            communityPostsViewModel.setCurrentCategory(category);
        });
        // Placeholder layout manager. The getCategorys observer replaces it once the number of
        // categories is known.
        binding.communityCategoryRecyclerview.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        binding.communityCategoryRecyclerview.setAdapter(innerCategoryAdapter);
        /**
         * 更多
         */
        binding.communityCategoryBtn.setOnClickListener(v -> internalShowAllCategory());

        // Pull-to-refresh reloads the first page. The layout's own load-more is turned off because
        // paging is done by the adapter's LoadMoreModule below.
        binding.communityRefreshlayout.setOnRefreshListener(refreshLayout -> communityPostsViewModel.doRefresh());
        binding.communityRefreshlayout.setEnableLoadMore(false);
        binding.communityRecyclerview.setLayoutManager(new LinearLayoutManager(getContext()));
        postedAdapter = new InnerPostedAdapter();
        // Fires when the user scrolls near the end of the list and asks the view model for the
        // next page. The load-more observers append the result.
        postedAdapter.getLoadMoreModule().setOnLoadMoreListener(() -> communityPostsViewModel.doLoadMore());
        binding.communityRecyclerview.setAdapter(postedAdapter);

        // Records a post exposure each time a row is attached. A post that scrolls out and back in
        // is therefore reported again.
        binding.communityRecyclerview.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {

            private Map<Integer, Long> postExposureTimeMap = new HashMap<>();

            @Override
            public void onChildViewAttachedToWindow(@NonNull View view) {
                // getChildAdapterPosition can return -1 (NO_POSITION) during layout changes, and
                // the bounds check below skips that case.
                int position = binding.communityRecyclerview.getChildAdapterPosition(view);

                if (postedAdapter.getData().isEmpty()) return;
                if (position >= 0 && position < postedAdapter.getData().size()) {
                    PostedInList postedInList = postedAdapter.getData().get(position);

                    // 处理帖子曝光
                    ActionEntryHelper.INSTANCE.addExposureAction(
                            ActionSourceType.COMMUNITY_SQUARE,
                            postedInList.getPosted().getId(),
                            PageCode.PEER_HUMOR_LIST,
                            0L,
                            ExposureType.COMPANION_POST
                    );
                }
            }

            @Override
            public void onChildViewDetachedFromWindow(@NonNull View view) {
            }
        });

            // Requests the label permission and options. The result arrives through getLabelData
            // and is stored in labels.
            communityPostsViewModel.postGetLabel();

            communityPostsViewModel.getLabelData().observe(getViewLifecycleOwner(), new Observer<LabelFlag>() {
                @Override
                public void onChanged(LabelFlag labelFlag) {
                    labels = labelFlag;
                }
            });

            // Rebinds only the row saved in getAdapterPosition by the LabelPop callbacks, so a top
            // or label change shows on the row that started it.
            communityPostsViewModel.getLabelBoolean().observe(getViewLifecycleOwner(), new Observer<Boolean>() {
                @Override
                public void onChanged(Boolean aBoolean) {
                    postedAdapter.notifyItemChanged(getAdapterPosition);
                }
            });
        // One dialog is shared by every row. Each row replaces its callback before showing it, so
        // a result always goes to the row that opened it last.
        labelDialog = new LabelDialog();

    }

    /**
     * Runs on a ThreadUtil worker. With a non-empty city it submits the location and reports
     * status 1 whatever submit returned. With a null or empty city it reports only status 0. An
     * HttpProtocolException from either call is printed, and nothing changes on screen.
     */
    private void extracted(double lat, double lot, String city, String address) {
        ThreadUtil.execute(new Runnable() {
            @Override
            public void run() {
                int online = 0;
                try {
                    if (city != null && !city.equals("")) {
                        boolean submit = new SetLocalProtocol(getContext(), city, lat, lot, address).submit();
                        online = 1;
                        // Only a successful submit updates the cache, sets "loctionSet" to 1 and
                        // restores the list.
                        if (submit) {
                            SSTDeployHelper helper = Config.User.createMemberHelper();
                            helper.put("address", city);
                            helper.put("lng", lot);
                            helper.put("lat", lat);
                            helper.put("loctionSet", 1);
                            helper.save();

                            // Posted to ll01 so the visibility changes and the category reload run
                            // on the main thread, not on this worker thread.
                            binding.ll01.post(new Runnable() {
                                @Override
                                public void run() {
                                    binding.ll01.setVisibility(View.GONE);
                                    binding.communityRecyclerview.setVisibility(View.VISIBLE);
                                    // Setting the stored category again makes its observer clear
                                    // and refresh the list now that the location is known.
                                    communityPostsViewModel.setCurrentCategory(category);
                                }
                            });
                        }
                    }
                    int status = online;
                    new SettingLoctionProtocol(status).submit();
                } catch (HttpProtocolException e) {
                    e.printStackTrace();
                }
            }
        });
    }
    /**
     * Background report used at start-up. Example: an empty city submits only
     * SettingLoctionProtocol(0), and "X" submits the city and then status 1. Any exception is
     * printed. Unlike extracted, nothing is cached and no view changes.
     */
    private void setLocation(double lat, double lot, String cityName) {
        ThreadUtil.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    boolean online = false;
                    if (!TextUtils.isEmpty(cityName)) {
                        new SetLocalProtocol(getContext(), cityName, lat, lot, "").submit();
                        online = true;
                    }
                    new SettingLoctionProtocol(online ? 1 : 0).submit();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // More than three categories scroll in one horizontal row. Three or fewer are centred by a
        // FlexboxLayoutManager. Example: four categories scroll, and three sit centred.
        communityPostsViewModel.getCategorys().observe(getViewLifecycleOwner(), datas -> {
            if (datas.size() > 3) {
                LinearLayoutManager manager1 = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
                binding.communityCategoryRecyclerview.setLayoutManager(manager1);
            } else {
                FlexboxLayoutManager manager = new FlexboxLayoutManager(getContext());
                manager.setJustifyContent(JustifyContent.CENTER);
                binding.communityCategoryRecyclerview.setLayoutManager(manager);
            }

            innerCategoryAdapter.setList(datas);
        });
        // Each new category marks its chip, scrolls the strip to it and scrolls the list to the
        // top. It then schedules a refresh 250 ms later and empties the list right away, so no old
        // rows are shown under the new category.
        communityPostsViewModel.getCategory().observe(getViewLifecycleOwner(), data -> {
            innerCategoryAdapter.current = data;
            innerCategoryAdapter.notifyDataSetChanged();

            int position = innerCategoryAdapter.getItemPosition(data);
            binding.communityCategoryRecyclerview.smoothScrollToPosition(position);

            binding.communityRecyclerview.scrollToPosition(0);

            binding.communityRefreshlayout.autoRefresh(250);

            postedAdapter.getData().clear();
            postedAdapter.notifyDataSetChanged();
        });

        // While a refresh runs, both category switching and paging are blocked, so a page from the
        // old query is never appended to the new one.
        communityPostsViewModel.getRefresh().getState().observe(getViewLifecycleOwner(), statues -> {
            canChooseCategory = !statues;
            postedAdapter.getLoadMoreModule().setEnableLoadMore(!statues);
        });
        communityPostsViewModel.getRefresh().getData().observe(getViewLifecycleOwner(), datas -> {
            // A refresh replaces the whole list, unlike load-more, which appends.
            postedAdapter.setList(datas);
        });
        communityPostsViewModel.getRefresh().getResult().observe(getViewLifecycleOwner(), data -> {
            // ListDataRefreshHelper ends the refresh animation according to the result. Its reset
            // listener starts a new autoRefresh, which goes through doRefresh again.
            new ListDataRefreshHelper(binding.communityRefreshlayout)
                    .setOnResetListener(() -> binding.communityRefreshlayout.autoRefresh())
                    .check(postedAdapter, data);
        });

        // The mirror of the refresh state: while a page is loading, pull-to-refresh and category
        // switching are turned off.
        communityPostsViewModel.getLoadMore().getState().observe(getViewLifecycleOwner(), statues -> {
            canChooseCategory = !statues;
            binding.communityRefreshlayout.setEnableRefresh(!statues);
        });
        communityPostsViewModel.getLoadMore().getData().observe(getViewLifecycleOwner(), datas -> {
            postedAdapter.addData(datas);
        });
        communityPostsViewModel.getLoadMore().getResult().observe(getViewLifecycleOwner(), data -> {
            // Updates the adapter's load-more footer state according to the page result.
            new ListDataLoadMoreHelper()
                    .check(postedAdapter, data);
        });

        // The post view model drives one await dialog in the child fragment manager for its
        // running requests.
        postedDetailedViewModel.getAwaitState().observe(getViewLifecycleOwner(), state -> Dlgs.showAwait(getChildFragmentManager(), state));
        postedDetailedViewModel.getRewardResult().observe(getViewLifecycleOwner(), data -> {
            /*
             * 刷新集合
             */
            if (data) {
                // A successful reward can change values shown on any row, so the whole adapter is
                // rebound.
                postedAdapter.notifyDataSetChanged();
            }
        });
        /**
         * 根据提供的链接，打开更多窗口
         */
        postedDetailedViewModel.getShareLinked().observe(getViewLifecycleOwner(), this::showMorePopup);

    }
    /**
     * Created at the end of onViewCreated and used only from LabelPop callbacks, which run after
     * that.
     */
    LabelDialog labelDialog;

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregistering here stops registerEvent before binding goes away with the view.
        EventBus.getDefault().unregister(this);
    }

    private void internalShowAllCategory() {
        // The popup gets the strip's current list and selection, so it marks the same chip. A
        // choice goes straight to setCurrentCategory, without the canChooseCategory or id 6 checks
        // of the strip.
        CommunityCategoresPopupWindow pop = new CommunityCategoresPopupWindow(getContext(), innerCategoryAdapter.getData(), innerCategoryAdapter.current);
        pop.setListener(data -> communityPostsViewModel.setCurrentCategory(data));
        // The negative y offset equal to the group's height moves the drop-down up, so it opens
        // over the category group instead of below it.
        PopupWindowCompat.showAsDropDown(pop, binding.communityCategoryGroup, 0, -binding.communityCategoryGroup.getHeight(), 0);
    }

    /**
     * Opens a point chooser. After a choice it closes the chooser, logs the gift and asks the post
     * view model to reward. The result comes back through getRewardResult.
     */
    private void internalDisposeReward(PostedInList model) {
        ChoosePointDlgFgmt fgmt = new ChoosePointDlgFgmt();
        fgmt.setOnChoosedPointCallback(point -> {
            fgmt.dismiss();

            ActionEntryHelper.INSTANCE.addUserAction(
                    ActionSourceType.COMMUNITY_SQUARE,
                    model.getPosted().getId(),
                    PageCode.PEER_HUMOR_LIST,
                    ActionCode.PEER_HUMOR_GIFT
            );
            postedDetailedViewModel.doReward(model.getPosted(), point, model);
        });
        fgmt.show(getChildFragmentManager(), null);
    }

    private void internalShowTopicDetailed(long topicId) {
        startActivity(TopicDetailActivity.createIntent(getContext(), topicId));
    }

    private void internalShowUserDetailed(long userId, long postId) {
        // Opens the publisher's profile together with the post the tap came from.
        UserInfoEnterLogic.enterUserInfoLauncher(getContext(), userId,postId);
    }


    /**
     * Guests are sent to login with the application context and no action is logged. Signed-in
     * users get a click log and the post detail screen.
     */
    private void internalShowPostedDetailed(long id) {
        if (Config.App.status() != Config.App.STATUS_HAS_USER) {
            Login.into(AppAgentX.getApplication());
            return;
        }
        ActionEntryHelper.INSTANCE.addUserAction(
                ActionSourceType.COMMUNITY_SQUARE,
                id,
                PageCode.PEER_SQUARE_PAGE,
                ActionCode.PEER_SQUARE_PAGE_CLICK_POST
        );
        startActivity(PostedDetailAty.createIntent(getContext(),id));
    }

    private void internlaShowPicPreview(List<PostedImage> imgs, int index) {
        // Lists.transform is a lazy view. toArray copies the source paths into an array whose
        // order matches the image list, so index selects the tapped image.
        List<String> urls = Lists.transform(imgs, PostedImage::getSrcPath);
        String[] urlsArray = urls.toArray(new String[urls.size()]);
        PhotoPreviewActivity.into(getContext(), urlsArray, index);
    }

    /**
     * Opens the detail screen with no login check of its own. Its row callers wrap it in
     * GuestOnClickListenerDecorator.
     */
    private void internalDisposeComments(PostedInList model) {
        TTQStatisticsManager.onEvent(getContext(), TTQStatisticsManager.NUM_COMMUNITY_POSTER_DETAIL);

        startActivity(PostedDetailAty.createIntent(getContext(),model.getPosted().getId()));
    }

    /**
     * Adapter position of the row whose LabelPop action ran last. The labelBoolean observer
     * rebinds this row. It is shared by all rows, so the most recent action wins.
     */
    private int getAdapterPosition;
    /**
     * Linear search over the loaded rows by post id. Returns the first matching index, or -1 if no
     * row matches.
     */
    private int getPostedToIndex(long id) {
        for (int i = 0; i < postedAdapter.getData().size(); i++) {
            if (id == postedAdapter.getData().get(i).getPosted().getId()) {
                return i;
            }
        }
        return -1;
    }
    /**
     * The getAdapterPosition parameter hides the field of the same name and holds the row's
     * position when the vote was submitted. After the await dialog reports success, the vote
     * options and totals are updated in memory and only that row is rebound.
     */
    private void internalDoVote(List<VotePanelView.OptionData> data, PostedInList model, int getAdapterPosition) {
        String option_ids = AppVoteHelper.throwToIds(data);

        AwaitVoteDlgFgmt awaitVoteDlgFgmt = AwaitVoteDlgFgmt.newInstance(model.getPosted().getId(), option_ids);
        awaitVoteDlgFgmt.setListener(() -> {
            AppVoteHelper helper = new AppVoteHelper(model.getPosted().getVote());
            helper.throwVoteOptions(data);
            helper.statistics();

            int index = getAdapterPosition;
            postedAdapter.notifyItemChanged(index);
        });
        awaitVoteDlgFgmt.show(getChildFragmentManager(), null);
    }


    /**
     * Action code 1002 closes the menu and opens the post-image dialog for the post and its link.
     * Any other code only logs a share. Image creation is offered only when the post has no video.
     */
    private void showMorePopup(PostedShareLinked linked) {
        CommunityPostMoreDialog dialog = new CommunityPostMoreDialog();

        dialog.setActionListener(integer -> {
            if (integer == 1002) {
                dialog.dismiss();
                new CreatePostImageDialog(linked.getPosted(), linked.getEnterUrl()).show(getChildFragmentManager(),null);
            } else {
                ActionEntryHelper.INSTANCE.addUserAction(
                        ActionSourceType.COMMUNITY_SQUARE,
                        linked.getPosted().getId(),
                        PageCode.PEER_HUMOR_LIST,
                        ActionCode.PEER_HUMOR_SHARE
                );
            }
            return Unit.INSTANCE;
        });
        dialog.setCreateImage(linked.getPosted().getVideo() == null);
        dialog.setSource(1);
        dialog.setPosted(linked.getPosted());
        dialog.show(getChildFragmentManager(),null);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void registerEvent(MessageEvent messageEvent) {
        // New posts matter only on the tab named "最新". It scrolls to the top and refreshes after
        // 100 ms, unless a refresh is already running.
        if (messageEvent.getType() == MessageType.MESSAGE_TYPE_ADD_COMMUNITY) {
            if (communityPostsViewModel.getTab() != null) {
                if ("最新".equals(communityPostsViewModel.getTab().getName())) {
                    binding.communityRecyclerview.scrollToPosition(0);
                    if (!binding.communityRefreshlayout.isRefreshing()) {
                        binding.communityRefreshlayout.autoRefresh(100);
                    }
                }
            }
        } else if (messageEvent.getType() == MessageType.MESSAGE_TYPE_DEL_COMMUNITY) {
            // The message for a deletion must be the deleted post's id as a Long. Every loaded row
            // with that id is removed.
            long id = (Long) messageEvent.getMessage();
            for (int i = 0; i < postedAdapter.getData().size(); i++) {
                if (id == postedAdapter.getData().get(i).getPosted().getId()) {
                    postedAdapter.removeAt(i);
                }
            }

        } else if (messageEvent.getType() == MessageType.MESSAGE_TYPE_TOP) {
            binding.communityRecyclerview.smoothScrollToPosition(0);
        } else if(messageEvent.getType() == MessageType.MESSAGE_TYPE_MODIFY_COMMUNITY) {
            // An edit message carries a SendShareEntry. The first row with the same post id gets
            // the new text and hide flag, and only that row is rebound.
            SendShareEntry entry = (SendShareEntry) messageEvent.getMessage();
            int index = -1;
            for (int i = 0; i < postedAdapter.getData().size(); i++) {
                PostedInList entity =  postedAdapter.getData().get(i);
                if (entry.posted_id == entity.getPosted().getId()) {
                    entity.getPosted().setText(entry.content);
                    entity.getPosted().setIsHide(entry.isHide);
                    index = i;
                    break;
                }
            }
            if (index != -1) {
                postedAdapter.notifyItemChanged(index);
            }
        }
    }

    /**
     * Static so the category popup can use it too. Each chip's selected state comes from
     * Objects.equal against current, which also handles a null current.
     */
    private static class CommunityCategoryAdapter extends BaseQuickAdapter<CommunityCategory, BaseViewHolder> {

        private CommunityCategory current;

        CommunityCategoryAdapter() {
            super(R.layout.main_item_community_categety, null);
        }

        @Override
        protected void convert(BaseViewHolder holder, CommunityCategory data) {
            holder.setText(R.id.main_fgmt_community_category_tv, data.getName());
            if (Objects.equal(data, current)) {
                holder.itemView.setSelected(true);
            } else {
                holder.itemView.setSelected(false);
            }
        }
    }

    /**
     * Binds a post row the same way as InnerPostedAdapter.convert, but as a QuickItemBinder for
     * binder-based adapters.
     */
    private class InnerNormallItem extends QuickItemBinder<PostedInList> {

        @Override
        public int getLayoutId() {
            return R.layout.community_item_posted;
        }

        @Override
        public void convert(BaseViewHolder baseViewHolder, PostedInList model) {

            // The picker's removal callback removes the position the holder has when the callback
            // runs, not the position it had at bind time.
            baseViewHolder.itemView.setOnLongClickListener(v -> {
                CommunityDlgs.showPostedListPicker(getContext(),
                        getChildFragmentManager(),
                        model.getPosted(),
                        () -> postedAdapter.removeAt(baseViewHolder.getAdapterPosition()));
                return true;
            });

            /**
             * 帖子头部
             */

            UserInfoItemView headView = baseViewHolder.findView(R.id.community_posted_head_view);
            // Tapping anywhere on the row opens the post detail, and the decorator wraps the
            // handler for guest users.
            baseViewHolder.itemView.setOnClickListener(new GuestOnClickListenerDecorator(v -> internalDisposeComments(model)));
            headView.setOnClickUserListener(new UserInfoItemView.OnClickUserListener() {

                @Override
                public void onClickUser(UserInfoItemView.ExtData user) {
                    // Guests go to login, and neither the open-friend action nor the profile
                    // screen happens.
                    if (Config.App.status() != Config.App.STATUS_HAS_USER) {
                        Login.into(AppAgentX.getApplication());
                        return;
                    }
                    ActionEntryHelper.INSTANCE.addUserAction(
                            ActionSourceType.COMMUNITY_SQUARE,
                            model.getPosted().getId(),
                            PageCode.PEER_HUMOR_LIST,
                            ActionCode.PEER_HUMOR_OPEN_FRIEND
                    );
                    internalShowUserDetailed(model.getPosted().getPublisher().getId(), model.getPosted().getId());
                }
            });
            headView.getPeflowStatusTextView().setOnClickListener(new GuestOnClickListenerDecorator(v -> WebH5Activity.into(getContext(), 4066)));
            headView.getPointLevelTextView().setOnClickListener(new GuestOnClickListenerDecorator(v -> WebH5Activity.into(getContext(), 4007)));
            headView.setExtData(model.getPosted().getPublisher());

            headView.getLableLayoue().setLables(model.getPosted().getLables());
            LinearLayout v_flag = baseViewHolder.findView(R.id.v_flag);
            // The label button shows only when the loaded LabelFlag allows label changes. Rows
            // bound before labels arrived keep the default state.
            v_flag.setVisibility(labels.isCan_change_label() ==true ? View.VISIBLE : View.GONE);

            v_flag.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    boolean b = false;
                    boolean showTitlt = false;
                    // j adds 1 for "置顶" and 2 for "匿名". b becomes true when another label is
                    // present. Examples: ["置顶","A"] gives j=1, size 2, b true; ["置顶"] gives b
                    // false; ["置顶","匿名"] gives j=3, b false; ["A"] gives j=0, b true. showTitlt
                    // tells whether "置顶" is present.
                    if(model.getPosted().getLables() != null && model.getPosted().getLables().size() > 0){
                        int  j = (model.getPosted().getLables().contains("置顶") ? 1 : 0) + (model.getPosted().getLables().contains("匿名") ? 2 : 0);
                        showTitlt = model.getPosted().getLables().contains("置顶");
                        if (model.getPosted().getLables().size () > 2){
                            b = true;
                        }else if ((j == 1 || j == 2)  && model.getPosted().getLables().size() > 1){
                            b = true;
                        }else if (j == 0){
                            b = true;
                        }
                        new LabelPop(getContext(), new LabelPop.OnClick() {
                            @Override
                            public void toTop(boolean isTop) {
                                // Records this row so the labelBoolean observer can rebind it
                                // after setTop finishes. isTop true sends 0, and false sends 1.
                                getAdapterPosition = baseViewHolder.getAdapterPosition();
                                if(isTop){
                                    communityPostsViewModel.setTop(0,model);
                                }else {
                                    communityPostsViewModel.setTop(1,model);
                                }
                            }

                            @Override
                            public void toLabel(boolean isTop) {
                                getAdapterPosition = baseViewHolder.getAdapterPosition();
                                // isTop true removes the current custom label: the last label that
                                // is neither "置顶" nor "匿名" is sent with "-1". Otherwise the shared
                                // dialog gets this row's callback and lists labels.getData().
                                String tv3 = "";
                                if(isTop){
                                    for (String s : model.getPosted().getLables()){
                                        if (!s.equals("置顶") && !s.equals("匿名")) {
                                            tv3 = s;
                                        }
                                    }
                                    communityPostsViewModel.setLabel("-1",model,tv3);
                                }else {
                                    labelDialog.setCallback(new LabelDialog.Callback() {
                                        @Override
                                        public void toBlack(String tv,  String name) {
                                            communityPostsViewModel.setLabel(tv,model,name);
                                        }
                                    });
                                    labelDialog.show(getChildFragmentManager(),"");
                                    // Runs after show so the channel list is filled on the dialog
                                    // that is being displayed.
                                    labelDialog.initChannelView(labels.getData());
                                }

                            }
                        }).show(v_flag, showTitlt , b);
                    }else {
                        // A post with no labels opens the same popup with both flags false.
                        new LabelPop(getContext(), new LabelPop.OnClick() {
                            @Override
                            public void toTop(boolean isTop) {
                                getAdapterPosition = baseViewHolder.getAdapterPosition();
                                if(isTop){
                                    communityPostsViewModel.setTop(0,model);
                                }else {
                                    communityPostsViewModel.setTop(1,model);
                                }
                            }

                            @Override
                            public void toLabel(boolean isTop) {
                                getAdapterPosition = baseViewHolder.getAdapterPosition();
                                String tv3 = "";
                                if(isTop){
                                    for (String s : model.getPosted().getLables()){
                                        if (!s.equals("置顶") && !s.equals("匿名")) {
                                            tv3 = s;
                                        }
                                    }
                                    communityPostsViewModel.setLabel("-1",model,tv3);
                                }else {
                                    labelDialog.setCallback(new LabelDialog.Callback() {
                                        @Override
                                        public void toBlack(String tv, String name) {
                                            communityPostsViewModel.setLabel(tv,model,name);
                                        }
                                    });
                                    labelDialog.show(getChildFragmentManager(),"");
                                    labelDialog.initChannelView(labels.getData());
                                }
                            }
                        }).show(v_flag, false, false);
                    }

                }
            });
            // Sets the relative time shown in the header from the post's date.
            headView.getDateTextView().setTime(model.getPosted().getDate());

            /**
             * 帖子内容视图
             */
            PostedEntityView contentView = baseViewHolder.findView(R.id.community_posted_content_view);
            // The content view renders text, pictures, background, video, topic and vote from the
            // whole list model.
            contentView.setExtData(model);
            contentView.getShrinkableTextLayout().setOnClickListener(new GuestOnClickListenerDecorator(v -> {
                internalShowPostedDetailed(model.getPosted().getId());
            }));
            contentView.getVideoGroup().setOnClickListener(new GuestOnClickListenerDecorator(v -> {
                ShortVideoPlayActivity.Companion.start(
                        getContext(),
                        (int) model.getPosted().getId(),
                        ActionSourceType.COMMUNITY_SQUARE,
                        PageCode.PEER_HUMOR_LIST
                );
            }));
            contentView.getTopicBtn().setOnClickListener(new GuestOnClickListenerDecorator(v -> {
                internalShowTopicDetailed(model.getPosted().getTopic().getId());
            }));
            // The picture group reports the index of the tapped image, and internlaShowPicPreview
            // opens the preview at it.
            contentView.getPicGroup().setOnPicClickListener(position -> {
                internlaShowPicPreview(model.getPosted().getImgs(), position);
            });
            contentView.getPicGroup().setBlankOnClickListener(v -> internalShowPostedDetailed(model.getPosted().getId()));
            contentView.getBgGroup().setBlankOnClickListener(v -> internalShowPostedDetailed(model.getPosted().getId()));
            // The look-results button appears only when the signed-in member published the post.
            contentView.getVoteGroup().setShowLookBtn(Config.User.memberID() == model.getPosted().getPublisher().getId());
            contentView.getVoteGroup().setOnVoteSubmitListener(data -> {
                // The holder position is read at submit time, so it stays right after rows above
                // this one are inserted or removed.
                internalDoVote(data, model, baseViewHolder.getAdapterPosition());
            });
            contentView.getVoteGroup().setOnVoteLookListener(data -> {
                VoteOptionDetailDlg dlg = new VoteOptionDetailDlg();
                // Unlike the other dialogs, this one opens in the parent fragment manager.
                dlg.setVoteOptions(model.getVote());
                dlg.show(getParentFragmentManager(),null);
            });

            /**
             * 帖子操作视图
             */
            CommunityPostedOpView opView = baseViewHolder.findView(R.id.community_posted_op_view);
            opView.setExtData(model);
            opView.getShareClick().setOnClickListener(new GuestOnClickListenerDecorator(v -> {
                // doShare emits a PostedShareLinked through getShareLinked, which opens
                // showMorePopup.
                postedDetailedViewModel.doShare(model.getPosted());

                TTQStatisticsManager.onEvent(
                        getContext(),
                        TTQStatisticsManager.NUM_COMMUNITY_POSTER_MORE
                );
            }));
            opView.getCommentsClick().setOnClickListener(new GuestOnClickListenerDecorator(v -> internalDisposeComments(model)));

            opView.getLikeItClick().setOnClickListener(new GuestOnClickListenerDecorator(v -> {

                TTQStatisticsManager.onEvent(
                        getContext(),
                        TTQStatisticsManager.NUM_COMMUNITY_POSTER_PRISE
                );

                // The button's selected state is the current like state. A selected button logs an
                // unlike and asks for false. Otherwise it logs a like and asks for true.
                ActionEntryHelper.INSTANCE.addUserAction(
                        ActionSourceType.COMMUNITY_SQUARE,
                        model.getPosted().getId(),
                        PageCode.PEER_HUMOR_LIST,
                        v.isSelected() ? ActionCode.PEER_HUMOR_CANCEL_LIKE : ActionCode.PEER_HUMOR_LIKE
                );

                AwaitLikeItDlgFgmt fgmt = AwaitLikeItDlgFgmt.likePosted(model.getPosted().getId(),
                        !v.isSelected());
                fgmt.setListener(state -> {
                    // The count is adjusted locally instead of reloaded. Example: with 5 likes, a
                    // successful like gives 6, and an unlike gives 4.
                    model.setLikeIt(state);
                    model.getPosted().setLikeItCount(
                            state ? model.getLikeItCount() + 1 : model.getLikeItCount() - 1
                    );

                    postedAdapter.notifyItemChanged(baseViewHolder.getAdapterPosition());
                });
                fgmt.show(getChildFragmentManager(), null);
            }));
            opView.getRewardClick().setOnClickListener(new GuestOnClickListenerDecorator(v -> internalDisposeReward(model)));

            /**
             * 短评论视图
             */
            ShortCommentsListView shortCommentsView = baseViewHolder.findView(R.id.community_posted_comments);
            // The row shows at most three short comments. More and comment taps open the full
            // detail.
            shortCommentsView.setMaxCount(3);
            shortCommentsView.setOnClickUserListener(user -> {

                ActionEntryHelper.INSTANCE.addUserAction(
                        ActionSourceType.COMMUNITY_SQUARE,
                        model.getPosted().getId(),
                        PageCode.PEER_HUMOR_LIST,
                        ActionCode.PEER_HUMOR_OPEN_FRIEND
                );
                internalShowUserDetailed(user.getId(), model.getPosted().getId());
            });
            shortCommentsView.setOnClickMoreListener(data -> {
                internalShowPostedDetailed(model.getPosted().getId());
            });
            shortCommentsView.setOnClickCommentsListener(data -> {
                internalShowPostedDetailed(model.getPosted().getId());
            });
            shortCommentsView.setExtData(model);
        }
    }

    private class InnerPushFriendItem extends QuickItemBinder<String> {

        @Override
        public void convert(BaseViewHolder holder, String data) {

        }

        @Override
        public int getLayoutId() {
            return 0;
        }

    }

    /**
     * Implementing LoadMoreModule makes BaseQuickAdapter provide getLoadMoreModule, which the
     * fragment uses for paging. Every row uses the one post layout.
     */
    private class InnerPostedAdapter extends BaseQuickAdapter<PostedInList, BaseViewHolder> implements LoadMoreModule {

        public InnerPostedAdapter() {
            super(R.layout.community_item_posted, null);
        }

        @Override
        protected void convert(BaseViewHolder baseViewHolder, PostedInList model) {
            // Long-press opens the post picker. When it asks for removal, the holder's current
            // position is dropped from the adapter.
            baseViewHolder.itemView.setOnLongClickListener(v -> {
                CommunityDlgs.showPostedListPicker(getContext(),
                        getChildFragmentManager(),
                        model.getPosted(),
                        () -> postedAdapter.removeAt(baseViewHolder.getAdapterPosition()));
                return true;
            });

            /**
             * 帖子头部
             */

            UserInfoItemView headView = baseViewHolder.findView(R.id.community_posted_head_view);
            // The whole row opens the post detail through internalDisposeComments, behind the
            // guest decorator.
            baseViewHolder.itemView.setOnClickListener(new GuestOnClickListenerDecorator(v -> internalDisposeComments(model)));
            headView.setOnClickUserListener(new UserInfoItemView.OnClickUserListener() {

                @Override
                public void onClickUser(UserInfoItemView.ExtData user) {
                    // A signed-out user is sent to login before any open-friend log or profile
                    // navigation.
                    if (Config.App.status() != Config.App.STATUS_HAS_USER) {
                        Login.into(AppAgentX.getApplication());
                        return;
                    }
                    ActionEntryHelper.INSTANCE.addUserAction(
                            ActionSourceType.COMMUNITY_SQUARE,
                            model.getPosted().getId(),
                            PageCode.PEER_HUMOR_LIST,
                            ActionCode.PEER_HUMOR_OPEN_FRIEND
                    );
                    internalShowUserDetailed(model.getPosted().getPublisher().getId(), model.getPosted().getId());
                }
            });
            // Both header badges open web pages chosen by fixed ids, each behind the guest
            // decorator.
            headView.getPeflowStatusTextView().setOnClickListener(new GuestOnClickListenerDecorator(v -> WebH5Activity.into(getContext(), 4066)));
            headView.getPointLevelTextView().setOnClickListener(new GuestOnClickListenerDecorator(v -> WebH5Activity.into(getContext(), 4007)));
            headView.setExtData(model.getPosted().getPublisher());

            headView.getLableLayoue().setLables(model.getPosted().getLables());
            LinearLayout v_flag = baseViewHolder.findView(R.id.v_flag);
            // Depends on labels as it was at bind time. The labelBoolean observer rebinds only the
            // tracked row, not every row.
            v_flag.setVisibility(labels.isCan_change_label() ==true ? View.VISIBLE : View.GONE);

            v_flag.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    boolean b = false;
                    boolean showTitlt = false;
                    if(model.getPosted().getLables() != null && model.getPosted().getLables().size() > 0){
                        // j encodes "置顶" as 1 and "匿名" as 2. b is true when the post also carries
                        // some other label: a list longer than two, two labels where j is 1 or 2,
                        // or any labels where j is 0.
                        int  j = (model.getPosted().getLables().contains("置顶") ? 1 : 0) + (model.getPosted().getLables().contains("匿名") ? 2 : 0);
                        showTitlt = model.getPosted().getLables().contains("置顶");
                        if (model.getPosted().getLables().size () > 2){
                            b = true;
                        }else if ((j == 1 || j == 2)  && model.getPosted().getLables().size() > 1){
                            b = true;
                        }else if (j == 0){
                            b = true;
                        }
                        new LabelPop(getContext(), new LabelPop.OnClick() {
                            @Override
                            public void toTop(boolean isTop) {
                                // Stores this holder's position first, so the rebind after setTop
                                // hits this row. true sends 0 and false sends 1 to the view model.
                                getAdapterPosition = baseViewHolder.getAdapterPosition();
                                if(isTop){
                                    communityPostsViewModel.setTop(0,model);
                                }else {
                                    communityPostsViewModel.setTop(1,model);
                                }
                            }

                            @Override
                            public void toLabel(boolean isTop) {
                                getAdapterPosition = baseViewHolder.getAdapterPosition();
                                // With isTop true, the last custom label (neither "置顶" nor "匿名")
                                // is cleared by sending "-1". Otherwise the shared label dialog
                                // collects a new label for this post.
                                String tv3 = "";
                                if(isTop){
                                    for (String s : model.getPosted().getLables()){
                                        if (!s.equals("置顶") && !s.equals("匿名")) {
                                            tv3 = s;
                                        }
                                    }
                                    communityPostsViewModel.setLabel("-1",model,tv3);
                                }else {
                                    labelDialog.setCallback(new LabelDialog.Callback() {
                                        @Override
                                        public void toBlack(String tv,  String name) {
                                            communityPostsViewModel.setLabel(tv,model,name);
                                        }
                                    });
                                    labelDialog.show(getChildFragmentManager(),"");
                                    // The channel options come from the LabelFlag loaded in
                                    // onViewCreated.
                                    labelDialog.initChannelView(labels.getData());
                                }

                            }
                        }).show(v_flag, showTitlt ==true ? true:false , b);
                    }else {
                        // Posts without labels get the popup with the top-title and label flags
                        // both false.
                        new LabelPop(getContext(), new LabelPop.OnClick() {
                            @Override
                            public void toTop(boolean isTop) {
                                getAdapterPosition = baseViewHolder.getAdapterPosition();
                                if(isTop){
                                    communityPostsViewModel.setTop(0,model);
                                }else {
                                    communityPostsViewModel.setTop(1,model);
                                }
                            }

                            @Override
                            public void toLabel(boolean isTop) {
                                getAdapterPosition = baseViewHolder.getAdapterPosition();
                                String tv3 = "";
                                if(isTop){
                                    for (String s : model.getPosted().getLables()){
                                        if (!s.equals("置顶") && !s.equals("匿名")) {
                                            tv3 = s;
                                        }
                                    }
                                    communityPostsViewModel.setLabel("-1",model,tv3);
                                }else {
                                    labelDialog.setCallback(new LabelDialog.Callback() {
                                        @Override
                                        public void toBlack(String tv, String name) {
                                            communityPostsViewModel.setLabel(tv,model,name);
                                        }
                                    });
                                    labelDialog.show(getChildFragmentManager(),"");
                                    labelDialog.initChannelView(labels.getData());
                                }
                            }
                        }).show(v_flag, false, false);
                    }

                }
            });
            headView.getDateTextView().setTime(model.getPosted().getDate());

            /**
             * 帖子内容视图
             */
            PostedEntityView contentView = baseViewHolder.findView(R.id.community_posted_content_view);
            // Giving the whole list model to the content view lets it choose which media group to
            // show.
            contentView.setExtData(model);
            contentView.getShrinkableTextLayout().setOnClickListener(new GuestOnClickListenerDecorator(v -> {
                internalShowPostedDetailed(model.getPosted().getId());
            }));
            contentView.getVideoGroup().setOnClickListener(new GuestOnClickListenerDecorator(v -> {
                // The post id is cast to int because the player start method takes an int id.
                ShortVideoPlayActivity.Companion.start(getContext(),
                        (int) model.getPosted().getId(),
                        ActionSourceType.COMMUNITY_SQUARE,
                        PageCode.PEER_HUMOR_LIST
                );
            }));
            contentView.getTopicBtn().setOnClickListener(new GuestOnClickListenerDecorator(v -> {
                internalShowTopicDetailed(model.getPosted().getTopic().getId());
            }));
            // position is the tapped image's index in model.getPosted().getImgs().
            contentView.getPicGroup().setOnPicClickListener(position -> {
                internlaShowPicPreview(model.getPosted().getImgs(), position);
            });
            contentView.getPicGroup().setBlankOnClickListener(v -> internalShowPostedDetailed(model.getPosted().getId()));
            contentView.getBgGroup().setBlankOnClickListener(v -> internalShowPostedDetailed(model.getPosted().getId()));
            // Shows the vote-results button only to the post's publisher.
            contentView.getVoteGroup().setShowLookBtn(Config.User.memberID() == model.getPosted().getPublisher().getId());
            contentView.getVoteGroup().setOnVoteSubmitListener(data -> {
                // Sends the holder's current position so internalDoVote rebinds the right row
                // after the vote succeeds.
                internalDoVote(data, model, baseViewHolder.getAdapterPosition());
            });
            contentView.getVoteGroup().setOnVoteLookListener(data -> {
                VoteOptionDetailDlg dlg = new VoteOptionDetailDlg();
                dlg.setVoteOptions(model.getVote());
                dlg.show(getParentFragmentManager(),null);
            });

            /**
             * 帖子操作视图
             */
            CommunityPostedOpView opView = baseViewHolder.findView(R.id.community_posted_op_view);
            opView.setExtData(model);
            opView.getShareClick().setOnClickListener(new GuestOnClickListenerDecorator(v -> {
                // The share result arrives through getShareLinked and opens showMorePopup.
                postedDetailedViewModel.doShare(model.getPosted());

                TTQStatisticsManager.onEvent(
                        getContext(),
                        TTQStatisticsManager.NUM_COMMUNITY_POSTER_MORE
                );
            }));
            opView.getCommentsClick().setOnClickListener(new GuestOnClickListenerDecorator(v -> internalDisposeComments(model)));

            // The like request goes through AwaitLikeItDlgFgmt, and the model changes only after
            // that dialog reports the new state.
            opView.getLikeItClick().setOnClickListener(new GuestOnClickListenerDecorator(v -> {

                TTQStatisticsManager.onEvent(
                        getContext(),
                        TTQStatisticsManager.NUM_COMMUNITY_POSTER_PRISE
                );

                ActionEntryHelper.INSTANCE.addUserAction(
                        ActionSourceType.COMMUNITY_SQUARE,
                        model.getPosted().getId(),
                        PageCode.PEER_HUMOR_LIST,
                        v.isSelected() ? ActionCode.PEER_HUMOR_CANCEL_LIKE : ActionCode.PEER_HUMOR_LIKE
                );

                AwaitLikeItDlgFgmt fgmt = AwaitLikeItDlgFgmt.likePosted(model.getPosted().getId(),
                        !v.isSelected());
                fgmt.setListener(state -> {
                    // Stores the new state and moves the count up or down by one, then rebinds the
                    // holder's current position.
                    model.setLikeIt(state);
                    model.getPosted().setLikeItCount(
                            state ? model.getLikeItCount() + 1 : model.getLikeItCount() - 1
                    );

                    postedAdapter.notifyItemChanged(baseViewHolder.getAdapterPosition());
                });
                fgmt.show(getChildFragmentManager(), null);
            }));
            opView.getRewardClick().setOnClickListener(new GuestOnClickListenerDecorator(v -> internalDisposeReward(model)));

            /**
             * 短评论视图
             */
            ShortCommentsListView shortCommentsView = baseViewHolder.findView(R.id.community_posted_comments);
            // Limits the preview to three comments. Tapping a commenter logs the action and opens
            // that user's profile.
            shortCommentsView.setMaxCount(3);
            shortCommentsView.setOnClickUserListener(user -> {

                ActionEntryHelper.INSTANCE.addUserAction(
                        ActionSourceType.COMMUNITY_SQUARE,
                        model.getPosted().getId(),
                        PageCode.PEER_HUMOR_LIST,
                        ActionCode.PEER_HUMOR_OPEN_FRIEND
                );
                internalShowUserDetailed(user.getId(), model.getPosted().getId());
            });
            shortCommentsView.setOnClickMoreListener(data -> {
                internalShowPostedDetailed(model.getPosted().getId());
            });
            shortCommentsView.setOnClickCommentsListener(data -> {
                internalShowPostedDetailed(model.getPosted().getId());
            });
            shortCommentsView.setExtData(model);
        }
    }

    /**
     * 圈子分类弹窗
     */
    private static class CommunityCategoresPopupWindow extends AppPopupWindow {

        private final CommunityPopupwindowCategoresBinding binding;
        private final CommunityCategoryAdapter communityCategoryAdapter;
        private final FlexboxLayoutManager layoutManager;

        CommunityCategoresPopupWindow(Context context, List<CommunityCategory> datas, CommunityCategory current) {
            super(context);
            // Full width, so the flexbox rows can wrap across the screen.
            setWidth(ViewGroup.LayoutParams.MATCH_PARENT);

            binding = CommunityPopupwindowCategoresBinding.inflate(LayoutInflater.from(context));
            setContentView(binding.getRoot());
            binding.popupwindowCloseBtn.setOnClickListener(v -> dismiss());

            layoutManager = new FlexboxLayoutManager(context);
            // Chips wrap into rows left to right, and items in a row stretch to equal height.
            layoutManager.setFlexWrap(FlexWrap.WRAP);
            layoutManager.setFlexDirection(FlexDirection.ROW);
            layoutManager.setAlignItems(AlignItems.STRETCH);
            // The same threshold as the strip: more than three categories are start-aligned, and
            // three or fewer are centred.
            if (datas.size() > 3) {
                layoutManager.setJustifyContent(JustifyContent.FLEX_START);
            } else {
                layoutManager.setJustifyContent(JustifyContent.CENTER);
            }
            binding.popupwindowRecyclerview.setLayoutManager(layoutManager);

            communityCategoryAdapter = new CommunityCategoryAdapter();
            // current is set before setList, so the first bind already marks the selected chip.
            communityCategoryAdapter.current = current;
            communityCategoryAdapter.setList(datas);
            // Calls the listener if one is set and always closes the popup, so choosing a chip
            // with no listener just dismisses it.
            communityCategoryAdapter.setOnItemClickListener((adapter, view, position) -> {
                if (listener != null) {
                    listener.onCategorySelected(communityCategoryAdapter.getItem(position));
                }
                dismiss();
            });

            binding.popupwindowRecyclerview.setAdapter(communityCategoryAdapter);
        }

        /**
         * Set by internalShowAllCategory after construction. It stays null if setListener is never
         * called.
         */
        private OnCategorySelectedListener listener;

        public void setListener(OnCategorySelectedListener listener) {
            this.listener = listener;
        }

        public interface OnCategorySelectedListener {

            void onCategorySelected(CommunityCategory data);
        }
    }
}
