/*
 * Builds a popup that sums a list of foods into meal totals and shows them. It shows total weight,
 * carbohydrate, energy, fat and protein, a pie chart of the three macronutrients, a row of 21
 * other nutrients, and a row of the foods themselves. The constructor inflates the layout, binds
 * the views, runs refresh once to fill them, and then sets the popup style. showUp places the
 * finished popup above an anchor view. The list passed in is read only by refresh and the food
 * adapter.
 */
package so.ttq.pop;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.pelnovia.talnelor.t.tools.utils.ViewUtil;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import so.ttq.R;
import so.ttq.domain.bean.record.FoodCalcBean;
import so.ttq.manager.WrapContentLinearLayoutManager;
import so.ttq.tv3.foodlib.adapter.OtherElementItemAdapter;
import so.ttq.tv3.foodlib.adapter.ShareMealRecipesItemAdapter;
import so.ttq.tv3.foodlib.bean.OtherElementBean;
import so.ttq.tv3.foodlib.widget.PieChart;
import so.ttq.ui.weiget.BasePopupWindow;
import so.ttq.utils.Util;

public class PlatePop extends BasePopupWindow {
    private LinearLayout ly_show;
    private RecyclerView recyclerView;
    private List<FoodCalcBean> foodCalcBeans;
    private TextView tv_weight_title,tv_weight;
    private TextView tv_energy_title,tv_energy;
    private TextView tv_cho_title,tv_cho;
    private TextView tv_protein_title,tv_protein;
    private TextView tv_fat_title,tv_fat;
    private PieChart mPiechart;
    private ImageView img_arr;
    private TextView tv_more;
    private RecyclerView recyclerview_element;
    private Context mContext;
    private View achor;

    /**
     * The food list is used as given, and refresh reads its size first, so the list must not be
     * null. The totals are computed only here, so a later change to the list shows up only if
     * refresh runs again.
     */
    public PlatePop(Context context, List<FoodCalcBean> foodCalcBeans) {
        super(context);
        this.mContext = context;
        this.foodCalcBeans = foodCalcBeans;
        View v = LayoutInflater.from(context).inflate(R.layout.pop_plate, null);
        tv_weight = (TextView) v.findViewById(R.id.id_textview_05);
        tv_cho = (TextView) v.findViewById(R.id.id_textview_01);
        tv_energy = (TextView) v.findViewById(R.id.id_textview_04);
        tv_fat = (TextView) v.findViewById(R.id.id_textview_03);
        tv_protein = (TextView) v.findViewById(R.id.id_textview_02);
        tv_more = (TextView) v.findViewById(R.id.id_textview_06);
        // The "more" label is always hidden in this popup.
        tv_more.setVisibility(View.GONE);
        tv_weight_title = (TextView) v.findViewById(R.id.id_textview_05_1);
        tv_cho_title = (TextView) v.findViewById(R.id.id_textview_01_1);
        tv_energy_title = (TextView) v.findViewById(R.id.id_textview_04_1);
        tv_fat_title = (TextView) v.findViewById(R.id.id_textview_03_1);
        tv_protein_title = (TextView) v.findViewById(R.id.id_textview_02_1);
        img_arr = (ImageView) v.findViewById(R.id.id_img_arr);
        ly_show = (LinearLayout) v.findViewById(R.id.id_ly_element);
        mPiechart = (PieChart)v.findViewById(R.id.id_element_piechart);
        recyclerView = (RecyclerView) v.findViewById(R.id.id_recyclerview);
        // Both lists scroll horizontally. The wrap-content manager lets their height fit their
        // rows inside a popup whose height is WRAP_CONTENT.
        recyclerView.setLayoutManager(new WrapContentLinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        recyclerview_element = (RecyclerView) v.findViewById(R.id.id_recyclerview_element);
        recyclerview_element.setLayoutManager(new WrapContentLinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));

        // The nutrient block is forced visible. The carbohydrate, protein and fat labels and
        // values each get their own colour.
        ly_show.setVisibility(View.VISIBLE);
        tv_cho_title.setTextColor(Color.parseColor("#f6ab36"));
        tv_cho.setTextColor(Color.parseColor("#f6ab36"));
        tv_protein_title.setTextColor(Color.parseColor("#A2D352"));
        tv_protein.setTextColor(Color.parseColor("#A2D352"));
        tv_fat_title.setTextColor(Color.parseColor("#02C3DA"));
        tv_fat.setTextColor(Color.parseColor("#02C3DA"));
        // refresh only writes into views already found in v, so it can run before v becomes the
        // content view.
        refresh();


        setContentView(v);
        setBasicStyle();
    }


