/*
 * A footer that shows load states by child index of applib_item_viewanimator: 0 for load and idle,
 * 1 for empty, 2 for error with a retry button, 4 for not logged in. On complete it changes no
 * view; instead it sets the shared console back to state 0. Its console comes from the adapter's
 * injection at creation.
 */
package com.belbefen.ttq.bases;

import android.view.View;
import android.widget.ViewAnimator;

import androidx.annotation.NonNull;

import com.belbefen.core.widget.recyclerview.RecyclerViewLoadMoreHolder;

import so.ttq.R;
import so.ttq.activites.Login;

public class AppRecyclerViewLoadMoreHolder extends RecyclerViewLoadMoreHolder {

    public final ViewAnimator mViewAnimator;

    public AppRecyclerViewLoadMoreHolder(@NonNull View itemView) {
        super(itemView);
        // Null if the layout lacks the id, which is why each show method checks it.
        this.mViewAnimator=itemView.findViewById(R.id.applib_item_viewanimator);
    }

    @Override
    public void showIdle() {
        showLoad();
    }

    @Override
    public void showLoad() {
        if(mViewAnimator!=null)
            mViewAnimator.setDisplayedChild(0);
    }

    /**
     * 加载结束后，将加载状态置为0
     */
    @Override
    public void showComplete() {
        // Relies on the console injected in onCreateViewHolder; for a holder created any other way
        // this is null.
        getLoadConsole().alterState(0);
    }

    @Override
    public void showEmpty() {
        if(mViewAnimator!=null)
            mViewAnimator.setDisplayedChild(1);
    }

    @Override
    public void showError(int oldState) {
        if(mViewAnimator!=null){
            mViewAnimator.setDisplayedChild(2);
            // Retry sends the same alterState(1) request that attaching the footer sends.
            mViewAnimator.findViewById(R.id.applib_item_reset_load_click).setOnClickListener(v -> getLoadConsole().alterState(1));
        }
    }

    @Override
    public void showNotLogin() {
        if(mViewAnimator!=null){
            mViewAnimator.findViewById(R.id.to_login).setOnClickListener(v -> Login.into(mViewAnimator.getContext()));
            // Child 4 is used here; child 3 is not chosen by any method in this class.
            mViewAnimator.setDisplayedChild(4);
        }
    }

    @Override
    public void showOther(int oldState) {

    }

}
