/*
 * Hosts the insulin type picker. into starts the screen for a result. onCreate places the picker
 * fragment in its frame and connects a presenter and model to it. On a fresh start it creates and
 * adds the fragment. After recreation it looks up the existing fragment by PAGE_TAG and connects a
 * fresh presenter and model to it.
 */
package so.ttq.v3.activites.chooseinsulintypes;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import so.ttq.R;
import so.ttq.v3.app.activity.AppActivity;

public class ChooseInsulinTypesActivity extends AppActivity {

    static final String PAGE_TAG = "so.ttq.v3.ChooseInsulinTypesActivity:Page";
    public static final String RESULT = "so.ttq.v3.ChooseInsulinTypesActivity:Result";

    public static void into(Activity context, int reuqestCode) {
        Intent intent = new Intent(context, ChooseInsulinTypesActivity.class);
        context.startActivityForResult(intent, reuqestCode);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.v3_activity_chooseinsulintypes);
        if (null == savedInstanceState) {
            Fragment fragment = Fragment.instantiate(this, ChooseInsulinTypesFragment.class.getCanonicalName());
            // The presenter's constructor calls setPresenter on the fragment, so no reference to
            // the new presenter needs to be kept here.
            new ChooseInsulinTypesPresenter(((ChooseInsulinTypesContarct.View) fragment), new ChooseInsulinTypesMoled());
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.v3_chooseinsulintypes_frame, fragment, PAGE_TAG)
                    .commit();
        } else {
            Fragment fragment = getSupportFragmentManager().findFragmentByTag(PAGE_TAG);
            if (null != fragment) {
                new ChooseInsulinTypesPresenter(((ChooseInsulinTypesContarct.View) fragment), new ChooseInsulinTypesMoled());
            } else {
                // If saved state exists but no fragment carries the tag, the screen closes instead
                // of showing an empty frame.
                finish();
            }
        }
    }
}
