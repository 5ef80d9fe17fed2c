/*
 * Shows a paged food-library list in one of two modes: category mode (a non-zero type_id from the
 * intent) or search mode (a key string with type_id 0). The sort field, sort direction, category
 * id and key are kept in fields. Each time the user changes one of them, through the sort-element
 * list, the direction button, the category dialog or the pager, they are handed to the current
 * FoodLibListFragment through refresh. Network calls run through ThreadUtil.execute, and the
 * parsed Gson results are handed back through runOnUiThread before any view is touched. initView
 * must run before initData, because initData sets the pager adapter.
 */
package so.ttq.tv3.foodlib.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.view.MenuItemCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import cn.pelnovia.talnelor.t.tools.utils.ThreadUtil;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import so.ttq.R;
import so.ttq.manager.WrapContentGridLayoutManager;
import so.ttq.tv3.foodlib.adapter.FoodLibElementAdapter;
import so.ttq.tv3.foodlib.adapter.FoodLibViewPageAdapter;
import so.ttq.tv3.foodlib.bean.FoodElementEntity;
import so.ttq.tv3.foodlib.bean.SubCategory;
import so.ttq.tv3.foodlib.dialog.FoodLibTypeDialog;
import so.ttq.tv3.foodlib.fragment.FoodLibListFragment;
import so.ttq.tv3.foodlib.protocol.GetElementListProtocol;
import so.ttq.tv3.foodlib.protocol.GetFoodlibIndexProtocol;
import so.ttq.tv3.foodlib.widget.TextViewBadgeActionProvider;
import so.ttq.v3.activites.main.guest.GuestOnClickListenerDecorator;
import so.ttq.v3.app.activity.AppActivity;
import so.ttq.v3.parser.GsonSupport;
import so.ttq.v3.protocol.AppDataParcel;
import so.ttq.v3.protocol.Protocol;
import so.ttq.v3.utils.ActionBarUtils;

public class FoodLibListActivity extends AppActivity implements View.OnClickListener {
    private TextView mTextView;
    private ViewPager mViewPager;
    private ImageView img_op;
    private TextView tv_content;
    private RecyclerView mRecyclerView;
    /**
     * Filled only by getTypeData, with a "全部" entry put at index 0. It stays null in search mode,
     * so the menu's category dialog never opens there.
     */
    private List<SubCategory> foodLibTypeEntities;
    private FoodLibViewPageAdapter foodLibViewPageAdapter;
    private FoodLibElementAdapter foodLibElementAdapter;
    private String sprtBy;//排序方式
    /**
     * Becomes 1 on the first tap of img_op and then alternates between 0 and 1; the value is
     * passed unchanged to every refresh call.
     */
    private int order_asc = -1;//排序升降，-1 表示未选择
    private String key;
    private int type_id;
    /**
     * Target of refresh calls. It is null until a pager adapter with at least one page exists, and
     * several handlers fall back to page 0 while it is still null.
     */
    private FoodLibListFragment fragment;
    /**
     * Built on the first menu click and then reused, so the category list and toolbar height it
     * was given stay fixed from then on.
     */
    private FoodLibTypeDialog dialog;
    private View titleTv;
    private View searchBar;

    /**
     * Opens category mode: a non-zero typeId shows the title bar and makes onCreate fetch the
     * category index through getTypeData.
     */
    public static void into(Context context, String typeName, int typeId) {
        Intent intent = new Intent();
        intent.putExtra("type_name", typeName);
        intent.putExtra("type_id", typeId);
        intent.setClass(context, FoodLibListActivity.class);
        context.startActivity(intent);
    }

