/*
 * Lets the user tick oral drug types from the full list in the local drug database and returns the
 * ticked ones to the caller. The earlier choice is rebuilt from a comma-separated list of ids
 * stored in the member settings under oral_drug. prepareData loads the full list, and it loads it
 * again whenever DrugDataHelper reports new data. The selection lives in selectDrugTypes, which
 * the adapter both reads and edits, and finish always sends it back as the result.
 */
package so.ttq.activites;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.pelnovia.talnelor.t.tools.utils.ViewUtil;

import java.util.ArrayList;
import java.util.List;

import so.ttq.Config;
import so.ttq.R;
import so.ttq.db.dao.imp.DrugsDaoImpl;
import so.ttq.domain.bean.other.OralDrugTypeBean;
import so.ttq.manager.WrapContentLinearLayoutManager;
import so.ttq.v3.activites.plan.v2.DrugDataHelper;
import so.ttq.v3.app.activity.AppActivity;
import so.ttq.v3.utils.ActionBarUtils;

public class DrugSelectActivity2 extends AppActivity implements DrugDataHelper.DataLoadListener {

    public static final String KEY_DRUG = "select_oral_drug";
    public static final int REQUEST_CODE = 123;
    private RecyclerView mRcv;
    private RcvAdapter mAdapter;
    List<OralDrugTypeBean> datas;
    /**
     * The current selection doubles as the result payload, so it has to be an ArrayList of
     * parcelable beans for putParcelableArrayListExtra.
     */
    private ArrayList<OralDrugTypeBean> selectDrugTypes = new ArrayList<OralDrugTypeBean>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_drug_select);
        ActionBarUtils.initToolbarAndSetTitleText(this, R.string.title_drugtype);

        mAdapter = new RcvAdapter();

        String data = Config.User.createMemberHelper().get("oral_drug", "");
        // An empty setting splits into one empty string. That string is looked up like any other
        // id and kept only if the lookup returns a bean.
        String[] split = data.split(",");

        for (int i = 0; i < split.length; i++) {
            OralDrugTypeBean tmp = new DrugsDaoImpl(this).getDrugType(split[i]);
            if (tmp != null) {
                selectDrugTypes.add(tmp);
            }
        }

        prepareData();
        // Registered here and removed in onDestroy, so the helper stops calling into this activity
        // once it is destroyed.
        DrugDataHelper.getInstance().addListener(this);

        mRcv = (RecyclerView) findViewById(R.id.rcv);
        mRcv.setLayoutManager(new WrapContentLinearLayoutManager(this));
        mRcv.setAdapter(mAdapter);
    }

    @Override
    public void finish() {

        // Each call to finish, whatever triggered it, reports RESULT_OK with the selection as it
        // stands at that moment.
        Intent intent = new Intent();
        intent.putParcelableArrayListExtra(KEY_DRUG, selectDrugTypes);
        setResult(RESULT_OK, intent);

        super.finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        DrugDataHelper.getInstance().removeListener(this);
    }

    class RcvAdapter extends RecyclerView.Adapter<ItemHolder> {
        @Override
        public ItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View convertView = LayoutInflater.from(DrugSelectActivity2.this).inflate(R.layout.item_type2_of_listview, null);
            return new ItemHolder(convertView);
        }

        @Override
        public void onBindViewHolder(final ItemHolder holder, final int position) {
            holder.title.setText(datas.get(position).title);
            // Reset first because holders are recycled. The mark is then set if any selected bean
            // has the same id as this row.
            holder.box.setSelected(false);
            for (int i = 0; i < selectDrugTypes.size(); i++) {
                OralDrugTypeBean dt = selectDrugTypes.get(i);
                if (datas.get(position).id == dt.id)
                    holder.box.setSelected(true);
            }
            holder.box.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    OralDrugTypeBean d = datas.get(position);
                    // Toggling uses contains and remove, which go through the bean's equals.
                    // notifyDataSetChanged then redraws every row from the list.
                    if (!selectDrugTypes.contains(d)) {
                        selectDrugTypes.add(d);
                        v.setSelected(true);
                    } else {
                        selectDrugTypes.remove(d);
                        v.setSelected(false);
                    }
                    mAdapter.notifyDataSetChanged();
                }
            });
        }

        @Override
        public int getItemCount() {
            // Zero until prepareData has filled datas.
            return datas == null ? 0 : datas.size();
        }

    }

    /**
     * context must be an Activity. The selection comes back under REQUEST_CODE in the KEY_DRUG
     * extra.
     */
    public static void into(Context context) {
        Intent intent = new Intent(context, DrugSelectActivity2.class);
        ((Activity) context).startActivityForResult(intent, REQUEST_CODE);
    }

    static class ItemHolder extends RecyclerView.ViewHolder {
        TextView title;
        ImageView box;

        public ItemHolder(View itemView) {
            super(itemView);
            title = (TextView) ViewUtil.$(itemView, R.id.id_item_textview_01);
            box = (ImageView) ViewUtil.$(itemView, R.id.id_item_imageview_01);
        }
    }

    public void prepareData() {
        datas = new DrugsDaoImpl(this).getAllDrugTypes();
        // The database read runs on the calling thread. Only the refresh is posted, so it runs on
        // the UI thread whichever thread called this method.
        runOnUiThread(new Runnable() {

            @Override
            public void run() {
                mAdapter.notifyDataSetChanged();
            }
        });

    }

    @Override
    public void onDataLoad() {
        prepareData();
    }
}
