/*
 * Shows one food's nutrition details, either a standard library food or one the user customized,
 * picked by the "type" extra (1 means customized). onCreate reads the extras, binds the views,
 * loads the field sort order and starts getFoodDetails. getFoodDetails fetches the entity on a
 * worker thread and fills the UI on the main thread, with initData turning the entity into a
 * sorted nutrient list of which the first four rows are shown. Scrolling the gram ruler rescales
 * the shown rows through refule, and "more" expands the list to every row. isfage is shared
 * between onWindowFocusChanged, which reads it from the local favourites database, and collect,
 * which flips it.
 */
package so.ttq.tv3.foodlib.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.view.MenuItemCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import cn.pelnovia.talnelor.t.tools.manager.LogManager;
import cn.pelnovia.talnelor.t.tools.utils.ThreadUtil;

import com.google.gson.reflect.TypeToken;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.lang.reflect.Field;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import so.ttq.AppAgentX;
import so.ttq.Config;
import so.ttq.R;
import so.ttq.base.BaseSubActivity;
import so.ttq.db.build.CollectDBHelper;
import so.ttq.dialog.imp.AppMaketAppraiseDialog;
import so.ttq.domain.bean.share.ShareLinkBean;
import so.ttq.helper.AppraiseSharePreferenceHelper;
import so.ttq.helper.ShareHelper;
import so.ttq.manager.WrapContentLinearLayoutManager;
import so.ttq.protocol.iprivate.get.GetShareLinkProtocol;
import so.ttq.protocol.iprivate.post.SetCollectProtocol;
import so.ttq.tv3.foodlib.adapter.FoodLibDetailsAdapter;
import so.ttq.tv3.foodlib.bean.FoodDetailsEntity;
import so.ttq.tv3.foodlib.bean.FoodDetailsItemBean;
import so.ttq.tv3.foodlib.bean.Types;
import so.ttq.tv3.foodlib.dialog.FoodLibCustomizeOpDialog;
import so.ttq.tv3.foodlib.protocol.FoodLibDelOwnerFoodProtocol;
import so.ttq.tv3.foodlib.protocol.FoodLibOwnerFoodDetailProtocol;
import so.ttq.tv3.foodlib.protocol.GetFoodProtocol;
import so.ttq.tv3.foodlib.widget.scaleview.BaseScaleView;
import so.ttq.tv3.foodlib.widget.scaleview.HorizontalScaleScrollView;
import so.ttq.v3.helper.imageload.GlideHelper;
import so.ttq.tv3.mall.dialog.ProgressBarDialog;
import so.ttq.tv3.mall.utils.MallSpUtils;
import so.ttq.tv3.mall.weiget.RedHintBadgeActionProvider;
import so.ttq.utils.THintUtil;
import so.ttq.v3.activites.main.guest.GuestOnClickListenerDecorator;
import so.ttq.v3.activites.photo.preview.PhotoPreviewActivity;
import so.ttq.v3.parser.GsonSupport;
import so.ttq.v3.protocol.AppDataParcel;
import so.ttq.v3.protocol.Protocol;
import so.ttq.v3.protocol.exception.HttpProtocolException;
import so.ttq.v3.utils.ActionBarUtils;
import so.ttq.v4.ui.settings.FoodCalDlg;

/**   
 * 营养库详情
*/
public class FoodLibDetailsActivity extends BaseSubActivity implements View.OnClickListener{
    /**
     * Label above the blood-sugar value; refule rewrites it with the current gram amount.
     */
    private TextView tv_bs_g;//参考说明
    private TextView tv_bs;//增加血糖值
    private TextView tv_eq;
    private TextView tv_hint;//来自你个性化定制的

    private ImageView img_tag;//角标
    private TextView tv_tag;//tag
    private TextView tv_tag_hint;//tag暗语

    private ImageView img_tag1;//角标
    private TextView tv_tag1;//tag
    private TextView tv_tag_hint1;//tag暗语

    private ImageView imageView_icon;
    private TextView tv_food_name;
    private TextView tv_food_tag;
    private TextView tv_food_gi;
    private TextView tv_food_gl;
    private TextView tv_more,tv_kg;
    private TextView tv_01;
    private TextView tv_02;

    private View itemView;
    private TextView tv_name;
    private TextView tv_Value;
    private TextView tv_note;

    /**
     * Food name from the launching intent; used for the toolbar title and for the local favourites
     * row.
     */
    private String name;
    private FoodDetailsEntity foodDetailsEntity;
    private Types types;
    /**
     * Maps each String field name of the entity's ingredient object to its value. reflect fills
     * it, and initData looks rows up by each sort entry's code.
     */
    private HashMap<String,String> mapIngredient;//获取营养库所有数值的map
    /**
     * Same kind of map for the lights object; it stays null when the entity has no lights, and
     * then rows get no note.
     */
    private Map<String,String> mapLights;//获取红绿灯所有数值的map
    private FoodLibDetailsAdapter adapter;

    private View inc_tag1;//角标显示
    private View inc_tag2;

    private HorizontalScaleScrollView seekBarRelativeLayout;
    private TextView tv_weight;// seekbar 刻度
    /**
     * Last scale reported by the ruler, kept so that expanding the list can reapply it.
     */
    private int mScale;//当前滑动到的刻度  单位：g
    /**
     * True once the ruler has scrolled at least once; before that the rows keep their unscaled
     * values.
     */
    private boolean mScaled;

