/*
 * Shows continuous glucose readings grouped by calendar day in an expandable list, with one extra
 * group at the end that acts as a load-status footer. Drawing that footer calls getData. getData
 * first reads the local store with a day offset that grows by one per call, up to seven offsets,
 * and then pages the network backwards from the time cursor `begin`. Each batch goes through
 * sortBgs, which buckets readings into bgMap by a yyyymmdd day id and keeps dayIds newest first;
 * the adapter reads only these two structures. groupStatusMap remembers the groups the user
 * toggled, so setGroupStatus can re-expand the right groups after each batch.
 */
package so.ttq.fragment;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.pelnovia.talnelor.t.tools.manager.LogManager;
import cn.pelnovia.talnelor.t.tools.utils.ThreadUtil;
import cn.pelnovia.talnelor.t.tools.utils.ViewUtil;

import com.belbefen.core.kits.ThreadKit;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import so.ttq.Config;
import so.ttq.R;
import so.ttq.db.dao.imp.DyBGFromDeviceDaoImpl;
import so.ttq.domain.bean.device.DybgBean;
import so.ttq.protocol.iprivate.get.GetDyBgProtocol;
import so.ttq.ui.weiget.FloatingGroupExpandableListView.FloatingGroupExpandableListView;
import so.ttq.ui.weiget.FloatingGroupExpandableListView.WrapperExpandableListAdapter;
import so.ttq.utils.DataFormatUtils;
import so.ttq.utils.DeminUtils;
import so.ttq.utils.TDateUtil;
import so.ttq.v3.base.fragment.V3BasisFragment;

/**
 * 动态血糖列表
 */
public class DybgFragment extends V3BasisFragment {
    private List<DybgBean> bgs = new ArrayList<DybgBean>();
    /**
     * Distinct day ids in descending order; index i here is group i in the adapter.
     */
    private List<Long> dayIds = new ArrayList<Long>();
    /**
     * Readings per day id, in the order they arrived across batches.
     */
    private Map<Long, List<DybgBean>> bgMap = new HashMap<Long, List<DybgBean>>();
    /**
     * Group position to expansion flag: 1 means expanded, 0 means collapsed, and no entry means
     * expand by default.
     */
    private Map<Integer, Integer> groupStatusMap = new HashMap<Integer, Integer>();

    FloatingGroupExpandableListView elvw_bg_list;

    /**
     * Group header format (date only); pattern2 gives the HH:mm time on each child row.
     */
    public static final String pattern = "yyyy年MM月dd日";
    public static final String pattern2 = "HH:mm";
    public SimpleDateFormat sdf = new SimpleDateFormat(pattern);
    public SimpleDateFormat sdf2 = new SimpleDateFormat(pattern2);

