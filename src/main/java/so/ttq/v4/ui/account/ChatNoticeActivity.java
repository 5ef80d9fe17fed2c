/*
 * Shows notice messages in a list that is fed by ChatNoticeViewModel. initData runs initEvent,
 * initViewModel and initAdapter in that order, then posts the first page request. Pull-to-refresh
 * asks the view model for the next page, and those rows are inserted at the top of the list. An
 * EventBus notice-add event asks it for new notices instead. Child clicks and long-clicks on a row
 * are routed by view id to preview, link, voice, file, video, article or copy actions. The shared
 * ChatVoiceTool listener redraws the list on every playback state change, and the tool is
 * destroyed in onDestroy.
 */
package so.ttq.v4.ui.account;

import aliyun.video.play.AliyunVideoPlayKit;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ConvertUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemChildLongClickListener;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import so.ttq.AppAgentX;
import so.ttq.R;
import so.ttq.activites.WebActivityTest;
import so.ttq.databinding.ActivityChatNoticeBinding;
import so.ttq.route.SampleEnterIntentFactory;
import so.ttq.utils.AnalysisUrlUtil;
import so.ttq.utils.FileUtils;
import so.ttq.v3.activites.chat.chating.ContentFlieTextLink;
import so.ttq.v3.protocol.downloader.FileDownloader;
import so.ttq.v4.base.BaseActivity_V4;
import so.ttq.v4.domain.ChatMsgData;
import so.ttq.v4.domain.ChatNoticeMsgData;
import so.ttq.v4.event.MessageEvent;
import so.ttq.v4.event.MessageType;
import so.ttq.v4.tools.ChatVoiceTool;
import so.ttq.v4.tools.CommonTools;
import so.ttq.v4.tools.GlideEngine;
import so.ttq.v4.ui.widgets.ChatMsgPopup;
import so.ttq.v4.ui.widgets.VItemDecoration;
import so.ttqv2.ui.dialog.CommonDialogKt;

//系统通知列表
public class ChatNoticeActivity extends BaseActivity_V4 {
    private ActivityChatNoticeBinding binding;
    private ChatNoticeAdapter mAdapter;
    private ChatNoticeViewModel viewModel;

    //弹出框
    private ChatMsgPopup chatMsgPopup;

    /**
     * Starts the screen from the caller's context without adding any intent flags, so a
     * non-Activity context is not catered for here.
     */
    public static void into(Context context) {
        Intent intent = new Intent(context, ChatNoticeActivity.class);
        context.startActivity(intent);
    }

    /**
     * Builds the same intent as into but leaves starting it to the caller.
     */
    public static Intent createIntent(Context context) {
        return new Intent(context, ChatNoticeActivity.class);
    }

