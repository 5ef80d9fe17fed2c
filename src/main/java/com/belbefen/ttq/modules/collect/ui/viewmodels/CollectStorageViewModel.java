/*
 * Keeps the mode a collect storage screen was opened with across configuration changes;
 * modeIsChoose is true only when that mode is 2.
 */
package com.belbefen.ttq.modules.collect.ui.viewmodels;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;

public class CollectStorageViewModel  extends AndroidViewModel {
    private  int openMode;
    public CollectStorageViewModel(@NonNull Application application) {
        super(application);
    }

    public int getOpenMode() {
        return openMode;
    }

    public void setOpenMode(int openMode) {
        this.openMode = openMode;
    }

    public boolean modeIsChoose(){
        return (2 == openMode);
    }
}
