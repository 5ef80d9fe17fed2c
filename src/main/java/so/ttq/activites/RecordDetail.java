/*
 * Shows every blood sugar record of one day in a list, for the local user or for a family member,
 * and is opened through into with a day timestamp and a member id. onCreate reads both extras,
 * titles the toolbar with the date, shows a progress dialog and loads on a worker thread. With
 * member id -1 it reads the local database; otherwise it submits a blood sugar target request and
 * a record list request, cleans each record against that target and sorts them newest first. The
 * shared records list is refilled only on the UI thread, and the adapter reads it to build each
 * row.
 */
package so.ttq.activites;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;

import cn.pelnovia.talnelor.t.tools.utils.ThreadUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import so.ttq.R;
import so.ttq.db.engine.imp.TTQDBCoreEngine;
import so.ttq.domain.bean.other.BloodSugarTargetBean;
import so.ttq.domain.bean.record.RecordBean;
import so.ttq.factory.DialogFactory;
import so.ttq.holder.include.FullRecrodEntryHolder3;
import so.ttq.protocol.iprivate.get.GetBgListProtocol;
import so.ttq.protocol.iprivate.get.GetInfoProtocol;
import so.ttq.utils.TDateUtil;
import so.ttq.utils.THintUtil;
import so.ttq.v3.app.activity.AppActivity;
import so.ttq.v3.utils.ActionBarUtils;

public class RecordDetail extends AppActivity {

    /**
     * Filled from the "data2" extra; -1, also the default when the extra is missing, selects the
     * local user's own records.
     */
    private long mMemberId;
    /**
     * Day timestamp in milliseconds from the "data1" extra, falling back to the current time when
     * absent.
     */
    private long dateline;

    /**
     * Backing list of mAdapter; it is cleared and refilled only inside runOnUiThread blocks, so
     * getCount and getView never see it change mid-layout.
     */
    private List<RecordBean> records = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Intent intent = getIntent();
        if (null == intent) {
            throw new IllegalArgumentException("传递参数异常");
        } else {
            // The keys "data1" and "data2" must match those written by into.
            dateline = intent.getLongExtra("data1", System.currentTimeMillis());
            mMemberId = intent.getLongExtra("data2", -1);
        }

        setContentView(R.layout.activity_recorddetail);
        ActionBarUtils.initToolbarAndSetTitleText(this, new SimpleDateFormat("yyyy年MM月dd日").format(dateline));
        ListView lv = (ListView) findViewById(R.id.id_listview_01);
        lv.setAdapter(mAdapter);

        // Every branch below dismisses this dialog on the UI thread, whether loading succeeds or
        // fails.
        final Dialog dialog = DialogFactory.optionDialog(this, DialogFactory.Type.BAR, 1);
        dialog.show();

        ThreadUtil.execute(new Runnable() {
            @Override
            public void run() {
                // -1 means the local user's own records; otherwise load a member's records remotely
                if (-1 == mMemberId) {
                    // The query is keyed by the day string from TDateUtil.formatyyyyMMdd; a null
                    // result leaves the list empty.
                    final List<RecordBean> list = TTQDBCoreEngine.getInstance().loadOneDayFullRecord(TDateUtil.formatyyyyMMdd(dateline));
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Clearing first keeps a repeated load from duplicating rows.
                            records.clear();
                            if (null != list)
                                records.addAll(list);
                            mAdapter.notifyDataSetChanged();
                            dialog.dismiss();
                        }
                    });
                } else {

                    final GetInfoProtocol protocol = GetInfoProtocol.newBgTargetProtocol(RecordDetail.this, mMemberId);
                    final GetBgListProtocol bgListProtocol = new GetBgListProtocol(RecordDetail.this, mMemberId, dateline);
                    // Both requests run one after the other on this worker thread, and the second
                    // is sent even when the first fails, so both error messages can be shown.
                    boolean res1 = protocol.submit();
                    boolean res2 = bgListProtocol.submit();

                    if (res1 && res2) {

                        final List<RecordBean> list = (List<RecordBean>) bgListProtocol.getData();
                        final BloodSugarTargetBean target = (BloodSugarTargetBean) protocol.getData();

                        // Each record is cleaned first, then its blood sugar entry is cleaned
                        // against the member's target fetched above.
                        for (int i = 0, len = list.size(); i < len; i++) {
                            RecordBean rb = list.get(i);
                            rb.clean();
                            rb.bloodSugarEntry.clean(target);
                        }

                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                records.clear();
                                if (null != list) {
                                    // Only the remote branch sorts; local records keep the order
                                    // the database returns.
                                    Collections.sort(list, mComparator);
                                    records.addAll(list);
                                }
                                mAdapter.notifyDataSetChanged();
                                dialog.dismiss();
                            }
                        });
                    } else {
                        // Each failed request shows its own server message, then the screen closes
                        // with nothing displayed.
                        if (!res1)
                            THintUtil.t("" + protocol.getDataPackage().message);
                        if (!res2)
                            THintUtil.t("" + bgListProtocol.getDataPackage().message);
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                dialog.dismiss();
                            }
                        });
                        finish();
                    }
                }
            }
        });
    }

    private BaseAdapter mAdapter = new BaseAdapter() {
        @Override
        public int getCount() {
            return records.size();
        }

        @Override
        public Object getItem(int position) {
            return records.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A recycled row carries its holder as the view tag, set when the row is first created
            // below.
            FullRecrodEntryHolder3 holder;
            if (null != convertView)
                holder = (FullRecrodEntryHolder3) convertView.getTag();
            else {
                holder = new FullRecrodEntryHolder3(RecordDetail.this, false, null);
                convertView = holder.getView();
                convertView.setTag(holder);
            }

            if (null != holder) {
                RecordBean b = records.get(position);
                holder.setData(b);
                holder.refresh();
            }
            return convertView;
        }
    };

    // Newest records first
    Comparator<RecordBean> mComparator = new Comparator<RecordBean>() {
        @Override
        public int compare(RecordBean o1, RecordBean o2) {
            // Descending by mDateLine: for 200 against 100 it returns -1, so the record at 200
            // comes first; explicit comparisons avoid the overflow that subtracting two longs and
            // casting to int could cause.
            return o1.mDateLine > o2.mDateLine ? -1 : (o1.mDateLine < o2.mDateLine ? 1 : 0);
        }
    };

    /**
     * Starts this screen; pass -1 as the member id to show the local user's records.
     */
    public static void into(Context context, long dateline, long mMemberId) {
        Intent intent = new Intent(context, RecordDetail.class);
        intent.putExtra("data1", dateline);
        intent.putExtra("data2", mMemberId);
        context.startActivity(intent);
    }
}
