/*
 * Shows one member's blood-sugar diary: linked week and month calendar pagers, the selected day's
 * record list, four statistics cards and a glucose chart. Both pagers, their adapters and the
 * cell-click listeners edit one shared date model, cal, and cal's observer mDateOb reacts to each
 * change by updating the toolbar title and the go-today item and by reloading the day.
 * loadOneDayRecords runs an AsyncTask on a private executor that fetches remote sensor data into a
 * Wapper, reads and de-duplicates local records and computes statistics for both sources; back on
 * the UI thread, results for a day that is no longer selected are dropped. The chart is drawn
 * through the drawCurves callback from mWapper, the adapter's records and bloodData, which is
 * loaded once per view. Calendar cells fetch per-day summaries and register themselves in
 * weekObImp or monthObImp, so coreEngine can refresh them and each pager can reuse data the other
 * has already loaded.
 */
package so.ttq.framework.fragment;

import android.content.DialogInterface;
import android.graphics.Canvas;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.SystemClock;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.ViewAnimator;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.view.SupportMenuInflater;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import cn.pelnovia.talnelor.android.libs.util.V;
import cn.pelnovia.talnelor.t.tools.er.BasePostionHolder;
import cn.pelnovia.talnelor.t.tools.manager.LogManager;
import cn.pelnovia.talnelor.t.tools.ob.DataObserver;
import cn.pelnovia.talnelor.t.tools.ob.Observer;

import com.belbefen.core.kits.ThreadKit;

import pellavia.MediaManager;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import so.ttq.Config;
import so.ttq.R;
import so.ttq.activites.HistoryRecord2;
import so.ttq.activites.Identification;
import so.ttq.adapter.imp.FullRecordRecycleAdapter;
import so.ttq.adapter.pageadapter.CalendarMonthPageAdapter;
import so.ttq.adapter.pageadapter.CalendarWeekPageAdapter;
import so.ttq.db.engine.CoreEngine;
import so.ttq.db.engine.imp.TTQDBCoreEngine;
import so.ttq.dialog.imp.GuideDialog;
import so.ttq.domain.bean.other.BloodSugarTargetBean;
import so.ttq.domain.bean.record.RateBean;
import so.ttq.domain.bean.record.RecordBean;
import so.ttq.domain.bean.record.RecordBloodSugarBean;
import so.ttq.helper.BasisRateHelper;
import so.ttq.manager.WrapContentLinearLayoutManager;
import so.ttq.manager.statisticsapp.TTQStatisticsManager;
import so.ttq.ob.DirayOb;
import so.ttq.pool.BloodSugarMeasurePointPool;
import so.ttq.ui.TierLayout;
import so.ttq.ui.weiget.CircleInfoView;
import so.ttq.ui.weiget.bsecurve.ChartView;
import so.ttq.ui.weiget.calendar.CalendarCellRender;
import so.ttq.ui.weiget.calendar.SSTCalendarCellEntry;
import so.ttq.ui.weiget.calendar.SSTCalendarCellRender;
import so.ttq.ui.weiget.calendar.SSTCalendarDefualt;
import so.ttq.ui.weiget.calendar.SSTCalendarView;
import so.ttq.ui.weiget.calendar.SSTCalendarViewPager;
import so.ttq.ui.weiget.calendar.SSTDayType;
import so.ttq.ui.weiget.calendar.SSTOnOtherRenderFactory;
import so.ttq.utils.ArithUtil;
import so.ttq.utils.DataFormatUtils;
import so.ttq.utils.GuideUtil;
import so.ttq.utils.TDateUtil;
import so.ttq.v3.activites.Record.EditRecordv3;
import so.ttq.v3.activites.main.OnRecordTimeListener;
import so.ttq.v3.activites.main.guest.GuestOnClickListenerDecorator;
import so.ttq.v3.activites.main.guest.GuestOnMenuItemClickListenerDecorator;
import so.ttq.v3.base.fragment.V3BasisFragment;
import so.ttq.v3.parser.GsonSupport;
import so.ttq.v3.protocol.AppDataParcel;
import so.ttq.v3.protocol.Protocol;
import so.ttqv2.analysis.ActionEntryHelper;
import so.ttqv2.repository.db.DBConstant;
import so.ttqv2.repository.entity.analysis.ActionCode;
import so.ttqv2.repository.entity.analysis.ActionSourceType;
import so.ttqv2.repository.entity.analysis.PageCode;
import so.ttqv2.repository.entity.bgsource.GuijiEntity;

/**
 * Besides being the fragment, the class is the TierLayout status and drag listener, the per-day
 * DataObserver that coreEngine calls when a day's records change, the record-time source for new
 * entries, the guide-dialog dismiss listener, the ChartView painter and the click handler for the
 * four statistics cards.
 */
