/*
 * Lists reference glucose readings for memberId, fetched from the server for the range from 0 to
 * now, with one row per reading showing its time and value. getData submits the request on a
 * worker thread, then swaps the whole list and notifies the adapter on the UI thread. changeRef
 * opens a dialog that edits one reading's value and time in place and refreshes the rows.
 */
package so.ttq.fragment;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import cn.pelnovia.talnelor.t.tools.other.OnClickOfSingleListener;
import cn.pelnovia.talnelor.t.tools.utils.ThreadUtil;
import cn.pelnovia.talnelor.t.tools.utils.ViewUtil;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import so.ttq.R;
import so.ttq.dialog.imp.record.DateTimeDialog;
import so.ttq.domain.bean.device.DybgBean;
import so.ttq.helper.EditHelper;
import so.ttq.holder.from.OptionDateTimeHolder;
import so.ttq.protocol.iprivate.get.GetDyRefBgListProtocol;
import so.ttq.utils.DataFormatUtils;
import so.ttq.v3.base.fragment.V3BasisFragment;

public class RefListFragment extends V3BasisFragment implements AdapterView.OnItemClickListener {
    /**
     * Used both to display times and to parse them back in changeRef, so editing keeps minute
     * precision only.
     */
    private static final String pattern = "yyyy年MM月dd日 HH:mm";
    private ListView lvw_refs;
    /**
     * Replaced as a whole by getData; the adapter always reads this field directly.
     */
    List<DybgBean> refBgs = new ArrayList<DybgBean>();
    long memberId;
    private SimpleDateFormat sdf = new SimpleDateFormat(pattern);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_ref_list, null);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        lvw_refs = ViewUtil.$(view, R.id.lvw_refs);
        // The adapter is attached before the request starts, so posted results only need a notify.
        setData();
        lvw_refs.setOnItemClickListener(this);
        getData();
    }

    /**
     * Reads refBgs on each call, so assigning a new list and notifying is enough to refresh the
     * rows.
     */
    private BaseAdapter mAdapter = new BaseAdapter() {
        @Override
        public int getCount() {
            return refBgs.size();
        }

        @Override
        public Object getItem(int position) {
            return refBgs.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            Holder holder = null;
            if (convertView == null) {
                convertView = LayoutInflater.from(getContext()).inflate(R.layout.item_ref_list, null);
                holder = new Holder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (Holder) convertView.getTag();
            }
            holder.tvw_bg_time.setText(sdf.format(new Date(refBgs.get(position).currentTime)));
            // The value is rounded to one decimal place and shown with mmol/L.
            holder.tvw_bg_value.setText(DataFormatUtils.saveGiveFraction(refBgs.get(position).bgValue, 1) + "mmol/L");
            return convertView;
        }
    };

    public void setData() {
        lvw_refs.setAdapter(mAdapter);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

    }

    /**
     * 修改参照血糖
     */
    public void changeRef(final DybgBean bean) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        View root = LayoutInflater.from(getContext()).inflate(R.layout.dialog_add_ref_bg, null);
        builder.setView(root);
        final AlertDialog alertDialog = builder.create();
        alertDialog.show();

        TextView btnOk = ViewUtil.$(root, R.id.btn_ok);
        final TextView tvw_ref_time = ViewUtil.$(root, R.id.tvw_ref_time);
        final EditText et_ref_value = ViewUtil.$(root, R.id.et_ref_value);
        tvw_ref_time.setText(sdf.format(new Date(bean.currentTime)));
        // Pre-fills the value and the input rules, so pressing OK without edits keeps the same
        // number.
        et_ref_value.setText(String.valueOf(bean.bgValue));
        EditHelper.recordEditBGInputType(et_ref_value);

        btnOk.setOnClickListener(new OnClickOfSingleListener() {
            @Override
            protected void click(View v) {
                // Work happens only while the dialog is still showing, so a repeated tap after
                // dismissal does nothing.
                if (alertDialog != null && alertDialog.isShowing()) {
                    alertDialog.dismiss();
                    try {
                        bean.bgValue = Double.valueOf(et_ref_value.getEditableText().toString());
                    } catch (NumberFormatException e) {
                        // 输入为空或无效时保留原值
                        e.printStackTrace();
                    }
                    try {
                        // The time is read back from the displayed text, so seconds are lost: a
                        // reading at 10:15:42 becomes 10:15:00. A parse failure keeps the old
                        // time.
                        bean.currentTime = sdf.parse(tvw_ref_time.getText().toString()).getTime();
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }

                    mAdapter.notifyDataSetChanged();
                }
            }
        });
        // The picker changes only the displayed text; the bean's time is updated when OK is
        // pressed.
        tvw_ref_time.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DateTimeDialog dateTimeDialog = new DateTimeDialog(RefListFragment.this.getContext());
                dateTimeDialog.setDefuatDate(bean.currentTime);
                dateTimeDialog.setCallBack(new OptionDateTimeHolder.Callback() {
                    @Override
                    public void onCallback(long time) {
                        tvw_ref_time.setText(sdf.format(new Date(time)));
                    }
                });
                dateTimeDialog.show();
            }
        });
    }

    /**
     * 获取数据
     */
    public void getData() {
        // The request object is built on the calling thread and submitted on the worker. Its range
        // from 0 to now covers every reading up to this moment.
        final GetDyRefBgListProtocol protocol = new GetDyRefBgListProtocol(getContext(), memberId, 0L, System.currentTimeMillis());
        ThreadUtil.execute(new Runnable() {
            @Override
            public void run() {
                boolean result = protocol.submit();
                if (result) {
                    final List<DybgBean> bgs = (List<DybgBean>) protocol.getData();
                    lvw_refs.post(new Runnable() {
                        @Override
                        public void run() {
                            // A null result keeps the current list; a failed request posts
                            // nothing.
                            if (bgs == null) {
                                return;
                            }
                            // The list is replaced and the adapter notified on the UI thread through post.
                            refBgs = bgs;
                            mAdapter.notifyDataSetChanged();
                        }
                    });
                }
            }
        });
    }

    /**
     * Caches the time and value views on the row's tag for reuse.
     */
    static class Holder {
        TextView tvw_bg_time;
        TextView tvw_bg_value;

        public Holder(View convertView) {
            tvw_bg_time = ViewUtil.$(convertView, R.id.tvw_bg_time);
            tvw_bg_value = ViewUtil.$(convertView, R.id.tvw_bg_value);
        }
    }
}
