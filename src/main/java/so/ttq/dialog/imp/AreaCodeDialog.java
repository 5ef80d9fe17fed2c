/*
 * Bottom-sheet picker that reports a dialling-code string through an optional callback and then
 * closes. Four of the five rows map to a fixed code. The fifth row, like any other click, only
 * dismisses.
 */
package so.ttq.dialog.imp;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import so.ttq.R;
import so.ttq.dialog.BaseDialog;

/**
 * 区号选择
 */

public class AreaCodeDialog extends BaseDialog implements View.OnClickListener {

    public interface CallBack{
        void back(String area_code) ;
    }

    /**
     * Package-private and nullable; if it is not set before a tap, the choice is dropped.
     */
    CallBack callBack;

    public AreaCodeDialog(Context context) {
        super(context, R.style.Dialog_Selector_Base);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        window.getDecorView().setPadding(0, 0, 0, 0);
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
        setContentView(R.layout.dialog_area_code);
        init();
    }

    private void init() {
        findViewById(R.id.id_linear_01).setOnClickListener(this);
        findViewById(R.id.id_linear_02).setOnClickListener(this);
        findViewById(R.id.id_linear_03).setOnClickListener(this);
        findViewById(R.id.id_linear_04).setOnClickListener(this);
        // Registered like the others but has no branch in onClick, so tapping it only dismisses.
        findViewById(R.id.id_linear_05).setOnClickListener(this);

    }

    @Override
    public void onClick(View view) {
        if (view.getId()==R.id.id_linear_01){
            if (null!=callBack)
                callBack.back("+86");
        }else if (view.getId()==R.id.id_linear_02){
            if (null!=callBack)
                callBack.back("+852");
        }else if (view.getId()==R.id.id_linear_03){
            if (null!=callBack)
                callBack.back("+853");
        }else if (view.getId()==R.id.id_linear_04){
            if (null!=callBack)
                callBack.back("+886");
        }
        // Runs for every click, with or without a callback, so one tap always closes the dialog.
        dismiss();
    }

    public void setCallBack(CallBack callBack) {
        this.callBack = callBack;
    }
}
