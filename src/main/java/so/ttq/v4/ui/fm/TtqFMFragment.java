/*
 * Shows a pull-to-refresh, paged list of audio items for one topic and drives playback from it.
 * TtqFmListViewModel is scoped to this fragment and supplies the pages: a refresh replaces the
 * adapter's rows and a load more appends to them, while its state LiveData close the refresh
 * header and drive the adapter's load-more footer. TtqFmViewModel is scoped to the activity and
 * carries the player control, status and progress. Each change to that player state rebinds the
 * rows, so that only the row whose URL and id match the current audio shows the playing icon and a
 * progress ring. Tapping a row opens its link, and tapping its play button hands an AudioMateData
 * to the shared view model.
 */
package so.ttq.v4.ui.fm;

import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.belbefen.core.kits.SpanKit;
import com.blankj.utilcode.util.ConvertUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import so.ttq.R;
import so.ttq.activites.WebActivityTest;
import so.ttq.databinding.FragmentTtqFfmBinding;
import so.ttq.route.SampleEnter;
import so.ttq.tv3.sweetclass.musicplay.AudioMateData;
import so.ttq.tv3.sweetclass.musicplay.MusicService;
import so.ttq.v4.base.BaseFragment_v4;
import so.ttq.v4.custom.CircularProgressView;
import so.ttq.v4.network.model.fm.TtqFMData;
import so.ttq.v4.network.util.LoadMoreState;
import so.ttq.v4.tools.GlideTools;
import so.ttq.v4.tools.TimeTool;

public class TtqFMFragment extends BaseFragment_v4 {
    private BaseQuickAdapter mAdapter;
    private FragmentTtqFfmBinding binding;
    private TtqFmListViewModel viewModel;
    private TtqFmViewModel fmViewModel;
    /**
     * Progress ring of the last row bound as the currently playing one; it is set in convert and
     * updated by the progress observer, and stays null until such a row is bound.
     */
    private CircularProgressView circularProgressView;
    /**
     * Player control taken from the activity-scoped view model; while it is null, convert leaves
     * the play icon and progress ring as the layout defines them.
     */
    private MusicService.Control mMusicServiceControl;
    /**
     * Empty-state view inside the binding's root, shown when a refresh delivers a null or empty
     * list.
     */
    private View viewEmpty;

    /**
     * Stores the topic id under "key", which initData reads back to give the list view model its
     * topic before the first refresh.
     */
    public static TtqFMFragment newInstance(int topicId) {
        Bundle args = new Bundle();
        args.putInt("key", topicId);
        TtqFMFragment fragment = new TtqFMFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public View initView(LayoutInflater inflater, ViewGroup container) {
        binding = FragmentTtqFfmBinding.inflate(inflater);
        viewEmpty = binding.getRoot().findViewById(R.id.view_empty);
        return binding.getRoot();
    }


    @Override
    public void onResume() {
        super.onResume();
        // Rebinds every row on return so the play icons and ring match the player's current state;
        // it is skipped while the list is empty, since no rows are bound.
        if (mAdapter != null && !mAdapter.getData().isEmpty()) {
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void initData() {
        // Order matters: the adapter must exist before either view model is observed, because
        // their observers call into mAdapter, and the topic id must be set before the refresh that
        // reads it.
        initEvent();
        initAdapter();
        initViewModel();
        initFMViewModel();
        viewModel.setTopicId(getArguments().getInt("key"));
        // Posting defers the automatic refresh until the layout has been laid out; autoRefresh
        // shows the header and fires onRefresh, which calls doRefresh.
        binding.srlView.post(() -> binding.srlView.autoRefresh());
    }

    private void initEvent() {
        // Pull-down and pull-up gestures are forwarded to the list view model, which sends its
        // results back through the LiveData observed in initViewModel.
        binding.srlView.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                viewModel.doLoadMore();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                viewModel.doRefresh();
            }
        });
    }

