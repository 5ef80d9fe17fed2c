/*
 * Shows the glucose alert settings for a bound CGM or Wei Tai device and lets the user add, edit,
 * delete or switch off alerts and unbind the device. The launch extras decide the header text and
 * which unbind path is used. Alerts are reloaded through GuiJiModel on every resume and on
 * pull-to-refresh, split into high and low lists, and shown one tab at a time by change. A
 * successful unbind reported by either view model flags the CGM status for refresh and closes the
 * screen.
 */
package so.ttq.v4.ui.settings;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import cn.pelnovia.talnelor.android.libs.util.SharedPreferencesUtil;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import so.ttq.Config;
import so.ttq.R;
import so.ttq.databinding.ActivityGuiJiSettingBinding;
import so.ttq.v4.base.BaseActivity_V4;
import so.ttq.v4.network.model.BloodAlert;
import so.ttq.v4.tools.SPTools;
import so.ttq.v4.ui.home.linechart.guiji.SisensingViewModel;
import so.ttq.v4.ui.widgets.EditDeletePopup;
import so.ttq.viewmodel.CommonViewModel;
import so.ttqv2.repository.entity.bgsource.MultipleCgmEntity;

/**
 * 设置
 */
public class GuiJiSettingActivity extends BaseActivity_V4 implements View.OnClickListener {
    private static final String EXTRA_CGM_TYPE = "cgmType";
    private static final String EXTRA_WEI_TAI = "weiTai";

    private ActivityGuiJiSettingBinding binding;
    /**
     * These values also serve as the alert_type that routes a loaded alert to a tab, and as the
     * mode handed to BloodAlertAddActivity and the adapters.
     */
    private final int HIGH_MODE = 2; //高于
    private final int LOW_MODE = 1; //低于
    private BaseQuickAdapter highAlertAdapter;
    private BaseQuickAdapter lowAlertAdapter;
    private List<BloodAlert> highAlert = new ArrayList<>();
    private List<BloodAlert> lowAlert = new ArrayList<>();
    private EditDeletePopup editDeletePopup;
    /**
     * The tab currently shown; change sets it, and onEdit and the add buttons read it.
     */
    private int mode = LOW_MODE;
    GuiJiModel guiJiModel;
    private SisensingViewModel sisensingViewModel;
    private int posClose = -1;
    /**
     * Set only by pull-to-refresh, so the alert observer ends the refresh animation for that load
     * and not for the load started in onResume.
     */
    private boolean isFresh;
    private boolean isWeiTai;
    /**
     * Stays SISENSING when the activity is started without the cgmType extra, as intoWeiTai does.
     */
    private MultipleCgmEntity.CgmType cgmType = MultipleCgmEntity.CgmType.SISENSING;

    public static void into(Context context, MultipleCgmEntity.CgmType cgmType) {
        Intent intent = new Intent(context, GuiJiSettingActivity.class);
        intent.putExtra(EXTRA_CGM_TYPE, cgmType.name());
        context.startActivity(intent);
    }

    public static void intoWeiTai(Context context) {
        Intent intent = new Intent(context, GuiJiSettingActivity.class);
        intent.putExtra(EXTRA_WEI_TAI, true);
        context.startActivity(intent);
    }

