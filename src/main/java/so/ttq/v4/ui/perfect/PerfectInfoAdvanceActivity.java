/*
 * Screen for the advanced profile step: it shows the status of a role application fetched by
 * PerfectInfoAdvanceViewModel and lets the user pick an identity before moving on to an edit
 * screen. initData wires the clicks, the adapter, the observers and the identity chips. onResume
 * closes the screen when the stored identity passes onlyOrdinary; otherwise it clears the row
 * selection and refetches. Chip taps write an identity code into identity, and the next button
 * forwards that code, plus a relation text for code 2, to EditBaseInfoAty or
 * EditBaseInfoAdvancedAty.
 */
package so.ttq.v4.ui.perfect;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;

import com.blankj.utilcode.util.KeyboardUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import so.ttq.AppAgentX;
import so.ttq.Config;
import so.ttq.R;
import so.ttq.databinding.ActivityPerfectAdvanceBinding;
import so.ttq.v3.activites.editbaseinfo.EditBaseInfoAdvancedAty;
import so.ttq.v3.activites.editbaseinfo.EditBaseInfoAty;
import so.ttq.v3.helper.identity.IdentityHelper;
import so.ttq.v4.base.BaseActivity_V4;
import so.ttq.v4.ui.dlgs.Dlgs;

public class PerfectInfoAdvanceActivity extends BaseActivity_V4 implements View.OnClickListener {

    private PerfectInfoAdvanceViewModel viewModel;
    private ActivityPerfectAdvanceBinding binding;
    private BaseQuickAdapter mAdapter;

    /**
     * Builds the same Intent as into() but leaves starting it to the caller.
     */
    public static Intent enterIntent(Context context) {
        return new Intent(context, PerfectInfoAdvanceActivity.class);
    }

    public static void into(Context context) {
        Intent intent = new Intent(context, PerfectInfoAdvanceActivity.class);
        context.startActivity(intent);
    }

    @Override
    public View initView() {
        ActivityPerfectAdvanceBinding inflate = ActivityPerfectAdvanceBinding.inflate(getLayoutInflater());
        binding = inflate;
        return inflate.getRoot();
    }

    @Override
    public void initData() {
        initEvent();
        initAdapter();
        initViewModel();
        initIdentity();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reads the stored identity on every resume, so coming back from an edit screen that
        // changed it can close this screen.
        int identity = Config.User.createMemberHelper().get("identity", 0);
        if (IdentityHelper.onlyOrdinary(identity)) {
            finish();
            return;
        }
        // Clearing identityPos removes the highlight from the adapter rows and disables next, so
        // coming back from an edit screen needs a fresh choice.
        if (identityPos != -1) {
            identityPos = -1;
            mAdapter.notifyDataSetChanged();
            binding.tvPerfectNext.setEnabled(false);
        }
        // Posting queues the fetch on the main thread's message queue, so it runs after onResume
        // returns rather than inside it.
        binding.tvPerfectTips.post(() -> viewModel.getPerfectAdvanceData());
    }


    private void initViewModel() {
        viewModel = new ViewModelProvider(this).get(PerfectInfoAdvanceViewModel.class);
        viewModel.getPerfectAdvance().observe(this, data -> {
            // The same status text fills all three templates. Only the icon, color, tips and
            // button change with the status.
            String toastMsg = so.ttq.helper.IdentityHelper.textMessage(AppAgentX.getApplication(), data.getApply_role_status());
            // Status 1 shows the success icon and a button. Status 2 shows the fail icon, with the
            // memo from the data as tips. Status 0 shows the review icon and hides the button. Any
            // other value leaves the views as they were.
            if (data.getStatus() == 1) {
                binding.ivPerfectAdvance.setImageResource(R.mipmap.ic_perfect_advance_success);
                binding.tvPerfectStatus.setTextColor(ContextCompat.getColor(mContext, R.color.color_00b9cd));
                binding.tvPerfectStatus.setText(getString(R.string.perfect_info_35, toastMsg));
                binding.tvPerfectTips.setText(R.string.perfect_info_36);
                binding.tvPerfectBtn.setVisibility(View.VISIBLE);
                binding.tvPerfectBtn.setText(R.string.perfect_info_37);
            } else if (data.getStatus() == 2) {
                binding.ivPerfectAdvance.setImageResource(R.mipmap.ic_perfect_advance_fail);
                binding.tvPerfectStatus.setTextColor(ContextCompat.getColor(mContext, R.color.color_FD3414));
                binding.tvPerfectStatus.setText(getString(R.string.perfect_info_39, toastMsg));
                binding.tvPerfectTips.setText(data.getOfficial_memo());
                binding.tvPerfectBtn.setVisibility(View.VISIBLE);
                binding.tvPerfectBtn.setText(R.string.perfect_info_40);
            } else if (data.getStatus() == 0) {
                binding.ivPerfectAdvance.setImageResource(R.mipmap.ic_perfect_advance_review);
                binding.tvPerfectStatus.setTextColor(ContextCompat.getColor(mContext, R.color.color_FC9E0F));
                binding.tvPerfectStatus.setText(getString(R.string.perfect_info_41, toastMsg));
                binding.tvPerfectTips.setText(R.string.perfect_info_42);
                binding.tvPerfectBtn.setVisibility(View.GONE);
            }
        });
        viewModel.getAwaitState().observe(this, await -> {
            Dlgs.showAwait(getSupportFragmentManager(), await);
        });
    }