    private void initViewModel() {
        // Scoped to this fragment, so each topic page keeps its own list and paging state.
        viewModel = new ViewModelProvider(this).get(TtqFmListViewModel.class);
        //刷新
        viewModel.getRefreshData().observe(this, data -> {
            // setList replaces all rows, so a refresh drops anything appended by earlier load-more
            // calls.
            mAdapter.setList(data);
            viewEmpty.setVisibility(data == null || data.isEmpty() ? View.VISIBLE : View.GONE);
        });
        //加载更多
        viewModel.getLoadMoreData().observe(this, data -> {
            mAdapter.addData(data);
        });
        //刷新状态监听
        viewModel.getRefresh().observe(this, status -> {
            // Any change of the refresh flag closes the header, but only while it is still
            // refreshing, so repeated values do nothing.
            if (binding.srlView.isRefreshing())
                binding.srlView.finishRefresh();
        });
        //加载更多状态监听
        viewModel.getLoadMore().observe(this, status -> {
            // Maps the paging state onto the footer: NOT_MORE shows the end marker, END re-enables
            // loading and ERROR shows the failed state, while START changes nothing here.
            if (status == LoadMoreState.NOT_MORE) {
                mAdapter.getLoadMoreModule().loadMoreEnd();
            } else if (status == LoadMoreState.END) {
                mAdapter.getLoadMoreModule().loadMoreComplete();
            }
            if (status == LoadMoreState.ERROR) {
                mAdapter.getLoadMoreModule().loadMoreFail();
            }
        });
    }

    private void initFMViewModel() {
        // Scoped to the activity but observed with the fragment's lifecycle; the empty total-time
        // observer is one instance shared by every page's fragment and holds none, so it stays on
        // the activity's.
        // The player state is shared with the rest of the activity.
        fmViewModel = new ViewModelProvider(requireActivity()).get(TtqFmViewModel.class);
        //绑定控制器
        fmViewModel.getAudioControl().observe(this, control -> {
            // Keeping the control lets convert compare each row against the current audio, and the
            // rebind applies that comparison to every visible row.
            mMusicServiceControl = control;
            mAdapter.notifyDataSetChanged();
        });
        //绑定音声总时长
        fmViewModel.getAudioTotalTime().observe(requireActivity(), totalTime -> {
        });
        //绑定播放进度
        fmViewModel.getAudioProgress().observe(this, progress -> {
            // The ring is only set once convert has bound a playing row; progress values that
            // arrive before that are dropped.
            if (null != circularProgressView) {
                circularProgressView.setProgress(progress);
            }
        });
        //绑定播放状态
        fmViewModel.getAudioStatus().observe(this, status -> {
            // Each status change rebinds every row, so the playing icon moves to the matching row
            // or leaves it.
            if (null != mAdapter) {
                mAdapter.notifyDataSetChanged();
            }
        });
    }

