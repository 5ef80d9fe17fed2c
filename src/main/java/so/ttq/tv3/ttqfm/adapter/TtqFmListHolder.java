/*
 * Binds one FM item to a list row: refresh fills in the cover, title, count, duration and a
 * clickable author credit, then sets the download and play icons from the download task's state
 * and the adapter's playing url. Tapping the row rebuilds a MusicInfoBean list from all adapter
 * items and opens the web page for this row's position. Tapping the icon asks the MusicService to
 * play this item. The download button registers a FileDownloader task with TasksManager, and one
 * shared listener updates the button as that task reports started, progress, error, paused and
 * completed.
 */
package so.ttq.tv3.ttqfm.adapter;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.pelnovia.talnelor.t.tools.er.BasePostionHolder;
import cn.pelnovia.talnelor.t.tools.manager.LogManager;

import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadListener;
import com.liulishuo.filedownloader.FileDownloadSampleListener;
import com.liulishuo.filedownloader.FileDownloader;
import com.liulishuo.filedownloader.model.FileDownloadStatus;

import java.util.ArrayList;
import java.util.List;

import pl.droidsonroids.gif.GifImageView;

import so.ttq.R;
import so.ttq.activites.WebActivityTest;
import so.ttq.v3.helper.imageload.GlideHelper;
import so.ttq.tv3.sweetclass.musicplay.MusicInfoBean;
import so.ttq.tv3.sweetclass.musicplay.MusicService;
import so.ttq.tv3.ttqfm.bean.FmRecommendBean;
import so.ttq.tv3.ttqfm.download.TasksManager;
import so.ttq.tv3.ttqfm.download.TasksManagerModel;
import so.ttq.ui.BaseRippleView;
import so.ttq.ui.SpannableClickable;
import so.ttq.utils.CustomLinkMovementMethod;
import so.ttq.utils.TDateUtil;
import so.ttq.v3.activites.icon.IconActivity;

public class TtqFmListHolder extends BasePostionHolder<FmRecommendBean, BaseRippleView> {

    private FrameLayout fl_icon;
    private ImageView mImageView;
    private TextView textView_name, textView_num, textView_time, tv_name;
    private ImageView img_download;
    private LinearLayout ly_root;
    private GifImageView gImg_icon;
    /**
     * model is replaced on every refresh and download tap, task only on a download tap.
     */
    private TasksManagerModel model;
    private BaseDownloadTask task;
    /**
     * Remote url of the shown item, or the local file path once its download has completed;
     * setIsPalyimg compares against it.
     */
    private String path;
    /**
     * Rebuilt on every row tap from the full adapter data, so its indexes line up with adapter
     * positions.
     */
    private ArrayList<MusicInfoBean> list = new ArrayList<>();
    private TtqFmListAdapter adapter;

    MusicService service;

