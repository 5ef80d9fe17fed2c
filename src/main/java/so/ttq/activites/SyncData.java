/*
 * Shows a screen that only sets the activity_syncdata layout and a titled toolbar, with no event
 * handling; into starts it from any Context without expecting a result.
 */
package so.ttq.activites;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import so.ttq.R;
import so.ttq.base.BaseSwipeActivity;

public class SyncData extends BaseSwipeActivity {

    @Override
    protected void createViews(Bundle savedInstanceState) {
        setContentView(R.layout.activity_syncdata);
        initToolbar(R.string.title_syncdata);
    }

    @Override
    protected void initEvents(Bundle savedInstanceState) {

    }

    public static void into(Context context) {
        context.startActivity(new Intent(context, SyncData.class));
    }
}
