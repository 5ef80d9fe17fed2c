/*
 * Binds one shopping-cart item to its row and handles selecting, opening the goods detail,
 * changing quantity and deleting. refresh copies the bound CarGoodsBean into the views and caches
 * its quantity and inventory, which the plus and minus clicks check against. Quantity changes and
 * deletes go to the server through GetShopCartProtocol on a background thread. The bean, views and
 * owning CarGoodsAdapter change only when the request succeeds, and selection or quantity changes
 * call editCallBack.
 */
package so.ttq.mall.activites.shopingcar.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.pelnovia.talnelor.t.tools.er.BasePostionHolder;
import cn.pelnovia.talnelor.t.tools.utils.HandlerUtil;
import cn.pelnovia.talnelor.t.tools.utils.ResourcesUtil;
import cn.pelnovia.talnelor.t.tools.utils.ThreadUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;

import so.ttq.R;
import so.ttq.dialog.imp.ConfirmDialog;
import so.ttq.v3.helper.imageload.GlideHelper;
import so.ttq.mall.activites.goods.GoodsDetailsaActivity;
import so.ttq.mall.activites.shopingcar.CarGoodsBean;
import so.ttq.mall.activites.shopingcar.ShopingCarActivity;
import so.ttq.mall.activites.shopingcar.protocol.GetShopCartProtocol;
import so.ttq.mall.utils.JsonUtils;
import so.ttq.mall.utils.MallSpUtils;
import so.ttq.utils.THintUtil;

/**
 * 购物车子项目
 */
public abstract class CarGoodHolder extends BasePostionHolder<CarGoodsBean, LinearLayout> {
    private TextView good_del;
    private ImageView good_img;
    private TextView good_name;
    private TextView good_size;
    private TextView good_price;
    private TextView good_num;
    private TextView good_num_;
    private TextView good_num_add;
    private CheckBox mCheckBox;
    /**
     * Upper limit for the plus button, copied from the bean in refresh.
     */
    private long goodsaInventory;
    /**
     * Set by refresh and changed by the plus or minus click before the server call. The shown
     * count and the bean change only after the call succeeds.
     */
    private long num = 1;
    private LinearLayout linearLayout;
    private ConfirmDialog confirmDialog;

    /**
     * Preferences from MallSpUtils and one editor, used after a delete to save the cart item
     * count.
     */
    private SharedPreferences sp;
    private SharedPreferences.Editor mEditor;
    private TextView tv_failure;
    private ImageView image_failure;
    /**
     * Owning adapter, needed after a delete to remove the bean from its list and switch its
     * empty-state views and total.
     */
    private CarGoodsAdapter carGoodsAdapter;

    protected CarGoodHolder(Context context, CarGoodsAdapter carGoodsAdapter) {
        super(context);
        this.carGoodsAdapter = carGoodsAdapter;
        sp = MallSpUtils.getSp(mContext);
        mEditor = sp.edit();
    }

