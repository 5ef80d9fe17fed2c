/*
 * Holds the bottom toolbar of the clip screen, which has cancel and finish buttons, duration
 * labels, a frame strip and a slice seek bar. Each view is looked up once from the root and kept
 * in a public final field.
 */
package com.belbefen.modules.aliyun.ui.includers;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.belbefen.modules.aliyun.R;
import com.belbefen.modules.aliyun.ui.weight.HorizontalListView;
import com.belbefen.modules.aliyun.ui.weight.VideoSliceSeekBar;

public class ClipBtmToolsIncluder extends Includer{
    public final View cancelBtn;
    public final View finishBtn;
    public final TextView druationTv;
    public final TextView maxDurationTv;

    public final HorizontalListView frameList;
    public final VideoSliceSeekBar seekBar;

    public ClipBtmToolsIncluder(@NonNull View root) {
        super(root);
        // Setting an empty listener makes the root clickable, so taps on it are used up here and
        // do not reach views behind the toolbar.
        getRoot().setOnClickListener(v->{//忽略点击事件
        });

        // Each cast relies on the layout giving this id that view type. An id not in the layout
        // leaves the field null.
        druationTv = (TextView)findViewById(R.id.m_ali_duration_tv);
        maxDurationTv = (TextView)findViewById(R.id.m_ali_maxduration_tv);
        cancelBtn = (View)findViewById(R.id.m_ali_close_btn);
        finishBtn = (View)findViewById(R.id.m_ali_finish_btn);

        frameList = (HorizontalListView)findViewById(R.id.m_ali_frame_list);
        seekBar = (VideoSliceSeekBar)findViewById(R.id.m_ali_seek_bar);
    }

}
