/*
 * Form screen that creates a new address or edits the one passed in under
 * AddressActivity.RESULT_ADDRESS. Work is delegated to EditAddressViewModel, whose LiveData drive
 * the screen. The address bean fills the fields, the region list feeds the reused AddressDialog,
 * failure messages become hints, a success report closes the screen, and the await state shows or
 * hides a wait dialog. Region choices from the dialog are kept as three ids. Saving copies the
 * form into mAddressBean, checks it, then hands it to the view model; the discern button sends
 * pasted text to the view model for recognition.
 */
package so.ttq.tv3.mall.activites.address;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.SwitchCompat;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import java.util.List;

import so.ttq.R;
import so.ttq.base.BaseActivity;
import so.ttq.tv3.mall.dialog.AddressDialog;
import so.ttq.tv3.mall.dialog.Selector;
import so.ttq.utils.THintUtil;
import so.ttq.v3.utils.ActionBarUtils;
import so.ttq.v4.ui.dlgs.AwaitDlgFgmt;

/**
 * One onClick handles every button and text link, telling them apart by view id.
 */
public class EditAddressActivity extends BaseActivity implements View.OnClickListener {

    private EditText et_address_adresses;
    /*
     * 手机号
     */
    private EditText et_address_moblie;
    /*
     * 街道地址
     */
    private EditText et_address_;
    /**
     * 地址信息
     */
    private EditText et_address_info;

    /*
     * 地区选择
     */
    private TextView tv_address_p;
    /**
     * 清空地址信息
     */
    private TextView tv_address_info_clear;

    /**
     * 地址智能识别
     */
    private TextView tv_address_info_discern;
    /**
     * 地址信息包裹
     */
    private LinearLayout ll_address_info;

    /*
     * 是否设为默认地址
     */
    private SwitchCompat mSwitchButton;
    /*
     * 保存
     */
    private Button mButton;
    /*
     * 删除
     */
    private Button mButton_del;

    /*
     * 地址信息实体
     */
    private AddressBean mAddressBean;
    /*
     * 是否默认地址
     */
    private int isDefutl;

    /**
     * The same object as this, kept for use inside listeners and hint calls.
     */
    private Activity mContext;

    /**
     * 0 means no region is picked, and editAddress refuses to save while any of the three is 0.
     * These are set by the dialog callback or by a complete region in the observed bean.
     */
    private long p_Id;//省
    private long c_Id;//市
    private long r_Id;//区县

    /**
     * Created once in initEvent and reused, so its callback and data stay set across openings.
     */
    private AddressDialog dialog;

    private EditAddressViewModel editAddressViewModel;

    /**
     * Null until the view model first delivers regions; after that the picker opens from this
     * cache without a new request.
     */
    private List<CityBean> mCitys;