    private void initAdapter() {
        // The adapter implements LoadMoreModule, which gives it the footer that the load-more
        // state observer drives.
        mAdapter = new InnerAdapter();
        //加载更多事件
        mAdapter.getLoadMoreModule().setOnLoadMoreListener(() -> {
            viewModel.doLoadMore();
        });
        //item点击事件
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Only the first article info entry is used, and a row without one ignores clicks,
            // just as convert skips binding it.
            TtqFMData data = (TtqFMData) mAdapter.getItem(position);
            if (data.getArticle_info().isEmpty())
                return;
            TtqFMData.ArticleInfoBean infoBean = data.getArticle_info().get(0);
            //活动和web混合页面
            String html_url = infoBean.getHtml_url();
            if (html_url.startsWith("ttq://")) {
                SampleEnter.enterFormApp(mContext, html_url);
            } else {
                if (html_url.contains("article")) {
                    WebActivityTest.articleInto(mContext, infoBean.getHtml_url(),
                            infoBean.getTitle(), String.valueOf(infoBean.getId()), "1");
                } else {
                    WebActivityTest.into(mContext, html_url, "");
                }
            }
        });
        //绑定音声播放点击事件
        mAdapter.addChildClickViewIds(R.id.iv_fm_play);
        // Only taps on the play button, registered just above, reach this listener.
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            TtqFMData data = (TtqFMData) mAdapter.getItem(position);
            if (data.getArticle_info().isEmpty())
                return;
            TtqFMData.ArticleInfoBean infoBean = data.getArticle_info().get(0);
            String html_url = infoBean.getHtml_url();
            // The title, image and id come from the article info, while the audio link and play
            // time come from the list item itself.
            WebActivityTest.AudioInfo audioInfo = new WebActivityTest.AudioInfo();
            audioInfo.audioImg = infoBean.getTitle_img();
            audioInfo.audioTitle = infoBean.getTitle();
            audioInfo.id = String.valueOf(infoBean.getId());
            audioInfo.toalTime = data.getPlay_time();
            audioInfo.audioLink = data.getUrl();
            AudioMateData audioMate = AudioMateData.create(audioInfo, html_url);
            // The article id is also put into the extras under a fixed key, next to the id already
            // set on audioInfo.
            audioMate.extra.putString("AudioMateData.Args:audioId", String.valueOf(infoBean.getId()));
            // Only publishes the request on the shared view model; starting playback is left to
            // whatever observes getAudioMate.
            fmViewModel.playAudio(audioMate);
        });
        binding.rvView.setLayoutManager(new LinearLayoutManager(mContext));
        binding.rvView.setAdapter(mAdapter);
    }

    /**
     * Binds one TtqFMData per row from item_ttq_fm; convert reads the fragment's
     * mMusicServiceControl, so rows must be rebound whenever the player state changes.
     */
    private class InnerAdapter extends BaseQuickAdapter<TtqFMData, BaseViewHolder> implements LoadMoreModule {

        public InnerAdapter() {
            super(R.layout.item_ttq_fm);
        }

        @Override
        protected void convert(BaseViewHolder holder, TtqFMData data) {
            // An item without article info gets no binding at all.
            if (data.getArticle_info().isEmpty())
                return;
            TtqFMData.ArticleInfoBean infoBean = data.getArticle_info().get(0);
            // Cover image with corners rounded by 5 dp, converted to pixels for the screen
            // density.
            GlideTools.loadRoundImage(mContext,
                    infoBean.getTitle_img(),
                    (ImageView) holder.getView(R.id.iv_fm_head),
                    ConvertUtils.dp2px(5f));
            holder.setText(R.id.tv_fm_title, infoBean.getTitle());
            holder.setText(R.id.tv_fm_count, getString(R.string.ttq_fm_02, infoBean.getView_count()));
            holder.setText(R.id.tv_fm_time, getString(R.string.ttq_fm_03, TimeTool.parseToHms(data.getPlay_time())));
            TextView tvTips = holder.getView(R.id.tv_fm_tips);
            // A member id of 0 or an empty author falls back to the summary; otherwise the
            // formatted author line is shown, with the author's name colored through SpanKit.
            if (data.getMember_id() == 0 || TextUtils.isEmpty(data.getAuthor())) {
                tvTips.setText(infoBean.getSummary());
            } else {
                String text = getString(R.string.ttq_fm_04, data.getAuthor());
                CharSequence s = new SpannableStringBuilder(text);
                SpanKit.addColor((SpannableStringBuilder) s, data.getAuthor(), getResources().getColor(R.color.color_00b9cd));
                tvTips.setText(s, TextView.BufferType.SPANNABLE);
            }
            //绑定播放图标
            if (mMusicServiceControl != null) {
                Log.e(TAG, "convert: " + mMusicServiceControl.isPlay());
                Log.e(TAG, "convert getUrl: " + data.getUrl() + " getCurrentAudioUrl" + mMusicServiceControl.getCurrentAudioUrl());
                Log.e(TAG, "convert getId: " + infoBean.getId() + " getCurrentAudioId" + mMusicServiceControl.getCurrentAudioId());
                // A row counts as playing only if the player is playing and both its audio URL and
                // its article id equal the current ones; a row with the same URL but another id
                // shows the idle icon.
                if (mMusicServiceControl.isPlay() &&
                        TextUtils.equals(data.getUrl(), mMusicServiceControl.getCurrentAudioUrl()) &&
                        TextUtils.equals(String.valueOf(infoBean.getId()), mMusicServiceControl.getCurrentAudioId())) {
                    holder.setImageResource(R.id.iv_fm_play, R.mipmap.ic_fm_02);
                    holder.setGone(R.id.cpv_view, false);
                    // Capturing this row's ring lets the progress observer update it, and the ring
                    // starts from the player's current progress.
                    circularProgressView = holder.getView(R.id.cpv_view);
                    circularProgressView.setProgress(mMusicServiceControl.getCurrentProgress(), 200L);
                } else {
                    holder.setImageResource(R.id.iv_fm_play, R.mipmap.ic_fm_01);
                    // Hiding the ring in rows that don't match matters because RecyclerView reuses
                    // rows that may have shown it before.
                    holder.setGone(R.id.cpv_view, true);
                }
            }

        }
    }
}