    /**
     * Every nutrient row, sorted by index and holding the values as received; refule reads from
     * here, so rescaling never builds on an already scaled value.
     */
    private List<FoodDetailsItemBean> foodDetailsItemBeans = new ArrayList<>();//需要传递的列表
    /**
     * Copies of the rows the adapter shows: the first four, or all of them once expanded. refule
     * rewrites their values in place.
     */
    private List<FoodDetailsItemBean> foodDetailsItemBeansAdapter = new ArrayList<>();//默认展示的列表

    private RecyclerView mRecyclerView;

    private SharedPreferences sp;//用来存放分类表

    private CollectDBHelper collectDBHelper;//收藏数据库

    private FoodCalDlg calDlg;

    private RedHintBadgeActionProvider mActionProvider;
    /**
     * 1 when this food is in the local favourites table, 0 otherwise; set in onWindowFocusChanged
     * and flipped by collect after a successful submit.
     */
    private int isfage;
    private Dialog dialog;
    private int foodId;
    /**
     * 1 when the food is user-customized. It decides which protocol loads the details, which menu
     * is inflated and whether the reference row is shown.
     */
    private int customize;
    /**
     * Item type used both for the favourites database lookup and for the collect protocol.
     */
    private int type = 2;//类型
    private FoodLibCustomizeOpDialog foodLibCustomizeOpDialog;
    @Override
    protected void onResume(){
        super.onResume();
    }


    private AppraiseSharePreferenceHelper appraiseSharedPreference;
    @SuppressWarnings("FieldCanBeLocal")
    private AppMaketAppraiseDialog maketAppraiseDialog;
    /**
     * Shows the rating dialog when the food-details counter key changes and the helper's check
     * passes. The dialog is created only once and then reused.
     */
    @SuppressWarnings("FieldCanBeLocal")
    private SharedPreferences.OnSharedPreferenceChangeListener appraiseSPObserver =
            new SharedPreferences.OnSharedPreferenceChangeListener(){
                @Override
                public void onSharedPreferenceChanged(SharedPreferences sharedPreferences,
                                                      String key){
                    // Other keys in the same preferences are ignored.
                    if( key.equals(AppraiseSharePreferenceHelper.KEY_FOOD_DETAILS)){//食物详情
                        if(appraiseSharedPreference.getFoodDetailsCount()){
                            if(maketAppraiseDialog == null) maketAppraiseDialog = new AppMaketAppraiseDialog(FoodLibDetailsActivity.this);
                            maketAppraiseDialog.show();
                        }
                    }

                }
            };
    @Override
    protected void onDestroy(){
        super.onDestroy();
        // Matches the register call in onCreate, so the listener does not outlive the activity.
        appraiseSharedPreference.unregister(appraiseSPObserver);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_foodlib_details);
        // A missing id becomes 0, and a missing "type" makes customize 0, so the food is treated
        // as standard.
        foodId = getIntent().getIntExtra("id",0);
        name = getIntent().getStringExtra("name");
        customize = getIntent().getIntExtra("type",0);
        // The title comes from the intent name, so it is shown before the details load.
        ActionBarUtils.initToolbarAndSetTitleText(this,name);

