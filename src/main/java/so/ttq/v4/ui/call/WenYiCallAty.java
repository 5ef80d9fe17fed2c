/*
 * Shows a screen that lists call records in a pull-to-refresh, load-more list and lets the user
 * request a call and then place it. Every resume resets the panels and triggers autoRefresh, which
 * calls WenYiCallViewModel.doRefresh; observers turn the view model's refresh, load-more, list,
 * mobile, phone and await LiveData into UI state. The ready button sends the entered number and a
 * chat id received from a sticky MessageEvent to doCallPhone; the returned number switches to the
 * confirm panel, whose button asks for CALL_PHONE and dials that number. Rows play recordings
 * through one shared VoicePlayTools, and currentPos marks the single row that owns playback.
 */
package so.ttq.v4.ui.call;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.SeekBar;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import cn.pelnovia.talnelor.t.tools.utils.ResourcesUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import so.ttq.R;
import so.ttq.base.BaseActivity;
import so.ttq.databinding.ActivityWenyiCallBinding;
import so.ttq.utils.ToastUtils;
import so.ttq.v4.event.MessageEvent;
import so.ttq.v4.event.MessageType;
import so.ttq.v4.network.util.LoadMoreState;
import so.ttq.v4.permissions.PermissionTools;
import so.ttq.v4.tools.VoicePlayTools;
import so.ttq.v4.ui.dlgs.Dlgs;
import so.ttq.v4.ui.widgets.VoicePlayView;

public class WenYiCallAty extends BaseActivity implements View.OnClickListener {

    /**
     * Shared by every row's VoicePlayView; stopped whenever the list is replaced and released in
     * onDestroy.
     */
    private VoicePlayTools tools;
    private InnerAdapter innerAdapter;
    private WenYiCallViewModel viewModel;

    private ActivityWenyiCallBinding binding;

    /**
     * Set only by the sticky MESSAGE_TYPE_ADD_CALL event; if none was posted it stays 0 and 0 is
     * sent with the call request.
     */
    private long chatID;

    /**
     * Layout position of the row that owns playback, or -1 when no row does.
     */
    private int currentPos = -1;

    /**
     * Starts the screen without extras; the chat id must arrive through a sticky EventBus event
     * posted beforehand.
     */
    public static void into(Context context) {
        Intent intent = new Intent(context, WenYiCallAty.class);
        context.startActivity(intent);
    }

    @Override
    public boolean onSupportNavigateUp() {
        finish();
        return true;
    }

