/*
 * Runs a tag-based search over stored records and shows the matches in a paged list. Tags picked
 * in the keys layout go into the search view, and the search view reports each change back through
 * onTagChange. Each change clears the list, resets the paging flags and bumps loadGeneration; if
 * any tags remain, it builds the SQL filter and loads the first page. getBgData queries on a
 * worker thread in pages of 10, using the last row's mDateLine as the cursor, and drops results
 * that a newer tag change has made stale. A sticky header groups the rows by day.
 */
package so.ttq.activites;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.pelnovia.talnelor.t.tools.utils.ThreadUtil;

import java.text.SimpleDateFormat;
import java.util.List;

import so.ttq.R;
import so.ttq.adapter.imp.FullRecordRecycleAdapter;
import so.ttq.db.engine.imp.TTQDBCoreEngine;
import so.ttq.tv3.mall.dialog.ProgressBarDialog;
import so.ttq.domain.bean.BgSearchTag;
import so.ttq.domain.bean.record.RecordBean;
import so.ttq.factory.DialogFactory;
import so.ttq.manager.WrapContentLinearLayoutManager;
import so.ttq.pool.BloodSugarMeasurePointPool;
import so.ttq.ui.layout.BgSearchKeysLayout;
import so.ttq.ui.weiget.MySearchView;
import so.ttq.ui.weiget.StickyHeaderGroup;
import so.ttq.ui.weiget.StickyHeaderItemDecoration;
import so.ttq.utils.OtherUtil;
import so.ttq.utils.TDateUtil;
import so.ttq.v3.app.activity.AppActivity;

/**
 * 搜索界面
 */
