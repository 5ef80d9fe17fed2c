/*
 * Hosts the nickname editor. It takes the nickname from the launch intent, puts
 * AlterNickNameFragment into the frame under TAG_CONTENT, and builds a presenter and model around
 * it. The edited name goes back to the caller under RESULT, answering the REQUEST_CODE request
 * sent by into. The nickname is kept across recreation through the saved state, and each
 * recreation builds a fresh presenter and model for the fragment the manager restored.
 */
package so.ttq.v3.activites.editnickname;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.gyf.immersionbar.ImmersionBar;

import so.ttq.R;
import so.ttq.v3.app.activity.AppActivity;

public class AlterNickNameActivity extends AppActivity {

    static final String DATA = "AlterNickNameActivity.Data:nickName";

    public static final int REQUEST_CODE = 100;
    public static final String RESULT = "AlterNickNameActivity.Data:Result";

    /**
     * Starts this screen for a result, so the caller gets the new name in onActivityResult with
     * REQUEST_CODE.
     */
    public static void into(Activity context, String nickName) {
        Intent intent = new Intent(context, AlterNickNameActivity.class);
        intent.putExtra(DATA, nickName);
        context.startActivityForResult(intent, REQUEST_CODE);
    }

    static final String TAG_CONTENT = "so.ttq.v3.Page:AlterNickNameActivity";
    private String nickName;

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        outState.putString(DATA, nickName);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        nickName = savedInstanceState.getString(DATA);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImmersionBar.with(this)
                .statusBarColor(R.color.app_white)
                .statusBarDarkFont(true)
                .flymeOSStatusBarFontColor(R.color.black)
                .init();
        setContentView(R.layout.v3_activity_alternickname);
        if (savedInstanceState == null) {
            Intent intent = getIntent();
            nickName = intent.getStringExtra(DATA);

            Fragment childFragment, parentFragment;
            FragmentManager manager;
            // Both names refer to the same fragment instance: it is wired to its presenter as the
            // view, then added to the frame.
            childFragment = parentFragment = Fragment.instantiate(this, AlterNickNameFragment.class.getCanonicalName());
            new AlterNickNamePresenterImp(AlterNickNameContarct.View.class.cast(childFragment),
                    new AlterNickNameMoledImp(nickName));
            manager = getSupportFragmentManager();
            manager.beginTransaction()
                    .replace(R.id.v3_alternickname_frame, parentFragment, TAG_CONTENT)
                    .commit();
        } else {
            nickName = savedInstanceState.getString(DATA);
            // The presenter and model are plain objects that the fragment manager does not
            // restore, so new ones are attached to the restored fragment. Without that fragment
            // there is nothing to show, and the screen closes.
            AlterNickNameContarct.View view = (AlterNickNameContarct.View) getSupportFragmentManager().findFragmentByTag(TAG_CONTENT);
            if (view != null)
                new AlterNickNamePresenterImp(view, new AlterNickNameMoledImp(nickName));
            else finish();
        }
    }
}
