/*
 * Full-screen pager over a list of photos, where the user checks photos up to a maximum and then
 * returns the choice. into() hands over the full list through a static field and the other inputs
 * through intent extras. On a fresh start, onCreate copies all of them into a fragment's
 * arguments, binds that fragment to a new presenter and shows it. The fragment reports taps, page
 * changes and selection changes through onCallback, which updates the toolbar, title and commit
 * label. Back returns the current selection with RESULT_CANCELED and the commit button with
 * RESULT_OK, both under the RESULT key.
 */
package so.ttq.v3.activites.photo.selector;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import cn.pelnovia.talnelor.android.tools.utils.ContextUtil;

import java.util.ArrayList;

import so.ttq.R;
import so.ttq.utils.ToastUtils;
import so.ttq.v3.activites.photo.selector.imp.PhotoSelectorPagePresenterImp;
import so.ttq.v3.activites.photo.selector.imp.PhotoSelectorPagerFragment;
import so.ttq.v3.app.activity.AppActivity;

public class PhotoSelectorPagerActivity extends AppActivity implements View.OnClickListener, PhotoSelectorPagerContarct.OnCallback {

    /**
     * Extra key for the selected list in the result intent, built from the contract's class name
     * so it cannot clash with the input keys.
     */
    public static final String RESULT = PhotoSelectorPagerContarct.class.getCanonicalName() + ".Result";

    /**
     * moleds goes into staticMoleds rather than the intent, so it is only read if this activity is
     * created after the call; position is the first page shown, counted from zero.
     */
    public static void into(Activity context, ArrayList<PhotoSelectorContarct.Moled> moleds, ArrayList<PhotoSelectorContarct.Moled> selectionMoleds, int maxCount, int position) {
        Intent intent = new Intent(context, PhotoSelectorPagerActivity.class);
        staticMoleds = moleds;
        intent.putExtra(PhotoSelectorPagerContarct.View.TAG_SELECTION_MOLEDS, selectionMoleds);
        intent.putExtra(PhotoSelectorPagerContarct.View.TAG_MAX_COUNT, maxCount);
        intent.putExtra(PhotoSelectorPagerContarct.View.TAG_POSITION, position);
        context.startActivityForResult(intent, REQUEST_CODE);
    }

    public static final int REQUEST_CODE = 0x25b;

    private Toolbar mToolbar;
    private TextView mCommit;

    // The full list is handed over through a static field instead of the intent extras.
    private static ArrayList<PhotoSelectorContarct.Moled> staticMoleds;
    /**
     * The list this instance took from staticMoleds, kept so onDestroy can tell whether the static
     * field still points at this pager's list.
     */
    private ArrayList<PhotoSelectorContarct.Moled> mOwnMoleds;
    private PhotoSelectorPagerContarct.Presenter mPresenter;

    @Override protected void onDestroy() {
        super.onDestroy();
        // Clearing it here keeps the static field from holding the list after the pager closes,
        // unless a newer pager has already set its own list.
        if (staticMoleds == mOwnMoleds) {
            staticMoleds = null;
        }
    }

    @Override public boolean onSupportNavigateUp() {
        onBackPressed();
        return super.onSupportNavigateUp();
    }

