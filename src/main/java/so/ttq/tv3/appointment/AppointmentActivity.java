/*
 * Shows a paged list of doctors for one chosen province, with pull-to-refresh, load-more and a
 * province picker. The province comes from the launching intent's "data" extra, which is also
 * saved to shared preferences. Otherwise it comes from the values saved earlier, and a search
 * starts only once a province id is known. getSearch runs the search request on a worker thread
 * for the next page number and appends the results on the UI thread. The isLoad flag keeps a
 * second request from starting while one runs. A refresh or a new province clears the list and
 * resets page to 0 before searching again.
 */
package so.ttq.tv3.appointment;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import cn.pelnovia.talnelor.t.tools.utils.ThreadUtil;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import so.ttq.R;
import so.ttq.base.BaseSubActivity;
import so.ttq.loadmore.PtrClassicFrameLayout;
import so.ttq.loadmore.PtrFrameLayout;
import so.ttq.loadmore.PtrHandler;
import so.ttq.loadmore.loadmore.OnLoadMoreListener;
import so.ttq.loadmore.recyclerview.RecyclerAdapterWithHF;
import so.ttq.manager.WrapContentLinearLayoutManager;
import so.ttq.tv3.appointment.adapter.AppointmentDoctorAdapter;
import so.ttq.tv3.appointment.dialog.ProvincePickerDialog;
import so.ttq.tv3.appointment.protocol.DoctorInfoBean;
import so.ttq.tv3.appointment.protocol.ProvinceUIDBean;
import so.ttq.tv3.appointment.protocol.SADSearchProtocol;
import so.ttq.tv3.course.adapter.RecycleViewDivider;
import so.ttq.tv3.mall.activites.address.CityBean;
import so.ttq.tv3.mall.activites.address.protocol.GetPlaceProtocol;
import so.ttq.tv3.mall.utils.MallSpUtils;
import so.ttq.ui.layout.BaseSwipeRefreshLaout;
import so.ttq.v3.parser.GsonSupport;
import so.ttq.v3.protocol.AppDataParcel;
import so.ttq.v3.protocol.exception.HttpProtocolException;
import so.ttq.v3.utils.ActionBarUtils;

public class AppointmentActivity extends BaseSubActivity implements View.OnClickListener {
    private EditText mEditSearch;
    private RecyclerView.Adapter doctorAdapter;
    private RecyclerAdapterWithHF mAdapter;
    private RecyclerView mRecyclerView;
    public BaseSwipeRefreshLaout newShare_RefreshLayout;
    private PtrClassicFrameLayout ptrClassicFrameLayout;
    /**
     * Stays -1 when no province was passed in or saved, the same default the preferences lookup
     * uses.
     */
    private long provinceID;
    private String provinceName;



