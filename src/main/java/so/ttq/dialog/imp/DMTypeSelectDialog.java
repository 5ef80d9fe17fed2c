/*
 * Offers a bottom sheet of diabetes types and reports the tapped one through CallBack as a code
 * from 0 to 3 plus its display name. Codes 1 to 3 also pop up a DMHintDialog. Every tap on a
 * registered row closes the sheet.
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

public class DMTypeSelectDialog extends BaseDialog implements View.OnClickListener {

    private Context context;

    public DMTypeSelectDialog(Context context) {
        super(context, R.style.Dialog_Selector_Base);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = this.getWindow();
        // Clears the decor view padding so the layout can reach the screen edges.
        window.getDecorView().setPadding(0, 0, 0, 0);
        //窗口现实的位置
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = window.getAttributes();
        // -1 is MATCH_PARENT and -2 is WRAP_CONTENT: full width, with the height fitted to the
        // content.
        lp.width = -1;
        lp.height = -2;
        window.setAttributes(lp);

        setContentView(R.layout.dialog_dm_type);

        init();
    }

    private DMHintDialog dmHintDialog;
    private void init(){
        findViewById(R.id.id_linear_01).setOnClickListener(this);
        findViewById(R.id.id_linear_02).setOnClickListener(this);
        findViewById(R.id.id_linear_03).setOnClickListener(this);
        findViewById(R.id.id_linear_04).setOnClickListener(this);
        // Row 5 gets the listener but matches no branch in onClick, so tapping it only dismisses
        // the sheet.
        findViewById(R.id.id_linear_05).setOnClickListener(this);
    }
    CallBack callBack;
    @Override
    public void onClick(View v) {
        if(v.getId() == R.id.id_linear_01){
            // With no callback set, nothing is reported and no hint is shown.
            if(callBack != null){
                callBack.back(0,"1型糖尿病");
            }
        }else if(v.getId() == R.id.id_linear_02){
            if(callBack != null){
                callBack.back(1,"2型糖尿病");
                // The hint is shown before this sheet is dismissed at the end of onClick.
                showHint();
            }
        }else if(v.getId() == R.id.id_linear_03){
            if(callBack != null){
                callBack.back(2,"妊娠糖尿病");
                showHint();
            }
        }else if(v.getId() == R.id.id_linear_04){
            if(callBack != null){
                callBack.back(3,"特殊类型糖尿病");
                showHint();
            }
        }
        // Runs for every click, whichever row was tapped.
        this.dismiss();
    }

    private void showHint(){
        // Built on first need from the constructor's context and reused for later taps.
        if(dmHintDialog == null){
            dmHintDialog = new DMHintDialog(this.context);
        }
        dmHintDialog.show();
    }

    public void setCallBack(CallBack callBack){
        this.callBack = callBack;
    }

    public interface CallBack{
        void back(int type,String name);
    }
}