    /**
     * Opens search mode: no type_id extra is put, so onCreate reads the default 0 and shows the
     * search bar with the key text.
     */
    public static void into(Context context, String key) {
        Intent intent = new Intent();
        intent.putExtra("key", key);
        intent.setClass(context, FoodLibListActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String typeName = getIntent().getStringExtra("type_name");
        type_id = getIntent().getIntExtra("type_id", 0);
        key = getIntent().getStringExtra("key");

        setContentView(R.layout.activity_foodlib_list);
        ActionBarUtils.initToolbar(this);
        ActionBarUtils.setTitleText(this, typeName);
        initView();
        titleTv = findViewById(R.id.title_tv);
        searchBar = findViewById(R.id.search_bar);
        // Tapping the search bar finishes this activity rather than starting a new search.
        searchBar.setOnClickListener(v -> {
            finish();
        });
        tv_content.setText(key);
        // type_id 0 means search mode, so the search bar replaces the title.
        if (type_id==0) {
            titleTv.setVisibility(View.GONE);
            searchBar.setVisibility(View.VISIBLE);
        }else {
            titleTv.setVisibility(View.VISIBLE);
            searchBar.setVisibility(View.GONE);
        }
        // Runs last, after initView has found mViewPager, which initData sets the adapter on.
        initData();
    }

    private void initView() {
        img_op = findViewById(R.id.img_op);
        img_op.setOnClickListener(this);
        tv_content = findViewById(R.id.textView_search_context);
        mTextView = findViewById(R.id.id_textview_01);
        mTextView.setOnClickListener(this);
        mViewPager = findViewById(R.id.id_viewpager_01);
        mRecyclerView = findViewById(R.id.id_recyclerview);
        // Three-column grid for the sort-element list fetched by getElementList.
        mRecyclerView.setLayoutManager(new WrapContentGridLayoutManager(this, 3));
        mViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // The adapter is null until initData or getTypeData sets it. Selecting a page
                // makes its fragment current and refreshes it with an empty key plus the current
                // sort state.
                if (foodLibViewPageAdapter != null) {
                    fragment = (FoodLibListFragment) foodLibViewPageAdapter.getFragments().get(position);
                    fragment.refresh(type_id, "", sprtBy, order_asc);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.id_textview_01) {
            // The first tap only fetches the list, which getElementList then shows. Later taps
            // toggle the list, with the more icon meaning collapsed and the no icon meaning
            // expanded.
            if (foodLibElementAdapter == null) {
                getElementList();
            } else {
                if (mRecyclerView.getVisibility() == View.VISIBLE) {
                    mRecyclerView.setVisibility(View.GONE);
                    mTextView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.mall_home_icon_tab_more, 0);
                } else {
                    mRecyclerView.setVisibility(View.VISIBLE);
                    mTextView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.mall_home_icon_tab_no, 0);
                }
            }
        } else if (v.getId() == R.id.img_op) {
            // From unset (-1) or 0 a tap gives 1 with the up icon, and the next tap gives 0 with
            // the down icon, so taps alternate 1, 0, 1.
            if (order_asc == -1 || order_asc == 0) {
                img_op.setImageResource(R.drawable.icon_food_up);
                order_asc = 1;
            } else {
                img_op.setImageResource(R.drawable.icon_food_down);
                order_asc = 0;
            }
            // No refresh happens before a fragment exists, but the new direction is still used by
            // the next refresh.
            if (fragment!=null)
                fragment.refresh(type_id, key, sprtBy, order_asc);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_foodlib_tag, menu);
        MenuItem item = menu.findItem(R.id.id_menu_foodlib_tag);
        // The cast relies on the menu resource declaring TextViewBadgeActionProvider for this
        // item.
        final TextViewBadgeActionProvider mActionProvider = (TextViewBadgeActionProvider) MenuItemCompat.getActionProvider(item);
        mActionProvider.setOnClickListener(new GuestOnClickListenerDecorator(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Nothing happens until getTypeData has filled foodLibTypeEntities.
                if (foodLibTypeEntities != null) {
                    if (dialog == null) {
                        View top = findViewById(R.id.appbarlayout);
                        // The app bar's height at the moment of the first click is passed in along
                        // with the category list.
                        dialog = new FoodLibTypeDialog(v.getContext(), top.getHeight(), foodLibTypeEntities);
                        dialog.setClicklistener(new FoodLibTypeDialog.Operation() { //点击监听
                            @Override
                            public void click(SubCategory subCategory) {
                                // The chosen id replaces type_id for this and every later refresh.
                                // The toolbar title only changes if a fragment is found to
                                // refresh.
                                type_id = subCategory.id;
                                if (fragment == null) {
                                    if (foodLibViewPageAdapter.getFragments().size() > 0)
                                    {
                                        fragment = (FoodLibListFragment) foodLibViewPageAdapter.getFragments().get(0);
                                    }
                                }
                                if (fragment!=null) {
                                    mActionProvider.setmTvtitle(subCategory.title);
                                    fragment.refresh(type_id, key, sprtBy, order_asc);
                                }
                            }
                        });
                    }
                    dialog.show();
                }
            }
        }));
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
    }

    private void initData() {
        // Search mode builds a single "全部" page carrying the key, with no network call. The local
        // list shadows the field, which stays null.
        if (type_id == 0) {
            List<SubCategory> foodLibTypeEntities = new ArrayList<>();
            foodLibTypeEntities.add(0, new SubCategory("", "全部", type_id, key));
            foodLibViewPageAdapter = new FoodLibViewPageAdapter(getSupportFragmentManager(), foodLibTypeEntities);
            mViewPager.setAdapter(foodLibViewPageAdapter);
            mViewPager.setOffscreenPageLimit(foodLibTypeEntities.size());//让pager不销毁上一个页面；
            if (foodLibViewPageAdapter.getFragments().size() > 0) {
                // Page 0 becomes current so sort changes have a target before any page is
                // selected.
                fragment = (FoodLibListFragment) foodLibViewPageAdapter.getFragments().get(0);
            }
        } else {
            // Category mode builds its pages once the category index is fetched.
            getTypeData();
        }
    }

    /**
     * Fetches the sub-category index for type_id on a background thread. On success the parsed
     * list is stored in the field for the dialog, and the pager is built on the UI thread. On
     * failure nothing is shown, and a ProtocolException is only printed.
     */
    private void getTypeData() {
        ThreadUtil.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    AppDataParcel parcel = (AppDataParcel) new GetFoodlibIndexProtocol(type_id).submit();
                    if (parcel.isSucceed()) {
                        foodLibTypeEntities = (List<SubCategory>) GsonSupport.IMPL.parseJson(parcel.getDataString(), new TypeToken<List<SubCategory>>() {
                        }.getType());
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // Puts "全部" first in the field list, so the dialog lists it ahead
                                // of the fetched categories.
                                foodLibTypeEntities.add(0, new SubCategory("", "全部", type_id, key));
                                // The pager gets its own one-entry list, so it holds a single page
                                // whatever the fetch returned, and the offscreen limit below
                                // becomes 1.
                                List<SubCategory> foodLibTypeEntities = new ArrayList<>();
                                foodLibTypeEntities.add(0, new SubCategory("", "全部", type_id, key));
                                foodLibViewPageAdapter = new FoodLibViewPageAdapter(getSupportFragmentManager(), foodLibTypeEntities);
                                mViewPager.setAdapter(foodLibViewPageAdapter);
                                mViewPager.setOffscreenPageLimit(foodLibTypeEntities.size());//让pager不销毁上一个页面；
                                // Page 0 becomes current so category and sort changes have a
                                // target before any page is selected.
                                if (foodLibViewPageAdapter.getFragments().size() > 0)
                                    fragment = (FoodLibListFragment) foodLibViewPageAdapter.getFragments().get(0);
                            }
                        });
                    }
                } catch (Protocol.ProtocolException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Fetches the sort elements on a background thread. On success it builds the adapter, shows
     * the list and wires the selection callback on the UI thread. A failed call leaves
     * foodLibElementAdapter null, so the next tap on the label tries again.
     */
    private void getElementList() {
        ThreadUtil.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    AppDataParcel parcel = (AppDataParcel) new GetElementListProtocol().submit();
                    if (parcel.isSucceed()) {
                        List<FoodElementEntity> elementEntities = (List<FoodElementEntity>) GsonSupport.IMPL.parseJson(parcel.getDataString(), new TypeToken<List<FoodElementEntity>>() {
                        }.getType());
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                foodLibElementAdapter = new FoodLibElementAdapter(elementEntities);
                                mRecyclerView.setVisibility(View.VISIBLE);
                                mTextView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.mall_home_icon_tab_no, 0);
                                mRecyclerView.setAdapter(foodLibElementAdapter);
                                foodLibElementAdapter.setElementCallBack(new FoodLibElementAdapter.ElementCallBack() {
                                    @Override
                                    public void getFoodElementEntity(FoodElementEntity foodElementEntity) {
                                        // Choosing an element collapses the list, shows the
                                        // element's title and makes its sortBy the current sort
                                        // field.
                                        mTextView.setText(foodElementEntity.title);
                                        mRecyclerView.setVisibility(View.GONE);
                                        mTextView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.mall_home_icon_tab_more, 0);
                                        sprtBy = foodElementEntity.sortBy;
                                        // With no pager page yet, the method returns before
                                        // refreshing, which also leaves img_op visibility
                                        // unchanged.
                                        if (fragment == null) {
                                            if (foodLibViewPageAdapter == null || foodLibViewPageAdapter.getFragments() == null || foodLibViewPageAdapter.getFragments().size() == 0) {
                                                return;
                                            }
                                            fragment = (FoodLibListFragment) foodLibViewPageAdapter.getFragments().get(0);
                                        }
                                        fragment.refresh(type_id, key, sprtBy, order_asc);
                                        // The direction button is shown only for elements with
                                        // sortable == 1; order_asc keeps its last value either
                                        // way.
                                        if (foodElementEntity.sortable == 1) {
                                            img_op.setVisibility(View.VISIBLE);
                                        } else {
                                            img_op.setVisibility(View.GONE);
                                        }
                                    }
                                });
                            }
                        });
                    }
                } catch (Protocol.ProtocolException e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
