/*
 * Collects a pay password in a non-cancelable dialog and reports success through
 * OnTDPayCheckListener. The PayPasswordDlg given to newInstance is stored serialized under "data".
 * onGetArgs hands it to a PayPasswordViewModel scoped to this fragment, and onSaveInstanceState
 * writes it back from that view model. Views are looked up in onViewCreated and wired in
 * onActivityCreated, so the listeners set there rely on that order. When PayEditText reports a
 * finished entry, checkPassword runs; its result dismisses the dialog and calls the listener only
 * on true, while the await state toggles a loading dialog in the child fragment manager.
 */
package so.ttq.v4.ui.dlgs.pay;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import so.ttq.R;
import so.ttq.v4.base.AppDlgFgmt;
import so.ttq.v4.ui.dlgs.Dlgs;
import so.ttq.v4.ui.settings.TDPayPasswordAty;
import so.ttq.v4.ui.widgets.PayEditText;

/**
 * 弹窗：支付密码
 */
public class PayPasswordDlgFgmt extends AppDlgFgmt {

    public static PayPasswordDlgFgmt newInstance(PayPasswordDlg payPasswordDlg) {
        PayPasswordDlgFgmt fgmt = new PayPasswordDlgFgmt();
        Bundle bundle = new Bundle();
        bundle.putSerializable("data", payPasswordDlg);
        fgmt.setArguments(bundle);
        return fgmt;
    }

    private PayPasswordViewModel viewModel;

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        outState.putSerializable("data", viewModel.getPasswordDlg());
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onGetArgs(Bundle args) {
        super.onGetArgs(args);
        // ViewModelProvider(this) scopes the view model to this fragment, so later lookups from
        // the same fragment get the same instance.
        viewModel = new ViewModelProvider(this).get(PayPasswordViewModel.class);
        viewModel.setPasswordDlg((PayPasswordDlg) args.getSerializable("data"));
    }

    public PayPasswordDlgFgmt() {
        // With cancelable false, back press and outside touches do not close the dialog; in this
        // code it closes through the cancel icon or a finished password check.
        setCancelable(false);
        setLayoutId(R.layout.app_dlg_pay_password);
        setStyle(STYLE_NO_TITLE, R.style.AppDlgThemeNew);
    }

    private ImageView dlgCancel;
    private TextView contentTv;
    private TextView moneyTv;
    private PayEditText passwordPet;
    private TextView forgetTv;

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        dlgCancel = view.findViewById(R.id.app_dlg_cancel);
        contentTv = view.findViewById(R.id.app_dlg_content_tv);
        moneyTv = view.findViewById(R.id.app_dlg_money_tv);
        passwordPet = view.findViewById(R.id.app_dlg_pet_password);
        forgetTv = view.findViewById(R.id.app_dlg_forget_tv);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        dlgCancel.setOnClickListener(view -> dismiss());
        forgetTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //灵动支付密码
                TDPayPasswordAty.createIntent(getActivity());
            }
        });

        passwordPet.setOnCompleteListener(new PayEditText.OnCompleteListener() {
            @Override
            public void onResult(String pwd) {
                String pwdText = passwordPet.getPwdText();
                viewModel.checkPassword(pwdText);
            }
        });

        viewModel.getData().observe(getViewLifecycleOwner(), dlg -> {
            Log.e("TAG", "onChanged:  PayPasswordDlgFgmt " + dlg.getContent() + "  ----  " + dlg.getMoney());
            contentTv.setText(dlg.getContent());
            moneyTv.setText(dlg.getMoney());
        });

        viewModel.getCheckPassword().observe(getViewLifecycleOwner(), new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean success) {
                // Dismisses on both outcomes; after a failed check the view model has already
                // shown the failure message, and the dialog is gone either way.
                dismiss();
                if (success) {
                    if (listener != null) {
                        listener.onSuccess();
                    }
                }
            }
        });

        // Passes each await value to Dlgs.showAwait; the view model sets it true before the check
        // and false when the check's result arrives.
        viewModel.getAwaitState().observe(getViewLifecycleOwner(), awaiting -> Dlgs.showAwait(getChildFragmentManager(), awaiting));
    }

    private OnTDPayCheckListener listener;

    public void setListener(OnTDPayCheckListener listener) {
        this.listener = listener;
    }

    /**
     * 密码校验成功回调
     */
    public interface OnTDPayCheckListener {
        void onSuccess();

    }

}