    /**
     * Delivered on the main thread. Every event type other than notice-add is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void registerEvent(MessageEvent event) {
        if (event.getType() == MessageType.MESSAGE_TYPE_CHAT_NOTICE_ADD) {
            viewModel.getNewNoticeMsgData();
        }
    }

    @Override
    public View initView() {
        binding = ActivityChatNoticeBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initData() {
        // The popup is built once and reused by every long-press, so it has to exist before the
        // adapter's listeners can fire.
        chatMsgPopup = new ChatMsgPopup(mContext);

        // The observers in initViewModel call mAdapter, which initAdapter creates next. The first
        // data request is posted only after all three steps have run.
        initEvent();
        initViewModel();
        initAdapter();

        // Posting to the title view queues the first load until after setup has finished and the
        // view is attached.
        binding.titleView.post(() -> {
            viewModel.getNextNoticeMsgData();
        });
    }


    private void initEvent() {
        // Pulling stays disabled until the view model's refresh flag turns it on. A pull loads the
        // next page rather than reloading the list.
        binding.srlView.setEnableRefresh(false);
        binding.srlView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                viewModel.getNextNoticeMsgData();
            }
        });

        // Any change in voice state redraws every row, so that convert can start or stop the
        // animation on whichever row's id is currently playing.
        ChatVoiceTool.getInstance().setListener(new ChatVoiceTool.OnVoicePlayListener() {
            @Override
            public void onState(int state) {
                mAdapter.notifyDataSetChanged();
            }
        });
    }

    private void initViewModel() {
        viewModel = new ViewModelProvider(ChatNoticeActivity.this).get(ChatNoticeViewModel.class);
        // A full result replaces the adapter's data. An empty list hides the RecyclerView and
        // shows the empty image, and a non-empty one scrolls to the last row.
        viewModel.getRefreshData().observe(this, new Observer<List<ChatNoticeMsgData>>() {
            @Override
            public void onChanged(List<ChatNoticeMsgData> datas) {
                mAdapter.setList(datas);
                if (datas.size() == 0) {
                    binding.rvView.setVisibility(View.GONE);
                    binding.ivEmpty.setVisibility(View.VISIBLE);
                } else {
                    scrollToPosition();
                }
            }
        });

        viewModel.getLoadMoreData().observe(this, new Observer<List<ChatNoticeMsgData>>() {
            @Override
            public void onChanged(List<ChatNoticeMsgData> datas) {
                // Paged results go in at index 0, above the existing rows, and the scroll position
                // is not changed.
                mAdapter.addData(0, datas);
            }
        });

        // One flag does two jobs: it closes any refresh animation still running and decides
        // whether further pulls are allowed. False stops paging.
        viewModel.getRefresh().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean isRefresh) {
                if (binding.srlView.isRefreshing()) {
                    binding.srlView.finishRefresh();
                }
                binding.srlView.setEnableRefresh(isRefresh);
            }
        });
    }

    private void initAdapter() {
        mAdapter = new ChatNoticeAdapter();
        // Only these ids deliver child clicks; taps anywhere else in a row do nothing.
        mAdapter.addChildClickViewIds(R.id.iv_chat_head, R.id.iv_chat_content, R.id.ll_chat_link, R.id.ll_chat_voice, R.id.ll_chat_file, R.id.rl_chat_video, R.id.ll_chat_article);
        mAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Clicks rejected by the base class's isInValidClick check are dropped before any
                // action runs.
                if (isInValidClick()) {
                    return;
                }
                ChatNoticeMsgData data = mAdapter.getData().get(position);
                if (view.getId() == R.id.iv_chat_head) {
                    previewPicture(data.getSender_head());
                } else if (view.getId() == R.id.iv_chat_content) {
                    previewPicture(data.getContent());
                } else if (view.getId() == R.id.ll_chat_link) {
                    // Link rows of src_type 40 show a message dialog with the link title. The
                    // callback handed to it joins a group using the link's extra value, and it
                    // returns null because Function0<Unit> is implemented from Java.
                    if (data.getLinkData().src_type == 40) {
                        CommonDialogKt.showMessageDialog(mContext, data.getLinkData().title, new Function0<Unit>() {
                            @Override
                            public Unit invoke() {
                                viewModel.joinGroup(data.getLinkData().extra);
                                return null;
                            }
                        });
                    } else if (!TextUtils.isEmpty(data.getLinkData().url)) {
                        if (data.getLinkData().url.startsWith("ttq://")) {
                            AnalysisUrlUtil.disPatchUrl(mContext, data.getLinkData().url);
                        } else {
                            WebActivityTest.into(getApplication(), data.getLinkData().url, "");
                        }
                    }
                } else if (view.getId() == R.id.ll_chat_voice) {
                    // Playback is keyed by message id, which is the id the adapter later compares
                    // against to animate the right row.
                    ChatVoiceTool.getInstance().prepareAndPlay(data.getId(), data.getRadio_url());
                } else if (view.getId() == R.id.ll_chat_file) {
                    // The URL is taken from the parsed content. The file is opened as a PDF only
                    // after a successful download; a failed download shows a toast.
                    ContentFlieTextLink link = ContentFlieTextLink.toContent(data.getContent());
                    // Download progress is ignored, so only success or failure is visible to the
                    // user.
                    FileUtils.downloadFile(view.getContext(), link.url, new FileDownloader.OnDownloadCallback() {

                        @Override
                        public void progress(int progress, int max) {

                        }

                        @Override
                        public void success(File file) {
                            FileUtils.openPDFInNative(view.getContext(), file);
                        }

                        @Override
                        public void error(int errorCode, String errorMsg) {
                            showToast("文件下载失败");
                        }
                    });
                } else if (view.getId() == R.id.rl_chat_video) {
                    // The message content is passed as the video path.
                    AliyunVideoPlayKit.playFromLocal(AppAgentX.getApplication(), data.getContent());
                } else if (view.getId() == R.id.ll_chat_article) {
                    // Article rows open only when link_url is non-empty.
                    if(!TextUtils.isEmpty(data.getLink_url())){
                        SampleEnterIntentFactory.chooseIntent(view.getContext(),data.getLink_url());
                    }
                }
            }
        });

        // The long-click handler returns true for every id listed here, so the long-press is
        // consumed even when no popup is shown.
        mAdapter.addChildLongClickViewIds(R.id.tv_chat_content, R.id.iv_chat_content, R.id.ll_chat_link, R.id.ll_chat_voice, R.id.rl_chat_video, R.id.ll_chat_file);
        mAdapter.setOnItemChildLongClickListener(new OnItemChildLongClickListener() {
            @Override
            public boolean onItemChildLongClick(BaseQuickAdapter adapter, View view, int position) {
                ChatNoticeMsgData data = mAdapter.getData().get(position);
                int[] loc = new int[2];
                //获取在当前屏幕内的绝对坐标
                view.getLocationOnScreen(loc);

                // Places the popup above the pressed view, near its horizontal centre. Example at
                // density 3, with the view at screen (100, 500) and a width of 400 px: addX = 200
                // - 90 = 110, so x = 210 and y = 500 - 120 = 380.
                int addX = (view.getWidth() / 2) - ConvertUtils.dp2px(30);
                int x = loc[0] + addX;
                int y = loc[1] - ConvertUtils.dp2px(40);
                // The copy popup appears only for text messages. Other types just consume the
                // long-press.
                if (data.getContent_type() == ChatMsgData.MSG_TYPE_TEXT) {
                    createMsgPopup("复制", x, y, (v) -> {
                        chatMsgPopup.dismiss();
                        if (data.getContent_type() == ChatMsgData.MSG_TYPE_TEXT) {
                            // The success toast is shown only when copyText reports true.
                            boolean isTrue = CommonTools.copyText(mContext, data.getContent());
                            if (isTrue) {
                                showToast("复制成功");
                            }
                        } else if (data.getContent_type() == ChatMsgData.MSG_TYPE_VIDEO) {
                            viewModel.saveVideo(mContext, data.getVideo_url());
                        }
                    });
                }

                return true;
            }
        });

        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        // Stacking from the end anchors rows to the bottom, so a short list sits at the bottom of
        // the view like a chat.
        manager.setStackFromEnd(true);
        binding.rvView.setLayoutManager(manager);
        binding.rvView.addItemDecoration(new VItemDecoration(ConvertUtils.dp2px(10), ConvertUtils.dp2px(10)));
        binding.rvView.setAdapter(mAdapter);
        binding.rvView.setNestedScrollingEnabled(false);
    }

    /**
     * Wraps the single URL in a one-item LocalMedia list and opens the external preview at index
     * 0, using the Glide engine and the default picture style.
     */
    private void previewPicture(String url) {
        List<LocalMedia> selectList = new ArrayList<>();
        LocalMedia info = new LocalMedia();
        info.setPath(url);
        info.setPosition(0);
        selectList.add(info);
        PictureSelector.create(this)
                .themeStyle(R.style.picture_default_style)
                .isNotPreviewDownload(true)
                .imageEngine(GlideEngine.createGlideEngine())
                .openExternalPreview(0, selectList);
    }


    /**
     * Each time it is shown, the shared popup's tv_msg gets the given text and click listener at
     * screen position (x, y), which replaces the previous ones.
     */
    private void createMsgPopup(String tips, int x, int y, View.OnClickListener listener) {
        chatMsgPopup.showPopupWindow(new ChatMsgPopup.OnPopupClickListener() {
            @Override
            public void getView(View view) {
                TextView tv = view.findViewById(R.id.tv_msg);
                tv.setText(tips);
                tv.setOnClickListener(listener);
            }
        }, x, y);
    }


    @Override
    public boolean initEventBus() {
        // Returning true opts this screen in to the base class's EventBus handling, which
        // registerEvent relies on.
        return true;
    }

    /**
     * Posting waits until the adapter has laid out the new list before jumping to the last index.
     * This is only called after a non-empty list, so size minus 1 is at least 0.
     */
    public void scrollToPosition() {
        binding.getRoot().post(() -> {
            binding.rvView.scrollToPosition(mAdapter.getData().size() - 1);
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Tears down the shared ChatVoiceTool when the screen closes, including the listener set
        // in initEvent.
        ChatVoiceTool.getInstance().destroy();
    }
}
