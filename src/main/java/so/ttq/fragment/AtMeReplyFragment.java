/*
 * Shows a list of replies of the kind named by the atMeType argument, built by AtMeAdapter over
 * the list view together with a no-data image. Keyboard requests from the adapter are passed on to
 * whatever ShowKeyBorde listener the host set through setShowKeyBorde. Nothing is sent while no
 * listener is set.
 */
package so.ttq.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;

import cn.pelnovia.talnelor.android.libs.util.L;

import so.ttq.R;
import so.ttq.adapter.imp.AtMeAdapter;
import so.ttq.v3.base.fragment.V3BasisFragment;

/**
 * 其他（新增）评论Fragment
 */
public class AtMeReplyFragment extends V3BasisFragment {
	

	private ListView listView;
	private AtMeAdapter adapter;
	
	private ImageView no_data_img;

	private String atMeType;

	private int mTab;

	public interface OnClearTabNotifyCountCallback {
		void onClear(int tab);
	}

	public AtMeReplyFragment() {

	}

	private ShowKeyBorde showKeyBorde;
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Arguments must be present. atMeType selects the reply kind for the adapter and tab
		// defaults to 0; both are read here, before onViewCreated uses them.
		atMeType = getArguments().getString("atMeType");
		mTab = getArguments().getInt("tab", 0);

		return inflater.inflate(R.layout.fragment_atme, null);
	}

	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		super.setUserVisibleHint(isVisibleToUser);
		L.d("AtmTab="+mTab+"->"+isVisibleToUser);

	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

		listView = view.findViewById(R.id.id_listview_01);
		no_data_img=view.findViewById(R.id.nodata_img);
		
		adapter = new AtMeAdapter(getActivity(), listView, null,no_data_img,atMeType);
		// The four values are handed on in the same order, so the host receives them as shareId,
		// commentId, replyId and localReply.
		adapter.setShowKeyBorde(new AtMeAdapter.ShowKeyBorde() {
			@Override
			public void showKey(long shareId, long replyID, long memberId, String nickname) {
				if(showKeyBorde!=null){
					showKeyBorde.showKey(shareId,replyID,memberId,nickname);
				}
			}

			@Override
			public void hideKeyBoder() {
				if(showKeyBorde!=null){
					showKeyBorde.hideKeyBoder();
				}
			}
		});

	}

	/**
	 * May be set before or after the view exists, since the adapter's callback reads the field on
	 * each call.
	 */
	public void setShowKeyBorde(ShowKeyBorde showKeyBorde) {
		this.showKeyBorde = showKeyBorde;
	}

	public interface ShowKeyBorde {
		void showKey(long shareId, long commentId, long replyId, String localReply);
		void hideKeyBoder();
	}

}
