/*
 * Shows the records of one glucose meter whose id and serial are passed in the launching Intent.
 * onCreate reads the extras and picks the title from the device type. It shows the serial as the
 * subtitle and gives the id and type to TTQBgDeviceRecordAdapter along with the list view. The
 * adapter reports its data size back through a listener, which shows or hides the empty-state
 * label.
 */
package so.ttq.tv3.hardware.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import se.emilsjolander.stickylistheaders.ExpandableStickyListHeadersListView;

import so.ttq.R;
import so.ttq.adapter.OnDataSizeChangeListener;
import so.ttq.tv3.hardware.adapter.TTQBgDeviceRecordAdapter;
import so.ttq.v3.app.activity.AppActivity;

public class TTQBgDataActivity extends AppActivity
{
    private ExpandableStickyListHeadersListView listView;
    private TTQBgDeviceRecordAdapter bgDeviceRecordAdapter;

    private long bgmID;
    private String smei;
    private int devicesType;
    private TextView tv_empty;
    private TextView mSubTitle;

    /**
     * Leaves out devicesType, so onCreate falls back to type 1 and the non-type-4 title.
     */
    public static void into(Context mContext, long bgmID, String smei)
    {
        Intent intent = new Intent(mContext, TTQBgDataActivity.class);
        intent.putExtra("bgmID", bgmID);
        intent.putExtra("smei", smei);

        mContext.startActivity(intent);
    }

    public static void into(Context mContext, long bgmID, String smei, int devicesType)
    {
        Intent intent = new Intent(mContext, TTQBgDataActivity.class);
        intent.putExtra("bgmID", bgmID);
        intent.putExtra("smei", smei);
        intent.putExtra("devicesType", devicesType);
        mContext.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);


        // -1 is the default when no id extra was sent; the screen then finishes before any layout
        // is inflated, so nothing below runs.
        bgmID = getIntent().getLongExtra("bgmID", -1);
        smei = getIntent().getStringExtra("smei");
        devicesType = getIntent().getIntExtra("devicesType", 1);
        if (bgmID == -1)
        {
            finish();
            return;
        }
        setContentView(R.layout.activity_ttq_bgdata);
        // Only type 4 gets the first title; every other value, including the default 1, gets the
        // second.
        if (devicesType == 4)
        {
            setTitleText("微策血糖仪数据");
        } else
        {
            setTitleText("小糖医数据");
        }

        mSubTitle = findViewById(R.id.id_appbar_subtitle);
        mSubTitle.setText("SN:" + smei);

        listView = (ExpandableStickyListHeadersListView) findViewById(R.id.id_listview_01);
        tv_empty = (TextView) findViewById(R.id.empty);
        // No call in this class loads records, so filling the list is left to the adapter, which
        // gets the list view, meter id and device type.
        bgDeviceRecordAdapter = new TTQBgDeviceRecordAdapter(this, listView, null, false, bgmID, devicesType);
        bgDeviceRecordAdapter.setOnDataSizeChangeListener(new OnDataSizeChangeListener()
        {
            @Override
            public void onDataSizeChange(int size)
            {
                // A size of zero shows tv_empty, and any positive size hides it, so the label
                // tracks each change the adapter reports.
                if (size > 0)
                {
                    tv_empty.setVisibility(View.GONE);
                } else
                {
                    tv_empty.setVisibility(View.VISIBLE);
                }
            }
        });


    }
}
