/*
 * Shows the fans of one member in a list driven by MyFansAdpater, which also manages the
 * empty-state image. The member id comes from the intent built by createIntoIntent.
 */
package so.ttq.activites;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.ListView;

import so.ttq.Config;
import so.ttq.R;
import so.ttq.adapter.imp.MyFansAdpater;
import so.ttq.v3.app.activity.AppActivity;
import so.ttq.v3.utils.ActionBarUtils;

public class FansList extends AppActivity {

    private ImageView no_data_img;
    private MyFansAdpater adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fanslist);
        long memberId = getIntent().getLongExtra("memberId", -1);
        // Rejects a start without a memberId, since the default -1 would otherwise be passed to
        // the adapter.
        if (memberId == -1) {
            throw new IllegalArgumentException("the id is error see into()");
        }

        // Uses the "my fans" title when the id equals the stored memberID setting, read with 0 as
        // its default, and the other title otherwise.
        ActionBarUtils.initToolbarAndSetTitleText(this, (memberId == Config.User.createMemberHelper().get("memberID", 0L) ? R.string.title_myfans : R.string.title_myfans_of_ta));
        ListView contentListview = (ListView) findViewById(R.id.id_listview_01);
        no_data_img = (ImageView) findViewById(R.id.nodata_img);
        adapter = new MyFansAdpater(this, contentListview, null, memberId, no_data_img);
    }

    public static void into(Context context, long memberId) {
        Intent intent = createIntoIntent(context, memberId);
        context.startActivity(intent);
    }


    public static Intent createIntoIntent(Context context, long memberId) {
        Intent intent = new Intent(context, FansList.class);
        intent.putExtra("memberId", memberId);
        return intent;
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Releases the adapter when the window detaches. The null check skips this when no adapter
        // was ever created.
        if (adapter != null) {
            adapter.release();
        }
    }
}
