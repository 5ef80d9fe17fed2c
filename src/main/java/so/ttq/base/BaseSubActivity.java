/*
 * Makes the toolbar's up arrow act exactly like the back button.
 */
package so.ttq.base;

public abstract class BaseSubActivity extends BaseActivity {
    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }
}
