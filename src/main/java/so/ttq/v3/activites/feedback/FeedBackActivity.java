/*
 * Shows the feedback screen: one fragment acts as the view, and a presenter is wired to it with a
 * model that keeps the draft in this activity's private preferences. On a fresh start the fragment
 * is built, bound and attached under a tag; after recreation a new presenter is bound to the
 * fragment the manager restored.
 */
package so.ttq.v3.activites.feedback;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import so.ttq.R;
import so.ttq.v3.app.activity.AppActivity;

public class FeedBackActivity extends AppActivity {

    static final String TAG_PAGE = "so.ttq.v3.Page:FeedBackActivity";

    public static void into(Activity context) {
        context.startActivity(new Intent(context, FeedBackActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.v3_activity_feedback);
        setTitleText(R.string.v3_feedback_title);
        // Presenters do not survive recreation, so a new one is bound to the restored fragment; if
        // no fragment with the tag came back, the activity closes rather than show an empty frame.
        if (savedInstanceState != null) {
            Fragment feedBackFragment = getSupportFragmentManager().findFragmentByTag(TAG_PAGE);
            if (feedBackFragment != null) {
                new FeedBackPresenterImp((FeedBackContarct.View) feedBackFragment, new FeedBackMoledImp(getPreferences(Context.MODE_PRIVATE)));
            }else{
                finish();
            }
        } else {
            Fragment feedBackFragment = Fragment.instantiate(this, FeedBackFragment.class.getCanonicalName());
            new FeedBackPresenterImp((FeedBackContarct.View) feedBackFragment, new FeedBackMoledImp(getPreferences(Context.MODE_PRIVATE)));
            getSupportFragmentManager().beginTransaction().replace(R.id.v3_feedback_frame, feedBackFragment, TAG_PAGE).commit();
        }
    }

}
