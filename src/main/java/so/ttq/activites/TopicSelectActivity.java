/*
 * Lets the user pick one topic from a two-section list and returns the choice to the activity that
 * started it. onCreate reads the current topic id from the intent, then starts two independent
 * worker loads: one fills recommendTopics with a single fixed request, the other pages through
 * otherTopics and fetches again whenever the last row is bound. The adapter lays rows out as a
 * header, the recommended topics, a second header, then the other topics, and marks the row whose
 * id equals selectId. Tapping a topic toggles its selection and closes the screen at once. finish
 * sets RESULT_OK with the new id and title only when the id differs from the one passed in.
 */
package so.ttq.activites;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.appcompat.widget.Toolbar;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.pelnovia.talnelor.t.tools.helper.DialogHelper;
import cn.pelnovia.talnelor.t.tools.utils.ThreadUtil;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import so.ttq.R;
import so.ttq.domain.bean.share.ShareTopicBean;
import so.ttq.factory.DialogFactory;
import so.ttq.protocol.iprivate.get.GetTopicsProtocol;
import so.ttq.ui.weiget.DividerItemDecoration;
import so.ttq.v3.base.activity.BasisSwipeActivity;

public class TopicSelectActivity extends BasisSwipeActivity {

    private static final String TAG = "TopicActivity";

    /**
     * Intent extra holding the preselected topic id, written by into; a missing extra reads as -1.
     */
    public static final String DATA_TOPIC_ID = "topic_id";

    Dialog dialog;

    private TopicAdapter mTopicAdapter;

    List<ShareTopicBean> recommendTopics = new ArrayList<>();
    List<ShareTopicBean> otherTopics = new ArrayList<>();

    /**
     * Current choice; -1 means no topic is selected, and selectContent holds the matching title or
     * "" when none is selected.
     */
    private long selectId = -1;
    private String selectContent = "";
    /**
     * Id the screen opened with; finish compares it to selectId to decide whether to return a
     * result.
     */
    private long oldSelectId = -1;

