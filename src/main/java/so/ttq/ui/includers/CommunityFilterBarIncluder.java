/*
 * Wraps the community screen's two-filter bar, exposing both clickable areas for listeners and
 * setting each label, with a fallback text when no filter value is given.
 */
package so.ttq.ui.includers;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import so.ttq.R;

/***
 *
 * 社区主界面筛选框
 */

public class CommunityFilterBarIncluder extends Includer {


    public CommunityFilterBarIncluder(View view) {
        super(view);
    }

    /**
     * These initializers run after super(view) has stored the root, so findViewById already
     * searches the inflated bar.
     */
    public final View filter1Click = findViewById(R.id.m_community_click_1);
    public final View filter2Click = findViewById(R.id.m_community_click_2);
    private final TextView filter1Tv = (TextView) findViewById(R.id.m_community_tv_1);
    private final TextView filter2Tv = (TextView) findViewById(R.id.m_community_tv_2);

    public void showFilter1Text(String str, String defValue) {
        // A null or empty value shows defValue instead; showFilter1Text("", "All") shows All.
        if (TextUtils.isEmpty(str)) {
            filter1Tv.setText(defValue);
        } else {
            filter1Tv.setText(str);
        }
    }

    public void showFilter2Text(String str, String defValue) {
        if (TextUtils.isEmpty(str)) {
            filter2Tv.setText(defValue);
        } else {
            filter2Tv.setText(str);
        }
    }
}
