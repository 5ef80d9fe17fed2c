/*
 * Lets the user pick one video category from a list fetched from the server and returns the choice
 * to the caller as an activity result. into starts the screen for a result with the currently
 * chosen id. onCreate shows a loading dialog and fetches categories on a worker thread, then fills
 * the adapter on the UI thread. One tap on a row toggles it and closes the screen at once. finish
 * reports the category id and title only when they differ from the id the screen started with.
 */
package so.ttq.activites;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.pelnovia.talnelor.t.tools.helper.DialogHelper;
import cn.pelnovia.talnelor.t.tools.utils.ThreadUtil;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import so.ttq.R;
import so.ttq.domain.bean.share.ShareTagBean;
import so.ttq.factory.DialogFactory;
import so.ttq.manager.WrapContentLinearLayoutManager;
import so.ttq.protocol.iprivate.get.GetVideoCategoriesProtocol;
import so.ttq.ui.weiget.DividerItemDecoration;
import so.ttq.v3.app.activity.AppActivity;
import so.ttq.v3.parser.GsonSupport;
import so.ttq.v3.protocol.AppDataParcel;
import so.ttq.v3.protocol.Protocol;

public class VideoSelectActivity extends AppActivity{
    private static final String TAG = "VideoSelectActivity";
    /**
     * Result extra keys built from the class name. The caller reads them from the result intent.
     */
    public static final String RESULT_CATE_ID = VideoSelectActivity.class.getName() + "Result:CateId";
    public static final String RESULT_CATE_TITLE = VideoSelectActivity.class.getName() + "Result:CateTitle";

    /**
     * Input extra key used by into and read in onCreate.
     */
    static final String DATA_CATE_ID = "cate_id";

    private TopicAdapter mTopicAdapter;
    /**
     * Id the screen was opened with, kept so finish can tell whether the choice changed.
     */
    private String oldSelectId;
    private List<ShareTagBean> tagBeanList = new ArrayList<>();
    /**
     * Current choice. The adapter compares each row against it, and click handlers overwrite it.
     */
    private String cate_id;
    /**
     * Title matching cate_id, returned as RESULT_CATE_TITLE. It starts empty because only a tap
     * sets it.
     */
    private String selectContent = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_select_topic);

        setTitleText("选择视频分类").setFitsSystemWindows(true);


        // Both fields start equal, so closing without a tap sets no result.
        oldSelectId = cate_id = getIntent().getStringExtra(DATA_CATE_ID);

        RecyclerView rcv_topic = (RecyclerView) findViewById(R.id.rcv_topic);
        rcv_topic.setLayoutManager(new WrapContentLinearLayoutManager(this));
        rcv_topic.setAdapter(mTopicAdapter = new TopicAdapter());

        int dp = getResources().getDimensionPixelOffset(R.dimen.sticky_item_horizontalSpacing);
        rcv_topic.addItemDecoration(new DividerItemDecoration(this, 1, dp, 0));


        // The loading dialog is dismissed in getVideoSelect once the request returns a response.
        dialog = DialogFactory.optionDialog(this, DialogFactory.Type.BAR, 1);
        DialogHelper.showDialog(this, dialog);
        getVideoSelect();
    }

    /**
     * 视频分类
     */
    public void getVideoSelect() {
        // The request runs on a worker thread. The response is parsed there; the list is replaced
        // and the adapter is notified on the UI thread.
        ThreadUtil.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    GetVideoCategoriesProtocol protocol = new GetVideoCategoriesProtocol();
                    AppDataParcel parcel = (AppDataParcel) protocol.submit();
                    // The dialog closes as soon as submit returns, before the success check.
                    DialogHelper.dismissDialog(VideoSelectActivity.this, dialog);
                    if (parcel.isSucceed()) {
                        // The list is parsed off the UI thread. Only the swap into tagBeanList is
                        // posted, because the adapter reads that field on the UI thread.
                        final List<ShareTagBean> list = GsonSupport.IMPL.parseJson(parcel.getDataString(), new TypeToken<List<ShareTagBean>>(){}.getType());
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // The field is replaced outright, not merged, so each response
                                // shows only the latest list.
                                tagBeanList = list;
                                mTopicAdapter.notifyDataSetChanged();
                            }
                        });
                    }
                } catch (Protocol.ProtocolException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public void finish() {
        // A result is set only when a choice exists and differs from the starting id. With no
        // choice the caller gets the default RESULT_CANCELED. Deselecting sets cate_id
        // to "", so it returns an empty id and title.
        if (cate_id != null && !cate_id.equals(oldSelectId)) {
            Intent intent = new Intent();
            intent.putExtra(RESULT_CATE_ID, cate_id);
            intent.putExtra(RESULT_CATE_TITLE, selectContent);
            setResult(RESULT_OK, intent);
        }
        super.finish();
    }

    public static void into(Activity ctx, int requestCode, String cateId) {
        Intent intent = new Intent(ctx, VideoSelectActivity.class);
        intent.putExtra(DATA_CATE_ID, cateId);
        ctx.startActivityForResult(intent, requestCode);
    }

    /**
     * Loading dialog shared by onCreate and the worker thread in getVideoSelect.
     */
    Dialog dialog;


    class TopicAdapter extends RecyclerView.Adapter {
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

            View inflate = LayoutInflater.from(VideoSelectActivity.this).inflate(R.layout.item_topic_select, parent, false);

            return new TopicHolder(inflate);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            // A null entry leaves the recycled row's views as they were bound last.
            ShareTagBean shareTagBean = tagBeanList.get(position);
            if (shareTagBean == null) {
                return;
            }

            // A null cate_id from the intent matches no row, so nothing is shown as selected.
            if (shareTagBean.cate_id.equals(cate_id)) {
                ((TopicHolder) holder).select.setSelected(true);
            } else {
                ((TopicHolder) holder).select.setSelected(false);
            }

            ((TopicHolder) holder).topic.setText(shareTagBean.cate_name);
            // The row's bean is stored under a layout id as the tag key, so the click handler can
            // read it back from the view.
            holder.itemView.setTag(R.layout.activity_select_topic, shareTagBean);

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The selected state comes from the clicked row's own image view, not from
                    // cate_id.
                    ImageView ivw_select = (ImageView) v.findViewById(R.id.ivw_select);
                    if (ivw_select.isSelected()) {
                        ivw_select.setSelected(false);
                        cate_id = "";
                        selectContent = "";
                    } else {
                        ivw_select.setSelected(true);
                        ShareTagBean shareTagBean = (ShareTagBean) v.getTag(R.layout.activity_select_topic);
                        if (shareTagBean != null) {
                            cate_id = shareTagBean.cate_id;
                            selectContent = shareTagBean.cate_name;
                        }
                    }

                    mTopicAdapter.notifyDataSetChanged();
                    // Each tap closes the screen, so only one choice is made per visit.
                    finish();
                }
            });
        }

        @Override
        public int getItemCount() {
            // The list starts empty, so nothing shows until the request succeeds.
            return tagBeanList.size();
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
}
