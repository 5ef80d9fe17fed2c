/*
 * Shows a member's records in an expandable sticky-header list and rebuilds its adapter when the
 * record store reports a change. memberId comes from the "data1" argument, and -1 means no member
 * was given. The store observer is registered in onStart and removed in onStop, so rebuilds only
 * happen while the fragment is started. A result for request 16 that carries a "new_record" id is
 * passed to the current adapter without a full rebuild.
 */
package so.ttq.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;

import se.emilsjolander.stickylistheaders.ExpandableStickyListHeadersListView;

import so.ttq.R;
import so.ttq.adapter.OnDataSizeChangeListener;
import so.ttq.adapter.imp.SectionRecordAdapter;
import so.ttq.db.engine.CoreEngine;
import so.ttq.db.engine.imp.TTQDBCoreEngine;
import so.ttq.v3.base.fragment.V3BasisFragment;

@SuppressLint("ValidFragment")
public class RecordDataFragment extends V3BasisFragment {
    private ExpandableStickyListHeadersListView listView;
    private TextView empty;

    /**
     * -1 is the "no member" marker. It stays in place when the fragment was built without
     * arguments or without the "data1" key.
     */
    private long memberId = -1;
    private SectionRecordAdapter mSectionRecordAdapter;

    public static RecordDataFragment newInstance(long memberId) {
        RecordDataFragment fragment = new RecordDataFragment();
        Bundle bundle = new Bundle();
        bundle.putLong("data1", memberId);
        fragment.setArguments(bundle);
        return fragment;
    }

    public static RecordDataFragment newInstance() {
        RecordDataFragment fragment = new RecordDataFragment();
        return fragment;
    }

    @Override
    public void onStart() {
        super.onStart();
        TTQDBCoreEngine.getInstance().registerXTYObserver(xtyObserver);
    }

    @Override
    public void onStop() {
        super.onStop();
        TTQDBCoreEngine.getInstance().unregisterXTYObserver(xtyObserver);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_recorddata, null);
        listView = view.findViewById(R.id.id_listview_01);
        empty = view.findViewById(R.id.empty);
        Bundle arguments = getArguments();

        if (arguments != null) {
            // The default of -1 keeps the "no member" meaning when the key is missing from the
            // bundle.
            memberId = arguments.getLong("data1", -1);
        }
        resetAdapter();
        return view;
    }

    /**
     * Builds a new SectionRecordAdapter every time it is called and drops the previous one. The
     * list view is passed to the constructor, and this class never calls setAdapter itself. The
     * boolean flag is true exactly when no member id was supplied.
     */
    void resetAdapter() {
        mSectionRecordAdapter = new SectionRecordAdapter(getActivity(), listView, null, memberId == -1 ? true : false, memberId);
        mSectionRecordAdapter.setOnDataSizeChangeListener(new OnDataSizeChangeListener() {
            @Override
            public void onDataSizeChange(int count) {
                // Any positive count hides the empty view, while zero shows it.
                if (count > 0) {
                    empty.setVisibility(View.GONE);
                } else {
                    empty.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * Called by the record store on change; it rebuilds the adapter so the list reflects the new
     * data.
     */
    private CoreEngine.XTYObserver xtyObserver = new CoreEngine.XTYObserver() {
        @Override
        public void onChange() {
            resetAdapter();
        }
    };


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK && requestCode == 16) {
            // -1 means the extra is absent. The adapter check covers a result arriving before
            // onCreateView has built one.
            long newRecord = data.getLongExtra("new_record", -1);
            if (newRecord != -1 && mSectionRecordAdapter != null) {
                mSectionRecordAdapter.updateData(newRecord);
            }
        }
    }
}
