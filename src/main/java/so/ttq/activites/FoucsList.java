/*
 * Shows the members that one member follows, using MyFoucsAdpater for the list and the empty-state
 * image. The member id is taken from the intent.
 */
package so.ttq.activites;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.ListView;

import so.ttq.Config;
import so.ttq.R;
import so.ttq.adapter.imp.MyFoucsAdpater;
import so.ttq.v3.app.activity.AppActivity;
import so.ttq.v3.utils.ActionBarUtils;

public class FoucsList extends AppActivity {

    private ImageView no_data;
    private MyFoucsAdpater adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_foucslist);
        long memberId = getIntent().getLongExtra("memberId", -1);
        if (memberId == -1) {
            // A missing memberId gives the -1 default and is rejected before any view is built.
            throw new IllegalArgumentException("the id is error see into()");
        }

        // The "my" title is used only when the id matches Config.User.memberID().
        ActionBarUtils.initToolbarAndSetTitleText(this, (memberId == Config.User.memberID() ? R.string.title_myfoucs : R.string.title_myfoucs_of_ta));

        ListView contentListview = (ListView) findViewById(R.id.id_listview_01);
        no_data = (ImageView) findViewById(R.id.nodata_img);
        // createIntoIntent does not set ITEMCLICK, so it stays false unless a caller adds it to
        // the intent. The value is passed straight to the adapter.
        boolean itemClick = getIntent().getBooleanExtra("ITEMCLICK", false);
        adapter = new MyFoucsAdpater(this, contentListview, null, memberId, no_data, itemClick);
    }

    public static void into(Context context, long memberId) {
        Intent intent = createIntoIntent(context, memberId);
        context.startActivity(intent);
    }


    public static Intent createIntoIntent(Context context, long memberId) {
        Intent intent = new Intent(context, FoucsList.class);
        intent.putExtra("memberId", memberId);
        return intent;
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Calls release on the adapter once the window detaches, if the adapter was created.
        if (adapter != null) {
            adapter.release();
        }
    }
}