    @Override
    public View initView() {
        binding = ActivityGuiJiSettingBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initData() {
        isWeiTai = getIntent().getBooleanExtra(EXTRA_WEI_TAI, false);
        String cgmTypeStr = getIntent().getStringExtra(EXTRA_CGM_TYPE);
        if (cgmTypeStr != null) {
            // valueOf throws IllegalArgumentException if the extra names no CgmType constant.
            cgmType = MultipleCgmEntity.CgmType.valueOf(cgmTypeStr);
        }
        
        if (isWeiTai) {
            binding.titleView.setTitleText("微泰一代设置");
            binding.ivIcon.setImageResource(R.mipmap.ic_wei_tai);
            binding.tv01.setText("已绑定（微泰一代账号）");
        } else {
            String name = getCgmName(cgmType);
            binding.titleView.setTitleText(getString(R.string.cgm_setting_title, name));
            binding.tv01.setText(getString(R.string.bound_cgm_account, name));
        }
        
        // Both view models must exist before initModel registers observers on them and before
        // onResume requests alerts.
        guiJiModel = new ViewModelProvider(this).get(GuiJiModel.class);
        sisensingViewModel = new ViewModelProvider(this).get(SisensingViewModel.class);

        // Adapters are built before initModel because the alert observer notifies them and change
        // reads their data.
        initAdapter();

        // Created before any row click can reach show.
        editDeletePopup = new EditDeletePopup(this);
        initModel();
        initEvent();

        binding.srRefresh.setEnableLoadMore(false);
        binding.srRefresh.setOnRefreshListener(new OnRefreshListener() {

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                guiJiModel.getSiUserBloodAlerts();
                isFresh = true;
            }
        });

    }


    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume refreshes the lists on first display and again after returning
        // from another screen, such as the add or edit screen.
        guiJiModel.getSiUserBloodAlerts();
    }

    private void initEvent() {
        binding.ivAdd.setOnClickListener(this);
        binding.tvHeightAlert.setOnClickListener(this);
        binding.tvLowAlert.setOnClickListener(this);
        binding.btnAdd.setOnClickListener(this);
        binding.btnUnBind.setOnClickListener(this);
    }

    private void initModel() {
        // The loaded alerts go to the tab of their type (2 above, else below).
        guiJiModel.getBloodAlertData().observe(this, alerts -> {
            lowAlert.clear();
            highAlert.clear();
            for (BloodAlert alert : alerts) (alert.getAlert_type() == HIGH_MODE ? highAlert : lowAlert).add(alert);
            lowAlertAdapter.notifyDataSetChanged();
            highAlertAdapter.notifyDataSetChanged();
            // Re-applying the current tab updates the empty placeholder for the newly loaded data.
            change(mode);
            if (isFresh) binding.srRefresh.finishRefresh();
            isFresh = false;
        });
        guiJiModel.getBindGuiJi().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                if (!Boolean.TRUE.equals(aBoolean)) return;
                ToastUtils.showShort("解绑成功!");
                CommonViewModel.INSTANCE.setNeedRefreshCgmStatus(true);
                // The Wei Tai keys are cleared on a Wei Tai screen, the gui_ji keys otherwise. All
                // keys are suffixed with the member id. A false or null result leaves the screen
                // open with no message.
                if (isWeiTai) {
                    SPTools.getInstance().remove("wei_tai" + Config.User.memberID());
                    SPTools.getInstance().remove("wei_tai_time_1" + Config.User.memberID());
                } else {
                    SPTools.getInstance().remove("gui_ji" + Config.User.memberID());
                    SPTools.getInstance().remove("gui_ji_id_time_1" + Config.User.memberID());
                }
                finish();
            }
        });


        // Unbind for CGM types other than plain SISENSING reports here; unlike the GuiJiModel
        // path, this one removes no SPTools keys.
        sisensingViewModel.getUnbindResult().observe(this, b -> {
            if (Boolean.TRUE.equals(b)) {
                ToastUtils.showShort("解绑成功!");
                CommonViewModel.INSTANCE.setNeedRefreshCgmStatus(true);
                finish();
            }
        });

    }

    private void initAdapter() {
        highAlertAdapter = new BloodAlertAdapter(highAlert, HIGH_MODE);
        lowAlertAdapter = new BloodAlertAdapter(lowAlert, LOW_MODE);
        // Only the iv_more view of each row is clickable as a child; its click opens the popup for
        // that row's position in the matching list.
        lowAlertAdapter.addChildClickViewIds(R.id.iv_more);
        highAlertAdapter.addChildClickViewIds(R.id.iv_more);
        highAlertAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter baseQuickAdapter, @NonNull View view, int pos) {
                int status = highAlert.get(pos).getStatus();
                show(HIGH_MODE, pos, status);
            }
        });
        lowAlertAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter baseQuickAdapter, @NonNull View view, int pos) {
                int status = lowAlert.get(pos).getStatus();
                show(LOW_MODE, pos, status);
            }
        });

        binding.rvLow.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        binding.rvLow.setAdapter(lowAlertAdapter);

        binding.rvHeight.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        binding.rvHeight.setAdapter(highAlertAdapter);
    }

    private void show(int type, int pos, int stats) {
        posClose = -1;
        editDeletePopup.showPopupWindow(stats, true, new EditDeletePopup.OnPopupClickListener() {
            @Override
            public void onEdit() {
                // Uses the current tab rather than type; the tapped row belongs to the visible
                // list, so both name the same list.
                BloodAlert alert = (mode == HIGH_MODE ? highAlert : lowAlert).get(pos);
                BloodAlertAddActivity.into(mContext, mode, alert);
            }

            @Override
            public void onDelete() {
                // The row is removed locally at once, without waiting for the delete response. If
                // the request fails, the model shows a toast and the row stays removed until the
                // next reload.
                if (type == LOW_MODE) {
                    guiJiModel.deleteSiAlert(lowAlert.get(pos).getId());
                    lowAlert.remove(pos);
                    lowAlertAdapter.notifyDataSetChanged();
                } else {
                    guiJiModel.deleteSiAlert(highAlert.get(pos).getId());
                    highAlert.remove(pos);
                    highAlertAdapter.notifyDataSetChanged();
                }
                // Refreshes the empty placeholder; for example, deleting the last low alert leaves
                // lowAlert empty and makes rl01 visible.
                change(type);
            }

            @Override
            public void onClose() {
                // Only the request is sent and the list is left untouched, so the row's status on
                // screen changes only with a later reload.
                guiJiModel.saveSiAlertStatus(type == LOW_MODE ? lowAlert.get(pos).getId() : highAlert.get(pos).getId());
                posClose = pos;
            }
        });
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_height_alert) {
            change(HIGH_MODE);
        } else if (v.getId() == R.id.tv_low_alert) {
            change(LOW_MODE);
        } else if (v.getId() == R.id.iv_add || v.getId() == R.id.btn_add) {
            // Both add buttons create an alert for the tab currently shown.
            BloodAlertAddActivity.into(this, mode);
        } else if (v.getId() == R.id.btn_un_bind) {
            // Wei Tai is checked before cgmType, since a Wei Tai launch leaves cgmType at its
            // SISENSING default.
            if (isWeiTai) {
                new AlertDialog.Builder(this)
                        .setTitle("取消绑定")
                        .setMessage("彻底解除绑定，需要到微泰一代app中，取消授权")
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                // No open user id is sent for the Wei Tai unbind. The dialog text
                                // tells the user that authorization must also be revoked in the
                                // Wei Tai app.
                                guiJiModel.unBind("", 2);
                            }
                        }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {

                            }
                        })
                        .show();
            }
            else if (cgmType == MultipleCgmEntity.CgmType.SISENSING) {
                // The id is read from the HomeFragment preferences file; if it was never stored,
                // an empty string is sent.
                String openUserId = SharedPreferencesUtil.getSharedPreferences(this, "HomeFragment")
                        .getString("openUserId", "");
                guiJiModel.unBind(openUserId, 1);
            } else {
                // The result of this call arrives through the getUnbindResult observer registered
                // in initModel.
                sisensingViewModel.unbind(cgmType);
            }
        }
    }

    private String getCgmName(MultipleCgmEntity.CgmType type) {
        // QX and DGJK get their own names; any other type, SISENSING included, uses the generic
        // guiji string.
        if (type == MultipleCgmEntity.CgmType.SISENSINGQX) {
            return getString(R.string.guiji_qx);
        } else if (type == MultipleCgmEntity.CgmType.SISENSINGDGJK) {
            return getString(R.string.guiji_dgjk);
        } else {
            return getString(R.string.guiji);
        }
    }

    private void change(int type) {
        mode = type;
        // The selected tab label is drawn in color_292929 and bold, the other in color_4D4D4D and
        // normal weight.
        binding.tvHeightAlert.setTextColor(getResources().getColor(type == HIGH_MODE ? R.color.color_292929 : R.color.color_4D4D4D));
        binding.tvLowAlert.setTextColor(getResources().getColor(type == LOW_MODE ? R.color.color_292929 : R.color.color_4D4D4D));
        binding.tvHeightAlert.setTypeface(Typeface.defaultFromStyle(type == HIGH_MODE ? Typeface.BOLD : Typeface.NORMAL));
        binding.tvLowAlert.setTypeface(Typeface.defaultFromStyle(type == LOW_MODE ? Typeface.BOLD : Typeface.NORMAL));
        // Only the chosen list is visible, and rl01 appears when that list is empty; for example,
        // switching to HIGH_MODE with no high alerts shows rvHeight and rl01 together.
        if (type == HIGH_MODE) {
            binding.rvLow.setVisibility(View.GONE);
            binding.rvHeight.setVisibility(View.VISIBLE);
            binding.rl01.setVisibility(highAlertAdapter.getData().isEmpty() ? View.VISIBLE : View.GONE);
        } else {
            binding.rvLow.setVisibility(View.VISIBLE);
            binding.rvHeight.setVisibility(View.GONE);
            binding.rl01.setVisibility(lowAlertAdapter.getData().isEmpty() ? View.VISIBLE : View.GONE);
        }
    }

}
