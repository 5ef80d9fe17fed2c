/*
 * Installs an activity's toolbar as its support action bar with an up/home button and puts the
 * title in a separate TextView; the activity's layout must contain views with ids toolbar and
 * title_tv.
 */
package so.ttq.v3.utils;

import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import so.ttq.R;

public class ActionBarUtils {

    public static void initToolbar(AppCompatActivity activity) {
        activity.setSupportActionBar((Toolbar) activity.findViewById(R.id.toolbar));
        activity.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        activity.getSupportActionBar().setHomeButtonEnabled(true);
        activity.getSupportActionBar().setDisplayShowHomeEnabled(true);

        // The built-in title and subtitle are blanked so that only the title_tv text shows.
        activity.getSupportActionBar().setTitle("");
        activity.getSupportActionBar().setSubtitle("");
    }

    public static void setTitleText(AppCompatActivity activity, String title) {
        TextView titleTv = ((TextView) activity.findViewById(R.id.title_tv));
        titleTv.setText(title);
        // Only this overload requests focus on the title view.
        titleTv.requestFocus();
    }

    public static void setTitleText(AppCompatActivity activity, int titleRes) {
        ((TextView) activity.findViewById(R.id.title_tv)).setText(titleRes);
    }

    public static void initToolbarAndSetTitleText(AppCompatActivity activity, String title) {
        initToolbar(activity);
        setTitleText(activity, title);
    }

    public static void initToolbarAndSetTitleText(AppCompatActivity activity, int titleRes) {
        initToolbar(activity);
        setTitleText(activity, titleRes);
    }
}
