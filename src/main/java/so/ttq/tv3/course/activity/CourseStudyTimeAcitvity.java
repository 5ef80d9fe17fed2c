/*
 * Opens a screen that hosts CourseStudyTimeFragment in the activity_share_message layout, with
 * ImmersionBar turning off dark status-bar text. into() launches it, and onCreate adds the
 * fragment under PAGE_TAG only on a fresh start.
 */
package so.ttq.tv3.course.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Debug;

import androidx.fragment.app.Fragment;

import com.gyf.immersionbar.ImmersionBar;

import so.ttq.R;
import so.ttq.tv3.course.fragment.CourseStudyTimeFragment;
import so.ttq.v3.app.activity.AppActivity;

public class CourseStudyTimeAcitvity extends AppActivity {

    /**
     * Tag under which the fragment is registered and can be looked up again.
     */
    static String  PAGE_TAG = "so.ttq.fragment:CourseStudyTimeFragment";

    public static void into(Context context){
        Intent intent = new Intent();
        intent.setClass(context, CourseStudyTimeAcitvity.class);
        context.startActivity(intent);
        Debug.getNativeHeapAllocatedSize();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImmersionBar.with(this).statusBarDarkFont(false).init();

        setContentView(R.layout.activity_share_message);

        // On recreation the fragment manager restores the fragment saved under PAGE_TAG, so adding
        // it again would stack a second copy.
        if (savedInstanceState == null) {
            Fragment page = Fragment.instantiate(this, CourseStudyTimeFragment.class.getCanonicalName());
            getSupportFragmentManager().beginTransaction().replace(R.id.id_share_frame, page, PAGE_TAG).commit();

        } else {
            getSupportFragmentManager().findFragmentByTag(PAGE_TAG);
        }
    }
}