    private void initEvent() {
        binding.tvPerfectBtn.setOnClickListener(this);
        binding.tvPerfectNext.setOnClickListener(this);
        // Next starts disabled. It is enabled by choosing chip 0 or 2, a relation, a profession,
        // or an adapter row.
        binding.tvPerfectNext.setEnabled(false);
    }

    /**
     * 身份选择
     */
    private void initIdentity() {
        binding.tvIdentityPatient.setOnClickListener(view -> selectIdentity(0));
        binding.tvIdentityGuardian.setOnClickListener(view -> selectIdentity(1));
        binding.tvIdentityGravida.setOnClickListener(view -> selectIdentity(2));
        binding.tvIdentityProfessional.setOnClickListener(view -> selectIdentity(3));
        // The child index becomes the position passed on. The order of the children in
        // guardianDetails and professionalDetails must therefore match the position checks in
        // selectGuardian and selectProfessional.
        for (int i = 0; i < binding.guardianDetails.getChildCount(); i++) {
            int position = i;
            binding.guardianDetails.getChildAt(i).setOnClickListener(view -> {
                selectGuardian(position);
            });
        }
        for (int i = 0; i < binding.professionalDetails.getChildCount(); i++) {
            int position = i;
            binding.professionalDetails.getChildAt(i).setOnClickListener(view -> {
                selectProfessional(position);
            });
        }
    }

    private int identity;
    /**
     * -1 means nothing is chosen. Otherwise it holds the index of the last chip or adapter row
     * tapped, and the chips and the adapter share it.
     */
    private int identityPos = -1;
    /**
     * Index of the chosen relation child. It defaults to 0, so the first child's text is used if
     * no relation was tapped.
     */
    private int guardian;

    //认证身份
    private void selectIdentity(int identity) {
        // Every chip is reset to grey and both detail panels are hidden first, so only the tapped
        // chip is highlighted afterwards.
        identityPos = identity;
        //初始化
        binding.tvIdentityPatient.setBackgroundResource(R.drawable.bg_13_f5f5f5);
        binding.tvIdentityPatient.setTextColor(ContextCompat.getColor(this, com.belbefen.common.R.color.color_666666));
        binding.tvIdentityGuardian.setBackgroundResource(R.drawable.bg_13_f5f5f5);
        binding.tvIdentityGuardian.setTextColor(ContextCompat.getColor(this, com.belbefen.common.R.color.color_666666));
        binding.tvIdentityGravida.setBackgroundResource(R.drawable.bg_13_f5f5f5);
        binding.tvIdentityGravida.setTextColor(ContextCompat.getColor(this, com.belbefen.common.R.color.color_666666));
        binding.tvIdentityProfessional.setBackgroundResource(R.drawable.bg_13_f5f5f5);
        binding.tvIdentityProfessional.setTextColor(ContextCompat.getColor(this, com.belbefen.common.R.color.color_666666));
        binding.guardianDetails.setVisibility(View.GONE);
        binding.professionalDetails.setVisibility(View.GONE);
        binding.tvPerfectNext.setEnabled(false);

        //当前选中
        if (identity == 0) {
            binding.tvIdentityPatient.setBackgroundResource(R.drawable.bg_13_00b9cd);
            binding.tvIdentityPatient.setTextColor(ContextCompat.getColor(this, com.belbefen.common.R.color.white));
            this.identity = 1;
            binding.tvPerfectNext.setEnabled(true);
        }
        if (identity == 1) {
            binding.tvIdentityGuardian.setBackgroundResource(R.drawable.bg_13_00b9cd);
            binding.tvIdentityGuardian.setTextColor(ContextCompat.getColor(this, com.belbefen.common.R.color.white));
            binding.guardianDetails.setVisibility(View.VISIBLE);
            this.identity = 2;
        }
        if (identity == 2) {
            binding.tvIdentityGravida.setBackgroundResource(R.drawable.bg_13_00b9cd);
            binding.tvIdentityGravida.setTextColor(ContextCompat.getColor(this, com.belbefen.common.R.color.white));
            this.identity = 33;
            binding.tvPerfectNext.setEnabled(true);
        }
        // Chip 3 sets no code here. identity keeps its previous value until selectProfessional
        // runs.
        if (identity == 3) {
            binding.tvIdentityProfessional.setBackgroundResource(R.drawable.bg_13_00b9cd);
            binding.tvIdentityProfessional.setTextColor(ContextCompat.getColor(this, com.belbefen.common.R.color.white));
            binding.professionalDetails.setVisibility(View.VISIBLE);
        }
    }

