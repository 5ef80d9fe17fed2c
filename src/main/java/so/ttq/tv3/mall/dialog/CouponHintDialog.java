package so.ttq.tv3.mall.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import so.ttq.R;
import so.ttq.databinding.DialogCouponHintBinding;

/**
 * Explanation text; type 1 is the invoice (发票) notice, the one callers show. The image closes it.
 */
public class CouponHintDialog extends Dialog {
    private int type;

    public CouponHintDialog(Context context, int type) {
        super(context, R.style.Dialog);
        this.type = type;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DialogCouponHintBinding binding = DialogCouponHintBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // type 1: 发票须知 (the only type callers pass)
        binding.idTextview01.setText("发票须知");
        binding.idTextview02.setText("发票金额为实际支付金额，不含优惠券、积分抵扣的金额。");
        binding.idImageview01.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }
}