    /**
     * The popup spans the full screen width and wraps its height. It has a transparent background
     * and takes focus, so touching outside it can close it.
     */
    public void setBasicStyle() {
        int[] screens = Util.getScreen(mContext);
        int height = screens[1];
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setBackgroundDrawable(new ColorDrawable(0));
        setAnimationStyle(R.style.Animation_PopupWindow_Chart);
        setFocusable(true);
        setOutsideTouchable(true);
    }

    /**
     * Places the popup's right edge at the anchor's horizontal centre and its bottom edge at the
     * anchor's top. For example, an anchor at x=100 that is 40 wide, under a content view 300 wide
     * and 200 tall whose top is at y=500, gives x=120-300=-180 and y=500-200=300. The content size
     * comes from ViewUtil.getViewDimen, with index 0 used as width and index 1 as height. The
     * anchor must already be measured and attached, or its width and location read as zero.
     */
    public void showUp(View achor) {
        this.achor = achor;
        int offsetW = achor.getMeasuredWidth();
        int offsetH = achor.getMeasuredHeight();
        int[] location = new int[2];
        achor.getLocationOnScreen(location);
        int[] dimens = ViewUtil.getViewDimen(getContentView());
        LinearLayout.LayoutParams arrLp = (LinearLayout.LayoutParams) img_arr.getLayoutParams();
        // Sets the arrow's left margin to the anchor's centre in screen coordinates before
        // showing. The popup is full width, so that margin lines the arrow up under the anchor.
        arrLp.leftMargin = location[0] + (offsetW / 2);
        showAtLocation(achor, Gravity.NO_GRAVITY, location[0] + (offsetW / 2) - (dimens[0]), location[1] - dimens[1]);
    }

