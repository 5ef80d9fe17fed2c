/*
 * Shows a generic dialog with an optional close icon, a title, content text and two buttons. The
 * text comes from the CommonDlg held in a CommonViewModel scoped to the activity. onViewCreated
 * finds the views and gets the view model. onActivityCreated, which runs after it, wires the
 * clicks and starts observing. The cancel and confirm buttons call the listener the caller set, or
 * dismiss if none is set. The close icon always dismisses.
 */
package so.ttq.v4.ui.dlgs.common;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import so.ttq.R;
import so.ttq.v4.base.AppDlgFgmt;

public class CommonDlgFgmt extends AppDlgFgmt {
    private ImageView ivClose;
    private TextView tvTitle, tvContent, tvCancel, tvConfirm;

    private View.OnClickListener cancelClick, confirmClick;

    private CommonViewModel viewModel;

    /**
     * Turning off cancelable means back presses and outside taps do not close the dialog, so it
     * closes only through dismiss() from the icon or buttons or from caller code.
     */
    public CommonDlgFgmt() {
        setCancelable(false);
        setLayoutId(R.layout.app_dlg_common);
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.AppDlgThemeNew);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The view model comes from the activity's store, so a CommonDlg set by the activity or a
        // sibling fragment on the same instance reaches this dialog.
        viewModel = new ViewModelProvider(requireActivity()).get(CommonViewModel.class);
        ivClose = view.findViewById(R.id.app_dlg_close_iv);
        tvTitle = view.findViewById(R.id.app_dlg_title_tv);
        tvContent = view.findViewById(R.id.app_dlg_content_tv);
        tvCancel = view.findViewById(R.id.app_dlg_cancel_tv);
        tvConfirm = view.findViewById(R.id.app_dlg_confirm_tv);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // The listener field is read at click time, so setCancelClick may be called before or
        // after showing. A set listener replaces dismissal and must dismiss the dialog itself if
        // needed.
        tvCancel.setOnClickListener(v -> {
            if (cancelClick != null) {
                cancelClick.onClick(v);
            } else {
                dismiss();
            }
        });
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (confirmClick != null) {
                    confirmClick.onClick(v);
                } else {
                    dismiss();
                }
            }
        });
        // Bound to the view lifecycle, so the observer is dropped when the view is destroyed.
        // LiveData hands over its latest value when observing starts, so a CommonDlg posted before
        // show() still fills the dialog.
        viewModel.getData().observe(getViewLifecycleOwner(), new Observer<CommonDlg>() {
            @Override
            public void onChanged(CommonDlg commonDlg) {
                ivClose.setVisibility(commonDlg.getClose() ? View.VISIBLE : View.GONE);

                if (!TextUtils.isEmpty(commonDlg.getTitle())) {
                    tvTitle.setText(commonDlg.getTitle());
                    tvTitle.setVisibility(View.VISIBLE);
                } else
                    tvTitle.setVisibility(View.GONE);

                // Unlike the title, empty content, cancel or confirm text is not hidden; the text
                // already in the view is kept.
                if (!TextUtils.isEmpty(commonDlg.getContent()))
                    tvContent.setText(commonDlg.getContent());

                if (!TextUtils.isEmpty(commonDlg.getCancel()))
                    tvCancel.setText(commonDlg.getCancel());

                if (!TextUtils.isEmpty(commonDlg.getConfirm()))
                    tvConfirm.setText(commonDlg.getConfirm());
            }
        });
    }

    public void setCancelClick(View.OnClickListener cancelClick) {
        this.cancelClick = cancelClick;
    }


    public void setConfirmClick(View.OnClickListener confirmClick) {
        this.confirmClick = confirmClick;
    }

}
