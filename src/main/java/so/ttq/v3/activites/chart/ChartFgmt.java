/*
 * Shows up to seven days of blood-glucose readings on a ChartView, one coloured line per day, with
 * a label list in a RecyclerView choosing which days are drawn. Manual records, rates and
 * FreeStyleLibreBG lists come from loader 1 and are keyed by day index. Readings from the local
 * database and from several view models are bucketed into maps keyed by each day's midnight
 * timestamp. Every arrival ends in showChart, which refreshes the latest-reading header and
 * schedules a redraw; ChartView then calls back drawCurves to paint and onClickChart to open a
 * popup for a tapped record. onStart restarts the loader and registers the XTY observer, onStop
 * dismisses popups and unregisters it, and sensor data is loaded only when the shown member is the
 * logged-in user.
 */
package so.ttq.v3.activites.chart;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.ViewAnimator;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;
import androidx.recyclerview.widget.RecyclerView;

import cn.pelnovia.talnelor.t.tools.manager.LogManager;

import com.belbefen.core.kits.ThreadKit;

import java.text.SimpleDateFormat;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Queue;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import kotlin.Pair;

import so.ttq.Config;
import so.ttq.R;
import so.ttq.db.engine.CoreEngine;
import so.ttq.db.engine.imp.TTQDBCoreEngine;
import so.ttq.dialog.imp.ShareImageDialog;
import so.ttq.domain.bean.other.BloodSugarTargetBean;
import so.ttq.domain.bean.record.RateBean;
import so.ttq.domain.bean.record.RecordBean;
import so.ttq.domain.bean.record.RecordBloodSugarBean;
import so.ttq.domain.bean.user.VisitorOfPatientBean;
import so.ttq.framework.fragment.FreeStyleLibreBG;
import so.ttq.helper.BasisRateHelper;
import so.ttq.helper.BloodSugarColorStatusHelper;
import so.ttq.manager.statisticsapp.TTQStatisticsManager;
import so.ttq.pool.BloodSugarMeasurePointPool;
import so.ttq.pop.TTQChartPop;
import so.ttq.ui.weiget.bsecurve.ChartView;
import so.ttq.utils.ClickUtils;
import so.ttq.utils.DateUtils;
import so.ttq.utils.TDateUtil;
import so.ttq.utils.TFileUtil;
import so.ttq.utils.THintUtil;
import so.ttq.v3.app.fragment.AppFragment;
import so.ttq.v4.ui.home.linechart.aidex2.Aidex2ViewModel;
import so.ttq.v4.ui.home.linechart.bgwatch.BgWatchViewModel;
import so.ttq.v4.ui.home.linechart.guiji.SisensingViewModel;
import so.ttq.v4.ui.home.linechart.ottai.OtTaiViewModel;
import so.ttq.v4.ui.home.linechart.sino.SinoViewModel;
import so.ttq.v4.ui.home.linechart.yuwell.YuwellViewModel;
import so.ttqv2.analysis.ActionEntryHelper;
import so.ttqv2.repository.db.DBConstant;
import so.ttqv2.repository.entity.LsBgWatchDataEntity;
import so.ttqv2.repository.entity.analysis.ActionCode;
import so.ttqv2.repository.entity.analysis.ActionSourceType;
import so.ttqv2.repository.entity.analysis.PageCode;
import so.ttqv2.repository.entity.bgsource.Aidex2DataEntity;
import so.ttqv2.repository.entity.bgsource.GuijiEntity;
import so.ttqv2.repository.entity.bgsource.OttaiDataEntityItem;
import so.ttqv2.repository.entity.bgsource.SinoDataEntityItem;
import so.ttqv2.repository.entity.bgsource.WeiTaiEntity;
import so.ttqv2.repository.entity.bgsource.YuwellGlucoseEntity;

/**
 * 图表页
 */
public class ChartFgmt extends AppFragment implements OnChangeListener, LoaderManager.LoaderCallbacks<Object>, PopupWindow.OnDismissListener, ChartView.Callback {

    /**
     * Observers are kept in fields so onDestroyView can detach them; they are added with
     * observeForever, so no lifecycle owner removes them.
     */
    private Observer<List<SinoDataEntityItem>> sinoDataObserver;
    private Observer<List<OttaiDataEntityItem>> ottaiDataObserver;
    private Observer<List<LsBgWatchDataEntity.Blood>> bgWatchDataObserver;
    private Observer<List<Aidex2DataEntity.Aidex2Data>> aidex2DataObserver;
    private Observer<List<YuwellGlucoseEntity.GlucoseEntity>> yuwellDataObserver;

    /**
     * Popups opened by onClickChart. onStop and onDismiss lock on this queue before polling it;
     * onClickChart adds to it from the UI thread.
     */
    private Queue<TTQChartPop> publicQueue = new ArrayDeque<>();
    /**
     * Runs each TTQChartPop as a task, at most three at a time; onDestroy stops it with
     * shutdownNow.
     */
    private ExecutorService publicPool = Executors.newFixedThreadPool(3);

    private RecyclerView recyclerView;
    private ViewAnimator viewanimator;
    private ChartView chartView;
    private View viewBaseRate;
    private TextView newBgValueTv;
    private TextView newBgValueUnit;
    private TextView newBgTimeTv;//最新血糖 时间
    private TextView newBgTimePointTv;//最新血糖 测量点

    private View clipLayout;

    /**
     * Taken from the arguments, or from saved state when that exists. It selects the loader's data
     * and decides whether the local and network sensor sources are loaded at all.
     */
    private long memberId;
    /**
     * Basal rates from the loader. showChart uses them only in pump mode, for the rate line and
     * the scale.
     */
    private List<RateBean> mRateInfo;
    private VisitorOfPatientBean mMemberInfo;
    private BloodSugarTargetBean mTargetInfo;
    /**
     * Manual records keyed by day index 0..6, the same index as the label item; drawCurves and
     * findLatestChartRecord look them up with the adapter position.
     */
    private Map<Integer, List<RecordBean>> recordMaps;
    private ChartLableAdapter chartLableAdapter;
    /**
     * FreeStyleLibreBG readings from the loader, keyed by day index like recordMaps.
     */
    private Map<Integer, List<FreeStyleLibreBG>> freeStyleLibreMaps;
    /**
     * The reading currently shown in the header, rebuilt on each showLastRecord call.
     */
    private RecordBean lastRecord;

    /**
     * Each sensor map below is keyed by the midnight timestamp in milliseconds returned by
     * getTimestampOfMidnightBeforeDays, and the drawing and lookup code reads it back through
     * ChartLableItem.zeroTime, so the two values must match for a day's data to appear.
     */
    private HashMap<Long, ArrayList<Aidex2DataEntity.Aidex2Data>> aidex2Maps = new HashMap<>();

    /**
     * Filled only from the local database by loadLocalData; getGuijiData merges it with the two
     * sisensing maps below.
     */
    private HashMap<Long, ArrayList<GuijiEntity>> guijiMaps = new HashMap<>();
    /**
     * Network data whose platform type is 2; updateSisensingData fills it.
     */
    private HashMap<Long, ArrayList<GuijiEntity>> sisensingQxMaps = new HashMap<>();
    /**
     * Network data of every other platform type.
     */
    private HashMap<Long, ArrayList<GuijiEntity>> sisensingDgjkMaps = new HashMap<>();
    private HashMap<Long, ArrayList<WeiTaiEntity>> weiTaiMaps = new HashMap<>();
    private HashMap<Long, ArrayList<SinoDataEntityItem>> sinoMaps = new HashMap<>();
    private HashMap<Long, ArrayList<OttaiDataEntityItem>> ottaiMaps = new HashMap<>();
    private HashMap<Long, ArrayList<YuwellGlucoseEntity.GlucoseEntity>> yuwellMaps = new HashMap<>();
    private HashMap<Long, ArrayList<LsBgWatchDataEntity.Blood>> lsBgWatchDataMaps = new HashMap<>();
    /**
     * Gives the time part of the share image file name.
     */
    private SimpleDateFormat sdf2 = new SimpleDateFormat("yyyy_MM_dd_HH_mm_ss");
    private Aidex2ViewModel aidex2ViewModel;