public class DiaryContent extends V3BasisFragment implements TierLayout.OnChangeStatusListener,
        TierLayout.OnCanDragListener, DataObserver<Long>, OnRecordTimeListener, DialogInterface.OnDismissListener, ChartView.Callback, View.OnClickListener {
    private TierLayout mTierLayout;
    private SSTCalendarViewPager weekPage;
    private SSTCalendarViewPager monthPage;
    private RecyclerView mRcv;
    private FullRecordRecycleAdapter mFullRecordRecycleAdapter;
    private ListView mSpecialTouchListView;
    private SSTCalendarDefualt<String> cal;
    private Observer mDateOb;
    private Toolbar mToolbar;
    private View mToolbarParentLayout;
    private TextView mToolbarTitle;
    private MenuItem mGoTadayMenuItem;
    /**
     * True while the month pager is the active one and false in week mode; the arrow buttons and
     * goTaday move only the pager it selects. It is kept in step with the TierLayout status by
     * onChange(int).
     */
    private boolean mDisplayMode;
    /**
     * Set only once, in onViewCreated, and used as "today" for the future-day test, the go-today
     * visibility check and the today page of both pagers.
     */
    private Calendar mTadayCalendar;
    private CalendarMonthPageAdapter monthAdapter;
    private CalendarWeekPageAdapter weekAdapter;
    private View status1;
    private View status2;
    private ViewAnimator viewAnimator;
    private ViewAnimator avgViewAnimator;
    private CircleInfoView avgNormallInfo;
    private CircleInfoView avgFreeStyleInfo;
    private ViewAnimator waveViewAnimator;
    private CircleInfoView waveNormallInfo;
    private CircleInfoView waveFreeStyleInfo;
    private ViewAnimator countsViewAnimator;
    private CircleInfoView countsNormallInfo;
    private CircleInfoView countsFreeStyleInfo;
    private ViewAnimator qualifiedRateViewAnimator;
    private CircleInfoView qualifiedRateNormallInfo;
    private CircleInfoView qualifiedRateFreeStyleInfo;
    private ChartView chartView;
    private View baserateView;
    /**
     * Remote sensor data for the selected day that drawCurves reads. It is null when there is no
     * remote curve: for a future day, or when the last load failed to parse any data.
     */
    private Wapper mWapper;
    /**
     * Values for optionDisplay: a future day shows status2 only, a past day with no records shows
     * status1 only, and TYPE_ALL, like any other value, hides both.
     */
    private static final int TYPE_ALL = 3;
    public static final int TYPE_WEILAI = 1;
    public static final int TYPE_DANGTIAN = 2;
    /**
     * One day in milliseconds, 24 × 3600 × 1000 = 86,400,000. This fits in an int, and drawCurves
     * adds it to a long, so the sum is computed as a long.
     */
    private final int oneDay = 24 * 3600 * 1000;
    private CoreEngine coreEngine = null;
    /**
     * Milliseconds parsed from the last day id passed to loadOneDayRecords, which starts at cal's
     * initial time. drawCurves plots bloodData points only within the day that begins here.
     */
    private long selectDate;
    /**
     * onChange(int) keeps exactly one of the two linking listeners attached. In month mode, paging
     * the month pager moves cal and then repositions the week pager, and the reverse holds in week
     * mode.
     */
    private ViewPager.SimpleOnPageChangeListener monthLinkeWeekListener;

    private ViewPager.SimpleOnPageChangeListener weekLinkeMonthListener;

    /**
     * These maps take a day id to the calendar cell renderer currently showing that day, one map
     * per pager. Both are registered with coreEngine so that data changes reach the visible cells,
     * and each render factory looks in the other pager's map to reuse data that is already loaded.
     */
    private DirayOb weekObImp = new DirayOb();
    private DirayOb monthObImp = new DirayOb();
    private boolean init = true;
    /**
     * Starts empty, so drawCurves skips the sensor points until the query started at the end of
     * onViewCreated replaces this list.
     */
    private List<GuijiEntity> bloodData = new ArrayList<>();
    /**
     * With a core size of 0, a SynchronousQueue and an unbounded maximum, each day load starts at
     * once on an idle or new thread, and idle threads exit after 30 seconds. Loads for different
     * days can therefore overlap, which is why the AsyncTask re-checks the selected day before it
     * touches the UI.
     */
    private ThreadPoolExecutor executor = new ThreadPoolExecutor(0, Integer.MAX_VALUE,
            30L, TimeUnit.SECONDS, new SynchronousQueue<Runnable>(),
            new ThreadPoolExecutor.CallerRunsPolicy());
    /**
     * The dynamic toolbar button finishes the hosting activity; clicks on other ids do nothing.
     */
    private View.OnClickListener mCalendarOnClickListener = new GuestOnClickListenerDecorator(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            final int id = v.getId();
            if (id == R.id.v3_mainpage_calender_toolbar_dynamic) {
                getActivity().finish();
            }
        }
    });
    /**
     * The previous and next buttons page whichever pager mDisplayMode marks as active. That
     * pager's attached page-change listener then moves cal and syncs the other pager.
     */
    private View.OnClickListener mCalendarOpClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            SSTCalendarViewPager curMonthPage = mDisplayMode ? monthPage : weekPage;
            final int id = v.getId();
            if (id == R.id.v3_mainpage_calender_toolbar_last) {
                //上一月
                curMonthPage.last(true);
            } else if (id == R.id.v3_mainpage_calender_toolbar_next) {
                //下一月
                curMonthPage.next(true);
            }
        }
    };
    /**
     * Handles the toolbar menu. It returns true only for the go-today and history items and false
     * for anything else, so other items fall through to default handling.
     */
    private Toolbar.OnMenuItemClickListener mMenuItemClickListener = new GuestOnMenuItemClickListenerDecorator(new Toolbar.OnMenuItemClickListener() {
        @Override
        public boolean onMenuItemClick(MenuItem item) {
            final int id = item.getItemId();
            if (id == R.id.v3_mainpage_calender_menu_gotaday) {
                goTaday();
                return true;
            } else if (id == R.id.v3_mainpage_calender_menu_historyrecords) {
                ActionEntryHelper.INSTANCE.addUserAction(ActionSourceType.OTHER, 0, PageCode.BLOOD_GLUCOSE_CALENDAR_PAGE, ActionCode.BLOOD_GLUCOSE_CALENDAR_PAGE_CLICK_HISTORY_RECORDS);
                TTQStatisticsManager.onEvent(getContext().getApplicationContext(), TTQStatisticsManager.NUM_DIARY_DATA_HISTORY);
                HistoryRecord2.into(getActivity(), 3);
                return true;
            }
            return false;
        }
    });

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // Inflating with a null root ignores the layout root's parent LayoutParams; the fragment
        // manager attaches the returned view itself.
        View view = inflater.inflate(R.layout.fragment_content_diray, null);
        mToolbar = (Toolbar) V.$(view, R.id.v3_def_toolbar);
        mToolbarParentLayout = (View) V.$(view, R.id.v3_def_toolbar_parentlayout);
        mToolbarTitle = (TextView) V.$(view, R.id.v3_mainpage_calender_toolbar_title);
        // The menu is inflated straight into the toolbar's own menu. mGoTadayMenuItem is looked up
        // right after this, and it must exist before setGoTadayVisible is first called in
        // onViewCreated.
        new SupportMenuInflater(mToolbar.getContext()).inflate(R.menu.v3_menu_mainpage_calender, mToolbar.getMenu());
        mToolbar.setOnMenuItemClickListener(mMenuItemClickListener);
        mGoTadayMenuItem = mToolbar.getMenu().findItem(R.id.v3_mainpage_calender_menu_gotaday);

        view.findViewById(R.id.v3_mainpage_calender_toolbar_last).setOnClickListener(mCalendarOpClickListener);
        view.findViewById(R.id.v3_mainpage_calender_toolbar_next).setOnClickListener(mCalendarOpClickListener);
        view.findViewById(R.id.v3_mainpage_calender_toolbar_dynamic).setOnClickListener(mCalendarOnClickListener);
        // The add button records the tap, takes the entry time from onRecordTime, plays a sound
        // and opens the record editor for inserting at that time.
        view.findViewById(R.id.id_imageview_add).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActionEntryHelper.INSTANCE.addUserAction(ActionSourceType.OTHER, 0, PageCode.BLOOD_GLUCOSE_CALENDAR_PAGE, ActionCode.BLOOD_GLUCOSE_CALENDAR_PAGE_CLICK_LOG_BLOOD_GLUCOSE_BUTTON);
                TTQStatisticsManager.onEvent(getActivity(), TTQStatisticsManager.NUM_DIARY_TAPPLUS);
                // onRecordTime also writes the current time of day into cal's hour, minute, second
                // and millisecond fields when the selected day is not in the future.
                long recordTime = DiaryContent.this.onRecordTime();
                MediaManager.getInstance(getActivity()).play(R.raw.record_sound);
                TTQStatisticsManager.onEvent(getActivity(), "num_addRd_tapSaveToAdd");
                EditRecordv3.intoEventInsert(getActivity(), recordTime);
            }
        });
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // coreEngine must be assigned before the first cal.setNotify below, because that call runs
        // mDateOb, and mDateOb registers with coreEngine.
        coreEngine = TTQDBCoreEngine.getInstance();
        mTierLayout = (TierLayout) view.findViewById(R.id.id_include_tierlayout_01);
        weekPage = (SSTCalendarViewPager) view.findViewById(R.id.id_include_calendarviewpage_01);
        monthPage = (SSTCalendarViewPager) view.findViewById(R.id.id_include_calendarviewpage_02);
        mRcv = (RecyclerView) view.findViewById(R.id.rcv_daily_record);
        mSpecialTouchListView = (ListView) view.findViewById(R.id.id_listview_01);
        status1 = view.findViewById(R.id.id_inculde_imageview_01);
        status2 = view.findViewById(R.id.id_inculde_imageview_02);
        viewAnimator = (ViewAnimator) view.findViewById(R.id.diray_fgmt_viewanimator);
        avgViewAnimator = (ViewAnimator) view.findViewById(R.id.diray_fgmt_avg_sugar_viewanimator);
        avgNormallInfo = (CircleInfoView) view.findViewById(R.id.diray_fgmt_avg_sugar_normall);
        avgFreeStyleInfo = (CircleInfoView) view.findViewById(R.id.diray_fgmt_avg_sugar_freestyle);
        waveViewAnimator = (ViewAnimator) view.findViewById(R.id.diray_fgmt_wave_viewanimator);
        waveNormallInfo = (CircleInfoView) view.findViewById(R.id.diray_fgmt_wave_normall);
        waveFreeStyleInfo = (CircleInfoView) view.findViewById(R.id.diray_fgmt_wave_freestyle);
        countsViewAnimator = (ViewAnimator) view.findViewById(R.id.diray_fgmt_counts_viewanimator);
        countsNormallInfo = (CircleInfoView) view.findViewById(R.id.diray_fgmt_counts_normall);
        countsFreeStyleInfo = (CircleInfoView) view.findViewById(R.id.diray_fgmt_counts_freestyle);
        qualifiedRateViewAnimator = (ViewAnimator) view.findViewById(R.id.diray_fgmt_qualified_viewanimator);
        qualifiedRateNormallInfo = (CircleInfoView) view.findViewById(R.id.diray_fgmt_qualified_normall);
        qualifiedRateFreeStyleInfo = (CircleInfoView) view.findViewById(R.id.diray_fgmt_qualified_freestyle);
        baserateView = view.findViewById(R.id.explain_chlid_baserate);
        chartView = (ChartView) view.findViewById(R.id.chart);
        view.findViewById(R.id.diray_fgmt_avg_sugar_click).setOnClickListener(this);
        view.findViewById(R.id.diray_fgmt_wave_click).setOnClickListener(this);
        view.findViewById(R.id.diray_fgmt_counts_click).setOnClickListener(this);
        view.findViewById(R.id.diray_fgmt_qualified_click).setOnClickListener(this);
        // cal is the single selected-date model that both adapters, all cell-click listeners and
        // the page-change listeners read and move. Its observers are notified under the keys
        // "MONTH" and "WEEK".
        cal = SSTCalendarDefualt.newInstance();
        selectDate = cal.getTimeInMillis();
        mTadayCalendar = Calendar.getInstance(Locale.getDefault());
        // Before any data arrives, every card is turned to its front face, and the all-zero
        // DayStatistics makes each card show "-" because its record counts are 0.
        resetStatisticsViews();
        showStatistics(new DayStatistics());
        chartView.setCallback(this);
        // Runs whenever cal notifies. It sets the toolbar title to cal's "yyyy-MM", shows the
        // go-today item unless cal falls on today's calendar day, starts loading that day, and
        // moves coreEngine's per-day list observation to the new day.
        mDateOb = new Observer() {
            @Override
            public boolean onChange() {
                final String formatDateTime = new SimpleDateFormat("yyyy-MM")
                        .format(Long.valueOf(cal.getTimeInMillis()));

                setDateTitle(formatDateTime);

                // Only year, month and day of month are compared, so a time-of-day change on the
                // same date, such as the one onRecordTime makes, still counts as today.
                if (mTadayCalendar.get(Calendar.YEAR) == cal.get(Calendar.YEAR)
                        && mTadayCalendar.get(Calendar.MONTH) == cal.get(Calendar.MONTH)
                        && mTadayCalendar.get(Calendar.DAY_OF_MONTH) == cal.get(Calendar.DAY_OF_MONTH)) {
                    setGoTadayVisible(false);
                } else {
                    setGoTadayVisible(true);
                }
                //注销当前观察者 从新注册
                long formatType0301ToInteger = TDateUtil.formatType0301ToInteger(cal);
                loadOneDayRecords(formatType0301ToInteger);
                coreEngine.releaseDirayListObs();
                // The fragment itself is the observer for this day id, so later record changes for
                // the selected day arrive in onChange(Long) and reload it.
                coreEngine.registerDirayListOb(formatType0301ToInteger, DiaryContent.this);
                return true;
            }
        };

        // This listener is handed to the week pager's adapter below. A tap sets cal under the
        // "MONTH" key, jumps the month pager to the page that now contains cal without animation,
        // and then notifies coreEngine's observers for that day id.
        SSTCalendarView.OnCellClickListener monthCellClickListener = new SSTCalendarView.OnCellClickListener() {
            @Override
            public void onCellClick(int year, int month, int day, String formDate, SSTDayType type) {
                cal.setNotify("MONTH", year, month, day);
                int right = CalendarMonthPageAdapter.measureDistanceBase(cal);
                // 切换月为滚动月
                monthPage.to(right, false);
                long formatType0301ToInteger = TDateUtil.formatType0301ToInteger(cal);
                coreEngine.notifyOb(formatType0301ToInteger);
            }
        };
        // This listener is handed to the month pager's adapter. A tap sets cal under "WEEK" and
        // jumps the week pager to the new week. A tap on a cell from the next or previous month
        // (type NEXT or LAST) also pages the month pager, with animation.
        SSTCalendarView.OnCellClickListener weekCellClickListener = new SSTCalendarView.OnCellClickListener() {
            @Override
            public void onCellClick(int year, int month, int day, String formDate, SSTDayType type) {
                cal.setNotify("WEEK", year, month, day);
                int right = CalendarWeekPageAdapter.measureDistanceBase(cal);
                weekPage.to(right, false);
                if (type == SSTDayType.NEXT) {
                    monthPage.next(true);
                }
                if (type == SSTDayType.LAST) {
                    monthPage.last(true);
                }
                long formatType0301ToInteger = TDateUtil.formatType0301ToInteger(cal);
                coreEngine.notifyOb(formatType0301ToInteger);
            }
        };
        // measureDistanceBase(cal) is the page index of cal's current week, so delta is how many
        // pages the user moved. For example, landing one page to the right of cal's week gives
        // delta 1, and cal advances by one WEEK_OF_YEAR. The month pager then jumps, without
        // animation, to the page of the moved date.
        weekLinkeMonthListener = new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                int measureDistanceBase = CalendarWeekPageAdapter.measureDistanceBase(cal);
                int delta = position - measureDistanceBase;
                cal.addNotify("MONTH", Calendar.WEEK_OF_YEAR, delta);
                cal.notifyObserverFromKey("WEEK");
                int right = CalendarMonthPageAdapter.measureDistanceBase(cal);
                monthPage.to(right, false);
            }
        };

        // The same scheme works in month units: landing two pages left of cal's month gives delta
        // -2, cal moves back two months, and the week pager jumps to the page holding the new
        // date.
        monthLinkeWeekListener = new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                int measureDistanceBase = CalendarMonthPageAdapter.measureDistanceBase(cal);
                int delta = position - measureDistanceBase;
                cal.addNotify("MONTH", Calendar.MONTH, delta);
                cal.notifyObserverFromKey("MONTH");
                int right = CalendarWeekPageAdapter.measureDistanceBase(cal);
                weekPage.to(right, false);
            }
        };

        // Called when a week cell is bound. A non-null lastDayOfMonth is the day id the cell
        // showed before, and that id is unregistered first. The day's summary is taken from the
        // month map's renderer when that day is already rendered there; otherwise it is loaded
        // from coreEngine on the calling thread. The renderer is then registered under the new id
        // and repainted only if data was found.
        SSTOnOtherRenderFactory weekRenderFactory = new SSTOnOtherRenderFactory() {
            @Override
            public void onRenderOther(SSTCalendarCellRender render, SSTCalendarCellEntry entity, String lastDayOfMonth) {
                if (lastDayOfMonth != null) {
                    // Day ids travel as numeric strings. Long.parseLong throws
                    // NumberFormatException on any value that is not a plain integer.
                    long last = Long.parseLong(lastDayOfMonth);
                    weekObImp.unRegisterObservable(last);
                    LogManager.d("weekRenderOther", "unRegister->" + lastDayOfMonth);
                }
                String top = entity.formatDate();
                long current = Long.parseLong(top);
                CalendarCellRender moneyObservable = (CalendarCellRender) monthObImp.get(current);
                if (moneyObservable != null) {
                    entity.otherDate = moneyObservable.getOtherData();
                } else {
                    entity.otherDate = coreEngine.loadOneDayStatstics(current);
                }
                weekObImp.registerObservable(current, (CalendarCellRender) render);
                if (entity.otherDate != null) {
                    render.refresh();
                }
                LogManager.d("weekRenderOther", "register->" + current);
            }
        };

        // The mirror of the week factory: it reuses data from weekObImp when possible and keeps
        // monthObImp up to date for month cells.
        SSTOnOtherRenderFactory monthRenderFactory = new SSTOnOtherRenderFactory() {
            @Override
            public void onRenderOther(SSTCalendarCellRender render, SSTCalendarCellEntry entity, String lastDayOfMonth) {
                if (lastDayOfMonth != null) {
                    long last = Long.parseLong(lastDayOfMonth);
                    monthObImp.unRegisterObservable(last);
                    LogManager.d("monthRenderOther", "unRegister->" + lastDayOfMonth);
                }
                String top = entity.formatDate();
                long current = Long.parseLong(top);
                CalendarCellRender moneyObservable = (CalendarCellRender) weekObImp.get(current);
                if (moneyObservable != null) {
                    entity.otherDate = moneyObservable.getOtherData();
                } else {
                    entity.otherDate = coreEngine.loadOneDayStatstics(current);
                }
                monthObImp.registerObservable(current, (CalendarCellRender) render);
                if (entity.otherDate != null) {
                    render.refresh();
                }
                LogManager.d("monthRenderOther", "register->" + current);
            }
        };

        // canDrag casts this manager to LinearLayoutManager, so any replacement must stay a
        // LinearLayoutManager.
        mRcv.setLayoutManager(new WrapContentLinearLayoutManager(getActivity()));
        // The adapter starts with no data. loadOneDayRecords later fills it with setDatas or
        // empties it with clear, and drawCurves reads its getData.
        mFullRecordRecycleAdapter = new FullRecordRecycleAdapter(getActivity(), null, mRcv);
        mRcv.setAdapter(mFullRecordRecycleAdapter);

        // Both adapters share cal and their pager's observer map with the render factories above,
        // so cell renders, clicks and pages all act on the same state.
        monthAdapter = new CalendarMonthPageAdapter(getActivity(), monthRenderFactory, monthPage, weekCellClickListener, cal, monthObImp);
        weekAdapter = new CalendarWeekPageAdapter(getActivity(), weekRenderFactory, weekPage, monthCellClickListener, cal, weekObImp);

        SwitchCompat toggleBtn = (SwitchCompat) view.findViewById(R.id.diary_fgmt_toggle1);
        // The switch toggles the main ViewAnimator between child 1 (checked) and child 0. The
        // action is logged on every change, but the extra statistics event is sent only when the
        // switch is turned on.
        toggleBtn.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                ActionEntryHelper.INSTANCE.addUserAction(ActionSourceType.OTHER, 0, PageCode.BLOOD_GLUCOSE_CALENDAR_PAGE, ActionCode.BLOOD_GLUCOSE_CALENDAR_PAGE_CLICK_TOGGLE_BLOOD_GLUCOSE_DISPLAY);
                if (isChecked) {
                    TTQStatisticsManager.onEvent(getContext(), TTQStatisticsManager.NUM_DIARY_GLOOSE_SHOW);
                    viewAnimator.setDisplayedChild(1);
                } else {
                    viewAnimator.setDisplayedChild(0);
                }
            }
        });
        final View tapDefinition = view.findViewById(R.id.id_include_view_01);
        final View tapHint = view.findViewById(R.id.id_include_textview_01);
        tapDefinition.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TTQStatisticsManager.onEvent(getActivity(), "num_diary_tapDefinitionBtn");
                Identification.into(getActivity(), 4);
            }
        });
        // After 5 seconds the definition button replaces the hint text.
        tapDefinition.postDelayed(new Runnable() {
            @Override
            public void run() {
                tapDefinition.setVisibility(View.VISIBLE);
                tapHint.setVisibility(View.GONE);
            }
        }, 5000);
        // mDateOb has to be registered before the cal.setNotify call further down, because that
        // call is what triggers the first mDateOb run and so the first day load.
        cal.registerObserver(mDateOb);
        mTierLayout.addOnChangeStatusListener(this);
        mTierLayout.setOnCanDragListener(this);
        // After 20 ms this forces a new layout pass on both pagers and the TierLayout.
        // removeCallbacks drops any still-queued copies of this runnable.
        mTierLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                monthPage.requestLayout();
                weekPage.requestLayout();
                mTierLayout.requestLayout();
                mTierLayout.removeCallbacks(this);
            }
        }, 20);

        // Registering both maps lets coreEngine push data changes into the visible calendar cells.
        // onDestroy undoes this.
        coreEngine.registerDirayOb(weekObImp);
        coreEngine.registerDirayOb(monthObImp);

        // The fragment starts in month mode. setToggle(1), the month linking listener and
        // mDisplayMode = true match what onChange(1) sets, so the first toggle starts from a
        // consistent state.
        mTierLayout.setToggle(1);
        monthPage.addOnPageChangeListener(monthLinkeWeekListener);
        mDisplayMode = true;
        monthPage.setAdapter(monthAdapter);
        weekPage.setAdapter(weekAdapter);

        // Each pager is told which of its pages holds today, and toTaday and goTaday jump to that
        // page.
        monthPage.bindToTadayPosition(CalendarMonthPageAdapter.measureDistanceBase(mTadayCalendar));
        weekPage.bindToTadayPosition(CalendarWeekPageAdapter.measureDistanceBase(mTadayCalendar));

        // The month pager moves to today without animation. Setting cal to today then runs
        // mDateOb, which loads today's records and hides the go-today item.
        monthPage.toTaday(false);
        cal.setNotify("MONTH", mTadayCalendar.get(Calendar.YEAR),
                mTadayCalendar.get(Calendar.MONTH), mTadayCalendar.get(Calendar.DAY_OF_MONTH));
        setGoTadayVisible(false);
        GuideUtil.needGuide("diary_switch");
        // Reads this member's sensor glucose list on an io thread and delivers it on the main
        // thread into bloodData. On an error the list stays empty, and drawCurves uses the new
        // data only on the next chart redraw.
        Observable.create(new ObservableOnSubscribe<List<GuijiEntity>>() {
            @Override
            public void subscribe(@NonNull ObservableEmitter<List<GuijiEntity>> bloodData) throws Exception {
                bloodData.onNext(DBConstant.INSTANCE.getGuijiDao().queryGuijiListByMemberId(Config.User.memberID()));
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new io.reactivex.Observer<List<GuijiEntity>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(List<GuijiEntity> dataList) {
                        bloodData = dataList;
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * Cancels any pending flip-back runnables before turning each card to child 0. Without the
     * cancel, a runnable posted before the reset could still fire and flip a card away from the
     * front after a new day has loaded.
     */
    private void resetStatisticsViews() {
        avgViewAnimator.removeCallbacks(avgBackRunnable);
        waveViewAnimator.removeCallbacks(waveBackRunnable);
        countsViewAnimator.removeCallbacks(countsBackRunnable);
        qualifiedRateViewAnimator.removeCallbacks(qualifiedRateBackRunnable);
        if (avgViewAnimator.getDisplayedChild() != 0) {
            avgViewAnimator.setDisplayedChild(0);
        }
        if (waveViewAnimator.getDisplayedChild() != 0) {
            waveViewAnimator.setDisplayedChild(0);
        }
        if (countsViewAnimator.getDisplayedChild() != 0) {
            countsViewAnimator.setDisplayedChild(0);
        }
        if (qualifiedRateViewAnimator.getDisplayedChild() != 0) {
            qualifiedRateViewAnimator.setDisplayedChild(0);
        }
    }

    /**
     * Sets the visibility of the two status views from a TYPE_ constant. INVISIBLE keeps each
     * view's space in the layout.
     */
    private void optionDisplay(int type) {
        switch (type) {
            case TYPE_WEILAI:
                status1.setVisibility(View.INVISIBLE);
                status2.setVisibility(View.VISIBLE);
                break;
            case TYPE_DANGTIAN:
                status1.setVisibility(View.VISIBLE);
                status2.setVisibility(View.INVISIBLE);
                break;
            case TYPE_ALL:
            default:
                status1.setVisibility(View.INVISIBLE);
                status2.setVisibility(View.INVISIBLE);
                break;
        }
    }

    /**
     * dayID is compared numerically with today's value from TDateUtil.formatyyyyMMdd, and check()
     * compares it with the same encoding of cal, so a later day has to produce a larger number. A
     * future day is answered at once with an empty list, empty statistics and no remote curve,
     * without any background work.
     */
    @SuppressWarnings("unchecked")
    private void loadOneDayRecords(final long dayID) {
        long taday = TDateUtil.formatyyyyMMdd(mTadayCalendar.getTimeInMillis());
        selectDate = TDateUtil.parse(dayID + "").getTimeInMillis();
        if (dayID > taday) {
            optionDisplay(TYPE_WEILAI);
            mFullRecordRecycleAdapter.clear();
            showStatistics(new DayStatistics());
            mWapper = null;
            chartView.postInvalidate();
        } else {
            // Without a positive member id the method returns before starting a load, and the
            // list, statistics and chart keep whatever they showed before.
            if (Config.User.memberID() <= 0) {
                return;
            }
            AsyncTask<Object, List<RecordBean>, Object> async;
            // The fields below are written in doInBackground and read in onPostExecute. AsyncTask
            // makes the background results visible to the UI-thread callback.
            async = new AsyncTask<Object, List<RecordBean>, Object>() {
                private List<RecordBean> resultRecords;
                private long dayId;
                private double maxBg;
                private Wapper wapper;
                private DayStatistics mDayStatistics;
                private BloodSugarTargetBean target;

                // Tells whether a result still belongs to the day cal points at now. Several loads
                // can run at once on the executor, so only the load for the current selection may
                // update the UI.
                boolean check(long dayId) {
                    return dayId == TDateUtil.formatyyyyMMdd(cal.getTimeInMillis());
                }

                @Override
                protected void onPreExecute() {
                    // The tier layout is disabled while a load runs. Both exits of onPostExecute
                    // enable it again.
                    mTierLayout.setEnabled(false);
                }

                @Override
                protected void onPostExecute(Object o) {
                    super.onPostExecute(o);
                    // A stale result is thrown away after the layout is re-enabled, so a quick
                    // series of day taps shows only the last selected day.
                    if (!check(dayId)) {
                        mTierLayout.setEnabled(true);
                        return;
                    }
                    if (resultRecords != null && resultRecords.size() > 0) {
                        // The guide check is posted 50 ms later; by the time it runs, setDatas
                        // below has already been called.
                        if (GuideUtil.needGuide("diary_edit")) {
                            mRcv.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    showGuideDialog();
                                }
                            }, 50);
                        }
                        mFullRecordRecycleAdapter.setDatas(resultRecords);
                        optionDisplay(TYPE_ALL);
                    } else {
                        mFullRecordRecycleAdapter.clear();
                        optionDisplay(TYPE_DANGTIAN);
                    }

                    // Only a matching day installs the remote data, rescales the chart with target
                    // and maxBg, and shows the new statistics. The chart is redrawn in either
                    // case.
                    if (check(dayId)) {
                        mWapper = wapper;
                        resetChartParams(target, maxBg);
                        resetStatisticsViews();
                        showStatistics(mDayStatistics);
                    } else {
                        showStatistics(new DayStatistics());
                        mWapper = null;
                    }

                    chartView.postInvalidate();
                    mTierLayout.setEnabled(true);
                }

                @Override
                protected List<RecordBean> doInBackground(Object... params) {
                    // The sugar target is read here on the background thread. It supplies the
                    // ranges for the statistics and, in onPostExecute, the target band of the
                    // chart.
                    target = Config.User.loadSugarTarget();
                    mDayStatistics = new DayStatistics();
                    dayId = (Long) params[0];
                    // timeMillis is divided by 1000 below because the protocol takes the day in
                    // seconds.
                    long timeMillis = TDateUtil.parse(dayId + "").getTimeInMillis();
                    // Bails out before the network call when the selection has already moved on.
                    // resultRecords then stays null, and onPostExecute leaves the list and
                    // statistics of the newer selection untouched.
                    if (!check(dayId)) {
                        return null;
                    }
                    GetDailySenseDataProtocol protocol = new GetDailySenseDataProtocol(timeMillis / 1000, 1, Config.User.memberID());
                    try {
                        // A successful parcel is parsed into a Wapper. A failed parcel or a
                        // ProtocolException leaves wapper null, so the FreeStyle statistics stay
                        // at zero and no remote curve is drawn.
                        AppDataParcel parcel = (AppDataParcel) protocol.submit();
                        if (parcel.isSucceed()) {
                            wapper = GsonSupport.IMPL.parseJson(parcel.dataSource(), Wapper.class);
                        }
                    } catch (Protocol.ProtocolException e) {
                    }
                    resultRecords = coreEngine.loadOneDayFullRecord(dayID);
                    // One set holds both web ids and date lines. For example, with records A(web
                    // 1, time 100) and B(web 2, time 100), B is removed on its date line. A record
                    // removed for a repeated web id never adds its date line, and since a HashSet
                    // holds a single null, a second record with a null mWebId is removed.
                    if (resultRecords.size() > 0) {
                        if (resultRecords.size() > 1) {
                            // drop records whose web id or date line was already seen
                            Set<Object> set = new HashSet<>();
                            for (Iterator<RecordBean> iter = resultRecords.iterator(); iter.hasNext(); ) {
                                RecordBean bean = iter.next();
                                Log.e("TAG", "doInBackground: " + bean.mWebId);
                                if (!set.add(bean.mWebId)) {
                                    iter.remove();
                                    continue;
                                } else {
                                    if (!set.add(bean.mDateLine)) {
                                        iter.remove();
                                    }
                                }
                            }
                            set.clear();
                        }
                        SystemClock.sleep(200);
                    }
                    // maxBg is the higher peak of the two sources. onPostExecute passes it to
                    // setBgMax to scale the chart.
                    double maxNormal = statisticsNormallBg(target, resultRecords, mDayStatistics);
                    double maxFreeStyle = wapper != null ? statisticsFreeStyleBg(target, wapper.data, mDayStatistics) : 0;
                    maxBg = Math.max(maxNormal, maxFreeStyle);
                    return null;
                }
            };

            async.executeOnExecutor(executor, dayID);
        }
    }

    private void showStatistics(DayStatistics statistics) {
        showAvg(avgNormallInfo, statistics.normallRecordCount, statistics.avgCoin.headContent);
        showWave(waveNormallInfo, statistics.normallRecordCount, statistics.waveCoin.headContent, statistics.avgCoin.headContent);
        showCounts(countsNormallInfo, statistics.normallRecordCount, statistics.countsCoin.headContent.low, statistics.countsCoin.headContent.height);
        showQualifiedRate(qualifiedRateNormallInfo, statistics.normallRecordCount, statistics.qualifiedRateCoin.headContent);
        showAvg(avgFreeStyleInfo, statistics.freeStyleRecordCount, statistics.avgCoin.textContent);
        showWave(waveFreeStyleInfo, statistics.freeStyleRecordCount, statistics.waveCoin.textContent, statistics.avgCoin.textContent);
        showCounts(countsFreeStyleInfo, statistics.freeStyleRecordCount, statistics.countsCoin.textContent.low, statistics.countsCoin.textContent.height);
        showQualifiedRate(qualifiedRateFreeStyleInfo, statistics.freeStyleRecordCount, statistics.qualifiedRateCoin.textContent);
    }

    private void resetChartParams(BloodSugarTargetBean target, double maxBg) {
        int plan = Config.User.createMemberHelper().get("plan", 1);
        final List<RateBean> temp = new ArrayList<>();
        BasisRateHelper.formatList(BasisRateHelper.loadBasisSettingsHelper().list(), temp);
        float max = (float) DataFormatUtils.saveGiveFraction(target.max, 1);
        float min = (float) DataFormatUtils.saveGiveFraction(target.min, 1);
        chartView.setIsPump(plan == 1);
        chartView.setTarget(min, max);
        if (plan != 1) {
            chartView.setBasisRate(0);
            chartView.setRateBeans(null);
            baserateView.setVisibility(View.GONE);
        } else {
            baserateView.setVisibility(View.VISIBLE);
        }
        if (temp.size() == 0) {
            chartView.setBasisRate(3.3f);
        } else {
            float findMaxRateByList = BasisRateHelper.findMaxRateByList(temp);
            chartView.setBasisRate(findMaxRateByList);
        }
        chartView.setRateBeans(temp);
        chartView.setBgMax(maxBg);
        chartView.postInvalidate();
    }

    /**
     * Fills the head (local record) side of outDayStatistics and returns the highest value. Zero
     * readings add nothing to the sum and are not counted, so values 5.0, 0 and 7.0 give countAve
     * 12, countRecord 2 and an average of 6.0. The deviation over the positive values is
     * sqrt(((5-6)² + (7-6)²) / 2) = 1. normallRecordCount is the full list size, zeros included.
     */
    private double statisticsNormallBg(BloodSugarTargetBean target, List<RecordBean> records, DayStatistics outDayStatistics) {
        Countstatistics countstatistics = new Countstatistics();
        double max = 0;
        double countAve = 0;
        int countRecord = 0;
        int totalRecord = records != null ? records.size() : 0;
        if (records != null) {
            for (int i = 0; i < totalRecord; i++) {
                RecordBean r = records.get(i);
                // Every record must carry a RecordBloodSugarBean entry, or the cast throws
                // ClassCastException.
                double v = ((RecordBloodSugarBean) r.bloodSugarEntry).value;
                int point = ((RecordBloodSugarBean) r.bloodSugarEntry).measurePoint;
                countAve += v;
                max = Math.max(max, v);
                if (v != 0) {
                    countRecord++;
                }
                getStatisticsCounts(target, v, point, countstatistics);
            }
        }
        double ave;
        double qualifiedRate;
        double standardDeviation;
        if (countRecord == 0) {
            ave = qualifiedRate = standardDeviation = 0;
        } else {
            ave = ArithUtil.div(countAve, countRecord, 1);
            // The rate is the qualified count over the non-zero readings, times 100; 2 qualified
            // readings out of 3 give about 66.67.
            qualifiedRate = ArithUtil.div(countstatistics.getQualifiedCount(), countRecord, 4) * 100;
            double temp = 0;
            for (int i = 0; i < totalRecord; i++) {
                double v = ((RecordBloodSugarBean) records.get(i).bloodSugarEntry).value;
                if (v > 0) {
                    temp += Math.pow(v - ave, 2);
                }
            }
            standardDeviation = Math.sqrt(temp / countRecord);
        }
        outDayStatistics.normallRecordCount = totalRecord;
        outDayStatistics.avgCoin.headContent = ave;
        outDayStatistics.waveCoin.headContent = 0d;
        outDayStatistics.countsCoin.headContent.low = countstatistics.getLowCount();
        outDayStatistics.countsCoin.headContent.height = countstatistics.getHeightCount();
        outDayStatistics.qualifiedRateCoin.headContent = qualifiedRate;

        outDayStatistics.waveCoin.headContent = standardDeviation;
        return max;
    }

    /**
     * The same calculation for the FreeStyle readings, written to the text side of
     * outDayStatistics. No measure point is stored with these readings, so one is taken from each
     * reading's time.
     */
    private double statisticsFreeStyleBg(BloodSugarTargetBean target, List<FreeStyleLibreBG> records, DayStatistics outDayStatistics) {
        Countstatistics countstatistics = new Countstatistics();
        double max = 0;
        double countAve = 0;
        int countRecord = 0;
        int totalRecord = records != null ? records.size() : 0;
        if (records != null) {
            for (int i = 0; i < totalRecord; i++) {
                FreeStyleLibreBG r = records.get(i);
                double v = r.value;
                int point = BloodSugarMeasurePointPool
                        .defualtPoint(r.record_time * 1000L);
                countAve += v;
                max = Math.max(max, v);
                if (v != 0) {
                    countRecord++;
                }
                getStatisticsCounts(target, v, point, countstatistics);
            }
        }
        double ave;
        double qualifiedRate;
        double standardDeviation;
        if (countRecord == 0) {
            ave = qualifiedRate = standardDeviation = 0;
        } else {
            ave = ArithUtil.div(countAve, countRecord, 1);
            qualifiedRate = ArithUtil.div(countstatistics.getQualifiedCount(), countRecord, 4) * 100;
            double temp = 0;
            for (int i = 0; i < totalRecord; i++) {
                double v = records.get(i).value;
                if (v > 0) {
                    temp += Math.pow(v - ave, 2);
                }
            }
            standardDeviation = Math.sqrt(temp / countRecord);
        }
        outDayStatistics.freeStyleRecordCount = totalRecord;
        outDayStatistics.avgCoin.textContent = ave;
        outDayStatistics.waveCoin.textContent = 0d;
        outDayStatistics.countsCoin.textContent.low = countstatistics.getLowCount();
        outDayStatistics.countsCoin.textContent.height = countstatistics.getHeightCount();
        outDayStatistics.qualifiedRateCoin.textContent = qualifiedRate;

        outDayStatistics.waveCoin.textContent = standardDeviation;
        return max;
    }

    /**
     * Chooses the target range from the measure point: points 1, 3 and 5 use the before-meal
     * range, 2, 4 and 6 the after-meal range, 7 the sleep range, 8 the before-dawn range and 9 the
     * general min and max. Any other point is never passed to Countstatistics, yet it still counts
     * in countRecord; three readings with two qualified and one at point 0 therefore give a rate
     * of 2/3.
     */
    private void getStatisticsCounts(BloodSugarTargetBean target, double value, int point, @NonNull Countstatistics statistics) {
        switch (point) {
            case 1:
                statistics.statistics(value, target.mealBeginMin, target.mealBeginMax);
                break;

            case 2:
                statistics.statistics(value, target.mealEndMin, target.mealEndMax);
                break;

            case 3:
                statistics.statistics(value, target.mealBeginMin, target.mealBeginMax);
                break;

            case 4:
                statistics.statistics(value, target.mealEndMin, target.mealEndMax);
                break;
            case 5:
                statistics.statistics(value, target.mealBeginMin, target.mealBeginMax);
                break;
            case 6:
                statistics.statistics(value, target.mealEndMin, target.mealEndMax);
                break;
            case 7:
                statistics.statistics(value, target.sleepMin, target.sleepMax);
                break;
            case 8:
                statistics.statistics(value, target.dawnBeforeMin, target.dawnBeforeMax);
                break;

            case 9:
                statistics.statistics(value, target.min, target.max);
                break;
        }
    }

    /**
     * High and low reading counts for one source. Both start at 0.
     */
    private static class Counts {
        int height;
        int low;
    }

    /**
     * A pair of values for one card. showStatistics reads head as the local-record value and text
     * as the FreeStyle value.
     */
    private static class Coin<Head, TEXT> {
        Head headContent;
        TEXT textContent;
    }

    private static class DayStatistics {
        private Coin<Double, Double> avgCoin = new Coin<>();
        private Coin<Double, Double> waveCoin = new Coin<>();
        private Coin<Counts, Counts> countsCoin = new Coin<>();
        private Coin<Double, Double> qualifiedRateCoin = new Coin<>();
        private int normallRecordCount;
        private int freeStyleRecordCount;

        /**
         * Every boxed value is set to zero and both Counts objects are created, so showStatistics
         * never unboxes a null Double and never reads a field of a null Counts.
         */
        private DayStatistics() {
            avgCoin.headContent = 0d;
            avgCoin.textContent = 0d;
            waveCoin.headContent = 0d;
            waveCoin.textContent = 0d;
            countsCoin.headContent = new Counts();
            countsCoin.textContent = new Counts();
            qualifiedRateCoin.headContent = 0d;
            qualifiedRateCoin.textContent = 0d;
        }
    }

    /**
     * percent is the standard deviation, and it is rated against the average. Taking ave 9: a
     * deviation of at most 3 gets the normal colour, one above 3 up to 4.5 gets the ordinary
     * colour, and one above 4.5 the low colour. "##.##" keeps at most two decimals, so 1.234 is
     * shown as "±1.23".
     */
    private void showWave(CircleInfoView view, int recordCount, double percent, double ave) {
        if (recordCount == 0) {
            view.setColor(R.color.diray_blood_sugar_mark_none);
            view.setText("-", "-");
        } else {
            if (ave / 3 < percent && percent <= ave / 2) {
                view.setColor(R.color.diray_devation_ordinary);
            } else if (percent <= ave / 3) {
                view.setColor(R.color.diray_blood_sugar_mark_normal);
            } else {
                view.setColor(R.color.diray_devation_low);
            }
            view.setText("±" + new DecimalFormat("##.##").format(percent), "mmol/L");
        }
    }

    /**
     * A rate of 70 or more gets the great colour, 45 up to 70 the ordinary colour, and anything
     * below 45 the low colour; 66.67 is shown as "66.67%" in the ordinary colour.
     */
    private void showQualifiedRate(CircleInfoView view, int recordCount, double rate) {
        if (recordCount == 0) {
            view.setColor(R.color.diray_blood_sugar_mark_none);
            view.setText("-");
        } else {
            if (rate >= 70) {
                view.setColor(R.color.diray_devation_great);
            } else if (rate >= 45) {
                view.setColor(R.color.diray_devation_ordinary);
            } else {
                view.setColor(R.color.diray_devation_low);
            }
            view.setText(new DecimalFormat("##.##").format(rate) + "%");
        }
    }

    /**
     * The colour depends on the combined high and low count: 2 or fewer give the normal colour,
     * and more give the low colour. The high count goes in the first text slot and the low count
     * in the second.
     */
    private void showCounts(CircleInfoView view, int recordCount, int countLow, int countHeight) {
        if (recordCount == 0) {
            view.setColor(R.color.diray_blood_sugar_mark_none);
            view.setText("-", "-");
        } else {
            int total = countLow + countHeight;
            if (total <= 1) {
                view.setColor(R.color.diray_blood_sugar_mark_normal);
            } else if (total <= 2) {
                view.setColor(R.color.diray_blood_sugar_mark_normal);
            } else {
                view.setColor(R.color.diray_devation_low);
            }
            view.setText(countHeight + "", countLow + "");
        }
    }

    /**
     * The sugar target is reloaded on each call. An average above target.max gets the low colour,
     * one below target.min the ordinary colour, and one in range the normal colour; the number is
     * shown by plain string concatenation, as in "6.0".
     */
    private void showAvg(CircleInfoView view, int recordCount, double avg) {
        final BloodSugarTargetBean target = Config.User.loadSugarTarget();
        if (recordCount == 0) {
            view.setColor(R.color.diray_blood_sugar_mark_none);
            view.setText("-", "-");
        } else {
            if (avg > target.max) {
                view.setColor(R.color.diray_devation_low);
            } else if (avg < target.min) {
                view.setColor(R.color.diray_devation_ordinary);
            } else {
                view.setColor(R.color.diray_blood_sugar_mark_normal);
            }
            view.setText(avg + "", "mmol/l");
        }
    }

    @Override
    public void onChangeBefore(int status) {
    }

    /**
     * Status 1 puts the fragment in month mode and status 0 in week mode. Exactly one linking
     * listener stays attached, so paging the active pager repositions the other one. Any other
     * status throws IllegalArgumentException.
     */
    @Override
    public void onChange(int status) {
        switch (status) {
            case 1:
                weekPage.removeOnPageChangeListener(weekLinkeMonthListener);
                monthPage.addOnPageChangeListener(monthLinkeWeekListener);
                mDisplayMode = true;
                break;
            case 0:
                weekPage.addOnPageChangeListener(weekLinkeMonthListener);
                monthPage.removeOnPageChangeListener(monthLinkeWeekListener);
                mDisplayMode = false;
                break;
            default:
                throw new IllegalArgumentException("status error");
        }
    }

    /**
     * The tier layout may be dragged only when the list is empty or scrolled to its top, that is,
     * when item 0 is the first visible row.
     */
    @Override
    public boolean canDrag() {
        if (mFullRecordRecycleAdapter.getItemCount() == 0) {
            return true;
        }
        LinearLayoutManager linearLayoutManager = (LinearLayoutManager) mRcv.getLayoutManager();
        int firstVisibleItemPosition = linearLayoutManager.findFirstVisibleItemPosition();
        return firstVisibleItemPosition == 0;
    }

    /**
     * coreEngine may call this off the UI thread. loadOneDayRecords touches views and starts an
     * AsyncTask, which must happen on the UI thread, so the call is posted there when needed.
     */
    @Override
    public boolean onChange(final Long t) {
        if (ThreadKit.currentThreadIsUi()) {
            loadOneDayRecords(t);
        } else {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    loadOneDayRecords(t);
                }
            });
        }
        return true;
    }

    @Override
    public void onResume() {
        super.onResume();
        // sortMsg is the order the adapter last used. When the stored "record_item" preference
        // differs, every row is rebound so the new order shows.
        if (mFullRecordRecycleAdapter != null && !FullRecordRecycleAdapter.sortMsg.equals(Config.User.createMemberHelper().get("record_item", BasePostionHolder.DEF_SORT))) {
            mFullRecordRecycleAdapter.notifyDataSetChanged();
        }
        showGuideDialog();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            showGuideDialog();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // The XTY observer is active only between onStart and onStop.
        TTQDBCoreEngine.getInstance().registerXTYObserver(xtyObserver);
    }

    @Override
    public void onStop() {
        super.onStop();
        TTQDBCoreEngine.getInstance().unregisterXTYObserver(xtyObserver);
    }

    /**
     * On an XTY change, the selected day is reloaded and that day's observers are notified, so its
     * calendar cells refresh as well.
     */
    private CoreEngine.XTYObserver xtyObserver = new CoreEngine.XTYObserver() {
        @Override
        public void onChange() {
            long dayId = TDateUtil.formatType0301ToInteger(cal);
            loadOneDayRecords(dayId);
            coreEngine.notifyOb(dayId);
        }
    };

    /**
     * The active pager animates to today, then cal is set to today under both keys, so observers
     * of either pager see the change.
     */
    private void goTaday() {
        setGoTadayVisible(false);
        final SSTCalendarViewPager curMonthPage = mDisplayMode ? monthPage : weekPage;
        curMonthPage.toTaday(true);
        cal.setNotify("MONTH", mTadayCalendar.get(Calendar.YEAR),
                mTadayCalendar.get(Calendar.MONTH), mTadayCalendar.get(Calendar.DAY_OF_MONTH));
        cal.setNotify("WEEK", mTadayCalendar.get(Calendar.YEAR),
                mTadayCalendar.get(Calendar.MONTH), mTadayCalendar.get(Calendar.DAY_OF_MONTH));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Undoes the registrations made in onViewCreated and mDateOb, including the per-day list
        // observer that mDateOb last set up.
        cal.unRegisterObserver(mDateOb);
        coreEngine.unRegisterDirayOb(monthObImp);
        coreEngine.unRegisterDirayOb(weekObImp);
        coreEngine.releaseDirayListObs();
    }

    /**
     * If the selected day lies ahead of now, the entry time is now. Otherwise the current time of
     * day is written into cal itself: a day selected at 00:00 with the clock at 14:30 returns that
     * day at 14:30, and cal keeps that time.
     */
    @Override
    public long onRecordTime() {
        if (cal.getTimeInMillis() > System.currentTimeMillis()) {
            return System.currentTimeMillis();
        } else {
            // 获取当前系统时间
            Calendar today = Calendar.getInstance();

            cal.set(Calendar.HOUR_OF_DAY, today.get(Calendar.HOUR_OF_DAY));
            cal.set(Calendar.MINUTE, today.get(Calendar.MINUTE));
            cal.set(Calendar.SECOND, today.get(Calendar.SECOND));
            cal.set(Calendar.MILLISECOND, today.get(Calendar.MILLISECOND));

            long timeInMillis = cal.getTimeInMillis();
            return timeInMillis;
        }
    }

    private GuideDialog mGuideDialog;

    public void showSwitchGuide() {
        // The anchor is looked up in the activity's decor view. When it is absent the method
        // returns without showing the guide or marking it as seen.
        final View view = getActivity().getWindow().getDecorView().findViewById(R.id.id_appbar_date_chart);
        if (view == null) {
            return;
        }
        mGuideDialog = new GuideDialog(getActivity());
        mGuideDialog.setOnDismissListener(this);
        mGuideDialog.showGuide(view, getString(R.string.diray_guide1), Gravity.BOTTOM);

        GuideUtil.saveGuide("diary_switch");
    }

    public void showRecordItemSlideGuide() {
        if (mRcv != null) {
            // After 20 ms the first attached row of the list, if one exists, anchors the slide
            // guide. Dismissing it runs onDismiss and so the next guide check.
            mRcv.postDelayed(new Runnable() {
                @Override
                public void run() {
                    View childAt = mRcv.getChildAt(0);
                    if (childAt != null) {
                        mGuideDialog = new GuideDialog(getActivity());
                        mGuideDialog.setOnDismissListener(DiaryContent.this);
                        mGuideDialog.showGuide(childAt.findViewById(R.id.scv), getString(R.string.diray_guide2), Gravity.TOP);
                        GuideUtil.saveGuide("diary_slide");
                    }
                }
            }, 20);
        }
    }

    public void showRecordItemEditGuide() {
        // Works on the first attached row of the list. Without one, nothing is shown and the edit
        // guide is not marked as seen.
        View childAt = mRcv.getChildAt(0);
        if (childAt != null) {
            mGuideDialog = new GuideDialog(getActivity());
            mGuideDialog.showGuide(childAt.findViewById(R.id.rlt_delete), getString(R.string.diray_guide3), Gravity.TOP);
            GuideUtil.saveGuide("diary_edit");
        }
    }

    /**
     * Clears the finished dialog, so the next showGuideDialog call sees no guide on screen.
     */
    @Override
    public void onDismiss(DialogInterface dialog) {
        mGuideDialog = null;
        showGuideDialog();
    }

    public void showGuideDialog() {
        // Does nothing unless the fragment is resumed and visible and no guide dialog is showing.
        if (!isResumed() || isHidden()) {
            return;
        }
        if (mGuideDialog == null || !mGuideDialog.isShowing()) {
            if (!GuideUtil.needGuide("diary_switch") && !GuideUtil.needGuide("diary_slide")) {
                GuideUtil.needGuide("diary_edit");
            }
        }
    }

    private void setGoTadayVisible(boolean visible) {
        mGoTadayMenuItem.setVisible(visible);
    }

    private void setDateTitle(String title) {
        mToolbarTitle.setText("" + title);
    }

    /**
     * Each runnable flips its card once with showNext. onClick runs it at once and posts it again
     * DELAYMILLIS later; for a card with two children, the second flip returns it to the front.
     */
    private Runnable avgBackRunnable = new Runnable() {
        @Override
        public void run() {
            avgViewAnimator.showNext();
        }
    };

    private Runnable waveBackRunnable = new Runnable() {
        @Override
        public void run() {
            waveViewAnimator.showNext();
        }
    };

    private Runnable countsBackRunnable = new Runnable() {
        @Override
        public void run() {
            countsViewAnimator.showNext();
        }
    };

    private Runnable qualifiedRateBackRunnable = new Runnable() {
        @Override
        public void run() {
            qualifiedRateViewAnimator.showNext();
        }
    };

    private static final long DELAYMILLIS = 2000;

    /**
     * Layers are painted in order: the target band and dashed lines, the remote curve and points,
     * the local record points, a local curve when remote data is present but empty, and then the
     * bloodData sensor points. A sensor point is drawn only when its time, converted from seconds
     * to milliseconds, lies strictly between selectDate and selectDate + oneDay.
     */
    @Override
    public void drawCurves(@NonNull Canvas canvas, int w, int h) {
        chartView.drawTargetBg2(canvas, w, h);
        chartView.drawDashLine(canvas, w, h);
        if (mWapper != null) {
            chartView.drawCurveAndPoint1(canvas, getResources().getColor(R.color.diray_devation_ordinary),
                    R.drawable.record_point_1, mWapper.data, w, h);
            chartView.drawBitmapPoints1(canvas, R.drawable.ic_chart_point_1, mWapper.data, w, h);
        }
        chartView.drawColorPoints(canvas, getResources().getColor(R.color.diray_bg), mFullRecordRecycleAdapter.getData(), w, h);
        if (mWapper != null && mWapper.data.size() == 0) {
            chartView.drawCurveAndPoint(canvas, getResources().getColor(R.color.diray_bg),
                    R.drawable.record_point_1, null, null,
                    mFullRecordRecycleAdapter.getData(), w, h);
        }
        if (bloodData.size() != 0) {
            long begin = selectDate;
            long end = begin + oneDay;
            List<ChartView.BgPoint> list = new ArrayList<>();
            for (GuijiEntity guijiEntity : bloodData) {
                //基线数据都是精确到秒
                long recordTime = Long.parseLong(guijiEntity.getGlucosetime()) * 1000;
                if (recordTime > begin && recordTime < end) {
                    list.add(chartView.bg2Point(Long.parseLong(guijiEntity.getGlucosetime()) * 1000, Double.parseDouble(guijiEntity.getGlucosevalue()), w, h));
                }
            }
            chartView.renderRecordPoint(canvas, list, getResources().getColor(R.color.color_4AD7DE), h);
        }
    }

    @Override
    public float getBgPointHeight(long milliSeconds, MotionEvent event) {
        // Always returns 0, whatever the time and the touch event.
        return 0;
    }

    @Override
    public void onClickChart(MotionEvent event, long begin, long end, double dataMin, double dataMax) {

    }

    /**
     * A tap flips a card only while it shows its front face (child 0). It turns the card at once
     * and posts the flip back for 2 seconds later, and taps while the card is turned are ignored.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.diray_fgmt_avg_sugar_click) {
            if (avgViewAnimator.getDisplayedChild() == 0) {
                avgBackRunnable.run();
                avgViewAnimator.postDelayed(avgBackRunnable, DELAYMILLIS);
            }
        } else if (v.getId() == R.id.diray_fgmt_wave_click) {
            if (waveViewAnimator.getDisplayedChild() == 0) {
                waveBackRunnable.run();
                waveViewAnimator.postDelayed(waveBackRunnable, DELAYMILLIS);
            }
        } else if (v.getId() == R.id.diray_fgmt_counts_click) {
            if (countsViewAnimator.getDisplayedChild() == 0) {
                countsBackRunnable.run();
                countsViewAnimator.postDelayed(countsBackRunnable, DELAYMILLIS);
            }
        } else if (v.getId() == R.id.diray_fgmt_qualified_click) {
            if (qualifiedRateViewAnimator.getDisplayedChild() == 0) {
                qualifiedRateBackRunnable.run();
                qualifiedRateViewAnimator.postDelayed(qualifiedRateBackRunnable, DELAYMILLIS);
            }
        }
    }
}
