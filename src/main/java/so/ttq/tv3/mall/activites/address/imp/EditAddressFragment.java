/*
 * Fragment form that adds a shipping address, or edits one when an "address" argument is given; in
 * the edit case it prefills the fields and shows the delete button. The region is picked in an
 * AddressDialog whose callback stores the province, city and region ids and their joined names.
 * The place list behind the dialog is fetched once on a worker and cached. Saving validates the
 * form, submits it on a worker and, on success, shows an image toast and finishes the activity.
 * Deleting submits the address id and finishes the activity on success.
 */
package so.ttq.tv3.mall.activites.address.imp;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.SwitchCompat;

import cn.pelnovia.talnelor.t.tools.utils.ThreadUtil;

import com.google.gson.reflect.TypeToken;

import java.util.List;

import so.ttq.R;
import so.ttq.tv3.mall.activites.address.AddressBean;
import so.ttq.tv3.mall.activites.address.CityBean;
import so.ttq.tv3.mall.activites.address.protocol.DelAddressProtocol;
import so.ttq.tv3.mall.activites.address.protocol.GetAllPlaceProtocol;
import so.ttq.tv3.mall.activites.address.protocol.SetAddressProtocol;
import so.ttq.tv3.mall.dialog.AddressDialog;
import so.ttq.tv3.mall.dialog.Selector;
import so.ttq.utils.THintUtil;
import so.ttq.v3.base.fragment.V3BasisFragment;
import so.ttq.v3.parser.GsonSupport;
import so.ttq.v3.protocol.AppDataParcel;
import so.ttq.v3.protocol.Protocol;

/**
 * 添加、编辑收货地址
 */
public class EditAddressFragment extends V3BasisFragment implements View.OnClickListener {

    private Activity mContext;

    private EditText et_address_adresses;
    private EditText et_address_moblie;
    private EditText et_address_;
    private TextView tv_address_p;
    private SwitchCompat mSwitchButton;
    private Button mButton;
    private Button mButton_del;

    /**
     * 1 marks the default address and 0 a normal one; it starts at 0 and is kept in step with the
     * switch.
     */
    private int isDefutl;
    private AddressBean mAddressBean;//地址模型
    private String regExp = "^((13[0-9])|(15[^4])|(18[0-9])|(17[0-8])|147|145)\\d{8}$";
    /**
     * Set only when editAddress creates a new bean, that is, in add mode.
     */
    private boolean canComit = false;//可以添加新地址
    /**
     * Set before each submit; together with canComit it stops a new address from being submitted
     * twice.
     */
    private boolean comitState = false;//提交状态