    private SinoViewModel sinoViewModel;
    private OtTaiViewModel ottaiViewModel;
    private YuwellViewModel yuwellViewModel;
    private BgWatchViewModel bgWatchViewModel;

    private SisensingViewModel sisensingViewModel;
    private Observer<Pair<Integer, List<GuijiEntity>>> sisensingDataObserver;

    /**
     * Set only when loader 1 finishes with success and cleared by xtyObserver. While false,
     * drawCurves paints only the background and findLatestChartRecord returns null.
     */
    private boolean isInit = false;

    /**
     * Opens the chart for the logged-in member with type 0.
     */
    public static Fragment newInstance() {
        return newInstance(Config.User.memberID(), 0);
    }

    /**
     * Only memberId goes into the argument bundle; type is not stored.
     */
    public static Fragment newInstance(long memberId, int type) {
        ChartFgmt chartFgmt = new ChartFgmt();
        Bundle args = new Bundle();
        chartFgmt.setArguments(args);
        args.putLong("memberId", memberId);
        return chartFgmt;
    }

    /**
     * registerXTY runs the observer once, so each return to the started state reloads the chart
     * data.
     */
    @Override
    public void onStart() {
        super.onStart();
        registerXTY();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // onCreateView reads this value after the arguments, so after recreation the saved id
        // wins.
        outState.putLong("memberId", memberId);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Interrupts any popup task still running on the pool.
        publicPool.shutdownNow();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Empties the queue and ends each popup still on screen. The lock keeps onDismiss from
        // polling the same queue at the same moment.
        synchronized (publicQueue) {
            TTQChartPop chartPop;
            while ((chartPop = publicQueue.poll()) != null) {
                if (chartPop.isShowing()) {
                    chartPop.over();
                }
            }
        }
        // Stops database change callbacks while the fragment is not started; onStart registers
        // them again.
        unregisterXTY();
    }


    /**
     * Only id 1 is known and yields a ChartInitLoader for the current member; any other id returns
     * null.
     */
    @Override
    public Loader<Object> onCreateLoader(int id, Bundle args) {
        switch (id) {
            case 1:
                return new ChartInitLoader(getContext(), memberId);
        }
        return null;
    }

    /**
     * isInit is set and the three data fields are copied before showContent and showChart, so the
     * header lookup and drawCurves already see the new data. A loader that did not finish switches
     * to the error panel instead.
     */
    @Override
    public void onLoadFinished(Loader<Object> loader, Object data) {
        switch (loader.getId()) {
            case 1:
                ChartInitLoader chartInitLoader = (ChartInitLoader) loader;

                if (chartInitLoader.isFinish()) {
                    isInit = true;

                    mRateInfo = chartInitLoader.rateInfo;
                    recordMaps = chartInitLoader.recordMaps;
                    freeStyleLibreMaps = chartInitLoader.freeStyleLibreMaps;

                    showContent();
                    showChart();
                } else {
                    showError();
                }
                break;
        }
    }

    @Override
    public void onLoaderReset(Loader<Object> loader) {
    }

