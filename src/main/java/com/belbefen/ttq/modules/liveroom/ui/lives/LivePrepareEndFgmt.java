/*
 * Fragment that only inflates a fixed layout for the pre-end stage of a live session and adds no
 * behavior of its own.
 */
package com.belbefen.ttq.modules.liveroom.ui.lives;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import so.ttq.R;
import so.ttq.v3.app.fragment.AppFragment;

public class LivePrepareEndFgmt extends AppFragment {

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.classroom_fgmt_live_prepare_end,null);
    }
}
