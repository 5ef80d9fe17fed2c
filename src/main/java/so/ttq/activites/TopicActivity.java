/*
 * Shows a paged list of all topics and opens a topic's detail screen when its row is tapped.
 * onCreate sets up the RecyclerView and a progress dialog, then requests page 1 through getTopics.
 * getTopics runs GetTopicsProtocol on a ThreadUtil worker and appends each non-empty page to the
 * shared topics list on the UI thread. The adapter reads that list for its count and rows, and
 * binding the last row calls getTopics again to fetch the next page. The isLoading and hasMore
 * flags guard against overlapping requests and stop fetching once a page comes back empty.
 */
package so.ttq.activites;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.appcompat.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import cn.pelnovia.talnelor.t.tools.helper.DialogHelper;
import cn.pelnovia.talnelor.t.tools.utils.ThreadUtil;

import java.util.ArrayList;
import java.util.List;

import so.ttq.R;
import so.ttq.domain.bean.share.ShareTopicBean;
import so.ttq.factory.DialogFactory;
import so.ttq.protocol.iprivate.get.GetTopicsProtocol;
import so.ttq.ui.weiget.DividerItemDecoration;
import so.ttq.v3.base.activity.BasisSwipeActivity;
import so.ttq.v3.helper.imageload.GlideHelper;

public class TopicActivity extends BasisSwipeActivity {

    /**
     * Progress dialog shown while a page is fetched; it is built once in onCreate and reused for
     * every request.
     */
    Dialog dialog;

    private TopicAdapter mTopicAdapter;

    /**
     * Backing list for the adapter; it only grows, by whole pages appended on the UI thread.
     */
    List<ShareTopicBean> topics = new ArrayList<>();

    /**
     * Next page to request; starts at 1 and advances after every successful submit, including one
     * that returns no rows.
     */
    int page = 1;

    /**
     * Cleared once a successful request returns a null or empty page, after which getTopics does
     * nothing; volatile because the worker writes it while the UI thread reads it.
     */
    volatile boolean hasMore = true;

    volatile boolean isLoading = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_topic);
        Toolbar toolbar = setTitleText(R.string.all_topic);
        toolbar.setFitsSystemWindows(true);
        RecyclerView rcv = (RecyclerView) findViewById(R.id.rcv_topic);
        rcv.setLayoutManager(new LinearLayoutManager(this));

        int dividerH = getResources().getDimensionPixelOffset(R.dimen.base_margin_v2v_4dp);
        rcv.addItemDecoration(new DividerItemDecoration(this,1,dividerH,0));
        mTopicAdapter = new TopicAdapter();
        rcv.setAdapter(mTopicAdapter);

        // The dialog must exist before getTopics runs, because getTopics shows it straight away.
        dialog = DialogFactory.optionDialog(this, DialogFactory.Type.BAR,1);
        getTopics();
    }

    /**
     * Fetches the next page unless one is already loading or the last page was empty; only the
     * guard and dialog run on the caller's thread, and the rest runs on a worker.
     */
    public void getTopics() {
        if (!isLoading && hasMore) {
            isLoading = true;
            DialogHelper.showDialog(this,dialog);
            ThreadUtil.execute(new Runnable() {
                @Override
                public void run() {

                    GetTopicsProtocol getRecommendTopic = new GetTopicsProtocol(0, page,TopicActivity.this);
                    boolean recmmendResult = getRecommendTopic.submit();
                    // Cleared before the result is checked, so a failed submit also unlocks the
                    // next call; page and hasMore stay unchanged then, so binding the last row
                    // again retries the same page.
                    isLoading = false;
                    if (recmmendResult) {
                        // Example: after pages 1 and 2 succeed, page is 3, so the next call
                        // requests page 3.
                        page++;
                        final List data = (List) getRecommendTopic.getData();
                        if (data != null && data.size() > 0) {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    mTopicAdapter.notifyDataSetChanged();
                                    topics.addAll(data);
                                }
                            });
                        }else {
                            // A successful but empty page ends paging for the life of this
                            // activity.
                            hasMore = false;
                        }
                    }
                    // Reached on both the success and failure paths once submit returns.
                    DialogHelper.dismissDialog(TopicActivity.this,dialog);
                }
            });
        }
    }

    public static void into(Context context) {
        Intent intent = createIntent(context);
        context.startActivity(intent);
    }

    public static Intent createIntent(Context context) {
        Intent intent = new Intent(context, TopicActivity.class);
        // Needed so into can start this activity from a non-Activity Context such as an
        // application context.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
    }

    class TopicAdapter extends RecyclerView.Adapter<TopicAdapter.TopicHolder> {

        @Override
        public TopicHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(TopicActivity.this).inflate(R.layout.item_topic,parent,false);
            return new TopicHolder(view);
        }

        @Override
        public void onBindViewHolder(TopicHolder holder, final int position) {
            // position maps directly to an index in topics, because the list has no header rows.
            ShareTopicBean topic = topics.get(position);
            if (topic != null) {
                holder.title.setText(topic.getFormatTitle());
                holder.content.setText(topic.getContent());
                holder.readCount.setText(getResources().getString(R.string.topic_read_count_pattern,topic.getReadCount()));
                holder.discussCount.setText(getResources().getString(R.string.topic_discuss_count_pattern,topic.getDiscussCount()));
                GlideHelper.displayRoundCornerImgAtlist(TopicActivity.this,topic.getImgUrl(),holder.pic,0.05f);
                GlideHelper.displayBlurImg(TopicActivity.this,topic.getImgUrl(),holder.bg);
                holder.flt_bg.setForeground(new ColorDrawable(Color.parseColor("#66000000")));
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Reads the list again when the tap happens, using the position captured
                        // at bind time.
                        TopicDetailActivity.into(TopicActivity.this, topics.get(position).topicId);
                    }
                });
            }
            // Binding the last row works as an infinite-scroll trigger; with 20 rows loaded,
            // binding position 19 asks for the next page.
            if (position == getItemCount() - 1) {
                getTopics();
            }
        }

        @Override
        public int getItemCount() {
            return topics.size();
        }

        class TopicHolder extends RecyclerView.ViewHolder {

            ImageView bg;
            ImageView pic;
            TextView title;
            TextView content;
            TextView readCount;
            TextView discussCount;
            FrameLayout flt_bg;

            public TopicHolder(View itemView) {
                super(itemView);
                bg = (ImageView) itemView.findViewById(R.id.ivw_bg);
                pic = (ImageView) itemView.findViewById(R.id.ivw_pic);
                title = (TextView) itemView.findViewById(R.id.tvw_title);
                content = (TextView) itemView.findViewById(R.id.tvw_content);
                readCount = (TextView) itemView.findViewById(R.id.tvw_read_count);
                discussCount = (TextView) itemView.findViewById(R.id.tvw_discuss_count);
                flt_bg = (FrameLayout) itemView.findViewById(R.id.flt_bg);
            }
        }
    }
}
