/*
 * Shows the shopping cart and lets the user either check out or delete items. Each time the
 * fragment resumes, the cart is loaded on a background thread through GetShopCartProtocol and
 * handed to CarGoodsAdapter, and the item count is saved to shared preferences. The isClearing
 * flag switches the bottom button and the menu title between checkout mode and edit mode. In
 * checkout mode the button opens order creation with the selected ids; in edit mode it asks for
 * confirmation, deletes through the same protocol and reloads. The data field is read again from
 * the adapter before each pass over the items.
 */
package so.ttq.mall.activites.shopingcar.imp;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import androidx.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.pelnovia.talnelor.t.tools.utils.ThreadUtil;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;

import so.ttq.R;
import so.ttq.dialog.imp.ConfirmDialog;
import so.ttq.factory.DialogFactory;
import so.ttq.mall.activites.createOrder.CreateOrderActivity;
import so.ttq.mall.activites.shopingcar.CarGoodsBean;
import so.ttq.mall.activites.shopingcar.adapter.CarGoodsAdapter;
import so.ttq.mall.activites.shopingcar.protocol.GetShopCartProtocol;
import so.ttq.mall.utils.JsonUtils;
import so.ttq.mall.utils.MallSpUtils;
import so.ttq.manager.statisticsapp.TTQStatisticsManager;
import so.ttq.ui.BaseListView;
import so.ttq.utils.THintUtil;
import so.ttq.v3.base.fragment.V3BasisFragment;

/** 购物车 */
public class ShopingCarFragment extends V3BasisFragment implements View.OnClickListener {

    private BaseListView mListView;
    private CarGoodsAdapter mCarGoodsAdapter;
    /**
     * Latest item list. It is replaced by the load result and read again from the adapter by the
     * selection helpers and the select-all listener.
     */
    private List<CarGoodsBean> data;
    private Context mContext;
    private SharedPreferences sp;
    private SharedPreferences.Editor mEditor;
    private Dialog dialog;
    private List<Map<String, Object>> maps;
    private ImageView imageView_nodata;
    /**
     * Set only when the edit menu item is tapped. onResume and shopGoodsDel use it only after
     * isClearing has gone false, which needs that tap first, so it is set by then.
     */
    private MenuItem menuItem;
    private TextView mtv_clearing;
    /**
     * True means checkout mode; false means edit mode, where the bottom button deletes.
     */
    private boolean isClearing = true;
    private CheckBox check_all;
    private ConfirmDialog confirmDialog;
    private List<Long> selectedIds;
    private TextView mtv_total_t;
    private TextView mtv_total;
    private boolean isAllCheck = false;
    private LinearLayout linearLayout_nodata;

    @Override
    public void onCreate( @Nullable Bundle savedInstanceState ) {
        super.onCreate(savedInstanceState);
        // Without this the fragment's onCreateOptionsMenu and onOptionsItemSelected are not
        // called.
        setHasOptionsMenu(true);
    }

    @Nullable
    @Override
    public View onCreateView( LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState ) {
        View view = inflater.inflate(R.layout.fragment_shoping_car, null);
        // The host activity; initDate later casts it to Activity to reach runOnUiThread.
        mContext = getActivity();
        sp = MallSpUtils.getSp(mContext);
        mEditor = sp.edit();
        // Progress dialog that is shown while a delete request runs.
        dialog = DialogFactory.optionDialog(mContext, DialogFactory.Type.BAR, 2);
        // Its ok handler is attached in onViewCreated.
        confirmDialog = new ConfirmDialog(mContext, getString(R.string.mall_car_is_del), true);
        return view;
    }

