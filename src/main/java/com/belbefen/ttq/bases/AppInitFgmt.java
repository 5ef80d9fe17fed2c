/*
 * A fragment counterpart of AppInitAty that maps load states onto ViewAnimator children: 1 for
 * loading and idle (with a looping frame animation), 0 for complete, 2 for empty, 3 for error, 4
 * for not logged in. Its instance initializer calls setInitMode(1) on every instance before any
 * subclass constructor body runs. Show calls made before setInitViewAnimator change nothing. Retry
 * requests alterState(1), and the login button opens Login from the fragment's context.
 */
package com.belbefen.ttq.bases;

import android.content.res.Resources;
import android.graphics.drawable.AnimationDrawable;
import android.widget.ImageView;
import android.widget.ViewAnimator;

import com.belbefen.core.app.InitFgmt;

import so.ttq.R;
import so.ttq.activites.Login;

public abstract class AppInitFgmt extends InitFgmt {
    {
        setInitMode(1);
    }

    private ViewAnimator initViewAnimator;

    public ViewAnimator getInitViewAnimator() {
        return initViewAnimator;
    }

    public void setInitViewAnimator(ViewAnimator initViewAnimator) {
        this.initViewAnimator = initViewAnimator;
        // Requires applib_merge_loading_imv inside the animator; otherwise loadImv is null and the
        // call below fails.
        initChildViews(initViewAnimator);
    }

    protected ImageView loadImv;
    protected AnimationDrawable animationDrawable;

    protected void initChildViews(ViewAnimator initViewAnimator){
        loadImv=initViewAnimator.findViewById(R.id.applib_merge_loading_imv);
        // Each call builds a new drawable. Four frames at 100 ms make a 400 ms loop that repeats
        // because of setOneShot(false).
        animationDrawable = new AnimationDrawable();
        Resources resources=initViewAnimator.getResources();
        animationDrawable.addFrame( resources.getDrawable(R.drawable.img_status_loading_01), 100);
        animationDrawable.addFrame( resources.getDrawable(R.drawable.img_status_loading_02), 100);
        animationDrawable.addFrame( resources.getDrawable(R.drawable.img_status_loading_03), 100);
        animationDrawable.addFrame( resources.getDrawable(R.drawable.img_status_loading_04), 100);
        animationDrawable.setOneShot(false);
        loadImv.setBackgroundDrawable(animationDrawable);
    }

    @Override
    public void showIdle() {
        // Idle is drawn the same as loading.
        showLoad();
    }

    @Override
    public void showLoad() {
        if(initViewAnimator == null){
            return;
        }
        initViewAnimator.setDisplayedChild(1);
        if (animationDrawable!=null){
            animationDrawable.start();
        }
    }

    @Override
    public void showComplete() {
        if(initViewAnimator == null){
            return;
        }
        initViewAnimator.setDisplayedChild(0);
        if (animationDrawable!=null){
            animationDrawable.stop();
        }
    }

    @Override
    public void showEmpty() {
        if(initViewAnimator!=null)
            initViewAnimator.setDisplayedChild(2);
    }

    @Override
    public void showError(int oldState) {
        if(initViewAnimator!=null){
            // Replaces any earlier retry listener each time the error view is shown.
            initViewAnimator.findViewById(R.id.applib_merge_error_btn).setOnClickListener(v -> getLoadConsole().alterState(1));
            initViewAnimator.setDisplayedChild(3);
        }
    }

    @Override
    public void showNotLogin() {
        if(initViewAnimator!=null){
            // getContext() is null when the fragment is not attached, which is passed on to
            // Login.into as is.
            initViewAnimator.findViewById(R.id.to_login).setOnClickListener(v -> Login.into(getContext()));
            initViewAnimator.setDisplayedChild(4);
        }
    }

    @Override
    public void showOther(int oldState) {

    }
}
