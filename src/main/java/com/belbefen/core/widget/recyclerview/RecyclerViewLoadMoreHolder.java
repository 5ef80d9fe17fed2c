/*
 * A footer holder that owns a LoadUIConsole wrapping itself as the LoadUI. It gets its LoadConsole
 * through a package-private field that RecyclerViewLoadMoreAdapter.onCreateViewHolder assigns.
 */
package com.belbefen.core.widget.recyclerview;

import android.view.View;

import androidx.annotation.NonNull;

import com.belbefen.core.components.load.LoadConsole;
import com.belbefen.core.components.load.LoadUIConsole;

public abstract class RecyclerViewLoadMoreHolder extends RecyclerViewHolder implements LoadUIConsole.LoadUI {


    private final LoadUIConsole mLoadUiConsole = new LoadUIConsole(this);
    /**
     * Null until the adapter assigns it during creation.
     */
    LoadConsole mLoadConsole;

    public RecyclerViewLoadMoreHolder(@NonNull View itemView) {
        super(itemView);
    }

    public final LoadUIConsole getLoadUiConsole() {
        return mLoadUiConsole;
    }

    public final LoadConsole getLoadConsole(){
        return mLoadConsole;
    }
}
