/*
 * Screen that shows sign-in history in a six-column grid and the user's make-up cards in a
 * horizontal row. onCreate gives both lists their layout managers and then calls getData. getData
 * runs the two requests one after another on a background thread and posts each result to the UI
 * thread as a new adapter. A request that fails leaves its list without an adapter, and the other
 * request still runs.
 */
package so.ttq.v3.activites.signin;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.pelnovia.talnelor.t.tools.utils.ThreadUtil;

import java.util.List;

import so.ttq.R;
import so.ttq.manager.WrapContentGridLayoutManager;
import so.ttq.v3.activites.signin.adapter.SignHistoryBAdapter;
import so.ttq.v3.activites.signin.adapter.SignHistoryRAdapter;
import so.ttq.v3.activites.webh5.WebH5Activity;
import so.ttq.v3.app.activity.AppActivity;
import so.ttq.v3.utils.ActionBarUtils;

public class SignHistoryActivity_V3 extends AppActivity {

    static final String TAG_PAGE = "so.ttq.v3.Page:SignHistoryActivity";

    Toolbar mToolbar;
    private RecyclerView mListView_datail;
    private RecyclerView mListView_bu;

    public static void into(Activity context) {
        Intent intent = new Intent(context, SignHistoryActivity_V3.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.v3_activity_signin_history);

        ActionBarUtils.initToolbarAndSetTitleText(this, R.string.sign_history);

        mListView_datail = findViewById(R.id.id_listview_01);
        // Six cells per row for the items of SignHistoryRAdapter.
        mListView_datail.setLayoutManager(new WrapContentGridLayoutManager(this, 6));

        mListView_bu = findViewById(R.id.id_listview_02);
        mListView_bu.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));

        // Called last, so both recycler views already have layout managers when an adapter
        // arrives.
        getData();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_webh5_shopping, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The help item opens a web page with the fixed argument 4037; the event is still passed
        // on to the superclass afterwards.
        if (item.getItemId() == R.id.id_menu_shopping_help)
            WebH5Activity.into(this, 4037);
        return super.onOptionsItemSelected(item);
    }

    public void getData() {
        // submit returns its outcome synchronously, so both requests run on ThreadUtil's worker
        // rather than on the UI thread.
        ThreadUtil.execute(new Runnable() {
            @Override
            public void run() {
                final SignHistoryProtocol signHistoryProtocol = new SignHistoryProtocol(SignHistoryActivity_V3.this);
                if (signHistoryProtocol.submit()) {
                    // Captured in a final local so the UI-thread runnable below can read it.
                    final List<SignHistoryBean> signHistoryBeans = signHistoryProtocol.getData();
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // The adapter is set inside runOnUiThread because Android views may
                            // only be changed on the main thread.
                            mListView_datail.setAdapter(new SignHistoryRAdapter(SignHistoryActivity_V3.this, signHistoryBeans));
                        }
                    });
                }

                // Runs whether or not the history request succeeded, so the card row loads
                // independently of the grid.
                final SignInCardProtocol signInCardProtocol = new SignInCardProtocol(SignHistoryActivity_V3.this);
                if (signInCardProtocol.submit()) {
                    final List<SignInCardBean> signInCardBeans = signInCardProtocol.getData();
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            mListView_bu.setAdapter(new SignHistoryBAdapter(SignHistoryActivity_V3.this, signInCardBeans));
                        }
                    });
                }
            }
        });
    }
}
