/*
 * A confirmation dialog whose texts switch between adding to and removing from the blacklist.
 * Views are looked up in onViewCreated, and button clicks are wired in onActivityCreated. Clicks
 * go through replaceable confirm and cancel listeners, both of which start out as plain dismiss
 * calls. setTitle fills the two text views after a 100 ms delay.
 */
package so.ttq.v4.ui.home;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.pelnovia.talnelor.t.tools.utils.ResourcesUtil;

import so.ttq.R;
import so.ttq.v3.app.dialogfragment.AppDialogFragment;

public class BlackWarmDialog extends AppDialogFragment {

    private TextView title;
    private TextView titleView;

    private View cancelBtn;
    private View btnConfirm;

    /**
     * A listener passed to a setter replaces this default entirely, so it must call dismiss itself
     * if the dialog should close.
     */
    private View.OnClickListener confirmListener = (v) -> dismiss();
    private View.OnClickListener cancelListener = (v) -> dismiss();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The layout is inflated with no parent, so any layout_ params on the root of
        // dialog_back_warm are not applied by a parent here.
        return inflater.inflate(R.layout.dialog_back_warm, null);
    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        cancelBtn = (View) view.findViewById(R.id.id_dialog_textview_02);
        btnConfirm = (View) view.findViewById(R.id.id_dialog_textview_03);
        titleView = (TextView) view.findViewById(R.id.id_dialog_textview_01);
                title = (TextView) view.findViewById(R.id.tv_title);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Wiring happens here, after onViewCreated has already assigned both button fields.
        btnConfirm.setOnClickListener(this::disposeConfirm);
        cancelBtn.setOnClickListener(this::disposeCancel);
    }

    private void disposeConfirm(View view) {
        // Because of this null check, passing null to setConfirmListener or setCancelListener
        // leaves that button doing nothing.
        if (confirmListener != null) {
            confirmListener.onClick(view);
        }
    }

    private void disposeCancel(View view) {
        if (cancelListener != null) {
            cancelListener.onClick(view);
        }
    }

    public void setConfirmListener(View.OnClickListener confirmListener) {
        this.confirmListener = confirmListener;
    }

    public void setCancelListener(View.OnClickListener cancelListener) {
        this.cancelListener = cancelListener;
    }

    /**
     * 0 解除拉黑 1添加拉黑
     */
    public void setTitle(int state) {
        // The Handler binds to the calling thread's looper, so setTitle must be called from the
        // main thread. The 100 ms delay gives the dialog time to create its views when setTitle is
        // called right after show. titleView and title must be assigned by the time run executes.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // Only 1 selects the add texts; any other value, not just 0, selects the remove
                // texts.
                if (state == 1) {
                    titleView.setText(ResourcesUtil.getString(R.string.add_blacklist_tips));
                    title.setText(ResourcesUtil.getString(R.string.add_to_the_blacklist));
                } else {
                    titleView.setText(ResourcesUtil.getString(R.string.remove_blacklist_tips));
                    title.setText(ResourcesUtil.getString(R.string.remove_to_the_blacklist));
                }
            }
        }, 100);
    }
}
