/*
 * Shows a table of records for one member. onCreateView reads the member id from the arguments,
 * disables the header scroll view and builds a TableRecordAdapter over the header and list.
 * Between onStart and onStop an observer is registered with the shared TTQDBCoreEngine, and each
 * change it reports rebuilds the adapter.
 */
package so.ttq.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import so.ttq.R;
import so.ttq.adapter.imp.TableRecordAdapter;
import so.ttq.db.engine.CoreEngine;
import so.ttq.db.engine.imp.TTQDBCoreEngine;
import so.ttq.ui.weiget.ScrollListenerHorizontalscrollView;
import so.ttq.v3.base.fragment.V3BasisFragment;

public class TableRecordFragment extends V3BasisFragment {
    /**
     * Stays -1 when the no-argument newInstance() is used or the "data1" argument is absent.
     */
    private long memberId = -1;
    private ListView listview;
    private ScrollListenerHorizontalscrollView title;
    private TableRecordAdapter adapter;

    public static TableRecordFragment newInstance(long memberId) {
        TableRecordFragment f = new TableRecordFragment();
        Bundle data = new Bundle();
        // The key "data1" must match the one read back in onCreateView.
        data.putLong("data1", memberId);
        f.setArguments(data);
        return f;
    }

    public static TableRecordFragment newInstance() {
        TableRecordFragment f = new TableRecordFragment();
        return f;
    }

    @Override
    public void onStart() {
        super.onStart();
        TTQDBCoreEngine.getInstance().registerXTYObserver(xtyObserver);
    }

    @Override
    public void onStop() {
        super.onStop();
        // Unregistering here pairs with onStart, so a stopped fragment no longer rebuilds its
        // adapter on engine changes.
        TTQDBCoreEngine.getInstance().unregisterXTYObserver(xtyObserver);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_fromdata, null);
        listview = (ListView) view.findViewById(R.id.id_listview_01);
        title = (ScrollListenerHorizontalscrollView) view.findViewById(R.id.id_scrollview_01);
        Bundle data = getArguments();
        if (data != null) {
            memberId = data.getLong("data1", -1);
        }
        title.setEnabled(false);
        resetAdapter();
        return view;
    }

    private void resetAdapter() {
        // Builds a new adapter from the current views and memberId each time; it runs once when
        // the view is created and again on every observer callback.
        adapter = new TableRecordAdapter(getActivity(), title, listview, null, memberId);
    }

    private CoreEngine.XTYObserver xtyObserver = new CoreEngine.XTYObserver() {
        @Override
        public void onChange() {
            resetAdapter();
        }
    };
}