    /**
     * Set when the user asks for the region picker, so that only a requested load opens it.
     */
    private boolean mCityRequested;

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }
    private String regExp = "^((13[0-9])|(15[^4])|(18[0-9])|(17[0-8])|147|145)\\d{8}$";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mContext = this;

        setContentView(R.layout.activity_editaddress);

        ActionBarUtils.initToolbarAndSetTitleText(this, R.string.mall_edit_address);

        // Null when started by into(Activity), which is add mode.
        mAddressBean = (AddressBean) getIntent().getSerializableExtra(AddressActivity.RESULT_ADDRESS);

        // Views are found before listeners are set, and initEvent creates the dialog before the
        // city observer below can use it.
        init();
        initEvent();

        editAddressViewModel = new ViewModelProvider(this).get(EditAddressViewModel.class);

        // Fills the form from whatever bean the view model publishes.
        editAddressViewModel.getAddressBean().observe(this, bean -> {
            et_address_adresses.setText(bean.addressee);
            et_address_moblie.setText(bean.mobile);
            et_address_.setText(bean.address);
            // A recognition reply may lack part of the region; the region shown and picked before
            // then stays.
            if (bean.province != null && bean.city != null && bean.region != null
                    && bean.province_id != 0 && bean.city_id != 0 && bean.region_id != 0) {
                tv_address_p.setText(bean.province + bean.city + bean.region);
                p_Id = bean.province_id;
                c_Id = bean.city_id;
                r_Id = bean.region_id;
            }

            // The switch is only turned on here, never off; its change listener then sets isDefutl
            // to 1.
            if (bean.isDefault == 1L) {
                mSwitchButton.setChecked(true);
            }

            // A non-zero id marks a stored address, so only then is delete offered.
            if (bean.id != 0) {
                mButton_del.setVisibility(View.VISIBLE);
            }

        });

        editAddressViewModel.getCityData().observe(this, new Observer<List<CityBean>>() {
            @Override
            public void onChanged(List<CityBean> cityBeans) {
                mCitys = cityBeans;
                // The flag is cleared before showing, so later deliveries of the data only refresh
                // the cache.
                if (mCityRequested) {
                    mCityRequested = false;
                    dialog.setData(mCitys);
                    dialog.show();
                }
            }
        });
        editAddressViewModel.getRequestFailed().observe(this, s -> THintUtil.t(mContext, s));
        // finish runs for true and false alike; only true also shows the image toast.
        editAddressViewModel.getRequestSuccess().observe(this, success -> {
            if (success) {
                toastShow();
            }
            finish();
        });

        // To dismiss the wait dialog, it is found again by its "await" tag; if none is attached,
        // nothing happens.
        editAddressViewModel.getAwaitState().observe(this, awaiting -> {
            if (awaiting) {
                new AwaitDlgFgmt().show(getSupportFragmentManager(), "await");
            } else {
                DialogFragment fragment = (DialogFragment) getSupportFragmentManager().findFragmentByTag("await");
                if (fragment != null) {
                    fragment.dismiss();
                }
            }
        });

        // Only edit mode hands a bean over, and add mode starts with empty fields.
        if (mAddressBean != null) {
            editAddressViewModel.setData(mAddressBean);
        }


    }

    private void init() {
        et_address_adresses = findViewById(R.id.id_edittext_01);
        et_address_moblie = findViewById(R.id.id_edittext_02);
        et_address_ = findViewById(R.id.id_edittext_03);
        et_address_info = findViewById(R.id.et_address_info);

        tv_address_p = findViewById(R.id.id_textview_01);

        tv_address_info_clear = findViewById(R.id.tv_address_info_clear);
        tv_address_info_discern = findViewById(R.id.tv_address_info_discern);
        ll_address_info = findViewById(R.id.ll_address_info);

        mSwitchButton = findViewById(R.id.id_switchbutton_01);
        mButton = (Button) findViewById(R.id.id_button_01);
        mButton_del = (Button) findViewById(R.id.id_button_02);

    }


    private void initEvent() {

        mButton_del.setOnClickListener(this);
        mButton.setOnClickListener(this);
        tv_address_p.setOnClickListener(this);
        tv_address_info_clear.setOnClickListener(this);
        tv_address_info_discern.setOnClickListener(this);

        et_address_info.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The clear and recognize links show only while the pasted-text box holds
                // something.
                if (s.toString().length() > 0) {
                    ll_address_info.setVisibility(View.VISIBLE);
                } else {
                    ll_address_info.setVisibility(View.GONE);
                }
            }
        });

        mSwitchButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView,
                                         boolean isChecked) {
                // isDefutl mirrors the switch and starts at 0, which is the value saved for an
                // address whose switch was never turned on.
                if (isChecked) {
                    isDefutl = 1;
                } else {
                    isDefutl = 0;
                }

            }
        });

        dialog = new AddressDialog(mContext);

        // The dialog reports province, city and district nodes; their ids are stored and their
        // names are joined with no separator as the label.
        dialog.setCallback(new Selector.Callback() {

            @Override
            public void onCallback(CityBean p_cityBean, CityBean c_cityBean, CityBean r_cityBean) {

                p_Id = p_cityBean.id;
                c_Id = c_cityBean.id;
                r_Id = r_cityBean.id;
                tv_address_p.setText(p_cityBean.name + c_cityBean.name + r_cityBean.name);

            }
        });
    }

    /**
     * Edit mode: the bean travels under RESULT_ADDRESS. The screen is started with startActivity,
     * so no result comes back, and AddressActivity reloads on resume instead.
     */
    public static void into(Activity mContext, AddressBean bean) {
        Intent intent = new Intent();
        intent.setClass(mContext, EditAddressActivity.class);
        intent.putExtra(AddressActivity.RESULT_ADDRESS, bean);

        mContext.startActivity(intent);
    }


    /**
     * Add mode: there is no bean extra, so mAddressBean stays null until saving.
     */
    public static void into(Activity mContext) {
        Intent intent = new Intent();
        intent.setClass(mContext, EditAddressActivity.class);

        mContext.startActivity(intent);
    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.id_button_02) {// 删除地址
            // Sends the stored bean's id as text, e.g. 42 becomes "42".
            editAddressViewModel.delAddress(String.valueOf(mAddressBean.id));

        } else if (i == R.id.id_button_01) {// 添加 编辑 地址
            editAddress();

        } else if (i == R.id.tv_address_info_clear) {
            et_address_info.setText("");

        } else if (i == R.id.tv_address_info_discern) {
            // The text is trimmed first, so text of only spaces counts as empty and shows a hint
            // instead of calling the view model.
            String address_info = et_address_info.getText().toString().trim();
            if (TextUtils.isEmpty(address_info)) {
                THintUtil.t(mContext, getResources().getString(R.string.mall_address_discern_tips));
                return;
            }
            editAddressViewModel.discernAddress(address_info);

        } else if (i == R.id.id_textview_01) {
            if (mCitys != null) {//重复使用Dialog时 数据加载一次
                dialog.setData(mCitys);
                dialog.show();
            } else {
                // Marks the request so the city observer opens the dialog once the data arrives.
                mCityRequested = true;
                editAddressViewModel.getPlace();
            }
        }
    }

    /**
     * 保存添加地址信息 及更新
     */
    private void editAddress() {
        // Add mode gets a fresh bean whose id stays 0.
        if (mAddressBean == null) {
            mAddressBean = new AddressBean();

        }
        // Fields are copied before validation, so a rejected save still leaves the typed values in
        // mAddressBean.
        mAddressBean.addressee = et_address_adresses.getText().toString().trim();
        mAddressBean.mobile = et_address_moblie.getText().toString().trim();
        mAddressBean.address = et_address_.getText().toString().trim();
        mAddressBean.province_id = p_Id;
        mAddressBean.city_id = c_Id;
        mAddressBean.region_id = r_Id;
        // The int flag widens to the bean's long field: 1 for default, 0 otherwise.
        mAddressBean.isDefault = isDefutl;

        // Every trimmed text must be non-empty and every region id non-zero. For example, a name
        // of three spaces trims to "" and is rejected with one shared hint.
        if (mAddressBean.addressee.equals("") || mAddressBean.mobile.equals("") || mAddressBean.address.equals("")
                || p_Id == 0 || c_Id == 0 || r_Id == 0) {
            THintUtil.t(mContext, getString(R.string.mall_address_address_hint5));
            return;

        }
        editAddressViewModel.editAddress(mAddressBean);


    }


    /**
     * Shows a long, vertically centered toast whose only content is the success icon.
     */
    public void toastShow() {
        ImageView image = new ImageView(this);
        image.setBackgroundResource(R.drawable.icon_adress_ok);
        Toast toast = new Toast(this);
        toast.setGravity(Gravity.CENTER_VERTICAL, 0, 0);
        toast.setDuration(Toast.LENGTH_LONG);
        toast.setView(image);
        toast.show();
    }

}