    /**
     * Opens the list for a given province; FLAG_ACTIVITY_CLEAR_TOP closes any activities above an
     * instance already in the task, and the bean travels as a Serializable extra that onCreate
     * reads back.
     */
    public static void into(Context mContext, ProvinceUIDBean provinceUIDBean) {
        Intent intent = new Intent();
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.setClass(mContext, AppointmentActivity.class);
        intent.putExtra("data", provinceUIDBean);
        mContext.startActivity(intent);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * Opens without a province, so onCreate falls back to the province saved in preferences.
     */
    public static void into(Context mContext) {
        Intent intent = new Intent();
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.setClass(mContext, AppointmentActivity.class);
        mContext.startActivity(intent);
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The record screen opens for id_menu_1, and every item still reaches the superclass
        // handler afterwards.
        switch (item.getItemId()) {
            case R.id.id_menu_1:
                AppointmentRecordActivity.into(this);
        }
        return super.onOptionsItemSelected(item);
    }

    private SharedPreferences preferences;
    public static final String KEY_PROVINCE_NAME = "province_name";
    public static final String KEY_PROVINCE_ID = "province_id";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Null when started through the no-argument into, which selects the preferences branch
        // below.
        provinceUIDBean = (ProvinceUIDBean) getIntent().getSerializableExtra("data");
        preferences = MallSpUtils.getSp(this);
        setContentView(R.layout.activity_appointment);
        ActionBarUtils.initToolbar(this);
        mEditSearch = (EditText) findViewById(R.id.id_edit_search);
        mEditSearch.setOnClickListener(this);
        tv_city_picker = (TextView) findViewById(R.id.tv_city_picker);
        tv_city_picker.setOnClickListener(this);
        mRecyclerView = (RecyclerView) findViewById(R.id.id_recyclerview);
        mRecyclerView.setLayoutManager(new WrapContentLinearLayoutManager(this));
        mRecyclerView.addItemDecoration(new RecycleViewDivider(this, LinearLayout.VERTICAL, 2, Color.parseColor("#f2f2f2")));
        // The adapter holds doctorInfoBeanList itself, so later changes to that list appear after
        // notifyDataSetChanged; the RecyclerView is given the header/footer wrapper.
        doctorAdapter = new AppointmentDoctorAdapter(this, doctorInfoBeanList);
        mAdapter = new RecyclerAdapterWithHF(doctorAdapter);
        mRecyclerView.setAdapter(mAdapter);

        newShare_RefreshLayout = (BaseSwipeRefreshLaout) findViewById(R.id.id_refreshlayout_02);
        ptrClassicFrameLayout = (PtrClassicFrameLayout) findViewById(R.id.test_recycler_view_frame);
        // checkCanDoRefresh always returns false, so this layout never starts its own pull refresh
        // and serves only load-more; pulling down is handled by newShare_RefreshLayout.
        ptrClassicFrameLayout.setPtrHandler(new PtrHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {

            }

            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                return false;
            }
        });
        newShare_RefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Clearing and resetting page to 0 means the next getSearch asks for page 1 and
                // refills from scratch.
                doctorInfoBeanList.clear();
                doctorAdapter.notifyDataSetChanged();
                page = 0;
                getSearch();
            }
        });
        ptrClassicFrameLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void loadMore() {
                getSearch();
            }
        });
        // A picked province replaces the current one, is saved, and restarts the search from page
        // 1 just as a refresh does.
        provincePickerDialog = new ProvincePickerDialog(this);
        provincePickerDialog.setmCallBack(new ProvincePickerDialog.CallBack() {
            @Override
            public void pickerProvince(CityBean province) {
                provinceName = province.name;
                tv_city_picker.setText(provinceName);
                provinceID = province.id;
                saveSp();
                doctorInfoBeanList.clear();
                doctorAdapter.notifyDataSetChanged();
                page = 0;
                getSearch();
            }
        });
        // A province from the intent takes priority over the saved one and overwrites it in
        // preferences, so later launches without the extra reuse it.
        if (provinceUIDBean != null) {
            provinceID = provinceUIDBean.province_id;
            provinceName = provinceUIDBean.province_name;
            saveSp();
            tv_city_picker.setText(provinceUIDBean.province_name);
            getSearch();
        } else {
            String province_name = preferences.getString(KEY_PROVINCE_NAME, null);
            provinceName = province_name;
            if (province_name != null)
                tv_city_picker.setText(province_name);
            // -1 marks no saved id; in that case the list stays empty until the user picks a
            // province.
            long province_id = preferences.getLong(KEY_PROVINCE_ID, -1);
            provinceID = province_id;
            if (province_id != -1)
                getSearch();
        }

    }

    private void saveSp() {
        // commit writes both keys in one edit and blocks until they are stored.
        preferences.edit().putString(KEY_PROVINCE_NAME, provinceName).putLong(KEY_PROVINCE_ID, provinceID).commit();
    }

    private ProvinceUIDBean provinceUIDBean;

    private TextView tv_city_picker;

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.id_edit_search) {
            AppointmentHospitalSearchActivity.into(this);
        }
        if (v.getId() == R.id.tv_city_picker) {
            // cityBeans is null until getPlace succeeds once, so the first tap fetches the
            // province list and shows the dialog when it arrives; later taps reuse the list.
            if (cityBeans == null)
                getPlace();
            else
                provincePickerDialog.show();
        }
    }

    private int page = 0;

    private void getSearch() {
        // A request already in flight makes this call return without starting another one.
        if (isLoad)
            return;
        isLoad = true;
        // page is raised before the request, so it names the page being fetched: from 0, the first
        // call asks for page 1.
        page++;
        ThreadUtil.execute(new Runnable() {
            @Override
            public void run() {
                // The worker reads provinceID and page when it runs, not when getSearch was
                // called.
                SADSearchProtocol protocol = new SADSearchProtocol(provinceID, null, page);
                try {
                    AppDataParcel submit = protocol.submit();
                    if (submit.isSucceed()) {
                        final List<DoctorInfoBean> doctorInfoBeans = GsonSupport.IMPL.parseJson(submit.getDataString(), new TypeToken<List<DoctorInfoBean>>() {
                        }.getType());
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // isLoad is reset here on success and in onSearchFailed on
                                // failure, which lets the next search start.
                                isLoad = false;
                                if (doctorInfoBeans != null)
                                    doctorInfoBeanList.addAll(doctorInfoBeans);
                                doctorAdapter.notifyDataSetChanged();
                                ptrClassicFrameLayout.setLoadMoreEnable(true);
                                if (doctorInfoBeans != null && doctorInfoBeans.size() > 0) {
                                    // loadMoreComplete gets true for a page of 5 or more doctors
                                    // and false for fewer; for example, 5 items pass true and 3
                                    // items pass false.
                                    if (doctorInfoBeans.size() >= 5)
                                        ptrClassicFrameLayout.loadMoreComplete(true);
                                    else
                                        ptrClassicFrameLayout.loadMoreComplete(false);
                                } else {
                                    // An empty or null result steps page back, so a later
                                    // load-more asks for the same page number again instead of
                                    // skipping past it.
                                    page--;
                                    ptrClassicFrameLayout.loadMoreComplete(false);
                                }

                                // Stops the swipe spinner whether or not this search came from a
                                // refresh.
                                newShare_RefreshLayout.setRefreshing(false);
                            }
                        });

                    } else {
                        onSearchFailed();
                    }
                } catch (HttpProtocolException e) {
                    e.printStackTrace();
                    onSearchFailed();
                }
            }
        });
    }

    /** A failed page: page steps back, the next search may start, and the list offers to load again. */
    private void onSearchFailed() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                page--;
                isLoad = false;
                ptrClassicFrameLayout.setLoadMoreEnable(true);
                ptrClassicFrameLayout.setShowFail();
                newShare_RefreshLayout.setRefreshing(false);
            }
        });
    }

    /**
     * Shared with doctorAdapter; each clear or addAll on it is followed by notifyDataSetChanged.
     */
    private List<DoctorInfoBean> doctorInfoBeanList = new ArrayList<>();
    private boolean isLoad = false;
    /**
     * Null until the first successful getPlace; onClick uses it to choose between fetching and
     * showing.
     */
    private List<CityBean> cityBeans;
    private ProvincePickerDialog provincePickerDialog;

    private void getPlace() {
        ThreadUtil.execute(new Runnable() {
            @Override
            public void run() {
                GetPlaceProtocol protocol = new GetPlaceProtocol(AppointmentActivity.this, 1);
                // A failed submit leaves cityBeans null, so the next tap on the picker tries
                // again.
                if (protocol.submit()) {
                    // The list is stored and handed to the dialog on the worker thread, before the
                    // finishing check, so it is kept even if the dialog is never shown here.
                    cityBeans = protocol.getData();
                    provincePickerDialog.setData(cityBeans);

                    // The show is skipped when the activity is finishing or destroyed, so no
                    // dialog is opened for a window that is going away.
                    if (isFinishing())
                        return;
                    if (isDestroyed())
                        return;
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            provincePickerDialog.show();

                        }
                    });

                }
            }
        });
    }
}
