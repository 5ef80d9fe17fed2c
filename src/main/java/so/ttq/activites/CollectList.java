/*
 * Lists a member's collected foods or articles, chosen by the type extra. An adapter fills the
 * list view and handles the empty-state image. The back flag is handed to that adapter, and when
 * it is set the screen is started for a result under request code 111.
 */
package so.ttq.activites;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.ListView;

import so.ttq.R;
import so.ttq.adapter.imp.MyCollectAdpater;
import so.ttq.v3.app.activity.AppActivity;
import so.ttq.v3.utils.ActionBarUtils;

public class CollectList extends AppActivity {

    private ImageView no_data;
    private int type;
    private MyCollectAdpater adapter;
    private boolean back = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_foucslist);
        long memberId = getIntent().getLongExtra("memberId", -1);
        back = getIntent().getBooleanExtra("back", false);
        // A missing memberId gives the -1 default and is rejected before any view is built.
        if (memberId == -1) {
            throw new IllegalArgumentException("the id is error see into()");
        }
        type = getIntent().getIntExtra("type", -1);
        // Only type 2 gets the food title, while 1, -1 or any other value gets the article title.
        ActionBarUtils.initToolbarAndSetTitleText(this, type == 2 ? R.string.title_foodCollect : R.string.title_articleCollect);

        ListView contentListview = (ListView) findViewById(R.id.id_listview_01);
        no_data = (ImageView) findViewById(R.id.nodata_img);
        // The adapter is kept in a field so it can be released when the window detaches.
        adapter = new MyCollectAdpater(this, contentListview, null, type, no_data, back);
    }

    public static void into(Context context, long id, int type) {
        Intent intent = createIntoIntent(context, id, type);
        context.startActivity(intent);
    }

    /**
     * context must be an Activity because of the cast. 111 is the code that
     * Collect.onActivityResult checks before relaying the "data" result.
     */
    public static void into(Context context, long memberId, int type, boolean back) {
        Intent intent = createIntoIntent(context, memberId, type);
        intent.putExtra("back", back);
        ((Activity) context).startActivityForResult(intent, 111);
    }

    public static Intent createIntoIntent(Context context, long memberId, int type) {
        Intent intent = new Intent(context, CollectList.class);
        intent.putExtra("memberId", memberId);
        intent.putExtra("type", type);
        return intent;
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (adapter != null) {
            adapter.release();
        }
    }
}
