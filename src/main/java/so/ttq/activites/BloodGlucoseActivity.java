/*
 * Shows a blood glucose analysis for the type passed in the launching intent. A background task
 * fetches and parses the result, then fills the analysis text and three lists with at most two
 * articles, two courses and two goods. The all button swaps in the full lists and hides itself.
 * Each adapter wraps one of the activity's ArrayLists, so changes are made in place on those lists
 * and followed by a notify call. The other two buttons close the screen or open the service
 * screen.
 */
package so.ttq.activites;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;

import so.ttq.R;
import so.ttq.adapter.imp.ArticleRecAdapter;
import so.ttq.adapter.imp.GoodsRecAdapter;
import so.ttq.domain.bean.record.BloodGlucoseBean;
import so.ttq.manager.WrapContentLinearLayoutManager;
import so.ttq.protocol.iprivate.get.AnalyseBGProtocol;
import so.ttq.tv3.course.adapter.CourseAdapter;
import so.ttq.tv3.course.adapter.RecycleViewDivider;
import so.ttq.tv3.course.bean.CourseListByCategorBean;
import so.ttq.utils.DeminUtils;
import so.ttq.v3.activites.main.nav.bottom.BottomNavigationMainActivity;
import so.ttq.v3.app.activity.AppActivity;
import so.ttq.v3.parser.GsonSupport;
import so.ttq.v3.protocol.AppDataParcel;
import so.ttq.v3.protocol.exception.HttpProtocolException;
import so.ttq.v3.utils.ActionBarUtils;
import so.ttq.v4.ui.widgets.ScrollableGridLayoutManager;

public class BloodGlucoseActivity extends AppActivity implements View.OnClickListener {


    private TextView tvw_blood_result;
    private RecyclerView recyclerView_article;
    private RecyclerView recyclerView_course;
    private RecyclerView recyclerView_good;

    private Button button_all;
    private Button button_know;
    private Button button_doctor;

    private List<BloodGlucoseBean.ArticleRecBean> articleRecBeans = new ArrayList<>();
    private List<CourseListByCategorBean> courseRecBeans = new ArrayList<>();
    private List<BloodGlucoseBean.GoodsRecBean> goodsRecBeans = new ArrayList<>();

    private ArticleRecAdapter articleRecAdapter;
    private CourseAdapter courseAdapter;
    private GoodsRecAdapter goodsRecAdapter;

    private BloodGlucoseBean glucoseBean;

    private int by_type;

    /**
     * Intent extra key shared by into and onCreate to carry the analysis type.
     */
    private static String Tag_Name = "tag_by_type";


    public static void into(Context context, int bg_type) {
        Intent intent = new Intent();
        intent.setClass(context, BloodGlucoseActivity.class);
        // NEW_TASK lets callers start this activity from a non-activity context.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra(Tag_Name, bg_type);
        context.startActivity(intent);

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_blood_glucose);

        ActionBarUtils.initToolbar(this);

        ActionBarUtils.setTitleText(this, "血糖分析");

        // -1 marks a missing extra, and the activity is finished in that case.
        by_type = getIntent().getIntExtra(Tag_Name, -1);

        if (by_type == -1) {
            finish();
        }

        tvw_blood_result = findViewById(R.id.id_tvw_blood_result);