    //选择关系
    private void selectGuardian(int position) {
        for (int i = 0; i < binding.guardianDetails.getChildCount(); i++) {
            binding.guardianDetails.getChildAt(i).setSelected(false);
        }
        guardian = position;
        // Position 6 is the guardianOther field, which shows a cursor only while it is selected.
        binding.guardianFather.setSelected(position == 0);
        binding.guardianMather.setSelected(position == 1);
        binding.guardianBrother.setSelected(position == 2);
        binding.guardianSister.setSelected(position == 3);
        binding.guardianSon.setSelected(position == 4);
        binding.guardianDaughter.setSelected(position == 5);
        binding.guardianOther.setSelected(position == 6);
        binding.guardianOther.setCursorVisible(position == 6);
        binding.tvPerfectNext.setEnabled(true);
        // Moving away from the free-text relation hides the keyboard it may have opened.
        if (position != 6) {
            KeyboardUtils.hideSoftInput(binding.guardianOther);
        }
    }

    //专业人士类型
    private void selectProfessional(int position) {
        for (int i = 0; i < binding.professionalDetails.getChildCount(); i++) {
            binding.professionalDetails.getChildAt(i).setSelected(false);
        }
        binding.professionalDoctors.setSelected(position == 0);
        binding.psychiatrist.setSelected(position == 1);
        binding.affectedTeachers.setSelected(position == 2);
        binding.nutritionist.setSelected(position == 3);
        binding.nurse.setSelected(position == 4);
        binding.tvPerfectNext.setEnabled(true);
        // Maps the professional child index to a code; for example, position 1 gives 512. A
        // position past 4 throws IndexOutOfBoundsException from get.
        List<Integer> identityList = new ArrayList<>();
        identityList.add(4);
        identityList.add(512);
        identityList.add(8);
        identityList.add(256);
        identityList.add(1024);
        identity = identityList.get(position);
    }

    private void initAdapter() {
        // Eight message strings become the rows. Each row's index is compared with identityPos to
        // pick the highlighted style.
        List<Integer> msgIds = Arrays.asList(R.string.identity_message_01, R.string.identity_message_02,
                R.string.identity_message_03, R.string.identity_message_04, R.string.identity_message_05,
                R.string.identity_message_06, R.string.identity_message_07, R.string.identity_message_08);
        mAdapter = new BaseQuickAdapter<Integer, BaseViewHolder>(R.layout.item_perfect_info_identity, msgIds) {
            @Override
            protected void convert(BaseViewHolder holder, Integer item) {
                holder.setText(R.id.tv_identity, getString(item));
                // Uses the same highlight drawables and colors as the chips.
                if (identityPos == holder.getLayoutPosition()) {
                    holder.setBackgroundResource(R.id.tv_identity, R.drawable.bg_13_00b9cd);
                    holder.setTextColorRes(R.id.tv_identity, com.belbefen.common.R.color.white);
                } else {
                    holder.setBackgroundResource(R.id.tv_identity, R.drawable.bg_13_f5f5f5);
                    holder.setTextColorRes(R.id.tv_identity, R.color.color_666666);
                }
            }
        };
        List<Integer> identityList = new ArrayList<>();
        identityList.add(1);

        identityList.add(2);
        identityList.add(33);
        identityList.add(4);
        identityList.add(512);
        identityList.add(8);
        identityList.add(256);
        identityList.add(1024);
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Tapping the row that is already selected does nothing. Otherwise the whole list
            // redraws to move the highlight. Row taps do not change identity.
            if (identityPos != position) {
                identityPos = position;
                mAdapter.notifyDataSetChanged();
                binding.tvPerfectNext.setEnabled(true);
            }
        });
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_perfect_btn) {
            // Status 1 opens the advanced editor in mode 1, and any other status opens it in mode
            // 2.
            if (viewModel.getPerfectAdvance().getValue().getStatus() == 1) {
                EditBaseInfoAdvancedAty.into(this, 1);
            } else {
                EditBaseInfoAdvancedAty.into(this, 2);
            }
            return;


        } else if (id == R.id.tv_perfect_next) {
            String guardianStr = "";
            // Under code 2 the chosen relation's text is sent. With relation 6, typed text is
            // required. Empty text stops here with a toast.
            if (identity == 2) {
                // Casts the chosen child to TextView, so every child of guardianDetails must be
                // one. For example, guardian 6 reads whatever was typed into guardianOther.
                guardianStr = ((TextView) binding.guardianDetails.getChildAt(guardian)).getText().toString();
                if (guardian == 6 && guardianStr.isEmpty()) {
                    showToast("请填写关系");
                    return;
                }
            }
            // When onlyOrdinary holds, the basic editor opens with the relation text, which is
            // empty except under code 2. Otherwise the advanced editor opens.
            if (IdentityHelper.onlyOrdinary(identity)) {
                EditBaseInfoAty.intoChange(this, guardianStr, identity);
            } else {
                EditBaseInfoAdvancedAty.into(this, identity, 2);
            }
            return;


        }
    }
}
