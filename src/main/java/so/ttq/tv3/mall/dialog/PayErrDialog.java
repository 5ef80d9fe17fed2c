/*
 * Offers three buttons in a full-width dialog at the bottom of the screen; every click dismisses
 * it, and only the second button also acts on the host activity.
 */
package so.ttq.tv3.mall.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import so.ttq.R;
import so.ttq.databinding.DialogPayErrBinding;

/**
 * Shown when a payment fails: pay again (stay on the pay page), give up (leave the pay page the
 * way the back key does) or close.
 */
public class PayErrDialog extends Dialog implements View.OnClickListener {
    /**
     * Held as an Activity, not a Context, because onBackPressed is called on it.
     */
    private final Activity mActivity;
    private DialogPayErrBinding binding;

    public PayErrDialog(Activity activity) {
        super(activity, R.style.Dialog);
        this.mActivity = activity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DialogPayErrBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        Window window = getWindow();
        WindowManager.LayoutParams wl = window.getAttributes();
        window.setGravity(Gravity.BOTTOM);
        wl.width = ViewGroup.LayoutParams.MATCH_PARENT;
        wl.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(wl);
        binding.idTextviewBt1.setText("重新支付");
        binding.idTextviewBt2.setText("放弃支付");
        binding.idTextviewBt3.setText("取消");
        binding.idTextviewBt1.setOnClickListener(this);
        binding.idTextviewBt2.setOnClickListener(this);
        binding.idTextviewBt3.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Dismissed first for each button, so the first and third simply close it and the user
        // stays where they are.
        dismiss();
        // Compares view references, so the match only works for the buttons of this binding.
        if (v == binding.idTextviewBt2) {
            // Delivers a back press to the host as if the user had pressed back.
            mActivity.onBackPressed();
        }
    }
}