    @Override
    protected View createView(Context context) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_shoping_car, null);
        linearLayout = (LinearLayout) view.findViewById(R.id.id_linearLayout_01);
        mCheckBox = (CheckBox) view.findViewById(R.id.checkBox);
        good_img = (ImageView) view.findViewById(R.id.imageView);
        good_name = (TextView) view.findViewById(R.id.id_good_name);
        good_size = (TextView) view.findViewById(R.id.id_good_size);
        good_price = (TextView) view.findViewById(R.id.id_good_price);
        good_num = (TextView) view.findViewById(R.id.id_good_num);
        good_num_ = (TextView) view.findViewById(R.id.id_good_num_);
        good_num_add = (TextView) view.findViewById(R.id.id_good_num_add);
        good_del = (TextView) view.findViewById(R.id.id_good_del);
        good_del.setOnClickListener(this);

        good_img.setOnClickListener(this);
        good_num_.setOnClickListener(this);
        good_num_add.setOnClickListener(this);
        view.findViewById(R.id.id_linearLayout_02).setOnClickListener(this);

        // Fires on user taps and also when refresh or the row click changes the checked state. It
        // writes the state back to the bound bean and notifies the owner. Android skips it when
        // setChecked passes the current state.
        mCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                mData.isSelected = isChecked;
                editCallBack();
            }
        });
        // One dialog per holder. Confirming deletes the bean bound at that moment, sent as a
        // single-entry list of id maps.
        confirmDialog = new ConfirmDialog(mContext, ResourcesUtil.getString(R.string.mall_car_is_del), true);
        confirmDialog.setClicklistener(new ConfirmDialog.Operation() {
            @Override
            public void ok() {
                List<Map<String, Object>> maps = new ArrayList<Map<String, Object>>();
                Map<String, Object> map = new HashMap<String, Object>();
                map.put("id", mData.id);
                maps.add(map);
                shopGoodsDel(maps);
            }
        });

        tv_failure = (TextView) view.findViewById(R.id.id_textview_01);
        image_failure = (ImageView) view.findViewById(R.id.id_imageview_01);
        return view;
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Toggling here goes through the checkbox listener, so the bean and callback update
            // the same way as on a direct tap.
            case R.id.id_linearLayout_02: //点击checkbox
                if (mCheckBox.isChecked()) {
                    mCheckBox.setChecked(false);
                } else {
                    mCheckBox.setChecked(true);
                }
                break;
            case R.id.imageView: //点击图片
                GoodsDetailsaActivity.into(mContext, mData.goodsId);
                break;

            case R.id.id_good_num_: //点击-
                // This button never takes the quantity below 1; at 1 the click does nothing.
                if (num > 1) {
                    num--;
                    editShopingCar(num);
                }
                break;

            case R.id.id_good_num_add: //点击+
                // Stops at the inventory. With inventory 3 and quantity 3 the click does nothing;
                // with quantity 2 it requests 3.
                if (num < goodsaInventory) {
                    num++;
                    editShopingCar(num);
                }
                break;

            case R.id.id_good_del: //点击删除
                if (confirmDialog != null) {
                    confirmDialog.show();
                }
                break;
        }
    }

    /**
     * Called after a selection change and after a successful quantity change; the adapter supplies
     * the body.
     */
    public abstract void editCallBack();


    @Override
    public void setData(CarGoodsBean carGoodsBean) {
        super.setData(carGoodsBean);

    }

    @Override
    protected void refresh() {
        // Status 0 shows the failure label and image, hides the checkbox and uses the alternate
        // text colours. Any other status restores the normal look.
        if(mData.status==0){
            tv_failure.setVisibility(View.VISIBLE);
            mCheckBox.setVisibility(View.GONE);
            image_failure.setVisibility(View.VISIBLE);
            good_price.setTextColor(Color.parseColor("#d9d9d9"));
            good_name.setTextColor(Color.parseColor("#d9d9d9"));
        }else {
            tv_failure.setVisibility(View.GONE);
            mCheckBox.setVisibility(View.VISIBLE);
            image_failure.setVisibility(View.GONE);
            good_price.setTextColor(Color.parseColor("#ee5150"));
            good_name.setTextColor(Color.parseColor("#444444"));
        }

        // Edit mode shows the delete button instead of the quantity row. For status 0 it also
        // brings back the checkbox and hides the failure label.
        if (mData.isEdit) {
            good_del.setVisibility(View.VISIBLE);
            linearLayout.setVisibility(View.GONE);
            if(mData.status==0){
                tv_failure.setVisibility(View.GONE);
                mCheckBox.setVisibility(View.VISIBLE);
            }
        } else {
            good_del.setVisibility(View.GONE);
            linearLayout.setVisibility(View.VISIBLE);
            if(mData.status==0) {
                tv_failure.setVisibility(View.VISIBLE);
                mCheckBox.setVisibility(View.GONE);
            }
        }
        // Applied last, so a status 0 item never shows the delete button or quantity row. Example:
        // status 0 in edit mode ends with the checkbox shown, failure label hidden, failure image
        // shown, and both delete and quantity controls hidden.
        if(mData.status==0){
            good_del.setVisibility(View.GONE);
            linearLayout.setVisibility(View.GONE);
        }

        // On a reused holder this can fire the checkbox listener, and so call editCallBack, during
        // binding.
        mCheckBox.setChecked(mData.isSelected);
        // Only the first image is shown, and none is loaded when the list is empty.
        if (mData.getGoodsImagList().size() > 0) {
            GlideHelper.displayNormal(mContext, mData.getGoodsImagList().get(0), good_img);
        }
        good_name.setText(mData.goodsName);
        good_size.setText("规格："+mData.goodsOption);
        good_price.setText("￥"+mData.goodsPrice);

        this.goodsaInventory = mData.goodsInventory;//总库存
        this.num = mData.goodsNum;
        good_num.setText(mData.goodsNum + "");
    }

    //修改购物车数量
    private void editShopingCar(final long num) {
        // The request body is a JSON array with one object holding the cart id and the new
        // quantity.
        final List<Map<String, Object>> maps = new ArrayList<>();
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("id", mData.getId());
        map.put("quantity", num);
        maps.add(map);
        final JSONArray jsonArray = JsonUtils.mapsToJson(maps);
        ThreadUtil.execute(new Runnable() {
            @Override
            public void run() {
                // Unlike shopGoodsDel, this uses the constructor with the extra 2L argument.
                GetShopCartProtocol getShopCartProtocol = new GetShopCartProtocol(mContext, 2L, jsonArray);
                // The view and bean update in the posted runnable only when submit returns true;
                // otherwise the protocol's message is shown.
                if (getShopCartProtocol.submit()) {
                    HandlerUtil.post(new Runnable() {
                        @Override
                        public void run() {
                            good_num.setText("" + num);
                            mData.setGoodsNum(num);
                            editCallBack();
                        }
                    });
                } else {
                    THintUtil.t(mContext, getShopCartProtocol.message());
                }
            }
        });
    }

    //删除购物车
    private void shopGoodsDel(final List<Map<String, Object>> maps) {
        // Captured now so the bean removed later is the one confirmed, even if the holder is
        // rebound before the request finishes.
        final CarGoodsBean bean = mData;
        final JSONArray jsonArray = JsonUtils.mapsToJson(maps);
        ThreadUtil.execute(new Runnable() {
            @Override
            public void run() {
                GetShopCartProtocol protocol = new GetShopCartProtocol(mContext, jsonArray);
                // On success the cast below needs the holder's context to be an Activity, or it
                // throws ClassCastException.
                if (protocol.submit()) {
                    //抛到ui线程
                    ((Activity) mContext).runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            //当item=0时，让界面空数据
                            int carSize = carGoodsAdapter.getData().size() - 1;
                            // The count is taken before the removal below, so a cart of 3 items
                            // saves 2. commit writes it at once.
                            mEditor.putInt(ShopingCarActivity.KEY_GOOD_CAR_NUM, carSize).commit(); //保存购物车商品条数
                            carGoodsAdapter.getData().remove(bean);
                            carGoodsAdapter.notifyDataSetChanged();
                            // An emptied cart shows the no-data image, hides the other empty-state
                            // layout and resets the total to ￥0; otherwise those two views are
                            // switched the other way.
                            if (carGoodsAdapter.getData().size() == 0) {
                                carGoodsAdapter.getImageView_nodata().setVisibility(View.VISIBLE);
                                carGoodsAdapter.getLinearLayout_nodata().setVisibility(View.GONE);
                                carGoodsAdapter.getMtv_total().setText("￥0");
                            } else {
                                carGoodsAdapter.getImageView_nodata().setVisibility(View.GONE);
                                carGoodsAdapter.getLinearLayout_nodata().setVisibility(View.VISIBLE);
                            }
                        }
                    });

                }
            }
        });
    }
}
