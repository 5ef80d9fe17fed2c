/*
 * Hosts the editor for per-time-segment basis rates and connects a presenter, a fragment and
 * several server requests. On a first start the base class's initialize flow is used: onLoad
 * fetches the mode setting and the history, and builds the presenter that createContentFragment
 * needs before it can bind a new EditBasisRateFragment. After recreation, onCreate instead
 * rebuilds the presenter from the saved mode and history JSON and binds it to the fragment the
 * system restored. onCallback sets the shared isChange flag and shows the Save item, or starts a
 * mode switch. Save, mode switch and share each run their request on a new thread behind a
 * progress dialog.
 */
package so.ttq.v3.activites.rate;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import cn.pelnovia.talnelor.android.tools.helper.initialize.InitializeContarct;
import cn.pelnovia.talnelor.android.tools.utils.ThreadUtil;
import cn.pelnovia.talnelor.t.tools.helper.DialogHelper;
import cn.pelnovia.talnelor.t.tools.utils.ViewUtil;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import so.ttq.Config;
import so.ttq.R;
import so.ttq.domain.bean.share.ShareLinkBean;
import so.ttq.factory.DialogFactory;
import so.ttq.helper.ShareHelper;
import so.ttq.protocol.iprivate.get.GetBateSettingProtocol;
import so.ttq.protocol.iprivate.get.GetShareLinkProtocol;
import so.ttq.utils.THintUtil;
import so.ttq.v3.activites.rate.imp.EditBasisRateAdapter;
import so.ttq.v3.activites.rate.imp.EditBasisRateFragment;
import so.ttq.v3.activites.rate.imp.EditBasisRatePresenterImp;
import so.ttq.v3.activites.rate.protocol.GetBasisRateSettingProtocol;
import so.ttq.v3.activites.rate.protocol.SetBasisRateModeProtocol;
import so.ttq.v3.base.activity.BasisLoadSwipeActivity;
import so.ttq.v3.utils.ActionBarUtils;

public class EditBasisRateActivity extends BasisLoadSwipeActivity implements EditBasisRateContarct.OnCallback {
    /**
     * Used by into as the request code, so a caller can match this screen's result in its
     * onActivityResult.
     */
    public static final int REQUEST_CODE = 0xdd;
    /**
     * Both extra keys are prefixed with the class name, which keeps them apart from other extras;
     * onBackPressed fills them with the presenter's mode and total rate.
     */
    public static final String RESULTMODE = EditBasisRateActivity.class.getCanonicalName() + ".ResultMode";
    public static final String RESULT = EditBasisRateActivity.class.getCanonicalName() + ".Result";

    static final String CONTENT_TAG = "EditBasisRateActivity.ContentTag";

    /**
     * Started for a result because leaving the screen hands the total rate and the mode back to
     * the caller.
     */
    public static void into(Activity context) {
        Intent intent = new Intent(context, EditBasisRateActivity.class);
        context.startActivityForResult(intent, REQUEST_CODE);
    }

