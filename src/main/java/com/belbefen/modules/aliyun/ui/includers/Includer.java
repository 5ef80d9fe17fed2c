/*
 * Wraps an inflated layout root for the includer subclasses. It gives them typed child lookup and
 * show/hide, which switch visibility and enabled state together.
 */
package com.belbefen.modules.aliyun.ui.includers;

import android.view.View;

import androidx.annotation.NonNull;

abstract class Includer {
    private final View root;

    public Includer(@NonNull View root){
        this.root = root;
    }

    public View getRoot() {
        return root;
    }

    /**
     * The unchecked cast takes its type from the assignment target. A wrong type only fails when
     * the result is used as that type.
     */
    public final<V> V findViewById(int id){
        return ( (V) getRoot().findViewById(id) );
    }

    /**
     * INVISIBLE keeps the root's layout space, so nearby views do not shift.
     */
    public void hide(){
        root.setVisibility(View.INVISIBLE);
        root.setEnabled(false);
    }

    public void show(){
        root.setVisibility(View.VISIBLE);
        root.setEnabled(true);
    }
}