    @Override
    public void onViewCreated( View view, @Nullable Bundle savedInstanceState ) {
        super.onViewCreated(view, savedInstanceState);
        // This lowercase-l id is the bottom action button handled in onClick. The capital-L id
        // found below is a different view, which is hidden when the cart is empty.
        view.findViewById(R.id.id_linearlayout_01).setOnClickListener(this);// 提交订单
        mListView = (BaseListView) view.findViewById(R.id.id_listview_01);
        mtv_total_t = (TextView) view.findViewById(R.id.id_textview_total_t);//合计
        mtv_total = (TextView) view.findViewById(R.id.id_textview_total);//合计
        mtv_clearing = (TextView) view.findViewById(R.id.id_textview_clearing);//结算
        check_all = (CheckBox) view.findViewById(R.id.id_chec_all);
        view.findViewById(R.id.id_linearLayout_02).setOnClickListener(this);

        imageView_nodata = (ImageView) view.findViewById(R.id.id_imageview_nodata);
        linearLayout_nodata = (LinearLayout) view.findViewById(R.id.id_linearLayout_01);

        // data is still null here, because the first load only happens in onResume.
        mCarGoodsAdapter = new CarGoodsAdapter(mContext, mListView, data, imageView_nodata, linearLayout_nodata, mtv_total);
        // The adapter calls back when the selection changes. getSelectedIds is called only to
        // refresh the total text, and its returned list is discarded.
        mCarGoodsAdapter.setCall(new CarGoodsAdapter.Call() {
            @Override
            public void callBack() {
                getSelectedIds();
            }
        });
        // Copies the checkbox state onto every item, then setData redraws the rows.
        check_all.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged( CompoundButton buttonView, boolean isChecked ) {
                data = mCarGoodsAdapter.getData();
                if (data != null) {
                    for (int i = 0; i < data.size(); i++) {
                        data.get(i).isSelected = isChecked;
                    }
                    mCarGoodsAdapter.setData(data);
                }

            }
        });

        // Deletes every selected item, whatever its status.
        confirmDialog.setClicklistener(new ConfirmDialog.Operation() {
            @Override
            public void ok() {
                shopGoodsDel(getClearSelectedIds());
            }
        });
    }


    @Override
    public void onResume() {
        // If the box was checked, this fires the listener above and clears every item's selection
        // in the current list before the reload.
        check_all.setChecked(false);
        initDate();
        // Leaves edit mode when returning to the screen, so the menu title, button text and totals
        // match checkout mode again.
        if (!isClearing) {
            isClearing = true;
            menuItem.setTitle(R.string.mall_car_edit);
            mtv_clearing.setText(R.string.mall_car_clearing);
            mtv_total_t.setVisibility(View.VISIBLE);
            mtv_total.setVisibility(View.VISIBLE);
        }
        super.onResume();
    }

    /**
     * 首次加载界面 以及 Onresume加载
     */

    private void initDate() {
        // The request runs off the main thread. If submit fails, nothing changes and the previous
        // list stays.
        ThreadUtil.execute(new Runnable() {
            @Override
            public void run() {
                GetShopCartProtocol protocol = new GetShopCartProtocol(getActivity());
                if (protocol.submit()) {
                    final List<CarGoodsBean> result = (List<CarGoodsBean>) protocol.getData();
                    ((Activity) mContext).runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            data = result;
                            // An empty cart shows the no-data image and hides the bottom bar.
                            if (data.size() == 0) {
                                imageView_nodata.setVisibility(View.VISIBLE);
                                linearLayout_nodata.setVisibility(View.GONE);
                            }
                            mCarGoodsAdapter.setData(data);
                            // Stores the item count under goods_car_num. commit writes
                            // synchronously on the main thread.
                            mEditor.putInt("goods_car_num", mCarGoodsAdapter.getData().size()).commit();

                        }
                    });

                }
            }
        });
    }

    @Override
    public void onCreateOptionsMenu( Menu menu, MenuInflater inflater ) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.menu_editcar, menu);
    }

    @Override
    public boolean onOptionsItemSelected( MenuItem item ) {
        switch (item.getItemId()) {
            case R.id.id_menu_1:
                menuItem = item;
                // Entering edit mode hides the totals, marks every item editable and shows a hint.
                if (isClearing) {
                    isClearing = false;
                    item.setTitle(R.string.mall_car_done);
                    mtv_clearing.setText(R.string.mall_car_dell);
                    mtv_total_t.setVisibility(View.INVISIBLE);
                    mtv_total.setVisibility(View.INVISIBLE);
                    if (data != null) {
                        for (int i = 0; i < data.size(); i++) {
                            data.get(i).isEdit = true;
                        }
                        THintUtil.t(mContext, getString(R.string.mall_car_del_good));

                    }
                } else {
                    // Leaving edit mode restores the checkout labels and totals and clears the
                    // item edit flags.
                    isClearing = true;
                    item.setTitle(R.string.mall_car_edit);
                    mtv_clearing.setText(R.string.mall_car_clearing);
                    mtv_total_t.setVisibility(View.VISIBLE);
                    mtv_total.setVisibility(View.VISIBLE);
                    if (data != null) {

                        for (int i = 0; i < data.size(); i++) {
                            data.get(i).isEdit = false;
                        }
                    }

                }


                // Redraws the rows so they pick up the changed isEdit flags.
                mCarGoodsAdapter.notifyDataSetChanged();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }

    }

    @Override
    public void onClick( View v ) {
        switch (v.getId()) {
            case R.id.id_linearlayout_01://提交订单
                if (isClearing) {
                    // Never null here: it is an empty string when no selected item has status 1.
                    String selectedId = getSelectedId();
                    if (selectedId == null || selectedId.equals("")) {
                        THintUtil.t(mContext, getString(R.string.mall_car_buy_good));
                    } else {
                        TTQStatisticsManager.onEvent(mContext,"num_cart_tapAccount");
                        CreateOrderActivity.into(mContext, selectedId);
                    }
                } else {
                    // Deletion counts every selected item, with no status check.
                    List<Map<String, Object>> selecteds = getClearSelectedIds();
                    if (selecteds != null && selecteds.size() > 0) {
                        confirmDialog.show();
                    } else {
                        THintUtil.t(mContext, getString(R.string.mall_car_del_good));
                    }

                }

                break;

            case R.id.id_linearLayout_02:
                // Toggling the checkbox fires its listener, which selects or clears all items.
                if (check_all.isChecked()) {
                    check_all.setChecked(false);
                } else {
                    check_all.setChecked(true);
                }
                break;
        }
    }

    /**
     * Builds one {"id": id} map for each selected item, in list order. Items are not filtered by
     * status. The result is empty when nothing is selected or the list is null.
     */
    private List<Map<String, Object>> getClearSelectedIds() {
        selectedIds = new ArrayList<>();
        List<Integer> ids = new ArrayList<>();
        List<Map<String, Object>> maps = new ArrayList<>();
        data = mCarGoodsAdapter.getData();
        if (data != null) {
            for (int i = 0; i < data.size(); i++) {
                if (data.get(i).isSelected) {
                    Map<String, Object> map = new HashMap<String, Object>();
                    map.put("id", data.get(i).getId());
                    maps.add(map);
                    ids.add(i);
                } else {
                    isAllCheck = false;
                }
            }
        }
        return maps;
    }

    /**
     * Joins the ids of selected items with status 1, separated by commas.
     */
    private String getSelectedId() {
        selectedIds = new ArrayList<>();
        StringBuffer stringBuffer = new StringBuffer();
        data = mCarGoodsAdapter.getData();
        if (data != null) {
            for (int i = 0; i < data.size(); i++) {
                if (data.get(i).isSelected && data.get(i).status == 1) {
                    stringBuffer.append(data.get(i).getId());
                    stringBuffer.append(",");
                }
            }
            // Removes the trailing comma. For example, ids 3 and 7 give "3,7," and then "3,7". If
            // nothing matches, the buffer stays empty and "" is returned.
            if (stringBuffer.length() > 0)
                stringBuffer.deleteCharAt(stringBuffer.length() - 1);

        }
        return stringBuffer.toString();
    }

    /**
     * Sums price times quantity over selected items with status 1, writes the total to mtv_total,
     * and returns their id maps.
     */
    private List<Map<String, Object>> getSelectedIds() {
        double totalPrices = 0d;
        selectedIds = new ArrayList<>();
        List<Map<String, Object>> maps = new ArrayList<>();
        data = mCarGoodsAdapter.getData();
        if (data != null) {
            for (int i = 0; i < data.size(); i++) {
                if (data.get(i).isSelected && data.get(i).status == 1) {
                    Map<String, Object> map = new HashMap<String, Object>();
                    map.put("id", data.get(i).getId());
                    maps.add(map);
                    double d = data.get(i).getGoodsNum();
                    // The price is stored as text and parsed here; text that is not numeric throws
                    // NumberFormatException. For example, "12.5" × 2 plus "3" × 1 gives 28.0.
                    totalPrices += (Double.parseDouble(data.get(i).getGoodsPrice()) * d);

                } else {
                    isAllCheck = false;
                }
            }
            // Always two decimals and at least one integer digit: 28.0 becomes "28.00" and 0.5
            // becomes "0.50".
            DecimalFormat df = new DecimalFormat("###0.00");
            mtv_total.setText("￥" + df.format(totalPrices));
        }

        return maps;
    }

    private void shopGoodsDel(List<Map<String, Object>> maps) {
        // The selected id maps become a JSON array, which is the body of the delete request.
        final JSONArray jsonArray = JsonUtils.mapsToJson(maps);
        dialog.show();
        ThreadUtil.execute(new Runnable() {
            @Override
            public void run() {
                // The two-argument constructor is the delete variant; the one-argument form in
                // initDate loads the cart.
                GetShopCartProtocol protocol = new GetShopCartProtocol(mContext, jsonArray);
                if (protocol.submit()) {
                    // Starts a fresh load on another background task, so the list refreshes
                    // independently of the UI reset below.
                    initDate();
                    // post runs this on the main thread. It returns to checkout mode and shows a
                    // zero total until the next selection change recomputes it.
                    mtv_clearing.post(new Runnable() {
                        @Override
                        public void run() {
                            dialog.dismiss();
                            isClearing = true;
                            menuItem.setTitle(R.string.mall_car_edit);
                            mtv_clearing.setText(R.string.mall_car_clearing);
                            mtv_total_t.setVisibility(View.VISIBLE);
                            mtv_total.setText("￥" + 0);
                            mtv_total.setVisibility(View.VISIBLE);
                        }
                    });
                } else {
                    // On failure only the progress dialog is closed; the list and edit mode stay
                    // as they were.
                    mtv_clearing.post(new Runnable() {
                        @Override
                        public void run() {
                            dialog.dismiss();
                        }
                    });
                }
            }
        });
    }
}