public class BGSearchActivity extends AppActivity implements View.OnClickListener, BgSearchKeysLayout.KeysClickListener
        , MySearchView.TagChangeListener, FullRecordRecycleAdapter.OnLoadMoreListener {
    /**
     * Load modes for getBgData: a refresh replaces the list and shows a progress dialog, and a
     * load-more appends to it and is skipped once noMore is set.
     */
    private static final int TYPE_REFRESH = 0;
    private static final int TYPE_LOADMORE = 1;
    /**
     * Used for header titles, where comparing two formatted strings tells whether two times fall
     * on the same calendar day.
     */
    private SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月dd日");
    BgSearchKeysLayout mKeysLayout;
    MySearchView mSearchView;
    TextView mSearchDesc;
    TextView tvw_cancel;
    ImageView tvw_empty;
    Resources mResources;
    RecyclerView mRecyclerView;
    FullRecordRecycleAdapter mFullRecordRecycleAdapter;
    /**
     * Empty means no tags are active, so onResume and the worker task both skip loading.
     */
    String wheres = "";
    /**
     * 0 means no tags, and the cancel button closes the screen; 1 means tags are present, and the
     * same button clears the search view instead.
     */
    public int state = 0;

    public static void into(Context context) {
        Intent intent = new Intent(context, BGSearchActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bgsearch);
        mResources = getResources();
        mSearchView = (MySearchView) findViewById(R.id.search_view);
        mSearchView.setTagChangeListener(this);
        mKeysLayout = (BgSearchKeysLayout) findViewById(R.id.search_keys);
        mKeysLayout.setKeysClickListener(this);
        tvw_cancel = (TextView) findViewById(R.id.tvw_cancel);
        tvw_cancel.setOnClickListener(this);
        /**这里是显示“没有此条记录”的控件*/
        tvw_empty = (ImageView) findViewById(R.id.tvw_empty);
        mSearchDesc = (TextView) findViewById(R.id.tvw_search_describe);
        mRecyclerView = (RecyclerView) findViewById(R.id.rcv_bgs);
        mRecyclerView.setLayoutManager(new WrapContentLinearLayoutManager(this));
        // The adapter starts with null data and is filled by getBgData.
        mFullRecordRecycleAdapter = new FullRecordRecycleAdapter(this, null, mRecyclerView);
        mRecyclerView.setAdapter(mFullRecordRecycleAdapter);
        mFullRecordRecycleAdapter.setLoadMoreListener(this);
        //按日期分组的悬浮标题
        StickyHeaderItemDecoration.GroupCallback groupCallback1 = new StickyHeaderItemDecoration.GroupCallback() {
            @Override
            public StickyHeaderGroup getGroupInfo(int mPosition) {
                List<RecordBean> adapterData = mFullRecordRecycleAdapter.getData();
                // Together with the next check, any position outside 0..size-1 gets no header:
                // this clause catches positions above size and below 0, and the next catches
                // position == size.
                if ((mPosition - 1) >= adapterData.size() || mPosition + 1 <= 0) {
                    return null;
                }
                if (mPosition >= adapterData.size()) {
                    return null;
                }
                // Rows are grouped by TDateUtil.getDayId. For example, if rows 0 and 1 share a day
                // and row 2 does not, row 1 is last in its group and row 2 is first in the next.
                boolean isFirstInGroup = (mPosition - 1) < 0
                        || TDateUtil.getDayId(adapterData.get(mPosition - 1).mDateLine) != TDateUtil.getDayId(adapterData.get(mPosition).mDateLine);
                boolean isLastInGroup = (mPosition + 1) >= adapterData.size()
                        || TDateUtil.getDayId(adapterData.get(mPosition + 1).mDateLine) != TDateUtil.getDayId(adapterData.get(mPosition).mDateLine);
                String titleText = getTitleText(adapterData.get(mPosition).mDateLine);
                return new StickyHeaderGroup(titleText, isFirstInGroup, isLastInGroup);
            }
        };
        mRecyclerView.addItemDecoration(new StickyHeaderItemDecoration(this, groupCallback1));
    }

    @Override
    public void onClick(View v) {
        // The label of this button was switched to delete or cancel in onTagChange, alongside
        // state.
        if (v.getId() == R.id.tvw_cancel) {
            if (state == 1) {
                //根据标签cancel按钮的text转换为清空的功能
                mSearchView.cancel();
            } else if (state == 0) {
                finish();
            }
        }
    }

    @Override
    public void onInsertText() {
        mSearchView.input();
    }

    @Override
    public void onInsertTag(BgSearchTag bean) {
        // A null tag from the keys layout is ignored.
        if (bean == null) return;
        mSearchView.addTag(bean);
    }

    @Override
    public void onDeleteTag(BgSearchTag bean) {
        if (bean == null) return;
        mSearchView.deleteTag(bean);
    }

    @Override
    public void onTagChange(List<BgSearchTag> tags) {
        // Resetting isLoading lets the new search start even while an older load is still running;
        // the bumped generation makes that older load drop its results.
        mFullRecordRecycleAdapter.clear();
        isLoading = false;
        noMore = false;
        loadGeneration++;
        /**
         * 每次标签变化先清空数据并重置加载状态。
         */
        if (OtherUtil.isEmpty(tags)) {
            /**这里是没有标签时的显示*/
            mKeysLayout.setMode(2);
            mSearchDesc.setVisibility(View.GONE);
            tvw_empty.setVisibility(View.GONE);
            wheres = "";
            state = 0;
            tvw_cancel.setText(mResources.getString(R.string.common_cancel));
        } else {
            /***这里是有标签时的显示*/
            state = 1;
            tvw_cancel.setText(mResources.getString(R.string.common_delete));
            mSearchDesc.setVisibility(View.VISIBLE);
            mSearchDesc.setText(getTagDesc(tags));
            mKeysLayout.setMode(1);
            // The filter is rebuilt from the search view's current tags before the first page is
            // loaded.
            wheres = mSearchView.getSqlWheres();
            getBgData(TYPE_REFRESH);
        }
    }

    @Override
    public void onTagDelete(BgSearchTag tag) {
        mKeysLayout.deleteTag(tag);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Returning to the screen while a search is active reloads the first page (0 is
        // TYPE_REFRESH), so edits made elsewhere show up.
        if (!TextUtils.isEmpty(wheres)) {
            getBgData(0);
        }
    }

    /**
     * These flags are read and written by both the UI thread and the worker task, hence volatile.
     */
    volatile boolean isLoading = false;
    volatile boolean noMore = false;
    volatile int loadGeneration = 0;

    /**
     * 加载条件搜索信息
     *
     * @param type TYPE_REFRESH 或 TYPE_LOADMORE
     */
    public void getBgData(final int type) {
        // A load-more after an empty page is ignored; a refresh still runs unless a load is
        // already in progress.
        if (type == TYPE_LOADMORE && noMore) {
            return;
        }
        if (isLoading) {
            return;
        }
        isLoading = true;
        // The generation is captured now so the worker can tell whether the tags changed while it
        // was querying.
        final int generation = loadGeneration;
        // A dialog is created on every call but shown only for a refresh; the worker dismisses it
        // only if it is showing.
        final ProgressBarDialog mDialog = (ProgressBarDialog) DialogFactory.optionDialog(BGSearchActivity.this, DialogFactory.Type.BAR, 1);
        if (type == TYPE_REFRESH) {
            mDialog.show();
        }
        ThreadUtil.execute(new Runnable() {
            @Override
            public void run() {
                if (TextUtils.isEmpty(wheres)) {
                    return;
                }
                List<RecordBean> list1 = mFullRecordRecycleAdapter.getData();
                // A refresh uses the current time as the cursor. A load-more passes the last
                // loaded row's mDateLine, so each page continues from the end of the list.
                long lastTime = System.currentTimeMillis();
                if (list1.size() > 0) {
                    if (type == TYPE_LOADMORE) {
                        lastTime = list1.get(list1.size() - 1).mDateLine;
                    }
                }
                // The database query runs here, off the UI thread, with a page size of 10.
                List<RecordBean> list = TTQDBCoreEngine.getInstance().loadFullRecordByKeys(wheres, lastTime, 10);
                // Results of a load started before the latest tag change are discarded.
                if (generation != loadGeneration) {
                    if (mDialog.isShowing())
                        mDialog.dismiss();
                    return;
                }
                // Appends for a load-more and replaces the list for a refresh.
                if (type == TYPE_LOADMORE) {
                    mFullRecordRecycleAdapter.addDatas(list);
                } else {
                    mFullRecordRecycleAdapter.setDatas(list);
                }
                // A null or empty page sets noMore, which blocks further load-more calls until the
                // next tag change clears it.
                if (list == null || list.size() <= 0) {
                    noMore = true;
                }
                isLoading = false;
                // Posted to the view, so the visibility change runs on the UI thread; the empty
                // image shows only when the adapter holds no rows.
                tvw_empty.post(new Runnable() {
                    @Override
                    public void run() {
                        if (mFullRecordRecycleAdapter.getData().size() == 0) {
                            tvw_empty.setVisibility(View.VISIBLE);
                        } else {
                            tvw_empty.setVisibility(View.GONE);
                        }
                    }
                });

                if (mDialog.isShowing())
                    mDialog.dismiss();
            }
        });
    }

    //滑到底部时加载更多
    @Override
    public void onLoadMore() {
        getBgData(TYPE_LOADMORE);
    }

    @Override
    public void onBackPressed() {
        // Back is offered to the keys layout first, and the default handling runs only if the
        // layout does not consume it.
        if (!mKeysLayout.onBackPress())
            super.onBackPressed();
    }

    /**
     * 处理time,获取指定的格式时间
     *
     * @param time
     * @return yyyy年MM月dd日 星期/今天
     */
    public String getTitleText(long time) {
        // Formats both the given time and now. For example, a record from today returns the
        // "today" string, and an older one returns its date plus its weekday name.
        String s1 = sdf.format(time);
        String s2 = sdf.format(System.currentTimeMillis());
        if (s2.equals(s1)) {
            return mResources.getString(R.string.menu_taday);
        } else {
            return s1 + " " + mResources.getString(R.string.common_weekday_name_pattern, TDateUtil.getWeekIndexString(time));
        }
    }

    /**
     * Builds the quoted tag list joined by "且有". Tags of type 32 show their value converted by
     * BloodSugarMeasurePointPool instead of their content. For example, tags a and b give "a"且有"b"
     * once the trailing two characters are cut. It is only called with a non-empty list; an empty
     * one would make the substring end index -2.
     */
    public String getTagDesc(List<BgSearchTag> tags) {
        String desc = "";
        for (BgSearchTag tag : tags) {
            if (tag.type == 32) {
                desc += "\"" + BloodSugarMeasurePointPool.value2String(tag.value) + "\"且有";
                continue;
            }
            desc += "\"" + tag.content + "\"且有";
        }
        desc = desc.substring(0, desc.length() - 2);//去除末尾的"且有"
        return getResources().getString(R.string.tag_desc, desc);
    }
}
