/*
 * A form for creating or editing one address, where province, city and region are picked one level
 * at a time from server data. If a bean is passed in the "address" argument, it fills the form and
 * makes delete available; without one, saving builds a new bean. Tapping a place field records the
 * level in tag and the parent id in pID. getPlace then loads that level's entries on a worker
 * thread and shows CityDialog, whose selectCity writes the chosen id and name for that level.
 * Saving validates the fields and posts through SetAddressProtocol, deleting posts through
 * DelAddressProtocol, and each closes the activity on success.
 */
package so.ttq.mall.activites.address.imp;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import androidx.annotation.Nullable;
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

import cn.pelnovia.talnelor.t.tools.utils.ThreadUtil;

import com.kyleduo.switchbutton.SwitchButton;

import java.util.List;

import so.ttq.R;
import so.ttq.mall.activites.address.AddressBean;
import so.ttq.mall.activites.address.CityBean;
import so.ttq.mall.activites.address.protocol.DelAddressProtocol;
import so.ttq.mall.activites.address.protocol.GetPlaceProtocol;
import so.ttq.mall.activites.address.protocol.SetAddressProtocol;
import so.ttq.mall.dialog.CityDialog;
import so.ttq.utils.THintUtil;
import so.ttq.v3.base.fragment.V3BasisFragment;

