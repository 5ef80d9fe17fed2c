/*
 * Base screen listing a member's shares. onCreate requires a long "memberId" extra and picks the
 * own-or-other title by comparing it with the logged-in member id. For the member's own list it
 * adds an add-share header before building MyShareAdpater. The adapter is released on window
 * detach and rebuilt when a child screen returns RESULT_OK with request code 13.
 */
package so.ttq.activites;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import so.ttq.Config;
import so.ttq.R;
import so.ttq.adapter.imp.MyShareAdpater;
import so.ttq.holder.item.AddShareHolder;
import so.ttq.v3.app.activity.AppActivity;
import so.ttq.v3.utils.ActionBarUtils;

/**
 *
 * 我的分享列表
 *
 */
@Deprecated
abstract class ShareList extends AppActivity {

	private MyShareAdpater adapter;
	
	/**
	 * Taken from the extra and kept so onActivityResult can rebuild the adapter.
	 */
	private long memberId;
	
	private ImageView no_data_img;
	private ListView listView;
	
	/**
	 * Null when viewing another member's list; the adapter receives it either way.
	 */
	private View headerView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		memberId = getIntent().getLongExtra("memberId", -1);
		if (memberId == -1){throw new IllegalArgumentException("the id is error see into()");}
        setContentView(R.layout.activity_sharelist);
        ActionBarUtils.initToolbarAndSetTitleText(this,
                memberId == Config.User.memberID()?  R.string.title_myshare: R.string.title_myshare_of_ta);
        listView = (ListView) findViewById(R.id.id_listview_01);
        listView.setSelector(new ColorDrawable(Color.WHITE));
        no_data_img = (ImageView)findViewById(R.id.nodata_img);
        if (memberId == Config.User.memberID()) {//判断是不是自己在执行该操作
            headerView = new AddShareHolder(this).getView();
            // The header is added before MyShareAdpater is built and is also handed to it.
            listView.addHeaderView(headerView);
        }
        adapter = new MyShareAdpater(this, listView, null, memberId, no_data_img, headerView);
	}
	
	@Override
	public void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		// Null if onCreate threw at the id check.
		if (adapter != null) {adapter.release();}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// Only request code 13 with RESULT_OK reloads, by building a new adapter over the same
		// list, id, no-data image and header; other codes are ignored.
		if (resultCode == RESULT_OK) {
			switch (requestCode) {
			case 13:
				adapter = new MyShareAdpater(this, listView, null, memberId, no_data_img,headerView);
				break;
			default:

				break;
			}
		}
	}
}
