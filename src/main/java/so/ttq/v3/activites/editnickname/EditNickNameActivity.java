/*
 * Hosts the nickname editor: it takes the current nickname from the launching intent, hands it to
 * a fragment acting as the View, and builds a presenter around both. The fragment reports a save
 * through onCallback, and the presenter uploads the name and calls over when the upload succeeds.
 * over then returns the new name to the caller through the activity result before closing.
 */
package so.ttq.v3.activites.editnickname;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.appcompat.widget.Toolbar;
import android.widget.TextView;

import so.ttq.R;
import so.ttq.v3.activites.editnickname.imp.EditNickNameFragment;
import so.ttq.v3.activites.editnickname.imp.EditNickNamePresenterImp;
import so.ttq.v3.base.activity.AbstractSwipeActivity;

/**
 * 编辑昵称视图
 */
public class EditNickNameActivity extends AbstractSwipeActivity implements EditNickNameContarct, EditNickNameContarct.OnCallback {


    private EditNickNameContarct.Presenter mPresenter;
    private Toolbar mToolbar;

    @Override
    public boolean onSupportNavigateUp() {
        // Up in the toolbar behaves the same as the back button.
        onBackPressed();
        return super.onSupportNavigateUp();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_nickname_v3);
        mToolbar = $(R.id.id_toolbar);
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setTitle("");
        getSupportActionBar().setSubtitle("");
        TextView title = $(R.id.id_appbar_title);
        title.setText(getString(R.string.edit_nickname_title));


        Intent intent = getIntent();
        String moled = intent.getStringExtra(DATA);

        // A missing extra is fatal; into(Activity) passes an empty string rather than null, so it
        // gets past this check.
        if (moled == null) {
            throw new IllegalArgumentException("参数错误");
        }
        Bundle bundle = new Bundle();
        bundle.putString(View.DATA_NICKNAME, moled);

        Fragment framgnet = Fragment.instantiate(EditNickNameActivity.this,
                EditNickNameFragment.class.getCanonicalName(), bundle);
        // The fragment is cast to the contract's View, so EditNickNameFragment must implement it
        // or this throws ClassCastException; the presenter exists before the fragment is
        // committed.
        mPresenter = new EditNickNamePresenterImp(this, this, (View) framgnet, moled);

        getSupportFragmentManager().beginTransaction().replace(R.id.id_edit_nickname_frame, framgnet).commit();
    }

    /**
     * 成员方法:跳转编辑昵称
     */
    public static void into(Activity context, String nickName) {
        Intent intent = new Intent(context, EditNickNameActivity.class);
        intent.putExtra(DATA, nickName);
        context.startActivityForResult(intent, REQUEST_CODE);
    }

    /**
     * 成员方法:跳转编辑昵称
     */
    public static void into(Activity context) {
        into(context, "");
    }

    @Override
    public void onCallback(@EditNickNameContarct.ActionDef int action, Bundle bundle) {
        switch (action) {
            // Only ACTION_SAVE is handled; any other action is ignored.
            case ACTION_SAVE:
                String nickName = bundle.getString(View.DATA_NICKNAME);
                mPresenter.setNickName(nickName);
                break;
        }
    }

    @Override
    public void over() {
        if (mPresenter != null) {
            Intent intent = mPresenter.buildIntent();
            // A null intent means no save succeeded, so no result is set and the caller receives
            // the platform's default cancelled result.
            if (intent != null) {
                setResult(RESULT_OK, intent);
            }
        }
        scrollToFinishActivity();
    }
}
