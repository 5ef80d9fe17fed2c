/*
 * Lists the user's shipping addresses and lets them add, edit, delete or, in choose mode, pick
 * one. Each onResume reloads the list on a ThreadUtil worker with GetAddressProtocol and parses it
 * with AddresssPrese. The result is posted to the UI handler, where internalShowContent switches
 * the ViewAnimator between its empty and content children. Row buttons call the delete and edit
 * helpers by adapter position, and a row is removed locally only after the server delete succeeds.
 * Open type and current address id come from the intent or, after recreation, from saved state; a
 * pick is returned as a RESULT_OK intent carrying the AddressBean.
 */
package so.ttq.tv3.mall.activites.address;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.ViewAnimator;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.pelnovia.talnelor.t.tools.utils.ThreadUtil;

import java.util.List;

import so.ttq.R;
import so.ttq.base.BaseActivity;
import so.ttq.tv3.mall.activites.address.protocol.AddresssPrese;
import so.ttq.tv3.mall.activites.address.protocol.DelAddressProtocol;
import so.ttq.tv3.mall.activites.address.protocol.GetAddressProtocol;
import so.ttq.utils.PrivacyMaskUtil;
import so.ttq.v3.protocol.AppDataParcel;
import so.ttq.v3.utils.ActionBarUtils;
import so.ttqv2.analysis.ActionEntryHelper;
import so.ttqv2.repository.entity.analysis.ActionCode;
import so.ttqv2.repository.entity.analysis.ActionSourceType;
import so.ttqv2.repository.entity.analysis.PageCode;

/**
 * 用来处理 地址 获取,删除,更新,添加
 */
public class AddressActivity extends BaseActivity {

    /**
     * Extra key for the picked AddressBean in the result intent; EditAddressActivity also reads
     * its incoming bean under this key.
     */
    public static final String RESULT_ADDRESS = "address";

    /**
     * These two keys are written both into the launch intent and into saved state, so
     * internalGetArgs can read either bundle.
     */
    static final String ARGS_OPEN_TYPE = "AddressActivity.Key:OpenType";
    static final String ARGS_CURRENT_ADDRESS_ID = "AddressActivity.Key:CurrentAddressId";

    /**
     * 预览的模式类型
     */
    public static final int OPEN_TYPE_PREVIEW = 2;

    /**
     * 选择地址的模式类型
     */
    public static final int OPEN_TYPE_CHOOSE = 1;


    /**
     * Read in onCreateViewHolder: only OPEN_TYPE_CHOOSE attaches the row click that returns a
     * pick, and a missing extra gives OPEN_TYPE_PREVIEW.
     */
    public int mOpenType;
    /**
     * This is -1 when no current address was passed; the row whose id equals this value shows the
     * current marker.
     */
    private long mCurrentAddressId;

    /**
     * 内容View切换器
     */
    private ViewAnimator mViewanimator;


    /**
     * 地址项目的内容RecyclerView
     */
    private RecyclerView mRecyclerView;

    /**
     * 地址的数据适配器
     */
    private InnerAddressAdapter mInnerAddressAdapter;

    /**
     * 地址的数据列表
     */
    private List<AddressBean> mAddresses;

    /**
     * Missing keys fall back to preview mode and id -1, which matches createIntent leaving out the
     * id extra for -1.
     */
    private void internalGetArgs(Bundle args) {
        this.mOpenType = args.getInt(ARGS_OPEN_TYPE, OPEN_TYPE_PREVIEW);
        this.mCurrentAddressId = args.getLong(ARGS_CURRENT_ADDRESS_ID, -1);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Storing the same keys lets a recreated activity restore its mode and marker from
        // savedInstanceState instead of the intent.
        outState.putInt(ARGS_OPEN_TYPE, mOpenType);
        outState.putLong(ARGS_CURRENT_ADDRESS_ID, mCurrentAddressId);
        super.onSaveInstanceState(outState);
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // 获取界面参数
        if (savedInstanceState != null) {
            // Saved state wins over the intent, since it holds the values of the instance being
            // restored.
            internalGetArgs(savedInstanceState);
        } else if (getIntent() != null) {
            Intent intent = getIntent();
            internalGetArgs(intent.getExtras());
        }


        // 设置界面XML
        setContentView(R.layout.app_aty_address);

        // 初始化标题栏
        // toolbar
        ActionBarUtils.initToolbarAndSetTitleText(this, R.string.mall_address);

        // Children 1 and 2 of this ViewAnimator are the empty view and the list;
        // internalShowContent picks between them.
        mViewanimator = findViewById(R.id.app_viewanimator);
        mRecyclerView = findViewById(R.id.app_recyclerview);
        RecyclerView.LayoutManager mgr = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        mRecyclerView.setLayoutManager(mgr);

        mInnerAddressAdapter = new InnerAddressAdapter();
        mRecyclerView.setAdapter(mInnerAddressAdapter);


        // mAddresses is still null here on a fresh instance, so the empty child shows until the
        // load started in onResume returns.
        internalShowContent();
    }

