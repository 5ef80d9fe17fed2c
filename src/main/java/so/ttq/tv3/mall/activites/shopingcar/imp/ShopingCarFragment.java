/*
 * Shows the shopping cart list and switches between a checkout mode, where the bottom button opens
 * an order for the selected items, and an edit mode, where it deletes them. onResume reloads the
 * cart on a worker thread through GetShopCartProtocol and hands the result to CarGoodsAdapter on
 * the UI thread. The adapter's callback recomputes the shown total. Each selection scan re-reads
 * the list from the adapter, because the adapter holds the current checkbox state. menuItem is set
 * only in onOptionsItemSelected, which is also the only way to leave checkout mode, so every later
 * use of it runs after it is set.
 */
package so.ttq.tv3.mall.activites.shopingcar.imp;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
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
import android.widget.ListView;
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
import so.ttq.manager.statisticsapp.TTQStatisticsManager;
import so.ttq.tv3.mall.activites.createOrder.CreateOrderActivity;
import so.ttq.tv3.mall.activites.shopingcar.CarGoodsBean;
import so.ttq.tv3.mall.activites.shopingcar.adapter.CarGoodsAdapter;
import so.ttq.tv3.mall.activites.shopingcar.protocol.GetShopCartProtocol;
import so.ttq.tv3.mall.utils.JsonUtils;
import so.ttq.tv3.mall.utils.MallSpUtils;
import so.ttq.utils.THintUtil;
import so.ttq.v3.base.fragment.V3BasisFragment;

public class ShopingCarFragment extends V3BasisFragment implements View.OnClickListener {

    /**
     * The current cart items. Each load replaces this list, and each scan replaces it again with
     * the adapter's list, so it never holds an older copy than the adapter's.
     */
    private List<CarGoodsBean> data;//商店的数据


    private TextView mtv_total, mtv_clearing, mtv_total_t;

    private List<Map<String, Object>> maps;

    private List<Long> selectedIds;

    private CheckBox check_all; //全选按钮

    private CarGoodsAdapter mCarGoodsAdapter;

    private ListView mListView; //商品数据

    private ConfirmDialog confirmDialog;


    /**
     * True means checkout mode, where the bottom button goes to order creation. False means edit
     * mode, where the same button asks to delete the selected items.
     */
    private boolean isClearing = true;

    private boolean isAllCheck = false;


    /**
     * Captured when the edit menu item is tapped, so its title can be reset later from onResume
     * and after a delete.
     */
    private MenuItem menuItem;

    private Dialog dialog;

    private Context mContext;

    private SharedPreferences sp;

    private SharedPreferences.Editor mEditor;