        recyclerView_article = findViewById(R.id.id_recyclerview_article);
        // Vertical scrolling is turned off for this list's layout manager; the course list below
        // is set up the same way.
        LinearLayoutManager layoutManager = new WrapContentLinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };

        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView_article.setLayoutManager(layoutManager);
        recyclerView_article.setFocusable(false);
        // Rows are separated by a 1 dp light gray divider.
        recyclerView_article.addItemDecoration(new RecycleViewDivider(
                this, LinearLayoutManager.VERTICAL, DeminUtils.dip2px(this, 1), Color.parseColor("#f2f2f2")));

        articleRecAdapter = new ArticleRecAdapter(this, articleRecBeans);
        recyclerView_article.setAdapter(articleRecAdapter);

        recyclerView_course = findViewById(R.id.id_recyclerview_course);

        LinearLayoutManager layoutManager2 = new WrapContentLinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };

        layoutManager2.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView_course.setLayoutManager(layoutManager2);
        recyclerView_course.setFocusable(false);
        recyclerView_course.addItemDecoration(new RecycleViewDivider(
                this, LinearLayoutManager.VERTICAL, DeminUtils.dip2px(this, 1), Color.parseColor("#f2f2f2")));

        courseAdapter = new CourseAdapter(this, courseRecBeans);

        recyclerView_course.setAdapter(courseAdapter);


        recyclerView_good = findViewById(R.id.id_recyclerview_good);

        // Goods are laid out two per row, with vertical scrolling disabled.
        ScrollableGridLayoutManager layoutManagerg = new ScrollableGridLayoutManager(this, 2);


        layoutManagerg.setCanScrollVertically(false);

        recyclerView_good.setLayoutManager(layoutManagerg);
        recyclerView_good.setFocusable(false);

        goodsRecAdapter = new GoodsRecAdapter(this, goodsRecBeans);

        recyclerView_good.setAdapter(goodsRecAdapter);

        button_all = findViewById(R.id.button_all);
        button_know = findViewById(R.id.button_know);
        button_doctor = findViewById(R.id.button_doctor);

        button_all.setOnClickListener(this);
        button_know.setOnClickListener(this);
        button_doctor.setOnClickListener(this);


        // Starts the fetch on a new cached thread pool; doInBackground never reads the -1
        // argument.
        new BloodGlucoseAsync().executeOnExecutor(Executors.newCachedThreadPool(), -1);

    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.button_all) {
            // Hides itself first. The lists are refilled only once onPostExecute has set
            // glucoseBean.
            button_all.setVisibility(View.INVISIBLE);

            if (glucoseBean == null) {
                return;
            }

            if (articleRecAdapter != null) {

                // Clearing before addAll replaces the two-item preview with the full list instead
                // of appending to it.
                articleRecBeans.clear();
                articleRecBeans.addAll(glucoseBean.rec_article);
                articleRecAdapter.notifyDataSetChanged();

            }

            if (courseAdapter != null) {

                courseRecBeans.clear();
                courseRecBeans.addAll(glucoseBean.rec_course);
                courseAdapter.notifyDataSetChanged();

            }

            if (goodsRecAdapter != null) {

                goodsRecBeans.clear();
                goodsRecBeans.addAll(glucoseBean.rec_goods);
                goodsRecAdapter.notifyDataSetChanged();

            }

        } else if (view.getId() == R.id.button_know) {
            finish();
        } else if (view.getId() == R.id.button_doctor) {
            // Opens the service entry of the main screen through its prebuilt intent.
            startActivity(BottomNavigationMainActivity.serviceIntoIntent(this));
        }


    }

    class BloodGlucoseAsync extends AsyncTask {
        protected Object doInBackground(Object[] obj) {


            // by_type is read here on the worker thread; onCreate set it before the task started.
            AnalyseBGProtocol protocol = new AnalyseBGProtocol(by_type);

            Object object = null;

            try {
                AppDataParcel dataParcel = (AppDataParcel) protocol.submit();

                // Only a successful reply is parsed into a BloodGlucoseBean. A failed reply or an
                // HttpProtocolException leaves the result null.
                if (dataParcel.isSucceed()) {

                    object = GsonSupport.IMPL.parseJson(dataParcel.getDataString(), new TypeToken<BloodGlucoseBean>() {
                    }.getType());

                }

            } catch (HttpProtocolException e) {
                e.printStackTrace();
            }


            return object;
        }

        protected void onPostExecute(Object object) {
            super.onPostExecute(object);

            // Runs on the main thread. A null result leaves the screen unchanged and glucoseBean
            // unset.
            if (object != null) {
                glucoseBean = (BloodGlucoseBean) object;

                tvw_blood_result.setText(glucoseBean.analyse.content);

                // Shows at most two items. With five articles, subList(0, 2) adds items 0 and 1;
                // with two or fewer, all are added. Courses and goods follow the same rule.
                if (glucoseBean.rec_article.size() > 2) {

                    articleRecBeans.addAll(glucoseBean.rec_article.subList(0, 2));

                } else {

                    articleRecBeans.addAll(glucoseBean.rec_article);
                }

                // The adapter holds articleRecBeans itself, so a notify is enough to show the new
                // rows.
                articleRecAdapter.notifyDataSetChanged();

                if (glucoseBean.rec_course.size() > 2) {

                    courseRecBeans.addAll(glucoseBean.rec_course.subList(0, 2));

                } else {

                    courseRecBeans.addAll(glucoseBean.rec_course);
                }

                courseAdapter.notifyDataSetChanged();

                if (glucoseBean.rec_goods.size() > 2) {

                    goodsRecBeans.addAll(glucoseBean.rec_goods.subList(0, 2));

                } else {

                    goodsRecBeans.addAll(glucoseBean.rec_goods);
                }

                goodsRecAdapter.notifyDataSetChanged();
            }
        }
    }
}