    /**
     * Looks up the platform status_bar_height dimension. If it is not found, the id is 0 and 30
     * pixels is returned instead.
     */
    private int getStatusBarHeight(Context context) {
        int height = 0;
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            height = context.getResources().getDimensionPixelSize(resourceId);
        } else {
            height = 30;
        }
        return height;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_mall_add_adess, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.id_add_adress) {
            // Logs the add click, then opens the editor with no bean, which is its add mode; the
            // list refreshes when this screen resumes.
            ActionEntryHelper.INSTANCE.addUserAction(ActionSourceType.OTHER, 0, PageCode.ADDRESS_MANAGEMENT_PAGE, ActionCode.ADDRESS_MANAGEMENT_PAGE_CLICK_ADD);
            EditAddressActivity.into(this);
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading here, not only in onCreate, makes changes made in EditAddressActivity appear
        // on return.
        internalLoad();
    }

    /**
     * 加载（获取）全部的地址信息
     */
    private void internalLoad() {
        // The protocol call runs off the UI thread, and loaded stays null on a failed reply or an
        // exception.
        ThreadUtil.execute(() -> {
            List<AddressBean> loaded = null;
            try {
                AppDataParcel parcel = (AppDataParcel) new GetAddressProtocol().submit();
                if (parcel.isSucceed()) {
                    loaded = new AddresssPrese().parse(parcel.getDataString());
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                // The finally block always posts back, so the screen is redrawn even after an
                // error. A null result keeps the previous list, so a failed reload leaves the old
                // rows in place. The value is copied to a final local because loaded is reassigned
                // and the lambda needs an effectively final capture.
                final List<AddressBean> result = loaded;
                getUiHandler().post(() -> {
                    if (result != null) {
                        mAddresses = result;
                    }
                    internalShowContent();
                });
            }
        });
    }

    /**
     * 显示界面
     */
    private void internalShowContent() {
        // Both null and an empty list count as empty, and only the content branch notifies the
        // adapter.
        if (mAddresses == null || mAddresses.size() == 0) {
            // 只显示空View
            mViewanimator.setDisplayedChild(1);

        } else {
            // 只显示内容View
            mViewanimator.setDisplayedChild(2);

            // 刷新内容
            mInnerAddressAdapter.notifyDataSetChanged();
        }
    }


    /**
     * 选择地址的业务处理函数
     */
    private void internalFinishResult(int adapterPosition) {
        // The position is the holder's adapter position at click time. AddressBean is
        // Serializable, so it travels in the result intent under RESULT_ADDRESS.
        AddressBean bean = mAddresses.get(adapterPosition);

        Intent data = new Intent();
        data.putExtra(RESULT_ADDRESS, bean);

        setResult(Activity.RESULT_OK, data);
        finish();
    }

    private void internallDelAddress(int adapterPosition) {
        // The click is logged on the UI thread, then the delete request runs on a worker.
        ActionEntryHelper.INSTANCE.addUserAction(ActionSourceType.OTHER, 0, PageCode.ADDRESS_MANAGEMENT_PAGE, ActionCode.ADDRESS_MANAGEMENT_PAGE_CLICK_DELETE);
        ThreadUtil.execute(() -> {
            AddressBean bean = mAddresses.get(adapterPosition);
            // The id is sent as text: id 42 becomes "42".
            DelAddressProtocol pt = new DelAddressProtocol(AddressActivity.this, bean.id + "");
            // Only a successful submit removes the row and redraws, on the UI thread; a failed one
            // leaves the list as it was.
            if (pt.submit()) {
                runOnUiThread(() -> {
                    // 从删除列表中删除改项
                    mAddresses.remove(adapterPosition);
                    // 刷新UI
                    internalShowContent();
                });
            }
        });
    }

    private void internallEditAddress(int adapterPosition) {
        ActionEntryHelper.INSTANCE.addUserAction(ActionSourceType.OTHER, 0, PageCode.ADDRESS_MANAGEMENT_PAGE, ActionCode.ADDRESS_MANAGEMENT_PAGE_CLICK_EDIT);
        // Opens the editor with this row's bean; changes show after onResume reloads the list.
        AddressBean bean = mAddresses.get(adapterPosition);
        EditAddressActivity.into(this, bean);
    }

    /**
     * 地址信息的数据适配器
     */
    private class InnerAddressAdapter extends RecyclerView.Adapter<InnerAddressViewHolder> {

        @Override
        public InnerAddressViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Listeners are set once per holder and read getAdapterPosition when clicked, so a
            // recycled holder acts on the row it shows at that moment.
            View view = getLayoutInflater().inflate(R.layout.app_item_address, parent, false);
            InnerAddressViewHolder vh = new InnerAddressViewHolder(view);

            // In preview mode rows get no click listener, and only the edit and delete buttons
            // respond.
            if (OPEN_TYPE_CHOOSE == mOpenType) {
                // 选择模式下,点击事件,处理为选择此地址,关闭此界面并返回数据.
                vh.itemView.setOnClickListener(v -> {
                    int adapterPosition = vh.getAdapterPosition();
                    internalFinishResult(adapterPosition);
                });
            }

            vh.delBtn.setOnClickListener(view1 -> {
                int adapterPosition = vh.getAdapterPosition();
                internallDelAddress(adapterPosition);
            });

            vh.editBtn.setOnClickListener(view1 -> {
                int adapterPosition = vh.getAdapterPosition();
                internallEditAddress(adapterPosition);
            });

            return vh;
        }

        @Override
        public void onBindViewHolder(InnerAddressViewHolder holder, int position) {
            AddressBean addressBean = mAddresses.get(position);
            holder.nameTv.setText(addressBean.addressee);

            //需要隐藏手机号
            String cellPhoneNumber = PrivacyMaskUtil.maskMobile(addressBean.mobile);
            holder.phoneTv.setText(cellPhoneNumber);
            // The four parts are joined with no separator, e.g. province "A", city "B", region "C"
            // and address "D" show as "ABCD".
            String address = addressBean.province + addressBean.city + addressBean.region + addressBean.address;
            holder.addressTv.setText(address);

            // isDefault is a long flag: only 1 shows the default badge, and GONE removes its space
            // otherwise.
            if (addressBean.isDefault == 1L) {
                holder.defualtTv.setVisibility(View.VISIBLE);
            } else {
                holder.defualtTv.setVisibility(View.GONE);
            }
            // INVISIBLE keeps the marker's layout space, unlike the GONE used for the default
            // badge.
            if (mCurrentAddressId == addressBean.id) {
                holder.currentTv.setVisibility(View.VISIBLE);
            } else {
                holder.currentTv.setVisibility(View.INVISIBLE);
            }

        }

        @Override
        public int getItemCount() {
            // Zero rows until the first successful load sets mAddresses.
            if (mAddresses == null) {
                return 0;
            } else {
                return mAddresses.size();
            }
        }
    }

    /**
     * Finds each row's views once, at creation, so binding only sets text and visibility.
     */
    private class InnerAddressViewHolder extends RecyclerView.ViewHolder {
        public final TextView nameTv;
        public final TextView phoneTv;
        public final TextView addressTv;
        public final View editBtn;
        public final View delBtn;
        public final View defualtTv;
        public final View currentTv;


        public InnerAddressViewHolder(View itemView) {
            super(itemView);
            nameTv = itemView.findViewById(R.id.app_item_name_tv);
            phoneTv = itemView.findViewById(R.id.app_item_phone_tv);
            addressTv = itemView.findViewById(R.id.app_item_address_tv);
            editBtn = itemView.findViewById(R.id.app_item_edit_btn);
            delBtn = itemView.findViewById(R.id.app_item_del_btn);
            defualtTv = itemView.findViewById(R.id.app_item_defualt_tv);
            currentTv = itemView.findViewById(R.id.app_item_current_tv);
        }
    }

    /**
     * 打开页面Activity
     */
    public static Intent createIntent(Context mContext, int openType, long currentAddressId) {
        Intent intent = new Intent();
        intent.setClass(mContext, AddressActivity.class);
        intent.putExtra(ARGS_OPEN_TYPE, openType);
        if (-1 != currentAddressId) {
            intent.putExtra(ARGS_CURRENT_ADDRESS_ID, currentAddressId);
        }

        return intent;
    }


}
