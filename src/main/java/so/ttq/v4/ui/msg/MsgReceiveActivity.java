/*
 * Shows, for one message in a room, which members have and have not read it, as two tabs over a
 * single avatar-and-nickname list. into() passes the room and message ids as extras, and onCreate
 * hands them to MsgReceiveViewModel before starting the fetch. The activity only renders: tab
 * clicks go to setUnReadStyle, and three LiveData streams drive the tab styling, the list with its
 * counts, and a wait dialog. setData must run before getMsgReceiveData, because the fetch reads
 * the stored ids.
 */
package so.ttq.v4.ui.msg;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import so.ttq.R;
import so.ttq.base.BaseActivity;
import so.ttq.databinding.ActivityMsgReceiveBinding;
import so.ttq.v4.tools.GlideTools;
import so.ttq.v4.ui.dlgs.Dlgs;

public class MsgReceiveActivity extends BaseActivity implements View.OnClickListener {

    private MsgReceiveViewModel viewModel;
    private ActivityMsgReceiveBinding binding;
    private BaseQuickAdapter mAdapter;

    /**
     * Both ids are read back with a default of 0, so a launch that skips into() fetches with zero
     * ids.
     */
    public static void into(Context context, long roomId, long msgId) {
        Intent intent = new Intent(context, MsgReceiveActivity.class);
        intent.putExtra("roomId", roomId);
        intent.putExtra("msgId", msgId);
        context.startActivity(intent);
    }

    @Override
    public boolean onSupportNavigateUp() {
        finish();
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityMsgReceiveBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        setSupportActionBar(binding.appToolbar);
        getSupportActionBar().setTitle("");
        getSupportActionBar().setSubtitle("");
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        // Observers are registered before mAdapter exists. This works because LiveData only
        // delivers once the activity is started, and by then onCreate has built the adapter.
        initEvent();
        initViewModel();
        initAdapter();

        viewModel.setData(getIntent().getLongExtra("roomId", 0L),
                getIntent().getLongExtra("msgId", 0L));
        viewModel.getMsgReceiveData();
    }

    private void initEvent() {
        binding.llCallMsgReceiveUnread.setOnClickListener(this);
        binding.llCallMsgReceiveRead.setOnClickListener(this);
    }

    private void initViewModel() {
        viewModel = new ViewModelProvider(this).get(MsgReceiveViewModel.class);
        viewModel.getUnReadStyle().observe(this, unReadStyle -> {
            // Clears both labels to a count of zero. When the tab changes after data has loaded,
            // setUnReadStyle then posts a list, and the list observer rewrites the labels with the
            // real counts.
            binding.tvCallMsgReceiveUnread.setText(getString(R.string.msg_receive_02, 0));
            binding.tvCallMsgReceiveRead.setText(getString(R.string.msg_receive_03, 0));

            // The selected tab gets the title color and a visible indicator. The other tab gets
            // grey and an INVISIBLE indicator, which keeps its space so the layout does not shift.
            binding.tvCallMsgReceiveUnread.setTextColor(ContextCompat.getColor(this,
                    unReadStyle ? R.color.app_title_background : R.color.color_666666));
            binding.tvCallMsgReceiveRead.setTextColor(ContextCompat.getColor(this,
                    !unReadStyle ? R.color.app_title_background : R.color.color_666666));
            binding.ivCallMsgReceiveUnread.setVisibility(unReadStyle ? View.VISIBLE : View.INVISIBLE);
            binding.ivCallMsgReceiveRead.setVisibility(unReadStyle ? View.INVISIBLE : View.VISIBLE);
        });
        viewModel.getMsgReceiveList().observe(this, msgReceiveItems -> {
            // Counts come from the whole response rather than from the size of the list being
            // shown, so both labels update whichever tab is selected.
            binding.tvCallMsgReceiveUnread.setText(getString(R.string.msg_receive_02,
                    viewModel.getUnReadCount()));
            binding.tvCallMsgReceiveRead.setText(getString(R.string.msg_receive_03,
                    viewModel.getReadCount()));
            mAdapter.setList(msgReceiveItems);
        });

        viewModel.getAwaitState().observe(this, await -> {
            Dlgs.showAwait(getSupportFragmentManager(), await);
        });
    }

    private void initAdapter() {
        mAdapter = new BaseQuickAdapter<MsgReceiveData.MsgReceiveItem, BaseViewHolder>(R.layout.item_msg_receive) {
            @Override
            protected void convert(BaseViewHolder holder, MsgReceiveData.MsgReceiveItem item) {
                // Rows show only avatar and nickname, and the same layout serves both tabs.
                GlideTools.loadCircleImage(holder.itemView.getContext(), item.getAvatar(), holder.getView(R.id.iv_msg_receive_head));
                holder.setText(R.id.tv_msg_receive_name, item.getNickname());
            }
        };
        binding.rvView.setLayoutManager(new LinearLayoutManager(this));
        binding.rvView.setAdapter(mAdapter);
    }

    @Override
    public void onClick(View v) {
        // Only the two tab containers are registered, so any other id is ignored.
        int id = v.getId();
        if (id == R.id.ll_call_msg_receive_unread) {
            viewModel.setUnReadStyle(true);
        } else if (id == R.id.ll_call_msg_receive_read) {
            viewModel.setUnReadStyle(false);
        }
    }
}
