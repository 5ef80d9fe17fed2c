/*
 * Collection list screen for a member. onCreate requires a long "memberId" extra, sets the toolbar
 * title and hands the list view and no-data image to ShareCollectAdpater, which is released when
 * the window detaches. The id is only validated here, not passed to the adapter.
 */
package so.ttq.activites;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.ListView;

import so.ttq.R;
import so.ttq.adapter.imp.ShareCollectAdpater;
import so.ttq.v3.app.activity.AppActivity;
import so.ttq.v3.utils.ActionBarUtils;

public class ShareCollectList extends AppActivity {

    private ShareCollectAdpater adapter;

    private ImageView no_data;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_foucslist);
        long memberId = getIntent().getLongExtra("memberId", -1);
        // -1 is also the default for a missing extra, so opening the screen without into() or
        // createIntoIntent throws here.
        if (memberId == -1) {
            throw new IllegalArgumentException("the id is error see into()");
        }
        ActionBarUtils.initToolbarAndSetTitleText(this, R.string.title_shareCollect);
        ListView listView = (ListView) findViewById(R.id.id_listview_01);
        no_data = (ImageView) findViewById(R.id.nodata_img);
        adapter = new ShareCollectAdpater(this, listView, null, no_data);
    }

    public static void into(Context context, long memberId) {
        context.startActivity(createIntoIntent(context, memberId));
    }

    public static Intent createIntoIntent(Context context, long memberId) {
        Intent intent = new Intent(context, ShareCollectList.class);
        intent.putExtra("memberId", memberId);
        return intent;
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // The adapter is null if onCreate threw at the id check.
        if (adapter != null) {
            adapter.release();
        }
    }
}
