/*
 * Shows an age text only for identities where Bit.contains reports flag 1 or 2, and only when the
 * text is non-empty; every other case hides the view with GONE, so it takes no layout space.
 */
package so.ttq.v3.utils;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import cn.pelnovia.talnelor.java.libs.tools.Bit;

public class PatientYearKits {

    /** 处理 年龄显示 ， 身份控制显示，年龄控制*/
    public static void disposeDisplay(TextView patientYearView, int identity, String year) {
        if (isDisplayIdentity(identity)) {
            if (TextUtils.isEmpty(year)) {
                patientYearView.setVisibility(View.GONE);
            } else {
                patientYearView.setVisibility(View.VISIBLE);
                patientYearView.setText(year);
            }
        } else {
            patientYearView.setVisibility(View.GONE);
        }
    }

    /** 是否身份需显示年龄*/
    public static boolean isDisplayIdentity(int identity) {
        return Bit.contains(identity, 1) || Bit.contains(identity, 2);
    }

}
