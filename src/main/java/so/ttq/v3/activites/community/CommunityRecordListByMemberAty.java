/*
 * Shows one member's community posts as a dated timeline in a RecyclerView, fetching them on
 * worker threads and handing the results to ShareAdapter, which applies them on the UI thread. Two
 * load operations drive it: mLoadOperation fills the first page, and the adapter's own operation,
 * started when its footer row attaches, fetches further pages. With no month chosen, pages are
 * keyed by the id of the last loaded post. Once a month is picked from the menu, the date bar or
 * the back and forward arrows, pages are numbered through filterPage and tied to that month. A
 * deletion event, a successful add and each month change reset paging state and reload from the
 * first page.
 */
package so.ttq.v3.activites.community;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.SpannableStringBuilder;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewAnimator;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.pelnovia.talnelor.t.tools.utils.ThreadUtil;

import com.belbefen.core.components.loader.CategoryStateObserver;
import com.belbefen.core.components.loader.InCommonUseLoadIncluder;
import com.belbefen.core.components.loader.InCommonUseRecyclerViewLoadHolder;
import com.belbefen.core.components.loader.LoadHolder;
import com.belbefen.core.components.loader.LoadOperation;
import com.belbefen.ttq.patch.ImagePathPatchKit;
import com.google.gson.reflect.TypeToken;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import so.ttq.AppAgentX;
import so.ttq.Config;
import so.ttq.R;
import so.ttq.activites.SendShare;
import so.ttq.base.BaseSubActivity;
import so.ttq.v3.helper.imageload.GlideHelper;
import so.ttq.utils.AnalysisEmojiUtil;
import so.ttq.utils.AnalysisUrlUtil;
import so.ttq.utils.CustomLinkMovementMethod;
import so.ttq.v3.activites.community.dlgs.YearMonthDlg;
import so.ttq.v3.parser.GsonSupport;
import so.ttq.v3.protocol.AppDataParcel;
import so.ttq.v3.protocol.exception.HttpProtocolException;
import so.ttq.v4.event.MessageEvent;
import so.ttq.v4.event.MessageType;
import so.ttq.v4.ui.community.detail.PostedDetailAty;

public class CommunityRecordListByMemberAty extends BaseSubActivity {
    /**
     * Obtained from AppAgentX in onCreate and passed to both load operations; onDestroy releases
     * it through destroyMainHandler.
     */
    private Handler mMainHandler;

    /**
     * Used both as the intent extra and as the saved-state key for the listed member; the value
     * must be positive or onCreate throws.
     */
    private static final String KEY_MEMBER_ID = "CommunityRecordListByMemberAty.Key:MemberId";
    /**
     * Only used for saved state, since enterIntent never writes it; on a first launch isOneself
     * comes from comparing the member id with Config.User.memberID().
     */
    private static final String KEY_IS_ONESELF = "CommunityRecordListByMemberAty.Key:IsOneSelf";

    /**
     * Fragment tag under which showDateFilter shows the YearMonthDlg.
     */
    private static final String TAG_DLG_YEAR_MONTH = "CommunityRecordListByMemberAty.Tag:YearMonth";

    private long mBeMemberId;
    private ShareAdapter mShareAdapter;
    private LoadHolder mLoadHolder;
    private LoadOperation mLoadOperation;
    /**
     * When true, the list gets an add row at its head and the toolbar shows the own-records title.
     */
    private boolean isOneself;
    private RecyclerView recyclerView;
    /**
     * Request code passed to SendShare; onActivityResult reloads the list only for this code
     * together with RESULT_OK.
     */
    private static final int REQUEST_CODE_ADD = 1;

    private TextView filterDateTitleTv;
    private TextView titleTv;
    private View dateFilter;
    private View dateBackV;
    private View dateAdvanceV;
    /**
     * Month the list is filtered to; null means no filter, which makes getDataFromNet use last-id
     * paging. It is only ever assigned an accepted non-null month, so once set the screen stays in
     * filtered mode.
     */
    private Calendar filterCalendar;

    /**
     * Builds the launch intent with only the member id; isOneself is worked out in onCreate.
     */
    public static Intent enterIntent(final Context context, final long memberId) {
        final Intent intent = new Intent(context, CommunityRecordListByMemberAty.class);
        intent.putExtra(KEY_MEMBER_ID, memberId);
        return intent;
    }

    /**
     * Sets the month callback on any YearMonthDlg as it attaches, so a dialog re-attached by the
     * fragment manager after recreation reports here as well as one freshly shown.
     */
    @Override
    public void onAttachFragment(final Fragment fragment) {
        super.onAttachFragment(fragment);
        if (fragment instanceof YearMonthDlg) {
            ((YearMonthDlg) fragment).setOnYearMonthCallback(new YearMonthDlg.OnYearMonthCallback() {
                @Override
                public void onYearMonth(final Calendar calendar) {
                    disposeFilterDateChange(calendar);
                }
            });
        }
    }

    /**
     * Stores member id and isOneself for onCreate to restore; filterCalendar and the loaded items
     * are not stored, so a recreated screen starts unfiltered and loads again.
     */
    @Override
    protected void onSaveInstanceState(final Bundle outState) {
        outState.putLong(KEY_MEMBER_ID, mBeMemberId);
        outState.putBoolean(KEY_IS_ONESELF, isOneself);
        super.onSaveInstanceState(outState);
    }