    /**
     * Removes the head of the queue, the oldest popup, whichever popup was dismissed.
     */
    @Override
    public void onDismiss() {
        synchronized (publicQueue) {
            publicQueue.poll();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without a parent, so the layout's own root parameters are not applied against
        // the container.
        View view = inflater.inflate(R.layout.fgmt_chart_port, null);
        Bundle args = getArguments();
        if (args != null) {
            memberId = args.getLong("memberId");
        }
        // Must run before createItems, which derives every label's time from todayTime.
        todayTime = getTodayStartTime();
        if (savedInstanceState != null) {
            // Saved state overrides the argument value read above.
            memberId = savedInstanceState.getLong("memberId");
        }
        chartView = view.findViewById(R.id.chart);
        chartView.setVisibility(View.VISIBLE);
        chartView.setScale(true);
        recyclerView = (RecyclerView) view.findViewById(R.id.recyclerview);
        viewanimator = (ViewAnimator) view.findViewById(R.id.viewanimator);
        viewBaseRate = view.findViewById(R.id.explain_chlid_baserate);
        newBgValueTv = view.findViewById(R.id.tvw_last_bg);
        newBgValueUnit = view.findViewById(R.id.tvw_bg_unit);
        newBgTimeTv = view.findViewById(R.id.tvw_last_bg_time);
        newBgTimePointTv = view.findViewById(R.id.tvw_last_bg_time_point);
        clipLayout = view.findViewById(R.id.clip_layout);

        // The dynamic section shows only for the logged-in member's own chart.
        view.findViewById(R.id.ll_dynamic_layout).setVisibility(memberId != Config.User.memberID() ? View.GONE : View.VISIBLE);

        // The adapter is built here but attached to the RecyclerView only in showChart. It starts
        // with only today ticked, and onChange is called whenever a label is toggled.
        List<ChartLableItem> items = createItems();
        chartLableAdapter = new ChartLableAdapter(items);
        chartLableAdapter.setOnChangeListener(this);

        // The share button captures the chart area and offers it through ShareImageDialog.
        view.findViewById(R.id.chart_cut_share).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                share();
            }
        });
        // Logs the full-screen action and a statistics event, then opens the landscape chart for
        // the same member.
        view.findViewById(R.id.chart_cut_ibtn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                ActionEntryHelper.INSTANCE.addUserAction(ActionSourceType.OTHER,0,PageCode.BLOOD_GLUCOSE_CURVE_PAGE,ActionCode.BLOOD_GLUCOSE_CURVE_PAGE_CLICK_FULL_SCREEN_BUTTON);

                TTQStatisticsManager.onEvent(getContext(), TTQStatisticsManager.NUM_DIARY_GRAPH_FULLSCREEN);
                LandChartActivity.Companion.enter(getActivity(), memberId);

            }
        });
        // With the callback set, ChartView asks this fragment to draw the curves and to handle
        // taps.
        chartView.setCallback(this);
        // The loading panel stays until onLoadFinished picks content or error.
        showLoading();
        getLoaderManager().initLoader(1, null, this);

        // Local and network sensor sources are read only for the logged-in member; for another
        // member only the loader data is drawn.
        if (memberId == Config.User.memberID()) {
            loadLocalData();
            loadNetworkData();
        }

        return view;
    }

    @Override
    public void onDestroyView() {
        // Each view model exists only if loadNetworkData ran, hence the null checks; removing the
        // forever-observers stops callbacks that would touch views after they are gone.
        super.onDestroyView();
        if (sinoViewModel != null) {
            sinoViewModel.getSinoData().removeObserver(sinoDataObserver);
        }
        if (ottaiViewModel != null) {
            ottaiViewModel.getOttaiData().removeObserver(ottaiDataObserver);
        }
        if (bgWatchViewModel != null) {
            bgWatchViewModel.getBgWatchData().removeObserver(bgWatchDataObserver);
        }
        if (aidex2ViewModel != null) {
            aidex2ViewModel.getAidex2Data().removeObserver(aidex2DataObserver);
        }
        if (yuwellViewModel != null) {
            yuwellViewModel.getYuwellData().removeObserver(yuwellDataObserver);
        }
        if (sisensingViewModel != null) {
            sisensingViewModel.getSisensingHistoryData().removeObserver(sisensingDataObserver);
        }
    }

    /**
     * 加载网络数据
     */
    private void loadNetworkData() {

        // View models are scoped to this fragment. The observer splits the pair into platform type
        // and readings and hands both to updateSisensingData; a null pair is ignored.
        sisensingViewModel = new ViewModelProvider(this).get(SisensingViewModel.class);
        sisensingDataObserver = platFormAndData -> {
            if (platFormAndData != null) {
                int first = platFormAndData.getFirst();
                List<GuijiEntity> guijiEntities = platFormAndData.getSecond();
                updateSisensingData(first, guijiEntities);
            }
        };
        // The observer is attached before the query starts, so the first result is delivered to
        // it.
        sisensingViewModel.getSisensingHistoryData().observeForever(sisensingDataObserver);
        sisensingViewModel.querySisensingHistoryData();

        // Sino
        sinoViewModel = new ViewModelProvider(this).get(SinoViewModel.class);
        // Each emission rebuilds sinoMaps. Every item is tested against the seven midnights from
        // six days ago to today: its data_time in seconds times 1000, minus that midnight, must
        // lie strictly between 0 and oneDay. Example: a reading 3,600,000 ms after yesterday's
        // midnight gives 3,600,000 for yesterday and a negative value for today, so it lands only
        // in yesterday's list. A reading exactly at midnight gives 0 and joins no day; older
        // readings are dropped. A null list keeps the old buckets.
        sinoDataObserver = new Observer<List<SinoDataEntityItem>>() {
            @Override
            public void onChanged(List<SinoDataEntityItem> sinoDataEntityItemList) {
                if (sinoDataEntityItemList == null) {
                    return;
                }
                // Cleared first so each emission replaces the previous buckets instead of adding
                // to them.
                sinoMaps.clear();
                for (SinoDataEntityItem itemBean : sinoDataEntityItemList) {
                    for (int i = 6; i >= 0; i--) {
                        long todayStartTime = DateUtils.INSTANCE.getTimestampOfMidnightBeforeDays(i);
                        // data_time is a decimal string of seconds; a non-numeric value makes
                        // parseLong throw out of this observer.
                        long value = Long.parseLong(itemBean.getData_time()) * 1000L - todayStartTime;
                        if (value > 0 && value < oneDay) {
                            ArrayList<SinoDataEntityItem> sinoDataEntityItems = sinoMaps.get(todayStartTime);
                            if (sinoDataEntityItems == null) {
                                sinoDataEntityItems = new ArrayList<SinoDataEntityItem>();
                            }
                            sinoDataEntityItems.add(itemBean);
                            sinoMaps.put(todayStartTime, sinoDataEntityItems);
                        }
                    }
                }
                // Redraws the header and chart with the new buckets.
                showChart();
            }
        };
        sinoViewModel.getSinoData().observeForever(sinoDataObserver);
        sinoViewModel.sinoGetData();


        // Ottai
        ottaiViewModel = new ViewModelProvider(this).get(OtTaiViewModel.class);
        // Same bucketing as the Sino observer, for ottaiMaps, with data_time as a string of
        // seconds.
        ottaiDataObserver = new Observer<List<OttaiDataEntityItem>>() {
            @Override
            public void onChanged(List<OttaiDataEntityItem> ottaiDataEntityItemList) {
                if (ottaiDataEntityItemList == null) {
                    return;
                }
                ottaiMaps.clear();
                for (OttaiDataEntityItem itemBean : ottaiDataEntityItemList) {
                    for (int i = 6; i >= 0; i--) {
                        long todayStartTime = DateUtils.INSTANCE.getTimestampOfMidnightBeforeDays(i);
                        long value = Long.parseLong(itemBean.getData_time()) * 1000L - todayStartTime;
                        if (value > 0 && value < oneDay) {
                            ArrayList<OttaiDataEntityItem> ottaiDataEntityItems = ottaiMaps.get(todayStartTime);
                            if (ottaiDataEntityItems == null) {
                                ottaiDataEntityItems = new ArrayList<OttaiDataEntityItem>();
                            }
                            ottaiDataEntityItems.add(itemBean);
                            ottaiMaps.put(todayStartTime, ottaiDataEntityItems);
                        }
                    }
                }
                showChart();
            }
        };
        ottaiViewModel.getOttaiData().observeForever(ottaiDataObserver);
        ottaiViewModel.ottaiGetData();

        // Yuwell
        yuwellViewModel = new ViewModelProvider(this).get(YuwellViewModel.class);
        // Same bucketing, but measure_date is already a number of seconds and is multiplied by
        // 1000 directly.
        yuwellDataObserver = new Observer<List<YuwellGlucoseEntity.GlucoseEntity>>() {
            @Override
            public void onChanged(List<YuwellGlucoseEntity.GlucoseEntity> yuwellGlucoseEntityList) {
                if (yuwellGlucoseEntityList == null) {
                    return;
                }
                yuwellMaps.clear();
                for (YuwellGlucoseEntity.GlucoseEntity itemBean : yuwellGlucoseEntityList) {
                    for (int i = 6; i >= 0; i--) {
                        long todayStartTime = DateUtils.INSTANCE.getTimestampOfMidnightBeforeDays(i);
                        long value = itemBean.getMeasure_date() * 1000L - todayStartTime;
                        if (value > 0 && value < oneDay) {
                            ArrayList<YuwellGlucoseEntity.GlucoseEntity> yuwellGlucoseEntitys = yuwellMaps.get(todayStartTime);
                            if (yuwellGlucoseEntitys == null) {
                                yuwellGlucoseEntitys = new ArrayList<YuwellGlucoseEntity.GlucoseEntity>();
                            }
                            yuwellGlucoseEntitys.add(itemBean);
                            yuwellMaps.put(todayStartTime, yuwellGlucoseEntitys);
                        }
                    }
                }
                showChart();
            }
        };
        yuwellViewModel.getYuwellData().observeForever(yuwellDataObserver);
        yuwellViewModel.yuwellData(0L);

        // BgWatch
        bgWatchViewModel = new ViewModelProvider(this).get(BgWatchViewModel.class);
        // Same bucketing, except getTime is used as milliseconds without scaling.
        bgWatchDataObserver = new Observer<List<LsBgWatchDataEntity.Blood>>() {
            @Override
            public void onChanged(List<LsBgWatchDataEntity.Blood> bloods) {
                if (bloods == null) {
                    return;
                }
                lsBgWatchDataMaps.clear();
                for (LsBgWatchDataEntity.Blood itemBean : bloods) {
                    for (int i = 6; i >= 0; i--) {
                        long todayStartTime = DateUtils.INSTANCE.getTimestampOfMidnightBeforeDays(i);
                        long value = itemBean.getTime() - todayStartTime;
                        if (value > 0 && value < oneDay) {
                            ArrayList<LsBgWatchDataEntity.Blood> bloodList = lsBgWatchDataMaps.get(todayStartTime);
                            if (bloodList == null) {
                                bloodList = new ArrayList<LsBgWatchDataEntity.Blood>();
                            }
                            bloodList.add(itemBean);
                            lsBgWatchDataMaps.put(todayStartTime, bloodList);
                        }
                    }
                }
                showChart();
            }
        };
        bgWatchViewModel.getBgWatchData().observeForever(bgWatchDataObserver);
        // Requests readings from the midnight seven days back.
        bgWatchViewModel.queryDeviceData(DateUtils.INSTANCE.getTimestampOfMidnightBeforeDays(7), true);

        // Aidex2
        aidex2ViewModel = new ViewModelProvider(this).get(Aidex2ViewModel.class);
        // Same bucketing for aidex2Maps, with device_time in seconds.
        aidex2DataObserver = new Observer<List<Aidex2DataEntity.Aidex2Data>>() {
            @Override
            public void onChanged(List<Aidex2DataEntity.Aidex2Data> aidex2Data) {
                if (aidex2Data == null) {
                    return;
                }
                aidex2Maps.clear();
                for (Aidex2DataEntity.Aidex2Data itemBean : aidex2Data) {
                    for (int i = 6; i >= 0; i--) {
                        long todayStartTime = DateUtils.INSTANCE.getTimestampOfMidnightBeforeDays(i);
                        long value = itemBean.getDevice_time() * 1000L - todayStartTime;
                        if (value > 0 && value < oneDay) {
                            ArrayList<Aidex2DataEntity.Aidex2Data> listweight = aidex2Maps.get(todayStartTime);
                            if (listweight == null) {
                                listweight = new ArrayList<Aidex2DataEntity.Aidex2Data>();
                            }
                            listweight.add(itemBean);
                            aidex2Maps.put(todayStartTime, listweight);
                        }
                    }
                }
                showChart();
            }
        };
        aidex2ViewModel.getAidex2Data().observeForever(aidex2DataObserver);
        aidex2ViewModel.aidex2Data(DateUtils.INSTANCE.getBeforeDayNextHourTime(2));
    }

    /**
     * Platform type 2 refills sisensingQxMaps and any other value refills sisensingDgjkMaps. Only
     * the chosen map is cleared, so the other platform's buckets stay until its own next result.
     * Bucketing is the same seconds-to-midnight test as the other sources.
     */
    private void updateSisensingData(int platformType, List<GuijiEntity> guijiEntities) {
        HashMap<Long, ArrayList<GuijiEntity>> mMaps;
        if (platformType == 2) {
            mMaps = sisensingQxMaps;
        } else {
            mMaps = sisensingDgjkMaps;
        }
        mMaps.clear();
        for (GuijiEntity guijiEntity : guijiEntities) {
            for (int i = 6; i >= 0; i--) {
                long todayStartTime = DateUtils.INSTANCE.getTimestampOfMidnightBeforeDays(i);
                long value = Long.parseLong(guijiEntity.getGlucosetime()) * 1000L - todayStartTime;
                if (value > 0 && value < oneDay) {
                    ArrayList<GuijiEntity> listweight = mMaps.get(todayStartTime);
                    if (listweight == null) {
                        listweight = new ArrayList<GuijiEntity>();
                    }
                    listweight.add(guijiEntity);
                    mMaps.put(todayStartTime, listweight);
                }
            }
        }
        showChart();
    }

    /**
     * Merges one day's local, platform-2 and other-platform readings into a new list sorted by
     * glucosetime ascending, so the map lists themselves are not reordered and the last element is
     * the newest. An absent day yields an empty list.
     */
    private ArrayList<GuijiEntity> getGuijiData(long todayStartTime) {
        ArrayList<GuijiEntity> temp = new ArrayList<>();
        // 本地数据
        if (guijiMaps.get(todayStartTime) != null) {
            temp.addAll(guijiMaps.get(todayStartTime));
        }
        // Sisensing 平台 2 数据
        if (sisensingQxMaps.get(todayStartTime) != null) {
            temp.addAll(sisensingQxMaps.get(todayStartTime));
        }
        // Sisensing 其他平台数据
        if (sisensingDgjkMaps.get(todayStartTime) != null) {
            temp.addAll(sisensingDgjkMaps.get(todayStartTime));
        }
        // Long.compare keeps the ordering correct for any pair of times.
        Collections.sort(temp, (o1, o2) -> Long.compare(Long.parseLong(o1.getGlucosetime()), Long.parseLong(o2.getGlucosetime())));
        return temp;
    }

    private void loadLocalData() {
        // The database reads and bucketing run off the UI thread. The filled maps are handed over
        // and redrawn on the UI thread, which is skipped once the fragment has no activity.
        ThreadKit.execute(new Runnable() {
            @Override
            public void run() {
                // Readings are sorted by glucosetime before bucketing so each day's list is built
                // in time order.
                List<GuijiEntity> guijiEntities = DBConstant.INSTANCE.getAppDataBase().getGuijiDao().queryGuijiListByMemberId(memberId);
                Collections.sort(guijiEntities, new Comparator<GuijiEntity>() {
                    @Override
                    public int compare(GuijiEntity o1, GuijiEntity o2) {
                        return (int) (Long.parseLong(o1.getGlucosetime()) - Long.parseLong(o2.getGlucosetime()));
                    }
                });
                // Buckets go into local maps rather than the fields, so the UI thread never reads
                // a map that is half filled.
                final HashMap<Long, ArrayList<GuijiEntity>> guijiTemp = new HashMap<>();
                for (GuijiEntity guijiEntity : guijiEntities) {
                    for (int i = 6; i >= 0; i--) {
                        long todayStartTime = DateUtils.INSTANCE.getTimestampOfMidnightBeforeDays(i);
                        long value = Long.parseLong(guijiEntity.getGlucosetime()) * 1000L - todayStartTime;
                        if (value > 0 && value < oneDay) {
                            ArrayList<GuijiEntity> listweight = guijiTemp.get(todayStartTime);
                            if (listweight == null) {
                                listweight = new ArrayList<GuijiEntity>();
                            }
                            listweight.add(guijiEntity);
                            guijiTemp.put(todayStartTime, listweight);
                        }
                    }
                }
                // WeiTai readings are bucketed in the order the query returns them.
                List<WeiTaiEntity> weiTaiEntities = DBConstant.INSTANCE.getAppDataBase().getWeiTaiDao().queryWeiTaiListByMemberId(memberId);

                final HashMap<Long, ArrayList<WeiTaiEntity>> weiTaiTemp = new HashMap<>();
                for (WeiTaiEntity weiTaiEntity : weiTaiEntities) {
                    for (int i = 6; i >= 0; i--) {
                        long todayStartTime = DateUtils.INSTANCE.getTimestampOfMidnightBeforeDays(i);
                        long value = Long.parseLong(weiTaiEntity.getDevice_time()) * 1000L - todayStartTime;
                        if (value > 0 && value < oneDay) {
                            ArrayList<WeiTaiEntity> listweight = weiTaiTemp.get(todayStartTime);
                            if (listweight == null) {
                                listweight = new ArrayList<WeiTaiEntity>();
                            }
                            listweight.add(weiTaiEntity);
                            weiTaiTemp.put(todayStartTime, listweight);
                        }
                    }
                }
                // 页面已离开时不再刷新
                FragmentActivity activity = getActivity();
                if (activity == null) {
                    return;
                }
                // The fields and views are changed only on the UI thread; clear followed by putAll
                // replaces the previous buckets whole.
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        guijiMaps.clear();
                        guijiMaps.putAll(guijiTemp);
                        weiTaiMaps.clear();
                        weiTaiMaps.putAll(weiTaiTemp);
                        showChart();
                    }
                });
            }
        });
    }


    /**
     * Captures the chart area, saves it as a JPEG and opens the share dialog.
     */
    public void share() {

        // The action is logged before the quick-click check, so every tap is recorded even when it
        // is then ignored.
        ActionEntryHelper.INSTANCE.addUserAction(ActionSourceType.OTHER,0,PageCode.BLOOD_GLUCOSE_CURVE_PAGE,ActionCode.BLOOD_GLUCOSE_CURVE_PAGE_CLICK_SHARE_BUTTON);

        if (ClickUtils.isQuickClick()) {
            return;
        }

        TTQStatisticsManager.onEvent(getContext(), TTQStatisticsManager.NUM_DIARY_GRAPH_SHARE);

        // Enables the drawing cache so getDrawingCache below returns a bitmap of the clip layout,
        // which ChartView combines into the screenshot.
        clipLayout.setDrawingCacheEnabled(true);

        Bitmap bitmap = chartView.getScreenShotBitmap2(clipLayout.getDrawingCache());
        LogManager.e("chartView 截图 size：w=" + bitmap.getWidth() + ",h=" + bitmap.getHeight());
        // The name is ttq_, then the current time in the sdf2 pattern, then .jpg.
        String filename = "ttq_" + sdf2.format(new Date()) + ".jpg";
        String path = TFileUtil.saveShareImg2Local(getContext(), bitmap, filename);

        // An empty path from the save means the image was not written, so a failure hint is shown
        // instead of the dialog.
        if (TextUtils.isEmpty(path)){
            THintUtil.t(getContext().getResources().getString(R.string.share_fail));
        }else {
            new ShareImageDialog(getActivity(), path).show();
        }

    }

    /**
     * Start of today from getTodayStartTime, set in onCreateView; createItems steps back from it.
     */
    private long todayTime;
    /**
     * 86,400,000 ms, the width of a day bucket; it fits an int, and so does 6 × oneDay =
     * 518,400,000 used in createItems.
     */
    private final int oneDay = 24 * 60 * 60 * 1000;

    /**
     * Builds seven labels, today first and ticked, then the six previous days unticked, each with
     * its own line colour. The calendar steps back one day at the end of each pass, so at i = 1 it
     * already points to yesterday and the label reads month.day with a 1-based month. item.time is
     * todayTime − i × oneDay; for i = 3 that is todayTime − 259,200,000.
     */
    private List<ChartLableItem> createItems() {
        List<ChartLableItem> items = new ArrayList<>();
        items.add(new ChartLableItem(R.color.chart_line_01, true, DateUtils.INSTANCE.getTimestampOfMidnightBeforeDays(0)));
        items.add(new ChartLableItem(R.color.chart_line_02, false, DateUtils.INSTANCE.getTimestampOfMidnightBeforeDays(1)));
        items.add(new ChartLableItem(R.color.chart_line_03, false, DateUtils.INSTANCE.getTimestampOfMidnightBeforeDays(2)));
        items.add(new ChartLableItem(R.color.chart_line_04, false, DateUtils.INSTANCE.getTimestampOfMidnightBeforeDays(3)));
        items.add(new ChartLableItem(R.color.chart_line_05, false, DateUtils.INSTANCE.getTimestampOfMidnightBeforeDays(4)));
        items.add(new ChartLableItem(R.color.chart_line_06, false, DateUtils.INSTANCE.getTimestampOfMidnightBeforeDays(5)));
        items.add(new ChartLableItem(R.color.chart_line_07, false, DateUtils.INSTANCE.getTimestampOfMidnightBeforeDays(6)));
        Calendar calendar = Calendar.getInstance();
        for (int i = 0; i < items.size(); i++) {
            ChartLableItem item = items.get(i);
            if (i == 0) {
                item.lable = "今天";
            } else {
                int month = calendar.get(Calendar.MONTH) + 1;
                int day = calendar.get(Calendar.DATE);
                item.lable = month + "." + day;
            }
            item.time = todayTime - i * oneDay;
            calendar.add(Calendar.DAY_OF_YEAR, -1);
        }
        return items;
    }

    /**
     * Returns the current time with hour, minute and second set to zero in the default time zone.
     */
    private long getTodayStartTime() {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        return calendar.getTimeInMillis();
    }

    /**
     * ViewAnimator children: 0 is the chart content, 1 the loading view, 2 the error view.
     */
    void showError() {
        viewanimator.setDisplayedChild(2);
    }

    void showLoading() {
        viewanimator.setDisplayedChild(1);
    }

    void showContent() {
        viewanimator.setDisplayedChild(0);
    }

    /**
     * Fills the header from the newest reading across the ticked days. No record, no blood-sugar
     * entry, or a value that is not above 0 shows "--" with blank time and point; NaN also fails
     * the > 0 test and lands here.
     */
    void showLastRecord() {
        lastRecord = findLatestChartRecord();
        if (lastRecord == null
                || lastRecord.bloodSugarEntry == null
                || !(((RecordBloodSugarBean) lastRecord.bloodSugarEntry).value > 0)) {
            newBgValueTv.setText("--");
            newBgTimeTv.setText("");
            newBgTimePointTv.setText("");
        } else {
            lastRecord.clean();
            // Shows the value text, the formatted record time and the measure-point text of the
            // newest reading.
            newBgValueTv.setText(lastRecord.bloodSugarEntry.valueText());
            //时间
            newBgTimeTv.setText(TDateUtil.formatTYPE2_03(lastRecord.mDateLine));

            //测量点
            newBgTimePointTv.setText(lastRecord.bloodSugarEntry.getInfo().measurePointText());

            // 按血糖状态给最新值着色
            int newBgValueColorRGB = BloodSugarColorStatusHelper.newInstance()
                    .value2Status(((RecordBloodSugarBean) lastRecord.bloodSugarEntry).value,
                            ((RecordBloodSugarBean) lastRecord.bloodSugarEntry).measurePoint);
            // Status 3 and status 5 each get their own colour on both value and unit; every other
            // status gets a third colour.
            if (newBgValueColorRGB == 3) {
                newBgValueTv.setTextColor(Color.parseColor("#1bb8ce"));
                newBgValueUnit.setTextColor(Color.parseColor("#1bb8ce"));
            } else if (newBgValueColorRGB == 5) {
                newBgValueTv.setTextColor(Color.parseColor("#06B777"));
                newBgValueUnit.setTextColor(Color.parseColor("#06B777"));
            } else {
                newBgValueTv.setTextColor(Color.parseColor("#FEDCE3"));
                newBgValueUnit.setTextColor(Color.parseColor("#FEDCE3"));
            }
        }
    }

    /**
     * 找到最新的图表 数据条目
     */
    private RecordBean findLatestChartRecord() {

        // Before the loader has delivered, or before the adapter exists, there is nothing to
        // compare.
        if (!isInit || chartLableAdapter == null) {
            return null;
        }

        RecordBean latestChartRecord = null;

        // Scans only ticked days. Manual records are kept as they are; every other source goes
        // through newerChartRecord, which wraps a reading into a new RecordBean. A candidate must
        // be strictly newer than the current best, so on equal times the source scanned first
        // wins. Manual and FreeStyleLibreBG data are looked up by day index, the rest by
        // item.zeroTime.
        for (int i = 0; i < chartLableAdapter.getItemCount(); i++) {
            ChartLableItem item = chartLableAdapter.getItem(i);
            if (!item.isCheck) {
                continue;
            }

            // 图表数据
            for (RecordBean record : chartData(recordMaps, i)) {
                // A manual record is skipped when it is missing, has no blood-sugar entry, has a
                // value that is not positive or not finite, or is not strictly later than the best
                // so far.
                if (record == null
                        || record.bloodSugarEntry == null
                        || ((RecordBloodSugarBean) record.bloodSugarEntry).value <= 0
                        || Double.isNaN(((RecordBloodSugarBean) record.bloodSugarEntry).value)
                        || Double.isInfinite(((RecordBloodSugarBean) record.bloodSugarEntry).value)
                        || (latestChartRecord != null && record.mDateLine <= latestChartRecord.mDateLine)) {
                    continue;
                }
                latestChartRecord = record;
            }

            // FreeStyleLibreBG数据
            for (FreeStyleLibreBG bg : chartData(freeStyleLibreMaps, i)) {
                // record_time is in seconds, so it is scaled to milliseconds before comparing.
                latestChartRecord = newerChartRecord(latestChartRecord, bg.record_time * 1000L, bg.value);
            }

            // GuijiEntity数据
            for (GuijiEntity entity : getGuijiData(item.zeroTime)) {
                // Uses the merged, sorted list of the three Guiji sources for this day.
                latestChartRecord = newerChartRecord(latestChartRecord, entity.getGlucosetime(), entity.getGlucosevalue(), 1000L, 1d);
            }

            // WeiTaiEntity数据
            for (WeiTaiEntity entity : chartData(weiTaiMaps, item.zeroTime)) {
                latestChartRecord = newerChartRecord(latestChartRecord, entity.getDevice_time(), entity.getSensor_glucose(), 1000L, 1d);
            }

            // SinoDataEntityItem数据
            for (SinoDataEntityItem entity : chartData(sinoMaps, item.zeroTime)) {
                latestChartRecord = newerChartRecord(latestChartRecord, entity.getData_time(), entity.getData_value(), 1000L, 1d);
            }

            // OttaiDataEntityItem数据
            for (OttaiDataEntityItem entity : chartData(ottaiMaps, item.zeroTime)) {
                latestChartRecord = newerChartRecord(latestChartRecord, entity.getData_time(), entity.getData_value(), 1000L, 1d);
            }

            // LsBgWatchDataEntity数据
            for (LsBgWatchDataEntity.Blood entity : chartData(lsBgWatchDataMaps, item.zeroTime)) {
                // BgWatch times are already milliseconds, so the time scale is 1, and the value is
                // scaled by 0.1; for example "56" becomes 5.6.
                latestChartRecord = newerChartRecord(latestChartRecord, String.valueOf(entity.getTime()), entity.getBlood_sugar(), 1L, 0.1d);
            }

            // Aidex2Data数据
            for (Aidex2DataEntity.Aidex2Data aidex2Data : chartData(aidex2Maps, item.zeroTime)) {
                latestChartRecord = newerChartRecord(latestChartRecord, String.valueOf(aidex2Data.getDevice_time()), aidex2Data.getGlucose(), 1000L, 1d);
            }

            // YuwellGlucoseEntity数据
            for (YuwellGlucoseEntity.GlucoseEntity yuwellData : chartData(yuwellMaps, item.zeroTime)) {
                latestChartRecord = newerChartRecord(latestChartRecord, String.valueOf(yuwellData.getMeasure_date()), yuwellData.getGlucose(), 1000L, 1d);
            }

        }

        return latestChartRecord;
    }

    /**
     * Missing map or missing key becomes an empty list, so the callers' loops need no null checks.
     * The key is an Integer day index for recordMaps and freeStyleLibreMaps and a Long midnight
     * for the sensor maps.
     */
    private <K, T> List<T> chartData(Map<K, ? extends List<T>> dataMaps, K key) {
        return ls(dataMaps == null ? null : dataMaps.get(key));
    }

    /**
     * Turns a null list into an immutable empty one.
     */
    private <T> List<T> ls(List<T> ts) {
        return (ts == null ? Collections.<T>emptyList() : ts);
    }


    /**
     * Parses the string time and value, multiplies them by their scales and passes them on.
     * Example: datetime "120" with timesc 1000 becomes 120,000 ms. A string that does not parse as
     * a number leaves latestRecord unchanged.
     */
    private RecordBean newerChartRecord(RecordBean latestRecord, String datetime, String value, long timesc, double valuesc) {
        try {
            latestRecord = newerChartRecord(latestRecord, Long.parseLong(datetime) * timesc, Double.parseDouble(value) * valuesc);
        } catch (NumberFormatException ignore) {
        }

        return latestRecord;
    }

    /**
     * Replaces latestRecord only with a reading whose time is positive and strictly later, and
     * whose value is positive and finite; otherwise the current best is returned as it is.
     */
    private RecordBean newerChartRecord(RecordBean latestRecord, long dateLine, double value) {
        if (dateLine <= 0
                || value <= 0
                || Double.isNaN(value)
                || Double.isInfinite(value)
                || (latestRecord != null && dateLine <= latestRecord.mDateLine)) {
            return latestRecord;
        }

        // The casts below expect a new RecordBean to already hold a RecordBloodSugarBean entry, or
        // they throw ClassCastException. The measure point is the default point for the reading's
        // time.
        latestRecord = new RecordBean();
        latestRecord.mDateLine = dateLine;
        ((RecordBloodSugarBean) latestRecord.bloodSugarEntry).value = value;
        ((RecordBloodSugarBean) latestRecord.bloodSugarEntry).measurePoint = BloodSugarMeasurePointPool.defualtPoint(dateLine);
        return latestRecord;
    }

    void showChart() {
        // Refreshes the header first, so the latest value matches the data that is about to be
        // drawn.
        showLastRecord();

        // Plan type 1 puts the chart in pump mode; any other value, including the default 0,
        // clears the basal rate and hides the rate explanation.
        int memberType = Config.User.createMemberHelper().get("plan", 0);//根据计划类型 显示
        chartView.setIsPump(memberType == 1);
        BloodSugarTargetBean target = Config.User.loadSugarTarget();
        chartView.setTarget(target.min, target.max);
        //基础率
        if (memberType == 1) {
            viewBaseRate.setVisibility(View.VISIBLE);
        } else {
            chartView.setBasisRate(0);
            chartView.setRateBeans(null);
            viewBaseRate.setVisibility(View.GONE);
        }

        // For a pump user with no rate data, the chart scale falls back to 3.3; otherwise it uses
        // the highest rate in the list.
        if (memberType == 1) {
            if (mRateInfo == null || mRateInfo.size() == 0) {
                chartView.setBasisRate(3.3f);
            } else {
                float maxRate = BasisRateHelper.findMaxRateByList(mRateInfo);
                chartView.setBasisRate(maxRate);
            }
            chartView.setRateBeans(mRateInfo);
        }
        // The label adapter is set again on each call, which rebinds the day list.
        recyclerView.setAdapter(chartLableAdapter);
        // postInvalidate only schedules a redraw, so it works from any thread; the redraw ends in
        // drawCurves.
        chartView.postInvalidate();

    }

    /**
     * Runs on a database change and on each onStart. It clears isInit, destroys loader 1 if it
     * exists and starts it again, so a new ChartInitLoader reads fresh data instead of returning
     * the cached result; the loading panel shows until onLoadFinished.
     */
    private CoreEngine.XTYObserver xtyObserver = new CoreEngine.XTYObserver() {
        @Override
        public void onChange() {
            isInit = false;
            LoaderManager manager = getLoaderManager();
            Loader<Object> loader = manager.getLoader(1);
            if (loader != null) {
                manager.destroyLoader(1);
            }
            showLoading();
            manager.initLoader(1, null, ChartFgmt.this);
        }
    };

    private void registerXTY() {
        // Called directly once so the data is reloaded every time the fragment starts, not only
        // after the next database change.
        xtyObserver.onChange();
        TTQDBCoreEngine.getInstance().registerXTYObserver(xtyObserver);
    }

    private void unregisterXTY() {
        TTQDBCoreEngine.getInstance().unregisterXTYObserver(xtyObserver);
    }

    /**
     * Distance of dataTime from the middle of the start–end window, divided by half the window, so
     * a value up to 1 means the time lies inside it. Example: start 0, end 100, data 75 gives mid
     * 50 and |25 × 2 / 100| = 0.5.
     */
    private float getDiffRatioX(long dataTime, long startTime, long endTime) {
        float Xchang = dataTime - (startTime + endTime) / 2;
        return Math.abs(Xchang * 2 / (endTime - startTime));
    }

    /**
     * Vertical distance from the middle of the value range, scaled like getDiffRatioX. Example:
     * max 10, min 0 and value 10 give |5 × 2 / 10| = 1, the edge of the range.
     */
    private float getDiffRatioY(double dataValue, double max, double min) {
        // With max equal to min the division yields infinity or NaN, and both fail the ≤ 1 test in
        // onClickChart, so no record is picked.
        return (float) Math.abs((dataValue - (max + min) / 2) * 2 / (max - min));
    }

    /**
     * Called when a day label is toggled. It recomputes the header and redraws without rebinding
     * the adapter as showChart does.
     */
    @Override
    public void onChange() {
        showLastRecord();
        chartView.postInvalidate();
    }


    /**
     * ChartView calls this while drawing. The target band and dashed grid are drawn on every call;
     * curves only after isInit. For each ticked day i the curves take the label's colour and the
     * point drawable at index i, so the label count must not exceed the seven drawables of
     * getPointResArray.
     */
    @Override
    public void drawCurves(Canvas canvas, int startX, int endX) {
        //画背景框
        chartView.drawTargetBg2(canvas, startX, endX);
        //画虚线
        chartView.drawDashLine(canvas, startX, endX);
        if (!isInit) {
            return;
        }
        for (int i = 0; i < chartLableAdapter.getItemCount(); i++) {
            ChartLableItem item = chartLableAdapter.getItem(i);
            if (!item.isCheck) {
                continue;
            }

            // Manual records and FreeStyleLibreBG readings are looked up by day index, not by
            // midnight time.
            List<RecordBean> mansLineData = recordMaps.get(i);
            List<FreeStyleLibreBG> freeStyleLibreBGS = freeStyleLibreMaps.get(i);
            if (freeStyleLibreBGS != null) {
                int[] items = getPointResArray();
                chartView.drawFreeStyleLibreBGLine(canvas, getResources().getColor(item.color), items[i], freeStyleLibreBGS,
                        startX, endX);
            }

            //无数据也显示
            if (mansLineData != null) {
                // A non-empty manual list is drawn as opaque red points; an empty list goes to
                // drawCurveAndPoint with the day colour, so days without records still pass
                // through the chart.
                if (mansLineData != null && mansLineData.size() > 0) {
                    chartView.drawColorPoints(canvas, 0xffff0000, mansLineData, startX, endX);
                } else {
                    int[] resources = getPointResArray();
                    chartView.drawCurveAndPoint(canvas, getResources().getColor(item.color), resources[i],
                            null, null, mansLineData, startX, endX);
                }
            }

            // Each source's newest time in seconds for this day, or -1 when the day has no
            // readings. The merged Guiji list is sorted, so its last element is the newest; the
            // other sources take their last element.
            long guijitime = -1;
            ArrayList<GuijiEntity> guijiEntities = getGuijiData(item.zeroTime);
            if (!guijiEntities.isEmpty()) {
                guijitime = Long.parseLong(guijiEntities.get(guijiEntities.size() - 1).getGlucosetime());
            }
            long weitaitime = -1;
            if (weiTaiMaps.get(item.zeroTime) != null && weiTaiMaps.get(item.zeroTime).size() > 0) {
                weitaitime = Long.parseLong(weiTaiMaps.get(item.zeroTime).get(weiTaiMaps.get(item.zeroTime).size() - 1).getDevice_time());
            }
            long sinotime = -1;
            if (sinoMaps.get(item.zeroTime) != null && sinoMaps.get(item.zeroTime).size() > 0) {
                sinotime = Long.parseLong(sinoMaps.get(item.zeroTime).get(sinoMaps.get(item.zeroTime).size() - 1).getData_time());
            }
            long ottaitime = -1;
            if (ottaiMaps.get(item.zeroTime) != null && ottaiMaps.get(item.zeroTime).size() > 0) {
                ottaitime = Long.parseLong(ottaiMaps.get(item.zeroTime).get(ottaiMaps.get(item.zeroTime).size() - 1).getData_time());
            }

            long yuwellTime = -1;
            if (yuwellMaps.get(item.zeroTime) != null && yuwellMaps.get(item.zeroTime).size() > 0) {
                yuwellTime = yuwellMaps.get(item.zeroTime).get(yuwellMaps.get(item.zeroTime).size() - 1).getMeasure_date();
            }
            long lsBgWatchTime = -1;
            if (lsBgWatchDataMaps.get(item.zeroTime) != null && lsBgWatchDataMaps.get(item.zeroTime).size() > 0) {
                // BgWatch times are milliseconds, so they are divided by 1000 to compare with the
                // other sources in seconds.
                lsBgWatchTime = lsBgWatchDataMaps.get(item.zeroTime).get(lsBgWatchDataMaps.get(item.zeroTime).size() - 1).getTime() / 1000L;
            }
            long aidex2time = -1;
            if (aidex2Maps.get(item.zeroTime) != null && aidex2Maps.get(item.zeroTime).size() > 0) {
                aidex2time = aidex2Maps.get(item.zeroTime).get(aidex2Maps.get(item.zeroTime).size() - 1).getDevice_time();
            }
            int touchType = -1; // 最新数据来源 1:Guiji 2:WeiTai 3：Sino 4：BgWatch 5：Ottai 6：Aidex2 7：Yuwell
            // A source is chosen only when its time is strictly later than every other source's.
            // Example: guiji 100, weitai 200, all others -1 gives touchType 2; if two sources
            // share the newest time, no branch matches and touchType stays -1.
            if (guijitime != -1 && guijitime > lsBgWatchTime && guijitime > weitaitime && guijitime > sinotime && guijitime > ottaitime && guijitime > aidex2time && guijitime > yuwellTime) {
                touchType = 1;
            } else if (weitaitime != -1 && weitaitime > lsBgWatchTime && weitaitime > guijitime && weitaitime > sinotime && weitaitime > ottaitime && weitaitime > aidex2time && weitaitime > yuwellTime) {
                touchType = 2;
            } else if (sinotime != -1 && sinotime > lsBgWatchTime && sinotime > weitaitime && sinotime > guijitime && sinotime > ottaitime && sinotime > aidex2time && sinotime > yuwellTime) {
                touchType = 3;
            } else if (lsBgWatchTime != -1 && lsBgWatchTime > weitaitime && lsBgWatchTime > sinotime && lsBgWatchTime > guijitime && lsBgWatchTime > ottaitime && lsBgWatchTime > aidex2time && lsBgWatchTime > yuwellTime) {
                touchType = 4;
            } else if (ottaitime != -1 && ottaitime > weitaitime && ottaitime > sinotime && ottaitime > guijitime && ottaitime > lsBgWatchTime && ottaitime > aidex2time && ottaitime > yuwellTime) {
                touchType = 5;
            } else if (aidex2time != -1 && aidex2time > weitaitime && aidex2time > sinotime && aidex2time > guijitime && aidex2time > lsBgWatchTime && aidex2time > ottaitime && aidex2time > yuwellTime) {
                touchType = 6;
            } else if (yuwellTime != -1 && yuwellTime > weitaitime && yuwellTime > sinotime && yuwellTime > guijitime && yuwellTime > lsBgWatchTime && yuwellTime > ottaitime && yuwellTime > aidex2time) {
                touchType = 7;
            }

            // Each source present for this day is drawn with the chosen touchType, which is passed
            // on to every draw call.
            if (!guijiEntities.isEmpty()) { // 绘制 Guiji 数据
                int[] resources = getPointResArray();
                chartView.drawGuijiPath(canvas, getResources().getColor(item.color), resources[i], guijiEntities, touchType, startX, endX);
            }

            if (weiTaiMaps.get(item.zeroTime) != null) { // 绘制 WeiTai 数据
                ArrayList<WeiTaiEntity> weitais = weiTaiMaps.get(item.zeroTime);
                int[] resources = getPointResArray();
                chartView.drawWeitaiPath(canvas, getResources().getColor(item.color), resources[i], weitais, touchType, startX, endX);
            }

            if (sinoMaps.get(item.zeroTime) != null) { // 绘制 Sino 数据
                ArrayList<SinoDataEntityItem> sinoTrendLists = sinoMaps.get(item.zeroTime);
                int[] resources = getPointResArray();
                chartView.drawSinoPath(canvas, getResources().getColor(item.color), resources[i], sinoTrendLists, touchType, startX, endX);
            }

            if (lsBgWatchDataMaps.get(item.zeroTime) != null) { // 绘制 BgWatch 数据
                ArrayList<LsBgWatchDataEntity.Blood> bloodLists = lsBgWatchDataMaps.get(item.zeroTime);
                int[] resources = getPointResArray();
                chartView.drawBgWatchPath(canvas, getResources().getColor(item.color), resources[i], bloodLists, touchType, startX, endX);
            }

            if (ottaiMaps.get(item.zeroTime) != null) { // 绘制 Ottai 数据
                ArrayList<OttaiDataEntityItem> ottaiTrendLists = ottaiMaps.get(item.zeroTime);
                int[] resources = getPointResArray();
                chartView.drawOttaiPath(canvas, getResources().getColor(item.color), resources[i], ottaiTrendLists, touchType, startX, endX);
            }

            if (aidex2Maps.get(item.zeroTime) != null) { // 绘制 Aidex2 数据
                ArrayList<Aidex2DataEntity.Aidex2Data> aidex2TrendLists = aidex2Maps.get(item.zeroTime);
                int[] resources = getPointResArray();
                chartView.drawAidex2Path(canvas, getResources().getColor(item.color), resources[i], aidex2TrendLists, touchType, startX, endX);
            }

            if (yuwellMaps.get(item.zeroTime) != null) { // 绘制 Yuwell 数据
                ArrayList<YuwellGlucoseEntity.GlucoseEntity> yuwellTrendLists = yuwellMaps.get(item.zeroTime);
                int[] resources = getPointResArray();
                chartView.drawYuwellPath(canvas, getResources().getColor(item.color), resources[i], yuwellTrendLists, touchType, startX, endX);
            }
        }
    }

    /**
     * Seven point drawables in label order; a new array is built on each call.
     */
    private static int[] getPointResArray() {
        return new int[]{R.drawable.record_point_1, R.drawable.record_point_2,
                R.drawable.record_point_3, R.drawable.record_point_4, R.drawable.record_point_5,
                R.drawable.record_point_6, R.drawable.record_point_7};
    }

    @Override
    public float getBgPointHeight(long time, MotionEvent event) {
        // Returns 0 for every touch.
        return 0;
    }


    @Override
    public void onClickChart(MotionEvent event, long startTime, long endTime, double Y_max, double Y_min) {
        // 点击事件
        long currentTouchTime = System.currentTimeMillis();
        RecordBean recordBean = null;
        TTQChartPop chartPop = null;
        int[] location = null;
        RecordBean recordBloodSugarBean = null;
        float r_temp_x = 0;
        float r_temp_y = 0;
        // recordMaps is walked in HashMap order, and the first record inside both ranges wins, not
        // the nearest one. Only manual records of the ticked days respond to taps, as drawCurves
        // draws only those; sensor data is not searched.
        for (Map.Entry<Integer, List<RecordBean>> recordBeans : recordMaps.entrySet()) {
            if (!chartLableAdapter.getItem(recordBeans.getKey()).isCheck) {
                continue;
            }
            for (RecordBean record : recordBeans.getValue()) {
                // record.mDateLine is converted with TDateUtil.getMillSeconds before it is
                // compared with the tapped window.
                r_temp_x = getDiffRatioX(TDateUtil.getMillSeconds(record.mDateLine), startTime, endTime);
                // 取出落在点击范围内的第一个点
                if (r_temp_x <= 1) {
                    // The vertical test is done only for records whose time already falls inside
                    // the window.
                    r_temp_y = getDiffRatioY(((RecordBloodSugarBean) record.bloodSugarEntry).value, Y_max, Y_min);
                    if (r_temp_y <= 1) {
                        LogManager.e("point2bg:time=" + TDateUtil.parseToHHmmss(TDateUtil.getMillSeconds(record.mDateLine)) + ",diffX=" + r_temp_x + ",diffY=" + r_temp_y);
                        if (Float.MAX_VALUE > (r_temp_x * r_temp_x + r_temp_y * r_temp_y)) {
                            recordBloodSugarBean = record;
                            break;
                        }
                    }
                }
            }
            // The first matching record ends the search. Its popup is positioned with bg2RawLoc,
            // which turns its time and value into chart coordinates.
            if (recordBloodSugarBean != null) {
                recordBean = recordBloodSugarBean;
                chartPop = new TTQChartPop(this.getContext(), recordBean);
                location = chartView.bg2RawLoc(recordBean.mDateLine, ((RecordBloodSugarBean) recordBean.bloodSugarEntry).value);
                break;
            }
        }

        if (chartPop != null) {
            // The popup is queued so onStop can end it, runs on the pool, and is shown at the
            // record's coordinates anchored to chartView.
            chartPop.setOnDismissListener(this);
            publicQueue.add(chartPop);
            publicPool.execute(chartPop);
            if (chartPop != null && location != null) {
                chartPop.show(chartView, location[0], location[1]);
            }
        }
    }

    /**
     * Saves the chart area as a JPEG named like the share image, using getScreenShotBitmap3, and
     * returns the saved path. The bitmap is recycled right after saving, so it must not be used
     * afterwards; an empty path means saving failed, as share checks.
     */
    public String saveChartBitmap() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy_MM_dd_HH_mm_ss");
        String filename = "ttq_" + sdf.format(new Date()) + ".jpg";
        clipLayout.setDrawingCacheEnabled(true);
        Bitmap bitmap = chartView.getScreenShotBitmap3(clipLayout.getDrawingCache());
        String path = TFileUtil.saveShareImg2Local(getContext(), bitmap, filename);
        bitmap.recycle();
        return path;
    }

    public boolean isInit() {
        // True only after loader 1 has delivered data and before the next database change restarts
        // it.
        return this.isInit;
    }

}
