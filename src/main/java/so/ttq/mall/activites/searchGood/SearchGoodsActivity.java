/*
 * Product search screen. Suggested terms are fetched on a worker thread into one flow layout. Past
 * searches are read from SharedPreferences into a second layout on every onResume. A search starts
 * from the keyboard action, the search button or a tap on a suggestion. Keyboard, button and
 * suggestion searches are first added to history, then open SearchResultActivity. History is
 * stored as one string under HISTORY_KEY. onResume fills the cached string and its split array,
 * and addSearchContexts reads both, so onResume must run before any search is saved.
 */
package so.ttq.mall.activites.searchGood;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import androidx.annotation.Nullable;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import cn.pelnovia.talnelor.t.tools.utils.ThreadUtil;

import java.util.List;

import so.ttq.R;
import so.ttq.mall.activites.searchGood.protocol.GetReCommendSearchProtocol;
import so.ttq.mall.utils.MallSpUtils;
import so.ttq.ui.FlowLayout;
import so.ttq.utils.THintUtil;
import so.ttq.v3.base.activity.BasisSwipeActivity;

public class SearchGoodsActivity extends BasisSwipeActivity implements View.OnClickListener {

    public static final String HISTORY_KEY = "history_key";

    private FlowLayout fl_host;
    private FlowLayout fl_history;
    private EditText et_search_content;
    private TextView tv_clear;
    private TextView tv_history_title;
    private SharedPreferences sp;
    /**
     * Raw history string from preferences. It is "" when none has been saved, and
     * addSearchContexts appends to it.
     */
    private String mSearchContexts;
    /**
     * mSearchContexts split on commas. Index 0 is the empty piece before the leading comma.
     */
    private String[] mSearchContext;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_goods);
        sp = MallSpUtils.getSp(this);
        findViewById(R.id.id_mall_search_back).setOnClickListener(this);
        findViewById(R.id.id_mall_search).setOnClickListener(this);
        et_search_content = (EditText) findViewById(R.id.et_mall_search_context);
        tv_clear = (TextView) findViewById(R.id.id_textview_01);
        tv_clear.setOnClickListener(this);
        tv_history_title = (TextView) findViewById(R.id.id_textview_02);
        fl_host = (FlowLayout) findViewById(R.id.id_flow_01);
        fl_history = (FlowLayout) findViewById(R.id.id_flow_02);
        et_search_content.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == 4 || (event != null && event.getKeyCode() == 66)) {
                    String search = et_search_content.getText().toString().toString().trim();
                    // When a key event is present, only its ACTION_UP starts a search, so one key
                    // press does not search twice. Both down and up still return true, so the
                    // event is consumed.
                    if (event == null || KeyEvent.ACTION_UP == event.getAction()) {
                        if (!search.equals("")) {
                            addSearchContexts(search);
                            SearchResultActivity.into(SearchGoodsActivity.this, search);
                        }
                    }
                    return true;
                }
                return false;
            }
        });
        getCommendSearch();
        setIsDoubleClick(false);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The old history views are cleared first, so repeated resumes do not pile up duplicates.
        fl_history.removeAllViews();
        mSearchContexts = sp.getString(HISTORY_KEY, "");
        if (mSearchContexts != null && !mSearchContexts.equals("")) {
            mSearchContext = mSearchContexts.split(",");
            // A string made only of commas splits to an empty array, because Java drops trailing
            // empty pieces. That case hides the history header and the clear button.
            if (mSearchContext.length == 0) {
                tv_clear.setVisibility(View.GONE);
                tv_history_title.setVisibility(View.GONE);
            } else {
                tv_clear.setVisibility(View.VISIBLE);
                tv_history_title.setVisibility(View.VISIBLE);
                // The loop runs from newest to oldest, since new entries are appended at the end.
                // It stops before index 0, which skips the empty piece in front of the first
                // comma.
                for (int i = mSearchContext.length - 1; i > 0; i--) {
                    View view = LayoutInflater.from(this).inflate(R.layout.item_mall_search, null);
                    TextView textView = (TextView) view.findViewById(R.id.id_textview_01);
                    textView.setText(mSearchContext[i].toString());
                    textView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // A tapped history term opens results directly and does not touch the
                            // stored history.
                            SearchResultActivity.into(SearchGoodsActivity.this,textView.getText().toString().trim());
                        }
                    });
                    fl_history.addView(view);
                }
            }
        } else {
            tv_clear.setVisibility(View.GONE);
            tv_history_title.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.id_textview_01:
                // clear() removes every key in this preferences file, not only HISTORY_KEY.
                // onResume is then called directly to reload the empty history and rebuild the
                // views.
                SharedPreferences.Editor et = sp.edit();
                et.clear().commit();
                onResume();
                break;
            case R.id.id_mall_search_back:
                scrollToFinishActivity();
                break;
            case R.id.id_mall_search:
                String search = et_search_content.getText().toString().trim();
                if (!search.equals("")) {
                    addSearchContexts(search);
                    SearchResultActivity.into(this, search);
                } else {
                    // An empty or blank query only shows a hint.
                    THintUtil.t(this, "请输入您要搜索的商品！");
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // When the result screen returns OK, its "content" extra becomes the search box text.
        if (requestCode == SearchResultActivity.SRA_RQCODE && resultCode == RESULT_OK) {
            et_search_content.setText(data.getStringExtra("content"));
        }
    }

    private void getCommendSearch() {
        // The suggestion request runs off the UI thread. Views are only created inside
        // runOnUiThread, and a failed submit leaves the layout unchanged.
        ThreadUtil.execute(new Runnable() {
            @Override
            public void run() {
                GetReCommendSearchProtocol getReCommendSearchProtocol = new GetReCommendSearchProtocol(SearchGoodsActivity.this);
                if (getReCommendSearchProtocol.submit()) {
                    final List<String> data = (List<String>) getReCommendSearchProtocol.getData();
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
                                        // The stored history entry is trimmed, while the results
                                        // screen gets the suggestion text as shown.
                                        addSearchContexts(textView.getText().toString().trim());
                                        SearchResultActivity.into(SearchGoodsActivity.this,textView.getText().toString());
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

    // History is kept as one string of entries, each preceded by a comma
    private void addSearchContexts(String search) {
        // If the term is already in history, it is cut out before being appended again, so it
        // moves to the newest place. For example, ",a,b,c" with search "b" becomes ",a,b,c,", then
        // ",a,c," after the replace, then ",a,c" once the last character is dropped. The check
        // uses the array cached by onResume, and replace removes every copy in one pass.
        if (mSearchContexts != null && !mSearchContexts.equals("")) {
            for (int i = mSearchContext.length - 1; i > 0; i--) {
                if (mSearchContext[i].equals(search)) {
                    mSearchContexts = (mSearchContexts + ",").replace("," + search + ",", ",");
                    mSearchContexts = mSearchContexts.substring(0, mSearchContexts.length() - 1);
                }
            }
        }

        SharedPreferences.Editor et = sp.edit();
        // The first search turns "" into ",term", which keeps the leading comma rule. commit
        // writes synchronously before the results screen is started.
        mSearchContexts = mSearchContexts + "," + search;
        et.putString(HISTORY_KEY, mSearchContexts);
        et.commit();
    }

    public static void into(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, SearchGoodsActivity.class);
        context.startActivity(intent);
    }
}
