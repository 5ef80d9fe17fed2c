/*
 * A base activity that lazily gives subclasses a main-thread Handler from AppAgentX and an
 * ImageLoader. It ties the loader's resume, pause and destroy to onStart, onStop and onDestroy. It
 * implements the hint, dialog and back support interfaces by handing off to their factories or to
 * DialogUtil. The deprecated title helpers install a toolbar as the action bar with an up button.
 * They blank the bar's own title and put the text in a separate TextView.
 */
package so.ttq.v3.app.activity;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import cn.pelnovia.talnelor.android.libs.util.DialogUtil;

import so.ttq.R;
import so.ttq.v3.app.support.OftenBackSupport;
import so.ttq.v3.app.support.OftenDialogSupport;
import so.ttq.v3.app.support.OftenHintSupport;
import so.ttq.AppAgentX;
import so.ttq.v3.ui.kits.ImageLoader;
import so.ttq.v4.base.AppAty;

class BasisAppActivty extends AppAty
        implements OftenHintSupport, OftenDialogSupport, OftenBackSupport {
    private Handler uiHandler;

    private ImageLoader imageLoader;



    @Deprecated
    public final <V extends View>V $(int id) {
        // The cast is unchecked; asking for the wrong view type fails with a ClassCastException
        // where the caller assigns the result.
        return (V) findViewById(id);
    }

    protected final Handler getUiHandler(){
        // The handler is fetched on first use only, so onDestroy releases it back to AppAgentX
        // only if this activity asked for it.
        if (uiHandler==null){
            uiHandler = AppAgentX.createMainHandler();
        }
        return uiHandler;
    }

    protected final ImageLoader getImageLoader(){
        if (imageLoader==null){
            imageLoader = ImageLoader.CreateFactory.create(this);
        }
        return imageLoader;
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Only an activity that has called getImageLoader holds a loader to resume or pause here.
        if (imageLoader!=null){
            imageLoader.resume();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (imageLoader!=null){
            imageLoader.pause();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // destroyMainHandler clears the shared helper that all callers of createMainHandler use,
        // not just this activity's reference.
        if (uiHandler!=null){
            AppAgentX.destroyMainHandler();
            uiHandler = null;
        }
        if (imageLoader!=null){
            imageLoader.onDestroy();
            imageLoader = null;
        }

    }

    @Override
    public boolean onSupportNavigateUp() {
        // The toolbar up arrow behaves like the back key; returning true marks the event handled.
        onBackPressed();
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Override
    public void hint(int level, String message) {
        OftenHintSupport.Factory.show(this, level, message);
    }

    @Override
    public void defaultHint(String message) {
        // Level 1 is the level used for default hints.
        hint(1, message);
    }

    @Override
    public void showOftenDialog(String tag) {
        OftenDialogSupport.Factory.show(this, tag);
    }

    @Override
    public void dismissOftenDialog(String tag) {
        DialogUtil.safeDismiss(this, tag);
    }


    @Override
    public void back(int type) {
        // Type 2 goes through scrollToFinishActivity, which subclasses may override. Any other
        // value finishes at once.
        if (type != 2) {
            finish();
        } else {
            scrollToFinishActivity();
        }
    }

    @Deprecated
    public void setSwipeBackEnable(boolean enable) {

    }


    @Deprecated
    public void scrollToFinishActivity() {
        scrollToFinish();
    }

    @Deprecated
    private void scrollToFinish() {
        finish();
    }

    @Deprecated
    protected Toolbar setTitleText(int titleId, int textId) {
        return setTitleText(titleId, getString(textId));
    }

    @Deprecated
    protected Toolbar setTitleText(int textId) {
        return setTitleText(R.id.id_toolbar, textId);
    }

    @Deprecated
    protected Toolbar setTitleText(int titleId, String text) {
        // Needs a layout with a Toolbar at titleId and a TextView with id_appbar_title; if either
        // is missing, the calls below fail with a NullPointerException.
        Toolbar toolbar = $(titleId);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        // Empty title and subtitle leave the centered TextView as the only visible title.
        getSupportActionBar().setTitle("");
        getSupportActionBar().setSubtitle("");
        TextView view = $(R.id.id_appbar_title);
        view.setText(text);
        return toolbar;
    }

    @Deprecated
    protected Toolbar setTitleText(String text){
        return setTitleText(R.id.id_toolbar, text);
    }
}