        dialog = new ProgressBarDialog(this);
        appraiseSharedPreference = AppraiseSharePreferenceHelper.get(Config.User.memberID());
        appraiseSharedPreference.register(appraiseSPObserver);
        sp = MallSpUtils.getSp(this);//用来存放分类表
        collectDBHelper = new CollectDBHelper(this,1);
        // initView must run after customize is read, because it hides the reference row for
        // customized foods. getSortType must load types before the fetch result reaches initData.
        initView();
        getSortType();
        getFoodDetails();
        calDlg = new FoodCalDlg(this);

    }

    /**
     * 初始化视图
     */
    private void initView(){
        // Binds every view and attaches the listeners. tv_kg is bound to the view with id
        // id_textview_01, the per-gram label, not to tv_01.
        tv_bs_g = (TextView) findViewById(R.id.id_textview);
        tv_bs = (TextView) findViewById(R.id.id_textview_bs);
        tv_eq = (TextView) findViewById(R.id.id_textview_eq);
        tv_hint = (TextView) findViewById(R.id.tv_hint);

        img_tag = (ImageView) findViewById(R.id.id_imageview_tag);
        tv_tag = (TextView) findViewById(R.id.id_textview_tag_);
        tv_tag_hint = (TextView) findViewById(R.id.id_textview_tag_hint);

        img_tag1 = (ImageView) findViewById(R.id.id_imageview_tag1);
        tv_tag1 = (TextView) findViewById(R.id.id_textview_tag_1);
        tv_tag_hint1 = (TextView) findViewById(R.id.id_textview_tag_hint1);

        imageView_icon = (ImageView) findViewById(R.id.id_imageview_icon);//图标
        tv_food_name = (TextView) findViewById(R.id.id_textview_name);//名称
        tv_food_tag = (TextView) findViewById(R.id.id_textview_tag);//名称
        tv_food_gi = (TextView) findViewById(R.id.id_textview_gi);
        tv_food_gl = (TextView) findViewById(R.id.id_textview_gl);
        tv_more = (TextView) findViewById(R.id.id_textview_more);
        tv_kg = (TextView) findViewById(R.id.id_textview_01);
        tv_01 = (TextView) findViewById(R.id.tv_01);
        tv_02 = (TextView) findViewById(R.id.tv_02);

        // Both rows open the same calorie dialog, with a different init value for each row.
        findViewById(R.id.rl_01).setOnClickListener(this);
        findViewById(R.id.rl_02).setOnClickListener(this);

        NestedScrollView nsv_view = (NestedScrollView) findViewById(R.id.nsv_view);
        // The outer scroll view handles touch scrolling, so nested scrolling from this view is
        // turned off.
        nsv_view.setNestedScrollingEnabled(false);
        // Customized foods have no reference value, so the row that shows eqVal is removed.
        if(customize == 1){//如果是自定义食物  隐藏一个参考的字段
            findViewById(R.id.ly_food_eq).setVisibility(View.GONE);
        }

        inc_tag1 = findViewById(R.id.id_include_tag1);
        inc_tag2 = findViewById(R.id.id_include_tag2);

        mRecyclerView = (RecyclerView) findViewById(R.id.id_recyclerview_1);
        // The list never scrolls by itself. Its layout manager reports no vertical scrolling, so
        // it sits at full height inside the outer scroll view.
        mRecyclerView.setLayoutManager(
                new WrapContentLinearLayoutManager(this){
                    @Override
                    public boolean canScrollVertically(){

                        return false;
                    }
                });
        tv_weight = (TextView) findViewById(R.id.id_textview_weight);
        seekBarRelativeLayout = (HorizontalScaleScrollView) findViewById(R.id.seek_bar);
        seekBarRelativeLayout.setOnScrollListener(
                new BaseScaleView.OnScrollListener(){
                    @Override
                    public void onScaleScroll(int scale){
                        // Rescales the shown rows first, then records the scale so that expanding
                        // the list later can reapply it.
                        refule(scale);
                        mScale = scale;
                        mScaled = true;
                    }

                    @Override
                    public void completeMeasure(){

                    }
                });

        tv_more.setOnClickListener(this);
        tv_food_gi.setOnClickListener(this);
        tv_food_gl.setOnClickListener(this);
        imageView_icon.setOnClickListener(this);

    }

    @Override
    public void onClick(View v){
        if(v.getId() == R.id.id_textview_more){
            // Expanding swaps the collapsed tag include for the expanded one and fills in its tag.
            tv_more.setVisibility(View.GONE);
            inc_tag1.setVisibility(View.GONE);
            inc_tag2.setVisibility(View.VISIBLE);
            showFoodTag2();
            // A count of 0 copies every row. This resets the shown values to the unscaled ones.
            listCopy(foodDetailsItemBeans,0);
            // Reapplies the last ruler scale to the newly copied rows; without this they would
            // show per-100 g values again.
            if(mScaled) refule(mScale);

        }else if(v.getId() == R.id.id_imageview_icon){
            // The tap is ignored until the details have loaded.
            if(foodDetailsEntity != null){
                PhotoPreviewActivity.into(this,foodDetailsEntity.thumb_img);
            }
        }else if(v.getId() == R.id.rl_01){
            calDlg.setInit(2);
            calDlg.show();
            
        }else if(v.getId() == R.id.rl_02){
            calDlg.setInit(1);
            calDlg.show();
        }

    }

    /**
     * 获取当前营养库详情
     */
    private void getFoodDetails(){
        // Every path of the worker below dismisses this dialog, unless the activity is already
        // destroyed or finishing.
        dialog.show();
        ThreadUtil.execute(
                new Runnable(){
                    @Override
                    public void run(){
                        try{
                            // Customized foods come from the owner-food endpoint and standard
                            // foods from the general one; both return an AppDataParcel.
                            AppDataParcel parcel;
                            //获取自定义营养库食物详情
                            if(customize == 1){
                                parcel = (AppDataParcel) new FoodLibOwnerFoodDetailProtocol(foodId).submit();
                            }else{
                                parcel = (AppDataParcel) new GetFoodProtocol(foodId).submit();
                            }
                            // On success the data string is parsed as a list of entities, and only
                            // the first one is used.
                            if(parcel.isSucceed()){
                                List<FoodDetailsEntity> foodDetailsEntityList =
                                        GsonSupport.IMPL.parseJson(parcel.getDataString(),
                                                new TypeToken<List<FoodDetailsEntity>>(){
                                                }.getType());
                                // A null or empty list only dismisses the progress dialog and
                                // leaves the views unfilled.
                                if(foodDetailsEntityList == null || foodDetailsEntityList.size()
                                        ==
                                        0){
                                    if(!isDestroyed() && !isFinishing()) runOnUiThread(
                                            new Runnable(){
                                                @Override
                                                public void run(){
                                                    dialog.dismiss();
                                                }
                                            });
                                    return;
                                }
                                // Assigned on the worker thread and then read by the UI runnable
                                // and by later clicks.
                                foodDetailsEntity = foodDetailsEntityList.get(0);
                                // Posting UI work to a destroyed or finishing activity is skipped.
                                if(isDestroyed()) return;
                                if(isFinishing()) return;
                                runOnUiThread(
                                        new Runnable(){
                                            @Override
                                            public void run(){
                                                dialog.dismiss();
                                                // initData must run before the ruler can rescale,
                                                // because refule returns early while adapter is
                                                // null.
                                                initData(foodDetailsEntity);

                                                GlideHelper.displayCircleTransform(
                                                        AppAgentX.getApplication(),
                                                        foodDetailsEntity.thumb_img, imageView_icon);
                                                tv_food_name.setText(foodDetailsEntity.title);
                                                tv_bs.setText(foodDetailsEntity.bsVal + "");
                                                tv_eq.setText(foodDetailsEntity.eqVal + "");
                                                tv_tag_hint.setText(foodDetailsEntity.appraise);
                                                tv_tag_hint1.setText(foodDetailsEntity.appraise);

                                                if(customize == 1){
                                                    tv_hint.setVisibility(View.VISIBLE);
                                                }
                                                showFoodTag3();

                                                // An empty or missing GI hides its view. Otherwise
                                                // the parsed value picks the color of both the GI
                                                // text and its label tv_02.
                                                if(foodDetailsEntity.gi != null &&
                                                        !foodDetailsEntity.gi.equals("")){//判断gi是否为空 为空隐藏
                                                    tv_food_gi.setVisibility(View.VISIBLE);

                                                    float gi = Float.parseFloat(foodDetailsEntity.gi);
                                                    // Below 55 is cyan, above 70 is red, and 55 through
                                                    // 70 inclusive is green; for example, 62 falls
                                                    // through to green.
                                                    if(gi < 55){
                                                        tv_food_gi.setTextColor(
                                                                Color.parseColor("#00b9cd"));
                                                        tv_02.setTextColor(Color.parseColor("#00b9cd"));
                                                    }else if(gi > 70){
                                                        tv_food_gi.setTextColor(
                                                                Color.parseColor("#f0463d"));
                                                        tv_02.setTextColor(Color.parseColor("#f0463d"));
                                                    }else{
                                                        tv_food_gi.setTextColor(
                                                                Color.parseColor("#45cd45"));
                                                        tv_02.setTextColor(Color.parseColor("#45cd45"));
                                                    }
                                                }else{
                                                    tv_food_gi.setVisibility(View.GONE);
                                                }

                                                // GL works the same way but colors tv_01, and its
                                                // bounds are inclusive on both ends.
                                                if(foodDetailsEntity.gl != null &&
                                                        !foodDetailsEntity.gl.equals("")){//判断gl是否为空 为空隐藏
                                                    tv_food_gl.setVisibility(View.VISIBLE);

                                                    float gl = Float.parseFloat(foodDetailsEntity.gl);
                                                    // 10 or less is cyan, 20 or more is red, and
                                                    // anything strictly between is green; for example,
                                                    // 10 gives cyan and 15 gives green.
                                                    if(gl <= 10){
                                                        tv_food_gl.setTextColor(
                                                                Color.parseColor("#00b9cd"));
                                                        tv_01.setTextColor(Color.parseColor("#00b9cd"));

                                                    }else if(gl >= 20){
                                                        tv_food_gl.setTextColor(
                                                                Color.parseColor("#f0463d"));
                                                        tv_01.setTextColor(Color.parseColor("#f0463d"));
                                                    }else{
                                                        tv_food_gl.setTextColor(
                                                                Color.parseColor("#45cd45"));
                                                        tv_01.setTextColor(Color.parseColor("#45cd45"));
                                                    }
                                                }else{
                                                    tv_food_gl.setVisibility(View.GONE);
                                                }

                                                // The text is set even when the view is hidden; a
                                                // null gi then sets empty text.
                                                tv_food_gi.setText(foodDetailsEntity.gi);
                                                tv_food_gl.setText(foodDetailsEntity.gl);

                                            }
                                        });
                            }else{
                                // A parcel that did not succeed only closes the progress dialog.
                                if(isDestroyed()) return;
                                if(isFinishing()) return;
                                runOnUiThread(
                                        new Runnable(){
                                            @Override
                                            public void run(){
                                                dialog.dismiss();

                                            }
                                        });
                            }
                        }catch(Protocol.ProtocolException e){
                            // Protocol failures are only printed, and the screen is left without
                            // data.
                            e.printStackTrace();
                            if(isDestroyed()) return;
                            if(isFinishing()) return;
                            runOnUiThread(
                                    new Runnable(){
                                        @Override
                                        public void run(){
                                            dialog.dismiss();

                                        }
                                    });

                        }

                    }
                });


    }

    /**
     * 显示tag1 角标
     */
    private void showFoodTag1(){
        // Maps health_light onto the name badge and the collapsed tag: 1 is green, 2 is yellow, 3
        // is red, and 0 hides the badge. Any other value leaves the views as they are.
        tv_food_tag.setVisibility(View.VISIBLE);
        switch(foodDetailsEntity.health_light){
            case 1:
                tv_food_tag.setBackgroundResource(R.drawable.foodlib_tag_g);
                tv_food_tag.setText("可多吃");
                img_tag.setImageResource(R.color.bg_9cd50c);
                tv_tag.setTextColor(Color.parseColor("#9cd50c"));
                tv_tag.setText("推荐");
                break;
            case 2:
                tv_food_tag.setBackgroundResource(R.drawable.foodlib_tag_y);
                tv_food_tag.setText("适量吃");
                img_tag.setImageResource(R.color.bg_ffd510);
                tv_tag.setTextColor(Color.parseColor("#ffd510"));
                tv_tag.setText("适量");
                break;
            case 3:
                tv_food_tag.setBackgroundResource(R.drawable.foodlib_tag_red);
                tv_food_tag.setText("谨慎吃");
                img_tag.setImageResource(R.color.bg_ff3302);
                tv_tag.setTextColor(Color.parseColor("#ff3302"));
                tv_tag.setText("少吃");
                break;
            case 0:
                tv_food_tag.setVisibility(View.INVISIBLE);
                break;
        }
    }

    /**
     * 显示tag2
     */
    final void showFoodTag2(){

        // Fills the expanded tag include with the same colors and labels as the collapsed one.
        // Called when the list is expanded, and does nothing before the details load.
        if(foodDetailsEntity == null) return;
        switch(foodDetailsEntity.health_light){
            case 1:
                img_tag1.setImageResource(R.color.bg_9cd50c);
                tv_tag1.setTextColor(Color.parseColor("#9cd50c"));
                tv_tag1.setText("推荐");
                break;
            case 2:
                img_tag1.setImageResource(R.color.bg_ffd510);
                tv_tag1.setTextColor(Color.parseColor("#ffd510"));
                tv_tag1.setText("适量");
                break;
            case 3:
                img_tag1.setImageResource(R.color.bg_ff3302);
                tv_tag1.setTextColor(Color.parseColor("#ff3302"));
                tv_tag1.setText("少吃");
                break;
            case 0:
                // With no health light, the expanded include is removed entirely rather than left
                // blank.
                tv_food_tag.setVisibility(View.INVISIBLE);
                inc_tag2.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * 显示tag3
     */
    private void showFoodTag3(){
        // Fills the collapsed tag include after each load. Unlike showFoodTag1, it does not change
        // the name badge's background or text.
        if(foodDetailsEntity == null) return;
        switch(foodDetailsEntity.health_light){
            case 1:
                img_tag.setImageResource(R.color.bg_9cd50c);
                tv_tag.setTextColor(Color.parseColor("#9cd50c"));
                tv_tag.setText("推荐");
                break;
            case 2:
                img_tag.setImageResource(R.color.bg_ffd510);
                tv_tag.setTextColor(Color.parseColor("#ffd510"));
                tv_tag.setText("适量");
                break;
            case 3:
                img_tag.setImageResource(R.color.bg_ff3302);
                tv_tag.setTextColor(Color.parseColor("#ff3302"));
                tv_tag.setText("少吃");
                break;
            case 0:
                tv_food_tag.setVisibility(View.INVISIBLE);
                // With no health light, the collapsed include is removed.
                inc_tag1.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * 获取分类详情排序表
     */
    public void getSortType(){
        // A sort table saved under "FoodSort" in preferences takes priority over the bundled
        // asset. The asset is read on every call, because the default argument is evaluated before
        // getString runs.
        String number = sp.getString("FoodSort", getFromAssets("sortType.json"));
        // types.fields decides which nutrients appear, and their order, names and units.
        types = GsonSupport.IMPL.parseJson(number, Types.class);
    }

    /**
     * 把后台传输过来的数据按照顺序加入adapter要绑定的数据中
     *
     * @param foodDetailsEntity 食品详情实体
     */
    private void initData(FoodDetailsEntity foodDetailsEntity){
        //返回关于食品成分属性数据的map集合
        reflect(foodDetailsEntity);
        // Rebuilt from scratch on each load, so reloading after an edit does not duplicate rows.
        foodDetailsItemBeans.clear();
        for(int i = 0;i < types.fields.size();i++){
            FoodDetailsItemBean foodDetailsItemBean = new FoodDetailsItemBean();
            foodDetailsItemBean.index = types.fields.get(i).index;
            foodDetailsItemBean.name = types.fields.get(i).name;
            String code = types.fields.get(i).code;
            // The sort entry's code must equal a String field name of the ingredient object; if it
            // matches none, the value is null and the row shows no amount.
            String aDouble = mapIngredient.get(code);
            foodDetailsItemBean.value = aDouble;
            // Notes are set only when the entity has lights; otherwise each row's note stays at
            // its default.
            if(mapLights != null){
                String note = mapLights.get(types.fields.get(i).code);
                foodDetailsItemBean.note = note;
            }
            foodDetailsItemBean.unit = types.fields.get(i).unit;
            foodDetailsItemBeans.add(foodDetailsItemBean);
        }
        // Ascending by index; rows with equal indexes compare as 0, so the sort keeps their
        // relative order.
        Collections.sort(foodDetailsItemBeans,
                new Comparator<FoodDetailsItemBean>(){
                    @Override
                    public int compare(FoodDetailsItemBean o1, FoodDetailsItemBean o2){
                        if(o1.index > o2.index){
                            return 1;
                        }else if(o1.index == o2.index){
                            return 0;
                        }else{
                            return -1;
                        }
                    }
                });
        // Only the first four rows are shown until "more" is tapped, which is also why tv_more is
        // made visible below.
        listCopy(foodDetailsItemBeans,4);
        // A new adapter is built on every load, and it is bound to the copy list, not to the full
        // list.
        adapter = new FoodLibDetailsAdapter(foodDetailsItemBeansAdapter);
        mRecyclerView.setAdapter(adapter);
        tv_more.setVisibility(View.VISIBLE);

    }

    /**
     * 拷贝一定量的列表成员
     *
     * @param foodDetailsItemBeans
     * @param count
     */
    private void listCopy(List<FoodDetailsItemBean> foodDetailsItemBeans, int count){
        // Clears the shown list and fills it with new beans copied field by field from the first
        // count rows. Because they are copies, refule can overwrite their values without touching
        // the originals.
        foodDetailsItemBeansAdapter.clear();
        // 0 stands for "all rows"; any other count is used as given.
        if(count == 0){//如果等于0 表示全部拷贝
            count = foodDetailsItemBeans.size();
        }
        for(int i = 0;i < count;i++){
            // Each bean is newly created so the two lists never share objects.
            FoodDetailsItemBean foodDetailsItemBean = new FoodDetailsItemBean();
            foodDetailsItemBean.index = foodDetailsItemBeans.get(i).index;
            foodDetailsItemBean.name = foodDetailsItemBeans.get(i).name;
            foodDetailsItemBean.value = foodDetailsItemBeans.get(i).value;
            foodDetailsItemBean.note = foodDetailsItemBeans.get(i).note;
            foodDetailsItemBean.unit = foodDetailsItemBeans.get(i).unit;
            foodDetailsItemBeansAdapter.add(foodDetailsItemBean);
        }
    }

    /**
     * 修改在adapter对应现实的食品成分信息
     *
     * @param i 当前刻度 单位：g
     */
    private void refule(int i){
        // Sets the weight labels and scales every shown value, which is stored per 100 g, by
        // i/100. Nothing happens before the details and the adapter exist.
        if(foodDetailsEntity == null || adapter == null) return;
        tv_weight.setText(i + "");
        tv_bs_g.setText("参考：每" + i + "克增加血糖");
        // Blood-sugar and reference values scale the same way; the format always shows two
        // decimals and at least one integer digit.
        tv_bs.setText(
                new DecimalFormat("######0.00").format((foodDetailsEntity.bsVal * i) / 100) + "");
        tv_eq.setText(new DecimalFormat("######0.00").format(
                (foodDetailsEntity.eqVal * i) / 100) + "");

        tv_kg.setText("每" + i + "克");
        // Index j lines up in both lists because the shown list is a copy of the first rows of the
        // full list, in the same order.
        for(int j = 0;j < foodDetailsItemBeansAdapter.size();j++){
            FoodDetailsItemBean beans = foodDetailsItemBeans.get(j);
            FoodDetailsItemBean beansAdapter = foodDetailsItemBeansAdapter.get(j);
            if(beansAdapter.value != null && !beansAdapter.value.equals("")){
                // The source is always the unscaled value; for a value of "12.5" and i = 150, the
                // row becomes 150 × 12.5 / 100 = 18.75, shown as "18.75".
                float value = Float.parseFloat(beans.value);
                beansAdapter.value =
                        new DecimalFormat("######0.00").format((i * value) / 100) + "";
            }
        }
        // The adapter holds the same list whose beans were just changed, so a full refresh is
        // enough.
        adapter.notifyDataSetChanged();
    }


    private void addItem(int index, FoodDetailsItemBean foodDetailsItemBean){
        // Inflates one nutrient row with no parent and fills its name, value with unit, and note;
        // the views are kept in fields.
        itemView =
                LayoutInflater.from(this).inflate(R.layout.item_fooddetails, null);

        tv_name =
                (TextView) itemView.findViewById(R.id.id_textview_01);
        tv_Value =
                (TextView) itemView.findViewById(R.id.id_textview_02);
        tv_note =
                (TextView) itemView.findViewById(R.id.id_textview_03);

        // The carbohydrate row gets a light grey background; the name is trimmed first, so
        // surrounding spaces still match.
        if(foodDetailsItemBean.name.trim().equals("碳水化合物")){
            itemView.setBackgroundColor(Color.parseColor("#f8f8f8"));
        }
        tv_name.setText(foodDetailsItemBean.name);
        // An empty or missing value shows "--" instead of a unit with no number.
        if(foodDetailsItemBean.value == null || foodDetailsItemBean.value.equals("")){
            tv_Value.setText("--");
        }else{
            tv_Value.setText(foodDetailsItemBean.value + foodDetailsItemBean.unit + "");
        }
        tv_note.setText(foodDetailsItemBean.note);
    }

    /**
     * 反射 ，将后台传输过来的数据装入map中 此处key为字段名
     *
     * @param foodDetailsEntity
     */
    public void reflect(FoodDetailsEntity foodDetailsEntity){
        // Fills mapIngredient and mapLights from the declared fields of the ingredient and lights
        // objects, using reflection. A null entity changes nothing, and a null sub-object leaves
        // its map as it was.
        if(foodDetailsEntity == null){
            return;
        }
        if(foodDetailsEntity.ingredient != null){
            mapIngredient = new HashMap<>();
            Field[] flied = foodDetailsEntity.ingredient.getClass().getDeclaredFields();
            for(int i = 0;i < flied.length;i++){
                flied[i].setAccessible(true);
                try{

                    // A non-String field throws ClassCastException at the cast and is skipped. A
                    // null String field is stored with a null value, because casting null does not
                    // throw.
                    mapIngredient.put(flied[i].getName(),
                            (String) flied[i].get(foodDetailsEntity.ingredient));
                    LogManager.e(flied[i].getName());
                    LogManager.e((String) flied[i].get(foodDetailsEntity.ingredient));

                }catch(IllegalAccessException e){
                    e.printStackTrace();
                }catch(ClassCastException e){
                    //非String字段忽略
                }
            }
        }

        // The lights map is built the same way, with field names as keys.
        if(foodDetailsEntity.lights != null){
            mapLights = new HashMap<>();
            Field[] flied = foodDetailsEntity.lights.getClass().getDeclaredFields();
            for(int i = 0;i < flied.length;i++){
                flied[i].setAccessible(true);
                try{

                    mapLights.put(flied[i].getName(),
                            (String) flied[i].get(foodDetailsEntity.lights));
                    LogManager.e(flied[i].getName());
                    LogManager.e((String) flied[i].get(foodDetailsEntity.lights));

                }catch(IllegalAccessException e){
                    e.printStackTrace();
                }catch(ClassCastException e){
                    //非String字段忽略
                }
            }
        }

    }

    public String getFromAssets(String fileName){
        try{
            // Reads the whole asset as GBK text and joins the lines with no separators, which is
            // harmless for JSON. Any failure returns null.
            InputStreamReader inputReader =
                    new InputStreamReader(getResources().getAssets().open(fileName), "gbk");
            BufferedReader bufReader = new BufferedReader(inputReader);
            String line;
            String result = "";
            // Each readLine drops its line break, so the result is one continuous string.
            while((line = bufReader.readLine()) != null)
                result += line;
            bufReader.close();
            return result;
        }catch(Exception e){
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu){
        // Standard foods get the share and collect menu, while customized foods get the edit and
        // delete menu.
        if(customize != 1){//如果是定制版隐藏掉分享和收藏
            getMenuInflater().inflate(R.menu.menu_foodlib_share, menu);
            MenuItem m_coll = menu.findItem(R.id.id_menu_collect_share);

            // The collect item uses a badge action provider so its icon can change with isfage.
            mActionProvider =
                    (RedHintBadgeActionProvider) MenuItemCompat.getActionProvider(
                            m_coll);
            // The click goes through the guest decorator before collect runs.
            mActionProvider.setOnClickListener(
                    new GuestOnClickListenerDecorator(
                            new View.OnClickListener(){
                                @Override
                                public void onClick(View view){
                                    collect();
                                }
                            })
            );
        }else{//自定义食物
            // mActionProvider stays null on this branch, so onWindowFocusChanged returns before
            // touching it.
            getMenuInflater().inflate(R.menu.menu_foodlib_op, menu);
        }
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item){
        // Share only exists in the standard menu, and the op item only in the customized one.
        if(item.getItemId() == R.id.id_menu_send_share){
            share();
        }else if(item.getItemId() == R.id.id_menu_op){
            // The dialog is built once and reused. Its position is based on the app bar's height
            // at the time of the first tap.
            if(foodLibCustomizeOpDialog == null){
                View view = findViewById(R.id.appbarlayout);
                foodLibCustomizeOpDialog =
                        new FoodLibCustomizeOpDialog(this,view.getHeight());
                foodLibCustomizeOpDialog.setClicklistener(
                        new FoodLibCustomizeOpDialog.Operation(){
                            @Override
                            public void edit(){
                                // Opens the editor with the current title, image, GI, GL and
                                // ingredient map, so it needs the details to have loaded.
                                FoodLibCustomizeActivity.into(FoodLibDetailsActivity.this,foodId,foodDetailsEntity.title,foodDetailsEntity.thumb_img,foodDetailsEntity.gi,foodDetailsEntity.gl,mapIngredient);
                            }

                            @Override
                            public void del(){
                                delOwnFood();
                            }
                        });


            }
            foodLibCustomizeOpDialog.show();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus){
        super.onWindowFocusChanged(hasFocus);
        // Checks the local favourites table on every focus change, so the icon updates after
        // returning from other screens.
        Cursor cursor = collectDBHelper.selectItem(foodId,type);
        // With no collect provider, as for customized foods, the cursor is still closed before
        // returning.
        if(mActionProvider == null){
            cursor.close();
            return;
        }
        // Any matching row counts as collected, sets isfage to 1 and shows the collected icon.
        if(cursor.getCount() > 0){
            isfage = 1;
            mActionProvider.showIcon(R.mipmap.ic_fm_collect_2);
        }else{
            isfage = 0;
            mActionProvider.showIcon(R.mipmap.ic_fm_collect_1);
        }
        cursor.close();

    }

    /**
     * 删除自定义的食物
     */
    private void delOwnFood(){
        // Submits the delete on a worker thread.
        ThreadUtil.execute(
                new Runnable(){
                    @Override
                    public void run(){
                        FoodLibDelOwnerFoodProtocol delOwnerFoodProtocol
                                = new FoodLibDelOwnerFoodProtocol(foodId);
                        try{
                            AppDataParcel appDataParcel = (AppDataParcel) delOwnerFoodProtocol.submit();
                            // On success the food id goes back as an OK result before the activity
                            // finishes, so the caller can tell which item was removed.
                            if(appDataParcel.isSucceed()){
                                Intent intent = new Intent();
                                intent.putExtra("id",foodId);
                                setResult(Activity.RESULT_OK,intent);
                                finish();

                            }
                            // The server message is shown whether the delete succeeded or not.
                            THintUtil.t(appDataParcel.message());

                        }catch(HttpProtocolException e){
                            e.printStackTrace();
                        }

                    }
                });
    }

    /**
     * 收藏
     */
    private void collect(){
        ThreadUtil.execute(
                new Runnable(){
                    @Override
                    public void run(){
                        // The current isfage is passed to the protocol, so the request matches the
                        // state shown by the icon.
                        final SetCollectProtocol collectProtocol =
                                SetCollectProtocol.autoOptionProtocol(
                                        FoodLibDetailsActivity.this, (long) foodId, type, isfage);
                        // On success the local table and the icon flip on the main thread. On
                        // failure only the server message is shown, and isfage stays as it was.
                        if(collectProtocol.submit()){
                            runOnUiThread(
                                    new Runnable(){
                                        @Override
                                        public void run(){
                                            // A collected item is removed locally and isfage drops
                                            // to 0. Otherwise a row is inserted using the id,
                                            // image, summary and time the server returned.
                                            if(isfage == 1){
                                                collectDBHelper.delete(foodId,type);
                                                mActionProvider.showIcon(R.mipmap.ic_fm_collect_1);
                                                isfage = 0;
                                            }else{
                                                mActionProvider.showIcon(R.mipmap.ic_fm_collect_2);
                                                collectDBHelper.insert(collectProtocol.getId(),
                                                        foodId, name,
                                                        collectProtocol.getTitle_img(),
                                                        collectProtocol.getSummary(),
                                                        "", type,
                                                        collectProtocol.getTime());
                                                THintUtil.t(FoodLibDetailsActivity.this,
                                                        "已收藏！");
                                                isfage = 1;
                                            }
                                            // The helper is released after each successful toggle.
                                            collectDBHelper.release();
                                        }
                                    });

                        }else{
                            // The message is joined with an empty string, so a null message shows
                            // as "null" rather than throwing.
                            THintUtil
                                    .t(collectProtocol.getDataPackage().message + "");
                        }
                    }
                });
    }

    /**
     * 分享
     */
    private void share(){
        ThreadUtil.execute(
                new Runnable(){
                    @Override
                    public void run(){
                        // Requests a share link with kind 4 for this food id, sent as a string.
                        GetShareLinkProtocol getShareLinkProtocol =
                                new GetShareLinkProtocol(
                                        FoodLibDetailsActivity.this,
                                        4, foodId + "");
                        if(getShareLinkProtocol.submit()){
                            // Only the first entry of the returned list is used; title and url are
                            // each passed twice to shareFood2.
                            final String title = ((ShareLinkBean)((List<ShareLinkBean>)
                                    getShareLinkProtocol.getData()).get(0)).getTitle();
                            final String summary = ((ShareLinkBean)((List<ShareLinkBean>)
                                    getShareLinkProtocol.getData()).get(0)).getSummary();
                            final String url = ((ShareLinkBean)((List<ShareLinkBean>)
                                    getShareLinkProtocol.getData()).get(0)).getUrl();
                            final String img_url = ((ShareLinkBean)((List<ShareLinkBean>)
                                    getShareLinkProtocol.getData()).get(0)).getTitle_img();
                            runOnUiThread(
                                    new Runnable(){
                                        @Override
                                        public void run(){
                                            ShareHelper shareHelper =
                                                    new ShareHelper(FoodLibDetailsActivity.this);
                                            // ShareHelper is built and called on the main thread.
                                            // A failed request shares nothing and shows nothing.
                                            shareHelper
                                                    .shareFood2(FoodLibDetailsActivity.this, title,
                                                            summary, url, img_url, title,
                                                            url);
                                        }
                                    });

                        }
                    }
                });

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data){
        super.onActivityResult(requestCode,resultCode,data);
        // Only request 243 with an OK result reloads the details; all other results are ignored.
        if(requestCode == 243 && resultCode == Activity.RESULT_OK){
            getFoodDetails();
        }
    }


    /**
     * 跳转到营养库(默认版)详情
     * @param context
     * @param id
     * @param name
     */
    public static void into(Context context,int id,String name){
        // No "type" extra is set, so the screen opens as a standard food.
        Intent intent = new Intent();
        intent.putExtra("id",id);
        intent.putExtra("name",name);
        intent.setClass(context,FoodLibDetailsActivity.class);
        context.startActivity(intent);
    }

    /**
     * 跳转到营养库(定制版)详情
     * @param context
     * @param id
     * @param name
     * @param type
     */
    public static void into(Context context,int id,String name,int type){
        // context is cast to Activity, so callers must pass an Activity; the screen starts for a
        // result with request code 232.
        Intent intent = new Intent();
        intent.putExtra("id",id);
        intent.putExtra("name",name);
        intent.putExtra("type",type);
        intent.setClass(context,FoodLibDetailsActivity.class);
        ((Activity)context).startActivityForResult(intent,232);
    }
}
