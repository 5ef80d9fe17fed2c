/*
 * Shows the growth data of one or more children: a horizontal list to pick a child, tabbed charts
 * for the picked child, and buttons to add a record or open that child's record list. setData
 * fills the views from a GrowChildDataBean, and the adapter's selection callback changes which
 * child is current; both copy that child's id, records and age into fields. Adding a record opens
 * an edit dialog, and RecordAsyncTask sends the record off the UI thread. On success it appends
 * the server's record to the child's list inside growChildData and redraws the charts. It then
 * shows a hint that compares length, weight and head circumference against age-indexed reference
 * tables held by the tab adapter.
 */
package so.ttq.tv3.grow.fragment;

import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;

import so.ttq.R;
import so.ttq.tv3.grow.adapter.GrowChildAdapter;
import so.ttq.tv3.grow.adapter.GrowChildTabAdapter;
import so.ttq.tv3.grow.bean.AgeHeightBean;
import so.ttq.tv3.grow.bean.AgeWeightBean;
import so.ttq.tv3.grow.bean.DayRecord;
import so.ttq.tv3.grow.bean.GrowChildDataBean;
import so.ttq.tv3.grow.bean.MonthRecord;
import so.ttq.tv3.grow.protocol.SaveChildGrowthRecordProtocol;
import so.ttq.ui.layout.NoScrollViewPager;
import so.ttq.ui.layout.WrapContentLinearLayoutManager;
import so.ttq.utils.THintUtil;
import so.ttq.v3.app.fragment.AppFragment;
import so.ttq.v3.parser.GsonSupport;
import so.ttq.v3.protocol.AppDataParcel;
import so.ttq.v3.protocol.exception.HttpProtocolException;
import so.ttq.v3.ui.atys.growth.GrowthListAty;
import so.ttq.v3.ui.atys.growth.GrowthRecord;
import so.ttq.v3.ui.atys.growth.GrowthRecordEditDlg;
import so.ttq.v3.ui.atys.growth.GrowthRecordEditHintDlg;

public class GrowChildFragment extends AppFragment {

    /**
     * Holds the add and list buttons together; it is hidden whenever there are no children, so
     * those buttons only work while growChildList has an entry at point.
     */
    private View mBtns;

    private LinearLayout ly_null;
    private LinearLayout ly_grow_child;
    private TextView tv_msg_year;
    private TextView tv_msg;

    private TabLayout mSlidingTabLayout;
    private NoScrollViewPager mViewPager;

    private GrowChildTabAdapter growChildTabAdapter;

    private RecyclerView mRecyclerView;

    private GrowChildAdapter growChildAdapter;

    private TextView tv_nickname;

    /**
     * The adapter is handed this same list object, so setData refills it in place with clear and
     * addAll rather than replacing it.
     */
    private List<GrowChildDataBean.GrowChild> growChildList = new ArrayList<>();

    private View bt_add;
    private View mGrowthListBtn;

    private GrowChildDataBean growChildData;
    /**
     * child_id, growth_record and age always describe the child at point, and only setData and the
     * selection callback assign them.
     */
    private long child_id;
    private List<GrowthRecord> growth_record;
    private int age;

