/*
 * List of shares a member follows. onCreate requires a long "memberId" extra and gives it, the
 * list view, the no-data image and an ITEMCLICK flag to ShareFoucsAdpater, which is released when
 * the window detaches.
 */
package so.ttq.activites;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.ListView;

import so.ttq.R;
import so.ttq.adapter.imp.ShareFoucsAdpater;
import so.ttq.v3.app.activity.AppActivity;
import so.ttq.v3.utils.ActionBarUtils;

/** 用户关注的分享列表 */
@Deprecated
public class ShareFoucsList extends AppActivity {

    private ShareFoucsAdpater adapter;

    private ImageView no_data;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_foucslist);
        long memberId = getIntent().getLongExtra("memberId", -1);
        // Throws when "memberId" is missing, because -1 is also the default value read.
        if (memberId == -1) {
            throw new IllegalArgumentException("the id is error see into()");
        }
        ActionBarUtils.initToolbarAndSetTitleText(this, R.string.title_myfoucs);
        ListView listView = (ListView) findViewById(R.id.id_listview_01);
        no_data = (ImageView) findViewById(R.id.nodata_img);
        // Defaults to false; createIntoIntent never sets it, so only intents built elsewhere can
        // turn it on.
        boolean isClick = getIntent().getBooleanExtra("ITEMCLICK", false);
        adapter = new ShareFoucsAdpater(this, listView, null, memberId, no_data, isClick);
    }

    public static void into(Context context, long memberId) {
        context.startActivity(ShareFoucsList.createIntoIntent(context, memberId));
    }

    public static Intent createIntoIntent(Context context, long memberId) {
        Intent intent = new Intent(context, ShareFoucsList.class);
        intent.putExtra("memberId", memberId);
        return intent;
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Null when onCreate threw before building the adapter.
        if (adapter != null) {
            adapter.release();
        }
    }
}
