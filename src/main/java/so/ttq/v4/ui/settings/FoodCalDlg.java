/*
 * Centered dialog that shows a short explanation of either GI or GL. setInit chooses the title and
 * text, show creates the view and copies them in, and the single button closes it.
 */
package so.ttq.v4.ui.settings;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import so.ttq.R;
import so.ttq.databinding.FoodExplainBinding;

public class FoodCalDlg extends Dialog {

    private Context mContext;//上下文对象
    private FoodExplainBinding binding;
    /**
     * Both stay null until setInit runs, so setInit belongs before show.
     */
    private String title;
    private String showString;
    public FoodCalDlg(Context context) {
        super(context, R.style.dialog);
        this.mContext = context;
        init();
    }

    public FoodCalDlg(Context context,
                      int themeResId) {
        super(context, R.style.dialog);
        this.mContext = context;
        init();
    }

    public FoodCalDlg(Context context,
                      int themeResId, int decorLayoutId) {
        super(context, R.style.dialog);
        this.mContext = context;
        init();
    }

    /**
     * Only the height is set here, so the width is left as the window provides. The dialog sits at
     * the centre and outside touches do not close it.
     */
    private void init() {
        Window mWindow = getWindow();
        if (mWindow != null) {
            mWindow.getDecorView().setPadding(0, 0, 0, 0);
        }

        WindowManager.LayoutParams attributes = mWindow.getAttributes();
        attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
        mWindow.setAttributes(attributes);
        mWindow.setGravity(Gravity.CENTER);
        setCanceledOnTouchOutside(false);
    }

    public void setInit(int as) {
        // 1 selects the GI text; every other value, including 0, selects GL.
        if (as==1){

            title="GI名词解析";
            showString="   GI即血糖生成指数。\n" +
                    "   GI值低的食物消化吸收相对较慢，\n" +
                    "使血糖值较为稳定，会带来更长的饱\n" +
                    "腹感。而GI值高的食物造成的血糖波\n" +
                    "动较大，易消化吸收，但也容易在较\n" +
                    "短时间内引起饥饿。";
        }else {
            title="GL名词解析";
            showString="GL为食物血糖负荷。\n" +
                    "为实际碳水克数食物对血糖的影响。";

        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = FoodExplainBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

    }


    @Override
    public void show() {
        // show runs onCreate on first display before initData reads the binding.
        super.show();
        initData();
    }

    private void initData() {



        // The text is refreshed on every show, so a new setInit between shows changes what
        // appears.
        binding.tvTitle.setText(title);
        binding.content.setText(showString);


        binding.btnCommit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

    }

}