public class EditAddressFragment extends V3BasisFragment implements View.OnClickListener
{
    private Activity mContext;
    private EditText et_address_adresses;
    private EditText et_address_moblie;
    private EditText et_address_;
    private TextView tv_address_p;
    private TextView tv_address_c;
    private TextView tv_address_r;
    private SwitchButton mSwitchButton;
    private Button mButton;
    private AddressBean mAddressBean;
    private Button mButton_del;
    private CityDialog dialog;
    private List<CityBean> mCitys;
    /**
     * pID is the parent id sent to GetPlaceProtocol; p_Id, c_Id and r_Id hold the chosen province,
     * city and region, and 0 means none is chosen.
     */
    private long pID,p_Id,c_Id,r_Id;
    /**
     * The level being picked: 1 is province, 2 is city, 3 is region; selectCity reads it later.
     */
    private int tag;
    /**
     * canComit is true when the save created the bean, and comitState becomes true after a
     * successful submit. Together they stop a new address from being submitted twice.
     */
    private boolean canComit = false , comitState = false;
    /**
     * Holds 1 when the default switch is on and 0 otherwise; it is copied into isDefault on save.
     */
    private int isDefutl;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState)
    {
        View view = inflater.inflate(R.layout.freagment_editadress, null);
        mContext = getActivity();
        // This is null when no address was passed, which marks the form as new; the arguments
        // bundle itself must be present.
        mAddressBean = (AddressBean) getArguments().getSerializable("address");
        dialog = new CityDialog(mContext);
        dialog.setActionListener(new CityDialog.Action()
        {
            @Override
            public void selectCity(int position)
            {
                // tag holds the level set by the last place-field tap, so the choice goes into the
                // matching field.
                switch (tag){
                    case 1:
                        // position indexes mCitys, the list that getPlace gave to the dialog.
                        p_Id = mCitys.get(position).id;
                        tv_address_p.setText(mCitys.get(position).name);

                        // A new province makes the lower levels invalid, so city and region go
                        // back to 0 and their hint text; saving is then rejected until both are
                        // chosen again.
                        c_Id = 0;
                        tv_address_c.setText(getString(R.string.mall_address_address_hint2));
                        r_Id = 0;
                        tv_address_r.setText(getString(R.string.mall_address_address_hint3));
                        break;
                    case 2:
                        c_Id = mCitys.get(position).id;
                        tv_address_c.setText(mCitys.get(position).name);

                        // A new city clears only the region.
                        r_Id = 0;
                        tv_address_r.setText(getString(R.string.mall_address_address_hint3));
                        break;
                    case 3:
                        r_Id = mCitys.get(position).id;
                        tv_address_r.setText(mCitys.get(position).name);
                        break;
                }

            }
        });
        return view;
    }

    /**
     * A mobile number must match this whole pattern: one of the listed prefixes followed by
     * exactly eight digits.
     */
    private String regExp = "^((13[0-9])|(15[^4])|(18[0-9])|(17[0-8])|147|145)\\d{8}$";  //正则表达式

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState)
    {
        // init finds the views before initEnvent attaches listeners to them.
        init(view);
        super.onViewCreated(view, savedInstanceState);
        initEnvent();
    }

    private void init(View view)
    {
        et_address_adresses = (EditText) view.findViewById(R.id.id_edittext_01);
        et_address_moblie = (EditText) view.findViewById(R.id.id_edittext_02);
        et_address_ = (EditText) view.findViewById(R.id.id_edittext_03);

        tv_address_p = (TextView) view.findViewById(R.id.id_textview_01);
        tv_address_c = (TextView) view.findViewById(R.id.id_textview_02);
        tv_address_r = (TextView) view.findViewById(R.id.id_textview_03);

        mSwitchButton = (SwitchButton) view.findViewById(R.id.id_switchbutton_01);

        mButton = (Button) view.findViewById(R.id.id_button_01);
        mButton_del = (Button) view.findViewById(R.id.id_button_02);
        if (mAddressBean != null)
        {
            et_address_adresses.setText(mAddressBean.addressee);
            et_address_moblie.setText(mAddressBean.mobile);
            et_address_.setText(mAddressBean.address);

            tv_address_p.setText(mAddressBean.province);
            tv_address_c.setText(mAddressBean.city);
            tv_address_r.setText(mAddressBean.region);

            // The existing ids are kept, so an edit that leaves the places untouched sends the
            // same ids.
            p_Id = mAddressBean.province_id;
            c_Id = mAddressBean.city_id;
            r_Id = mAddressBean.region_id;

            if (mAddressBean.isDefault == 1){
                mSwitchButton.setChecked(true);
                // the change listener is not attached yet, so keep the flag in step with the switch
                isDefutl = 1;
            }
            mButton_del.setVisibility(View.VISIBLE);
        }
    }

    private void initEnvent()
    {
        mButton_del.setOnClickListener(this);
        mButton.setOnClickListener(this);

        tv_address_p.setOnClickListener(this);
        tv_address_c.setOnClickListener(this);
        tv_address_r.setOnClickListener(this);

        mSwitchButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener()
        {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
            {
                if(isChecked){
                    isDefutl = 1;
                }else {
                    isDefutl = 0;
                }

            }
        });

    }

    @Override
    public void onClick(View v)
    {
        switch (v.getId())
        {
            case R.id.id_button_01:
                editAddress();
                break;
            case R.id.id_button_02:
                delAddress();
                break;
            case R.id.id_textview_01:
                tag = 1;
                // The province list is always requested with pID 1, whatever ids are already
                // chosen.
                pID = 1;
                getPlace();
                break;
            case R.id.id_textview_02:
                tag = 2;
                // Cities can be listed only after a province is chosen; otherwise hint1 is shown
                // and no request is made.
                if(p_Id != 0){
                    pID = p_Id;
                    getPlace();
                }else {
                    THintUtil.t(mContext,getResources().getString(R.string.mall_address_address_hint1));
                }
                break;
            case R.id.id_textview_03:
                tag = 3;
                // In the same way, regions need a chosen city first.
                if(c_Id != 0){
                    pID = c_Id;
                    getPlace();
                }else {
                   THintUtil.t(mContext,getResources().getString(R.string.mall_address_address_hint1));
                }
                break;
        }
    }


    private void editAddress()
    {

        // The first save of a new address creates the bean and later saves reuse it, so canComit
        // stays true.
        if (mAddressBean == null)
        {
            mAddressBean = new AddressBean();
            canComit = true;
        }
        mAddressBean.addressee = et_address_adresses.getText().toString().trim();
        mAddressBean.mobile = et_address_moblie.getText().toString().trim();
        mAddressBean.address = et_address_.getText().toString().trim();
        mAddressBean.province_id = p_Id;
        mAddressBean.city_id = c_Id;
        mAddressBean.region_id = r_Id;
        mAddressBean.isDefault = isDefutl;
        // The mobile check runs first, so an empty mobile shows hint7 rather than hint5.
        if(!mAddressBean.mobile.matches(regExp)){
            THintUtil.t(mContext,getString(R.string.mall_address_address_hint7));
        }else if(mAddressBean.addressee.equals("")
                ||mAddressBean.mobile.equals("")
                ||mAddressBean.address.equals("")
                ||p_Id == 0
                ||c_Id == 0
                ||r_Id == 0){
            THintUtil.t(mContext,getString(R.string.mall_address_address_hint5));
        }else {
            // This blocks a repeat only for a new address that was already submitted; an edited
            // address can be submitted again.
            if(canComit && comitState){
                THintUtil.t(mContext,getString(R.string.mall_address_address_hint6));
            }else {
                ThreadUtil.execute(new Runnable()
                {
                    @Override
                    public void run()
                    {
                        SetAddressProtocol setaddress = new SetAddressProtocol(mContext, mAddressBean);
                        // On failure no flag changes and nothing is shown, so the user can save
                        // again.
                        if (setaddress.submit())
                        {
                            comitState = true;
                            mContext.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    toastShow(mContext);
                                    mContext.finish();
                                }
                            });
                        }
                    }
                });
            }
        }
    }

    private void getPlace()
    {
        ThreadUtil.execute(new Runnable()
        {
            @Override
            public void run()
            {
                GetPlaceProtocol place = new GetPlaceProtocol(mContext, pID);
                if (place.submit())
                {
                    // mCitys is replaced before the dialog is shown, so selectCity indexes the
                    // list that was just loaded.
                    mCitys = (List<CityBean>) place.getData();
                    mContext.runOnUiThread(new Runnable()
                    {
                        @Override
                        public void run()
                        {
                            dialog.show();
                            dialog.setData(mCitys);
                        }
                    });
                }
            }
        });
    }

    private void delAddress()
    {
        ThreadUtil.execute(new Runnable()
        {
            @Override
            public void run()
            {
                // Uses the id of the passed bean; init makes the delete button visible only when a
                // bean was given.
                DelAddressProtocol delAddressProtocol = new DelAddressProtocol(mContext, mAddressBean.id + "");
                // A failed delete leaves the screen open and shows no message.
                if (delAddressProtocol.submit())
                {
                    mContext.finish();
                }
            }
        });

    }

    /**
     * Shows the success image, not text, as a long toast centred vertically.
     */
    public void toastShow(Context context) {
        ImageView mImageView = new ImageView(context);
        mImageView.setBackgroundResource(R.drawable.icon_adress_ok);
        Toast toast = new Toast(context);
        toast.setGravity(Gravity.CENTER_VERTICAL, 0, 0);
        toast.setDuration(Toast.LENGTH_LONG);
        toast.setView(mImageView);
        toast.show();
    }

}
