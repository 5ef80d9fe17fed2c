/*
 * A goods search screen with a text box, a flow of recommended terms fetched from the server, and
 * a flow of past searches. Past searches are stored in SharedPreferences under HISTORY_KEY as one
 * comma-separated string. Searching from the box, the search button or a recommended term first
 * records the term through addSearchContexts and then opens WebStoreSearchResultAty through
 * internalShowResult; tapping a history tag only opens the results. onResume rebuilds the history
 * flow from the stored string and refreshes mSearchContexts and mSearchContext, which
 * addSearchContexts relies on.
 */
package so.ttq.tv3.mall.activites.searchGood;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import cn.pelnovia.talnelor.t.tools.utils.ThreadUtil;

import java.util.List;

import so.ttq.R;
import so.ttq.tv3.mall.activites.searchGood.protocol.GetReCommendSearchProtocol;
import so.ttq.tv3.mall.utils.MallSpUtils;
import so.ttq.ui.FlowLayout;
import so.ttq.ui.atys.webstore.WebStoreSearchResultAty;
import so.ttq.utils.THintUtil;
import so.ttq.v3.app.activity.AppActivity;

public class SearchGoodsActivity extends AppActivity  implements View.OnClickListener {
    public static final String HISTORY_KEY = "history_key";
    private EditText search_content;
    private SharedPreferences sp;
    private FlowLayout fl_host;
    private FlowLayout fl_history;
    private TextView tv_clear;
    /**
     * mSearchContexts holds the raw stored history, which starts with a comma, as in ",shoe,hat".
     * mSearchContext is its split form ["", "shoe", "hat"], whose first element is the empty text
     * before that comma.
     */
    private String[] mSearchContext;
    private String mSearchContexts;
    private TextView tv_history_title;
    static final int REQUEST_CODE_SHOW_RESULT = 1;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_goods);
        sp = MallSpUtils.getSp(this);
        findViewById(R.id.img_back).setOnClickListener(this);
        findViewById(R.id.tv_search).setOnClickListener(this);
        findViewById(R.id.img_delete).setOnClickListener(this);
        search_content = (EditText) findViewById(R.id.search_content);
        tv_clear = (TextView) findViewById(R.id.id_textview_01);
        tv_clear.setOnClickListener(this);
        tv_history_title = (TextView) findViewById(R.id.id_textview_02);
        fl_host = (FlowLayout) findViewById(R.id.id_flow_01);
        fl_history = (FlowLayout) findViewById(R.id.id_flow_02);
        search_content.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                //判断是发送键(4)还是回车键(66)
                if (actionId == EditorInfo.IME_ACTION_SEND || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    String s = search_content.getText().toString().trim();
                    //1是ACTION_UP，0是ACTION_DOWN
                    if ((event == null || 1 == event.getAction()) && !s.equals("")) {
                        addSearchContexts(s);
                        internalShowResult(s);
                    }
                    // True is returned for both the down and the up event of Enter, so the key is
                    // consumed. The search itself runs only on the up event, or on an IME action
                    // without an event, giving one search per press.
                    return true;
                }

                return false;
            }
        });
        getCommendSearch();

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Clearing first stops repeated calls, including the one made after the clear button, from
        // stacking duplicate tags.
        fl_history.removeAllViews();

        mSearchContexts = sp.getString(HISTORY_KEY, "");
        if (mSearchContexts == null || mSearchContexts.equals("")) {
            tv_clear.setVisibility(View.GONE);
            tv_history_title.setVisibility(View.GONE);
            return;
        }
        // The loop below walks from the end and stops before index 0. For ",shoe,hat" the tags
        // read hat then shoe, newest first, and the empty leading element is skipped.
        mSearchContext = mSearchContexts.split(",");
        // A string made only of commas, such as ",", splits to an empty array and is treated like
        // no history.
        if (mSearchContext.length == 0) {
            tv_clear.setVisibility(View.GONE);
            tv_history_title.setVisibility(View.GONE);
            return;
        }
        tv_clear.setVisibility(View.VISIBLE);
        tv_history_title.setVisibility(View.VISIBLE);
        for (int i = mSearchContext.length - 1; i > 0; i--) {
            View view = LayoutInflater.from(this).inflate(R.layout.item_mall_search, null);
            final TextView textView = (TextView) view.findViewById(R.id.id_textview_01);
            textView.setText(mSearchContext[i]);
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    SearchGoodsActivity.this.internalShowResult(textView.getText().toString().trim());
                }
            });
            fl_history.addView(view);
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.img_back) {
            finish();
        } else if (v.getId() == R.id.tv_search) {
            String content = search_content.getText().toString().trim();
            if (!content.equals("")) {
                addSearchContexts(content);
                internalShowResult(content);
            } else {
                THintUtil.t(this, "请输入您要搜索的商品！");
            }
        } else if (v.getId() == R.id.id_textview_01) {
            // clear() removes every entry in this preferences file, not just HISTORY_KEY. Calling
            // onResume then reads "" and hides the clear button and the history title.
            SharedPreferences.Editor editor = sp.edit();
            editor.clear().commit();
            onResume();
        } else if (v.getId() == R.id.img_delete) {
            search_content.setText("");
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only a result for request code 652 with RESULT_OK puts the returned "content" extra back
        // into the search box.
        if (requestCode == 652 && resultCode == RESULT_OK) {
            search_content.setText(data.getStringExtra("content"));
        }
    }

    /**
     * Runs the recommendation request on a worker thread. When submit() reports success, the
     * returned strings replace the recommended flow on the UI thread; on failure the flow is left
     * as it was.
     */
    private void getCommendSearch() {
        ThreadUtil.execute(new Runnable() {
            @Override
            public void run() {
                GetReCommendSearchProtocol protocol = new GetReCommendSearchProtocol(SearchGoodsActivity.this);
                if (protocol.submit()) {
                    final List<String> data = (List<String>) protocol.getData();
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            fl_host.removeAllViews();
                            for (int i = 0; i < data.size(); i++) {
                                View view = LayoutInflater.from(SearchGoodsActivity.this).inflate(R.layout.item_mall_search, null);
                                final TextView textView = (TextView) view.findViewById(R.id.id_textview_01);
                                textView.setText(data.get(i));
                                textView.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        addSearchContexts(textView.getText().toString().trim());
                                        SearchGoodsActivity.this.internalShowResult(textView.getText().toString());
                                    }
                                });
                                fl_host.addView(view);
                            }
                        }
                    });
                }
            }

        });
    }

    /**
     * Moves an existing term to the end instead of storing it twice, then saves. For history
     * ",a,b" and key "a": ",a,b," becomes ",b," after the replace, the trailing comma is cut to
     * give ",b", and appending gives ",b,a". A new key is simply appended, so "" becomes ",a".
     */
    private void addSearchContexts(String key) {
        if (!(mSearchContexts == null) && !mSearchContexts.equals("")) {
            // mSearchContext reflects the history as of the last onResume, so this lookup sees
            // only the terms present then.
            for (int i = mSearchContext.length - 1; i > 0; i--) {
                if (mSearchContext[i].equals(key)) {
                    mSearchContexts = (mSearchContexts + ",").replace("," + key + ",", ",");
                    mSearchContexts = mSearchContexts.substring(0, mSearchContexts.length() - 1);
                }
            }
        }
        SharedPreferences.Editor editor = sp.edit();
        // The += also updates mSearchContexts in memory, so a later search before the next
        // onResume appends to the current string.
        editor.putString(HISTORY_KEY, mSearchContexts += "," + key);
        // commit() writes synchronously on the calling thread, which here is the UI thread.
        editor.commit();
    }
    /**
     * Opens the result screen for the given term and waits for a result under
     * REQUEST_CODE_SHOW_RESULT.
     */
    private void internalShowResult(String content) {
        startActivityForResult(WebStoreSearchResultAty.createIntent(this, content), REQUEST_CODE_SHOW_RESULT);

    }
    /**
     * 进入搜索商品 也作为商城的搜索
     */
    public static void into(Context context) {
        // Starts the screen with no extras, because the activity loads its history and
        // recommendations itself.
        Intent intent = new Intent();
        intent.setClass(context, SearchGoodsActivity.class);
        context.startActivity(intent);
    }

}