    protected TtqFmListHolder(Context context, final TtqFmListAdapter adapter, MusicService info) {
        super(context);
        this.service=info;
        this.adapter = adapter;

        // ly_root and fl_icon are used right away, so createView must already have run by this
        // point or these calls throw NullPointerException.
        ly_root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                List<FmRecommendBean> fmApdapterData=adapter.getData();
                initPlayData(fmApdapterData);
                // getPostion indexes the freshly built list, which holds one entry per adapter
                // item in the same order; the literal 2 matches the value passed to playInfo
                // below.
                WebActivityTest.sweetInto(mContext, list.get(getPostion()).web_url, list.get(getPostion()).mus_url, list.get(getPostion()).mus_name, 2, list.get(getPostion()).mus_time);
            }
        });

        fl_icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reads mData at click time, so it plays whatever item the holder shows when
                // tapped; article_info must be non-empty or get(0) throws.
                info.playInfo(mData.id,mData.article_info.get(0).html_url, mData.url, mData.article_info.get(0).title, mData.article_info.get(0).title_img, 2);
                info.play();
            }
        });
    }

    /**
     * Maps each item to a MusicInfoBean. Ids, image, title and page url come from the first
     * article_info entry, and the audio url and author from the item itself. An item with empty
     * article_info or a bad play_time throws partway, leaving list partly filled.
     */
    private void initPlayData(List<FmRecommendBean> mTempData) {
        list.clear();
        for (int i = 0; i < mTempData.size(); i++) {
            MusicInfoBean musicInfoBean = new MusicInfoBean();

            musicInfoBean.id = mTempData.get(i).article_info.get(0).id;
            musicInfoBean.mus_id = mTempData.get(i).id;
            musicInfoBean.mus_img = mTempData.get(i).article_info.get(0).title_img;
            musicInfoBean.mus_url = mTempData.get(i).url;
            musicInfoBean.mus_name = mTempData.get(i).article_info.get(0).title;

            musicInfoBean.web_url = mTempData.get(i).article_info.get(0).html_url;
            // play_time is parsed as a long and multiplied by 1000 before formatting, so "90"
            // becomes 90000; a null or non-numeric value throws NumberFormatException.
            musicInfoBean.mus_time = TDateUtil.parseToHHmmss(Long.parseLong(mTempData.get(i).play_time) * 1000);
            musicInfoBean.author = mTempData.get(i).author;
            list.add(musicInfoBean);

        }
    }

    @Override
    protected View createView(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_ttqfm_index, null);
        mImageView = (ImageView) view.findViewById(R.id.id_imageview_icon);
        textView_name = (TextView) view.findViewById(R.id.id_textview_01);
        textView_num = (TextView) view.findViewById(R.id.id_textview_02);
        textView_time = (TextView) view.findViewById(R.id.id_textview_03);
        tv_name = (TextView) view.findViewById(R.id.id_textview_04);
        img_download = (ImageView) view.findViewById(R.id.id_img_download);
        img_download.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                downStartAction();
            }
        });
        ly_root = (LinearLayout) view.findViewById(R.id.id_linearlayout_01);
        gImg_icon = (GifImageView) view.findViewById(R.id.ivw_splash);
        fl_icon = (FrameLayout) view.findViewById(R.id.id_frame_01);
        return view;
    }

    private void downStartAction() {

        // addTask supplies the model whose url and path feed the FileDownloader task, so the file
        // lands where TasksManager expects it.
        model = TasksManager.getImpl().addTask(mData.url, mData.article_info.get(0).title, mData.article_info.get(0).title_img, mData.article_info.get(0).html_url, mData.author, mData.article_info.get(0).id);
        task = FileDownloader.getImpl().create(model.getUrl())
                .setPath(model.getPath())
                .setCallbackProgressTimes(100)
                .setListener(taskDownloadListener);
        // The task joins TasksManager's holder tracking before start; error, paused and completed
        // each remove it again by id.
        TasksManager.getImpl().addTaskForViewHolder(task);
        task.start();

    }

    /**
     * Matches by url rather than task id, so a callback for a download started while this row
     * showed another item leaves the icon alone; false when no item or url is bound.
     */
    private boolean isShownTask(BaseDownloadTask task) {
        return mData != null && mData.url != null && mData.url.equals(task.getUrl());
    }

    /**
     * Shared by every task this holder starts or re-attaches in refresh(). Callbacks change
     * img_download only when the task's url matches the item the row shows now.
     */
    private FileDownloadListener taskDownloadListener = new FileDownloadSampleListener() {

        @Override
        protected void pending(BaseDownloadTask task, int soFarBytes, int totalBytes) {
            super.pending(task, soFarBytes, totalBytes);
        }

        @Override
        protected void started(BaseDownloadTask task) {
            super.started(task);
            if (isShownTask(task)) img_download.setImageResource(R.drawable.fm_icon_downloading);
        }

        @Override
        protected void connected(BaseDownloadTask task, String etag, boolean isContinue, int soFarBytes, int totalBytes) {
            super.connected(task, etag, isContinue, soFarBytes, totalBytes);

        }

        @Override
        protected void progress(BaseDownloadTask task, int soFarBytes, int totalBytes) {
            super.progress(task, soFarBytes, totalBytes);
            LogManager.e("TtqFmListHolder:progress:"+soFarBytes);
            if (isShownTask(task)) img_download.setImageResource(R.drawable.fm_icon_downloading);
        }

        // error and paused both reset the icon to the idle download state and drop the task from
        // holder tracking.
        @Override
        protected void error(BaseDownloadTask task, Throwable e) {
            super.error(task, e);
            if (isShownTask(task)) img_download.setImageResource(R.drawable.fm_icon_download);
            TasksManager.getImpl().removeTaskForViewHolder(task.getId());

        }

        @Override
        protected void paused(BaseDownloadTask task, int soFarBytes, int totalBytes) {
            super.paused(task, soFarBytes, totalBytes);
            if (isShownTask(task)) img_download.setImageResource(R.drawable.fm_icon_download);
            TasksManager.getImpl().removeTaskForViewHolder(task.getId());
        }

        @Override
        protected void completed(BaseDownloadTask task) {
            super.completed(task);
            LogManager.e("TtqFmListHolder:completed");
            // The downloaded icon is set only if the row still shows this url, but the task is
            // dropped from tracking either way.
            if (isShownTask(task)) img_download.setImageResource(R.drawable.fm_iocn_downloaded);
            TasksManager.getImpl().removeTaskForViewHolder(task.getId());
        }
    };


    @Override
    protected void refresh() {

        // Assumes article_info has at least one entry and play_time is numeric; otherwise binding
        // throws.
        GlideHelper.displayCircleTransform(mContext, mData.article_info.get(0).title_img, mImageView);

        textView_name.setText(mData.article_info.get(0).title);
        textView_num.setText(mData.count);

        textView_time.setText(TDateUtil.parseToHHmmss(Long.parseLong(mData.play_time) * 1000));

        SpannableStringBuilder spannableS = new SpannableStringBuilder("语音来自糖糖圈" + mData.author);

        // The credit is clickable only with a non-empty author and a non-zero member_id; otherwise
        // the whole text, prefix included, is cleared.
        if (mData.author.length() > 0 && mData.member_id != 0) {
            SpannableClickable clickableSpan = new SpannableClickable(Color.parseColor("#00B9CD")) {
                @Override
                public void onClick(View widget) {
                    if (widget instanceof TextView) {
                        IconActivity.into(mContext, mData.member_id);
                    }
                }
            };
            // The span starts at index 7, right after the seven-character prefix, and covers the
            // author name: a 3-character author spans 7 to 10.
            spannableS.setSpan(clickableSpan, 7, mData.author.length() + 7, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            tv_name.setText(spannableS);
            // Without a link movement method the TextView does not pass taps to the clickable
            // span.
            tv_name.setMovementMethod(CustomLinkMovementMethod.getInstance());
        } else {
            tv_name.setText("");
        }

        // Reset to the remote url before the status check, so a row rebound to a new item never
        // keeps the previous item's local path.
        path = mData.url;

        // null when this url was never queued, which leads to the idle, clickable download icon.
        model = TasksManager.getImpl().getTask(mData.url);
        if (model != null) {
            int status = TasksManager.getImpl().getStatus(model.getId(), model.getPath());

            switch (status) {
                case FileDownloadStatus.completed: {
                    // For a finished download, path switches to the local file found through
                    // getByUrl, so setIsPalyimg matches against that path.
                    path = TasksManager.getImpl().getByUrl(mData.url).getPath();
                    img_download.setClickable(false);
                    img_download.setImageResource(R.drawable.fm_iocn_downloaded);
                }
                break;

                // progress and started both show the downloading icon and disable the button, so a
                // second tap cannot start another task.
                case FileDownloadStatus.progress:
                case FileDownloadStatus.started: {
                    img_download.setClickable(false);
                    img_download.setImageResource(R.drawable.fm_icon_downloading);
                }
                break;

                // Covers every other status, such as paused or error, and makes the button
                // clickable again.
                default: {
                    img_download.setClickable(true);
                    img_download.setImageResource(R.drawable.fm_icon_download);
                }
                break;
            }

            // Reattaches the shared listener to the known task by id, so later callbacks reach
            // this row; isShownTask ignores them once the row shows another item.
            FileDownloader.getImpl().replaceListener(model.getId(), taskDownloadListener);
        } else {
            img_download.setClickable(true);
            img_download.setImageResource(R.drawable.fm_icon_download);
        }

        // This check compares the adapter's url with the remote url, while setIsPalyimg compares
        // with path, which differs once the file is downloaded.
        if (mData.url.equals(adapter.getMus_url())) {
            gImg_icon.setImageResource(R.drawable.fm_playing);
        } else {
            gImg_icon.setImageResource(R.drawable.fm_pause);
        }

    }

    public FrameLayout getFl_icon() {
        return fl_icon;
    }

    /**
     * Shows the playing icon only when isPaly is true and url equals path; url must be non-null or
     * equals throws.
     */
    public void setIsPalyimg(String url,boolean isPaly){
        if (isPaly&&url.equals(path)){
            gImg_icon.setImageResource(R.drawable.fm_playing);
        }else {
            gImg_icon.setImageResource(R.drawable.fm_pause);
        }
    }

    /**
     * Reads the mus_url and isPlaying extras and forwards them to setIsPalyimg; a missing
     * isPlaying counts as false and shows the paused icon.
     */
    private class FmStateReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            setIsPalyimg(intent.getStringExtra("mus_url"),intent.getBooleanExtra("isPlaying",false));
        }
    }
}
