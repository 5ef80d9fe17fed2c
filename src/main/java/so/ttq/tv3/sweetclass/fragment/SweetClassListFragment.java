/*
 * Shows the lecture list of one topic. It reads the topic id from its arguments, inflates a list
 * view and attaches a SweetListAdapter built for that id with no initial data list.
 */
package so.ttq.tv3.sweetclass.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.annotation.Nullable;

import so.ttq.R;
import so.ttq.tv3.sweetclass.adapter.SweetListAdapter;
import so.ttq.v3.app.fragment.AppFragment;

public class SweetClassListFragment extends AppFragment {
  private ListView mListView;
  private String topicId;

  @Nullable @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // The arguments must hold "id", as SweetViewPagerAdapter.getItem sets; with no arguments
    // getArguments() is null and this line throws.
    topicId = getArguments().getString("id");
    View inflate = inflater.inflate(R.layout.fragment_sweetclass_list, null);
    mListView = (ListView) inflate.findViewById(R.id.id_listview);
    SweetListAdapter sweetListAdapter = new SweetListAdapter(getContext(), mListView, null, topicId);
    mListView.setAdapter(sweetListAdapter);
    return inflate;
  }
}