    @Override public void onBackPressed() {
        // Even when leaving by back or the up arrow, the caller receives the current selection;
        // only the result code tells it apart from a commit.
        ArrayList<PhotoSelectorContarct.Moled> selectionMoleds = mPresenter.getSelectionMoleds();
        Intent intent = new Intent();
        intent.putExtra(PhotoSelectorPagerActivity.RESULT, selectionMoleds);
        setResult(RESULT_CANCELED, intent);
        super.onBackPressed();
    }

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.v3_activity_photo_selector_pager);
        mToolbar = (Toolbar) findViewById(R.id.id_toolbar);
        mCommit = (TextView) findViewById(R.id.id_photo_selector_commit_button);
        setSupportActionBar(mToolbar);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        mCommit.setOnClickListener(this);

        mPresenter = new PhotoSelectorPagePresenterImp();
        // Only on a fresh start; after recreation the fragment manager restores the fragment on
        // its own, and staticMoleds may already have been cleared by onDestroy.
        if (savedInstanceState == null) {
            Intent intent = getIntent();
            ArrayList<PhotoSelectorContarct.Moled> moleds = staticMoleds;
            mOwnMoleds = moleds;
            ArrayList<PhotoSelectorContarct.Moled> selectionMoleds = (ArrayList<PhotoSelectorContarct.Moled>) intent.getSerializableExtra(PhotoSelectorPagerContarct.View.TAG_SELECTION_MOLEDS);
            // Missing extras default to 0 for both the max count and the starting position.
            int maxCount = intent.getIntExtra(PhotoSelectorPagerContarct.View.TAG_MAX_COUNT, 0);
            int position = intent.getIntExtra(PhotoSelectorPagerContarct.View.TAG_POSITION, 0);

            Bundle bundle = new Bundle();
            bundle.putSerializable(PhotoSelectorPagerContarct.View.TAG_MOLEDS, moleds);
            bundle.putSerializable(PhotoSelectorPagerContarct.View.TAG_SELECTION_MOLEDS, selectionMoleds);
            bundle.putInt(PhotoSelectorPagerContarct.View.TAG_POSITION, position);
            bundle.putInt(PhotoSelectorPagerContarct.View.TAG_MAX_COUNT, maxCount);

            Fragment fragment = Fragment.instantiate(this, PhotoSelectorPagerFragment.class.getCanonicalName(), bundle);
            // The cast requires the fragment class to implement the contract's View; binding
            // happens before the commit attaches the fragment.
            mPresenter.bindView((PhotoSelectorPagerContarct.View) fragment);
            mPresenter.setMaxCount(maxCount);
            getSupportFragmentManager().beginTransaction().replace(R.id.id_photo_selector_frame, fragment).commit();
        }
    }

    @Override public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.id_photo_selector_commit_button) {
            ArrayList<PhotoSelectorContarct.Moled> moleds = mPresenter.getSelectionMoleds();
            // With nothing checked, setSelectionNow is called and the list is read again, so the
            // result reflects whatever the presenter selects at that point rather than the empty
            // list.
            if (moleds.size()==0){
                mPresenter.setSelectionNow();
                moleds = mPresenter.getSelectionMoleds();
            }
            Intent intent = new Intent();
            intent.putExtra(PhotoSelectorPagerActivity.RESULT, moleds);
            setResult(RESULT_OK, intent);
            finish();
        }
    }

    @Override public void onCallback(@PhotoSelectorPagerContarct.OnCallback.ActionDef int action, Bundle bundle) {
        switch (action) {
            case ACTION_TOGGLE: {
                // Visibility is tracked in the presenter, not read from the toolbar, so each
                // toggle flips the stored flag and animates to match.
                boolean isShow   = !mPresenter.getIsShow();
                displayToolbar(isShow);
                mPresenter.setIsShow(isShow);
            }
            break;
            case ACTION_ERROR_SELECTION_SIZE_FULL:{
                ToastUtils.show(getString(R.string.text_photo_selector_overfulfil));
            }break;
            case ACTION_SELECTION_SIZE_CHANGE: {
                int selectionSize = bundle.getInt(PhotoSelectorPagerContarct.View.TAG_SELECTION_MOLEDS_SIZE);
                displayCommit(selectionSize);
            }
            break;
            case ACTION_PAGE_CHANGEING: {
                int position = bundle.getInt(PhotoSelectorPagerContarct.View.TAG_POSITION);
                displayTitle(position);
            }
            break;
        }
    }


    void displayTitle(int posistion) {
        // Position is zero-based, so page 0 of 12 photos reads 1/12; the total comes from the
        // presenter's full list.
        StringBuilder stringBuilder = new StringBuilder((posistion+1) + "/" + mPresenter.getMoleds().size());
        getSupportActionBar().setTitle(stringBuilder.toString());
    }

    /**
     * Example: with 2 selected and a max count of 9, the label is the commit text followed by
     * (2/9).
     */
    void displayCommit(int selectionSize) {
        StringBuilder stringBuilder = new StringBuilder(getString(R.string.text_photo_selector_commit))
                .append("(" + selectionSize + "/" + mPresenter.getMaxCount() + ")");
        mCommit.setText(stringBuilder.toString());
    }

    /**
     * Hiding slides the toolbar up by its measured height and hides the status bar once the slide
     * ends; the toolbar is disabled while hidden and re-enabled only when the show animation
     * finishes.
     */
    void displayToolbar(boolean isShow) {
        if (isShow) {
            mToolbar.animate()
                    .translationY(0)
                    .setDuration(PhotoSelectorPagerContarct.ANIMATION_TIME)
                    .setListener(new AnimatorListenerAdapter() {
                        @Override public void onAnimationEnd(Animator animation) {
                            mToolbar.setEnabled(true);
                        }
                    })
                    .start();
        } else {
            mToolbar.animate()
                    .translationY(-mToolbar.getHeight())
                    .setDuration(PhotoSelectorPagerContarct.ANIMATION_TIME)
                    .setListener(new AnimatorListenerAdapter() {
                        @Override public void onAnimationEnd(Animator animation) {
                            ContextUtil.displayStatusBar(PhotoSelectorPagerActivity.this, false);
                            mToolbar.setEnabled(false);
                        }
                    })
                    .start();
        }
    }
}