    @Override
    public boolean onCreateOptionsMenu(final Menu menu) {
        getMenuInflater().inflate(R.menu.app_menu_community_record, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        // The first menu item opens the month picker; other items, such as home-up, go to the base
        // class.
        if (item.getItemId() == R.id.app_item_menu_1) {
            showDateFilter();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The intent value is read first, then saved state overrides it, so after recreation the
        // saved pair wins; -1 is the fallback that the check below rejects.
        if (null != getIntent()) {
            mBeMemberId = getIntent().getLongExtra(KEY_MEMBER_ID, -1);
            isOneself = (mBeMemberId == Config.User.memberID());
        }
        if (null != savedInstanceState) {
            mBeMemberId = savedInstanceState.getLong(KEY_MEMBER_ID, -1);
            isOneself = savedInstanceState.getBoolean(KEY_IS_ONESELF, false);
        }
        // Ids of zero or below, including the -1 default when the extra is missing, stop creation
        // with an exception.
        if (mBeMemberId <= 0) {
            throw new IllegalArgumentException("出现这个异常需要检查传递参数是否正确，memberId=" + mBeMemberId);
        }
        // The handler has to exist before ShareAdapter is built below, because the adapter's
        // constructor passes it to its load operation.
        mMainHandler = AppAgentX.createMainHandler();
        setContentView(R.layout.app_aty_share_list);
        final Toolbar toolbar = (Toolbar) findViewById(R.id.app_toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("");
        getSupportActionBar().setSubtitle("");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        // Paired with the unregister in onDestroy; registerEvent receives the posted events.
        EventBus.getDefault().register(this);
        titleTv = (TextView) findViewById(R.id.app_title_tv);
        dateFilter = findViewById(R.id.app_date_filter_layout);
        filterDateTitleTv = (TextView) findViewById(R.id.app_date_title_tv);
        dateBackV = findViewById(R.id.app_date_back_v);
        dateAdvanceV = findViewById(R.id.app_date_advance_v);

        if (isOneself) {
            titleTv.setText(R.string.title_myshare);
        } else {
            titleTv.setText(R.string.title_myshare_of_ta);
        }


        recyclerView = (RecyclerView) findViewById(R.id.app_recyclerview);
        mShareAdapter = new ShareAdapter();


        // Starts with the plain title visible and the date bar hidden, since no month has been
        // chosen.
        showDateFilterTitle(false);

        final RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(mShareAdapter);

        mShareAdapter.setOnAddClickListener(new OnAddClickListener() {
            @Override
            public void onAddClick() {
                disposeEnterAdd();
            }
        });
        mShareAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(final int position) {
                disposeEnterRecordDetail(position);
            }
        });

        // Page-level loader over the view animator; its Operation is both set on the holder and
        // kept as mLoadOperation, so worker code can report empty, complete or error to it.
        mLoadHolder = new InCommonUseLoadIncluder(findViewById(R.id.app_view_animator));

        final InCommonUseLoadIncluder.Operation operation = new InCommonUseLoadIncluder.Operation(mMainHandler);
        mLoadHolder.setLoadOperation(operation);

        mLoadOperation = operation;

        // This observer is the only place that calls getDataFromNet(false), so the first page is
        // fetched whenever mLoadOperation.load() leads to onShowLoaded, as at the end of onCreate
        // and after each reload.
        mLoadOperation.register(new CategoryStateObserver().setOnLoadCallback(new CategoryStateObserver.OnLoadCallback() {
            @Override
            public void onShowLoaded() {
                getDataFromNet(false);
            }
        }));

        // Load-more requests from the adapter's footer row append the next page.
        mShareAdapter.setOnLoadCallback(new CategoryStateObserver.OnLoadCallback() {
            @Override
            public void onShowLoaded() {
                getDataFromNet(true);
            }
        });

        // The arrows move the filter one month back or forward; onChangeFilterDate ignores them
        // until a month has been picked.
        dateBackV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                onChangeFilterDate(false);
            }
        });

        dateAdvanceV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                onChangeFilterDate(true);
            }
        });

        dateFilter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                showDateFilter();
            }
        });

        // Starts the first fetch through the observer registered above.
        mLoadOperation.load();
    }

    /**
     * Delivered on the main thread. Only the community-deletion type is handled: items and the
     * page counter are cleared, and idle() then load() restarts the first page, the same order
     * used at every reload in this class.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void registerEvent(final MessageEvent event) {
        if (event.getType() == MessageType.MESSAGE_TYPE_DEL_COMMUNITY) {
            mShareAdapter.items().clear();
            filterPage = 0;
            mLoadOperation.idle();
            mLoadOperation.load();
        }
    }

    /**
     * Works on a clone so filterCalendar stays untouched if disposeFilterDateChange rejects a
     * future month. Calendar.add rolls the year: one month forward from December gives January of
     * the next year, and one back from January gives December of the previous year.
     */
    private void onChangeFilterDate(final boolean isAdvance) {
        if (null == filterCalendar) {
            return;
        }
        final Calendar calendar = (Calendar) filterCalendar.clone();
        if (isAdvance) {
            calendar.add(Calendar.MONTH, 1);
        } else {
            calendar.add(Calendar.MONTH, -1);
        }
        disposeFilterDateChange(calendar);
    }

    /**
     * Formats with yyyy-MM, so month index 2 prints as 03 after the four-digit year.
     */
    private void showDateTitle(final Calendar calendar) {
        final SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM");
        final String yearMonth = simpleDateFormat.format(Long.valueOf(calendar.getTimeInMillis()));
        filterDateTitleTv.setText(yearMonth);
    }

    /**
     * Rejects months after the current one. With the current month at index 5 in year Y, any later
     * year is refused and year Y with index 6 is refused, while year Y index 5 and any month of an
     * earlier year pass. An accepted month replaces filterCalendar and restarts paging.
     */
    private void disposeFilterDateChange(final Calendar newCal) {
        final Calendar now = Calendar.getInstance();
        final boolean bigYear = newCal.get(Calendar.YEAR) > now.get(Calendar.YEAR);
        final boolean sameYear = newCal.get(Calendar.YEAR) == now.get(Calendar.YEAR);
        final boolean smallMonth = newCal.get(Calendar.MONTH) > now.get(Calendar.MONTH);
        if (bigYear || (sameYear && smallMonth)) {
            return;
        }

        // Only the first accepted month swaps the title for the date bar; later changes just
        // update its text.
        boolean isFirstChange = false;
        if (null == filterCalendar) {
            isFirstChange = true;
        }
        filterCalendar = newCal;

        if (isFirstChange) {
            showDateFilterTitle(true);
        }
        showDateTitle(filterCalendar);

        // The counter goes back to 0 before load, so dateFromNet1 asks for page 1 of the new
        // month.
        filterPage = 0;
        mLoadOperation.idle();
        mLoadOperation.load();
    }

    /**
     * INVISIBLE rather than GONE keeps the space of both views, so swapping them does not move the
     * rest of the toolbar.
     */
    private void showDateFilterTitle(final boolean isShow) {
        if (isShow) {
            dateFilter.setVisibility(View.VISIBLE);
            titleTv.setVisibility(View.INVISIBLE);
        } else {
            dateFilter.setVisibility(View.INVISIBLE);
            titleTv.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Passes the current filter, null before any pick, to the dialog; the chosen month comes back
     * through the callback set in onAttachFragment.
     */
    private void showDateFilter() {
        final YearMonthDlg yearMonthDlg = YearMonthDlg.newInstance(filterCalendar);
        yearMonthDlg.show(getSupportFragmentManager(), TAG_DLG_YEAR_MONTH);
    }

    /**
     * Only record rows carry the item click listener, so the cast holds; opens the post detail for
     * that record's id.
     */
    private void disposeEnterRecordDetail(final int position) {
        final CommunityRecordItem record = (CommunityRecordItem) mShareAdapter.getItem(position);
        startActivity(PostedDetailAty.createIntent(this, record.result.id));
    }

    /**
     * Goes to SendShare with REQUEST_CODE_ADD; onActivityResult reloads the list when it returns
     * RESULT_OK.
     */
    private void disposeEnterAdd() {
        SendShare.into(this, this, REQUEST_CODE_ADD);
    }

    /**
     * The handler null check covers an onCreate that threw before the handler was made.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (null != mMainHandler) {
            AppAgentX.destroyMainHandler();
        }
    }

    /**
     * Chooses the paging scheme: no filter uses last-id paging, a filter uses numbered pages for
     * its yyyy-MM month. crrentMonth is set before the request, so a reply for an earlier month
     * can be recognised and dropped.
     */
    private void getDataFromNet(final boolean isAppend) {
        if (null == filterCalendar) {
            dateFromNet0(isAppend);
        } else {
            final String yearMonth = new SimpleDateFormat("yyyy-MM").format(Long.valueOf(filterCalendar.getTimeInMillis()));
            crrentMonth = yearMonth;
            dateFromNet1(isAppend, yearMonth);
        }
    }

    /**
     * Count of month-filtered pages loaded so far; each request asks for filterPage + 1, and every
     * reload resets it to 0.
     */
    private int filterPage;
    /**
     * Month string of the latest filtered request; dateFromNet1 compares its own month with it
     * before changing the list.
     */
    private String crrentMonth;

    /**
     * Runs on a ThreadUtil worker. After a month change filterPage is 0, so page 1 is requested;
     * on success filterPage becomes 1 and the next load-more asks for page 2. A failed reply or
     * HttpProtocolException falls through to the error state of whichever loader started the call.
     */
    private void dateFromNet1(final boolean isAppend, final String yearMonth) {
        ThreadUtil.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    final AppDataParcel parcel = (AppDataParcel) new GetMemberCommunityRecordOfFilterMonthProtocol(mBeMemberId, yearMonth, filterPage + 1).submit();
                    if (parcel.isSucceed()) {
                        final TypeToken<ArrayList<NetCommunityPosts>> typeToken = new TypeToken<ArrayList<NetCommunityPosts>>() {
                        };
                        final ArrayList<NetCommunityPosts> arrayList = (ArrayList<NetCommunityPosts>) GsonSupport.IMPL.parseJson(parcel.getDataString(), typeToken.getType());
                        final List<CommunityRecordItem> itemList = new ArrayList<CommunityRecordItem>();
                        // Month-filtered results never get the add row, unlike the unfiltered
                        // path.
                        for (final NetCommunityPosts result : arrayList) {
                            itemList.add(new CommunityRecordItem(result));
                        }
                        //switched other month,return
                        if (!yearMonth.equals(crrentMonth)) {
                            return;
                        }
                        // Counted only after the month check, so a late reply for an old month
                        // does not advance paging of the new one.
                        filterPage++;
                        // An empty appended page marks the footer's operation empty; an empty
                        // first page shows the page-level empty state and leaves the adapter
                        // untouched.
                        if (isAppend) {
                            if (itemList.size() == 0) {
                                mShareAdapter.getLoadMoreOperation().empty();
                            } else {
                                mShareAdapter.append(itemList);
                                mShareAdapter.getLoadMoreOperation().idle();
                            }
                        } else {
                            if (itemList.size() == 0) {
                                mLoadOperation.empty();
                            } else {
                                mShareAdapter.reset(itemList);
                                mLoadOperation.complete();
                            }
                        }
                        // Returning here skips the shared error handling below.
                        return;
                    }
                } catch (HttpProtocolException e) {
                    e.printStackTrace();
                }
                if (isAppend) {
                    mShareAdapter.getLoadMoreOperation().error();
                } else {
                    mLoadOperation.error();
                }
            }
        });
    }

    /**
     * Unfiltered paging by last id: 0 asks for the first page, and on append the id of the last
     * item is sent. getItemId gives 0 for a non-record, so when the only item is the add row an
     * append sends the same request as a first load.
     */
    private void dateFromNet0(final boolean isAppend) {
        ThreadUtil.execute(new Runnable() {
            @Override
            public void run() {
                long lastId = 0;
                if (isAppend && mShareAdapter.items().size() > 0) {
                    final long atId = mShareAdapter.getItemId(mShareAdapter.items().size() - 1);
                    lastId = atId;
                }

                try {
                    final AppDataParcel parcel = (AppDataParcel) new GetMemberCommunityRecordByLastIdProtocol(mBeMemberId, lastId).submit();
                    if (parcel.isSucceed()) {
                        final TypeToken<ArrayList<NetCommunityPosts>> typeToken = new TypeToken<ArrayList<NetCommunityPosts>>() {
                        };
                        final ArrayList<NetCommunityPosts> arrayList = (ArrayList<NetCommunityPosts>) GsonSupport.IMPL.parseJson(parcel.getDataString(), typeToken.getType());
                        final List<Object> itemList = new ArrayList<Object>();
                        // The add row is placed first only for the member's own list and only
                        // while the adapter holds nothing; appended pages never add it again.
                        if (isOneself && mShareAdapter.items().size() == 0) {
                            final CommunityAddItem addItem = new CommunityAddItem(System.currentTimeMillis());
                            itemList.add(addItem);
                        }
                        for (final NetCommunityPosts result : arrayList) {
                            itemList.add(new CommunityRecordItem(result));
                        }
                        // For the member's own list an empty reply still leaves the add row in
                        // itemList, so the first page completes with just that row instead of
                        // showing empty.
                        if (isAppend) {
                            if (itemList.size() == 0) {
                                mShareAdapter.getLoadMoreOperation().empty();
                            } else {
                                mShareAdapter.append(itemList);
                                mShareAdapter.getLoadMoreOperation().idle();
                            }
                        } else {
                            if (itemList.size() == 0) {
                                mLoadOperation.empty();
                            } else {
                                mShareAdapter.reset(itemList);
                                mLoadOperation.complete();
                            }
                        }
                        // Returning here skips the shared error handling below.
                        return;
                    }
                } catch (HttpProtocolException e) {
                    e.printStackTrace();
                }
                if (isAppend) {
                    mShareAdapter.getLoadMoreOperation().error();
                } else {
                    mLoadOperation.error();
                }
            }
        });
    }

    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // After a successful add the list is rebuilt from the first page, in the same order of
        // steps as registerEvent.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == REQUEST_CODE_ADD) {
                mShareAdapter.items().clear();
                filterPage = 0;
                mLoadOperation.idle();
                mLoadOperation.load();
            }
        }
    }

    /**
     * Holds a mixed list of CommunityAddItem and CommunityRecordItem and, once reset has run, one
     * footer row after them whose holder drives load-more. Worker threads hand it data through
     * reset and append, which post the change to the UI thread.
     */
    private class ShareAdapter extends RecyclerView.Adapter {
        /**
         * View-type codes; ITEM_TYPE_LOAD is the footer at the last position.
         */
        private static final int ITEM_TYPE_LOAD = -1;
        private static final int ITEM_TYPE_ADD = 1;
        private static final int ITEM_TYPE_TEXT = 2;
        private static final int ITEM_TYPE_TEXT_IMAGE = 3;
        private static final int ITEM_TYPE_VIDEO = 4;

        private OnAddClickListener mOnAddClickListener;
        private OnItemClickListener mOnItemClickListener;

        private final List<Object> mItems = new ArrayList<Object>();
        private final LoadOperation mAdapterLoadOperation;
        private CategoryStateObserver.OnLoadCallback mOnLoadCallback;
        /**
         * Turns true on the first reset and stays true; until then getItemCount adds no footer
         * row.
         */
        private boolean isReset = false;

        /**
         * The load-more operation starts in the empty state, and reset and append move it to idle.
         * Its observer looks up mOnLoadCallback at call time because the activity sets it after
         * construction.
         */
        public ShareAdapter() {
            mAdapterLoadOperation = new InCommonUseRecyclerViewLoadHolder.Operation(mMainHandler);
            mAdapterLoadOperation.register(new CategoryStateObserver().setOnLoadCallback(new CategoryStateObserver.OnLoadCallback() {
                @Override
                public void onShowLoaded() {
                    if (null != mOnLoadCallback) {
                        mOnLoadCallback.onShowLoaded();
                    }
                }
            }));

            mAdapterLoadOperation.empty();
        }

        /**
         * Forwarding listeners shared by every holder; they read the activity-set listeners at
         * click time, so holders built before a setter call still reach the current listener.
         */
        private OnAddClickListener mChildOnAddClickListener = new OnAddClickListener() {
            @Override
            public void onAddClick() {
                if (null != mOnAddClickListener) {
                    mOnAddClickListener.onAddClick();
                }
            }
        };

        private OnItemClickListener mChildOnItemClickListener = new OnItemClickListener() {
            @Override
            public void onItemClick(final int position) {
                if (null != mOnItemClickListener) {
                    mOnItemClickListener.onItemClick(position);
                }
            }
        };

        /**
         * Record rows return the post id, which dateFromNet0 sends as the last id; the add row
         * fails the cast and an out-of-range position fails the lookup, and both return 0.
         */
        @Override
        public long getItemId(final int position) {
            try {
                final CommunityRecordItem record = (CommunityRecordItem) getItem(position);
                return record.result.id;
            } catch (Exception e) {
                return 0;
            }
        }

        /**
         * Checked in order: last position is the footer, then the add row, then any video, then
         * any photos, else plain text, so a post with both a video and photos shows as video. With
         * 3 items after reset, getItemCount is 4 and position 3 is the footer.
         */
        @Override
        public int getItemViewType(final int position) {
            if (position == (getItemCount() - 1)) {
                return ITEM_TYPE_LOAD;
            }
            final Object object = getItem(position);
            if (object instanceof CommunityAddItem) {
                return ITEM_TYPE_ADD;
            }

            final CommunityRecordItem item = (CommunityRecordItem) object;
            if (item.result.videoList.size() > 0) {
                return ITEM_TYPE_VIDEO;
            }

            if (item.photos().size() > 0) {
                return ITEM_TYPE_TEXT_IMAGE;
            }

            return ITEM_TYPE_TEXT;
        }

        @Override
        public int getItemCount() {
            // The extra position is the footer row.
            if (isReset) {
                return mItems.size() + 1;
            } else {
                return mItems.size();
            }
        }

        /**
         * Record holders get the forwarding item listener and the add holder the forwarding add
         * listener; a type not listed here returns null.
         */
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup viewGroup, final int type) {
            RecyclerView.ViewHolder mViewHolder = null;
            switch (type) {
                case ITEM_TYPE_LOAD:
                    final View view = getLayoutInflater().inflate(R.layout.app_item_loader, viewGroup, false);
                    mViewHolder = new InCommonUseRecyclerViewLoadHolder(view);
                    break;
                case ITEM_TYPE_ADD:
                    final View addView = getLayoutInflater().inflate(R.layout.app_item_community_record_add, viewGroup, false);
                    final CommunityRecordAddHolder addHolder = new CommunityRecordAddHolder(addView);
                    addHolder.mBindOnAddClickListener = mChildOnAddClickListener;
                    mViewHolder = addHolder;
                    break;
                case ITEM_TYPE_VIDEO:
                    final View videoView = getLayoutInflater().inflate(R.layout.app_item_community_record_video, viewGroup, false);
                    final CommunityVideoHolder videoHolder = new CommunityVideoHolder(videoView);
                    videoHolder.mOnItemClickListener = mChildOnItemClickListener;
                    mViewHolder = videoHolder;
                    break;
                case ITEM_TYPE_TEXT:
                    final View textView = getLayoutInflater().inflate(R.layout.app_item_community_record_text, viewGroup, false);
                    final CommunityTextHolder textHolder = new CommunityTextHolder(textView);
                    textHolder.mOnItemClickListener = mChildOnItemClickListener;
                    mViewHolder = textHolder;
                    break;
                case ITEM_TYPE_TEXT_IMAGE:
                    final View textImageView = getLayoutInflater().inflate(R.layout.app_item_community_record_image_text, viewGroup, false);
                    final CommunityTextImageHolder textImageHolder = new CommunityTextImageHolder(textImageView);
                    textImageHolder.mOnItemClickListener = mChildOnItemClickListener;
                    mViewHolder = textImageHolder;
                    break;
            }
            return mViewHolder;
        }

        @Override
        public void onViewDetachedFromWindow(final RecyclerView.ViewHolder viewHolder) {
            super.onViewDetachedFromWindow(viewHolder);
            // A detached footer holder drops its operation and is bound to it again on attach.
            if (viewHolder instanceof InCommonUseRecyclerViewLoadHolder) {
                ((InCommonUseRecyclerViewLoadHolder) viewHolder).setLoadOperation(null);
            }
        }

        @Override
        public void onViewAttachedToWindow(final RecyclerView.ViewHolder holder) {
            super.onViewAttachedToWindow(holder);
            // When the footer comes on screen it is bound to the operation and load() is called,
            // which the constructor's observer forwards as a load-more request.
            if (holder instanceof InCommonUseRecyclerViewLoadHolder) {
                ((InCommonUseRecyclerViewLoadHolder) holder).setLoadOperation(mAdapterLoadOperation);
                mAdapterLoadOperation.load();
            }
        }

        @Override
        public void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, final int position) {
            final int type = getItemViewType(position);


            // The footer has no data to bind; it only shows its current load state.
            if (ITEM_TYPE_LOAD == type) {
                final InCommonUseRecyclerViewLoadHolder loadHolder = (InCommonUseRecyclerViewLoadHolder) viewHolder;
                loadHolder.show();
                return;
            }

            // Add row: year of its creation time, the today string as day text, and no month.
            if (ITEM_TYPE_ADD == type) {
                final CommunityAddItem item = (CommunityAddItem) getItem(position);
                final CommunityRecordAddHolder holder = (CommunityRecordAddHolder) viewHolder;
                holder.showYear(item.year());
                holder.showDay(getString(R.string.app_community_taday));
                holder.showMonthView(false);
            } else {
                final CommunityRecordItem item = (CommunityRecordItem) getItem(position);
                final BaseCommunityRecordHolder holder = (BaseCommunityRecordHolder) viewHolder;
                holder.showYear(item.year());
                holder.showMonth(item.month());
                holder.showDay(item.day());
                if (ITEM_TYPE_TEXT == type) {
                    final CommunityTextHolder textHolder = (CommunityTextHolder) holder;
                    textHolder.showContent(item.content());
                }
                if (ITEM_TYPE_TEXT_IMAGE == type) {
                    final CommunityTextImageHolder textHolder = (CommunityTextImageHolder) holder;
                    textHolder.showContent(item.content());
                    textHolder.showImages(item.photos());
                    textHolder.showPhotoSize(item.photoSize());
                }

                if (ITEM_TYPE_VIDEO == type) {
                    final CommunityVideoHolder videoHolder = (CommunityVideoHolder) holder;
                    videoHolder.showContent(item.content());
                    videoHolder.showVideoCover(item.videoPath());
                    videoHolder.showVideoDuration(item.videoDuration());
                }

                // Date headers depend on the row above. Position 0 has none, because get(-1)
                // throws IndexOutOfBoundsException, and so shows everything. An add row above
                // fails the record cast and supplies its own date through the ClassCastException
                // branch.
                final Calendar current = item.date;
                Calendar previous = null;
                try {
                    final CommunityRecordItem previousItem = (CommunityRecordItem) getItem(position - 1);
                    previous = previousItem.date;
                } catch (ClassCastException e) {
                    final CommunityAddItem addItem = (CommunityAddItem) getItem(position - 1);
                    previous = addItem.date;
                } catch (IndexOutOfBoundsException e) {
                }

                // Example: above is day 12 and this is day 3 of the same month and year, so the
                // year and month line are hidden while the day line and date show; above on the
                // same day leaves the date layout invisible and the day line gone; a different
                // year shows all.
                if (null != previous && previous.get(Calendar.YEAR) == current.get(Calendar.YEAR)) {
                    holder.showYearView(false);
                    if (previous.get(Calendar.MONTH) != current.get(Calendar.MONTH)) {
                        holder.showMonthSplitline(true);
                        holder.showDateLayout(true);
                    } else {
                        holder.showMonthSplitline(false);
                        if (previous.get(Calendar.DAY_OF_MONTH) != current.get(Calendar.DAY_OF_MONTH)) {
                            holder.showDaySplitline(true);
                            holder.showDateLayout(true);
                        } else {
                            holder.showDaySplitline(false);
                            holder.showDateLayout(false);
                        }
                    }
                } else {
                    holder.showYearView(true);
                    holder.showDateLayout(true);
                    holder.showMonthSplitline(true);
                    holder.showDaySplitline(true);
                }
            }
        }

        final void setOnAddClickListener(final OnAddClickListener onAddClickListener) {
            mOnAddClickListener = onAddClickListener;
        }

        final void setOnItemClickListener(final OnItemClickListener onItemClickListener) {
            mOnItemClickListener = onItemClickListener;
        }

        final void setOnLoadCallback(final CategoryStateObserver.OnLoadCallback loadCallback) {
            mOnLoadCallback = loadCallback;
        }

        final List<Object> items() {
            return mItems;
        }

        final Object getItem(final int position) {
            return mItems.get(position);
        }

        /**
         * Posted to the UI thread because the fetchers call it from workers. Sets isReset so the
         * footer appears, replaces all items and returns the load-more operation to idle. The list
         * is read later on the UI thread, so callers must not change it after passing it.
         */
        final void reset(final List<?> items) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    isReset = true;
                    mItems.clear();
                    mItems.addAll(items);
                    notifyDataSetChanged();
                    mAdapterLoadOperation.idle();
                }
            });
        }

        /**
         * Inserts after the last item and before the footer: with 10 items and 5 new ones, start
         * is 10 and count 5, and the footer moves from position 10 to 15.
         */
        final void append(final List<?> items) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    final int start = mItems.size();
                    final int count = items.size();
                    mItems.addAll(items);
                    notifyItemRangeInserted(start, count);
                    mAdapterLoadOperation.idle();
                }
            });
        }

        final LoadOperation getLoadMoreOperation() {
            return mAdapterLoadOperation;
        }
    }

    /**
     * Video row: a cover image and a duration added to the text-row content.
     */
    private class CommunityVideoHolder extends CommunityTextHolder {
        private final ImageView videoCoverImv;
        private final TextView videoDurationTv;

        CommunityVideoHolder(final View itemView) {
            super(itemView);
            videoCoverImv = (ImageView) itemView.findViewById(R.id.app_item_imv);
            videoDurationTv = (TextView) itemView.findViewById(R.id.app_item_duration_tv);
        }

        /**
         * Any exception while building or loading the cover URL is swallowed, leaving the image
         * view as it was.
         */
        final void showVideoCover(final String videoPath) {
            try {
                final String patchUrl = ImagePathPatchKit.patchUrl(videoPath);
                GlideHelper.displayNormalAtListFitCenter(CommunityRecordListByMemberAty.this, patchUrl, videoCoverImv);
            } catch (Exception e) {
            }
        }

        final void showVideoDuration(final String videoDuration) {
            videoDurationTv.setText(videoDuration);
        }
    }

    /**
     * Image row: a ViewAnimator holds four grids of one to four slots, picked by photo count.
     */
    private class CommunityTextImageHolder extends CommunityTextHolder {
        private final View imagesGroup;
        private final ViewAnimator imagesViewAnimator;
        private final ImageView[] oneImageArr = new ImageView[1];
        private final ImageView[] twoImageArr = new ImageView[2];
        private final ImageView[] threeImageArr = new ImageView[3];
        private final ImageView[] fourImageArr = new ImageView[4];
        private final TextView descriptionTv;

        CommunityTextImageHolder(final View imagesItemView) {
            super(imagesItemView);
            imagesGroup = imagesItemView.findViewById(R.id.app_item_images_group);
            imagesViewAnimator = (ViewAnimator) imagesItemView.findViewById(R.id.app_item_view_animator);
            final View oneLayout = imagesItemView.findViewById(R.id.app_item_image_layout_1);
            oneImageArr[0] = (ImageView) oneLayout.findViewById(R.id.app_item_imv1);
            final View twoLayout = imagesItemView.findViewById(R.id.app_item_image_layout_2);
            twoImageArr[0] = (ImageView) twoLayout.findViewById(R.id.app_item_imv2_1);
            twoImageArr[1] = (ImageView) twoLayout.findViewById(R.id.app_item_imv2_2);
            final View threeLayout = imagesItemView.findViewById(R.id.app_item_image_layout_3);
            threeImageArr[0] = (ImageView) threeLayout.findViewById(R.id.app_item_imv3_1);
            threeImageArr[1] = (ImageView) threeLayout.findViewById(R.id.app_item_imv3_2);
            threeImageArr[2] = (ImageView) threeLayout.findViewById(R.id.app_item_imv3_3);
            final View fourLayout = imagesItemView.findViewById(R.id.app_item_image_layout_4);
            fourImageArr[0] = (ImageView) fourLayout.findViewById(R.id.app_item_imv4_1);
            fourImageArr[1] = (ImageView) fourLayout.findViewById(R.id.app_item_imv4_2);
            fourImageArr[2] = (ImageView) fourLayout.findViewById(R.id.app_item_imv4_3);
            fourImageArr[3] = (ImageView) fourLayout.findViewById(R.id.app_item_imv4_4);
            descriptionTv = (TextView) imagesItemView.findViewById(R.id.app_item_description_tv);
        }

        /**
         * The child index follows the count up to four: one photo shows child 0, three show child
         * 2, and five or more use child 3 with only the first four thumbnails; an empty list hides
         * the group.
         */
        final void showImages(final List<NetCommunityPhoto> photos) {
            final int size = photos.size();
            if (0 == size) {
                imagesGroup.setVisibility(View.GONE);
                return;
            }
            imagesGroup.setVisibility(View.VISIBLE);
            if (1 == size) {
                imagesViewAnimator.setDisplayedChild(0);
                internalShowImages(oneImageArr, photos);
            } else if (2 == size) {
                imagesViewAnimator.setDisplayedChild(1);
                internalShowImages(twoImageArr, photos);
            } else if (3 == size) {
                imagesViewAnimator.setDisplayedChild(2);
                internalShowImages(threeImageArr, photos);
            } else {
                imagesViewAnimator.setDisplayedChild(3);
                internalShowImages(fourImageArr, photos);
            }
        }

        /**
         * Loops over the slots, not the photos, so the list must have at least as many entries as
         * there are slots, which showImages ensures through its choice of grid.
         */
        private void internalShowImages(final ImageView[] imageViewArr, final List<NetCommunityPhoto> photos) {
            for (int i = 0; i < imageViewArr.length; i++) {
                final NetCommunityPhoto photo = photos.get(i);
                final String patchUrl = ImagePathPatchKit.patchUrl(photo.thumb_photo);
                GlideHelper.displayNormalAtListFitCenter(CommunityRecordListByMemberAty.this, patchUrl, imageViewArr[i]);
            }
        }

        /**
         * The text is empty for a single photo, as photoSize returns.
         */
        final void showPhotoSize(final String photoSize) {
            descriptionTv.setText(photoSize);
        }
    }

    private class CommunityTextHolder extends BaseCommunityRecordHolder {
        private final TextView contentTv;

        public CommunityTextHolder(final View itemView) {
            super(itemView);
            contentTv = (TextView) itemView.findViewById(R.id.app_item_content_tv);
        }

        /**
         * content must be a SpannableStringBuilder, as CommunityRecordItem.content supplies. It is
         * set on the view first and then passed with the view to AnalysisUrlUtil, and
         * CustomLinkMovementMethod lets the text respond to taps.
         */
        final void showContent(final CharSequence content) {
            contentTv.setText(content);
            AnalysisUrlUtil.getUrl(getApplicationContext(), contentTv, (SpannableStringBuilder) content);
            contentTv.setMovementMethod(CustomLinkMovementMethod.getInstance());
        }
    }

    /**
     * Shared timeline date column and row click for every record row; subclasses add their content
     * views.
     */
    private class BaseCommunityRecordHolder extends RecyclerView.ViewHolder {
        private final TextView yearTv;
        private final View daySplitline;
        private final View monthSplitline;
        private final View dateLayout;
        private final TextView monthTv;
        private final TextView dayTv;

        OnItemClickListener mOnItemClickListener;

        public BaseCommunityRecordHolder(final View itemView) {
            super(itemView);
            yearTv = (TextView) itemView.findViewById(R.id.app_item_year_tv);
            daySplitline = itemView.findViewById(R.id.app_item_day_space);
            monthSplitline = itemView.findViewById(R.id.app_item_month_space);
            dateLayout = itemView.findViewById(R.id.app_item_date_layout);
            monthTv = (TextView) itemView.findViewById(R.id.app_item_month_tv);
            dayTv = (TextView) itemView.findViewById(R.id.app_item_day_tv);

            // The position is read when the tap happens, not when the row was bound.
            this.itemView.findViewById(R.id.app_item_click_layout).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View v) {
                    if (null != mOnItemClickListener) {
                        mOnItemClickListener.onItemClick(getAdapterPosition());
                    }
                }
            });
        }

        /**
         * INVISIBLE keeps the date column's width on same-day rows, while the split lines below
         * use GONE and take no space.
         */
        final void showDateLayout(final boolean isShow) {
            if (isShow) {
                dateLayout.setVisibility(View.VISIBLE);
            } else {
                dateLayout.setVisibility(View.INVISIBLE);
            }
        }

        final void showDaySplitline(final boolean isShow) {
            if (isShow) {
                daySplitline.setVisibility(View.VISIBLE);
            } else {
                daySplitline.setVisibility(View.GONE);
            }
        }

        final void showMonthSplitline(final boolean isShow) {
            if (isShow) {
                monthSplitline.setVisibility(View.VISIBLE);
            } else {
                monthSplitline.setVisibility(View.GONE);
            }
        }

        final void showYearView(final boolean isShow) {
            if (isShow) {
                yearTv.setVisibility(View.VISIBLE);
            } else {
                yearTv.setVisibility(View.GONE);
            }
        }

        final void showDay(final String day) {
            dayTv.setText(day);
        }

        final void showDayView(final boolean isShow) {
            if (isShow) {
                dayTv.setVisibility(View.VISIBLE);
            } else {
                dayTv.setVisibility(View.GONE);
            }
        }

        final void showMonthView(final boolean isShow) {
            if (isShow) {
                monthTv.setVisibility(View.VISIBLE);
            } else {
                monthTv.setVisibility(View.GONE);
            }
        }

        final void showYear(final String year) {
            yearTv.setText(year);
        }

        final void showMonth(final String month) {
            monthTv.setText(month);
        }
    }

    /**
     * Setting a listener on the same click layout replaces the base-class one, so taps on the add
     * row go only to the add callback.
     */
    private class CommunityRecordAddHolder extends BaseCommunityRecordHolder {

        OnAddClickListener mBindOnAddClickListener;

        CommunityRecordAddHolder(final View itemView) {
            super(itemView);
            itemView.findViewById(R.id.app_item_click_layout).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View v) {
                    if (null != mBindOnAddClickListener) {
                        mBindOnAddClickListener.onAddClick();
                    }
                }
            });
        }
    }

    /**
     * Wraps one post and its add time as a Calendar in the device's default zone; add_time is in
     * seconds, so 1,500,000,000 becomes 1,500,000,000,000 ms.
     */
    private class CommunityRecordItem {
        final NetCommunityPosts result;
        final Calendar date;

        CommunityRecordItem(final NetCommunityPosts result) {
            this.result = result;

            date = Calendar.getInstance();
            date.setTimeInMillis(result.add_time * 1000L);
        }

        String year() {
            final int year = date.get(Calendar.YEAR);
            return getString(R.string.app_community_year_format_1, year);
        }

        /**
         * Calendar months count from 0, so index 2 is shown as 03 inside the month format string.
         */
        String month() {
            final int month = date.get(Calendar.MONTH);
            return getString(R.string.app_community_month_format_1, String.format("%02d", month + 1));
        }

        /**
         * Two-digit day: 5 becomes 05.
         */
        String day() {
            final int day = date.get(Calendar.DAY_OF_MONTH);
            return String.format("%02d", day);
        }

        /**
         * Count text only for two or more pictures, otherwise empty.
         */
        String photoSize() {
            if (result.picList.size() > 1) {
                return getString(R.string.app_community_photo_format_1, result.picList.size());
            }
            return "";
        }

        /**
         * When share_icon is 1, outIssue runs before the emoji expansion; both calls receive the
         * same builder, and that builder is what is returned.
         */
        CharSequence content() {
            final CharSequence signsStr = CommunityKits.structurePostsContent(result, null, null);
            if (1 == result.share_icon) {
                AnalysisEmojiUtil.outIssue(getApplicationContext(), (SpannableStringBuilder) signsStr);
            }
            AnalysisEmojiUtil.getExpressionStringB(getApplicationContext(), (SpannableStringBuilder) signsStr);
            return signsStr;
        }

        List<NetCommunityPhoto> photos() {
            return result.picList;
        }

        /**
         * Duration of the first video, or 00:00 when there is none.
         */
        String videoDuration() {
            if (result.videoList.size() > 0) {
                return CommunityKits.formatSecond1(result.videoList.get(0).duration);
            }
            return "00:00";
        }

        /**
         * Cover path with fallbacks: the first video's cover_url, else the first picture's
         * src_photo, else empty; a missing element throws and is caught to move on to the next
         * choice.
         */
        String videoPath() {
            try {
                return result.videoList.get(0).cover_url;
            } catch (Exception e) {
            }
            try {
                final NetCommunityPhoto photo = result.picList.get(0);
                return photo.src_photo;
            } catch (Exception e1) {
            }

            return "";
        }
    }

    /**
     * Head-of-list row that opens the add screen; it carries only a time, set when its page was
     * built.
     */
    private class CommunityAddItem {
        final Calendar date;

        CommunityAddItem(final long timeInMillis) {
            date = Calendar.getInstance();
            date.setTimeInMillis(timeInMillis);
        }

        String year() {
            final int year = date.get(Calendar.YEAR);
            return getString(R.string.app_community_year_format_1, year);
        }
    }

    /**
     * Carries the adapter position of a tapped record row.
     */
    interface OnItemClickListener {
        void onItemClick(final int position);
    }

    /**
     * Fired by a tap on the add row.
     */
    interface OnAddClickListener {
        void onAddClick();
    }
}
