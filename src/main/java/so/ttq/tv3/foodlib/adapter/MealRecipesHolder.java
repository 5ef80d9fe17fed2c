/*
 * Shows one saved meal as a list row: its foods, their total weight, nutrient totals worked out
 * from per-100 g values, and a pie chart of carbohydrate, protein and fat. refresh() binds mData:
 * it rebuilds foodCalcBeans through cleanBean, adds up the nutrients and installs both horizontal
 * adapters. onClick handles clicks from the row, the more toggle, the operation icon and the popup
 * entries; those entries exist only after showPop has inflated them. Adding or removing the meal
 * from the commonly used list runs a protocol call on a worker thread, then updates
 * mData.commonly_used and the popup on the UI thread. When isBack is set, tapping the row or a
 * food hands foodCalcBeans back as the activity result and finishes the activity.
 */
package so.ttq.tv3.foodlib.adapter;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

import cn.pelnovia.talnelor.t.tools.er.BasePostionHolder;
import cn.pelnovia.talnelor.t.tools.utils.ResourcesUtil;
import cn.pelnovia.talnelor.t.tools.utils.ThreadUtil;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import so.ttq.R;
import so.ttq.activites.SendShare;
import so.ttq.domain.bean.record.FoodCalcBean;
import so.ttq.manager.WrapContentLinearLayoutManager;
import so.ttq.tv3.foodlib.activity.FoodLibCarbonComputerActivity;
import so.ttq.tv3.foodlib.activity.FoodLibDetailsActivity;
import so.ttq.tv3.foodlib.activity.FoodLibFoodPlateActivity;
import so.ttq.tv3.foodlib.bean.MealRecipesBean;
import so.ttq.tv3.foodlib.bean.OtherElementBean;
import so.ttq.tv3.foodlib.protocol.FoodLibAddCommonlyUsedMRProtocol;
import so.ttq.tv3.foodlib.protocol.FoodLibDelCommonlyUsedMRProtocol;
import so.ttq.tv3.foodlib.widget.PieChart;
import so.ttq.tv3.mall.dialog.ProgressBarDialog;
import so.ttq.utils.DeminUtils;
import so.ttq.utils.TDateUtil;
import so.ttq.utils.THintUtil;
import so.ttq.v3.protocol.AppDataParcel;
import so.ttq.v3.protocol.exception.HttpProtocolException;

public class MealRecipesHolder extends BasePostionHolder<MealRecipesBean, ViewGroup> {
    private TextView tv_time, tv_weight, tv_cho, tv_energy, tv_fat, tv_protein, tv_more;
    private TextView tv_weight_title, tv_cho_title, tv_energy_title, tv_fat_title, tv_protein_title;
    private ImageView img_op, img_arr;
    private LinearLayout ly_show, ly_op_computer, ly_op_edit, ly_op_share, ly_op_add;
    /**
     * Recreated on every showPop call and null until the first one, which is why each popup branch
     * in onClick checks it before dismissing.
     */
    private PopupWindow popupWindow;
    private PieChart mPiechart;
    /**
     * Both this label and img_op_del_add belong to the most recent popup; the add and remove
     * callbacks write to them after the request returns.
     */
    private TextView tv_delAdd;
    private ImageView img_op_del_add;
    private RecyclerView recyclerview_element;

    /**
     * Selection mode: the row returns its foods to the calling activity instead of opening menus
     * or detail pages.
     */
    private boolean isBack;
    /**
     * Reused for the holder's whole life; cleanBean empties and refills it from mData.food_data,
     * and the same instance is passed to the calculator, plate, share and result intents.
     */
    private ArrayList<FoodCalcBean> foodCalcBeans = new ArrayList<>();
    /**
     * Shows the meal's foods; recyclerview_element shows the list of other nutrients.
     */
    private RecyclerView recyclerView;
    private Dialog dialog;

    protected MealRecipesHolder(Context context, boolean isBack) {
        super(context);
        this.isBack = isBack;
    }

