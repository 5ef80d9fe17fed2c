package so.ttq.tv3.mall.activites.editEvaluation;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import cn.pelnovia.talnelor.t.tools.utils.ThreadUtil;

import java.util.List;

import so.ttq.R;
import so.ttq.activites.WebActivityTest;
import so.ttq.tv3.mall.activites.editEvaluation.adapter.EvaluationAdapter;
import so.ttq.tv3.mall.activites.editEvaluation.protocol.ReviewCenterProtocol;
import so.ttq.v3.app.activity.AppActivity;

/**
 * Two tabs. Type "0" lists items not yet reviewed and type "1" lists reviewed items. Each tab has
 * its own ListView, adapter, list and empty image.
 */
public class EvaluationCenterActivity extends AppActivity implements View.OnClickListener {
    private TextView tv_num1;
    private TextView tv_num2;
    private View v1;
    private View v2;
    private ListView listview;
    private ListView mlistview;
    private EvaluationAdapter evaluationAdapter;
    private EvaluationAdapter evaluationAdapter2;
    /**
     * The type of the selected tab. onResume reloads it, so coming back from a review refreshes
     * the visible list.
     */
    private String type = "0";
    private List<EvaluationBean> evaluationBeanList;
    private List<EvaluationBean> evaluationBeanList2;
    private ImageView img_data_empty;
    private ImageView img_data_empty1;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_evaluation_center);
        setTitleText(R.string.mall_evaluation_center);
        tv_num1 = findViewById(R.id.id_textview_01);
        tv_num2 = findViewById(R.id.id_textview_02);
        tv_num1.setOnClickListener(this);
        tv_num2.setOnClickListener(this);
        tv_num1.setText("未评价(0)");
        tv_num2.setText("已评价(0)");
        v1 = findViewById(R.id.id_view_01);
        v2 = findViewById(R.id.id_view_02);
        img_data_empty = findViewById(R.id.id_imageview_data_empty);
        img_data_empty1 = findViewById(R.id.id_imageview_data_empty1);
        mlistview = findViewById(R.id.id_listview_01);
        evaluationAdapter = new EvaluationAdapter(this, mlistview, null, "0");
        mlistview.setAdapter(evaluationAdapter);

        listview = findViewById(R.id.id_listview_02);
        evaluationAdapter2 = new EvaluationAdapter(this, listview, null, "1");
        listview.setAdapter(evaluationAdapter2);
        // onCreate loads "1", and the onResume that follows loads "0", so both tab counts fill on
        // first open.
        getData("1");
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_webh5_shopping, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.id_menu_shopping_help) {
            WebActivityTest.into(this, "https://api.shop.example/mall/Goods/reviewRule.html", "");
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onResume() {
        super.onResume();
        getData(type);
    }

    /**
     * The type parameter shadows the field. Results go to the list for the requested type, not the
     * current tab, so a late response fills its own tab. On failure nothing is updated.
     */
    private void getData(final String type) {
        ThreadUtil.execute(new Runnable() {
            @Override
            public void run() {
                ReviewCenterProtocol evaluationCenterProtocol = new ReviewCenterProtocol(EvaluationCenterActivity.this, type);
                if (evaluationCenterProtocol.submit()) {
                    if (type.equals("0")) {
                        evaluationBeanList = (List<EvaluationBean>) evaluationCenterProtocol.getData();
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                evaluationAdapter.setData(evaluationBeanList);
                                tv_num1.setText("未评价(" + evaluationBeanList.size() + ")");
                                if (evaluationBeanList.size() == 0) {
                                    img_data_empty.setVisibility(View.VISIBLE);
                                } else {
                                    img_data_empty.setVisibility(View.GONE);
                                }
                            }
                        });
                    } else {

                        evaluationBeanList2 = (List<EvaluationBean>) evaluationCenterProtocol.getData();
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                evaluationAdapter2.setData(evaluationBeanList2);
                                tv_num2.setText("已评价(" + evaluationBeanList2.size() + ")");
                                if (evaluationBeanList2.size() == 0) {
                                    img_data_empty1.setVisibility(View.VISIBLE);
                                } else {
                                    img_data_empty1.setVisibility(View.GONE);
                                }
                            }
                        });
                    }
                }
            }
        });
    }

    public static void into(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, EvaluationCenterActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void onClick(View v) {
        // Both empty images are hidden until the fetch returns and sets the right one. The
        // selected tab is coloured #00B9CD and the other #565656.
        if (v.getId() == R.id.id_textview_01) {
            type = "0";
            getData("0");
            v1.setVisibility(View.VISIBLE);
            // INVISIBLE rather than GONE keeps the layout space of the unselected tab's indicator.
            v2.setVisibility(View.INVISIBLE);
            img_data_empty.setVisibility(View.GONE);
            img_data_empty1.setVisibility(View.GONE);
            tv_num1.setTextColor(Color.parseColor("#00B9CD"));
            tv_num2.setTextColor(Color.parseColor("#565656"));
            mlistview.setVisibility(View.VISIBLE);
            listview.setVisibility(View.GONE);
        } else if (v.getId() == R.id.id_textview_02) {
            type = "1";
            getData("1");
            v1.setVisibility(View.INVISIBLE);
            v2.setVisibility(View.VISIBLE);
            img_data_empty1.setVisibility(View.GONE);
            img_data_empty.setVisibility(View.GONE);
            tv_num1.setTextColor(Color.parseColor("#565656"));
            tv_num2.setTextColor(Color.parseColor("#00B9CD"));
            mlistview.setVisibility(View.GONE);
            listview.setVisibility(View.VISIBLE);
        }
    }
}
