/*
 * Shows a titled progress dialog whose bar and percentage text follow a percent value held in an
 * activity-scoped ShowProgressViewModel. Because the view model belongs to the activity, other
 * code in the same activity can post progress to it while the dialog observes. Each time
 * onActivityCreated runs, the shared value is reset to 0 before observing, so the dialog starts
 * from zero rather than from a leftover percentage.
 */
package com.belbefen.modules.aliyun.ui.dlgs;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProviders;

import com.belbefen.modules.aliyun.R;
import com.belbefen.modules.aliyun.ui.models.ShowProgressViewModel;

public class ShowProgressBarDlg extends ModuleDlg {
    private TextView mTitleTv, mProgressTv;
    private ProgressBar mProgressBar;
    private String titleStr;

    private ShowProgressViewModel mShowProgressViewModel;

    public ShowProgressBarDlg() {
        setLayoutId(R.layout.m_ali_dlg_show_progressbar);
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.m_ali_dlg_clip_progress);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mTitleTv = view.findViewById(R.id.m_ali_title_tv);
        mProgressTv = view.findViewById(R.id.m_ali_progress_tv);
        mProgressBar = view.findViewById(R.id.m_ali_progressbar);

        // Scoped to the activity rather than the fragment, so the value is shared with whatever
        // produces the progress.
        mShowProgressViewModel = ViewModelProviders.of(getActivity()).get(ShowProgressViewModel.class);


    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        showTitle();
        mProgressBar.setMax(100);
        mProgressBar.setProgress(0);
        mShowProgressViewModel.setProgressPercent(0);
        // The view model holds a Long, which is narrowed to int; values fit because the bar's max
        // is 100.
        mShowProgressViewModel.getProgressPercentData().observe(this, progress -> showProgress((int) progress.longValue()));
    }

    private void showTitle() {
        // A null or empty title falls back to the default clip progress hint.
        if (TextUtils.isEmpty(titleStr)) {
            mTitleTv.setText(getString(R.string.m_ali_video_clip_progress_hint));
        } else {
            mTitleTv.setText(titleStr);
        }
    }

    private void showProgress(int progress) {
        mProgressBar.setProgress(progress);
        // The format receives the current value and the fixed total, e.g. 42 and 100.
        mProgressTv.setText(getResources().getString(R.string.m_ali_video_clip_progress_format, progress, 100));
    }

    public void setTitle(String title) {
        // Before the view exists the title is only stored, and onActivityCreated shows it through
        // showTitle.
        this.titleStr = title;
        if (mTitleTv != null) {
            showTitle();
        }
    }


}
