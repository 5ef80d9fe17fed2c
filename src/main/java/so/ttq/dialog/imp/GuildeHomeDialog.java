/*
 * Shows a two-step guide over the home screen. onCreate stretches the window to full width and to
 * the screen height minus the status bar, inflates the layout and wires the single button back to
 * this dialog. onClick uses the isNext flag: the first tap swaps layout1's background to the
 * second guide image and relabels the button, and the next tap closes the dialog.
 */
package so.ttq.dialog.imp;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;

import so.ttq.R;
import so.ttq.dialog.BaseDialog;
import so.ttq.utils.DeminUtils;

/**
 * 首页的引导
 */
public class GuildeHomeDialog extends BaseDialog implements View.OnClickListener{
    private Context context;
    /**
     * True until the first tap; once it is false, every later tap dismisses.
     */
    private boolean isNext=true;
    private LinearLayout layout1;

    private Button button;



    public GuildeHomeDialog(Context context){
        super(context,R.style.Dialog_Selector_Base);
        this.context=context;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        // Zero decor padding lets the MATCH_PARENT width reach the screen edges.
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        window.setGravity(Gravity.CENTER);

        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        // Leaves room for the status bar, e.g. a 1920 px screen with a 60 px status bar gives a
        // 1860 px dialog.
        lp.height= DeminUtils.getSceenHeight(context) - DeminUtils.getStatusBarHeight(context);
        window.setAttributes(lp);

        setContentView(R.layout.dialog_guildhome);

        layout1=(LinearLayout)findViewById(R.id.id_linearlayout_01);
        button=(Button)findViewById(R.id.id_button_01);

        button.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        // The first tap only changes content, so the user must tap twice to close.
        if(isNext){
            isNext=false;
            layout1.setBackgroundResource(R.drawable.guide_next);
            button.setText("确定");
        }else{
            dismiss();
        }
    }
}
