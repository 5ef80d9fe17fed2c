/*
 * Wraps the title bar views found under a root view and sets its title text. The static factory
 * finds the toolbar parent in an activity's window, installs the wrapped toolbar as the support
 * action bar and blanks that bar's own title and subtitle, so only the title text view shows text.
 */
package so.ttq.v3.include.actionbars;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import so.ttq.R;
import so.ttq.v3.ui.includers.BasicsIncluder;

/**
 * 仅有标题栏的Includer.
 */
public class ActionBar1Includer extends BasicsIncluder {

    private final View toolbarParent;
    private final Toolbar toolbar;
    final private TextView titleTv;

    public ActionBar1Includer(View root) {
        super(root);

        toolbarParent = findViewById(R.id.app_toolbar_parent);
        toolbar = findViewById(R.id.app_toolbar);
        titleTv = findViewById(R.id.app_title_tv);
    }

    public final void showTitleContent(String str) {
        titleTv.setText(str);
    }

    public static ActionBar1Includer fromAppCompatActivity(AppCompatActivity act) {

        ActionBar1Includer includer = new ActionBar1Includer(act.getWindow().getDecorView().findViewById(R.id.app_toolbar_parent));

        // The activity layout must contain R.id.app_toolbar_parent; after this call
        // getSupportActionBar refers to this toolbar.
        act.setSupportActionBar(includer.toolbar);
        act.getSupportActionBar().setSubtitle("");
        act.getSupportActionBar().setTitle("");
        act.getSupportActionBar().setHomeButtonEnabled(true);

        return includer;
    }
}
