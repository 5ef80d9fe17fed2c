package so.ttq.tv3.ttqfm.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.annotation.Nullable;

import cn.pelnovia.talnelor.t.tools.er.BasePostionHolder;

import so.ttq.R;
import so.ttq.tv3.sweetclass.musicplay.MusicService;
import so.ttq.tv3.ttqfm.adapter.TtqFmListAdapter;
import so.ttq.tv3.ttqfm.adapter.TtqFmListHolder;
import so.ttq.v3.app.fragment.AppFragment;

/**
 * The programmes of one FM topic (the "id" argument set by TtqFmViewPageAdapter), paged in through
 * the adapter's load holder. Its rows play through the MusicService handed in by setPlay.
 */
public class TtqFmFragment extends AppFragment {
    private ListView mListView;
    private String topicId;
    private MusicService mService;
    private TtqFmListAdapter mAdapter;

    @Nullable @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        topicId = getArguments().getString("id");
        View inflate = inflater.inflate(R.layout.fragment_ttqfm, null);
        mListView = (ListView) inflate.findViewById(R.id.id_listview);
        initAdapter();
        return inflate;
    }

    private void initAdapter() {
        mAdapter = new TtqFmListAdapter(getContext(), mListView, mService, null, topicId);
        mListView.setAdapter(mAdapter);
    }

    /**
     * The rows hold the service they play through, so a new service gets a new adapter.
     */
    public void setPlay(MusicService service) {
        if (mService == service) {
            return;
        }
        mService = service;
        if (mListView != null) {
            initAdapter();
        }
    }

    public TtqFmListAdapter getAdapter() {
        return mAdapter;
    }

    /**
     * Marks the row whose programme is source as playing (or not) and keeps it for rows shown later.
     */
    public void setPlayHolder(String source, boolean isPlay) {
        if (mAdapter == null) {
            return;
        }
        mAdapter.setMusUrl(isPlay ? source : null);
        for (BasePostionHolder holder : mAdapter.getDisplayList()) {
            if (holder instanceof TtqFmListHolder) {
                ((TtqFmListHolder) holder).setIsPalyimg(source, isPlay);
            }
        }
    }
}