    //没有数据后显示的页面
    private ImageView imageView_nodata;
    private LinearLayout linearLayout_nodata;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this call onCreateOptionsMenu is never invoked and the edit/done item never
        // appears.
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_shoping_car, null);

        mContext = getActivity();

        sp = MallSpUtils.getSp(mContext);

        mEditor = sp.edit();

        // Progress dialog that stays visible while a delete request is running; both result paths
        // of shopGoodsDel dismiss it.
        dialog = DialogFactory.optionDialog(mContext, DialogFactory.Type.BAR, 2);

        confirmDialog = new ConfirmDialog(mContext, getString(R.string.mall_car_is_del), true);

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        View linearLayout_account = view.findViewById(R.id.id_linearlayout_01);
        linearLayout_account.setOnClickListener(this);

        mListView = (ListView) view.findViewById(R.id.id_listview_01);

        mtv_total_t = (TextView) view.findViewById(R.id.id_textview_total_t);

        mtv_total = (TextView) view.findViewById(R.id.id_textview_total);

        mtv_clearing = (TextView) view.findViewById(R.id.id_textview_clearing);

        check_all = (CheckBox) view.findViewById(R.id.id_chec_all);

        final View linearLayout_quanxuan = view.findViewById(R.id.id_linearLayout_02);
        linearLayout_quanxuan.setOnClickListener(this);

        //没有数据显示
        imageView_nodata = (ImageView) view.findViewById(R.id.id_imageview_nodata);
        linearLayout_nodata = (LinearLayout) view.findViewById(R.id.id_linearLayout_01);


        // On the first creation data is still null, because the cart is only loaded in onResume,
        // which runs after this method.
        mCarGoodsAdapter = new CarGoodsAdapter(mContext, mListView, data, imageView_nodata
                , linearLayout_nodata, mtv_total);

        mCarGoodsAdapter.setCall(new CarGoodsAdapter.Call() {
            @Override
            public void callBack() { //回调，计算总计金额
                // Only the side effect is wanted here: getSelectedIds writes the new total into
                // mtv_total, and its returned list is dropped.
                getSelectedIds();
            }
        });

        //全选按钮
        check_all.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                // Select-all writes the same isSelected value into every item and then resets the
                // adapter data so the rows and the total redraw.
                data = mCarGoodsAdapter.getData();

                if (data != null) {

                    for (int i = 0; i < data.size(); i++) {
                        data.get(i).isSelected = isChecked;
                    }

                    mCarGoodsAdapter.setData(data);

                }

            }
        });

        confirmDialog.setClicklistener(new ConfirmDialog.Operation() {
            @Override
            public void cancel() {

            }

            @Override
            public void ok() {
                // The selection is scanned again at confirmation time rather than reused from the
                // click, so it reflects the current state.
                shopGoodsDel(getClearSelectedIds());
            }
        });
    }


    @Override
    public void onResume() {

        // CompoundButton calls the listener only when the state changes, so if the box was checked
        // this also clears every item's selection before the reload.
        check_all.setChecked(false);

        initDate();

        // If the fragment was left in edit mode, it returns to checkout mode so the screen never
        // reopens with the delete button showing.
        if (!isClearing) {

            isClearing = true;

            menuItem.setTitle(R.string.mall_car_edit);

            mtv_clearing.setText(R.string.mall_car_clearing);

            mtv_total_t.setVisibility(View.VISIBLE);

            mtv_total.setVisibility(View.VISIBLE);
        }


        super.onResume();
    }

    private void initDate() {

        // The network call runs off the UI thread, and views are touched only inside
        // runOnUiThread. When submit fails, nothing is updated.
        ThreadUtil.execute(new Runnable() {
            @Override
            public void run() {

                GetShopCartProtocol protocol = new GetShopCartProtocol(getActivity());

                boolean flag = protocol.submit();

                if (flag) {

                    final List<CarGoodsBean> result = (List<CarGoodsBean>) protocol.getData();

                    ((Activity) mContext).runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            data = result;
                            // An empty cart shows the no-data image and hides linearLayout_nodata.
                            // This block does not reverse those settings when the list is not
                            // empty.
                            if (data.size() == 0) {
                                imageView_nodata.setVisibility(View.VISIBLE);
                                linearLayout_nodata.setVisibility(View.GONE);
                            }
                            mCarGoodsAdapter.setData(data);
                            // Stores the item count in the mall preferences under "goods_car_num".
                            mEditor.putInt("goods_car_num", mCarGoodsAdapter.getData().size()).commit();
                        }
                    });

                }
            }
        });
    }


    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.menu_editcar, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        if (item.getItemId() == R.id.id_menu_1) {

            menuItem = item;

            // Entering edit mode hides the totals and sets isEdit on each item. The hint is shown
            // only when a list has been loaded.
            if (isClearing) {
                isClearing = false;

                item.setTitle(R.string.mall_car_done);

                mtv_clearing.setText(R.string.mall_car_dell);

                mtv_total_t.setVisibility(View.INVISIBLE);

                mtv_total.setVisibility(View.INVISIBLE);


                if(data != null){
                    for (int i = 0; i < data.size(); i++) {
                        data.get(i).isEdit = true;
                    }
                    THintUtil.t(mContext,getString(R.string.mall_car_del_good));
                }

            } else {
                isClearing = true;

                item.setTitle(R.string.mall_car_edit);

                mtv_clearing.setText(R.string.mall_car_clearing);

                mtv_total_t.setVisibility(View.VISIBLE);

                mtv_total.setVisibility(View.VISIBLE);

                if(data != null){
                    for (int i = 0; i < data.size(); i++) {
                        data.get(i).isEdit = false;
                    }
                }

            }

            // Redraws the rows with the new isEdit flags without replacing the adapter's list.
            mCarGoodsAdapter.notifyDataSetChanged();

            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onClick(View v) {

        if (v.getId() == R.id.id_linearlayout_01) {


            // A non-empty id string means at least one item with status 1 is selected; otherwise
            // the user gets a hint instead of navigation.
            if (isClearing) {

                String ids = getSelectedId();
                if(ids!= null&&!ids.equals("")){
                    //统计跳转结算时的数量
                    TTQStatisticsManager.onEvent(mContext, "num_cart_tapAccount");
                    CreateOrderActivity.into(mContext,ids);
                }else {
                    THintUtil.t(mContext,getString(R.string.mall_car_buy_good));
                }

            } else {

                // Edit mode asks for confirmation only when at least one item is selected. The
                // shown total is reset once the delete succeeds.
                List<Map<String, Object>> clea = getClearSelectedIds();

                if (clea != null && clea.size() > 0) {

                    confirmDialog.show();

                } else {
                    THintUtil.t(mContext, getString(R.string.mall_car_del_good));
                }
            }
        } else if (v.getId() == R.id.id_linearLayout_02) {

            // Tapping the row toggles the checkbox, which fires the select-all listener above.
            if (check_all.isChecked()) {
                check_all.setChecked(false);
            } else {
                check_all.setChecked(true);
            }
        }
    }


    /**
     * Returns one map per selected item, holding only its cart id, whatever the item's status; the
     * other two scans keep only status 1. For example, selected items with ids 3 and 7 give
     * [{id=3}, {id=7}], which shopGoodsDel turns into a JSON array.
     */
    private List<Map<String, Object>> getClearSelectedIds() {
        selectedIds = new ArrayList<>();

        List<Integer> remodes = new ArrayList<>();

        List<Map<String, Object>> adds = new ArrayList<>();

        data = mCarGoodsAdapter.getData();

        if (data != null) {
            for (int i = 0; i < data.size(); i++) {

                if (data.get(i).isSelected == true) {
                    Map<String, Object> map = new HashMap<>();
                    map.put("id", data.get(i).getId());
                    adds.add(map);
                    remodes.add(i);
                } else {
                    isAllCheck = false;
                }
            }
        }
        return adds;
    }


    /**
     * Builds a comma-separated list of ids for items that are selected and have status 1, in list
     * order.
     */
    private String getSelectedId(){
        selectedIds = new ArrayList<>();

        StringBuffer  mStringBuffer = new StringBuffer();

        data = mCarGoodsAdapter.getData();

        if (data != null) {
            for (int i = 0; i < data.size(); i++) {
                if (data.get(i).isSelected == true && data.get(i).status == 1) {
                    mStringBuffer.append(data.get(i).getId());
                    mStringBuffer.append(",");
                }
            }
            if(mStringBuffer.length()>0){
                // Drops the trailing comma, so ids 5 and 9 give "5,9". If nothing matches, the
                // result is the empty string.
                mStringBuffer.deleteCharAt(mStringBuffer.length()-1);
            }
        }
        return mStringBuffer.toString();
    }

    /**
     * Sums quantity times price over the selected items with status 1 and writes the total into
     * mtv_total. For example, quantity 2 at "12.5" plus quantity 1 at "3" gives 28.0. A price that
     * is not a number makes Double.parseDouble throw NumberFormatException.
     */
    private List<Map<String, Object>> getSelectedIds() {
        selectedIds = new ArrayList<>();

        List<Map<String, Object>> adds = new ArrayList<>();

        data = mCarGoodsAdapter.getData();

        if (data != null) {
            //判断是否有商品被选中，同时计算商品的总价，防止有已经失效的商品在购物车内，如果选中后会引起总价变化
            double mPrice = 0;

            for (int i = 0; i < data.size(); i++) {
                if (data.get(i).isSelected == true && data.get(i).status == 1) {

                    Map<String, Object> map = new HashMap<>();

                    map.put("id", data.get(i).getId());

                    adds.add(map);

                    mPrice += data.get(i).getGoodsNum() * Double.parseDouble(data.get(i).getGoodsPrice());
                } else {
                    isAllCheck = false;
                }
            }

            // Always shows two decimals and no grouping, so 28.0 becomes "28.00" and 1234.5
            // becomes "1234.50".
            DecimalFormat df = new DecimalFormat("###0.00");

            mtv_total.setText("¥" + df.format(mPrice));
        }

        return adds;
    }


    /**
     * Sends the ids with the two-argument protocol constructor on a worker thread. On success it
     * reloads the cart and posts a reset to checkout mode with a zero total. On failure it only
     * dismisses the progress dialog, so the fragment stays in edit mode.
     */
    private void shopGoodsDel(List<Map<String, Object>> maps) {

        JSONArray jsonArray = JsonUtils.mapsToJson(maps);

        dialog.show();

        ThreadUtil.execute(new Runnable() {
            @Override
            public void run() {

                GetShopCartProtocol mGetShopCartProtocol = new GetShopCartProtocol(mContext,
                        jsonArray);

                boolean flag = mGetShopCartProtocol.submit();

                if (flag) {

                    // initDate starts its own worker thread, so the reload finishes independently
                    // of the UI reset posted below.
                    initDate();

                    // post queues the runnable on the UI thread, because views cannot be changed
                    // from this worker thread.
                    mtv_clearing.post(new Runnable() {
                        @Override
                        public void run() {

                            dialog.dismiss();
                            isClearing = true;

                            menuItem.setTitle(R.string.mall_car_edit);
                            mtv_clearing.setText(R.string.mall_car_clearing);
                            mtv_total_t.setVisibility(View.VISIBLE);
                            mtv_total.setText("¥0");
                            mtv_total.setVisibility(View.VISIBLE);

                        }
                    });
                } else {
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