    /**
     * Next page of the second topic list to request; advances only on a successful submit.
     */
    private int page = 1;
    private volatile boolean hasMore = true;
    private volatile boolean isLoading = false;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_topic);
        Toolbar toolbar = setTitleText(R.string.title_topic);
        toolbar.setFitsSystemWindows(true);
        // Both start equal, so leaving without tapping a topic returns no result.
        oldSelectId = selectId = getIntent().getLongExtra(DATA_TOPIC_ID, -1);
        RecyclerView rcv = (RecyclerView) $(R.id.rcv_topic);
        rcv.setLayoutManager(new LinearLayoutManager(this));
        mTopicAdapter = new TopicAdapter();
        rcv.setAdapter(mTopicAdapter);

        int dividerH = getResources().getDimensionPixelOffset(R.dimen.sticky_item_horizontalSpacing);
        rcv.addItemDecoration(new DividerItemDecoration(this,1,dividerH,0));

        dialog = DialogFactory.optionDialog(this, DialogFactory.Type.BAR,1);
        getRecmmondTopics();
        getOtherTopics();
    }

    /**
     * Loads the first list with kind argument 1 and page 1. It has no loading guard and replaces
     * recommendTopics wholesale instead of appending.
     */
    public void getRecmmondTopics() {
        ThreadUtil.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    DialogHelper.showDialog(TopicSelectActivity.this,dialog);
                    final GetTopicsProtocol getRecommendTopic = new GetTopicsProtocol(1, 1,TopicSelectActivity.this);
                    boolean recmmendResult = getRecommendTopic.submit();
                    if (recmmendResult) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // A null response becomes an empty list, so the adapter can always
                                // call size on recommendTopics.
                                recommendTopics  = getRecommendTopic.getData() != null ? (List) getRecommendTopic.getData() : new ArrayList<ShareTopicBean>();
                                mTopicAdapter.notifyDataSetChanged();
                            }
                        });
                    }
                }finally {
                    // The finally block dismisses the dialog even when submit throws.
                    DialogHelper.dismissDialog(TopicSelectActivity.this,dialog);
                }
            }
        });
    }

    /**
     * Appends the next page of topics requested with kind argument 2; the hasMore and isLoading
     * flags keep repeated last-row binds from starting overlapping requests.
     */
    public void getOtherTopics() {
        if ( hasMore && !isLoading) {
            isLoading = true;
            ThreadUtil.execute(new Runnable() {
                @Override
                public void run() {
                    final GetTopicsProtocol getOtherTopics = new GetTopicsProtocol(2, page,TopicSelectActivity.this);
                    boolean otherResult = getOtherTopics.submit();
                    if (otherResult) {
                        page++;
                        isLoading = false;
                        List<ShareTopicBean> list = (List) getOtherTopics.getData();
                        // A null or empty page marks the end, but it still counts as success, so
                        // page has already advanced.
                        if (list == null || list.size() == 0) {
                            hasMore = false;
                        }
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // Reads the response again on the UI thread and skips a null
                                // result, so only notifyDataSetChanged runs in that case.
                                Collection data = (Collection) getOtherTopics.getData();
                                if (data != null) {
                                    otherTopics.addAll(data);
                                }
                                mTopicAdapter.notifyDataSetChanged();
                            }
                        });
                    } else {
                        isLoading = false;
                    }
                }
            });
        }
    }

    @Override
    public void finish() {
        // Example: opened with id 5, tapping the already-selected row sets selectId to -1, so the
        // caller gets RESULT_OK with -1 and an empty title; opened with -1 and leaving at once
        // sets no result, so the caller sees the default RESULT_CANCELED.
        if (oldSelectId != selectId) {
            Intent intent = new Intent();
            intent.putExtra(SendShare.DATA_TOPIC_ID, selectId);
            intent.putExtra(SendShare.DATA_TOPIC_TITLE, selectContent);
            setResult(RESULT_OK, intent);
        }
        super.finish();
    }

    /**
     * Example layout with 3 recommended and 5 other topics: 10 rows, position 0 is a header, 1 to
     * 3 are recommended, 4 is the second header, and 5 to 9 are other topics.
     */
    class TopicAdapter extends RecyclerView.Adapter {

        public static final int TYPE_TITLE = 1;
        public static final int TYPE_TOPIC = 2;

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            RecyclerView.ViewHolder holder = null;
            // Header rows are plain TextViews built in code with padding on every side, and topic
            // rows are inflated from item_topic_select.
            if (viewType == TYPE_TITLE) {
                TextView title = new TextView(TopicSelectActivity.this);
                title.setGravity(Gravity.CENTER_VERTICAL);
                title.setTextColor(getResources().getColor(R.color.record_font_gray));
                int padding = (int) getResources().getDimension(R.dimen.base_margin_v2v);
                title.setPadding(padding,padding,padding,padding);
                holder = new TitleHolder(title);
            } else if (viewType == TYPE_TOPIC) {
                View view = LayoutInflater.from(TopicSelectActivity.this).inflate(R.layout.item_topic_select,parent,false);
                holder = new TopicHolder(view);
            }
            return holder;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            if (position == 0) {
                ((TitleHolder)holder).title.setText(R.string.recommend_topic);
            }else if (position == recommendTopics.size() + 1) {
                ((TitleHolder)holder).title.setText(R.string.all_topic);
            }else {
                ShareTopicBean bean = null;
                // Recommended rows sit one past the first header; in the 3-plus-5 example,
                // position 2 gives index 1.
                int index = position - 1;
                if (index >= 0 && index < recommendTopics.size()) {
                    bean = recommendTopics.get(index);
                }else {
                    // Other-topic rows sit after both headers and the recommended block; position
                    // 7 gives 7 - 2 - 3 = 2.
                    index = position - 2 - recommendTopics.size();
                    if (index >= 0 && index < otherTopics.size()) {
                        bean = otherTopics.get(index);
                    }
                }
                // A position that maps to no loaded topic leaves the row unbound and also skips
                // the load-more check below.
                if (bean == null) {
                    return;
                }
                if (bean.getTopicId() == selectId) {
                    ((TopicHolder)holder).select.setSelected(true);
                }else {
                    ((TopicHolder)holder).select.setSelected(false);
                }
                ((TopicHolder)holder).topic.setText("#"+bean.getTitle()+"#");
                // setTag with a key needs an application resource id; this layout id serves as
                // that key so the click handler can recover the bean.
                holder.itemView.setTag(R.layout.activity_select_topic,bean);
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        final ImageView select = (ImageView) v.findViewById(R.id.ivw_select);
                        // Toggles the choice: tapping the selected row clears selectId and
                        // selectContent, and tapping any other row makes its topic the choice.
                        if (select.isSelected()) {
                            select.setSelected(false);
                            selectId = -1;
                            selectContent = "";
                        }else {
                            select.setSelected(true);
                            ShareTopicBean bean = (ShareTopicBean) v.getTag(R.layout.activity_select_topic);
                            if (bean != null) {
                                selectId = bean.getTopicId();
                                selectContent = bean.getTitle();
                            }
                        }
                        mTopicAdapter.notifyDataSetChanged();
                        // Any tap ends the screen, so finish reports the new selection at once.
                        finish();
                    }
                });
            }
            // Loads more of the second list when the last row is bound; getOtherTopics checks the
            // same flags again.
            if (position == getItemCount() -1 && hasMore && !isLoading) {
                getOtherTopics();
            }
        }

        @Override
        public int getItemCount() {
            // The two header rows are added only when at least one topic is loaded, so an empty
            // screen shows no headers at all.
            int count = recommendTopics.size() + otherTopics.size();
            if (count == 0) {
                return 0;
            }
            return count + 2;
        }

        @Override
        public int getItemViewType(int position) {
            // Matches the header positions used in onBindViewHolder; with no recommended topics,
            // positions 0 and 1 are both headers.
            return position == 0 || position == recommendTopics.size() + 1  ? TYPE_TITLE : TYPE_TOPIC;
        }

        class TitleHolder extends RecyclerView.ViewHolder {

            TextView title;

            public TitleHolder(View itemView) {
                super(itemView);
                title = (TextView) itemView;
            }
        }

        class TopicHolder extends RecyclerView.ViewHolder {

            TextView topic;
            ImageView select;

            public TopicHolder(View itemView) {
                super(itemView);
                topic = (TextView) itemView.findViewById(R.id.tvw_topic);
                select = (ImageView) itemView.findViewById(R.id.ivw_select);
            }
        }
    }

    public static void into(Activity context,int requestCode,long id) {
        Intent intent = new Intent(context, TopicSelectActivity.class);
        intent.putExtra(DATA_TOPIC_ID, id);
        // The chosen id and title come back through onActivityResult with this requestCode.
        context.startActivityForResult(intent,requestCode);
    }
}
