/*
 * Shows a topic page with a header (blurred background, round image, title, read and discuss
 * counts), a list of shares under the topic and a bottom button for posting to it. onCreate reads
 * topicId from the arguments, and onViewCreated sets up the list header and swipe refresh, then
 * starts getTopicDetail. That call loads the topic on a worker thread, stores it in mTopic and
 * posts setTopBar to the UI thread, which also fills the bottom bar. Pull-to-refresh fetches page
 * 1 of shares in the background. Returning RESULT_OK from the post editor triggers another
 * refresh.
 */
package so.ttq.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import cn.pelnovia.talnelor.t.tools.manager.LogManager;
import cn.pelnovia.talnelor.t.tools.utils.ThreadUtil;

import com.belbefen.ttq.modules.community.ui.tipic.CommunityTopicAty;

import java.util.List;

import so.ttq.R;
import so.ttq.activites.SendShare;
import so.ttq.activites.TopicDetailActivity;
import so.ttq.adapter.imp.ShareByTopicAdapter;
import so.ttq.domain.bean.share.NewShareBean;
import so.ttq.domain.bean.share.ShareTopicBean;
import so.ttq.manager.statisticsapp.TTQStatisticsManager;
import so.ttq.protocol.iprivate.get.GetShareByTopicProtocol;
import so.ttq.protocol.iprivate.get.GetTopicDetailProtocol;
import so.ttq.ui.layout.BaseSwipeRefreshLaout;
import so.ttq.utils.THintUtil;
import so.ttq.v3.activites.main.guest.GuestOnClickListenerDecorator;
import so.ttq.v3.app.fragment.AppFragment;
import so.ttq.v3.helper.imageload.GlideHelper;

public class TopicDetailFragment extends AppFragment {
    private TextView tvw_share;
    /**
     * Assigned on a worker thread by getTopicDetail. setBottomBar reads this field rather than its
     * parameter, so it only works after a successful load.
     */
    private ShareTopicBean mTopic;
    /**
     * -1 means no topic was given; onViewCreated and getTopicDetail then return early.
     */
    public long topicId;
    private BaseSwipeRefreshLaout refresh;
    private ShareByTopicAdapter mAdapter;
    private ListView mListView;
    private View rootView;

