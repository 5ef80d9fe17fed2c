/*
 * Shows the medical insurance policy web page for a chosen city inside a WebH5Fragment. The city
 * comes from a ProvinceUIDBean passed in the intent; without one, the city last saved in the
 * member's mall preferences is used. The page address is a prefix fetched from the server on a
 * worker thread, with the city ID appended. The prefix is cached in urlHeard, so a city picked
 * later loads straight away without another request. Every chosen city is written back to
 * preferences, so the next launch without a bean reopens it.
 */
package so.ttq.tv3.medicalInsurance;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import cn.pelnovia.talnelor.t.tools.utils.ThreadUtil;

import so.ttq.R;
import so.ttq.citySelect.CityPickerActivity;
import so.ttq.citySelect.model.City;
import so.ttq.tv3.appointment.protocol.ProvinceUIDBean;
import so.ttq.tv3.mall.utils.MallSpUtils;
import so.ttq.tv3.medicalInsurance.protocol.GetPolicyUrlProtocol;
import so.ttq.utils.THintUtil;
import so.ttq.v3.activites.webh5.imp.WebH5Fragment;
import so.ttq.v3.app.activity.AppActivity;
import so.ttq.v3.protocol.AppDataParcel;
import so.ttq.v3.protocol.exception.HttpProtocolException;
import so.ttq.v3.utils.ActionBarUtils;

public class MedicalInsuranceActivity extends AppActivity implements View.OnClickListener {

    private TextView tv_city_picker;
    private SharedPreferences preferences;
    private ProvinceUIDBean provinceUIDBean;
    private String cityName;
    private Long cityID;
    /**
     * Address prefix from the server; null until the first successful fetch, and the city ID is
     * appended to it to form the page address.
     */
    private String urlHeard;
    private WebH5Fragment fragment;
    private EditText edit_search;
    /**
     * Preference keys for the last chosen city, stored in the per-member mall preferences file.
     */
    public static final String KEY_CITY_NAME = "city_name";
    public static final String KEY_CITY_ID = "city_id";

    /**
     * Opens the screen without a city, so onCreate falls back to the saved city, if any.
     */
    public static void into(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, MedicalInsuranceActivity.class);
        context.startActivity(intent);
    }

    public static void into(Context context, ProvinceUIDBean provinceUIDBean) {
        Intent intent = new Intent();
        intent.setClass(context, MedicalInsuranceActivity.class);
        // Stored under "data" and read back with getSerializableExtra in onCreate.
        intent.putExtra("data", provinceUIDBean);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        provinceUIDBean = (ProvinceUIDBean) getIntent().getSerializableExtra("data");
        // Preferences must be loaded before the city branch below reads or writes them.
        preferences = MallSpUtils.getSp(this);
        setContentView(R.layout.activity_medical_insurance);
        ActionBarUtils.initToolbarAndSetTitleText(this, "医保政策说明");
        tv_city_picker = (TextView) findViewById(R.id.tv_city_picker);
        edit_search = (EditText) findViewById(R.id.id_edit_search);
        tv_city_picker.setOnClickListener(this);
        edit_search.setOnClickListener(this);
        FragmentManager fm = getSupportFragmentManager();
        // On recreation, the fragment restored by the system is found again by its "web" tag
        // instead of a second one being added.
        if (savedInstanceState == null) {
            fragment = new WebH5Fragment();
            Bundle b = new Bundle();
            fragment.setArguments(b);
            fm.beginTransaction().replace(R.id.id_fragment_01, fragment, "web").commit();
        } else {
            fragment = (WebH5Fragment) fm.findFragmentByTag("web");
        }
        if (provinceUIDBean != null) {
            cityName = provinceUIDBean.city_name;
            cityID = provinceUIDBean.city_id;
            // Saves the passed city at once, so a later launch through into(Context) shows the
            // same city.
            preferences.edit().putString(KEY_CITY_NAME, cityName).putLong(KEY_CITY_ID, cityID).commit();
            /** 初始化数据 **/
            tv_city_picker.setText(cityName);
            getPolicyUrl(cityID);
        } else {
            cityName = preferences.getString(KEY_CITY_NAME, null);
            if (cityName != null) {
                tv_city_picker.setText(cityName);
            }
            // -1 means no city has been saved; in that case no address is requested and the page
            // stays empty until a city is picked.
            cityID = preferences.getLong(KEY_CITY_ID, -1);
            if (cityID != -1) {
                getPolicyUrl(cityID);
            }
        }

    }

    @Override
    public void onClick(View v) {
        CityPickerActivity.into(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results with request code 2222 and RESULT_OK are handled; any other result leaves
        // the current city unchanged.
        if (requestCode == 2222) {
            if (resultCode == RESULT_OK) {
                City city = (City) data.getSerializableExtra("picked_city");
                preferences.edit().putString(KEY_CITY_NAME, city.getName()).putLong(KEY_CITY_ID, city.getId()).commit();
                tv_city_picker.setText(city.getName());
                // With the prefix already cached, the new page is the prefix plus the picked ID,
                // for example prefix P and ID 12 give P12, and no network call is made; otherwise
                // the prefix is fetched first.
                if (urlHeard != null) {
                    fragment.loadUrl(urlHeard + city.getId());
                } else {
                    getPolicyUrl(city.getId());
                }
            }
        }
    }

    /**
     * Runs the request on a worker thread; on success, it switches to the UI thread to cache the
     * prefix and load the prefix plus city_id. city_id is used only to build the page address.
     */
    public void getPolicyUrl(final long city_id) {

        ThreadUtil.execute(new Runnable() {
            @Override
            public void run() {
                GetPolicyUrlProtocol protocol = new GetPolicyUrlProtocol();
                try {
                    AppDataParcel dataParcel = (AppDataParcel) protocol.submit();
                    if (dataParcel.isSucceed()) {
                        // Skips the UI update if the activity is closing or already destroyed by
                        // the time the response arrives.
                        if (isFinishing()) return;
                        if (isDestroyed()) return;
                        MedicalInsuranceActivity.this.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // Caching the prefix lets later city picks in onActivityResult
                                // load the page directly.
                                urlHeard = dataParcel.getDataString();
                                // fragment can be null when the fragment was not found by its tag
                                // during recreation, so loading is skipped in that case.
                                if (fragment != null) {
                                    fragment.loadUrl(dataParcel.getDataString() + city_id);
                                }
                            }
                        });
                    }
                } catch (HttpProtocolException e) {
                    // On failure the error is printed and the user is told; picking a city again
                    // requests the address once more.
                    e.printStackTrace();
                    // The hint is shown only if the activity is still open.
                    if (isFinishing() || isDestroyed()) return;
                    THintUtil.t("获取政策信息失败，请重新选择城市");
                }
            }
        });
    }
}