    /**
     * Builds every total from the food list and writes the results into the views and adapters.
     * Each food's nutrient values are per 100 g and are scaled by its weight in grams. For
     * example, carbohydrate 20 with weight 150 adds 20*150/100 = 30 g. An empty list leaves every
     * total at zero.
     */
    protected void refresh() {
        int total_weight = 0;
        double total_cho = 0,total_energy = 0,total_protein = 0,total_fat = 0;
        double fiber,cholesterol,calcium,copper,ga,gl,niacin,iron,kalium,magnesium,manganese,natrium,selenium,carotene,vitamin_a,vitamin_c,vitamin_d,vitamin_e,thiamine,lactoflavin,iodine,zinc,phosphor;
        double content_fiber,content_cholesterol,content_calcium,content_copper,content_niacin,content_iron,content_kalium,content_magnesium,content_manganese,content_natrium,content_selenium,content_carotene,content_vitamina,content_vitaminc,content_vitamind,content_vitamine,content_thiamine,content_lactoflavin,content_iodine,content_zinc,content_phosphor;
        content_fiber=content_cholesterol=content_calcium=content_copper=content_niacin=content_iron=content_kalium=content_magnesium=content_manganese=content_natrium=content_selenium=content_carotene=content_vitamina=content_vitaminc=content_vitamind=content_vitamine=content_thiamine=content_lactoflavin=content_iodine=content_zinc=content_phosphor = 0;

        List<OtherElementBean> otherElementBeans = new ArrayList<>();


        for(int index=0;index<foodCalcBeans.size();index++){
            FoodCalcBean bean = foodCalcBeans.get(index);

            total_weight+=bean.weight;
            // The divisor is a float literal. This keeps the weight/100 part fractional when
            // carbohydrate, energy, fat and protein are integer fields.
            total_cho+= (double) (bean.carbohydrate*bean.weight/100.0F);
            total_energy+= (double) (bean.energy*bean.weight/100.0F);
            total_fat+= (double) (bean.fat*bean.weight/100.0F);
            total_protein+= (double) (bean.protein*bean.weight/100.0F);

            fiber = bean.fiber;
            content_fiber += fiber*bean.weight/100;
            cholesterol = bean.cholesterol;
            content_cholesterol += cholesterol*bean.weight/100;

            calcium = bean.calcium;
            content_calcium += calcium*bean.weight/100;
            copper = bean.copper;
            content_copper += copper*bean.weight/100;
            ga = bean.gi;
            gl = bean.gl;

            niacin = bean.niacin;
            content_niacin += niacin*bean.weight/100;
            iron = bean.iron;
            content_iron += iron*bean.weight/100;

            kalium = bean.kalium;
            content_kalium += kalium*bean.weight/100;
            magnesium = bean.magnesium;
            content_magnesium += magnesium*bean.weight/100;
            manganese = bean.manganese;
            content_manganese += manganese*bean.weight/100;
            natrium = bean.natrium;
            content_natrium += natrium*bean.weight/100;
            selenium = bean.selenium;
            content_selenium += selenium*bean.weight/100;
            carotene = bean.carotene;
            content_carotene += carotene*bean.weight/100;
            vitamin_a = bean.vitamin_a;
            content_vitamina += vitamin_a*bean.weight/100;
            vitamin_c = bean.vitamin_c;
            content_vitaminc += vitamin_c*bean.weight/100;
            vitamin_d = bean.vitamin_d;
            content_vitamind += vitamin_d*bean.weight/100;
            vitamin_e = bean.vitamin_e;
            content_vitamine += vitamin_e*bean.weight/100;
            thiamine = bean.thiamine;
            content_thiamine += thiamine*bean.weight/100;
            lactoflavin = bean.lactoflavin;
            content_lactoflavin += lactoflavin*bean.weight/100;
            iodine = bean.iodine;
            content_iodine += iodine*bean.weight/100;
            zinc = bean.zinc;
            content_zinc += zinc*bean.weight/100;
            phosphor = bean.phosphor;
            content_phosphor += phosphor*bean.weight/100;
        }

        // The list is rebuilt in a fixed display order, each entry with its own unit. Fibre is in
        // g. Vitamin A, carotene, selenium and iodine are in μg. The rest are in mg.
        otherElementBeans.clear();
        otherElementBeans.add(new OtherElementBean(content_fiber, "膳食纤维", "g"));
        otherElementBeans.add(new OtherElementBean(content_vitamina, "维生素A", "μg"));
        otherElementBeans.add(new OtherElementBean(content_vitaminc, "维生素C", "mg"));
        otherElementBeans.add(new OtherElementBean(content_vitamind, "维生素D", "mg"));
        otherElementBeans.add(new OtherElementBean(content_vitamine, "维生素E", "mg"));
        otherElementBeans.add(new OtherElementBean(content_carotene, "胡萝卜素", "μg"));
        otherElementBeans.add(new OtherElementBean(content_thiamine, "维生素B1", "mg"));
        otherElementBeans.add(new OtherElementBean(content_lactoflavin, "维生素B2", "mg"));
        otherElementBeans.add(new OtherElementBean(content_niacin, "烟酸", "mg"));
        otherElementBeans.add(new OtherElementBean(content_cholesterol, "胆固醇", "mg"));
        otherElementBeans.add(new OtherElementBean(content_magnesium, "镁", "mg"));
        otherElementBeans.add(new OtherElementBean(content_calcium, "钙", "mg"));
        otherElementBeans.add(new OtherElementBean(content_iron, "铁", "mg"));
        otherElementBeans.add(new OtherElementBean(content_zinc, "锌", "mg"));
        otherElementBeans.add(new OtherElementBean(content_copper, "铜", "mg"));
        otherElementBeans.add(new OtherElementBean(content_manganese, "锰", "mg"));
        otherElementBeans.add(new OtherElementBean(content_kalium, "钾", "mg"));
        otherElementBeans.add(new OtherElementBean(content_phosphor, "磷", "mg"));
        otherElementBeans.add(new OtherElementBean(content_natrium, "钠", "mg"));
        otherElementBeans.add(new OtherElementBean(content_selenium, "硒", "μg"));
        otherElementBeans.add(new OtherElementBean(content_iodine, "碘", "μg"));


        // The pie angles come from each macronutrient's share of their combined grams. For
        // example, carbohydrate 30, protein 10 and fat 20 give a total of 60, so carbohydrate gets
        // 180, protein 60 and fat 360-240 = 120. Fat takes the remainder, so any truncation is
        // absorbed there and the three angles always sum to 360. If all three totals are zero, the
        // ratios are NaN and the int casts give 0, so fat gets the full 360.
        double total = total_cho + total_fat + total_protein;
        int cho = (int) (total_cho/total*360);
        int protein = (int) (total_protein/total*360);
        mPiechart.setAngles(360-(cho+protein),protein,cho);

        tv_weight_title.setText("总计:");
        tv_weight.setText(total_weight+"g");
        tv_cho_title.setText("碳水");
        // One decimal place with at least one integer digit, so 12.34 shows as "12.3" and 0.04 as
        // "0.0".
        tv_cho.setText(new DecimalFormat("######0.0").format(total_cho)+"g");
        tv_energy_title.setText("热量");
        // Energy is labelled in kilocalories. The other macronutrient values are labelled in
        // grams.
        tv_energy.setText(new DecimalFormat("######0.0").format(total_energy)+"千卡");
        tv_fat_title.setText("脂肪");
        tv_fat.setText(new DecimalFormat("######0.0").format(total_fat)+"g");
        tv_protein_title.setText("蛋白质");
        tv_protein.setText(new DecimalFormat("######0.0").format(total_protein)+"g");
        // A new adapter is built on every refresh instead of updating the old one, so each call
        // fully replaces what the rows show.
        recyclerview_element.setAdapter(new OtherElementItemAdapter(mContext,otherElementBeans));
        if(foodCalcBeans != null){
            recyclerView.setAdapter(new ShareMealRecipesItemAdapter(mContext, foodCalcBeans));
        }

    }


}