    @Override
    protected View createView(Context context) {
        // One progress dialog per holder, shown while an add or remove request is in flight.
        dialog = new ProgressBarDialog(context);
        ViewGroup view = (ViewGroup) LayoutInflater.from(context).inflate(R.layout.item_foodlib_cookbook, null);
        tv_time = (TextView) view.findViewById(R.id.id_textview_time);

        tv_weight = (TextView) view.findViewById(R.id.id_textview_05);
        tv_cho = (TextView) view.findViewById(R.id.id_textview_01);
        tv_energy = (TextView) view.findViewById(R.id.id_textview_04);
        tv_fat = (TextView) view.findViewById(R.id.id_textview_03);
        tv_protein = (TextView) view.findViewById(R.id.id_textview_02);
        tv_more = (TextView) view.findViewById(R.id.id_textview_06);
        // Toggles the extra nutrient panel; the state lives in mData.isShowMore.
        tv_more.setOnClickListener(this);

        tv_weight_title = (TextView) view.findViewById(R.id.id_textview_05_1);
        tv_cho_title = (TextView) view.findViewById(R.id.id_textview_01_1);
        tv_energy_title = (TextView) view.findViewById(R.id.id_textview_04_1);
        tv_fat_title = (TextView) view.findViewById(R.id.id_textview_03_1);
        tv_protein_title = (TextView) view.findViewById(R.id.id_textview_02_1);

        img_op = (ImageView) view.findViewById(R.id.id_imageview_op);
        img_op.setOnClickListener(this);
        img_arr = (ImageView) view.findViewById(R.id.id_imageview_arr);

        ly_show = (LinearLayout) view.findViewById(R.id.id_ly_element);
        mPiechart = (PieChart) view.findViewById(R.id.id_element_piechart);
        recyclerView = (RecyclerView) view.findViewById(R.id.id_recyclerview);

        // Both lists scroll horizontally.
        recyclerView.setLayoutManager(new WrapContentLinearLayoutManager(context, OrientationHelper.HORIZONTAL, false));
        recyclerview_element = (RecyclerView) view.findViewById(R.id.id_recyclerview_element);
        recyclerview_element.setLayoutManager(new WrapContentLinearLayoutManager(context, OrientationHelper.HORIZONTAL, false));

        // A click anywhere else on the row falls through to the last branch of onClick.
        view.setOnClickListener(this);

        return view;
    }

    @Override
    public void onClick(View view) {
        // The ly_op_* fields stay null until showPop runs, so before that their comparisons are
        // false and such clicks reach the later branches.
        if (img_op == view) {
            showPop(view);
            return;
        } else if (ly_op_computer == view) {
            //食物库 -- 碳计算器
            FoodLibCarbonComputerActivity.into(mContext, foodCalcBeans, mData.id);
            if (popupWindow != null) {
                popupWindow.dismiss();
            }
            return;
        } else if (ly_op_edit == view) {
            //食物库 -- 编辑膳食盘内容
            cleanBean();
            FoodLibFoodPlateActivity.into(mContext, mData.id, foodCalcBeans);
            if (popupWindow != null) {
                popupWindow.dismiss();
            }
            return;
        } else if (ly_op_share == view) {
            //食物库 -- 分享
            SendShare.into(mContext, mData.id, foodCalcBeans);
            if (popupWindow != null) {
                popupWindow.dismiss();
            }
            return;
        } else if (ly_op_add == view) {
            // commonly_used of 1 means the meal is already in the list, so the entry removes it;
            // any other value adds it.
            if (mData.commonly_used == 1) {
                delCommonlyUsedMR();
            } else {
                addCommonlyUsedMR();
            }
            if (popupWindow != null) {
                popupWindow.dismiss();
            }
            return;
        } else if (tv_more == view) {
            // The flag is stored on the bean, so refresh can restore the expanded or collapsed
            // state when the row is bound again. Collapsed keeps carbohydrate orange and greys
            // protein and fat; expanded gives each of the three its own colour.
            if (mData.isShowMore) {
                mData.isShowMore = false;
                ly_show.setVisibility(View.GONE);
                tv_more.setText(ResourcesUtil.getString(R.string.common_more));

                tv_cho_title.setTextColor(Color.parseColor("#f6ab36"));
                tv_protein_title.setTextColor(Color.parseColor("#6a6a6a"));
                tv_fat_title.setTextColor(Color.parseColor("#6a6a6a"));
                tv_cho.setTextColor(Color.parseColor("#f6ab36"));
                tv_protein.setTextColor(Color.parseColor("#6a6a6a"));
                tv_fat.setTextColor(Color.parseColor("#6a6a6a"));
            } else {
                mData.isShowMore = true;
                ly_show.setVisibility(View.VISIBLE);
                tv_more.setText(ResourcesUtil.getString(R.string.common_collapse));

                tv_cho_title.setTextColor(Color.parseColor("#f6ab36"));
                tv_protein_title.setTextColor(Color.parseColor("#A2D352"));
                tv_fat_title.setTextColor(Color.parseColor("#02C3DA"));
                tv_cho.setTextColor(Color.parseColor("#f6ab36"));
                tv_protein.setTextColor(Color.parseColor("#A2D352"));
                tv_fat.setTextColor(Color.parseColor("#02C3DA"));
            }
            return;
        } else {
            // In selection mode the result is set and the activity finished, and then the base
            // class click handling still runs.
            if (isBack) {
                Intent intent = new Intent();
                intent.putParcelableArrayListExtra("data", foodCalcBeans);
                ((Activity) mContext).setResult(Activity.RESULT_OK, intent);
                ((Activity) mContext).finish();
            }
            super.onClick(view);
        }
    }