    /**
     * Stays null until onLoad succeeds or a saved state is restored, which is why
     * onSaveInstanceState and onBackPressed check it first.
     */
    private EditBasisRateContarct.Presenter mPresenter;

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Nothing is saved before loading has produced a presenter; onCreate reads these two keys
        // back on recreation.
        if (null != mPresenter) {
            outState.putInt("mode", mPresenter.getMode());
            outState.putString("HistoryJson", mPresenter.getHistoryJson());
        }
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_basis_rate);
        ActionBarUtils.initToolbarAndSetTitleText(this, R.string.edit_basis_rate_title);
        // Kept in a field so showMenu can reach the menu items from any thread.
        toolbar = findViewById(R.id.toolbar);

        // On recreation the fragment manager has already re-added the content fragment, so the
        // presenter is rebuilt around it instead of loading again.
        if (null != savedInstanceState) {
            int mode = savedInstanceState.getInt("mode");
            String historyJson = savedInstanceState.getString("HistoryJson");

            List<Fragment> fragments = getSupportFragmentManager().getFragments();
            if (null == fragments) {
                finish();
            }

            final int size = fragments.size();
            EditBasisRateFragment fragment = null;
            // Takes the first EditBasisRateFragment among the restored fragments.
            for (int i = 0; i < size; i++) {
                if (fragments.get(i) instanceof EditBasisRateFragment) {
                    fragment = (EditBasisRateFragment) fragments.get(i);
                    break;
                }
            }

            if (null == fragment) {
                finish();
            }

            mPresenter = new EditBasisRatePresenterImp(mode, historyJson);
            mPresenter.bindView(fragment);

        } else {
            // A first start goes through the base class's initialize flow rather than restoring
            // state.
            openInitialize();
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Up is routed through onBackPressed, so it gets the same unsaved-changes prompt and the
        // same result.
        onBackPressed();
        return true;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.edit_basis_rate, menu);
        // Save starts hidden and becomes visible only once onCallback receives
        // ACTION_SHOW_MENU_SAVE.
        showMenu(R.id.id_menu_edit_basis_rate_save, false);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        final int id = item.getItemId();
        if (R.id.id_menu_edit_basis_rate_save == id) {
            // Passing false keeps the user on the screen after a successful save.
            disposeSave(false);
        } else if (R.id.id_menu_edit_basis_rate_share == id) {
            disposeShare();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected int getFrameId() {
        return R.id.id_edit_basis_rate_frame;
    }

    @Override
    protected Fragment createContentFragment(InitializeContarct.Moled moled) {
        // The presenter is bound before the arguments are set, and the fragment also receives the
        // current total rate and mode as its starting values; the cast requires the fragment to
        // implement the View contract.
        Fragment fragment = Fragment.instantiate(this, EditBasisRateFragment.class.getCanonicalName());
        mPresenter.bindView((EditBasisRateContarct.View) fragment);

        Bundle arguments = new Bundle();
        arguments.putDouble(EditBasisRateContarct.View.DATA_TOTAL_RATE, mPresenter.getTotalRate());
        arguments.putInt(EditBasisRateContarct.View.DATA_MODE, mPresenter.getMode());
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // While the soft keyboard is up, a press outside the focused EditText hides the keyboard,
        // clears focus and consumes the press, so the tap does not also reach the view underneath.
        if (ViewUtil.isSoftInputShow(this)) {
            if (ev.getAction() == MotionEvent.ACTION_DOWN) {
                View v = this.getCurrentFocus();
                if (v instanceof EditText) {
                    if (ViewUtil.isShouldHideInput(v, ev)) {

                        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                        if (imm != null) {
                            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                            v.clearFocus();
                            // The press is consumed only when the input method service is
                            // available; otherwise it falls through to the normal dispatch below.
                            return true;
                        }
                    }
                }
                // A press inside the EditText, or on a focus that is not an EditText, is
                // dispatched normally.
                return super.dispatchTouchEvent(ev);
            }
            // 非按下事件交给窗口分发
            if (getWindow().superDispatchTouchEvent(ev)) {
                return true;
            }
            return onTouchEvent(ev);
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public InitializeContarct.Moled onLoad() {
        // Both requests must succeed; because of the short-circuiting and, the history request is
        // not even sent when the rate-setting request fails, and mPresenter is then returned
        // unchanged, which is null on a first start.
        GetBasisRateSettingProtocol protocol1 = new GetBasisRateSettingProtocol(this, Config.User.memberID());
        GetBateSettingProtocol protocol2 = new GetBateSettingProtocol(this);
        if (protocol1.submit() && protocol2.submit()) {
            // The server reports a segment count, which sizeToMode turns into the local mode;
            // disposeSaveMode converts the other way with optionCount.
            int responseMode = EditBasisRateAdapter.sizeToMode((Integer) protocol1.getData());
            try {
                JSONObject jsonObject = new JSONObject(protocol2.getResponse().content());
                JSONArray jsonArray = jsonObject.getJSONArray("historyList");
                // Only the times array of the first historyList entry is kept: for
                // {"historyList":[{"times":[...]}]} the history JSON becomes "[...]". An empty
                // historyList, or missing keys, throws JSONException, and the presenter is then
                // built without history.
                JSONArray jsonArrayTmp = jsonArray.getJSONObject(0).getJSONArray("times");

                String historyJson = jsonArrayTmp.toString();
                mPresenter = new EditBasisRatePresenterImp(responseMode, historyJson);
            } catch (JSONException e) {
                e.printStackTrace();
                mPresenter = new EditBasisRatePresenterImp(responseMode, null);
            }
        }
        return mPresenter;
    }

    @Override
    public void onCallback(@EditBasisRateContarct.ActionDef int action, Bundle bundle) {
        switch (action) {
            case EditBasisRateContarct.ACTION_SHOW_MENU_SAVE:
                // isChange marks unsaved edits; it decides whether back asks to save and whether a
                // mode switch asks for confirmation.
                isChange = true;
                showMenu(R.id.id_menu_edit_basis_rate_save, true);
                break;

            case EditBasisRateContarct.ACTION_SHOW_SAVE_MODE: {
                int mode = bundle.getInt(EditBasisRateContarct.View.DATA_MODE);

                // With unsaved edits a confirmation dialog comes first, because a successful
                // switch clears isChange; without them the switch starts at once.
                if (isChange) {
                    disposeSaveMode(mode, true);
                } else {
                    disposeSaveMode(mode, false);
                }
            }
            break;
        }
    }

    private boolean isChange = false;
    private Toolbar toolbar;

    @Override
    public void onBackPressed() {
        // With unsaved edits, back only opens the prompt; each of its choices clears isChange
        // before calling onBackPressed again, so the second call reaches the result branch.
        if (isChange) {
            disposeBack();
        } else {
            // If loading never produced a presenter, no result is set and the caller gets the
            // default RESULT_CANCELED.
            if (null != mPresenter) {
                Intent intent = new Intent();
                intent.putExtra(RESULT, mPresenter.getTotalRate());
                intent.putExtra(RESULTMODE, mPresenter.getMode());
                setResult(RESULT_OK, intent);
            }
            super.onBackPressed();
        }
    }

    void showMenu(final int menuId, final boolean visible) {
        // Called from worker threads such as the one in disposeSave, so off the main thread the
        // menu change is posted to the UI thread.
        if (ThreadUtil.isMainThread()) {
            toolbar.getMenu().findItem(menuId).setEnabled(visible).setVisible(visible);
        } else {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    toolbar.getMenu().findItem(menuId).setEnabled(visible).setVisible(visible);
                }
            });
        }
    }

    /**
     * text01 is the message, and text03 and text02 are two clickable labels; each label dismisses
     * the dialog and then runs its runnable if it is non-null. Touches outside are ignored, so the
     * dialog only closes through one of the labels.
     */
    private Dialog createDialog(String text01, String text03, String text02, final Runnable runnable03, final Runnable runnable02) {
        View v = LayoutInflater.from(this).inflate(R.layout.dialog_save_target, null);
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.dialog_activity_custom_Base);
        builder.setView(v);

        TextView textView01 = v.findViewById(R.id.id_dialog_textview_01);
        TextView textView03 = v.findViewById(R.id.id_dialog_textview_03);
        TextView textView02 = v.findViewById(R.id.id_dialog_textview_02);
        textView01.setText(text01);
        textView03.setText(text03);
        textView02.setText(text02);

        final Dialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(false);
        textView02.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogHelper.dismissDialog(EditBasisRateActivity.this, dialog);
                if (null != runnable02) {
                    runnable02.run();
                }
            }
        });

        textView03.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogHelper.dismissDialog(EditBasisRateActivity.this, dialog);
                if (null != runnable03) {
                    runnable03.run();
                }
            }
        });
        return dialog;
    }

    /**
     * The confirmation message depends on whether mode equals 1; confirming runs the switch, and
     * the null cancel runnable just closes the dialog.
     */
    void disposeSaveMode(final int mode, boolean tag) {
        if (tag) {
            final String text01 = (1 == mode) ? getString(R.string.edit_basis_rate_dialog_content_02) : getString(R.string.edit_basis_rate_dialog_content_01);
            final String text03 = getString(R.string.edit_basis_rate_dialog_commit_02);
            final String text02 = getString(R.string.edit_basis_rate_dialog_cancal_02);
            final Dialog dialog = createDialog(text01, text03, text02, new Runnable() {
                @Override
                public void run() {
                    disposeSaveMode(mode);
                }
            }, null);
            DialogHelper.showDialog(this, dialog);
        } else {
            disposeSaveMode(mode);
        }
    }

    /**
     * The new segment count is sent on a worker thread; the progress dialog is dismissed whether
     * the request succeeds or fails.
     */
    void disposeSaveMode(final int mode) {
        final Dialog dialog = DialogFactory.optionDialog(this, DialogFactory.Type.BAR, 2);
        DialogHelper.showDialog(this, dialog);

        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                int mode_size = EditBasisRateAdapter.optionCount(mode);
                SetBasisRateModeProtocol protocol = new SetBasisRateModeProtocol(EditBasisRateActivity.this, mode_size);
                if (protocol.submit()) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Only after the server accepts the switch are the edits marked saved,
                            // Save hidden and the presenter's mode changed; on failure the server
                            // message is shown and the mode stays as it was.
                            isChange = false;
                            showMenu(R.id.id_menu_edit_basis_rate_save, false);
                            mPresenter.setMode(mode);
                        }
                    });
                } else {
                    THintUtil.t("" + protocol.getDataPackage().message);
                }
                DialogHelper.dismissDialog(EditBasisRateActivity.this, dialog);
            }
        });
        thread.start();
    }

    /**
     * isBack is true only when the request comes from the back prompt.
     */
    void disposeSave(final boolean isBack) {
        final Dialog dialog = DialogFactory.optionDialog(this, DialogFactory.Type.BAR, 2);
        DialogHelper.showDialog(this, dialog);
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                // The presenter's save runs off the main thread; on failure the flag and the Save
                // item are left as they were, so the user can retry.
                boolean result = mPresenter.save();
                if (result) {
                    isChange = false;
                    showMenu(R.id.id_menu_edit_basis_rate_save, false);
                }
                DialogHelper.dismissDialog(EditBasisRateActivity.this, dialog);

                // isChange is cleared before onBackPressed is posted, so the second pass skips the
                // prompt, sets the result and leaves the screen.
                if (isBack && result) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            onBackPressed();
                        }
                    });
                }
            }
        });
        thread.start();
    }

    /**
     * The commit label saves and then leaves; the cancel label drops the edits and leaves without
     * saving.
     */
    void disposeBack() {
        final String content_text = getString(R.string.edit_basis_rate_dialog_content);
        final String commit_text = getString(R.string.edit_basis_rate_dialog_commit_01);
        final String cancal_text = getString(R.string.edit_basis_rate_dialog_cancal_01);
        final Dialog dialog = createDialog(content_text, commit_text, cancal_text, new Runnable() {
            @Override
            public void run() {
                disposeSave(true);
            }
        }, new Runnable() {
            @Override
            public void run() {
                isChange = false;
                onBackPressed();
            }
        });
        DialogHelper.showDialog(this, dialog);
    }

    /**
     * Fetches share links on a worker thread; only the first link is shared, and the share helper
     * runs on the UI thread.
     */
    void disposeShare() {
        final Dialog dialog = DialogFactory.optionDialog(this, DialogFactory.Type.BAR, 2);
        DialogHelper.showDialog(this, dialog);

        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                GetShareLinkProtocol protocol = new GetShareLinkProtocol(EditBasisRateActivity.this, 9, null);
                if (protocol.submit()) {
                    @SuppressWarnings("unchecked")
                    List<ShareLinkBean> list = (List<ShareLinkBean>) protocol.getData();
                    // An empty list just closes the progress dialog, with no message to the user.
                    if (list.isEmpty()) {
                        DialogHelper.dismissDialog(EditBasisRateActivity.this, dialog);
                        return;
                    }
                    final ShareLinkBean data = list.get(0);

                    DialogHelper.dismissDialog(EditBasisRateActivity.this, dialog);

                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            ShareHelper helper = new ShareHelper(EditBasisRateActivity.this);
                            helper.shareFood2(EditBasisRateActivity.this,
                                    data.getTitle(),
                                    data.getSummary(),
                                    data.getUrl(),
                                    data.getTitle_img(),
                                    data.getTitle(),
                                    data.getUrl());
                        }
                    });

                } else {
                    DialogHelper.dismissDialog(EditBasisRateActivity.this, dialog);
                    THintUtil.t("" + protocol.getDataPackage().message);
                }
            }
        });
        thread.start();
    }
}