    public static TopicDetailFragment newInstance(long topicId) {
        TopicDetailFragment fragment = new TopicDetailFragment();
        Bundle args = new Bundle();
        args.putLong(TopicDetailActivity.DATA_TOPIC, topicId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getArguments() != null) {
            // Defaults to -1 when the arguments lack the topic key.
            topicId = getArguments().getLong(TopicDetailActivity.DATA_TOPIC, -1);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_topic_detail, container, false);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mListView = (ListView) view.findViewById(R.id.lvw_datas);
        View headView = LayoutInflater.from(getContext()).inflate(R.layout.layout_topic_detail_head, null);
        // The header is added to the list before ShareByTopicAdapter is built from it further
        // down.
        mListView.addHeaderView(headView);
        refresh = (BaseSwipeRefreshLaout) view.findViewById(R.id.refresh);
        refresh.setColorSchemeResources(R.color.swipe_color_1, R.color.swipe_color_2, R.color.swipe_color_3, R.color.swipe_color_4);
        refresh.setSize(SwipeRefreshLayout.DEFAULT);
        refresh.setProgressBackgroundColor(R.color.swipe_background_color);
        // A fully transparent colour (0) removes the pressed highlight from list rows.
        mListView.setSelector(new ColorDrawable(0));
        // Without a topic this returns before the refresh listener, mAdapter and tvw_share are set
        // up, so those stay null.
        if (topicId == -1) return;
        getTopicDetail();
        refresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The list is disabled while loading; the posted runnable below re-enables it
                // whether or not submit succeeded.
                mListView.setEnabled(false);
                ThreadUtil.execute(new Runnable() {
                    @Override
                    public void run() {
                        GetShareByTopicProtocol p = new GetShareByTopicProtocol(topicId, 1, getContext());
                        if (p.submit()) {
                            List<NewShareBean> mData = (List<NewShareBean>) p.getData();
                            if (mData.size() > 0) {
                                List<NewShareBean> oldData = mAdapter.getData();
                                // The sound plays when there was no old data, the new list is
                                // longer or the first id changed. Example: old 10 items with top
                                // id 5, new 10 items with top id 7, so it plays; same count and
                                // same top id stay silent. An empty old list never reaches get(0),
                                // because 0 < mData.size() is already true.
                                if (oldData == null || (oldData.size() < mData.size()) || oldData.get(0).id() != mData.get(0).id()) {
                                    refresh.playMusic();
                                }
                                // The list is replaced only when the server returned at least one
                                // share; an empty result keeps the old rows.
                                mAdapter.setData(mData);
                            }
                        } else {
                            // On failure the server's message is shown as a hint.
                            THintUtil.t("" + p.getDataPackage().message);
                        }
                        // Posting to the refresh view moves the view updates back to the UI
                        // thread.
                        refresh.post(new Runnable() {
                            @Override
                            public void run() {
                                mListView.setEnabled(true);
                                refresh.setRefreshing(false);
                            }
                        });
                    }
                });

            }
        });
        mAdapter = new ShareByTopicAdapter(getContext(), mListView, null, this, topicId);
        tvw_share = (TextView) view.findViewById(R.id.tvw_new_share);
        view.findViewById(R.id.tvw_more_topics).setOnClickListener(v -> {
            internalEnterTopics();
        });
    }

    private void internalEnterTopics() {
        Intent intent = new Intent(getContext(), CommunityTopicAty.class);
        // Mode 1 is passed to the topic list screen under this extra key.
        intent.putExtra("CommunityTopicAty.Args:Mode", 1);
        startActivity(intent);
    }

    /**
     * 设置最底层view
     */
    public void setBottomBar(ShareTopicBean topic) {
        // Status 0 greys out and disables the button, and status 1 enables it so it opens the post
        // editor; any other status leaves the button as it was.
        if (mTopic.getStatus() == 0) {//已经关闭
            tvw_share.setEnabled(false);
            tvw_share.setBackgroundColor(getResources().getColor(R.color.line_color));
            tvw_share.setText(R.string.topic_has_close);
        } else if (mTopic.getStatus() == 1) {//能到朋友圈
            tvw_share.setEnabled(true);
            tvw_share.setBackgroundColor(getResources().getColor(R.color.base_blue));
            tvw_share.setText(R.string.topic_to_say);
            tvw_share.setOnClickListener(new GuestOnClickListenerDecorator(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showCommunityPostsEdit(mTopic.getTitle(), mTopic.getTopicId());
                }
            }));
        }
    }

    /**
     * The request code that onActivityResult matches to refresh after posting.
     */
    private static final int REUQEST_CODE_OPEN_COMMUNITY_POSTS_EDIT = 1;

    private void showCommunityPostsEdit(String topicName, long id) {
        // Records a statistics event before the editor opens.
        TTQStatisticsManager.onEvent(getContext(), "num_topic_tapAddTopic");
        Intent in = SendShare.enterIntent(getContext());
        SendShare.IntentWriteFactory.setTopic(in, topicName, id);
        startActivityForResult(in, REUQEST_CODE_OPEN_COMMUNITY_POSTS_EDIT);
    }

    /**
     * 顶部 view
     */
    public void setTopBar(final ShareTopicBean topic) {
        // Before onCreateView has run, rootView is null and the update is dropped.
        if (null != rootView) {
            // The caller is a worker thread, so the view work is posted to run on the UI thread.
            rootView.post(new Runnable() {
                @Override
                public void run() {
                    LogManager.e("topic:imgUrl=" + topic.getImgUrl() + ",\n title=" + topic.getFormatTitle() + ",readCount=" + topic.getReadCount());
                    setBottomBar(topic);
                    ImageView topRootImg = (ImageView) rootView.findViewById(R.id.ivw_bg);
                    ImageView topImg = (ImageView) rootView.findViewById(R.id.ivw_pic);
                    TextView topTitle = (TextView) rootView.findViewById(R.id.tvw_title);
                    TextView topContent = (TextView) rootView.findViewById(R.id.tvw_content);
                    TextView topRead = (TextView) rootView.findViewById(R.id.tvw_read_count);
                    TextView topDis = (TextView) rootView.findViewById(R.id.tvw_discuss_count);
                    FrameLayout topRoot = (FrameLayout) rootView.findViewById(R.id.flt_bg);
                    topTitle.setText(topic.getFormatTitle());
                    topContent.setText(topic.getContent());
                    topRead.setText(getResources().getString(R.string.topic_read_count_pattern, topic.getReadCount()));
                    topDis.setText(getResources().getString(R.string.topic_discuss_count_pattern, topic.getDiscussCount()));
                    GlideHelper.displayBlurImg(getContext(), topic.getImgUrl(), topRootImg);
                    // When the topic has no circle image URL, the main image URL is used for the
                    // round picture instead.
                    if (topic.getCircle_img().isEmpty()) {
                        GlideHelper.displayCircleTransform(getContext(), topic.getImgUrl(), topImg);
                    } else {
                        GlideHelper.displayCircleTransform(getContext(), topic.getCircle_img(), topImg);
                    }
                    // A semi-transparent black foreground darkens the blurred background behind
                    // the header text.
                    topRoot.setForeground(new ColorDrawable(Color.parseColor("#66000000")));
                }
            });
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result from the post editor reloads the list; other results and
        // request codes are ignored.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == REUQEST_CODE_OPEN_COMMUNITY_POSTS_EDIT) {
                refresh();
            }
        }
    }

    /**
     * The null check covers calls made before onViewCreated has found the refresh layout.
     */
    public void refresh() {
        if (null != refresh) {
            refresh.refresh();
        }
    }

    public void getTopicDetail() {
        // This check repeats the one in onViewCreated because the method is public and can be
        // called directly.
        if (topicId == -1) return;
        ThreadUtil.execute(new Runnable() {
            @Override
            public void run() {
                GetTopicDetailProtocol topicDetailProtocol = new GetTopicDetailProtocol(topicId, getContext());
                if (topicDetailProtocol.submit()) {
                    ShareTopicBean mData = (ShareTopicBean) topicDetailProtocol.getData();
                    // A failed submit or null data leaves the previous topic and header unchanged.
                    if (null != mData) {
                        mTopic = mData;
                        setTopBar(mTopic);
                    }
                }
            }
        });
    }
}