    /**
     * Index of the selected child, valid for growChildList and growChildData.list; it starts at 0
     * and survives data refreshes while still in range.
     */
    private int point = 0;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_grow_child, null);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        mBtns = view.findViewById(R.id.app_btns_layout);

        ly_null = (LinearLayout) view.findViewById(R.id.id_ly_null);
        tv_msg_year = (TextView) view.findViewById(R.id.id_tvw_hint_year);
        tv_msg = (TextView) view.findViewById(R.id.id_tvw_hint);
        ly_grow_child = (LinearLayout) view.findViewById(R.id.id_ly_grow_child);

        mRecyclerView = (RecyclerView) view.findViewById(R.id.id_recyclerview);
        mRecyclerView.setLayoutManager(new WrapContentLinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        growChildAdapter = new GrowChildAdapter(getActivity(), growChildList);
        mRecyclerView.setAdapter(growChildAdapter);

        tv_nickname = (TextView) view.findViewById(R.id.id_tvw_nickname);

        mSlidingTabLayout = (TabLayout) view.findViewById(R.id.id_PagerSlidingTabStrip);
        mViewPager = (NoScrollViewPager) view.findViewById(R.id.id_viewpager);
        growChildTabAdapter = new GrowChildTabAdapter(getChildFragmentManager());
        mViewPager.setAdapter(growChildTabAdapter);
        // Keeps up to five pages on each side of the current tab alive, so the chart pages are not
        // rebuilt when switching tabs.
        mViewPager.setOffscreenPageLimit(5);

        mSlidingTabLayout.setupWithViewPager(mViewPager);

        bt_add = view.findViewById(R.id.app_add_btn);
        mGrowthListBtn = view.findViewById(R.id.app_enter_btn);

        bt_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showGrowthEditDlg();
            }
        });

        // Relies on setData having stored growChildData first, because the callback reads the
        // selected child from growChildData.list, not from growChildList.
        growChildAdapter.setSelectCallBack(new GrowChildAdapter.SelectCallBack() {
            @Override
            public void selectPoint(int pos) {
                point = pos;

                growChildTabAdapter.setData(growChildData, pos);
                growth_record = growChildData.list.get(pos).growth_record;
                child_id = growChildData.list.get(pos).child_id;
                age = growChildData.list.get(pos).age;
                tv_nickname.setText(growChildData.list.get(pos).name + "的生长记录曲线");
            }
        });
    }

    //添加生长记录
    private void showGrowthEditDlg() {
        // birthday is in seconds and is scaled to milliseconds for the dialog, for example
        // 1600000000 becomes 1600000000000.
        GrowthRecordEditDlg dialog = GrowthRecordEditDlg.newInstance(
                null,
                growChildList.get(point).birthday * 1000L,
                null
        );
        dialog.setCancelable(true);
        dialog.setOnResultCallback(new GrowthRecordEditDlg.OnResultCallback() {
            @Override
            public void onResult(String tag, GrowthRecord result) {
                RecordAsyncTask task = new RecordAsyncTask();
                // Each saved record starts its task on a newly created cached thread pool rather
                // than the default AsyncTask executor.
                task.executeOnExecutor(Executors.newCachedThreadPool(), result);
            }
        });
        dialog.show(getChildFragmentManager(), null);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        mGrowthListBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showGrowthList();
            }
        });
    }

    //生长记录列表
    private void showGrowthList() {
        // Opens the list for the child whose id was last copied from point, so before any setData
        // call it passes 0.
        startActivity(GrowthListAty.enterIntent(getActivity(), child_id));
    }

    /**
     * Must be called after onViewCreated, since it touches the views directly; a null or empty
     * list shows the two message texts and hides the chart area and buttons.
     */
    public void setData(GrowChildDataBean data) {
        growChildData = data;
        if (data.list != null && data.list.size() > 0) {
            ly_null.setVisibility(View.GONE);
            ly_grow_child.setVisibility(View.VISIBLE);
            mBtns.setVisibility(View.VISIBLE);
            growChildList.clear();
            growChildList.addAll(data.list);
            growChildAdapter.notifyDataSetChanged();

            // Keeps the selection across refreshes when possible; for example, point 2 with a new
            // list of two children falls back to child 0.
            if (point >= data.list.size()) {
                point = 0;
            }
            growChildTabAdapter.setData(data, point);
            age = data.list.get(point).age;
            child_id = data.list.get(point).child_id;
            growth_record = data.list.get(point).growth_record;
            tv_nickname.setText(data.list.get(point).name + "的生长记录曲线");
        } else {
            ly_null.setVisibility(View.VISIBLE);
            ly_grow_child.setVisibility(View.GONE);
            mBtns.setVisibility(View.GONE);
            tv_msg_year.setText(data.msg1);
            tv_msg.setText(data.msg2);
        }
    }

    /**
     * Sends one new growth record for the child selected when the task is created, appends the
     * server's copy to that child's records, then refreshes the charts and shows the hint on the
     * UI thread.
     */
    public class RecordAsyncTask extends AsyncTask {

        /**
         * These three fields are captured when the task object is built on the UI thread, before
         * doInBackground runs, so later selection changes do not redirect the request.
         */
        private final long childId = child_id;
        private final List<GrowthRecord> records = growth_record;
        private final int pos = point;

        @Override
        protected Object doInBackground(Object[] objects) {
            GrowthRecord record = (GrowthRecord) objects[0];
            SaveChildGrowthRecordProtocol protocol = SaveChildGrowthRecordProtocol.newInstanceOfAdd(childId, record.length, record.weight, record.head_circumference, record.add_time);
            try {
                AppDataParcel parcel = (AppDataParcel) protocol.submit();
                if (parcel.isSucceed()) {
                    GrowthRecord grow = (GrowthRecord) GsonSupport.IMPL.parseJson(parcel.getDataString(), new TypeToken<GrowthRecord>() {
                    }.getType());

                    // records is the list inside growChildData of the child selected when this
                    // task was created, so appending to it is what makes the new point appear
                    // when the tab adapter is given growChildData again.
                    // The fragment may be detached by the time the request returns; then the
                    // record is not appended here and the chart refresh and hint are skipped.
                    if (getActivity() != null) {
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                records.add(grow);
                                // Redraws using the current point, not pos, so the charts of
                                // whichever child is shown now are rebuilt from growChildData,
                                // which already holds the appended record.
                                growChildTabAdapter.setData(growChildData, point);
                                // Any exception while building the hint is dropped, so a failure
                                // there only costs the hint dialog; the charts are already
                                // updated. The hint is shown only while the same child is selected.
                                if (pos == point) {
                                    try {
                                        showGrowthHintDlg(record);
                                    } catch (Exception e) {
                                    }
                                }
                            }
                        });
                    }
                } else {
                    // The server's own message is shown when it answers without success; only an
                    // HttpProtocolException gets the fixed network text below.
                    THintUtil.t(parcel.message());
                }
            } catch (HttpProtocolException e) {
                e.printStackTrace();
                THintUtil.t("保存失败，请检查网络后重试");
            }
            // The result is not used, since the task overrides neither onPostExecute nor any other
            // callback.
            return null;
        }
    }

    /**
     * Reads the selected child and the three reference tables from the tab adapter, appends one
     * line per measure that has a matching age range, and shows the lines in a hint dialog.
     */
    private void showGrowthHintDlg(GrowthRecord record) {
        GrowChildDataBean.GrowChild c_d = growChildList.get(point);
        AgeHeightBean c_h = growChildTabAdapter.getAgeHeightBean();
        AgeWeightBean c_w = growChildTabAdapter.getAgeWeightBean();
        AgeHeightBean c_f = growChildTabAdapter.getAgeHeadBean();
        StringBuffer sb = new StringBuffer();

        // add_time and birthday are both in seconds; a positive gap is turned into whole days, for
        // example 172800 seconds becomes 2 days.
        long t = record.add_time - c_d.birthday;
        if (t > 0) {
            t = t / 60 / 60 / 24;
        }

        if (c_h != null) {
            // Under 731 days and from 731 to 1856 days both use the daily tables at index t; only
            // the wording differs between the two ranges.
            if (t < 731) {
                DayRecord dayHei;
                // A sex value of 1 selects the boy tables; any other value selects the girl
                // tables.
                if (c_d.sex == 1) {
                    dayHei = c_h.boy_5.get((int) t);
                } else {
                    dayHei = c_h.girl_5.get((int) t);
                }
                // A value below SD2neg or above SD2 of the reference row gets a warning line, and
                // anything in between gets the positive line.
                if (record.length < dayHei.SD2neg) {
                    sb.append("身长比同龄人发育缓慢哦，建议去医院检查有无特殊原因。\n");
                } else if (record.length > dayHei.SD2) {
                    sb.append("咦，身长异于常人，建议去医院检查有无特殊原因。\n");
                } else {
                    sb.append("哇喔，身长发育良好，继续保持！\n");
                }
            } else if (t < 1857) {
                DayRecord dayHei;
                if (c_d.sex == 1) {
                    dayHei = c_h.boy_5.get((int) t);
                } else {
                    dayHei = c_h.girl_5.get((int) t);
                }
                if (record.length < dayHei.SD2neg) {
                    sb.append("身高比同龄人发育缓慢哦，建议去医院检查有无特殊原因。\n");
                } else if (record.length > dayHei.SD2) {
                    sb.append("咦，身高异于常人，建议去医院检查有无特殊原因。\n");
                } else {
                    sb.append("哇喔，身高发育良好，继续保持！\n");
                }
            } else if (t < 6940) {
                // From 1857 days up to 6939 days the tables are monthly and start at month 61,
                // which is why 61 is subtracted.
                MonthRecord monthHei;
                if (c_d.sex == 1) {
                    // Dividing by 30.4375, the days in an average month, gives whole months; for
                    // example 2000 days gives month 65, which is row 4.
                    monthHei = c_h.boy_19.get((int) (t / 30.4375) - 61);
                } else {
                    monthHei = c_h.girl_19.get((int) (t / 30.4375) - 61);
                }
                if (record.length < monthHei.SD2neg) {
                    sb.append("身高比同龄人发育缓慢哦，建议去医院检查有无特殊原因。\n");
                } else if (record.length > monthHei.SD2) {
                    sb.append("咦，身高异于常人，建议去医院检查有无特殊原因。\n");
                } else {
                    sb.append("哇喔，身高发育良好，继续保持！\n");
                }
            }
        }

        if (c_w != null) {
            if (t < 731) {
                DayRecord dayWei;
                if (c_d.sex == 1) {
                    dayWei = c_w.boy_5.get((int) t);
                } else {
                    dayWei = c_w.girl_5.get((int) t);
                }
                if (record.weight < dayWei.SD2neg) {
                    sb.append("体重比同龄人轻哦，快找营养师了解下消瘦原因！\n");
                } else if (record.weight > dayWei.SD2) {
                    sb.append("哎呀，超重啦，快找营养师了解下超重原因！\n");
                } else {
                    sb.append("哇喔，体重在健康范围内，继续保持！\n");
                }
            } else if (t < 1857) {
                DayRecord dayWei;
                if (c_d.sex == 1) {
                    dayWei = c_w.boy_5.get((int) t);
                } else {
                    dayWei = c_w.girl_5.get((int) t);
                }
                if (record.weight < dayWei.SD2neg) {
                    sb.append("体重比同龄人轻哦，快找营养师了解下消瘦原因！\n");
                } else if (record.weight > dayWei.SD2) {
                    sb.append("哎呀，超重啦，快找营养师了解下超重原因！\n");
                } else {
                    sb.append("哇喔，体重在健康范围内，继续保持！\n");
                }
            } else if (t < 3713) {
                MonthRecord monthWei;
                if (c_d.sex == 1) {
                    monthWei = c_w.boy_10.get((int) (t / 30.4375) - 61);
                } else {
                    monthWei = c_w.girl_10.get((int) (t / 30.4375) - 61);
                }
                if (record.weight < monthWei.SD2neg) {
                    sb.append("体重比同龄人轻哦，快找营养师了解下消瘦原因！\n");
                } else if (record.weight > monthWei.SD2) {
                    sb.append("哎呀，超重啦，快找营养师了解下超重原因！\n");
                } else {
                    sb.append("哇喔，体重在健康范围内，继续保持！\n");
                }
            }
        }

        if (c_f != null) {
            // Head circumference is checked only for ages below 1857 days, using the daily tables
            // as for length and weight.
            if (t < 1857) {
                DayRecord dayFirD;
                if (c_d.sex == 1) {
                    dayFirD = c_f.boy_5.get((int) t);
                } else {
                    dayFirD = c_f.girl_5.get((int) t);
                }
                if (record.head_circumference < dayFirD.SD2neg) {
                    sb.append("头围不达标哦，建议尽快就诊\n");
                } else if (record.head_circumference > dayFirD.SD2) {
                    // Both out-of-range directions append the same line, so the hint does not say
                    // whether the value is high or low.
                    sb.append("头围不达标哦，建议尽快就诊\n");
                } else {
                    sb.append("头围发育正常哦，不用担心！\n");
                }
            }
        }

        // No dialog is shown when no table applied, for example when all three tables are null or
        // the age is past every range.
        if (!TextUtils.isEmpty(sb.toString())) {

            GrowthRecordEditHintDlg dialog = GrowthRecordEditHintDlg.newInstance(
                    sb.toString()
            );
            dialog.setCancelable(true);
            dialog.show(getChildFragmentManager(), null);
        }
    }

}
