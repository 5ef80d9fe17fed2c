/*
 * Builds a full-width dialog pinned to the bottom of the screen, with a radio group and a close
 * text. Each checked change is turned into 0 or 1 and reported to the Op registered through
 * setCheckedListener, if any.
 */
package so.ttq.tv3.mall.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import so.ttq.R;
import so.ttq.databinding.DialogPackageBinding;
import so.ttq.tv3.mall.weiget.NestRadioGroup;

/**
 * Bottom dialog to pick the packaging: the first radio button is normal packaging (0), the other
 * one privacy packaging (1). The choice goes to Op as soon as it changes.
 */
public class PackageDialog extends Dialog {
    private Op mOp;

    public PackageDialog(Context context) {
        super(context, R.style.Dialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final DialogPackageBinding binding = DialogPackageBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        Window window = getWindow();
        // Clearing the decor view's padding lets the content reach both screen edges once the
        // width is MATCH_PARENT.
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams wl = window.getAttributes();
        window.setGravity(Gravity.BOTTOM);
        wl.width = ViewGroup.LayoutParams.MATCH_PARENT;
        wl.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        // The changed attributes take effect only once written back with setAttributes.
        window.setAttributes(wl);

        binding.idRadiogroup01.setOnCheckedChangeListener(new NestRadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(NestRadioGroup group, int checkedId) {
                // The listener is read at change time, so setCheckedListener may be called before
                // or after the dialog is shown; with none set, changes are dropped.
                if (mOp != null) {
                    // Any checked id other than the first button's maps to 1.
                    mOp.callChecked(checkedId == binding.idRadioButton1.getId() ? 0 : 1);
                }
            }
        });
        binding.idTextview02.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    public void setCheckedListener(Op op) {
        this.mOp = op;
    }

    public interface Op {
        /**
         * 0 = 正常包装, 1 = 隐私包装
         */
        void callChecked(int Checkedid);
    }
}
