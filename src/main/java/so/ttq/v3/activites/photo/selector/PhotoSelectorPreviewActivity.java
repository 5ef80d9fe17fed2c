/*
 * Shows one picture full screen and lets the user confirm it. The caller starts it for a result
 * with a path, and onCreate passes that path to a preview fragment in its arguments. The fragment
 * reports taps through onCallback, which slides the toolbar out or back, and the commit button
 * returns the same path with RESULT_OK.
 */
package so.ttq.v3.activites.photo.selector;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import cn.pelnovia.talnelor.android.tools.utils.ContextUtil;

import so.ttq.R;
import so.ttq.v3.activites.photo.selector.imp.PhotoSelectorPreviewFragment;
import so.ttq.v3.app.activity.AppActivity;

public class PhotoSelectorPreviewActivity extends AppActivity implements View.OnClickListener, PhotoSelectorPreviewContarct.OnCallback {

    private static final long ANIMATION_TIME = 500L;

    /**
     * The caller handles REQUEST_CODE in onActivityResult; only the commit button sets RESULT_OK,
     * while back leaves the default cancelled result.
     */
    public static void into(Activity context, String path) {
        Intent intent = new Intent(context, PhotoSelectorPreviewActivity.class);
        intent.putExtra(PhotoSelectorPreviewContarct.DATA, path);
        context.startActivityForResult(intent, REQUEST_CODE);
    }

    public static final int REQUEST_CODE = 0x25d;

    private Toolbar mToolbar;
    private String mPath;
    /**
     * Starts true because the toolbar is visible on launch; toggle flips it first, so the first
     * tap hides the bar.
     */
    private boolean isToggle =true;


    @Override public boolean onSupportNavigateUp() {
        onBackPressed();
        return super.onSupportNavigateUp();
    }

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.v3_activity_photo_selector_preview);

        mToolbar = (Toolbar) findViewById(R.id.id_toolbar);

        setSupportActionBar(mToolbar);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        findViewById(R.id.id_photo_selector_commit_button).setOnClickListener(this);

        // The path is null when the intent lacks the extra; it is passed on unchanged both to the
        // fragment and to the result.
        mPath = getIntent().getStringExtra(PhotoSelectorPreviewContarct.DATA);
        Bundle bundle = new Bundle();
        bundle.putString(PhotoSelectorPreviewContarct.DATA, mPath);
        Fragment fragment = Fragment.instantiate(this, PhotoSelectorPreviewFragment.class.getCanonicalName(), bundle);
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.id_photo_selector_content_preview_frame, fragment)
                .commit();
    }

    @Override public void onCallback(int action, Bundle bundle) {
        switch (action) {
            case PhotoSelectorPreviewContarct.ACTION_BAR: {
                toggle();
            }break;
        }
    }

    /**
     * On show, the status bar returns before the slide starts; on hide, it is removed only after
     * the toolbar has slid up by its own height, and the toolbar stays disabled while hidden.
     */
    void toggle() {
        isToggle = !isToggle;
        if (isToggle) {
            ContextUtil.displayStatusBar(this, true);
            mToolbar.animate()
                    .translationY(0)
                    .setDuration(ANIMATION_TIME)
                    .setListener(new AnimatorListenerAdapter() {
                        @Override public void onAnimationEnd(Animator animation) {
                            mToolbar.setEnabled(true);
                        }
                    })
                    .start();
        } else {
            mToolbar.animate()
                    .translationY(-mToolbar.getHeight())
                    .setDuration(ANIMATION_TIME)
                    .setListener(new AnimatorListenerAdapter() {
                        @Override public void onAnimationEnd(Animator animation) {
                            ContextUtil.displayStatusBar(PhotoSelectorPreviewActivity.this, false);
                            mToolbar.setEnabled(false);
                        }
                    })
                    .start();
        }
    }

    /**
     * Returns the path that was passed in, under the same DATA key, so the caller reads it back as
     * the confirmed picture.
     */
    @Override public void onClick(View v) {
        v.setEnabled(false);

        Intent intent = new Intent();
        intent.putExtra(PhotoSelectorPreviewContarct.DATA, mPath);
        setResult(RESULT_OK, intent);
        finish();

        v.setEnabled(true);
    }
}
