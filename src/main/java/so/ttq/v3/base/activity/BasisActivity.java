package so.ttq.v3.base.activity;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import so.ttq.R;
import so.ttq.v3.activites.gesture.GestureLockConfig;

/**
 * 带标题栏, 返回处理与手势密码的 activity 基类
 */
public abstract class BasisActivity extends AppCompatActivity implements GestureLockConfig.Callback {

    @SuppressWarnings("unchecked")
    public <V extends View> V $(int id) {
        return (V) findViewById(id);
    }

    protected Toolbar setTitleText(int titleId, int textId) {
        return setTitleText(titleId, getString(textId));
    }

    protected Toolbar setTitleText(int textId) {
        return setTitleText(R.id.id_toolbar, textId);
    }

    /**
     * The toolbar becomes the action bar with the up button; its own title is blanked so the text
     * shows only in the id_appbar_title view.
     */
    protected Toolbar setTitleText(int titleId, String text) {
        Toolbar toolbar = findViewById(titleId);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setTitle("");
        getSupportActionBar().setSubtitle("");
        TextView view = findViewById(R.id.id_appbar_title);
        view.setText(text);
        return toolbar;
    }

    protected Toolbar setTitleText(String text) {
        return setTitleText(R.id.id_toolbar, text);
    }

    /**
     * 关闭当前页面
     */
    public void scrollToFinishActivity() {
        finish();
    }

    /**
     * No swipe-back layer is attached, so there is nothing to switch.
     */
    public void setSwipeBackEnable(boolean enable) {
    }

    /**
     * 是否激活手势密码; screens that must never show the lock return false.
     */
    @Override
    public boolean canGestureLock() {
        return true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        GestureLockConfig.Tools.onResume(this, this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        GestureLockConfig.Tools.onStop(this, this);
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }
}