    /**
     * Footer states stored in loadstatus and rendered by setLoadText.
     */
    public static final int idle = 0;
    public static final int loading = 1;
    public static final int error = 2;
    public static final int nomore = 3;
    public int loadstatus = idle;
    /**
     * Re-entry guard for getData; it is cleared before each result is posted so the next footer
     * draw can request another batch.
     */
    public boolean isLoadingData = false;
    int size = 50;
    /**
     * True during the local phase; it becomes false once the day offset reaches 7, and the network
     * phase starts.
     */
    public boolean hasLocalData = true;
    /**
     * Becomes false when the network returns an empty list, which stops the footer from requesting
     * more.
     */
    public boolean hasMoreData = true;
    /**
     * Time cursor for paging: it starts three minutes ahead of now and moves to the currentTime of
     * the last reading in each non-empty batch.
     */
    long begin = System.currentTimeMillis() + 3 * 60 * 1000;
    /**
     * Local day offset passed to the store; it grows on every local read, including empty ones.
     */
    int day = 0;
    /**
     * Running total of readings received from the network.
     */
    int count;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_bg_list, null);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        elvw_bg_list = ViewUtil.$(view, R.id.elvw_bgs);
        // The plain adapter is wrapped because the floating-group list takes a
        // WrapperExpandableListAdapter.
        WrapperExpandableListAdapter wrapperAdapter = new WrapperExpandableListAdapter(mAdapter);
        elvw_bg_list.setAdapter(wrapperAdapter);
        elvw_bg_list.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                // The footer group has no children, so it is left out of toggle tracking. A group
                // with no entry starts expanded, so its first click stores 0 (collapsed); later
                // clicks flip it with 1 - x.
                if (groupPosition != mAdapter.getGroupCount() - 1) {
                    if (groupStatusMap.containsKey(groupPosition)) {
                        groupStatusMap.put(groupPosition, 1 - groupStatusMap.get(groupPosition));
                    } else {
                        groupStatusMap.put(groupPosition, 0);
                    }
                }
                // Returning false lets the list perform its own expand or collapse as well.
                return false;
            }
        });
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    /**
     * Runs on a worker thread and posts view work back through the list. An empty local day calls
     * getData again from the UI thread, so offsets advance until a day has data or the offset
     * reaches 7.
     */
    public synchronized void getData() {
        if (isLoadingData) {
            return;
        }
        isLoadingData = true;
        ThreadUtil.execute(new Runnable() {
            @Override
            public void run() {
                setLoadStatus(loading);
                LogManager.e("动态血糖列表，开始请求本地数据！！！！day=" + day);
                if (hasLocalData) {
                    if (day < 7) {
                        //如果本地有数据，获取更多本地数据
                        final List<DybgBean> dybgs = DyBGFromDeviceDaoImpl.getInstance(getActivity()).findDybgByDayDesc(day, 1);
                        // Advanced even when the result is empty, so an empty day is skipped and
                        // not retried.
                        day++;
                        isLoadingData = false;
                        setLoadStatus(idle);
                        elvw_bg_list.post(new Runnable() {
                            @Override
                            public void run() {
                                if (dybgs!=null&&dybgs.size() > 0) {
                                    String start = TDateUtil.longformatType1_03(dybgs.get(0).currentTime);
                                    String end = TDateUtil.longformatType1_03(dybgs.get(dybgs.size() - 1).currentTime);
                                    LogManager.e("动态血糖列表，开始请求本地数据成功 begin=" + start + ",end=" + end +",size="+dybgs.size());
                                    // Moving the cursor here means the network phase continues
                                    // from the last local reading rather than from now.
                                    begin = dybgs.get(dybgs.size() - 1).currentTime;
                                    handleData(dybgs);
                                } else {
                                    LogManager.e("动态血糖列表，开始请求本地数据成功 dybgs.size=" + (dybgs == null ? 0 : dybgs.size()));
                                    getData();
                                }
                            }
                        });
                    } else {
                        // isLoadingData must be cleared first, because the nested getData call
                        // would otherwise return at once.
                        hasLocalData = false;
                        isLoadingData = false;
                        getData();
                    }
                } else {
                    LogManager.e("动态血糖列表，开始请求网络数据！！！！start=" + TDateUtil.longformatType1_03(begin));
                    // Requests the window from `begin` back one day (begin minus 86,400,000 ms)
                    // for the parsed member id.
                    final GetDyBgProtocol protocol = new GetDyBgProtocol(getActivity(), Long.valueOf(Config.User.memberID()), begin, begin-ONE_DAY_LONG,2);
                    final boolean result = protocol.submit();
                    isLoadingData = false;
                    elvw_bg_list.post(new Runnable() {
                        @Override
                        public void run() {
                            if (result) {
                                LogManager.e("动态血糖列表，开始请求网络数据！！！！请求成功");
                                List<DybgBean> list = (List<DybgBean>) protocol.getData();
                                if (list!=null&&list.size() > 0) {
                                    // The last item's time becomes the new cursor, so the next
                                    // page starts where this one ended.
                                    count += list.size();
                                    begin = list.get(list.size() - 1).currentTime;
                                    setLoadStatus(idle);
                                    handleData(list);
                                } else {
                                    LogManager.e("动态血糖列表，没有更多数据了！！！！");
                                    // With hasMoreData false, later footer draws no longer call
                                    // getData.
                                    setLoadStatus(nomore);
                                    hasMoreData = false;
                                }
                            } else {
                                // hasMoreData stays true, so the next footer draw retries, since
                                // the status is no longer loading.
                                setLoadStatus(error);
                            }
                        }
                    });
                }
            }
        });
    }

    /**
     * Order matters: readings are bucketed before the adapter is notified, and expansion is
     * reapplied after the list has the new groups.
     */
    public void handleData(List<DybgBean> list) {
        sortBgs(list);
        mAdapter.notifyDataSetChanged();
        setGroupStatus();
    }

    /**
     * Only expands: groups stored as 0 are left to the list's current state, and groups without an
     * entry (including new days) are expanded.
     */
    public void setGroupStatus() {
        for (int i = 0; i < mAdapter.getGroupCount(); i++) {
            if (groupStatusMap.containsKey(i)) {
                int status = groupStatusMap.get(i);
                if (status == 1) {
                    elvw_bg_list.expandGroup(i);
                }
            } else {
                elvw_bg_list.expandGroup(i);
            }
        }
    }

    /**
     * Groups are the days in dayIds plus one footer group at the last index. With no data there is
     * one group, the footer, and drawing it starts the first load.
     */
    BaseExpandableListAdapter mAdapter = new BaseExpandableListAdapter() {
        /**
         * 组
         */
        @Override
        public int getGroupCount() {
            return dayIds.size() + 1;
        }

        /**
         * 获取孩子
         */
        @Override
        public int getChildrenCount(int groupPosition) {
            if (groupPosition == getGroupCount() - 1) {
                return 0;
            }
            // Looks the day id up by position, so this relies on dayIds and bgMap always being
            // updated together in sortBgs.
            return bgMap.get(dayIds.get(groupPosition)).size();
        }

        @Override
        public Object getGroup(int groupPosition) {
            if (groupPosition == getGroupCount() - 1) {
                // The footer has no list behind it, so its own position is returned as the group
                // object.
                return groupPosition;
            }
            return bgMap.get(dayIds.get(groupPosition));
        }

        @Override
        public Object getChild(int groupPosition, int childPosition) {
            return bgMap.get(dayIds.get(groupPosition)).get(childPosition);
        }

        @Override
        public long getGroupId(int groupPosition) {
            return groupPosition;
        }

        @Override
        public long getChildId(int groupPosition, int childPosition) {
            return groupPosition;
        }

        @Override
        public boolean hasStableIds() {
            return false;
        }

        /**
         * 组view
         */
        @Override
        public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
            // A new footer TextView is built on every draw and kept in tvw_loadstatus so
            // setLoadStatus can update whichever footer is current.
            if (groupPosition == getGroupCount() - 1) {
                TextView tvw = new TextView(getActivity());
                tvw.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.WRAP_CONTENT));
                tvw.setGravity(Gravity.CENTER);
                int padding = DeminUtils.dip2px(getActivity(), 4);
                tvw.setPadding(padding, padding, padding, padding);
                tvw.setText(R.string.loading);
                tvw_loadstatus = tvw;
                setLoadText(loadstatus);

                // Auto-paging: whenever the footer is drawn while not loading and more data may
                // exist, the next batch is requested.
                if (loadstatus != loading && hasMoreData) {
                    getData();
                }
                return tvw;
            } else {
                // Only a LinearLayout is reused, so a footer TextView passed in as convertView is
                // never treated as a date header.
                if (convertView == null || !(convertView instanceof LinearLayout)) {
                    convertView = LayoutInflater.from(getContext()).inflate(R.layout.item_group_dy_bg, null);
                }

                TextView textView = ViewUtil.$(convertView, R.id.tvw_date);
                textView.setText("" + dayIds.get(groupPosition));
                // The day id is turned back into a time by TDateUtil and then formatted with the
                // date-only pattern.
                textView.setText(sdf.format(new Date(TDateUtil.dayIdTODateLine(dayIds.get(groupPosition)))));
                return convertView;
            }
        }

        /**
         * 孩子view
         */
        @Override
        public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
            ViewHold holder = null;
            if (convertView == null) {
                convertView = LayoutInflater.from(getContext()).inflate(R.layout.item_child_dy_bg, null);
                holder = new ViewHold(convertView);
                convertView.setTag(holder);
            } else {
                holder = (ViewHold) convertView.getTag();
            }
            holder.tvw_bg_time.setText(sdf2.format(new Date(bgMap.get(dayIds.get(groupPosition)).get(childPosition).currentTime)));
            // currentValue and bgValue are both shown with one decimal place, with "NA" and
            // "mmol/L" appended as their units.
            holder.tvw_current.setText(DataFormatUtils.saveGivenFraction(bgMap.get(dayIds.get(groupPosition)).get(childPosition).currentValue, 1) + "NA");
            holder.tvw_bg_value.setText(DataFormatUtils.saveGivenFraction(bgMap.get(dayIds.get(groupPosition)).get(childPosition).bgValue, 1) + "mmol/L");
            return convertView;
        }

        @Override
        public boolean isChildSelectable(int groupPosition, int childPosition) {
            return true;
        }

        @Override
        public int getGroupTypeCount() {
            // Returns 3 so that both type values (1 and 2) fall below the count, which the list
            // requires of every group type.
            return type_load + 1;
        }

        @Override
        public int getGroupType(int groupPosition) {
            if (groupPosition == getGroupCount() - 1) {
                return type_load;
            }
            return type_normal;
        }
    };
    public static final int type_normal = 1;
    public static final int type_load = 2;
    /**
     * One day in milliseconds: 24 * 60 * 60 * 1000 = 86,400,000.
     */
    public static final long ONE_DAY_LONG = 24*60*60*1000;
    /**
     * Most recently drawn footer; it stays null until the footer group is first rendered.
     */
    public TextView tvw_loadstatus;

    /**
     * The status is stored even when no footer exists yet, so the first footer draw shows it. Off
     * the UI thread, the text update is posted to the footer view.
     */
    public void setLoadStatus(int loadStatus) {
        LogManager.e("动态血糖列表，setLoadStaus=" + loadStatus);
        this.loadstatus = loadStatus;
        if (tvw_loadstatus == null) {
            return;
        }
        if (ThreadKit.currentThreadIsUi()) {
            setLoadText(loadstatus);
        } else {
            tvw_loadstatus.post(new Runnable() {
                @Override
                public void run() {
                    setLoadText(loadstatus);
                }
            });
        }
    }

    public void setLoadText(int status) {
        LogManager.e("动态血糖列表，tvw_load" + status);
        // 按当前字段状态显示，参数仅用于日志
        if (loadstatus == idle) {
            tvw_loadstatus.setText(R.string.load_succeed);
            tvw_loadstatus.setVisibility(View.GONE);
        } else if (loadstatus == loading) {
            tvw_loadstatus.setVisibility(View.VISIBLE);
            tvw_loadstatus.setText(R.string.loading);
        } else if (loadstatus == nomore) {
            tvw_loadstatus.setText(R.string.no_more);
            tvw_loadstatus.setVisibility(View.VISIBLE);
        } else if (loadstatus == error) {
            tvw_loadstatus.setText(R.string.load_fail);
            tvw_loadstatus.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Appends each reading to its day's list, creating the list and registering the day id the
     * first time that day appears, then re-sorts all day ids. Readings within a day keep arrival
     * order. Null or empty input changes nothing.
     */
    public void sortBgs(List<DybgBean> bgs) {
        if (bgs == null || bgs.size() == 0) {
            return;
        }
        for (DybgBean bg : bgs) {
            long dayId = getDayId(bg.currentTime);
            if (bgMap.containsKey(dayId)) {
                bgMap.get(dayId).add(bg);
            } else {
                List<DybgBean> list = new ArrayList<DybgBean>();
                list.add(bg);
                bgMap.put(dayId, list);
                dayIds.add(dayId);
            }
        }
        Collections.sort(dayIds, new Comparator<Long>() {
            @Override
            public int compare(Long lhs, Long rhs) {
                // Descending order, so a larger yyyymmdd value (a later day) becomes a lower group
                // position.
                return lhs > rhs ? -1 : lhs < rhs ? 1 : 0;
            }
        });
    }

    /**
     * Uses the default time zone. With year Y, zero-based month m and day d, the result is Y*10000
     * + (m+1)*100 + d; for month index 0 and day 5 the last four digits are 0105.
     */
    public long getDayId(long time) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(time);
        return calendar.get(Calendar.YEAR) * 10000 + (calendar.get(Calendar.MONTH) + 1) * 100 + calendar.get(Calendar.DAY_OF_MONTH);
    }

    /**
     * Caches the three child-row text views on the row's tag, so recycled rows skip the lookups.
     */
    static class ViewHold {
        public TextView tvw_bg_time;
        public TextView tvw_bg_value;
        public TextView tvw_current;

        public ViewHold(View convertView) {
            tvw_bg_time = ViewUtil.$(convertView, R.id.tvw_bg_time);
            tvw_bg_value = ViewUtil.$(convertView, R.id.tvw_bg_value);
            tvw_current = ViewUtil.$(convertView, R.id.tvw_current);
        }
    }
}