    /**
     * Being sticky, the most recent matching event is delivered as soon as onCreate registers, so
     * chatID is filled before any click. Events of other types are ignored.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void registerEvent(MessageEvent<Long> event) {
        if (event.getType() == MessageType.MESSAGE_TYPE_ADD_CALL) {
            chatID = event.getMessage();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityWenyiCallBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Registration triggers delivery of the sticky event; the matching unregister is in
        // onDestroy.
        EventBus.getDefault().register(this);
        setSupportActionBar(binding.appToolbar);
        getSupportActionBar().setTitle("");
        getSupportActionBar().setSubtitle("");
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        binding.tvCallReady.setOnClickListener(this);
        binding.tvCallConfirm.setOnClickListener(this);

        // tools must exist before rows are bound, and the adapter before the observers, because
        // observer callbacks use both.
        tools = new VoicePlayTools(this);
        initAdapter();
        initViewModel();

        binding.srlCallRecord.setOnRefreshListener(
                new OnRefreshListener() {
                    @Override
                    public void onRefresh(RefreshLayout refreshLayout) {
                        viewModel.doRefresh();
                    }
                }
        );
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Every resume, including a return from the dialer, goes back to the ready panel and
        // reloads the records.
        binding.llCallReady.setVisibility(View.VISIBLE);
        binding.tvCallReady.setVisibility(View.VISIBLE);
        binding.llCallConfirm.setVisibility(View.GONE);
        binding.srlCallRecord.autoRefresh();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        tools.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    private void initViewModel() {
        viewModel = new ViewModelProvider(this).get(WenYiCallViewModel.class);
        // While a refresh runs (true), load-more is disabled; on false the refresh animation is
        // finished and load-more is enabled again.
        viewModel.getRefresh().observe(this,
                value -> {
                    if (!value) binding.srlCallRecord.finishRefresh();
                    innerAdapter.getLoadMoreModule().setEnableLoadMore(!value);
                }
        );
        // START blocks pull-to-refresh during a page load, NOT_MORE shows the end footer, and any
        // other state re-enables refresh and completes the load. The view model sets END before
        // NOT_MORE, so refresh is re-enabled even on the last page.
        viewModel.getLoadMore().observe(this,
                new Observer<LoadMoreState>() {
                    @Override
                    public void onChanged(LoadMoreState loadMoreState) {
                        if (loadMoreState == LoadMoreState.START) {
                            binding.srlCallRecord.setEnableRefresh(false);
                        } else if (loadMoreState == LoadMoreState.NOT_MORE) {
                            innerAdapter.getLoadMoreModule().loadMoreEnd();
                        } else {
                            binding.srlCallRecord.setEnableRefresh(true);
                            innerAdapter.getLoadMoreModule().loadMoreComplete();
                        }
                    }
                }
        );
        viewModel.getRefreshData().observe(this,
                list -> {
                    // A new first page invalidates row positions, so playback is stopped and no
                    // row owns it any more.
                    currentPos = -1;
                    tools.stop();
                    innerAdapter.setList(list);
                }
        );
        viewModel.getLoadMoreData().observe(this,
                list -> {
                    innerAdapter.addData(list);
                }
        );
        viewModel.getCallMobile().observe(this,
                new Observer<String>() {
                    @Override
                    public void onChanged(String s) {
                        // Only fills an empty field, so a number the user typed is not overwritten
                        // by the mobile that each page reload delivers.
                        if (TextUtils.isEmpty(binding.etCallNumber.getText().toString().trim())) {
                            binding.etCallNumber.setText(s);
                        }
                    }
                }
        );
        viewModel.getCallPhone().observe(this,
                new Observer<String>() {
                    @Override
                    public void onChanged(String s) {
                        binding.tvCallReady.setVisibility(View.INVISIBLE);
                        binding.llCallReady.setVisibility(View.GONE);
                        binding.llCallConfirm.setVisibility(View.VISIBLE);
                        binding.tvCallTips01.setText(
                                binding.etCallNumber.getText().toString().trim());
                        // The first tip shows the number the user entered; the second embeds the
                        // number returned by the call request.
                        binding.tvCallTips02.setText(getString(R.string.call_confirm_tips_02, s));
                    }
                }
        );
        viewModel.getAwaitState().observe(this,
                value -> {
                    Dlgs.showAwait(getSupportFragmentManager(), value);
                }
        );
    }

    private void initAdapter() {
        innerAdapter = new InnerAdapter();
        // A first page that does not fill the screen does not trigger load-more by itself.
        innerAdapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(false);
        innerAdapter.getLoadMoreModule().setOnLoadMoreListener(
                new OnLoadMoreListener() {
                    @Override
                    public void onLoadMore() {
                        viewModel.doLoadMore();
                    }
                }
        );
        binding.rvCallRecord.setLayoutManager(new LinearLayoutManager(this));
        binding.rvCallRecord.setAdapter(innerAdapter);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_call_ready) {
            String callNumber = binding.etCallNumber.getText().toString().trim();
            // Only emptiness is checked here; the number's format is not validated before the
            // request.
            if (TextUtils.isEmpty(callNumber)) {
                ToastUtils.show("你的通话手机号不正确");
                return;
            }
            viewModel.doCallPhone(callNumber, chatID);
        } else if (id == R.id.tv_call_confirm) {
            PermissionTools.init(
                    this,
                    ResourcesUtil.getString(R.string.permission_tips_tele_call_phone),
                    new PermissionTools.OnRequestListener() {
                        @Override
                        public void onSuccess(boolean result) {
                            // A false result means permission was not granted, so no call is
                            // placed.
                            if (!result) return;
                            Intent data = new Intent(Intent.ACTION_CALL,
                                    Uri.parse("tel:" + viewModel.getCallPhone().getValue()));
                            startActivity(data);
                        }
                    },
                    Manifest.permission.CALL_PHONE
            );
        }
    }

    /**
     * Implementing LoadMoreModule is what gives the adapter the getLoadMoreModule() used for
     * paging.
     */
    private class InnerAdapter extends BaseQuickAdapter<WenYiCallRecord.WenYiCallRecordList, BaseViewHolder>
            implements LoadMoreModule {

        public InnerAdapter() {
            super(R.layout.item_wenyi_call);
        }

        @Override
        protected void convert(BaseViewHolder holder, WenYiCallRecord.WenYiCallRecordList item) {
            holder.setText(R.id.tv_call_time,
                    getString(R.string.call_time_all, item.getStart_time(), item.getEnd_time()));
            VoicePlayView vplPlay = holder.getView(R.id.vpl_play);

            vplPlay.setData(item, tools);
            vplPlay.setOnClickPlayListener(
                    new VoicePlayView.OnClickPlayListener() {
                        @Override
                        public void onClickPlay() {
                            // When another row starts playing, the previous row is rebound so its
                            // view returns to the idle state, and ownership moves to this row.
                            if (currentPos != holder.getLayoutPosition()) {
                                if (currentPos != -1) {
                                    notifyItemChanged(outer().currentPos);
                                }
                                currentPos = holder.getLayoutPosition();
                            }
                        }
                    }
            );
            vplPlay.setOnDetachedFromWindowListener(
                    new VoicePlayView.OnDetachedFromWindowListener() {
                        @Override
                        public void onDetachedFromWindow() {
                            // When the playing row scrolls off screen, playback stops and
                            // ownership is cleared, so a recycled view never shows a stale state.
                            if (currentPos == holder.getLayoutPosition()) {
                                currentPos = -1;
                                tools.stop();
                                vplPlay.reset();
                            }
                        }
                    }
            );
            vplPlay.setOnProgressChangedListener(
                    new VoicePlayView.OnProgressChangedListener() {
                        @Override
                        public void onProgressChanged(SeekBar seekBar, int progress) {
                            // Dragging the seek bar of a row that is not playing snaps it back to
                            // 0 after 600 ms; only the playing row actually seeks.
                            if (currentPos != holder.getLayoutPosition()) {
                                seekBar.postDelayed(
                                        new Runnable() {
                                            @Override
                                            public void run() {
                                                seekBar.setProgress(0);
                                            }
                                        },
                                        600
                                );
                            } else {
                                vplPlay.seekTo(progress);
                            }
                        }

                        @Override
                        public void onStartTouch() {
                            // Playback pauses while the user holds the playing row's seek bar and
                            // resumes in onStopTouch.
                            if (currentPos == holder.getLayoutPosition()) {
                                vplPlay.setPlayStateStop();
                            }
                        }

                        @Override
                        public void onStopTouch() {
                            if (currentPos == holder.getLayoutPosition()) {
                                vplPlay.setPlayStateStart();
                            }
                        }
                    }
            );
        }

        /**
         * Returns the enclosing activity, used to reach its currentPos from inside the listeners.
         */
        final WenYiCallAty outer() {
            return WenYiCallAty.this;
        }
    }
}
