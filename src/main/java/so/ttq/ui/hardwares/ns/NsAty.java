/*
 * Hosts the hardware screen and switches its content on the site URL held by the activity-scoped
 * NsViewModel. A null URL shows NsBindFgmt, and any other value shows NsControlFgmt and adds the
 * unbind menu. The fragments share this same model, so a bind or unbind made there comes back
 * through this observer.
 */
package so.ttq.ui.hardwares.ns;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.lifecycle.ViewModelProviders;

import so.ttq.R;
import so.ttq.base.BaseActivity;
import so.ttq.v3.utils.ActionBarUtils;

public class NsAty extends BaseActivity {
  private NsViewModel nsViewModel;

  @Override
  public boolean onSupportNavigateUp() {
    onBackPressed();
    return true;
  }

  @Override
  public boolean onCreateOptionsMenu(Menu menu) {
    // Before the first load returns, the value is null, so no menu appears until the URL arrives
    // and invalidateOptionsMenu rebuilds the menu.
    boolean bind = nsViewModel.getNsUrl().getValue() != null;
    if (bind) getMenuInflater().inflate(R.menu.app_menu_ns_control, menu);
    return super.onCreateOptionsMenu(menu);
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    int menuId = item.getItemId();
    if (R.id.app_menu_1 == menuId) {// unbind hardware
      NsMenuDlg dlg = new NsMenuDlg();
      dlg.setUnBindListener(v -> {
        dlg.dismiss();
        nsViewModel.unBind();
      });
      dlg.show(getSupportFragmentManager(), null);
      return true;
    }
    return super.onOptionsItemSelected(item);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.hardware_aty_ns);

    ActionBarUtils.initToolbarAndSetTitleText(this, R.string.hardware_ns_title);

    nsViewModel = ViewModelProviders.of(this).get(NsViewModel.class);
    // The first access creates the LiveData and starts the load. After a rotation the retained
    // model redelivers the last URL instead of loading again.
    nsViewModel.getNsUrl().observe(this, url -> {
      // dispose menu
      invalidateOptionsMenu();
      // dispose fragment
      if (url == null) {
        getSupportFragmentManager().beginTransaction().replace(R.id.hardware_frame, new NsBindFgmt()).commit();
      } else {
        getSupportFragmentManager().beginTransaction().replace(R.id.hardware_frame, new NsControlFgmt()).commit();
      }
    });
  }
}
