/*
 * Full-screen host for ShareMessageFragment with a transparent status bar and light status-bar
 * icons. into starts it with FLAG_ACTIVITY_NEW_TASK, so it can be launched from a context that is
 * not an activity. The fragment is added under PAGE_TAG only on first creation.
 */
package so.ttq.tv3.sharemessage;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.gyf.immersionbar.ImmersionBar;

import so.ttq.R;
import so.ttq.base.BaseActivity;

public class ShareMessageActivity extends BaseActivity{
    /**
     * Tag under which the hosted fragment is registered, so it can be found again after
     * recreation.
     */
    static String PAGE_TAG = "so.ttq.fragment:ShareMessageFragment";

    public static void into(Context cxt){
        Intent intent = new Intent();
        intent.setClass(cxt,ShareMessageActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        cxt.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share_message);
        ImmersionBar.with(this).transparentStatusBar().statusBarDarkFont(false).init();
        // On first creation the fragment is created and placed in id_share_frame. On recreation
        // the FragmentManager restores the tagged fragment by itself.
        if(savedInstanceState == null){
            Fragment frag = Fragment.instantiate(this,ShareMessageFragment.class.getCanonicalName());
            getSupportFragmentManager().beginTransaction().replace(R.id.id_share_frame,frag,PAGE_TAG).commit();
        }else {
           getSupportFragmentManager().findFragmentByTag(PAGE_TAG);

        }
    }
}
