/*
 * Hosts the signature editor in the same way as the nickname screen. The current signature arrives
 * in the launching intent and is passed as arguments to a fragment that serves as the View, and a
 * presenter is built around both. A save reported by the fragment goes to the presenter through
 * onCallback, and over turns the presenter's result into the activity result before closing.
 */
package so.ttq.v3.activites.editsignature;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.appcompat.widget.Toolbar;
import android.widget.TextView;

import so.ttq.R;
import so.ttq.v3.activites.editsignature.imp.EditSignatureFragment;
import so.ttq.v3.activites.editsignature.imp.EditSignaturePresenterImp;
import so.ttq.v3.base.activity.AbstractSwipeActivity;

/**
 * 编辑个性签名
 */
public class EditSignatureActivity extends AbstractSwipeActivity implements EditSignatureContarct, EditSignatureContarct.OnCallback {


    private Toolbar mToolbar;
    private EditSignatureContarct.Presenter mPresenter;

    @Override
    public boolean onSupportNavigateUp() {
        // Navigating up runs the same path as the back button.
        onBackPressed();
        return super.onSupportNavigateUp();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_signature_v3);
        mToolbar = $(R.id.id_toolbar);
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setTitle("");
        getSupportActionBar().setSubtitle("");
        TextView title = $(R.id.id_appbar_title);
        title.setText(getString(R.string.edit_signature_title));

        Intent intent = getIntent();
        String moled = intent.getStringExtra(DATA);
        // A null extra throws; an empty string, as sent by into(Activity), is accepted and passed
        // on as the fragment's starting value.
        if (moled == null) {
            throw new IllegalArgumentException("参数错误");
        }
        Bundle bundle = new Bundle();
        bundle.putString(View.DATA_SIGNATURE, moled);

        Fragment framgnet = Fragment.instantiate(EditSignatureActivity.this,
                EditSignatureFragment.class.getCanonicalName(), bundle);
        // EditSignatureFragment must implement EditSignatureContarct.View, or this cast throws
        // ClassCastException.
        mPresenter = new EditSignaturePresenterImp(this, this, (View) framgnet, moled);

        getSupportFragmentManager().beginTransaction().replace(R.id.id_edit_signature_frame, framgnet).commit();

    }

    /**
     * 成员方法:跳入该模块
     *
     * @param context   入口视图对象
     * @param signature 个性签名参数
     */
    public static void into(Activity context, String signature) {
        Intent intent = new Intent(context, EditSignatureActivity.class);
        intent.putExtra(DATA, signature);
        // Started for a result, so the caller's onActivityResult receives request code 120.
        context.startActivityForResult(intent, REQUEST_CODE);
    }

    /**
     * 跳入该模块
     *
     * @param context 入口视图对象
     */
    public static void into(Activity context) {
        into(context, "");
    }


    @Override
    public void over() {
        if (mPresenter != null) {
            Intent intent = mPresenter.buildResult();
            // A null result from buildResult leaves the result unset, so the caller gets the
            // default cancelled result.
            if (intent != null) {
                setResult(RESULT_OK, intent);
            }
        }
        scrollToFinishActivity();
    }

    @Override
    public void onCallback(@ActionDef int action, Bundle bundle) {
        switch (action) {
            // Reads the edited text from the bundle under DATA_SIGNATURE, the same key used for
            // the fragment's arguments; other actions are ignored.
            case ACTION_SAVE:
                String signature = bundle.getString(View.DATA_SIGNATURE);
                mPresenter.setSignature(signature);
                break;
        }
    }

}
