/*
 * Hosts the signature editor. It takes the current signature from the launch intent, places
 * AlterSignatureFragment in the frame under TAG_CONTENT and builds a presenter and model for it.
 * The saved signature returns to the caller under RESULT for the REQUEST_CODE request started by
 * into.
 */
package so.ttq.v3.activites.editsignature;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.gyf.immersionbar.ImmersionBar;

import so.ttq.R;
import so.ttq.v3.app.activity.AppActivity;

public class AlterSignatureActivity extends AppActivity {

    static final String DATA = "AlterSignatureActivity.Data:Signature";

    public static final int REQUEST_CODE = 120;
    public static final String RESULT = "AlterSignatureActivity.Data:Result";

    /**
     * Starts the editor for a result; the caller reads the new text in onActivityResult with
     * REQUEST_CODE 120.
     */
    public static void into(Activity cxt, String signature) {
        Intent intent = new Intent(cxt, AlterSignatureActivity.class);
        intent.putExtra(DATA, signature);
        cxt.startActivityForResult(intent, REQUEST_CODE);
    }

    static final String TAG_CONTENT = "so.ttq.v3.Page:AlterSignatureActivity";
    private String mSignature;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImmersionBar.with(this)
                .statusBarColor(R.color.app_white)
                .statusBarDarkFont(true)
                .flymeOSStatusBarFontColor(R.color.black)
                .init();
        setContentView(R.layout.v3_activity_edit_signature);
        if (savedInstanceState == null) {
            Intent intent = getIntent();
            mSignature = intent.getStringExtra(DATA);

            Fragment childFragment, parentFragment;
            FragmentManager manager;
            childFragment = parentFragment = Fragment.instantiate(this, AlterSignatureFragment.class.getCanonicalName());
            manager = getSupportFragmentManager();
            new AlterSignaturePresenterImp(AlterSignatureContarct.View.class.cast(childFragment), new AlterSignatureMoledImp(mSignature));
            manager.beginTransaction()
                    .replace(R.id.v3_altersignature_frame, parentFragment, TAG_CONTENT)
                    .commit();
        } else {
            // No saved state is written here, so after recreation the model starts again from the
            // signature in the launch intent. A fresh presenter is attached to the fragment the
            // manager restored; without that fragment the screen closes.
            mSignature = getIntent().getStringExtra(DATA);
            AlterSignatureContarct.View view = (AlterSignatureContarct.View) getSupportFragmentManager().findFragmentByTag(TAG_CONTENT);
            if (view != null)
                new AlterSignaturePresenterImp(view, new AlterSignatureMoledImp(mSignature));
            else finish();
        }
    }
}
