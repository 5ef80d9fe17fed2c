package so.ttq.tv3.medicalInsurance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static so.ttq.Jobs.follow;
import static so.ttq.Jobs.idle;
import static so.ttq.Jobs.signedInMain;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;

import so.ttq.AppTestRunner;
import so.ttq.Jobs;
import so.ttq.R;
import so.ttq.citySelect.CityPickerActivity;
import so.ttq.utils.AnalysisUrlUtil;
import stubs.server.Server;

/** Medical insurance: the home link, the city picker's search over the region tree, the chosen city's policy page, with that city's policy. */
@RunWith(AppTestRunner.class)
public class MedicalInsuranceActivityTest {

    /**
     * Depth-first search that returns the first WebView in the tree, the view itself included, or
     * null if there is none. The policy WebView sits somewhere inside the fragment container
     * rather than under a known id.
     */
    private static WebView web(View v) {
        if (v instanceof WebView) return (WebView) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                WebView found = web(((ViewGroup) v).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void searchedCityIsPickedAndItsPolicyPageLoads() throws Exception {
        Activity main = signedInMain();
        AnalysisUrlUtil.disPatchUrl(main, "ttq://patient/medical");
        MedicalInsuranceActivity medical = follow(MedicalInsuranceActivity.class);
        TextView label = medical.findViewById(R.id.tv_city_picker);
        assertTrue(label.performClick());
        CityPickerActivity picker = follow(CityPickerActivity.class);
        ListView all = picker.findViewById(R.id.listview_all_city);
        // The picker fills its list asynchronously, so the test idles up to ten rounds until rows
        // appear before counting them.
        for (int i = 0; i < 10 && all.getAdapter().getCount() == 0; i++) idle();
        // The region tree's cities, under their provinces: 广州市, 深圳市, 北京市.
        assertEquals(3, all.getAdapter().getCount());
        ((EditText) picker.findViewById(R.id.et_search)).setText("深圳");
        ListView found = picker.findViewById(R.id.listview_search_result);
        assertEquals(View.VISIBLE, found.getVisibility());
        assertEquals(1, found.getAdapter().getCount());
        // Clicking the single search result finishes the picker with RESULT_OK and the chosen
        // city's intent, which Robolectric records but does not deliver.
        found.performItemClick(null, 0, 0);
        assertTrue(picker.isFinishing());
        Intent picked = shadowOf(picker).getResultIntent();
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());

        // Hands the recorded result to the medical screen as if the picker had returned it; the
        // request intent names the picker.
        shadowOf(medical).receiveResult(new Intent(medical, CityPickerActivity.class), Activity.RESULT_OK, picked);
        // These rounds let the label update and the fragment load its WebView.
        for (int i = 0; i < 3; i++) idle();
        assertEquals("深圳市", label.getText().toString());
        WebView page = web(medical.findViewById(R.id.id_fragment_01));
        assertNotNull(page);
        assertEquals(Server.url() + "/h5/medical/policy?city_id=4403", shadowOf(page).getLastLoadedUrl());
        String policy = Jobs.page(shadowOf(page).getLastLoadedUrl());
        assertTrue(policy, policy.contains("<h3>深圳市医保政策</h3>") && policy.contains("糖尿病列入门诊大病"));
        // A city without a policy (Foshan) names no city.
        String none = Jobs.page(Server.url() + "/h5/medical/policy?city_id=4406");
        assertTrue(none, none.contains("<h3>医保政策</h3>") && none.contains("该城市暂无医保政策"));
    }
}
