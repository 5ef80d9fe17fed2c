/*
 * Shows a two-button confirm dialog whose title and content come from LiveData in an
 * activity-scoped ConfirmViewModel. onViewCreated finds the buttons and text views, and
 * onActivityCreated, called later, wires the clicks and observers. With no confirm listener, the
 * enter button opens the url of the view model's confirm content through SampleEnter, if that
 * content exists, and then dismisses. A set listener replaces both steps. The cancel button
 * dismisses unless a cancel listener is set.
 */
package so.ttq.v4.ui.dlgs.confirm;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProviders;

import so.ttq.R;
import so.ttq.route.SampleEnter;
import so.ttq.v4.base.AppDlgFgmt;

public class ConfirmDlgFgmt extends AppDlgFgmt {
    private ConfirmViewModel confirmViewModel;
    private Button cancelBtn, enterBtn;
    private TextView titleTv, contentTv;

    private View.OnClickListener cancelClickListener, confirmClickListener;

    public ConfirmDlgFgmt() {
        setLayoutId(R.layout.app_dlg_confirm);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Sharing the activity's store means values set on ConfirmViewModel by the activity show
        // up here.
        confirmViewModel = ViewModelProviders.of(getActivity()).get(ConfirmViewModel.class);
        cancelBtn = view.findViewById(R.id.app_dlg_cancel_btn);
        enterBtn = view.findViewById(R.id.app_dlg_enter_btn);
        titleTv = view.findViewById(R.id.app_dlg_title_tv);
        contentTv = view.findViewById(R.id.app_dlg_content_tv);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);


        // Listeners are read when clicked, so they can be set after the dialog is shown.
        enterBtn.setOnClickListener(v -> {
            //return confirm event
            if (confirmClickListener == null) {
                // With no confirm content, the button only dismisses.
                if (confirmViewModel.getConfirmContent() != null) {
                    SampleEnter.enterFormApp(getContext(),confirmViewModel.getConfirmContent().url);
                }
                dismiss();
            } else {
                confirmClickListener.onClick(v);
            }
        });


        cancelBtn.setOnClickListener(v -> {
            if (cancelClickListener == null) {
                dismiss();
            } else {
                cancelClickListener.onClick(v);
            }
        });

        // Both observers follow the view lifecycle and receive the latest title and content as
        // soon as observing starts.
        confirmViewModel.getTitle().observe(getViewLifecycleOwner(), s -> titleTv.setText(s));
        confirmViewModel.getContent().observe(getViewLifecycleOwner(), s -> contentTv.setText(s));
    }

    public void setConfirmClickListener(View.OnClickListener rightClickListener) {
        this.confirmClickListener = rightClickListener;
    }

    public void setCancelClickListener(View.OnClickListener leftClickListener) {
        this.cancelClickListener = leftClickListener;
    }
}