    /**
     * Zero means no selection yet, and editAddress refuses to submit while any of the three is
     * zero.
     */
    private long p_Id;
    private long c_Id;
    private long r_Id;
    private long pID;
    private int tag;
    private AddressDialog dialog;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.freagment_editadress, null);
        mContext = getActivity();
        // A missing "address" entry gives null, which selects add mode; getArguments itself must
        // not be null here.
        mAddressBean = (AddressBean)getArguments().getSerializable("address");

        dialog = new AddressDialog(mContext);
        // The dialog returns the three chosen levels; their ids feed the save request and their
        // names are joined without separators for display.
        dialog.setCallback(new Selector.Callback() {
            @Override
            public void onCallback(CityBean p_cityBean, CityBean c_cityBean, CityBean r_cityBean) {
                p_Id = p_cityBean.id;
                c_Id = c_cityBean.id;
                r_Id = r_cityBean.id;
                tv_address_p.setText(p_cityBean.name + c_cityBean.name + r_cityBean.name);
            }
        });

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        init(view);
        super.onViewCreated(view, savedInstanceState);
        // Listeners are attached only after init has filled the form, so setChecked in init does
        // not fire the switch listener; that is why init sets isDefutl itself.
        initEnvent();
    }

    private void init(View view) {
        et_address_adresses = (EditText) view.findViewById(R.id.id_edittext_01);
        et_address_moblie = (EditText) view.findViewById(R.id.id_edittext_02);
        et_address_ = (EditText) view.findViewById(R.id.id_edittext_03);
        tv_address_p = (TextView) view.findViewById(R.id.id_textview_01);
        mSwitchButton = (SwitchCompat) view.findViewById(R.id.id_switchbutton_01);
        mButton = (Button) view.findViewById(R.id.id_button_01);
        mButton_del = (Button) view.findViewById(R.id.id_button_02);
        // In add mode the fields stay empty and the delete button keeps its layout visibility.
        if (mAddressBean != null) {
            et_address_adresses.setText(mAddressBean.addressee);

            et_address_moblie.setText(mAddressBean.mobile);

            et_address_.setText(mAddressBean.address);

            // Uses the same unseparated name format as the dialog callback.
            tv_address_p.setText(mAddressBean.province+mAddressBean.city+mAddressBean.region);

            p_Id = mAddressBean.province_id;
            c_Id = mAddressBean.city_id;
            r_Id = mAddressBean.region_id;

            if(mAddressBean.isDefault == 1){
                isDefutl = 1;
                mSwitchButton.setChecked(true);
            }

            mButton_del.setVisibility(View.VISIBLE);
        }

    }


    private void initEnvent() {
        mButton_del.setOnClickListener(this);
        mButton.setOnClickListener(this);
        tv_address_p.setOnClickListener(this);

        mSwitchButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(isChecked){
                    isDefutl = 1; //1 默认;  0 非默认
                }else {
                    isDefutl = 0;
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.id_button_02) {
            delAddress();
        } else if (v.getId() == R.id.id_button_01) {
            editAddress();
        } else if (v.getId() == R.id.id_textview_01) {
            tag = 1;
            pID = 1;
            getPlace();
        } else if (v.getId() == R.id.id_textview_02) {
            tag = 2;
            // A city or region list needs its parent chosen first; with a zero parent id a hint is
            // shown and nothing is loaded.
            if (p_Id != 0) {
                pID = p_Id;getPlace();
            } else {
                THintUtil.t(mContext, getResources().getString(R.string.mall_address_address_hint1));
            }
        } else if (v.getId() == R.id.id_textview_03) {
            tag = 3;

            if (c_Id != 0) {
                pID = c_Id;getPlace();
            } else {
                THintUtil.t(mContext, getResources().getString(R.string.mall_address_address_hint1));
            }
        }

    }

    private void editAddress() {
        // Only a newly created bean enables the single-submit guard; an existing address can be
        // resubmitted on every tap.
        if (mAddressBean == null) {
            mAddressBean = new AddressBean();
            canComit = true;//可以添加地址
        }
        //信息为空不能提交
        mAddressBean.addressee = et_address_adresses.getText().toString().trim();
        mAddressBean.mobile = et_address_moblie.getText().toString().trim();
        mAddressBean.address = et_address_.getText().toString().trim();
        mAddressBean.province_id = p_Id;
        mAddressBean.city_id = c_Id;
        mAddressBean.region_id = r_Id;
        mAddressBean.isDefault = isDefutl;
        // For example, a blank name, or a region id still at 0, shows hint5 and sends nothing.
        if (mAddressBean.addressee.equals("") || mAddressBean.mobile.equals("") || mAddressBean.address.equals("")||p_Id == 0||c_Id==0||r_Id==0) {
            THintUtil.t(mContext, getString(R.string.mall_address_address_hint5));
        } else {
            //判断是否添加新地址，提交已提交的状态
            if (canComit && comitState) {
                THintUtil.t(mContext, getString(R.string.mall_address_address_hint6));
                return;
            }
            //提交地址信息
            comitState = true;//已提交地址
            ThreadUtil.execute(new Runnable() {
                @Override
                public void run() {
                    // The request runs on a ThreadUtil worker; the toast and finish must run on
                    // the UI thread, hence runOnUiThread.
                    if (new SetAddressProtocol(mContext, mAddressBean).submit()) {
                        mContext.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                toastShow(mContext);
                                mContext.finish();
                            }
                        });
                    } else {
                        // Cleared after a failed submit, so the request can be retried.
                        comitState = false;
                    }
                }
            });
        }

    }

    private List<CityBean> mCitys;

    private void getPlace() {
        // Once cached, the list is reused with no request, and the dialog is shown only while the
        // fragment is attached to an activity.
        if (mCitys != null) {
            dialog.setData(mCitys);
            if (getActivity() != null) {
                dialog.show();
            }
            return;
        }

        ThreadUtil.execute(new Runnable() {
            @Override
            public void run() {
                AppDataParcel parcel = null;
                try {
                    parcel = (AppDataParcel) new GetAllPlaceProtocol().submit();
                } catch (Protocol.ProtocolException e) {
                    e.printStackTrace();
                }
                if (parcel != null && parcel.isSucceed()) {
                    // The cache is written on the worker and later read on the UI thread by the
                    // reuse path above.
                    mCitys = (List<CityBean>) GsonSupport.IMPL.parseJson(parcel.getDataString(), new TypeToken<List<CityBean>>() {
                    }.getType());
                } else {
                    return;
                }
                if (mContext == null) {
                    return;
                }
                mContext.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        dialog.setData(mCitys);
                        // Showing a dialog on a destroyed activity's window fails, so the dialog
                        // is shown only while the activity is alive.
                        if (getActivity() != null && !getActivity().isDestroyed()) {
                            dialog.show();
                        }
                    }
                });

            }
        });
    }


    private void delAddress() {
        ThreadUtil.execute(new Runnable() {
            @Override
            public void run() {
                // The numeric id is sent as text through string concatenation; the activity closes
                // only when the protocol reports success.
                if(new DelAddressProtocol(mContext,mAddressBean.id+"").submit()){
                    mContext.finish();
                }
            }
        });

    }


    /**
     * 添加地址成功提示
     */
    public void toastShow(Context context) {
        // The toast shows only an image, using a custom view centred vertically for the long
        // duration.
        ImageView imageView = new ImageView(context);
        imageView.setBackgroundResource(R.drawable.icon_adress_ok);
        Toast toast = new Toast(context);
        toast.setGravity(Gravity.CENTER_VERTICAL, 0, 0);
        toast.setDuration(Toast.LENGTH_LONG);
        toast.setView(imageView);
        toast.show();
    }

}
