/*
 * Shows the given coupons in a vertical list inside a dialog; the views are built in onCreate,
 * which runs when the dialog is first shown, and the list goes straight to the row adapter.
 */
package so.ttq.tv3.mall.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import java.util.List;

import so.ttq.R;
import so.ttq.databinding.DialogCouponBinding;
import so.ttq.tv3.mall.activites.coupon.adapter.CouPonDialogRecyclerViewAdapter;
import so.ttq.tv3.mall.activites.coupon.protocol.CouPonBean;

/**
 * Coupons on offer in the mall; each row claims its coupon. The image closes the dialog.
 */
public class CouponDialog extends Dialog {
    private Context mContext;
    private List<CouPonBean> couPonBeans;

    public CouponDialog(Context context, List<CouPonBean> couPonBeans) {
        // R.style.Dialog is the window theme every dialog in this package passes to Dialog.
        super(context, R.style.Dialog);
        // Kept for the layout manager and the adapter, which are created later in onCreate.
        this.mContext = context;
        this.couPonBeans = couPonBeans;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DialogCouponBinding binding = DialogCouponBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.idRecyclerview.setLayoutManager(new LinearLayoutManager(mContext));
        // The list reference given to the constructor is passed on as is.
        binding.idRecyclerview.setAdapter(new CouPonDialogRecyclerViewAdapter(mContext, couPonBeans));
        binding.idImageview01.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }
}