    /**
     * 添加常用食谱
     */
    private void addCommonlyUsedMR() {
        // Shown on the calling thread before the request starts; it is dismissed in the UI
        // callback or in operateFailed.
        dialog.show();

        ThreadUtil.execute(new Runnable() {
            @Override
            public void run() {
                // Built and submitted on the ThreadUtil worker, with the meal id read when the
                // task runs.
                final FoodLibAddCommonlyUsedMRProtocol protocol = new FoodLibAddCommonlyUsedMRProtocol(mData.id);
                try {
                    final AppDataParcel dataParcel = protocol.submit();

                    // No context means nothing to update, so the task stops without dismissing the
                    // dialog or showing a hint.
                    if (mContext == null)
                        return;

                    ((Activity) mContext).runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            dialog.dismiss();
                            if (dataParcel.isSucceed()) {
                                // On success the bean and the open popup's label and icon switch
                                // to "remove", so the next showPop and the next click on the entry
                                // both take the remove path.
                                mData.commonly_used = 1;
                                tv_delAdd.setText("从常用食谱移除");
                                img_op_del_add.setImageResource(R.drawable.icon_foodlib_del);
                            }
                        }
                    });
                    // Shows the server's message whether or not the request succeeded.
                    THintUtil.t(dataParcel.message());
                } catch (HttpProtocolException e) {
                    e.printStackTrace();
                    // A protocol failure skips the UI callback above, so operateFailed has to
                    // close the dialog itself.
                    operateFailed();
                }
            }
        });
    }

    /**
     * 删除常用食谱
     */
    private void delCommonlyUsedMR() {
        // Mirror of addCommonlyUsedMR: the same dialog, thread and callback handling, but it sends
        // the delete protocol.
        dialog.show();
        ThreadUtil.execute(new Runnable() {
            @Override
            public void run() {
                final FoodLibDelCommonlyUsedMRProtocol protocol = new FoodLibDelCommonlyUsedMRProtocol(mData.id);
                try {
                    final AppDataParcel dataParcel = protocol.submit();
                    if (mContext == null)
                        return;
                    ((Activity) mContext).runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            dialog.dismiss();
                            if (dataParcel.isSucceed()) {
                                // Success sets commonly_used to 0 and turns the popup entry back
                                // into "add".
                                mData.commonly_used = 0;
                                tv_delAdd.setText("添加常用食谱");
                                img_op_del_add.setImageResource(R.drawable.icon_foodlib_add);
                            }
                        }
                    });
                    THintUtil.t(dataParcel.message());
                } catch (HttpProtocolException e) {
                    e.printStackTrace();
                    operateFailed();
                }
            }
        });
    }

    /**
     * A failed add or remove closes the progress dialog and says so.
     */
    private void operateFailed() {
        // The dialog is dismissed on the UI thread, while the failure hint is sent from whichever
        // thread called this method.
        if (mContext == null)
            return;
        ((Activity) mContext).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                dialog.dismiss();
            }
        });
        THintUtil.t("操作失败");
    }

    /**
     * 数据结构转化
     */
    private void cleanBean() {
        // Cleared first so that repeated calls, from each refresh and each edit click, never
        // accumulate duplicates; a null food_data leaves the list empty.
        foodCalcBeans.clear();
        if (mData.food_data == null)
            return;

        for (int i = 0; i < mData.food_data.size(); i++) {
            FoodCalcBean foodCalcBean = new FoodCalcBean();
            // The four main macronutrients are narrowed to float; the other nutrients are copied
            // as they are.
            foodCalcBean.carbohydrate = (float) mData.food_data.get(i).carbohydrate;
            foodCalcBean.energy = (float) mData.food_data.get(i).energy;
            foodCalcBean.protein = (float) mData.food_data.get(i).protein;
            foodCalcBean.fat = (float) mData.food_data.get(i).fat;
            foodCalcBean.fiber = mData.food_data.get(i).fiber;
            foodCalcBean.cholesterol = mData.food_data.get(i).cholesterol;
            foodCalcBean.calcium = mData.food_data.get(i).calcium;
            foodCalcBean.copper = mData.food_data.get(i).copper;
            foodCalcBean.gi = mData.food_data.get(i).gi;
            foodCalcBean.gl = mData.food_data.get(i).gl;
            foodCalcBean.niacin = mData.food_data.get(i).niacin;
            foodCalcBean.iron = mData.food_data.get(i).iron;
            foodCalcBean.kalium = mData.food_data.get(i).kalium;
            foodCalcBean.magnesium = mData.food_data.get(i).magnesium;
            foodCalcBean.manganese = mData.food_data.get(i).manganese;
            foodCalcBean.natrium = mData.food_data.get(i).natrium;
            foodCalcBean.selenium = mData.food_data.get(i).selenium;
            foodCalcBean.carotene = mData.food_data.get(i).carotene;
            foodCalcBean.vitamin_a = mData.food_data.get(i).vitamin_a;
            foodCalcBean.vitamin_d = mData.food_data.get(i).vitamin_d;
            foodCalcBean.vitamin_e = mData.food_data.get(i).vitamin_e;
            foodCalcBean.thiamine = mData.food_data.get(i).thiamine;
            foodCalcBean.lactoflavin = mData.food_data.get(i).lactoflavin;
            foodCalcBean.iodine = mData.food_data.get(i).iodine;
            foodCalcBean.zinc = mData.food_data.get(i).zinc;
            foodCalcBean.phosphor = mData.food_data.get(i).phosphor;

            // Casting truncates the weight, so 150.7 g becomes 150.
            foodCalcBean.weight = (int) mData.food_data.get(i).weight;
            foodCalcBean.recipes_id = mData.food_data.get(i).recipes_id;
            foodCalcBean.foodName = mData.food_data.get(i).title;
            foodCalcBean.imgUrl = mData.food_data.get(i).title_img;
            foodCalcBean.title_img = mData.food_data.get(i).title_img;
            // The food id is stored twice, once as its string form in id and once as its number in
            // food_id; isAdd is always set to 1.
            foodCalcBean.id = mData.food_data.get(i).food_id + "";
            foodCalcBean.food_id = mData.food_data.get(i).food_id;
            foodCalcBean.isAdd = 1;
            foodCalcBean.type = mData.food_data.get(i).type;
            foodCalcBeans.add(foodCalcBean);
        }
    }

    /**
     * 食物库 -- 操作弹框
     */
    private void showPop(View view) {
        // A new popup view is inflated on every call, and the ly_op_* fields are reassigned to its
        // entries so onClick can recognise them.
        View convertView = LayoutInflater.from(mContext).inflate(R.layout.dialog_foodlib_cookbook_op, null);
        ly_op_computer = (LinearLayout) convertView.findViewById(R.id.id_linearLayout_01);
        ly_op_edit = (LinearLayout) convertView.findViewById(R.id.id_linearLayout_02);
        ly_op_share = (LinearLayout) convertView.findViewById(R.id.id_linearLayout_03);
        ly_op_add = (LinearLayout) convertView.findViewById(R.id.id_linearLayout_04);
        ly_op_computer.setOnClickListener(this);
        ly_op_edit.setOnClickListener(this);
        ly_op_share.setOnClickListener(this);
        ly_op_add.setOnClickListener(this);

        img_op_del_add = (ImageView) convertView.findViewById(R.id.img_op_delAdd);
        tv_delAdd = (TextView) convertView.findViewById(R.id.tv_delAdd);
        // The fourth entry's label and icon follow the bean's current commonly_used value.
        if (mData.commonly_used == 1) {
            tv_delAdd.setText("从常用食谱移除");
            img_op_del_add.setImageResource(R.drawable.icon_foodlib_del);
        } else {
            tv_delAdd.setText("添加常用食谱");
            img_op_del_add.setImageResource(R.drawable.icon_foodlib_add);

        }

        // The final false keeps the popup from taking focus; dismissal is handled by the
        // outside-touch setup and the interceptor below.
        popupWindow = new PopupWindow(convertView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, false);
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        popupWindow.setBackgroundDrawable(new ColorDrawable());
        popupWindow.setOutsideTouchable(true);
        popupWindow.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // An ACTION_OUTSIDE touch closes the popup and consumes the event; every other
                // touch is passed on to the popup's views.
                if (event.getAction() == MotionEvent.ACTION_OUTSIDE) {
                    popupWindow.dismiss();
                    return true;
                }

                return false;
            }
        });
        // Moves the popup left by twice the icon's width, so with a 48 px icon it opens 96 px to
        // the left of the anchor.
        popupWindow.showAsDropDown(view, -(img_op.getWidth() * 2), 0);
    }


    @Override
    protected void refresh() {
        // The cast requires the food list's parent to be a RelativeLayout.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) recyclerView.getLayoutParams();

        // Selection mode hides the operation icon and uses a 40 dp right margin instead of 20 dp;
        // the arrow is hidden in both modes.
        if (isBack) {
            img_op.setVisibility(View.GONE);
            img_arr.setVisibility(View.GONE);
            params.setMargins(DeminUtils.dip2px(mContext, 20), 0, DeminUtils.dip2px(mContext, 40), 0);
        } else {
            img_op.setVisibility(View.VISIBLE);
            img_arr.setVisibility(View.GONE);
            params.setMargins(DeminUtils.dip2px(mContext, 20), 0, DeminUtils.dip2px(mContext, 20), 0);
        }

        recyclerView.setLayoutParams(params);

        // Rebuilt on every bind, so the list handed to other screens always matches the bean
        // currently shown.
        cleanBean();

        // add_time is multiplied by 1000L, which does the multiplication in long and avoids int
        // overflow on large second counts.
        tv_time.setText( TDateUtil.formatType201(mData.add_time * 1000L));

        double carbohydrate = 0;
        double energy = 0;
        double fat = 0;
        double protein = 0;
        // Because weight is an int, each compound addition truncates the running total: 150.5 then
        // 100.7 gives 150 and then 250, not 251.
        int weight = 0;
        double fiber = 0;
        double cholesterol = 0;

        //钙
        double calcium = 0;
        //铜
        double copper = 0;
        //升糖指数
        double gi = 0;
        //升糖负荷指数
        double gl = 0;
        //烟酸
        double niacin = 0;
        //铁
        double iron = 0;
        //钾
        double kalium = 0;
        //镁
        double magnesium = 0;
        //锰
        double manganese = 0;
        //钠
        double natrium = 0;
        //硒
        double selenium = 0;
        //胡萝卜素
        double carotene = 0;
        //维生素A
        double vitamin_a = 0;
        //维生素C
        double vitamin_c = 0;
        //维生素D
        double vitamin_d = 0;
        //维生素E
        double vitamin_e = 0;
        //维生素B1
        double thiamine = 0;
        //维生素B2
        double lactoflavin = 0;

        //碘
        double iodine = 0;
        //锌
        double zinc = 0;
        //磷
        double phosphor = 0;

        List<OtherElementBean> data = new ArrayList<>();

        for (int i = 0; mData.food_data != null && i < mData.food_data.size(); i++) {
            MealRecipesBean.FoodMealBean info = mData.food_data.get(i);
            // Food values are per 100 g and are scaled by the portion: 20 g of carbohydrate per
            // 100 g at 150 g adds 30 g. A null food_data skips the loop and leaves every total at
            // 0.
            double foodWeight = info.weight;
            weight += foodWeight;
            carbohydrate += info.carbohydrate * foodWeight / 100;
            energy += info.energy * foodWeight / 100;
            fat += info.fat * foodWeight / 100;
            protein += info.protein * foodWeight / 100;
            fiber += info.fiber * foodWeight / 100;
            cholesterol += info.cholesterol * foodWeight / 100;
            calcium += info.calcium * foodWeight / 100;
            copper += info.copper * foodWeight / 100;
            gi += info.gi * foodWeight / 100;
            gl += info.gl * foodWeight / 100;
            niacin += info.niacin * foodWeight / 100;
            iron += info.iron * foodWeight / 100;
            kalium += info.kalium * foodWeight / 100;
            magnesium += info.magnesium * foodWeight / 100;
            manganese += info.manganese * foodWeight / 100;
            natrium += info.natrium * foodWeight / 100;
            selenium += info.selenium * foodWeight / 100;
            carotene += info.carotene * foodWeight / 100;
            vitamin_a += info.vitamin_a * foodWeight / 100;
            vitamin_c += info.vitamin_c * foodWeight / 100;
            vitamin_d += info.vitamin_d * foodWeight / 100;
            vitamin_e += info.vitamin_e * foodWeight / 100;
            thiamine += info.thiamine * foodWeight / 100;
            lactoflavin += info.lactoflavin * foodWeight / 100;
            iodine += info.iodine * foodWeight / 100;
            zinc += info.zinc * foodWeight / 100;
            phosphor += info.phosphor * foodWeight / 100;
        }
        data.clear();
        // The order of these entries is the order in which the nutrient list displays them.
        data.add(new OtherElementBean(fiber, "膳食纤维", "g"));
        data.add(new OtherElementBean(vitamin_a, "维生素A", "μg"));
        data.add(new OtherElementBean(vitamin_c, "维生素C", "mg"));
        data.add(new OtherElementBean(vitamin_d, "维生素D", "mg"));
        data.add(new OtherElementBean(vitamin_e, "维生素E", "mg"));
        data.add(new OtherElementBean(carotene, "胡萝卜素", "μg"));
        data.add(new OtherElementBean(thiamine, "维生素B1", "mg"));
        data.add(new OtherElementBean(lactoflavin, "维生素B2", "mg"));
        data.add(new OtherElementBean(niacin, "烟酸", "mg"));
        data.add(new OtherElementBean(cholesterol, "胆固醇", "mg"));
        data.add(new OtherElementBean(magnesium, "镁", "mg"));
        data.add(new OtherElementBean(calcium, "钙", "mg"));
        data.add(new OtherElementBean(iron, "铁", "mg"));
        data.add(new OtherElementBean(zinc, "锌", "mg"));
        data.add(new OtherElementBean(copper, "铜", "mg"));
        data.add(new OtherElementBean(manganese, "锰", "mg"));
        data.add(new OtherElementBean(kalium, "钾", "mg"));
        data.add(new OtherElementBean(phosphor, "磷", "mg"));
        data.add(new OtherElementBean(natrium, "钠", "mg"));
        data.add(new OtherElementBean(selenium, "硒", "μg"));
        data.add(new OtherElementBean(iodine, "碘", "μg"));

        // Shares come from the three macronutrients only, so energy has no effect on the chart.
        double sum = carbohydrate + fat + protein;

        // With carbohydrate 30, protein 10 and fat 10, sum is 50, carbohydrate gets 216° and
        // protein 72°, and fat gets the remaining 72°, which also absorbs any truncation. If all
        // three are 0, 0/0 is NaN, (int) NaN is 0, and fat receives all 360°.
        int angle_01 = (int) (360 * (carbohydrate / sum));
        int angle_02 = (int) (360 * (protein / sum));

        // Arguments go fat remainder first, then protein, then carbohydrate.
        mPiechart.setAngles(360 - angle_01 - angle_02, angle_02, angle_01);

        tv_weight_title.setText("总计:");
        tv_weight.setText(weight + "g");
        tv_cho_title.setText("碳水");
        // Rounds to one decimal place with at least one integer digit, so 30.26 is shown as
        // "30.3g".
        tv_cho.setText(new DecimalFormat("######0.0").format(carbohydrate) + "g");
        tv_energy_title.setText("热量");
        tv_energy.setText(new DecimalFormat("######0.0").format(energy) + "千卡");
        tv_fat_title.setText("脂肪");
        tv_fat.setText(new DecimalFormat("######0.0").format(fat) + "g");
        tv_protein_title.setText("蛋白质");
        tv_protein.setText(new DecimalFormat("######0.0").format(protein) + "g");


        // Re-applies the toggle state kept on the bean, using the same colours as the click
        // handler, because a recycled holder may still show another row's state.
        if (!mData.isShowMore) {
            ly_show.setVisibility(View.GONE);
            tv_more.setText(ResourcesUtil.getString(R.string.common_more));
            tv_cho_title.setTextColor(Color.parseColor("#f6ab36"));
            tv_protein_title.setTextColor(Color.parseColor("#6a6a6a"));
            tv_fat_title.setTextColor(Color.parseColor("#6a6a6a"));
            tv_cho.setTextColor(Color.parseColor("#f6ab36"));
            tv_protein.setTextColor(Color.parseColor("#6a6a6a"));
            tv_fat.setTextColor(Color.parseColor("#6a6a6a"));
        } else {
            ly_show.setVisibility(View.VISIBLE);
            tv_more.setText(ResourcesUtil.getString(R.string.common_collapse));

            tv_cho_title.setTextColor(Color.parseColor("#f6ab36"));
            tv_protein_title.setTextColor(Color.parseColor("#A2D352"));
            tv_fat_title.setTextColor(Color.parseColor("#02C3DA"));
            tv_cho.setTextColor(Color.parseColor("#f6ab36"));
            tv_protein.setTextColor(Color.parseColor("#A2D352"));
            tv_fat.setTextColor(Color.parseColor("#02C3DA"));
        }

        // A new adapter is created for every bind, built from the freshly filled nutrient list.
        OtherElementItemAdapter otherElementItemAdapter = new OtherElementItemAdapter(mContext, data);
        recyclerview_element.setAdapter(otherElementItemAdapter);


        // Without food_data the nutrient panel is still filled, but the food list gets no new
        // adapter.
        if (mData.food_data == null)
            return;

        MealRecipesItemAdapter itemAdapter = new MealRecipesItemAdapter(mContext, mData.food_data);
        itemAdapter.setClickBack(new MealRecipesItemAdapter.ClickBack() {
            @Override
            public void onClick(View view, long id, String title, int type) {

                // In selection mode tapping a food returns the whole meal rather than that one
                // food; otherwise it opens the detail page with the id narrowed to int.
                if (isBack) {
                    Intent intent = new Intent();
                    intent.putParcelableArrayListExtra("data", foodCalcBeans);
                    ((Activity) mContext).setResult(Activity.RESULT_OK, intent);
                    ((Activity) mContext).finish();
                } else {
                    //食物库 --食物详情页面
                    FoodLibDetailsActivity.into(MealRecipesHolder.this.mContext, (int) id, title, type);
                }
            }
        });
        recyclerView.setAdapter(itemAdapter);
    }
}
